/*
 * RecyclerView adapter for a contacts screen that mixes department rows (a non-empty level) with
 * person rows. Person rows show a name, an avatar image or first-letter badge, an optional
 * department name and, in selection mode, a checkbox. Ticking a box adds the person to
 * selectedData, checks the count against a meeting-size limit that depends on account settings and
 * the hosting activity, then updateSelectNums writes the count into that activity's views and
 * hands the list to NetEaseIMUtils. Tapping a department fetches its members over HTTP and
 * replaces the list with its sub-departments followed by those members, re-ticking anyone already
 * selected. The context must be one of the three activities it casts to, and the department and
 * empty-view listeners must be registered before a department is tapped.
 */
package cn.priridex.vcpro.module.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.IsShowNoUser;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.MyProgressDialog;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.im.OrganizationalSrructureUtil;
import cn.priridex.vcpro.im.activity.ContactsInvitationActivity;
import cn.priridex.vcpro.im.activity.MyInvitationActivity;
import cn.priridex.vcpro.im.utils.CommonUtils;
import cn.priridex.vcpro.im.utils.GlideUtils;
import cn.priridex.vcpro.im.view.CircleTextView;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.module.home.activity.HomeActivity;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import us.zoom.sdk.ZoomSDK;

/**
 * 联系人列表Adapter
 * 通讯录
 */
public class NewContactsAdapter extends RecyclerView.Adapter<NewContactsAdapter.ItemHolder> {

    public boolean mIsCheck;
    public static final int SELECT_CHECKBOX = 1;
    /**
     * Besides inflating and showing dialogs, the context's exact class (getClass().equals, so
     * subclasses do not match) decides which limit applies and which activity's views
     * updateSelectNums writes to.
     */
    private Context context;
    /**
     * Set only by updateCheckbox; when true, person rows show a checkbox (except the user's own
     * row) and their row click is disabled.
     */
    private boolean isShowCheckbox = false;
    private OnRecycleItemClickListener onItemClickListener;
    private OnClickDepartment onClickDepartment;
    private IsShowNoUser isShowNoUser;
    /**
     * The running selection. It survives department navigation even though mDataList is replaced,
     * and bound rows are re-ticked by matching imAccid against it; unticking uses
     * List.remove(Object), so it depends on ContactsMode equality.
     */
    private List<ContactsMode> selectedData = new ArrayList<>();
    private LayoutInflater mLayoutInflater = null;
    /**
     * Rows currently shown. setData stores the caller's list itself, and clickDepartment swaps in
     * a freshly built list.
     */
    private List<ContactsMode> mDataList = new ArrayList<>();
    /**
     * Party limit used only when hosted by ContactsInvitationActivity; empty means no limit is
     * checked, otherwise it must be a decimal integer because it goes through Integer.parseInt.
     */
    private String confNumPartiesInview;
    /**
     * Refreshed from the Zoom in-meeting service on every checkbox change; if that service is
     * unavailable it keeps its previous value, starting at 0.
     */
    int inMeetingUserCount = 0;
    int shareConfMaxParties = 0;
    int shareConfCurrentParties = 0;
    int exclusiveaConfParties = 0;

    String[] mColors = new String[]{"#b79aed", "#86cb7f", "#f78185", "#71baf8", "#bcd965", "#e584d2", "#6dc7cd", "#ffc674"};
    /**
     * Time of the last accepted department tap, used to drop taps less than 500 ms apart.
     */
    long clickTime = 0;
    public boolean isLoadMore = false;
    /**
     * When true, person rows also show their department name. Set through isShowDeptNameFlag and
     * reset to false whenever a department is entered.
     */
    private boolean isSearch = false;

    /**
     * The progress dialog is built once here and reused for every department request.
     */
    public NewContactsAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        myProgressDialog = new MyProgressDialog(context);
    }

    @Override
    public int getItemCount() {
        // A null list (possible through setData) reads as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means a department row, 0 a person row; for example a row whose level is "2" gets
        // type 1, one with a null or empty level gets 0.
        if (mDataList != null && mDataList.size() > 0) {
            return (mDataList != null && mDataList.size() > 0 && !TextUtils.isEmpty(mDataList.get(position).getLevel())) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Rebinds every row; no selection state is reset here.
     */
    public void setData(List<ContactsMode> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * 列表新增数据源
     *
     * @param data
     */
    public void addData(List<ContactsMode> data) {
        // Appends to whatever list is current, so after setData the caller's own list grows as
        // well.
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Both layouts share ItemHolder; onBindViewHolder only touches the views that belong to
        // the row's type.
        if (viewType == 0) {
            LogutilGeorge.logi("IMMessage", "ContactsAdapter onCreateViewHolder viewType=" + viewType + " " +
                    "第一屏加载数量，下拉一个item调用一次parent.getChildCount()=" + parent.getChildCount() + " parent" +
                    ".getDescendantFocusability()=" + parent.getDescendantFocusability());
            itemView = mLayoutInflater.inflate(R.layout.contact_item, parent, false);
            return new ItemHolder(itemView);
        } else {
            itemView = mLayoutInflater.inflate(R.layout.contact_item_depttree, parent, false);
            return new ItemHolder(itemView);
        }
    }

    /**
     * 加载数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        LogutilGeorge.logi("IMMessage", "ContactsAdapter onBindViewHolder positon=" + position + " holder" +
                ".getLayoutPosition()=" + holder.getLayoutPosition() + " ---holder.getOldPosition()=" + holder
                .getOldPosition() + "---holder.getAdapterPosition()=" + holder.getAdapterPosition());
        // Nothing to bind when the list is empty or null.
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            //checkbox的选择状态
            if (isShowCheckbox) {
                if (mDataList.get(position).isMyself()) {
                    holder.cbSelect.setVisibility(View.GONE);
                } else {
                    holder.cbSelect.setVisibility(View.VISIBLE);
                }
                // Disabling the row stops its click listener from firing, so taps in selection
                // mode only reach the checkbox.
                holder.relativeLayout.setEnabled(false);
                // Only ever sets the status to true: a row whose imAccid equals that of any
                // selected entry, e.g. "abc" in both, is marked ticked before the checkbox state
                // is applied below; rows with an empty imAccid are never matched.
                if (selectedData != null && selectedData.size() > 0) {
                    for (int i = 0; i < selectedData.size(); i++) {
                        if (!TextUtils.isEmpty(mDataList.get(position).getImAccid()) && mDataList.get(position)
                                .getImAccid().equals(selectedData.get(i).getImAccid())) {
                            mDataList.get(position).setCheckboxSelectStatus(true);
                        }
                    }
                }
            } else {
                holder.cbSelect.setVisibility(View.GONE);
                holder.relativeLayout.setEnabled(true);
            }
            //名称，自己加后缀
            if (mDataList.get(position).isMyself()) {
                holder.tvName.setText(mDataList.get(position).getNickName() + context.getString(R.string.myself));
            } else {
                holder.tvName.setText(mDataList.get(position).getNickName());
            }
            //是否显示部门
            if (isSearch) {
                holder.tvDPName.setVisibility(View.VISIBLE);
                holder.tvDPName.setText(mDataList.get(position).getDeptName());
            } else {
                holder.tvDPName.setVisibility(View.GONE);
            }
            holder.tvIMIcon.setPaintColor(position);
            // With an image path the picture is loaded through GlideUtils; otherwise the round
            // badge shows the first character of the nickname, e.g. "Alice" gives "A".
            if (!TextUtils.isEmpty(mDataList.get(position).getImgFile())) {
                holder.ivIMIcon.setVisibility(View.VISIBLE);
                holder.tvIMIcon.setVisibility(View.GONE);
                GlideUtils.getInstance();
                GlideUtils.loadImage(context, mDataList.get(position).getImgFile(), holder.ivIMIcon);
            } else {
                holder.ivIMIcon.setVisibility(View.GONE);
                holder.tvIMIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mDataList.get(position).getNickName()) && mDataList.get(position)
                        .getNickName().length() > 0) {
                    holder.tvIMIcon.setText(mDataList.get(position).getNickName().substring(0, 1).trim());
                }
            }
            //监听点击item
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDataList.get(position).isMyself()) {
                        holder.tvName.setClickable(false);
                    } else {
                        holder.tvName.setClickable(true);
                        if (onItemClickListener != null) {
                            NetEaseIMUtils.getInstance().getAllContactsListData();
                            onItemClickListener.onItemClick(position, mDataList.get(position));
                        }
                    }
                }
            });
            // The listener must be detached before setChecked, otherwise a recycled holder's old
            // listener would fire for this row's restored state and alter the selection.
            holder.cbSelect.setOnCheckedChangeListener(null);
            holder.cbSelect.setChecked(mDataList.get(position).isCheckboxSelectStatus());
            holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // Offline, the toggle is undone with the listener detached so the revert does
                    // not run this handler again, and an error dialog is shown instead.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(this);
                        DialogUtil.showInfoDialog(context, context.getResources().getString(R.string.networkError));
                        return;
                    }
                    // The selection and the row's stored status are updated first; limit checks
                    // below may then undo the tick.
                    if (isChecked) {
                        mDataList.get(position).setCheckboxSelectStatus(true);
                        selectedData.add(mDataList.get(position));
                    } else {
                        selectedData.remove(mDataList.get(position));
                        mDataList.get(position).setCheckboxSelectStatus(false);
                    }
                    // A count of 0 is raised to 1, so the limit always leaves room for at least
                    // one party already present.
                    if (ZoomSDK.getInstance() != null && ZoomSDK.getInstance().getInMeetingService() != null) {
                        inMeetingUserCount = ZoomSDK.getInstance().getInMeetingService().getInMeetingUserCount();
                        inMeetingUserCount = inMeetingUserCount == 0 ? 1 : inMeetingUserCount;
                    }
                    // countm already includes the row just added, so it is compared to the
                    // remaining room with a strict greater-than.
                    int countm = selectedData.size();
                    // Limits are enforced only when capacity does not grow automatically and no
                    // initial capacity is set; otherwise every tick is accepted.
                    if (!UserCache.getInstance().isAutoIncreaseCapacity() && UserCache
                            .getInstance().getInitCapacity() <= 0) {
                        // When getIsConcurrency is 1, only the ContactsInvitationActivity check at
                        // the bottom applies.
                        if (UserCache.getInstance().getIsConcurrency() != 1) {
                            shareConfMaxParties = NetEaseIMUtils.getInstance().getShareConfMaxNumParties();
                            LogutilGeorge.logi("IMMessage",
                                    "允许的会议人数，会前：共享账号会议方数shareConfCurrentParties=" +
                                            shareConfCurrentParties);
                            shareConfCurrentParties = NetEaseIMUtils.getInstance()
                                    .getShareConfCurrentNumParties();
                            LogutilGeorge.logi("IMMessage",
                                    "允许的会议人数，会中：共享账号会议方数shareConfCurrentParties=" +
                                            shareConfCurrentParties);
                            // For a shared account the limit source depends on the hosting screen;
                            // other screens apply no limit.
                            if (UserCache.getInstance().isShareUser()) {//共享账号
                                if (context.getClass().equals(HomeActivity.class)) {//home
                                    shareConfMaxParties = NetEaseIMUtils.getInstance().getShareConfMaxNumParties();
                                    // Room is the shared maximum minus people in the meeting. With
                                    // a maximum of 10 and 3 in the meeting, 7 may be selected;
                                    // ticking an 8th gives countm 8 > 7 and is refused. The posted
                                    // setChecked(false) runs after this callback returns and fires
                                    // this listener again with isChecked false, which removes the
                                    // entry from selectedData and refreshes the counters.
                                    if (isChecked && countm > shareConfMaxParties - inMeetingUserCount) {
                                        mDataList.get(position).setCheckboxSelectStatus(false);
                                        holder.cbSelect.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.cbSelect.setChecked(false);
                                                ToastUtil.show(context.getResources().getString(R.string
                                                        .meeting_room_full));
                                            }
                                        });
                                        return;
                                    }
                                } else if (context.getClass().equals(MyInvitationActivity.class)) {
                                    shareConfCurrentParties = NetEaseIMUtils.getInstance()
                                            .getShareConfCurrentNumParties();
                                    LogutilGeorge.logi("IMMessage",
                                            "允许的会议人数，共享账号会议方数shareConfCurrentParties=" +
                                                    shareConfCurrentParties);
                                    if (isChecked && countm > shareConfCurrentParties - inMeetingUserCount) {
                                        mDataList.get(position).setCheckboxSelectStatus(false);
                                        holder.cbSelect.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.cbSelect.setChecked(false);
                                                ToastUtil.show(context.getResources().getString(R.string
                                                        .meeting_room_full));
                                            }
                                        });
                                        return;
                                    }
                                } else if (context.getClass().equals(ContactsInvitationActivity.class)) {
                                    // The limit passed in by setConfNumPartiesInvite replaces the
                                    // account-based one; refusal uses the invite-specific "room
                                    // full" message.
                                    if (!TextUtils.isEmpty(confNumPartiesInview) && isChecked && countm > Integer
                                            .parseInt(confNumPartiesInview) - inMeetingUserCount) {
                                        mDataList.get(position).setCheckboxSelectStatus(false);
                                        holder.cbSelect.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.cbSelect.setChecked(false);
                                                ToastUtil.show(context.getResources().getString(R.string
                                                        .meeting_room_full_invite));
                                            }
                                        });
                                        return;
                                    }
                                }
                            } else if (context.getClass().equals(ContactsInvitationActivity.class)) {
                                if (!TextUtils.isEmpty(confNumPartiesInview) && isChecked && countm > Integer
                                        .parseInt(confNumPartiesInview) - inMeetingUserCount) {
                                    mDataList.get(position).setCheckboxSelectStatus(false);
                                    holder.cbSelect.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.cbSelect.setChecked(false);
                                            ToastUtil.show(context.getResources().getString(R.string
                                                    .meeting_room_full_invite));
                                        }
                                    });
                                    return;
                                }
                            } else {
                                // 专属账号
                                exclusiveaConfParties = NetEaseIMUtils.getInstance()
                                        .getExclusiveAccountConfNumParties();
                                LogutilGeorge.logi("IMMessage",
                                        "允许的会议人数，专属账号会议方数exclusiveaConfParties=" +
                                                exclusiveaConfParties);
                                // Any other non-shared account uses its exclusive account's party
                                // count as the maximum, with the same post-and-untick refusal as
                                // above.
                                if (isChecked && countm > exclusiveaConfParties - inMeetingUserCount) {
                                    mDataList.get(position).setCheckboxSelectStatus(false);
                                    holder.cbSelect.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.cbSelect.setChecked(false);
                                            ToastUtil.show(context.getResources().getString(R.string
                                                    .meeting_room_full));
                                        }
                                    });
                                    return;
                                }
                            }
                        } else if (context.getClass().equals(ContactsInvitationActivity.class)) {
                            if (!TextUtils.isEmpty(confNumPartiesInview) && isChecked && countm > Integer
                                    .parseInt(confNumPartiesInview) - inMeetingUserCount) {
                                mDataList.get(position).setCheckboxSelectStatus(false);
                                holder.cbSelect.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.cbSelect.setChecked(false);
                                        ToastUtil.show(context.getResources().getString(R.string
                                                .meeting_room_full_invite));
                                    }
                                });
                                return;
                            }
                        }
                    }
                    // Reached only for accepted changes; refused ticks return early and are
                    // counted when the posted untick re-enters this handler.
                    updateSelectNums();
                }
            });
        } else {
            // Department rows only show the name and open the department on tap.
            holder.tvOSName.setText(mDataList.get(position).getDeptName());
            holder.rlOs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounce: a second tap 300 ms after the first is ignored, one 600 ms later
                    // starts another request.
                    if (System.currentTimeMillis() - clickTime > 500) {
                        // The dialog stays up until clickDepartment's request ends, on either
                        // success or error.
                        isShowDialog(true);
                        clickTime = System.currentTimeMillis();
                        clickDepartment(position);
                    }
                }
            });
        }
    }

    /**
     * Created in the constructor; shown and hidden only through isShowDialog.
     */
    MyProgressDialog myProgressDialog = null;

    private void isShowDialog(boolean isshow) {
        if (isshow) {
            myProgressDialog.show();
        } else {
            myProgressDialog.dismiss();
        }
    }

    /**
     * Only logs the current list size; no binding happens here.
     */
    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogutilGeorge.logi("OrganizationalStructure", "组织架构下一级数据参数onViewAttachedToWindow：mDataList=" + mDataList
                .size());
    }

    /**
     * 进去子部门
     *
     * @param position
     */
    private void clickDepartment(final int position) {
        // The new list starts with the department's child departments, so sub-departments appear
        // above the people returned by the server.
        final List<ContactsMode> contactsScreeningData = new ArrayList<>();
        if (mDataList.get(position).getChildren() != null && mDataList.get(position).getChildren().size() > 0) {
            contactsScreeningData.addAll(mDataList.get(position).getChildren());
        }
        Map<String, String> pamrms = new HashMap<>();
        // The token is derived from the same timestamp sent alongside it, and only the first page
        // of members is requested.
        String timeStamp = DateUtil.getTimeStamp();
        pamrms.put("loginName", UserCache.getInstance().getLoginName());
        pamrms.put("token", CommonUtils.getToken(timeStamp));
        pamrms.put("timeStamp", timeStamp);
        Log.e("God", "pamrms值" + pamrms.keySet().toString());
        pamrms.put("page", "1");
        pamrms.put("deptId", mDataList.get(position).getId() + "");
        HttpConnectUtil.request(NewContactsAdapter.class.getName(), pamrms, 52, new
                StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is closed; the current list stays as it was.
                        isShowDialog(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                            GsonResponseParser<List<ContactsMode>> rpaser = new GsonResponseParser<List<ContactsMode>>
                                () {};
                            CommonResponse commonResponse = rpaser.parse(response);
                            int status = commonResponse.getStatus();
                            // Only status 100 with data is applied; anything else just closes the
                            // dialog and keeps the list.
                            if (status == 100 && commonResponse.getData() != null) {
                                // Paging counters go to the shared OrganizationalSrructureUtil
                                // instance rather than to this adapter.
                                OrganizationalSrructureUtil.getInstance().setPageCount(commonResponse.getPageCount());
                                OrganizationalSrructureUtil.getInstance().setRowsCount(commonResponse.getRowsCount());
                                OrganizationalSrructureUtil.getInstance().setNowPage(commonResponse.getNowPage());
                                // Called before mDataList is replaced so that position still
                                // points at the tapped department; onClickDepartment must be
                                // registered by now.
                                onClickDepartment.onClickItemChangeTopData(position, mDataList.get(position));
                                List<ContactsMode> departDataList = (List<ContactsMode>) commonResponse.getData();
                                // Marks only the first member whose imAccid equals the logged-in
                                // user's, so that row gets the suffix and no checkbox.
                                for (int i = 0; i < departDataList.size(); i++) {
                                    if (UserCache.getInstance().getImAccid().equals(departDataList.get(i).getImAccid())) {
                                        departDataList.get(i).setMyself(true);
                                        break;
                                    }
                                }
                                contactsScreeningData.addAll(departDataList);
                                // From here on position refers to the old list; the new list is
                                // what the adapter shows.
                                mDataList = contactsScreeningData;
                                //刷新选中状态
                                for (int i = 0; i < mDataList.size(); i++) {
                                    for (int j = 0; j < selectedData.size(); j++) {
                                        if (mDataList.get(i).getImAccid() != null && mDataList.get(i).getImAccid()
                                                .equals(selectedData.get(j).getImAccid())) {
                                            mDataList.get(i).setCheckboxSelectStatus(true);
                                        }
                                    }
                                }
                                // An empty department (no sub-departments and no members) shows
                                // the empty view; isShowNoUser must be registered before this.
                                isSearch = false;
                                if (mDataList != null && mDataList.size() > 0) {
                                    isShowNoUserView(false, isSearch);
                                } else {//点击进入二级部门为空
                                    isShowNoUserView(true, isSearch);
                                }
                                isShowDialog(false);
                                notifyDataSetChanged();
                            } else {
                                isShowDialog(false);
                            }
                    }
                });
    }

    /**
     * Writes "selected N" into the hosting activity; on HomeActivity and MyInvitationActivity the
     * call button is also coloured and made clickable only when N is above 0, while
     * ContactsInvitationActivity only gets the count text.
     */
    public void updateSelectNums() {
        if (context.getClass().equals(HomeActivity.class)) {
            String str = String.format(context.getResources().getString(R.string.select_person), selectedData.size
                    ());
            ((HomeActivity) context).tvContactsSelected.setText(str);
            if (selectedData.size() > 0) {
                ((HomeActivity) context).tvContactsCalling.setTextColor(context.getResources().getColor(R.color
                        .violet));
                ((HomeActivity) context).tvContactsCalling.setClickable(true);
            } else {
                ((HomeActivity) context).tvContactsCalling.setTextColor(context.getResources().getColor(R.color
                        .gray1));
                ((HomeActivity) context).tvContactsCalling.setClickable(false);
            }
        } else if (context.getClass().equals(MyInvitationActivity.class)) {
            String str = String.format(context.getResources().getString(R.string.select_person), selectedData.size
                    ());
            ((MyInvitationActivity) context).tvContactsSelected.setText(str);
            if (selectedData.size() > 0) {
                ((MyInvitationActivity) context).tvContactsCalling.setTextColor(context.getResources().getColor(R
                        .color.violet));
                ((MyInvitationActivity) context).tvContactsCalling.setClickable(true);
            } else {
                ((MyInvitationActivity) context).tvContactsCalling.setTextColor(context.getResources().getColor(R
                        .color.gray1));
                ((MyInvitationActivity) context).tvContactsCalling.setClickable(false);
            }
        } else if (context.getClass().equals(ContactsInvitationActivity.class)) {
            String str = String.format(context.getResources().getString(R.string.select_person), selectedData.size
                    ());
            ((ContactsInvitationActivity) context).tvContactsSelected.setText(str);
        }
        // The selection is mirrored into NetEaseIMUtils: an empty selection clears its list,
        // otherwise it receives selectedData itself.
        if (selectedData.size() == 0) {
            NetEaseIMUtils.getInstance().getSelectCalledListData().clear();
        } else {
            NetEaseIMUtils.getInstance().setSelectCalledListData(selectedData);
        }
        LogutilGeorge.logi("IMMessage", "会中群呼，选中集合数量赋予Net selectedData=" + selectedData.size());
    }

    /**
     * Switches checkbox mode on or off, on the UI thread. Turning it off clears every row's
     * status. In both cases the counters are then refreshed, which hands the selection on to
     * NetEaseIMUtils, and then the selection list is emptied.
     */
    public void updateCheckbox(final Context context, final boolean showCheckbox) {
        if (context == null) {
            return;
        }
        // The flag changes at once on the calling thread, while row resets and the rebind are
        // posted to the UI thread; the context must be an Activity.
        this.isShowCheckbox = showCheckbox;
        ((Activity) context).runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!showCheckbox) {
                            for (ContactsMode contactsMode : mDataList) {
                                contactsMode.setCheckboxSelectStatus(false);
                            }
                        }
                        updateSelectNums();
                        clearSelectData();
                        LogutilGeorge.logi("IMMessage", "通讯录updateCheckbox 主线程中更新UI showCheckbox=" + showCheckbox);
                        // Rebinding makes every row pick up the new checkbox visibility and
                        // statuses.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Only the flag is stored and nothing is redrawn here, so department names appear or vanish at
     * the next bind; searchStr is not used.
     */
    public void isShowDeptNameFlag(String searchStr, boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * Replaces the selection with a copy of the given list. The cast limits this to
     * ContactsInvitationActivity, NetEaseIMUtils receives the caller's list rather than the copy,
     * and rows get ticked during the rebind by imAccid matching.
     */
    public void setSelectedItem(List<ContactsMode> selectedData) {
        this.selectedData.clear();
        this.selectedData.addAll(selectedData);
        String str = String.format(context.getResources().getString(R.string.select_person), this.selectedData.size
                ());
        ((ContactsInvitationActivity) context).tvContactsSelected.setText(str);
        NetEaseIMUtils.getInstance().setSelectCalledListData(selectedData);
        notifyDataSetChanged();
    }

    /**
     * Stored as text; parsed only when a box is ticked.
     */
    public void setConfNumPartiesInvite(String confNumPartiesInview) {
        this.confNumPartiesInview = confNumPartiesInview;
    }

    public interface OnRecycleItemClickListener {
        void onItemClick(int position, ContactsMode contactsMode);
    }

    /**
     * Only person rows other than the user's own reach this listener.
     */
    public void setOnItemClickListener(OnRecycleItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped department before the list is replaced, after a successful fetch.
     */
    public void setOnItemChangeTopDataListtener(OnClickDepartment onItemChangeTopDataListtener) {
        this.onClickDepartment = onItemChangeTopDataListtener;
    }

    public interface OnClickDepartment {
        void onClickItemChangeTopData(int positon, ContactsMode departmentDTO);
    }

    /**
     * Required before any department tap, which reports an empty or non-empty result through it.
     */
    public void addisShowNoUser(IsShowNoUser isShowNoUser) {
        this.isShowNoUser = isShowNoUser;
    }

    /**
     * Forwards both flags unchanged: true/false becomes isShowUser(true, false).
     */
    public void isShowNoUserView(boolean isShow, boolean isSearch) {
        if (isSearch) {
            if (isShow) {
                isShowNoUser.isShowUser(true, true);
            } else {
                isShowNoUser.isShowUser(false, true);
            }
        } else {
            if (isShow) {
                isShowNoUser.isShowUser(true, false);
            } else {
                isShowNoUser.isShowUser(false, false);
            }
        }
    }

    /**
     * 清空选中数据
     */
    public void clearSelectData() {
        // Only the list is emptied; rows keep their ticked status until updated elsewhere.
        this.selectedData.clear();
    }

    /**
     * 刷新选中数据
     */
    public void refreshSelectData(List<ContactsMode> list) {
        // Unlike the other matching code this compares userId, and it changes only row statuses,
        // not selectedData. With rows for users 1, 2 and 3 and a list holding 2, only row 2 ends
        // up ticked.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setCheckboxSelectStatus(false);
        }
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < mDataList.size(); j++) {
                if (list.get(i).getUserId().equals(mDataList.get(j).getUserId())) {
                    mDataList.get(j).setCheckboxSelectStatus(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Serves both row layouts; the views missing from a layout are never touched for that row
     * type.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivIMIcon;
        CircleTextView tvIMIcon;
        CheckBox cbSelect;
        RelativeLayout relativeLayout;
        TextView tvOSName;
        RelativeLayout rlOs;
        TextView tvDPName;

        public ItemHolder(View itemView) {
            super(itemView);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cbSelect);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            ivIMIcon = (ImageView) itemView.findViewById(R.id.ivIMIcon);
            tvIMIcon = (CircleTextView) itemView.findViewById(R.id.tvIMIcon);
            rlOs = (RelativeLayout) itemView.findViewById(R.id.rlOs);
            tvOSName = (TextView) itemView.findViewById(R.id.tvOSName);
            tvDPName = (TextView) itemView.findViewById(R.id.tvDPName);
        }
    }
}
