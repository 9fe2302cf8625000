package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface ActionCode {
    int PRIRIDEX_ERROR_SUCCESS = 0;        // 成功
    int PRIRIDEX_ERROR_INVALID_ARGUMENTS = 1; // 参数错误
    int PRIRIDEX_ERROR_ILLEGAL_APP_KEY_OR_SECRET = 2; // APP key 或者 secret 非法
    int PRIRIDEX_ERROR_NETWORK_UNAVAILABLE = 3; // 网络不可用
    int PRIRIDEX_ERROR_APP_KEY_OR_SECRET_EMPTY = 4; // APP key 或者 secret 为空

    /**
     * Codes are not contiguous: 0 to 4 cover arguments, key and network, 99, 100 and 1003 stand
     * apart, and the HTTP group starts at 10001.
     */
    int PRIRIDEX_ERROR_UNKNOWN = 100;     // 未知错误
    int PRIRIDEX_ERROR_SDK_UNINITIALIZED = 1003;  // SDK 未初始化

    int PRIRIDEX_ERROR_HTTP_WEBSERVER_REQUEST_ERRORCODE = 10001;
    int PRIRIDEX_ERROR_HTTP_WEBSERVER_NETWORK_ERRORCODE = 10002;
    int PRIRIDEX_ERROR_HTTP_WEBSERVER_NONETWORK = 10003;
    int PRIRIDEX_ERROR_JWT_EXPIRED = 10004;  // 鉴权过期
    /**
     * Declared last but numbered 99, below PRIRIDEX_ERROR_UNKNOWN.
     */
    int PRIRIDEX_ERROR_DEVICE_NOT_SUPPORTED = 99;

}
