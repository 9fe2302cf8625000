// Stand-in for the meeting SDK: starting, joining and leaving a meeting held in memory. The meeting screen is the
// app's own customised meeting UI, opened by class name; status changes reach the listeners on the main thread.
package us.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MeetingService {
    private final Set<MeetingServiceListener> listeners = new CopyOnWriteArraySet<>();
    private final InviteRoomSystemHelper inviteRoomSystemHelper = new InviteRoomSystemHelper();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    private void setStatus(MeetingStatus status) {
        this.status = status;
        listeners.forEach(l -> l.onMeetingStatusChanged(status, 0, 0));
    }

    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions opts) {
        return enter(context, params.meetingNo, params.displayName, true, opts);
    }

    public int startMeetingWithParams(Context context, StartMeetingParams4NormalUser params, StartMeetingOptions opts) {
        return enter(context, params.meetingNo, ZoomSDK.getInstance().loginName, true, opts);
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions opts) {
        return enter(context, params.meetingNo, params.displayName, false, opts);
    }

    private int enter(Context context, String meetingNo, String name, boolean host, StartMeetingOptions opts) {
        long number;
        try {
            number = Long.parseLong(meetingNo.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
        ZoomSDK.post(() -> {
            setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
            ZoomSDK.getInstance().getInMeetingService().enter(number, name, host, opts);
            returnToMeeting(context);
        });
        return 0;
    }

    /** The meeting connects once its screen is up (MeetingActivity). */
    void connected() {
        if (status == MeetingStatus.MEETING_STATUS_CONNECTING) setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
    }

    public void returnToMeeting(Context context) {
        Intent intent = new Intent().setClassName(context, "meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void leaveCurrentMeeting(boolean end) {
        ZoomSDK.post(() -> finish(0));
    }

    /** Ends the user's part in the meeting; the reason (0 left, 5 no attendee) reaches onMeetingLeaveComplete. */
    void finish(long reason) {
        if (status == MeetingStatus.MEETING_STATUS_IDLE) return;
        setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
        ZoomSDK.getInstance().getInMeetingService().leave(reason);
        if (MeetingActivity.current != null) MeetingActivity.current.finish();
        setStatus(MeetingStatus.MEETING_STATUS_IDLE);
    }

    /** Web links are not handled here: the meeting is joined with its number. */
    public boolean handZoomWebUrl(String url) {
        return false;
    }

    /** There is no telephone bridge: a dial-out is never placed. */
    public boolean dialOutUser(String number, String name, boolean isCallMe) {
        return false;
    }

    public boolean isDialOutInProgress() {
        return false;
    }

    public boolean cancelDialOut(boolean hangUp) {
        return false;
    }

    /** No dial-out is placed, so no dial-out status ever comes. */
    public void addDialOutListener(DialOutStatusListener listener) {
    }

    public InviteRoomSystemHelper getInviteRoomSystemHelper() {
        return inviteRoomSystemHelper;
    }
}
