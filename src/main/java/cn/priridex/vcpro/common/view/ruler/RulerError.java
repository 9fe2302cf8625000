package cn.priridex.vcpro.common.view.ruler;

public class RulerError {

    public static final int ERROR_AUTHOR = 0;
    public static final int ERROR_OVER = 1;
    public static final int ERROR_NEGATIVE = 2;

    String errorMsg;
    int code;

    /**
     * Codes other than the three constants leave errorMsg null. The code argument is stored in code.
     */
    public RulerError(int code) {
        this.code = code;
        switch (code) {
            case ERROR_AUTHOR:
                errorMsg = "参数不正确";
                break;
            case ERROR_OVER:
                errorMsg = "数值越界";
                break;
            case ERROR_NEGATIVE:
                errorMsg = "为负数";
                break;
        }
    }
}
