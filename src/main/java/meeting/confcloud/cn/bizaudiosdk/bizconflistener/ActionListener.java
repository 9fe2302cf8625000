/*
 * Callback receiving an action code with an error code and message.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface ActionListener {
    void onAction(int actionCode, long errorCode, String errorMessage);
}
