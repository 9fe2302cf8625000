// Stand-in for the meeting SDK: the meeting states (the app mirrors them by name).
package us.zoom.sdk;

public enum MeetingStatus {
    MEETING_STATUS_IDLE, MEETING_STATUS_CONNECTING, MEETING_STATUS_INMEETING, MEETING_STATUS_DISCONNECTING,
    MEETING_STATUS_RECONNECTING
}
