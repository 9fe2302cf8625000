// Stand-in for the meeting SDK: screen sharing in the meeting (nobody shares here, so no share event comes).
package us.zoom.sdk;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class InMeetingShareController {
    public interface InMeetingShareListener {
        void onShareActiveUser(long userId);

        void onShareUserReceivingStatus(long userId);
    }

    private final Set<InMeetingShareListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(InMeetingShareListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InMeetingShareListener listener) {
        listeners.remove(listener);
    }
}
