/*
 * Callbacks for the confirm and cancel buttons of a dialog.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface ClicckSystemDialogListener {

    void clickSure();
    void clickCancel();
}
