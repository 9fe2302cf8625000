/*
 * Shows a warning toast when the app stays out of the foreground. Each onPause schedules a task on
 * a shared Timer 500 ms later and records it in a list. onResume disarms and drops the latest
 * recorded task. For example, a pause followed by a resume within 500 ms produces no toast, while
 * a pause with no resume shows the toast once.
 */
package cn.priridex.vcpro.safe;

import android.app.Activity;

import cn.priridex.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description  处理应用进入后台发出消息类
 */
public class AtyModule {

    private static AtyModule atyModule;
    private Timer timer = null;
    private List<MyTimerTask> tasks = null;

    private AtyModule() {
        tasks = new ArrayList<MyTimerTask>();
        timer = new Timer();
    }

    /**
     * The instance is created on first call and reused, so every activity shares one Timer and
     * task list.
     */
    public static AtyModule getinstance() {
        if (atyModule == null) {
            atyModule = new AtyModule();
        }
        return atyModule;
    }


    public void onPause(Activity activity) {
        MyTimerTask task = new MyTimerTask(activity);
        tasks.add(task);
        timer.schedule(task, 500);
    }

    public void onResume() {
        if (tasks.size() > 0) {
            // Only the most recently added task is disarmed. It stays scheduled on the Timer, but
            // its run skips the toast.
            tasks.get(tasks.size() - 1).setCanRun(false);
            tasks.remove(tasks.size() - 1);
        }

    }

    /**
     * 系统在后台运行时间进行设置
     */
    class MyTimerTask extends TimerTask {
        private Activity activity;
        private boolean canRun = true;

        public MyTimerTask(Activity activity) {
            this.activity = activity;
        }

        public void setCanRun(boolean canRun) {
            this.canRun = canRun;
        }

        @Override
        public void run() {
            // TimerTask runs on the Timer thread, so the canRun check, the toast and the list
            // removal are posted to the activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (canRun) {
                        ToastUtil.show("程序切换至后台运行，请注意观察运行环境是否安全！");
                        tasks.remove(MyTimerTask.this);
                    }
                }
            });
        }
    }
}
