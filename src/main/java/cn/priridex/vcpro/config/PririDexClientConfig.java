package cn.priridex.vcpro.config;

/**
 * Client settings: the online-service (Udesk) keys and the minute labels of the time pickers.
 */
public class PririDexClientConfig {
    public static final String UDESK_DOMAIN = "YOUR_UDESK_DOMAIN";
    public static final String UDESK_SECRETKEY = "YOUR_UDESK_SECRETKEY";
    public static final String UDESK_APPID = "YOUR_UDESK_APPID";

    public static final String[] minuts = {"00", "15", "30", "45"};
}
