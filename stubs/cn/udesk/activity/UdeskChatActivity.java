// Stand-in for the Udesk customer-service SDK: a plain chat screen, built in code, that shows the customer
// the app passed to entryChat and keeps the lines typed in it on the screen (no service behind it).
package cn.udesk.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

public class UdeskChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UdeskSDKManager manager = UdeskSDKManager.getInstance();
        UdeskConfig config = manager.config;
        if ("user".equals(config.orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        Map<String, String> info = config.defaultUserInfo;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView who = new TextView(this);
        who.setText(info.get("nick_name") + " (" + manager.sdkToken + ")");
        TextView lines = new TextView(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            lines.append(input.getText() + "\n");
            input.setText("");
        });
        root.addView(who);
        root.addView(lines, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(input);
        root.addView(send);
        setContentView(root);
    }
}
