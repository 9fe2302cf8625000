// Stand-in for the meeting SDK: inviting room systems (H.323/SIP). This machine has none, so there is no address,
// no device, and no call or pairing is made.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class InviteRoomSystemHelper {
    public enum CallOutRoomSystemStatus {}

    public enum PairingRoomSystemResult {}

    private final Set<InviteRoomSystemListener> listeners = new CopyOnWriteArraySet<>();

    public void addEventListener(InviteRoomSystemListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(InviteRoomSystemListener listener) {
        listeners.remove(listener);
    }

    public String[] getH323Address() {
        return new String[0];
    }

    public String getH323Password() {
        return "";
    }

    public List<RoomSystemDevice> getRoomDevices() {
        return new ArrayList<>();
    }

    public boolean sendMeetingPairingCode(long meetingNumber, String pairingCode) {
        return false;
    }

    public boolean callOutRoomSystem(RoomSystemDevice device) {
        return false;
    }

    public boolean cancelCallOutRoomSystem() {
        return false;
    }
}
