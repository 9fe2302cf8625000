// Stand-in for the meeting SDK: a room-system device.
package us.zoom.sdk;

public class RoomSystemDevice {
}
