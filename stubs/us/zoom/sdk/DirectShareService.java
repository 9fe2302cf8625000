// Stand-in for the meeting SDK: sharing the screen straight to a meeting room. There is no room to share to here,
// so a start is answered with an error.
package us.zoom.sdk;

public class DirectShareService {
    private IDirectShareServiceHelperEvent event;

    public void setEvent(IDirectShareServiceHelperEvent event) {
        this.event = event;
    }

    public boolean canStartDirectShare() {
        return false;
    }

    public boolean isDirectShareInProgress() {
        return false;
    }

    public void startDirectShare() {
        IDirectShareServiceHelperEvent e = event;
        ZoomSDK.post(() -> e.onDirectShareStatusUpdate(DirectShareStatus.DirectShare_Other_Error, null));
    }

    public void stopDirectShare() {
    }
}
