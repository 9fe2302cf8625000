// Stand-in for the Udesk customer-service SDK: keeps the account settings and opens the stand-in chat screen.
package cn.udesk;

import android.content.Context;
import android.content.Intent;

import cn.udesk.activity.UdeskChatActivity;
import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();
    public String domain, secretKey, appId, sdkToken;
    public UdeskConfig config;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored in this stub, whereas the Udesk SDK uses it to set itself up.
     */
    public void initApiKey(Context context, String domain, String secretKey, String appId) {
        this.domain = domain;
        this.secretKey = secretKey;
        this.appId = appId;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        this.config = config;
        this.sdkToken = sdkToken;
        context.startActivity(new Intent(context, UdeskChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
