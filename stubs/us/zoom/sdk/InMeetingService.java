// Stand-in for the meeting SDK: the meeting in progress, in memory: its number, topic, lock, users, host and
// co-hosts, and the user's audio and video as the join settings and options leave them. Changes reach the
// listeners on the main thread. Nobody else joins here: a user left alone for ALONE_MINUTES has the meeting
// ended with reason 5 (no attendee).
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class InMeetingService {
    private final Set<InMeetingServiceListener> listeners = new CopyOnWriteArraySet<>();
    private final Map<Long, String> users = new LinkedHashMap<>();
    private final Set<Long> cohosts = new CopyOnWriteArraySet<>();
    private final InMeetingAudioController audioController = new InMeetingAudioController();
    private final InMeetingVideoController videoController = new InMeetingVideoController();
    private final InMeetingChatController chatController = new InMeetingChatController();
    private final InMeetingLiveStreamController liveStreamController = new InMeetingLiveStreamController();
    private final InMeetingShareController shareController = new InMeetingShareController();
    private final InMeetingAnnotationController annotationController = new InMeetingAnnotationController();
    private long meetingNumber, myUserId, hostId, lastUserId;
    private String topic;
    private boolean locked;

    static final int ALONE_MINUTES = 120;

    void enter(long number, String name, boolean asHost, StartMeetingOptions opts) {
        MeetingSettingsHelper settings = ZoomSDK.getInstance().getMeetingSettingsHelper();
        meetingNumber = number;
        topic = opts.custom_meeting_id;
        audioController.audioConnected = settings.autoConnectVoIPWhenJoinMeeting;
        audioController.myAudioMuted = settings.muteMyMicrophoneWhenJoinMeeting;
        videoController.myVideoMuted = settings.turnOffMyVideoWhenJoinMeeting || opts instanceof JoinMeetingOptions && ((JoinMeetingOptions) opts).no_video;
        myUserId = ++lastUserId;
        users.clear();
        users.put(myUserId, name);
        cohosts.clear();
        hostId = asHost ? myUserId : 0;
        locked = false;
        List<Long> joined = getInMeetingUserList();
        ZoomSDK.post(listeners, l -> l.onMeetingUserJoin(joined));
        long me = myUserId;
        ZoomSDK.post(() -> {
            if (myUserId == me && users.size() == 1) ZoomSDK.getInstance().getMeetingService().finish(5);
        }, ALONE_MINUTES * 60000L);
    }

    void leave(long reason) {
        users.clear();
        meetingNumber = 0;
        ZoomSDK.post(listeners, l -> l.onMeetingLeaveComplete(reason));
    }

    public void addListener(InMeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public boolean isMeetingConnected() {
        return ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING;
    }

    public boolean isMeetingHost() {
        return isMeetingConnected() && hostId == myUserId;
    }

    public boolean isWebinarMeeting() {
        // Always false in this stub, whereas the SDK reports whether the current meeting is a
        // webinar.
        return false;
    }

    public long getCurrentMeetingNumber() {
        return meetingNumber;
    }

    public String getCurrentMeetingID() {
        return String.valueOf(meetingNumber);
    }

    public String getCurrentMeetingTopic() {
        return topic;
    }

    public String getCurrentMeetingUrl() {
        return "https://" + ZoomSDK.getInstance().params.domain + "/j/" + meetingNumber;
    }

    public int getInMeetingUserCount() {
        return users.size();
    }

    public List<Long> getInMeetingUserList() {
        return new ArrayList<>(users.keySet());
    }

    public InMeetingUserInfo getUserInfoById(long userId) {
        String name = users.get(userId);
        if (name == null) return null;
        return new InMeetingUserInfo(userId, name, userId == hostId ? InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST
                : cohosts.contains(userId) ? InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST
                : InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
    }

    public InMeetingUserInfo getMyUserInfo() {
        return getUserInfoById(myUserId);
    }

    public long getMyUserID() {
        return myUserId;
    }

    public void changeName(String name, long userId) {
        users.put(userId, name);
        ZoomSDK.post(listeners, l -> l.onUserNameChanged(userId, name));
    }

    /** Nobody shares a screen here. */
    public long activeShareUserID() {
        return 0;
    }

    public void lockMeeting(boolean lock) {
        // Sets the lock for any caller in this stub, whereas the SDK lets only the host lock or
        // unlock the meeting.
        locked = lock;
    }

    public boolean isMeetingLocked() {
        return locked;
    }

    public void makeHost(long userId) {
        // Any id becomes host here with no privilege check, even one not in the meeting, whereas
        // in the SDK only the host can hand the role over.
        hostId = userId;
        ZoomSDK.post(listeners, l -> l.onMeetingHostChanged(userId));
    }

    public void reclaimHost() {
        makeHost(myUserId);
    }

    public void assignCohost(long userId) {
        // Likewise there is no check that the caller is host or that the user is in the meeting,
        // unlike the SDK.
        cohosts.add(userId);
        ZoomSDK.post(listeners, l -> l.onMeetingCoHostChanged(userId));
    }

    public void revokeCohost(long userId) {
        cohosts.remove(userId);
        ZoomSDK.post(listeners, l -> l.onMeetingCoHostChanged(userId));
    }

    public void leaveCurrentMeeting(boolean end) {
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(end);
    }

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }

    public InMeetingVideoController getInMeetingVideoController() {
        return videoController;
    }

    public InMeetingChatController getInMeetingChatController() {
        return chatController;
    }

    public InMeetingLiveStreamController getInMeetingLiveStreamController() {
        return liveStreamController;
    }

    public InMeetingShareController getInMeetingShareController() {
        return shareController;
    }

    public InMeetingAnnotationController getInMeetingAnnotationController() {
        return annotationController;
    }

    void chat(InMeetingChatMessage message) {
        ZoomSDK.post(listeners, l -> l.onChatMessageReceived(message));
    }
}
