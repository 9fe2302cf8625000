/*
 * Shows a single sign-on page in a WebView with JavaScript and DOM storage on, and keeps its
 * navigation within three allowed hosts. Toolbar views are found by id by hand, and all of them
 * except the back button are hidden. The page's navigations pass through shouldOverrideUrlLoading,
 * which always returns true: two hosts are loaded again in the same view, one host is handed to
 * LoginJoinActivity, and any other is dropped.
 */
package cn.priridex.vcpro.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.priridex.vcpro.R;

public class SSOLoginWebviewActivity extends Activity {
    TextView toolbar_title, toolbar_save, toolbar_reset, toolbar_back;
    WebView TX_X5_webview;
    String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso);

        // 标题栏，工具栏初始化
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setVisibility(View.GONE);
        toolbar_save = (TextView) findViewById(R.id.toolbar_save);
        toolbar_save.setVisibility(View.GONE);
        toolbar_reset = (TextView) findViewById(R.id.toolbar_reset);
        toolbar_reset.setVisibility(View.GONE);
        toolbar_back = (TextView) findViewById(R.id.toolbar_back);
        toolbar_back.setText(getResources().getString(R.string.back));

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TX_X5_webview = (WebView) findViewById(R.id.webView);
        // 0 is a fully transparent colour, so whatever lies behind the WebView shows through.
        TX_X5_webview.setBackgroundColor(0); // 设置背景色
        TX_X5_webview.getSettings().setJavaScriptEnabled(true);  //设置可以支持javascript


        TX_X5_webview.getSettings().setDomStorageEnabled(true);

        TX_X5_webview.loadUrl("https://portal.example/#/SsoLoading?url=https://portal.example/web/login/yitiji");


        TX_X5_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("ZG", "-----" + request.getUrl().getHost());
                Log.d("ZG", "-----" + request.getUrl().toString());

                // 只允许登录相关的站点，其余跳转一律拦截
                if ("sso-login.example".equals(request.getUrl().getHost()) || "portal.example".equals(request.getUrl().getHost()) || "meeting-app.example".equals(request.getUrl().getHost())) {
                    // A meeting-app URL hands off: it becomes the data of this activity's own
                    // intent, retargeted to LoginJoinActivity, so the original extras travel
                    // along. True is returned afterwards, so the WebView does not load it.
                    if ("meeting-app.example".equals(request.getUrl().getHost())) {
                        Uri data = Uri.parse(request.getUrl().toString());
                        Intent intent = getIntent();
                        intent.setData(data);
                        // Reusing getIntent keeps the extras this activity was started with, and
                        // setIntent makes later getIntent calls here return the changed intent.
                        intent.setClass(SSOLoginWebviewActivity.this, LoginJoinActivity.class);
                        setIntent(intent);
                        startActivity(intent);
                    } else {
                        // Other allowed hosts are loaded explicitly in the same WebView.
                        TX_X5_webview.loadUrl(request.getUrl().toString());
                    }
                } else {
                    // A host outside the list is dropped: returning true cancels the navigation
                    // and nothing else happens.
                    return true;
                }
                // Allowed hosts also return true, since they were already loaded or handed off
                // above; returning false would let the WebView load the same address a second
                // time.
                return true;
            }

        });

    }
}
