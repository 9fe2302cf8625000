package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import us.zoom.androidlib.util.IListener;

/**
 * Extends the Zoom androidlib IListener; errorCode carries ActionCode values.
 */
public interface PririDexSDKInitializeListener extends IListener {
    /**
     * sdk 初始化回调
     * @param errorCode ActionCode 中的常量
     * @param internalErrorCode 若 errorCode = PRIRIDEX_ERROR_UNKNOWN 时
     *                          获取内部真实错误码
     */
    void onPririDexSDKInitializeResult(int errorCode, int internalErrorCode);

    /**
     * 鉴权身份过期
     */
    void onPririDexAuthIdentityExpired();

}
