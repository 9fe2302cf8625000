/*
 * Builds a popup list of stored join history, pairing each meeting number with a username, with
 * the newest entry first and at most ten entries. showSelectNumberPoupWindow calls initListView,
 * which loads two index-aligned lists for the given type from PririDexSDKUtils. It trims and
 * reverses them and binds them to a CommonAdapter, and only then wraps the ListView in the
 * PopupWindow. The row click handlers read the pw field and the listener, so they rely on pw being
 * assigned after initListView returns. Picking a row stores the number in meetingNumber on the
 * shared instance; the delete action empties both preference keys.
 */
package cn.priridex.vcpro.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.interfaces.PopwindowClickListener;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.module.common.adapter.CommonAdapter;
import cn.priridex.vcpro.module.common.adapter.ViewHolder;

import com.bramezo.sdk.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PopwindowUtil {
    private ListView lv;
    private PopupWindow pw;
    private   List<String> meetingIDS = new ArrayList<String>();
    private   List<String> usernameIDS = new ArrayList<String>();
    int showPopItem = 2;
    int num = 0;
    public String meetingNumber;
    public String username;

    public static PopwindowUtil mInstance;

    /**
     * Lazily creates the shared instance on first call; later calls return the same object, so
     * meetingNumber and pw persist between popups.
     */
    public static PopwindowUtil getmInstance() {
        if (mInstance == null) {
            mInstance = new PopwindowUtil();
        }
        return mInstance;
    }

    /**
     * Passing null makes the next getmInstance call build a fresh instance.
     */
    public static void setmInstance(PopwindowUtil mInstance) {
        PopwindowUtil.mInstance = mInstance;
    }


    /**
     * Width is fixed by showWidth and height wraps the list; type selects which stored history the
     * SP lookups return.
     */
    public PopupWindow showSelectNumberPoupWindow(Context context, int showWidth, final PopwindowClickListener listener, final int type) {
        initListView(context, listener, type);
        // num becomes the smaller of the entry count and showPopItem, e.g. 5 entries gives 2 and 1
        // entry gives 1.
        if (meetingIDS.size() <= showPopItem) {
            num = meetingIDS.size();
        } else {
            num = showPopItem;
        }

        pw = new PopupWindow(lv, showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);

        pw.setOutsideTouchable(true); //允许PopupWindow的范围外触摸
        pw.setBackgroundDrawable(new BitmapDrawable()); //加了这个，失去焦点会消失
        return pw;
    }
    private void initListView(Context context, final PopwindowClickListener listener, final int type) {
        // 初始化ListView控件
        lv = new ListView(context);

        // The old lists are cleared, then the fields are replaced with new lists from the getters.
        meetingIDS.clear();
        usernameIDS.clear();
        meetingIDS = getMeetingIDSList(context, type);
        usernameIDS = getUserNameIDSList(context, type);

        // When there is no history, this returns before setAdapter, so the popup still wraps an
        // empty ListView.
        if (meetingIDS.isEmpty() && usernameIDS.isEmpty()) {
            ToastUtil.show("暂无入会记录！");
            // 历史记录里没有数据
            return;
        } else if(meetingIDS.size() != usernameIDS.size()) {
            // Unequal counts mean numbers and names cannot be paired by index, so both stored keys
            // are reset and no list is bound.
            SharedPreferenceUtil.getInstance().setString("meetingIds", "");
            SharedPreferenceUtil.getInstance().setString("usernamemeetingIds", "");
            return;
        }
        final List<String> meetingSet = new ArrayList<>();
        final List<String> usernameSet = new ArrayList<>();

        // Sizes are equal here, so both sides drop the same number of front entries, e.g. 13 of
        // each gives ii=3, leaving indexes 3..12 as the ten kept.
        if ((meetingIDS.size() > 10) && (usernameIDS.size() > 10)) {
            int ii = meetingIDS.size() - 10;
            for (int i = 0; i < ii; i++) {
                Log.d("历史记录", "meetingIDS.size=" + meetingIDS.size() + ",会议号：=" + meetingIDS.get(0));
                meetingIDS.remove(0);
            }


            for (int i = 0; i < ii; i++) {
                Log.d("历史记录", "usernameIDS.size=" + usernameIDS.size() + "用户名：=" + usernameIDS.get(0));
                usernameIDS.remove(0);
            }

            // Copies back to front so the last stored entry shows first, e.g. [A,B,C] becomes
            // [C,B,A] in both sets at matching positions.
            for (int i = (meetingIDS.size() - 1); i >= 0; i--) {
                meetingSet.add(meetingIDS.get(i));
                usernameSet.add(usernameIDS.get(i));
                Log.e("God", "循环取得id" + meetingIDS.get(i));
            }
        } else {
            for (int i = (meetingIDS.size() - 1); i >= 0; i--) {
                meetingSet.add(meetingIDS.get(i));
                usernameSet.add(usernameIDS.get(i));
                Log.e("God", "循环取得id" + meetingIDS.get(i));
            }
        }

        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, meetingSet, R.layout.public_popwindow_list_item) {
            @Override
            public void convert(ViewHolder holder, String s, final int position) {
                // Only the last row shows the delete-history area.
                if (meetingSet.size() - 1 == position) {
                    holder.getView(R.id.ll_deleteHistory).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_deleteHistory).setVisibility(View.GONE);
                }
                holder.setText(R.id.pop_window_list_item_title, usernameSet.get(position));
                holder.setText(R.id.pop_window_list_item,  meetingSet.get(position));
                holder.getView(R.id.rl_history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is stored before popwindowClick runs, so the listener sees
                        // the chosen value.
                        setMeetingNumber(meetingSet.get(position));
                        listener.popwindowClick();
                        pw.dismiss();
                    }
                });

                holder.getView(R.id.tv_deletehistory).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears in-memory and persisted history together, then asks the listener
                        // to refresh its history icon.
                        meetingSet.clear();
                        meetingIDS.clear();
                        SharedPreferenceUtil.getInstance().setString("meetingIds", "");
                        SharedPreferenceUtil.getInstance().setString("usernamemeetingIds", "");
                        pw.dismiss();
                        listener.refreshHistoryImg();
                    }
                });

                holder.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pw.dismiss();
                    }
                });

            }
        };

        lv.setVerticalScrollBarEnabled(false);
        lv.setDividerHeight(0);
        lv.setDivider(null);
        lv.setBackgroundResource(R.drawable.join_meetingids_list);
        lv.setAdapter(commonAdapter);
    }

    private List<String> getMeetingIDSList(Context context, int type) {
        List<String> meetingIds = new ArrayList<String>();
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        // Empty strings are skipped, e.g. ["123","","456"] gives [123,456].
        String[] meetingIdset = PririDexSDKUtils.getInstance((Activity) context).getMeetingIdToSP(type);
        for (String meetingId : meetingIdset) {
            if (!meetingId.isEmpty()) {

                meetingIds.add(meetingId);
            }

        }
        return meetingIds;
    }

    private List<String> getUserNameIDSList(Context context, int type) {
        List<String> usernames = new ArrayList<String>();
        // Empty names are dropped independently of meeting IDs, which can leave the two counts
        // unequal and trigger the reset in initListView.
        String[] usernamsets = PririDexSDKUtils.getInstance((Activity) context).getUsernameToSP(type);
        for (String namesets : usernamsets) {
            if (!namesets.isEmpty()) {

                usernames.add(namesets);
            }

        }
        return usernames;
    }

    public static int sp2px(Context context, float spValue) {
         // Multiplies by the font scale and adds 0.5 before truncating, so 15sp at scaledDensity
         // 1.5 gives 22.5+0.5=23px.
         final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public PopupWindow getPw() {
        return pw;
    }

    public void setPw(PopupWindow pw) {
        this.pw = pw;
    }
}
