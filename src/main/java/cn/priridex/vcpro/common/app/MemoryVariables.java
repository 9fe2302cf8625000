/*
 * A process-wide singleton holding the tablet flag and the most recent meeting name and number.
 * getInstance creates it on the first call and returns that same instance afterwards, so every
 * setter's value is seen by later getters anywhere in the process.
 */
package cn.priridex.vcpro.common.app;

import com.bramezo.sdk.app.AppContext;
import com.bramezo.sdk.util.DeviceUtil;

/**
 * Values kept in memory for the life of the process.
 */
public class MemoryVariables {

    private static MemoryVariables mInstance;

    /**
     * This is read once, when the singleton is built. AppContext.mMainContext must therefore
     * already be set, which PririDexApplication.onCreate does, before the first getInstance call.
     */
    private final boolean tabletDievice = DeviceUtil.isTabletDevice(AppContext.mMainContext);
    private String historyUserName;  // 最近加入会议的会议名称
    private String tempMeetingId;  // 最近加入会议的会议号

    public static MemoryVariables getInstance() {
        if (mInstance == null) {
            mInstance = new MemoryVariables();
        }
        return mInstance;
    }

    public boolean getTabletDievice() {
        return tabletDievice;
    }

    public String getHistoryUserName() {
        return historyUserName;
    }

    public void setHistoryUserName(String historyUserName) {
        this.historyUserName = historyUserName;
    }

    public String getTempMeetingId() {
        return tempMeetingId;
    }

    public void setTempMeetingId(String tempMeetingId) {
        this.tempMeetingId = tempMeetingId;
    }
}
