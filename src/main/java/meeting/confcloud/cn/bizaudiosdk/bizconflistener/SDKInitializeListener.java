package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

/*向外包装SDK初始化回调的接口*/
public interface SDKInitializeListener {
    /**
     * Same two int codes as onPririDexSDKInitializeResult, without the auth-expired callback.
     */
    void onSDKInitializeResult(int errorCode, int internalErrorCode);
}
