/*
 * Shows the live call status list for an ongoing meeting and marks unanswered calls as timed out.
 * The activity registers itself with NetEaseIMUtils and stores itself in a static field. onStart
 * binds MeetingStatusAdapter to NetEaseIMUtils' shared list and starts mTimeRun, which rescans
 * that same list and refreshes the rows it changes. onDestroy stops the timer and clears the
 * static reference.
 */
package cn.priridex.vcpro.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.im.IMConstant;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.im.activity.presenter.MeetingStatusAdapter;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bramezo.sdk.util.DateUtil;

import java.util.List;

public class MeetingStatusActivity extends BaseActivity {
     @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
     @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    MeetingStatusAdapter adapter;
    /**
     * Set in onCreate and cleared in onDestroy, but only if it still points at this instance.
     */
    public static Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_meetingstatus);
        NetEaseIMUtils.getInstance().setStatusActivity(this);
        initLogic();

        // 初始化顶部条
        initTopbar();

        activity = this;


    }


    Handler timeHandler = new Handler();

    /**
     * 每2秒检查一次，呼叫超过60秒仍未接通的标记为超时
     */
    Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {
            LogutilGeorge.logi(IMConstant.IMMESSAGE, "MeetingStatusActivity 定时器 主叫端：30秒超时未接,自动挂断");

            List<ContactsMode> data = NetEaseIMUtils.getInstance().getDuringMeetingListData();
            for (int i = 0; i < data.size(); i++) {
                // Example: an entry with timestamp 10,000 checked at 75,000 has waited 65,000 ms,
                // which is more than 60 * 1000. If its status is empty or equals be_calling, it
                // becomes the timeout string with type "TIMEOUT". After that it no longer matches,
                // so each entry is updated once.
                if (DateUtil.getLongTimeStamp() - data.get(i).getTimeStamp() > 60 * 1000) {
                    if (TextUtils.isEmpty(data.get(i).getCallingStatus()) || data.get(i).getCallingStatus().equals(getResources().getString(R.string.be_calling))) {
                        LogutilGeorge.logi(IMConstant.IMMESSAGE, "已超时时间=" + (DateUtil.getLongTimeStamp() - data.get(i).getTimeStamp()));
                        data.get(i).setCallingStatus(getResources().getString(R.string.timeout));
                        data.get(i).setMessgeType("TIMEOUT");
                        updateAdapterUI(i);


                    }

                }
            }
            timeHandler.postDelayed(this, 2000);
        }
    };

    /**
     * 更新ui
     *
     * @param i
     */
    public void updateAdapterUI(int i) {
        adapter.notifyItemChanged(i);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first scan runs 1 second after start. The adapter is given the same list the timer
        // edits, so notifyItemChanged on an index shows that entry's new status.
        timeHandler.postDelayed(mTimeRun, 1000);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MeetingStatusAdapter(this, NetEaseIMUtils.getInstance().getDuringMeetingListData());
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setEnabled(false);

        ivClose.setOnClickListener((view) -> {
            finish();

        });


    }


    /**
     * 执行销毁
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        // removeCallbacks drops every pending post of mTimeRun, which ends the self-reposting
        // loop.
        timeHandler.removeCallbacks(mTimeRun);
        if (activity == this) {
            activity = null;
        }
    }
}
