// Stand-in for the meeting SDK: meeting settings, kept as set. The meeting UI is always the app's customised one.
package us.zoom.sdk;

public class MeetingSettingsHelper {
    boolean videoOnWhenMyShare, disableShowVideoPreviewWhenJoinMeeting, claimHostWithHostKeyActionEnabled,
            showMyMeetingElapseTime, galleryVideoViewDisabled, muteMyMicrophoneWhenJoinMeeting,
            autoConnectVoIPWhenJoinMeeting, turnOffMyVideoWhenJoinMeeting, largeShareVideoSceneEnabled,
            noUserJoinOrLeaveTipEnabled, noInviteH323RoomCallOutEnabled, noInviteH323RoomCallInEnabled,
            closedCaptionHidden, noLeaveMeetingButtonForHostEnabled, enable720p;

    public boolean isCustomizedMeetingUIEnabled() {
        // Fixed true in this stub, whereas the SDK returns whether the customised meeting UI has
        // been enabled.
        return true;
    }

    public void setVideoOnWhenMyShare(boolean b) {
        videoOnWhenMyShare = b;
    }

    public void disableShowVideoPreviewWhenJoinMeeting(boolean b) {
        disableShowVideoPreviewWhenJoinMeeting = b;
    }

    public boolean isDisableShowVideoPreviewWhenJoinMeeting() {
        return disableShowVideoPreviewWhenJoinMeeting;
    }

    public void setClaimHostWithHostKeyActionEnabled(boolean b) {
        claimHostWithHostKeyActionEnabled = b;
    }

    public void enableShowMyMeetingElapseTime(boolean b) {
        showMyMeetingElapseTime = b;
    }

    public boolean isShowMyMeetingElapseTimeEnabled() {
        return showMyMeetingElapseTime;
    }

    public void setGalleryVideoViewDisabled(boolean b) {
        galleryVideoViewDisabled = b;
    }

    public void setMuteMyMicrophoneWhenJoinMeeting(boolean b) {
        muteMyMicrophoneWhenJoinMeeting = b;
    }

    public void setAutoConnectVoIPWhenJoinMeeting(boolean b) {
        autoConnectVoIPWhenJoinMeeting = b;
    }

    public void setTurnOffMyVideoWhenJoinMeeting(boolean b) {
        turnOffMyVideoWhenJoinMeeting = b;
    }

    public void setLargeShareVideoSceneEnabled(boolean b) {
        largeShareVideoSceneEnabled = b;
    }

    public void setNoUserJoinOrLeaveTipEnabled(boolean b) {
        noUserJoinOrLeaveTipEnabled = b;
    }

    public void setNoInviteH323RoomCallOutEnabled(boolean b) {
        noInviteH323RoomCallOutEnabled = b;
    }

    public void setNoInviteH323RoomCallInEnabled(boolean b) {
        noInviteH323RoomCallInEnabled = b;
    }

    public void setClosedCaptionHidden(boolean b) {
        closedCaptionHidden = b;
    }

    public void setNoLeaveMeetingButtonForHostEnabled(boolean b) {
        noLeaveMeetingButtonForHostEnabled = b;
    }

    public void enable720p(boolean b) {
        enable720p = b;
    }
}
