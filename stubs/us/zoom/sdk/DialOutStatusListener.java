// Stand-in for the meeting SDK: the listener of telephone dial-outs (none are placed here).
package us.zoom.sdk;

public interface DialOutStatusListener {
}
