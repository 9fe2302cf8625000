// Stand-in for the meeting SDK: services outside a meeting. No scheduled meeting is kept here.
package us.zoom.sdk;

public class PreMeetingService {
    private final DirectShareService directShareService = new DirectShareService();

    public MeetingItem getMeetingItemByUniqueId(long meetingUniqueId) {
        return null;
    }

    public DirectShareService getDirectShareService() {
        return directShareService;
    }
}
