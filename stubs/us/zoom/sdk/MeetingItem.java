// Stand-in for the meeting SDK: a scheduled meeting.
package us.zoom.sdk;

public interface MeetingItem {
    boolean isRecurringMeeting();
}
