// Stand-in for the meeting SDK's support library: the marker of listener interfaces.
package us.zoom.androidlib.util;

public interface IListener {
}
