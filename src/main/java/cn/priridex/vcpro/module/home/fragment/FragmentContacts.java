/*
 * Shows the company directory as a horizontal breadcrumb of departments over a paged list of
 * department rows and members, and starts single ("CS") or group ("CM") video calls from it. The
 * flow depends on which exact activity class hosts the fragment: HomeActivity,
 * MyInvitationActivity or ContactsInvitationActivity. Presenter results arrive through the
 * ContactsView callbacks. The department tree builds allDept and the breadcrumb, then requests
 * page 1 of members, and the scroll listener requests later pages through loadMoreData using
 * mCurrentPage, deptId, isSearchData and searchContent. Callees are shared with other screens
 * through the NetEaseIMUtils singleton's selected and during-meeting lists. When
 * UserCache.getIsConcurrency() is 1, each call first queries remaining parties, and
 * updateConCurrenceMaxParties acts on the reply by its type code.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.kaisagroup.im.activity.dialogfragment.ContactsInvitationDialogFragment;
import cn.priridex.kaisagroup.im.activity.dialogfragment.RefreshAdapterInterface;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.IsShowNoUser;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.SaveEventLogUtils;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.im.OrganizationalSrructureUtil;
import cn.priridex.vcpro.im.RefreshContactsUIListener;
import cn.priridex.vcpro.im.activity.ContactsInvitationActivity;
import cn.priridex.vcpro.im.activity.MyInvitationActivity;
import cn.priridex.vcpro.im.utils.CommonUtils;
import cn.priridex.vcpro.im.view.bottomdialog.ActionSheetDialog;
import cn.priridex.vcpro.im.view.bottomdialog.TranslateAnimationBottom;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.model.EventLogModel;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseFragment;
import cn.priridex.vcpro.module.home.ConstactsTopSlideAdapter;
import cn.priridex.vcpro.module.home.NewContactsAdapter;
import cn.priridex.vcpro.module.home.activity.FastStartMeetingActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.home.present.ContactsPresenter;
import cn.priridex.vcpro.module.home.present.ContactsView;

import com.google.gson.Gson;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

import okhttp3.Call;
import okhttp3.Request;

import us.zoom.sdk.ZoomSDK;

/**
 * Hosts the contacts screen and receives every asynchronous result it needs. It implements
 * ContactsView for presenter replies, RefreshContactsUIListener so NetEaseIMUtils can reset the
 * selection UI, and OnClickDepartment for taps on department rows. IsShowNoUser lets both adapters
 * switch the empty-list text, and RefreshAdapterInterface lets the invitation dialog resync the
 * selection.
 */
public class FragmentContacts extends BaseFragment
        implements ContactsView, RefreshContactsUIListener, NewContactsAdapter.OnClickDepartment, IsShowNoUser, RefreshAdapterInterface {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    /**
     * Second toolbar button, used as "cancel group call"; it is toggled with toolBarSave so that
     * one of the two is visible at a time.
     */
    @BindView(R.id.toolbar_save2)
    TextView toolBarSave2;
    /**
     * Shown only when the host is ContactsInvitationActivity; its click unchecks the boxes and
     * finishes the host.
     */
    @BindView(R.id.toolbar_reset)
    TextView toolbar_reset;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.edit_search_input)
    EditText mEditSearchInput;
    /**
     * Looked up with findViewById in initCommonLogic rather than bound, so it is only usable after
     * that method has run.
     */
    private TextView mTextCancel;
    private LinearLayout no_contacts;
    @BindView(R.id.recyclerViewContacts)
    RecyclerView recyclerViewContacts;
    /**
     * Horizontal breadcrumb of the opened department path, root company first; it is hidden during
     * a search and shown again by clearSearchContent.
     */
    @BindView(R.id.recyclerViewSideslip)
    RecyclerView recyclerViewSideslip;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    /**
     * Heading shown above search results as the quoted query followed by the search_result string;
     * cleared and hidden when the search is cleared.
     */
    @BindView(R.id.tvSearchData)
    TextView tvSearchData;
    @BindView(R.id.ivClearContent)
    ImageView ivClearContent;
    /**
     * Made visible only once the department tree has loaded successfully.
     */
    @BindView(R.id.rlFramework)
    RelativeLayout rlFramework;
    /**
     * Set from getActivity() in initCommonLogic. Every branch in this class compares its exact
     * class with getClass().equals, so a subclass of one of the three hosts matches none of them.
     */
    Activity activity;
    LinearLayoutManager manager;
    /**
     * Breadcrumb path backing topSlideAdapter. getDepttreeByLoginName replaces it with the
     * reversed newTopDeptName when the user's own department is known, and
     * onClickItemChangeTopData appends to it.
     */
    List<ContactsMode> topSlideData = new ArrayList<>();
    ConstactsTopSlideAdapter topSlideAdapter;
    @BindView(R.id.tvNoUser)
    TextView tvNoUser;
    private NewContactsAdapter adapter;
    /**
     * Receives this fragment as its ContactsView, so every request made through it reports back to
     * the callbacks further down.
     */
    ContactsPresenter presenter = new ContactsPresenter(getActivity(), this);
    /**
     * Rows for page 1 of the department being shown: its child department rows first, then
     * members. It is cleared on pull-to-refresh.
     */
    List<ContactsMode> mContactsData = new ArrayList<>();
    /**
     * For a single call this holds exactly the tapped contact, and it is mirrored into
     * NetEaseIMUtils' selected-callee list.
     */
    ArrayList<ContactsMode> selectUserData = new ArrayList<>();//群呼被叫用户集合
    /**
     * Flat pre-order list of every department: the root from getDepttreeByLoginName, then all
     * descendants added by recursiveOSData. Ids in it are matched as strings against members'
     * deptId.
     */
    List<ContactsMode> allDept = new ArrayList<>();
    /**
     * Filled by getNewTopDeptData from the user's department up to the root, then reversed in
     * place so the root comes first.
     */
    List<ContactsMode> newTopDeptName = new ArrayList<>();
    //通过讲求logName 获取公司 层级结构名称
    private String companyName;
    // 部门名称
    private String deptName;
    /**
     * Read by getDepttreeByLoginName to open the user's own department. Pull-to-refresh sets it to
     * "" so the reload opens the company root instead.
     */
    String mySelfDeptId;// 登录者所在部门id
    //滑动到底部自动加载更多数据
    private int mLastVisibleItemPosition; //滑动到最下面时的position
    LinearLayoutManager mLinearLayoutManager;
    //组织结构维护页码和部门id
    private int pageCount; //总页数
    private int rowsCount; //总记录数
    private int nowPage;   //当前页数
    /**
     * One-based page of whatever list is showing. It is reset to 1 on a new search, a
     * pull-to-refresh or a department tap, and loadMoreData increments it before each request.
     * getSearchContactsByPage reads it to choose between replacing and appending.
     */
    private int mCurrentPage = 1;// 成員 當前頁碼
    //根據頁碼來判斷是否是搜索
    private boolean isSearchData;//成員 是否是搜索
    private String searchContent; //成員 搜索內容
    /**
     * Department whose members loadMoreData pages; 0 stands for the company until a department is
     * opened.
     */
    private int deptId = 0; //成員 默认为0

    /**
     * Set to "CS" or "CM" before a meeting is requested for a single or a group call.
     */
    public String callingType;//区分单呼（CS）还是群呼（CM）
    /**
     * The contact for an in-meeting single call under concurrency. A background thread assigns it
     * after requesting meeting info, and updateConCurrenceMaxParties type 4 reads its IM account
     * id.
     */
    private ContactsMode singlecallDurationMeetingData;//用于单呼发起会议（选用这个type=4）
    /**
     * Loads the next page when scrolling stops with the last row visible, the adapter holds fewer
     * rows than the server total, and the local page differs from the server page count. For
     * example, with a rowsCount of 45 and a pageCount of 3, page 1 leaves mCurrentPage at 1, so
     * page 2 is requested. Once mCurrentPage reaches 3 the condition fails.
     */
    private RecyclerView.OnScrollListener monScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            //判断是RecyclerView的LayoutManager是否为LinearLayoutManager
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                //获取最后一个可见的ItemPosition
                mLastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
            }

            // The null check matters because the listener is a field created before
            // initCommonLogic builds the adapter; all five conditions must hold.
            if (adapter != null &&
                    newState == RecyclerView.SCROLL_STATE_IDLE &&
                    mLastVisibleItemPosition + 1 == adapter.getItemCount() &&
                    adapter.getItemCount() < OrganizationalSrructureUtil.getInstance().getRowsCount() &&
                    mCurrentPage != OrganizationalSrructureUtil.getInstance().getPageCount()) {
                LogutilGeorge.logi("OrganizationalStructure", "onScrollStateChanged -adapter.getItemCount()=" + adapter.getItemCount() + "-rowsCount总记录数="
                        + OrganizationalSrructureUtil.getInstance().getRowsCount() + " pageCount总页数=" + OrganizationalSrructureUtil.getInstance().getPageCount() + " nowPage当前页码="
                        + OrganizationalSrructureUtil.getInstance().getNowPage() + "本地维护的页码mCurrentPage=" +
                        mCurrentPage + "-部门deptId=" + deptId + "-部门名称=" + deptName);
                // Pages the search or the department list according to the current mode.
                loadMoreData(isSearchData);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, and all wiring happens in initCommonLogic before
        // the view is returned.
        View view = inflater.inflate(R.layout.fragment_contacts, null);
        initCommonLogic(view);
        return view;
    }

    /**
     * Refreshes room capacity whenever the fragment is animated in. With concurrency the reply
     * comes back as type 0, which only stores the maximum parties; shared accounts fetch available
     * rooms instead.
     */
    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        if (UserCache.getInstance().getIsConcurrency() == 1) {
            presenter.getReMainNumPartis(getActivity()
                    , DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr())
                    , "60"
                    , "0"
                    , ""
                    , 0);
        } else {
            if (UserCache.getInstance().isShareUser()) {
                presenter.getAvailableRooms();
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Repeats the capacity query from onCreateAnimation so the stored maximum is current after
     * returning to the screen, then closes any loading dialog still showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserCache.getInstance().getIsConcurrency() == 1) {
            presenter.getReMainNumPartis(getActivity()
                    , DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr())
                    , "60"
                    , "0"
                    , ""
                    , 0);
        } else {
            if (UserCache.getInstance().isShareUser()) {
                presenter.getAvailableRooms();
            }
        }
        dismissLoadingDialog();
    }

    /**
     * Builds both lists, starts the department-tree request, and applies the behaviour for the
     * host activity. It needs activity to be one of the three hosts for the host-specific parts;
     * any other host gets only the common list setup.
     */
    @Override
    protected void initCommonLogic(View view) {
        super.initCommonLogic(view);
        activity = getActivity();
        no_contacts = (LinearLayout) view.findViewById(R.id.no_contacts);
        mTextCancel = (TextView) view.findViewById(R.id.text_search_cancel);
        // Registers the home activity as its own meeting-status listener only when the host is
        // exactly HomeActivity.
        if (activity.getClass().equals(HomeActivity.class)) {
            ((HomeActivity)activity).addMeetingStatusListener((HomeActivity)activity);
        }
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewContacts.setLayoutManager(mLinearLayoutManager);
        recyclerViewContacts.setHasFixedSize(true);
        recyclerViewContacts.setNestedScrollingEnabled(false);
        // Keeps up to 200 off-screen item views cached, so scrolling back through a long member
        // list does not rebind them.
        recyclerViewContacts.setItemViewCacheSize(200);
        recyclerViewContacts.setDrawingCacheEnabled(true);
        recyclerViewContacts.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new NewContactsAdapter(activity);
        // Department row taps reach onClickItemChangeTopData through this registration.
        adapter.setOnItemChangeTopDataListtener(this);
        recyclerViewContacts.setAdapter(adapter);
        recyclerViewContacts.addOnScrollListener(monScrollListener);
        //上面滑动  adapter
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSideslip.setLayoutManager(manager);
        topSlideAdapter = new ConstactsTopSlideAdapter(getActivity());
        recyclerViewSideslip.setAdapter(topSlideAdapter);
        // Both adapters report empty results through isShowUser.
        adapter.addisShowNoUser(this);
        topSlideAdapter.addisShowNoUser(this);
        //获取 通讯录 树形结构
        presenter.getImDepttrees();
        // The spinner stays on until getImContantsBypage calls refreshIsOpen(false).
        swipeRefreshLayout.setRefreshing(true);

        // Home and the member-invitation host fetch the exclusive-account meeting password for
        // non-shared users. The in-meeting invitation host instead fetches the password and party
        // count of the current meeting.
        if (activity.getClass().equals(HomeActivity.class)) {  //主页
            if (!UserCache.getInstance().isShareUser()) {
                NetEaseIMUtils.getInstance().getExcluSiveAccountMeetingPwd();
            }
        } else if (activity.getClass().equals(MyInvitationActivity.class)) { // 主动邀请Activity
            NetEaseIMUtils.getInstance().getMeetingPwdAndParties();

        } else if (activity.getClass().equals(ContactsInvitationActivity.class)) {//成员 邀请Activity

            if (!UserCache.getInstance().isShareUser()) {
                NetEaseIMUtils.getInstance().getExcluSiveAccountMeetingPwd();
            }

            //邀请呼叫 标题显示复位，取消邀请
            toolbar_reset.setVisibility(View.VISIBLE);
            toolBarSave.setVisibility(View.GONE);
            toolBarSave2.setVisibility(View.GONE);
            //显示是否选 选择框 checkbox
            adapter.updateCheckbox(activity, true);
            //成员邀请 设置会议方数
            adapter.setConfNumPartiesInvite(getArguments().getString("confNumParties"));
            //显示底部view
            showBottomAnimationView();
            //会议 成员已邀请的人 默认选中，其他正常勾选
            presenter.getAttendeeList(getArguments().getString("virConfId"));
        }
        // Read later by getDepttreeByLoginName to open the user's own department.
        mySelfDeptId = UserCache.getInstance().getDeptId();
        initEvent();
        mClick();
    }

    /**
     * Default toolbar for the contacts tab: no back button, title "contacts", the group-call
     * button visible, and reset and cancel hidden. The reset text and colour are prepared here
     * even though it stays hidden.
     */
    @Override
    public void initTopbar() {
        super.initTopbar();
        toolBarBack.setVisibility(View.GONE);
        toolbar_reset.setVisibility(View.GONE);
        toolbar_reset.setText(R.string.disinvite);
        toolbar_reset.setTextColor(getResources().getColor(R.color.violet));
        toolBarTitle.setText(R.string.contacts);
        toolBarSave.setVisibility(View.VISIBLE);
        toolBarSave.setText(R.string.groupcall);
        toolBarSave2.setVisibility(View.GONE);
    }

    private void hideKeyboard(Context context, View view) {
        // The system service lookup can return null, so the call to hide the keyboard is guarded.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Wires the search box. Typing records the query; a send action or Enter fetches results;
     * clearing the text restores department browsing.
     */
    private void initEvent() {
        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text already triggers afterTextChanged, which runs
                // clearSearchContent, so cancel runs it a second time directly.
                mEditSearchInput.setText("");
                clearSearchContent();
            }
        });

        mEditSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent is null for IME actions, so the null check comes before reading its key
                // code.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty submit drops the search and returns false, leaving the editor's
                    // default handling in place.
                    if (TextUtils.isEmpty(textView.getText().toString())) {
                        clearSearchContent();
                        return false;
                    }
                    //搜索过程
                    mCurrentPage = 1;
                    presenter.getSearchContactsByPage(mCurrentPage, textView.getText().toString());
                    // 成員 是否是搜索过程
                    searchContent = textView.getText().toString();
                    isSearchData = true;
                    // The breadcrumb is hidden while results are from a search rather than a
                    // department.
                    recyclerViewSideslip.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        mEditSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The cancel label is visible only while the box has focus.
                if (mEditSearchInput.isFocused()) {
                    mTextCancel.setVisibility(View.VISIBLE);
                } else {
                    mTextCancel.setVisibility(View.GONE);
                }
                // Erasing the query returns to department mode and hides the clear icon.
                if (TextUtils.isEmpty(editable.toString())) {
                    clearSearchContent();
                    ivClearContent.setVisibility(View.GONE);
                    return;
                }
                // Typing sends no request; it only switches to search mode with page 1. A
                // load-more at this point would page the typed query starting from page 2.
                mCurrentPage = 1;
                //搜索过程 字符串
                searchContent = editable.toString();
                isSearchData = true;     //是否是搜索 字符串
                ivClearContent.setVisibility(View.VISIBLE);
            }
        });

        ivClearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the text watcher to reset the search when the text becomes empty.
                mEditSearchInput.setText("");
            }
        });
    }

    //清除 搜索记录
    private void clearSearchContent() {
        searchContent = "";
        tvSearchData.setText("");
        tvSearchData.setVisibility(View.GONE);
        hideKeyboard(activity, mEditSearchInput);
        swipeRefreshLayout.setEnabled(true);
        if (null != topSlideData && topSlideData.size() > 0) {
            //方便获取最后部门id 和部门名称
            topSlideAdapter.getTopData(topSlideData.size() - 1);
        }
        isSearchData = false;
        mTextCancel.setVisibility(View.GONE);
        recyclerViewSideslip.setVisibility(View.VISIBLE);
    }

    //到达底部时 自动加载
    private void loadMoreData(boolean isSearch) {
        mCurrentPage = mCurrentPage + 1;  //请求下一页的数据
        if (isSearch) {
            presenter.getSearchContactsByPage(mCurrentPage, searchContent);
        } else {
            // deptId is the department last opened (0, the company, until one is), sent as a string.
            presenter.getImContactsByPage(mCurrentPage, deptId + "");
        }
    }

    /**
     * Registers the click handlers for the toolbar, pull-to-refresh, the breadcrumb and contact
     * rows, then the host-specific call button.
     */
    public void mClick() {
        toolbar_reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Unchecks all rows before closing the invitation host.
                adapter.updateCheckbox(activity, false);
                activity.finish();
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
            }
        });

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                mContactsData.clear();
                adapter.clearSelectData();
                //刷新时删除自己所在部门点击
                mySelfDeptId = "";
                presenter.getImDepttrees();
                //清空选择的人
                adapter.updateSelectNums();
                adapter.notifyDataSetChanged();
                //清空 导航栏 记录
                topSlideData.clear();
                topSlideAdapter.clearData();

            }
        });

        //上面顶部导航
        topSlideAdapter.setOnTopItemClickListener(new ConstactsTopSlideAdapter.OnTopRecycleItemClickListener() {
            @Override
            public void onTopItemClick(final int position, final List<ContactsMode> itemDatas, final List<ContactsMode> allDeptData) {
                final List<ContactsMode> topDeptUserData = new ArrayList<>();
                topDeptUserData.addAll(itemDatas);
                //第一次点击部门获取成员列表数据
                Map<String, String> pamrms = new HashMap<>();
                String timeStamp = DateUtil.getTimeStamp();
                pamrms.put("loginName", UserCache.getInstance().getLoginName());
                pamrms.put("token", CommonUtils.getToken(timeStamp));
                pamrms.put("timeStamp", timeStamp);
                // Logs only the parameter names, not the token or login values.
                Log.e("God", "pamrms值" + pamrms.keySet());
                pamrms.put("page", "1");
                // Position 0 is the company root and is requested with deptId "0"; other positions
                // look up the id in allDeptData at the same index.
                if (position == 0) {
                    pamrms.put("deptId", "0");
                } else {

                    pamrms.put("deptId", allDeptData.get(position).getId() + "");
                }

                HttpConnectUtil.
                        request(NewContactsAdapter.class.getName(), pamrms, 52, new StringCallback() {
                            @Override
                            public void onBefore(Request request, int id) {
                                super.onBefore(request, id);
                                // The loading dialog spans the request; onAfter closes it whatever
                                // the outcome.
                                showLoadingDialog();
                            }

                            @Override
                            public void onAfter(int id) {
                                super.onAfter(id);
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissLoadingDialog();
                                // Failures show the same error as the offline checks elsewhere in
                                // this class.
                                showError(401, null, null);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                CommonResponse<List<ContactsMode>> userResponse = new GsonResponseParser<List<ContactsMode>>() {
                                }.parse(response);
                                // Only status 100 updates the list; any other status leaves it as
                                // it was.
                                switch (userResponse.getStatus()) {
                                    case 100:
                                        if (userResponse.getData() != null) {
                                            // The scroll listener reads these totals to decide
                                            // whether another page exists.
                                            OrganizationalSrructureUtil.getInstance().setPageCount(userResponse.getPageCount());
                                            OrganizationalSrructureUtil.getInstance().setRowsCount(userResponse.getRowsCount());
                                            OrganizationalSrructureUtil.getInstance().setNowPage(userResponse.getNowPage());
                                            List<ContactsMode> data = userResponse.getData();
                                            // Marks the logged-in user's own row, stopping at the
                                            // first match.
                                            for (int i = 0; i < data.size(); i++) {
                                                if (UserCache.getInstance().getUserId().equals(data.get(i).getUserId())) {
                                                    data.get(i).setMyself(true);
                                                    break;
                                                }
                                            }
                                            topDeptUserData.addAll(data);
                                            adapter.setData(topDeptUserData);
                                            //搜索数据为空 显示无数据提示
                                            if (topDeptUserData != null && topDeptUserData.size() == 0) {
                                                adapter.isShowNoUserView(true, false);
                                            } else {
                                                adapter.isShowNoUserView(false, false);
                                            }
                                            // Pull-to-refresh is enabled only when the root entry
                                            // (position 0) was chosen.
                                            isSwipeRefreshLayout(position);
                                        }

                                        break;
                                }

                            }
                        });
            }
        });
        //每个联系人条目 点击事件
        adapter.setOnItemClickListener(new NewContactsAdapter.OnRecycleItemClickListener() {

            @Override
            public void onItemClick(int position, final ContactsMode data) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    showError(401, null, null);
                    return;
                }

                //防止多次点击操作
                if (!CommonUtils.isFastClick()) {
                    return;
                }

                // In the in-meeting invite host without concurrency, the room counts as full when
                // its party capacity minus the current in-meeting user count equals exactly zero.
                // For example, a capacity of 10 with 10 users gives 0, so a toast is shown and
                // nothing else happens.
                if (activity.getClass().equals(MyInvitationActivity.class)) {

                    int numUsers = ZoomSDK.getInstance().getInMeetingService().getInMeetingUserCount();

                    if (UserCache.getInstance().getIsConcurrency() != 1) {
                        if (UserCache.getInstance().isShareUser()) {
                            if ((NetEaseIMUtils.getInstance().getShareConfCurrentNumParties() - numUsers) == 0) {
                                ToastUtil.show(getResources().getString(R.string.meeting_room_full));
                                return;
                            }
                        } else {
                            if ((NetEaseIMUtils.getInstance().getExclusiveAccountConfNumParties() - numUsers) == 0) {
                                ToastUtil.show(getResources().getString(R.string.meeting_room_full));
                                return;
                            }
                        }
                    }

                }

                new ActionSheetDialog(activity).builder()
                        .setTitle(data.getNickName())
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem(new String[]{activity.getResources().getString(R.string.video_conference)}, ActionSheetDialog.SheetItemColor.Red
                                , new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The network is checked again because the sheet can stay
                                        // open while connectivity changes.
                                        if (!NetworkUtil.isNetworkAvailable()) {
                                            showError(401, null, null);
                                            return;
                                        }
                                        if (!UserCache.getInstance().isShareUser()) {
                                            NetEaseIMUtils.getInstance().getExcluSiveAccountMeetingPwd();
                                        }
                                        // The selection becomes this single contact, both here and
                                        // in NetEaseIMUtils, which discards any group-call picks.
                                        selectUserData.clear();
                                        NetEaseIMUtils.getInstance().clearSelectContactsListData();
                                        selectUserData.add(data);
                                        NetEaseIMUtils.getInstance().setSelectCalledListData(selectUserData);

                                        // Under concurrency, home queries remaining parties with
                                        // type 3, and updateConCurrenceMaxParties then starts a
                                        // two-party meeting. The invite host requests meeting info
                                        // with type 4 on a background thread, and getMeetingMsg
                                        // forwards it to the same capacity query.
                                        if (UserCache.getInstance().getIsConcurrency() == 1) {
                                            if (activity.getClass().equals(HomeActivity.class)) {
                                                callingType = "CS"; //区分是发起  CS类型
                                                presenter.getReMainNumPartis(
                                                        getActivity(),
                                                        DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr()),
                                                        60 + "",
                                                        "0",
                                                        "",
                                                        3);

                                            } else if (activity.getClass().equals(MyInvitationActivity.class)) {
                                                //邀请会中并发单机和会中群呼
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        presenter.getMeetingMsg(4);
                                                        // Assigned after the request is issued on the same
                                                        // thread; updateConCurrenceMaxParties type 4 reads
                                                        // it.
                                                        singlecallDurationMeetingData = data;
                                                    }
                                                }).start();
                                            }
                                        } else {
                                            if (UserCache.getInstance().isShareUser()) {
                                                // 共享账户
                                                if (activity.getClass().equals(HomeActivity.class)) {
                                                    Intent intent = new Intent(activity, FastStartMeetingActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("callinglist", (ArrayList) NetEaseIMUtils.getInstance().getSelectCalledListData());
                                                    bundle.putBoolean("contactsmeeting", true);
                                                    bundle.putString("callingtype", "CS");
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                } else if (activity.getClass().equals(MyInvitationActivity.class)) {
                                                    NetEaseIMUtils.getInstance().addMeetingHostChangeListener();

                                                    LogutilGeorge.logi("IMMessage", "FramentContacts  addMeetingHostChangeListener1");
                                                    //判断是否存在正在通话的列表
                                                    isExistData(selectUserData.get(0));

                                                    if (TextUtils.isEmpty(NetEaseIMUtils.getInstance().getShareUserMeetingPwd())) {
                                                        // The invite text is CommonUtils.isIMSID(accid) +
                                                        // "~CS~" + the current meeting number. When a
                                                        // shared-account password exists it is appended
                                                        // after another "~".
                                                        NetEaseIMUtils.getInstance().sendMessage(data.getImAccid(), CommonUtils.isIMSID(data.getImAccid()) + "~CS~" + (BizVideoService.getInstance(getContext()).getMeetingNumber()));
                                                    } else {
                                                        NetEaseIMUtils.getInstance().sendMessage(data.getImAccid(), CommonUtils.isIMSID(data.getImAccid()) + "~CS~" + (BizVideoService.getInstance(getContext()).getMeetingNumber() + "~" + (NetEaseIMUtils.getInstance().getShareUserMeetingPwd())));
                                                    }

                                                    NetEaseIMUtils.getInstance().showCallingStatusDialog(activity);
                                                    SaveEventLogUtils.getInstance().saveEventLogs("CALL_IN_MEETING", "单呼：" + selectUserData.get(0).getNickName());
                                                    // The invite host closes right after sending; the
                                                    // status dialog was opened on that host first.
                                                    activity.finish();
                                                }
                                            } else {
                                                // Non-shared accounts turn off the concurrency image
                                                // before calling. Home then checks meeting end time
                                                // for the user's PMI with callingType set to "CS".
                                                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), false);
                                                //组织结构 联系人 发起单呼
                                                if (activity.getClass().equals(HomeActivity.class)) {
                                                    callingType = "CS"; //区分是发起  CS类型
                                                    presenter.requestServiceGetMeetingTerminalTime(UserCache.getInstance().getPmiId(), "true");
                                                } else if (activity.getClass().equals(MyInvitationActivity.class)) {
                                                    NetEaseIMUtils.getInstance().addMeetingHostChangeListener();
                                                    LogutilGeorge.logi("IMMessage", "FramentContacts  addMeetingHostChangeListener2");
                                                    //判断是否存在正在通话的列表
                                                    isExistData(selectUserData.get(0));
                                                    // Same invite format as the shared-account branch,
                                                    // but with the exclusive-account password.
                                                    if (TextUtils.isEmpty(NetEaseIMUtils.getInstance().getExclusiveAccountMeetingPwd())) {
                                                        NetEaseIMUtils.getInstance().sendMessage(data.getImAccid(), CommonUtils.isIMSID(data.getImAccid()) + "~CS~" + (BizVideoService.getInstance(activity).getMeetingNumber()));
                                                    } else {
                                                        NetEaseIMUtils.getInstance().sendMessage(data.getImAccid(), CommonUtils.isIMSID(data.getImAccid()) + "~CS~" + (BizVideoService.getInstance(activity).getMeetingNumber() + "~" + (NetEaseIMUtils.getInstance().getExclusiveAccountMeetingPwd())));
                                                    }
                                                    NetEaseIMUtils.getInstance().showCallingStatusDialog(activity);
                                                    SaveEventLogUtils.getInstance().saveEventLogs("CALL_IN_MEETING", "单呼：" + selectUserData.get(0).getNickName());
                                                    activity.finish();
                                                }
                                            }

                                        }

                                    }
                                }).show();
            }
        });

        //群呼按钮
        toolBarSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBarSave.setVisibility(View.GONE);
                //取消群呼
                toolBarSave2.setText(getResources().getString(R.string.groupcall_cancel));
                toolBarSave2.setVisibility(View.VISIBLE);
                //显示勾选框和底部view
                adapter.updateCheckbox(activity, true);
                showBottomAnimationView();
            }
        });
        // 取消群呼
        toolBarSave2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBarSave2.setVisibility(View.GONE);
                toolBarSave.setText(getResources().getString(R.string.groupcall));

                toolBarSave.setVisibility(View.VISIBLE);
                adapter.updateCheckbox(activity, false);
                //隐藏底部view
                hideBottomAnimationView();
                tvSelectAll.setVisibility(View.GONE);

            }
        });
        // On home, registering as RefreshContactsUIListener lets NetEaseIMUtils reset the
        // selection UI through refreshContactsUI. The bottom call button is coloured gray and
        // wired for group calls.
        if (activity.getClass().equals(HomeActivity.class)) { //主页点击群呼按钮
            NetEaseIMUtils.getInstance().addRefreshContactsUIListener(this);
            if (!UserCache.getInstance().isShareUser()) {
                NetEaseIMUtils.getInstance().getExcluSiveAccountMeetingPwd();
            }
            ((HomeActivity) activity).tvContactsCalling.setTextColor(getResources().getColor(R.color.gray1));
            ((HomeActivity) activity).tvContactsCalling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showError(401, null, null);
                        return;
                    }
                    // Nothing happens while no callee is selected.
                    if (NetEaseIMUtils.getInstance().getSelectCalledListData().size() == 0) {
                        return;
                    }

                    // 未进入会议
                    if (UserCache.getInstance().getIsConcurrency() == 1) {
                        presenter.getReMainNumPartis(
                                getActivity(),
                                DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr()),
                                60 + "",
                                "0",
                                "",
                                1);
                    } else {

                        // Shared accounts hand the selection to FastStartMeetingActivity with
                        // "callingtype" set to "CM".
                        if (UserCache.getInstance().isShareUser()) {
                            // 共享账户
                            if (UserCache.getInstance().isShareUser()) {
                                Intent intent = new Intent(activity, FastStartMeetingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("callinglist", (ArrayList) NetEaseIMUtils.getInstance().getSelectCalledListData());
                                bundle.putBoolean("contactsmeeting", true);
                                bundle.putString("callingtype", "CM");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            // Exclusive accounts leave selection mode, clear the adapter's checks,
                            // and request the PMI meeting's end time with callingType set to "CM".
                            BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), false);
                            //非同一邮箱用户
                            //会中群呼增加单呼 已呼叫取消群呼 为 群呼一样
                            hideBottomAnimationView();
                            toolBarSave.setText(getResources().getString(R.string.groupcall));
                            toolBarSave.setVisibility(View.VISIBLE);
                            toolBarSave2.setVisibility(View.GONE);
                            adapter.updateCheckbox(activity, false);
                            adapter.clearSelectData();
                            callingType = "CM";
                            presenter.requestServiceGetMeetingTerminalTime(UserCache.getInstance().getPmiId(), "true");
                        }
                    }
                }
            });
        } else if (activity.getClass().equals(MyInvitationActivity.class)) {
            ((MyInvitationActivity) activity).tvContactsCalling.setTextColor(getResources().getColor(R.color.gray1));
            ((MyInvitationActivity) activity).tvContactsCalling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 start=" + System.currentTimeMillis());
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showError(401, null, null);
                        return;
                    }
                    if (NetEaseIMUtils.getInstance().getSelectCalledListData().size() == 0) {
                        return;
                    }
                    if (UserCache.getInstance().getIsConcurrency() == 1) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                presenter.getMeetingMsg(2);
                            }
                        }).start();
                    } else {
                        meetingIncreaseaCalling();

                    }

                }
            });
        } else if (activity.getClass().equals(ContactsInvitationActivity.class)) { //邀请成员点击群呼按钮
            ((ContactsInvitationActivity) activity).tvContactsCalling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins user ids with commas and drops the trailing one; ids 7 and 9, for
                    // example, give "7,9,", sent as "7,9". An empty selection sends "".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < NetEaseIMUtils.getInstance().getSelectCalledListData().size(); i++) {
                        builder.append(NetEaseIMUtils.getInstance().getSelectCalledListData().get(i).getUserId())
                                .append(",");
                    }
                    presenter.getAddInviters(getArguments().getString("virConfId"),
                            TextUtils.isEmpty(builder) ? "" : builder.deleteCharAt(builder.length() - 1).toString());
                    activity.finish();
                }
            });
            // A single dialog instance is reused. It is shown only when something is selected and
            // it is not already added, visible or being removed, and it reports edits back through
            // refreshAdapterData.
            final ContactsInvitationDialogFragment contactsInvitationDialogFragment = new ContactsInvitationDialogFragment();
            ((ContactsInvitationActivity) activity).tvContactsSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((List<ContactsMode>) (NetEaseIMUtils.getInstance().getSelectCalledListData())).size() > 0) {
                        if (!contactsInvitationDialogFragment.isAdded() && !contactsInvitationDialogFragment.isVisible() && !contactsInvitationDialogFragment.isRemoving()) {
                            contactsInvitationDialogFragment.setCancelable(false);
                            contactsInvitationDialogFragment.addRefreshAdapter(FragmentContacts.this);
                            contactsInvitationDialogFragment.show(getFragmentManager(), "2");
                        }
                    } else {
                        return;
                    }

                }
            });
        }
    }
    // 会中增呼

    void meetingIncreaseaCalling() {
        NetEaseIMUtils.getInstance().showCallingStatusDialog(activity);
        NetEaseIMUtils.getInstance().addMeetingHostChangeListener();

        LogutilGeorge.logi("IMMessage", "FramentContacts  addMeetingHostChangeListener3");

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ContactsMode> selectCalledListData = NetEaseIMUtils.getInstance().getSelectCalledListData();
                List<ContactsMode> duringMeetingListData = NetEaseIMUtils.getInstance().getDuringMeetingListData();
                //取出要增加呼的人，判断是否已经保存列表里
                duringMeetingListData.removeAll(selectCalledListData);
                for (int i = 0; i < selectCalledListData.size(); i++) {
                    selectCalledListData.get(i).setTimeStamp(DateUtil.getLongTimeStamp());
                }
                duringMeetingListData.addAll(selectCalledListData);

                Gson gson = new Gson();
                List<EventLogModel> list = new ArrayList<>();
                // Each callee gets a "~CM~" invite, built like the single-call text, and one log
                // entry. callCount is the whole selection size, so three callees give three
                // entries that each carry 3. The entries are saved together as one JSON event.
                for (int i = 0; i < selectCalledListData.size(); i++) {
                    //带参发给邀请协议中的人
                    LogutilGeorge.logi("IMMessage", "合并后的会中集合并集：" + selectCalledListData.get(i).getImAccid());
                    if (TextUtils.isEmpty(NetEaseIMUtils.getInstance().getExclusiveAccountMeetingPwd())) {
                        NetEaseIMUtils.getInstance().sendMessage(selectCalledListData.get(i).getImAccid(), CommonUtils.isIMSID(selectCalledListData.get(i).getImAccid()) + "~CM~" + (BizVideoService.getInstance(activity).getMeetingNumber()));
                    } else {
                        NetEaseIMUtils.getInstance().sendMessage(selectCalledListData.get(i).getImAccid(), CommonUtils.isIMSID(selectCalledListData.get(i).getImAccid()) + "~CM~" + (BizVideoService.getInstance(activity).getMeetingNumber() + "~" + (NetEaseIMUtils.getInstance().getExclusiveAccountMeetingPwd())));
                    }
                    selectCalledListData.get(i).setTimeStamp(DateUtil.getLongTimeStamp());

                    EventLogModel model = new EventLogModel();
                    model.setCallType("群呼");
                    model.setCallCount(selectCalledListData.size());
                    model.setNickName(selectCalledListData.get(i).getNickName());
                    list.add(model);
                }
                SaveEventLogUtils.getInstance().saveEventLogs("CALL_IN_MEETING", gson.toJson(list));
            }
        }).start();

        hideBottomAndClearSelectUser();
        activity.finish();
        LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 扩容成功销毁界面 end=" + System.currentTimeMillis());
    }

    /**
     * Checks the concurrency room before starting a group meeting, with one place kept for the
     * caller. A maximum of 1 or less shows a limit of 0. With a maximum of 5, five callees exceed
     * the 4 free places and a toast shows 4; four callees pass, and the meeting is requested for
     * "5" parties with a fixed 60 and the nickname plus default_name as topic.
     */
    void beforeMeetingGroupCalling() {

        if (NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties() - 1 < 1) {
            ToastUtil.show(String.format(getResources().getString(R.string.concurrency_curernttime_maxparties), 0));

            return;
        }

        if (NetEaseIMUtils.getInstance().getSelectCalledListData().size() > (NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties() - 1)) {
            // The (int) cast applies to the maximum before 1 is subtracted.
            ToastUtil.show(String.format(getResources().getString(R.string.concurrency_curernttime_maxparties), (int) NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties() - 1));
            return;
        }

        hideBottomAnimationView();
        toolBarSave.setText(getResources().getString(R.string.groupcall));
        toolBarSave.setVisibility(View.VISIBLE);
        toolBarSave2.setVisibility(View.GONE);
        adapter.updateCheckbox(activity, false);
        adapter.clearSelectData();
        callingType = "CM";
        presenter.startConcurrencyMeeting(UserCache.getInstance().getNickName() + getResources().getString(R.string.default_name), "",
                (long) 60,
                (NetEaseIMUtils.getInstance().getSelectCalledListData().size() + 1) + ""
        );
    }

    /**
     * Only the meeting host sees the calling-status dialog.
     */
    private void hostChangeUpdateMeetingStatusUI() {
        // 自己是主持人时显示呼叫状态
        if (BizVideoService.getInstance(activity)
                .isMeetingHost()) {
            NetEaseIMUtils.getInstance().showCallingStatusDialog(activity);
        }
    }

    /**
     * Matches on IM account id. Every matching entry has its message type and calling status reset
     * to "" and gets a new timestamp, and the loop does not stop at the first match.
     */
    private void isExistData(ContactsMode data) {
        //判断是否存在正在通话的列表
        boolean isShow = true;
        for (ContactsMode meetingMode : NetEaseIMUtils.getInstance().getDuringMeetingListData()) {
            if (data.getImAccid().equals(meetingMode.getImAccid())) {
                isShow = false;
                meetingMode.setMessgeType("");
                meetingMode.setCallingStatus("");
                meetingMode.setTimeStamp(DateUtil.getLongTimeStamp());
            }
        }
        // A callee not found in the list is timestamped and added to it.
        if (isShow) {
            data.setTimeStamp(DateUtil.getLongTimeStamp());
            NetEaseIMUtils.getInstance().getDuringMeetingListData().add(data);
        }

    }

    /**
     * Hides the bottom bar only for HomeActivity and MyInvitationActivity. The view is set to GONE
     * before the slide-out animation starts, and the select-all label is hidden when bound.
     */
    private void hideBottomAnimationView() {
        if (activity.getClass().equals(HomeActivity.class)) {  //主页
            ((HomeActivity) activity).llbottom.setVisibility(View.GONE);
            ((HomeActivity) activity).llbottom.startAnimation(TranslateAnimationBottom.animationShowOrHiddle(false));
            //隐藏全选 控件
            if (tvSelectAll != null) {
                tvSelectAll.setVisibility(View.GONE);
            }
        } else if (activity.getClass().equals(MyInvitationActivity.class)) { // 主动邀请Activity
            ((MyInvitationActivity) activity).llbottom.setVisibility(View.GONE);
            ((MyInvitationActivity) activity).llbottom.startAnimation(TranslateAnimationBottom.animationShowOrHiddle(false));
            //隐藏全选 控件
            if (tvSelectAll != null) {
                tvSelectAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Slides in the bottom bar of whichever of the three hosts holds the fragment.
     */
    private void showBottomAnimationView() {
        if (activity.getClass().equals(HomeActivity.class)) {  //主页激活群呼
            ((HomeActivity) activity).llbottom.setVisibility(View.VISIBLE);
            ((HomeActivity) activity).llbottom.startAnimation(TranslateAnimationBottom.animationShowOrHiddle(true));
        } else if (activity.getClass().equals(MyInvitationActivity.class)) { // 主动邀请适配器 点击群呼的时候
            ((MyInvitationActivity) activity).llbottom.setVisibility(View.VISIBLE);
            ((MyInvitationActivity) activity).llbottom.startAnimation(TranslateAnimationBottom.animationShowOrHiddle(true));
        } else if (activity.getClass().equals(ContactsInvitationActivity.class)) {// 成员邀请
            ((ContactsInvitationActivity) activity).llbottom.setVisibility(View.VISIBLE);
            ((ContactsInvitationActivity) activity).llbottom.startAnimation(TranslateAnimationBottom.animationShowOrHiddle(true));
        }
    }

    /**
     * Pre-checks attendees already in the meeting so they show as selected.
     */
    @Override
    public void getAttendeeListData(List<ContactsMode> datas) {
        //修改本地已选择的数据并刷新底部PartView
        adapter.setSelectedItem(datas);
    }

    @Override
    public void getImContants(List<ContactsMode> datas) {

    }

    /**
     * Only a non-null result with code 100 rebuilds the tree. Its first element is the company
     * root, which goes into the breadcrumb and at the head of allDept, followed by every
     * descendant. The list then opens the user's own department when one is set and not "0",
     * otherwise the root's child departments and page 1 of the root's members.
     */
    @Override
    public void getDepttreeByLoginName(List<ContactsMode> datas, int code) {
        //初始化数据
        if (datas != null && code == 100) {
            companyName = datas.get(0).getDeptName();
            topSlideData.add(datas.get(0));
            topSlideAdapter.setData(topSlideData);
            allDept.clear();
            allDept.add(datas.get(0));
            recursiveOSData(datas.get(0).getChildren());
            recyclerViewSideslip.setVisibility(View.VISIBLE);
            rlFramework.setVisibility(View.VISIBLE);
        }
        // 有自己所在的部门时走这里
        if (!TextUtils.isEmpty(mySelfDeptId) && !mySelfDeptId.equals("0")) {
            //设置后服务器id 是子节点 获取根节点ID
            getNewTopDeptData(mySelfDeptId);
            if (null != newTopDeptName && newTopDeptName.size() > 0) {
                mContactsData.addAll(newTopDeptName.get(0).getChildren());
                //倒序
                Collections.reverse(newTopDeptName);
                //把要显示的部门列表放到请求联系人列表顶部显示
                topSlideAdapter.setData(newTopDeptName);
                topSlideData = newTopDeptName;
            }
            // Integer.parseInt throws if the stored department id is not a decimal integer.
            deptId = Integer.parseInt(mySelfDeptId);
            presenter.getImContactsByPage(mCurrentPage, mySelfDeptId);
        } else {
            if (datas != null) {
                mContactsData.addAll(datas.get(0).getChildren());
                presenter.getImContactsByPage(mCurrentPage, datas.get(0).getId() + "");
            }
        }
    }

    // 获取 服务器响应后 根节点id
    private void getNewTopDeptData(String newId) {
        for (int i = 0; i < allDept.size(); i++) {
            if (newId.equals(allDept.get(i).getId() + "")) {
                newTopDeptName.add(allDept.get(i));
                getNewTopDeptData(newTopDeptName.get(newTopDeptName.size() - 1).getPerent() + "");
                return;
            }
        }
    }

    //公司树 递归
    private void recursiveOSData(List<ContactsMode> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            allDept.add(dataList.get(i));
            if (dataList.get(i).getChildren().size() > 0) {
                recursiveOSData(dataList.get(i).getChildren());
            }
        }
        //设置所有公司部门 树结构数据
        OrganizationalSrructureUtil.getInstance().setAllDepeData(allDept);
    }

    // 联系人
    @Override
    public void getImContantsBypage(List<ContactsMode> datas, int pageCount, int rowsCount, int nowPage) {
        no_contacts.setVisibility(View.GONE);
        setPageMode(pageCount, rowsCount, nowPage);
        for (int i = 0; i < datas.size(); i++) {
            if (UserCache.getInstance().getUserId().equals(datas.get(i).getUserId())) {
                datas.get(i).setMyself(true);
                break;
            }
        }
        //设置部门名称
        for (int i = 0; i < allDept.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                if (datas.get(j).getDeptId() != null && datas.get(j).getDeptId().equals(allDept.get(i).getId() + "")) {
                    datas.get(j).setDeptName(allDept.get(i).getDeptName());
                }
            }
        }
        if (nowPage > 0 && nowPage == 1) {
            mContactsData.addAll(datas);
            for (int i = 0; i < NetEaseIMUtils.getInstance().getSelectCalledListData().size(); i++) {
                for (int j = 0; j < mContactsData.size(); j++) {
                    if (NetEaseIMUtils.getInstance().getSelectCalledListData().get(i).getUserId().equals(mContactsData.get(j).getUserId())) {
                        mContactsData.get(j).setCheckboxSelectStatus(true);
                    }
                }
            }
            adapter.setData(mContactsData);
        } else if (nowPage > 0 && nowPage != 1) {
            adapter.addData(datas);
        }
        dismissLoadingDialog();
        refreshIsOpen(false);
        // Pull-to-refresh stays available only while the breadcrumb holds just the root.
        if (topSlideAdapter.getItemCount() == 1) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Starts or stops the refresh spinner.
     */
    private void refreshIsOpen(boolean bool) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing();
        }
        swipeRefreshLayout.setRefreshing(bool);

    }

    //获取  成员 数量
    public void setPageMode(int pageCount, int rowsCount, int nowPage) {
        this.pageCount = pageCount;
        this.rowsCount = rowsCount;
        this.nowPage = nowPage;
    }

    /**
     * Results are dropped when searchContent is empty, which is the case once the search has been
     * cleared. Otherwise the query heading is shown, pull-to-refresh is disabled, self is marked,
     * and department names are filled from OrganizationalSrructureUtil's list. mCurrentPage
     * decides between replacing and appending.
     */
    @Override
    public void getSearchContactsByPage(List<ContactsMode> datas) {
        if (TextUtils.isEmpty(searchContent)) {

        } else {
            tvSearchData.setVisibility(View.VISIBLE);
            tvSearchData.setText("\"" + searchContent + "\"" + getResources().getString(R.string.search_result));
            swipeRefreshLayout.setEnabled(false);

            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    if (UserCache.getInstance().getUserId().equals(datas.get(i).getUserId())) {
                        datas.get(i).setMyself(true);
                        break;
                    }
                }
                adapter.isShowDeptNameFlag(searchContent.toString(), true);
                for (int i = 0; i < datas.size(); i++) {
                    for (int j = 0; j < OrganizationalSrructureUtil.getInstance().getAllDepeData().size(); j++) {
                        if (!TextUtils.isEmpty(datas.get(i).getDeptId()) && datas.get(i).getDeptId().equals(OrganizationalSrructureUtil.getInstance().getAllDepeData().get(j).getId() + "")) {
                            datas.get(i).setDeptName(OrganizationalSrructureUtil.getInstance().getAllDepeData().get(j).getDeptName());
                        }
                    }
                }
                if (mCurrentPage > 0 && mCurrentPage == 1) {
                    adapter.setData(datas);
                } else if (mCurrentPage > 0 && mCurrentPage != 1) {
                    adapter.addData(datas);
                    LogutilGeorge.logi("OrganizationalStructure", "onScrollStateChanged -adapter.getItemCount()=" + adapter.getItemCount() + "-rowsCount总记录数="
                            + OrganizationalSrructureUtil.getInstance().getRowsCount() + " pageCount总页数=" + OrganizationalSrructureUtil.getInstance().getPageCount() + " nowPage当前页码="
                            + OrganizationalSrructureUtil.getInstance().getNowPage() + "本地维护的页码mCurrentPage=" +
                            mCurrentPage + "-部门deptId=" + deptId + "-部门名称=" + deptName);
                }
                //搜索数据为空 显示无数据提示
                if (datas != null && datas.size() == 0) {
                    adapter.isShowNoUserView(true, true);
                } else {
                    adapter.isShowNoUserView(false, true);
                }
            } else if (mCurrentPage == 1) {
                adapter.setData(datas);
                //搜索数据为空 显示无数据提示
                adapter.isShowNoUserView(true, true);
            }

        }
    }

    @Override
    public void ordinaryPush(String responseData) {

    }

    /**
     * Starts the user's PMI meeting: with the watermark call while ZoomSDK is logged in, otherwise
     * with startMeetingNew using the cached T_userId and T_token.
     */
    @Override
    public void checkEndTimeSuccess() {
        //普通账户正常流程
        if (ZoomSDK.getInstance().isLoggedIn()){
            //水印
            PririDexSDKUtils.getInstance(activity).startMeetingWaterMark(getActivity()
                    , UserCache.getInstance().getNickName()
                    , UserCache.getInstance().getPmiId()
                    , "");
        }else {
            PririDexSDKUtils.getInstance(activity).startMeetingNew(
                    getActivity(),
                    UserCache.getInstance().getT_userId(),
                    UserCache.getInstance().getNickName(),
                    UserCache.getInstance().getT_token(),
                    UserCache.getInstance().getPmiId(),
                    UserCache.getInstance().getT_token()

            );
        }

    }

    /**
     * 分时长获取会议室最大入会方数
     *
     * @param numParties
     * @param type       : 0:获取进入会议前各个会议室最大方数，1,2,3,4:群呼，会中群呼，单呼，会中单呼。
     */
    @Override
    public void updateConCurrenceMaxParties(long numParties, int type) {

        // Type 0 only stores the maximum, on whichever thread delivered it.
        if (type == 0) {
            //获取会议室最大方数
            NetEaseIMUtils.getInstance().setConCurrencyIdMaxParties(numParties);
        } else if (type == 1) {
            // Type 1 stores the maximum and runs the group-call capacity check on the UI thread
            // because it touches views.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NetEaseIMUtils.getInstance().setConCurrencyIdMaxParties(numParties);
                    beforeMeetingGroupCalling();
                }
            });
        } else if (type == 2) {


            // Type 2 stores a different field, ConCurrencyMaxParties, which
            // durationMeetingGroupCalling reads; it runs on the delivering thread, not posted to
            // the UI thread.
            NetEaseIMUtils.getInstance().setConCurrencyMaxParties(numParties);

            // 获取用户入会位置，及失败人数
            durationMeetingGroupCalling();

        } else if (type == 3) {
            // Type 3 is a single call from home. A maximum of 1 or less leaves no place for the
            // callee, so a toast shows 0 on the UI thread; otherwise a meeting for "2" parties,
            // caller and callee, is started.
            NetEaseIMUtils.getInstance().setConCurrencyIdMaxParties(numParties);
            if (NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties() <= 1) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(String.format(getResources().getString(R.string.concurrency_curernttime_maxparties), 0));

                    }
                });

                return;
            }
            presenter.startConcurrencyMeeting(UserCache.getInstance().getNickName() + getResources().getString(R.string.default_name), "",
                    (long) 60,
                    2 + ""
            );

        } else if (type == 4) {
            // Type 4 is an in-meeting single call. With a positive maximum the room is expanded by
            // 1; then, without waiting for that reply, the callee is added to the during-meeting
            // list, invited without a password, logged, and the host closes.
            NetEaseIMUtils.getInstance().setConCurrencyMaxParties(numParties);
            if (NetEaseIMUtils.getInstance().getConCurrencyMaxParties() > 0) {
                presenter.shareOpeningconfModify(getActivity(), "0", 1 + "");
            } else {
                if (NetEaseIMUtils.getInstance().getConCurrencyMaxParties() <= 0) {
                    ToastUtil.show(String.format(getResources().getString(R.string.concurrency_curernttime_maxparties), 0));
                    return;
                }
            }
            NetEaseIMUtils.getInstance().addMeetingHostChangeListener();
            //判断是否存在正在通话的列表
            isExistData(selectUserData.get(0));

            NetEaseIMUtils.getInstance().sendMessage(singlecallDurationMeetingData.getImAccid(), CommonUtils.isIMSID(singlecallDurationMeetingData.getImAccid()) + "~CS~" + (BizVideoService.getInstance(getContext()).getMeetingNumber()));
            hostChangeUpdateMeetingStatusUI();

            SaveEventLogUtils.getInstance().saveEventLogs("CALL_IN_MEETING", "单呼：" + selectUserData.get(0).getNickName());
            getActivity().finish();
        }
    }

    /**
     * 会中群呼增呼 循环获取参会成员失败人数
     */
    void durationMeetingGroupCalling() {
        LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 循环获取参会失败人数 start=" + System.currentTimeMillis());
        String statu = getResources().getString(R.string.call_successed);
        int failCount = 0;
        for (int i = 0; i < NetEaseIMUtils.getInstance().getDuringMeetingListData().size(); i++) {
            LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 循环=" + System.currentTimeMillis());
            if (!statu.equals(NetEaseIMUtils.getInstance().getDuringMeetingListData().get(i).getCallingStatus())) {
                failCount++;
            }
        }
        LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 循环获取参会失败人数 end=" + System.currentTimeMillis());
        //入会总方数：zoom入会方数+本次选择群呼人数+未入会人数-可扩容人数中减去分时长后可用最大方数
        int needIncreaseaCallingPeoples = NetEaseIMUtils.getInstance().getSelectCalledListData().size() +
                ZoomSDK.getInstance().getInMeetingService().getInMeetingUserCount()
                + failCount
                - (int) NetEaseIMUtils.getInstance().getConCurrentyConfAppointmentParties();


        if (needIncreaseaCallingPeoples > 0) {

            if (needIncreaseaCallingPeoples > (NetEaseIMUtils.getInstance().getConCurrencyMaxParties()
                    - NetEaseIMUtils.getInstance().getConCurrentyConfAppointmentParties())) {
                //  入会人员已超扩容上限
                ToastUtil.show(String.format(getResources().getString(R.string.concurrency_curernttime_maxparties), (NetEaseIMUtils.getInstance().getConCurrencyMaxParties()
                        - NetEaseIMUtils.getInstance().getConCurrentyConfAppointmentParties())));
                return;
            }
            LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 循环获取参会失败人数 end后开始调用第三个接口=" + System.currentTimeMillis());
            //立即扩容接口
            presenter.shareOpeningconfModify(getActivity(),
                    "0", needIncreaseaCallingPeoples + "");


        } else {
            //不用扩容 立即加呼接口
            BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), false);
            meetingIncreaseaCalling();

        }
    }

    /**
     * Set by startConcurrencyMeeting and read by confInfoBymeetingNumber, so that order of
     * callbacks is needed.
     */
    private Meeting mMeeting;

    //实时会议
    @Override
    public void startConcurrencyMeeting(Meeting mMeeting) {
        this.mMeeting = mMeeting;


        presenter.getConfInfoBymeetingNumber(mMeeting.getMeetingNumber(), "");

    }

    /**
     * Maps error codes to messages: "101" and "202" get fixed strings, and any other code shows
     * the server's description as given.
     */
    @Override
    public void appointmentToFailureToast(String errCode, String desc) {

        // 已达会议最大方数的预约操作
        if (!TextUtils.isEmpty(errCode) && errCode.equals("101")) {
            ToastUtil.show(getResources().getString(R.string.concurrency_curernttime_maxparties_try_again));
        } else if (!TextUtils.isEmpty(errCode) && errCode.equals("202")) {
            ToastUtil.show(getResources().getString(R.string.dialog_content));
        } else {
            ToastUtil.show(desc);
        }
    }

    /**
     * Only message id 101 produces a toast; any other id is ignored.
     */
    @Override
    public void showTips(int messageId) {

        // 101: 会议方数已满
        if (messageId == 101) {
            ToastUtil.show(getResources().getString(R.string.concurrency_curernttime_maxparties_try_again));
        }
    }

    @Override
    public void refreshContactsUI() {
        hideBottomAndClearSelectUser();
    }

    /**
     * Leaves selection mode: the checkboxes go, the group-call button comes back, and the bottom
     * bar hides. The toolbar buttons are checked for null before use.
     */
    private void hideBottomAndClearSelectUser() {
        //选择群呼关闭回调
        adapter.updateCheckbox(activity, false);
        //设置初始状态 并刷新主页面勾选框

        if (null != toolBarSave && null != toolBarSave2) {
            toolBarSave.setVisibility(View.VISIBLE);
            toolBarSave2.setVisibility(View.GONE);
        }
        hideBottomAnimationView();

    }

    /**
     * Forwards the meeting's start time, duration, lead time and number to the capacity query,
     * keeping the caller's type code.
     */
    @Override
    public void getMeetingMsg(Meeting data, int meetingType) {

        presenter.getReMainNumPartis(
                getActivity(),
                data.getStartTime(),
                data.getDuration() + "",
                data.getBeforeTime() + "",
                data.getMeetingNumber(),
                meetingType // 1是群呼 2是会中加呼群呼 3是单呼发起会议 4是会中单呼
        );
    }

    /**
     * Called after the room was expanded; it sends the pending invites.
     */
    @Override
    public void expandedSuccessfully() {
        meetingIncreaseaCalling();
    }

    /**
     * The second parameter, named deptName, is the tapped department. Its id and name become the
     * paging target, the page resets to 1, and it is appended to the breadcrumb. Pull-to-refresh
     * is disabled because the view is no longer at the root.
     */
    @Override
    public void onClickItemChangeTopData(int topDeptId, ContactsMode deptName) {
        //点击部门名称 存储当前部门id 和部门名称
        deptId = deptName.getId();
        this.deptName = deptName.getDeptName();
        mCurrentPage = 1;

        topSlideData.add(deptName);

        //刷新顶部导航
        topSlideAdapter.setData(topSlideData);
        recyclerViewSideslip.smoothScrollToPosition(topSlideData.size());
        swipeRefreshLayout.setEnabled(false);

    }

    //设置swip控件是否可图拉动刷新
    public void isSwipeRefreshLayout(int number) {

        if (number == 0) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Shows "no matching users" for searches and "no user" for departments, or hides the text.
     */
    @Override
    public void isShowUser(boolean isShowUserFlag, boolean isSearch) {
        if (isShowUserFlag) {

            if (isSearch) {
                tvNoUser.setVisibility(View.VISIBLE);
                tvNoUser.setText(getResources().getString(R.string.no_matching_users));
            } else {
                tvNoUser.setVisibility(View.VISIBLE);
                tvNoUser.setText(getResources().getString(R.string.no_user));
            }
        } else {
            tvNoUser.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on status 100. isBingfa 1 turns the concurrency image on, any other value turns it
     * off. When ZoomSDK is logged in, the meeting starts with a watermark; when it is not, a
     * watermark value of 1 shows a tip dialog and starts nothing, and otherwise the meeting starts
     * with its own T_token.
     */
    @Override
    public void confInfoBymeetingNumber(MeetingInfo meetingInfo) {
        LogutilGeorge.logi("watermark", "loginjoin 被邀请加会 " +
                "水印请求成功 isOPenWatermarkCode=" + meetingInfo.getStatus() +
                " watermark=" + meetingInfo.getWatermark() + " 1启会-0加会:" + "schemeMeetingType=");


        //普通账户正常流程
        if (meetingInfo.getStatus() == 100) {
            if (meetingInfo.getIsBingfa() == 1) {
                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), true);
            } else {
                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), false);
            }
            if (ZoomSDK.getInstance().isLoggedIn()) {
                PririDexSDKUtils.getInstance(getActivity()).startMeetingWaterMark(getActivity()
                        , UserCache.getInstance().getNickName()
                        , mMeeting.getMeetingNumber()
                        , "");
            } else {
                if (meetingInfo.getWatermark() == 1) {
                    DialogUtil.tipDialog(getActivity(), getResources().getString(R.string.watermark_zoomlogin_abnormal));
                } else {
                    PririDexSDKUtils.getInstance(getActivity()).startMeetingNew(
                            getActivity(),
                            UserCache.getInstance().getT_userId(),
                            UserCache.getInstance().getNickName(),
                            mMeeting.getT_token(),
                            mMeeting.getMeetingNumber(),
                            mMeeting.getT_token()

                    );
                }
            }

        }

    }

    /**
     * Called by the invitation dialog after its edits. It pushes NetEaseIMUtils' current selection
     * into the adapter, rechecks those rows and updates the selected count.
     */
    @Override
    public void refreshAdapterData() {
        adapter.refreshSelectData(NetEaseIMUtils.getInstance().getSelectCalledListData());
        adapter.setSelectedItem(NetEaseIMUtils.getInstance().getSelectCalledListData());
        adapter.updateSelectNums();
        Log.i("dialogFarmgent", "刷新主fragment");
    }

    @Override
    public void renderFragment() {

    }
}
