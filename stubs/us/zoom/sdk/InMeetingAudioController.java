// Stand-in for the meeting SDK: the user's audio in the meeting.
package us.zoom.sdk;

public class InMeetingAudioController {
    public enum MobileRTCMicrophoneError {}

    private boolean muteOnEntry;
    boolean myAudioMuted, audioConnected;

    public void setMuteOnEntry(boolean mute) {
        muteOnEntry = mute;
    }

    public void muteMyAudio(boolean mute) {
        myAudioMuted = mute;
    }

    public boolean isMyAudioMuted() {
        return myAudioMuted;
    }

    public boolean isAudioConnected() {
        return audioConnected;
    }
}
