// Stand-in for the meeting SDK: annotation of shared screens.
package us.zoom.sdk;

public class InMeetingAnnotationController {
    private boolean viewerAnnotationDisabled;

    public void disableViewerAnnotation(boolean disable) {
        viewerAnnotationDisabled = disable;
    }
}
