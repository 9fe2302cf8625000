/*
 * Points the HTTP client shared through OkHttpUtils at the device's default HTTP proxy, using
 * Basic proxy credentials that the user types in. checkProxy looks for a system proxy host and, if
 * one is set, opens a credentials dialog on the app main context. Confirming that dialog calls
 * initOKHttp with the trimmed name and password, which builds a new client and swaps it in through
 * OkHttpUtils.resetClient, so requests made after that go through the proxy.
 */
package cn.priridex.vcpro.common.util;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.priridex.vcpro.R;

import com.bramezo.sdk.app.AppContext;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * 用于代理的工具类
 */
public class ProxyUtil {

    /**
     * 初始化okHttp，用于请求的接口
     *
     * @param name     代理上网的用户名
     * @param password 代理上网的密码
     */
    public static void initOKHttp(String name, String password) {
        final String username = name;
        final String pw = password;

        // OkHttp calls this when the proxy asks for authentication; the retried request carries a
        // header built from the captured name and password, "Basic " followed by the base64 of
        // name:password.
        Authenticator authenticator = new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {

                String credential = Credentials.basic(username, pw);
                return response.request().newBuilder()
                        .header("Proxy-Authorization", credential)
                        .build();
            }
        };
        // Both timeouts are 100000 ms, that is 100 seconds. The proxy address is read from the
        // system default host and port when this runs, so a proxy that changes later needs another
        // call.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(100000L, TimeUnit.MILLISECONDS)
                .readTimeout(100000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("TAG"))
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort())))
                .proxyAuthenticator(authenticator);

        OkHttpClient okHttpClient = builder.build();
        OkHttpUtils.resetClient(okHttpClient);
    }


    /**
     * 用于显示用户名和密码的dialog
     *
     * @param context 用于创建dialog的上下文
     */
    public static void alertDialogBuilder(Context context) {
        //获取代理用户名和密码
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_agent);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        // The system alert window type lets the dialog draw above other windows instead of inside
        // an activity window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();

        final EditText proxyName = (EditText) dialog.getWindow().findViewById(R.id.edit_proxy_name);
        final EditText proxyPassword = (EditText) dialog.getWindow().findViewById(R.id.edit_proxy_password);
        Button oldPwdSure = (Button) dialog.getWindow().findViewById(R.id.old_password_sure);
        Button oldPwdCancel = (Button) dialog.getWindow().findViewById(R.id.old_password_cancel);
        // Confirming replaces the client with one that uses the entered credentials; cancelling
        // leaves the current client as it is.
        oldPwdSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置http客户端
                initOKHttp(proxyName.getText().toString().trim(), proxyPassword.getText().toString().trim());
                dialog.dismiss();
            }
        });

        oldPwdCancel.setOnClickListener((view) -> {
            dialog.dismiss();
        });
    }


    /**
     * 检测是否设置了代理
     */
    public static void checkProxy() {

        String defaultHost = android.net.Proxy.getDefaultHost();
        // A null default host means no system proxy is set, so no dialog is shown.
        if (defaultHost != null) {
            Log.e("检测到代理", defaultHost);
            alertDialogBuilder(AppContext.mMainContext);
        }
    }
}
