// Stand-in for the meeting SDK: the initialisation parameters.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String appKey, appSecret, jwtToken, domain;
    public boolean enableLog, enableGenerateDump;
    public int logSize;
    public ZoomSDKRawDataMemoryMode videoRawDataMemoryMode;
}
