// Stand-in for the NetEase IM SDK: an in-process message switch. Login names the account of this process;
// a message sent to an account reaches, on the main thread, the observers registered while that account was logged in.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Services SERVICES = new Services();

    /**
     * Every interface maps to the one Services object, so a class it does not implement throws
     * ClassCastException, whereas the NetEase SDK serves many more service interfaces.
     */
    public static <T> T getService(Class<T> cls) {
        return cls.cast(SERVICES);
    }

    /** The account logged in now, or null. */
    public static String getAccount() {
        return SERVICES.account;
    }

    private static class Services implements AuthService, AuthServiceObserver, MiscService, MsgService, MsgServiceObserve {
        String account;
        final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
        final Map<String, List<Observer<List<IMMessage>>>> messageObservers = new HashMap<>();

        @Override
        public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
            account = info.getAccount();
            report(StatusCode.LOGINED);
            return new InvocationFuture<>(info);
        }

        @Override
        public synchronized void logout() {
            account = null;
            report(StatusCode.LOGOUT);
        }

        private void report(StatusCode code) {
            for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
                MAIN.post(() -> observer.onEvent(code));
            }
        }

        @Override
        public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            statusObservers.remove(observer);
            if (register) statusObservers.add(observer);
        }

        @Override
        public InvocationFuture<Long> getServerTime() {
            return new InvocationFuture<>(System.currentTimeMillis());
        }

        @Override
        public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            List<Observer<List<IMMessage>>> observers = messageObservers.get(message.getSessionId());
            if (observers != null) {
                for (Observer<List<IMMessage>> observer : new ArrayList<>(observers)) {
                    MAIN.post(() -> observer.onEvent(Collections.singletonList(message)));
                }
            }
            return new InvocationFuture<>(null);
        }

        @Override
        public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            for (List<Observer<List<IMMessage>>> observers : messageObservers.values()) {
                observers.remove(observer);
            }
            if (register) {
                // Observers are filed under the account logged in at registration, or under null
                // before any login. They keep that account's messages after a later login, unlike
                // the NetEase SDK, whose observers get messages for whoever is logged in.
                messageObservers.computeIfAbsent(account, a -> new ArrayList<>()).add(observer);
            }
        }
    }
}
