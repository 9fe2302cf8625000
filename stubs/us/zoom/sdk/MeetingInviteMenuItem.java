// Stand-in for the meeting SDK: an entry of the invite menu.
package us.zoom.sdk;

public class MeetingInviteMenuItem {
}
