/*
 * Shows a meeting's comments in a pull-to-refresh list that loads pages from a web API. Each load
 * first asks the server for the comment count, which sets the paging state. That request's
 * onComplete then chains into page requests, and each page's onComplete either fetches another
 * page or calls updateListView to redraw and stop the spinners. Pulling down clears mList and
 * restarts from the count query, while scrolling to the end asks for the next page. The iswebinar
 * flag from the count reply picks the page counter: mPageCurrently counts down and
 * mPageCurrentlyBugu counts up. All request subscriptions go into mDisposables, which onDestroy
 * disposes.
 */
package meeting.confcloud.cn.bizaudiosdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import meeting.confcloud.cn.bizaudiosdk.R;
import meeting.confcloud.cn.bizaudiosdk.bean.BeanComment;
import meeting.confcloud.cn.bizaudiosdk.bean.BeanCommentsCount;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.kot.liveBtnVisibleListener;
import meeting.confcloud.cn.bizaudiosdk.utils.BizConfDialogUtil;
import com.bramezo.sdk.algo.MD5Tool;
import meeting.confcloud.cn.bizaudiosdk.utils.NetworkConnectedUtils;
import meeting.confcloud.cn.bizaudiosdk.utils.PropertiesTools;
import meeting.confcloud.cn.bizaudiosdk.view.SwipeRefreshView;
import meeting.confcloud.cn.bizaudiosdk.webServiceAPI.HttpAPIWebinarApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommentActivity extends Activity {
    ListView mListView;
    SwipeRefreshView mSwipeRefreshView;
    String TAG = "CommentActivity";
    private CommentAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; pages are appended here and the list view only shows them
     * after notifyDataSetChanged.
     */
    private List<BeanComment.DataBean> mList;
    /**
     * Next webinar page to fetch. The count query sets it to the page count, and each finished
     * page decrements it, so 0 means no older page remains.
     */
    private int mPageCurrently = 0;
    /**
     * Next page for the non-webinar case, reset to 1 by the count query and incremented after each
     * page.
     */
    private int mPageCurrentlyBugu = 1;
    /**
     * Number of 20-comment pages; only the webinar branch of the count reply sets it.
     */
    private int mPageCount = 0;
    SimpleDateFormat format = new SimpleDateFormat("dd HH:mm");
    /**
     * Total reported by the count query; 0 skips all page requests and makes updateListView show
     * the no-comments toast.
     */
    private int mCommentsCount = 0;
    private TextView tv_finish;
    /**
     * Set from the count reply and decides which page counter, and which paging direction, the
     * requests use.
     */
    private boolean iswebinar;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Replaced in onCreate by a listener whose callback does nothing.
     */
    liveBtnVisibleListener liveBtnVisibleListener =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mListView = (ListView) findViewById(R.id.listView);

        ButterKnife.bind(this);
        mList = new LinkedList<BeanComment.DataBean>();
        liveBtnVisibleListener = new liveBtnVisibleListener() {
            @Override
            public void isShowLiveBtn(boolean isShow) {
            }
        };

        tv_finish = findViewById(R.id.tv_finish);
        mSwipeRefreshView = (SwipeRefreshView) findViewById(R.id.srl);
        mSwipeRefreshView.setItemCount(10);
        mSwipeRefreshView.measure(0, 0);
        // 主动进行一次下拉刷新
        mSwipeRefreshView.setRefreshing(true);
        mSwipeRefreshView.setItemCount(1);
        mSwipeRefreshView.setColorSchemeResources(R.color.zm_notification_background_green,
                android.R.color.holo_blue_bright, R.color.zm_text_blue,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark,
                android.R.color.holo_purple);


        // The adapter wraps mList itself, so later addAll calls on mList reach the list view
        // without handing the adapter new data.
        mAdapter = new CommentAdapter(mList);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(findViewById(R.id.layout_empty));
        initEvent();
        initData();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no connection, show a dialog and stop the refresh spinner that onCreate or the pull
        // gesture started; no request is made.
        if (!NetworkConnectedUtils.isNetworkConnected(CommentActivity.this)) {
            BizConfDialogUtil.showSystemAlertDialog(CommentActivity.this, getResources().getString(R.string.commentscount_failed), getResources().getString(R.string.network_unable_connect));
            mSwipeRefreshView.setRefreshing(false);
        } else {
            // 网络可用
            // 先查询评论数量
            getCommentsCountFromAPI(getBaseUrl(), getWebnarMeetingNo());
        }
    }

    private void initEvent() {

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing before the reload avoids showing the same pages twice, since page
                // requests only ever append to mList.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            }
        });
        mSwipeRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    /**
     * The meeting number comes from the MeetingNo intent extra and is null if the extra is absent.
     */
    private String getWebnarMeetingNo() {
        String strMeetingNo = getIntent().getStringExtra("MeetingNo");
        return strMeetingNo;
    }
    private void loadMoreData() {
        // Asks for the page the counters point at after the last load. In the webinar case a
        // counter of 0 makes getCommentFormAPI show no_more and return without a request.
        if (iswebinar) {
            getCommentFormAPI(getBaseUrl(), getWebnarMeetingNo(), mPageCurrently);
        } else {

            getCommentFormAPI(getBaseUrl(), getWebnarMeetingNo(), mPageCurrentlyBugu);
        }
    }
    /**
     * 1、查询评论数
     */
    public void getCommentsCountFromAPI(final String baseUrl, final String webinarNo) {
        HttpAPIWebinarApi mHttpaPI;
        // A new Retrofit client is built on each call, with Gson for the JSON reply and the RxJava
        // 2 adapter so the API method returns an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())

                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mHttpaPI = retrofit.create(HttpAPIWebinarApi.class);

        long currentTime = new Date().getTime();

        // The request is signed with an MD5 digest of a fixed prefix, the current millisecond time
        // and the meeting number joined by '|'. The same time value is sent along so the server
        // can rebuild the digest.
        String strMD5Original = "YOUR_SIGN_SALT|" + currentTime + "|" + webinarNo;
        String strMD5Token = MD5Tool.getMD5Digest(strMD5Original);
        Observable<BeanCommentsCount> observable = mHttpaPI.commentsCount(webinarNo, "" + currentTime, strMD5Token);
        // The request runs on the IO scheduler and its callbacks on the main thread, since they
        // touch views and mList.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BeanCommentsCount>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel a reply that arrives after the screen
                        // closes.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BeanCommentsCount beanCommentsCount) {
                        // Status 100 counts as success; any other status shows the server message
                        // in a dialog.
                        if (beanCommentsCount != null && 100 == beanCommentsCount.getStatus()) {
                            // 查询成功
                            Log.d(TAG, beanCommentsCount.toString());
                            mCommentsCount = beanCommentsCount.getCount();

                            iswebinar = beanCommentsCount.isIswebinar();
                            // 2、查询评论 前先确定评论数量不为0
                            if (mCommentsCount != 0) {

                                if (iswebinar) {
                                    int countcomment = beanCommentsCount.getCount();
                                    // For example, 45 comments give (45 + 19) / 20 = 3 pages, and
                                    // loading starts at page 3 and counts down.
                                    mPageCount = (countcomment + 19) / 20;
                                    mPageCurrently = mPageCount;
                                } else {

                                    // The non-webinar path restarts from page 1 and leaves
                                    // mPageCount as it was.
                                    mPageCurrentlyBugu = 1;

                                }
                            }
                        } else {
                            // 查询失败，提示信息
                            BizConfDialogUtil.showSystemAlertDialog(CommentActivity.this, getResources().getString(R.string.commentscount_failed), beanCommentsCount.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getCommentsCountFromAPI().onError()" + e.toString());
                        // RxJava calls onComplete only on success, so after an error the spinner
                        // is stopped here and no page request follows.
                        mSwipeRefreshView.setRefreshing(false);
                        //如果出错，提示失败原因
                        BizConfDialogUtil.showSystemAlertDialog(CommentActivity.this, getResources().getString(R.string.commentscount_failed), getResources().getString(R.string.network_request_failed) + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        //commentsCount接口请求完成后请求comments接口
                        if (mCommentsCount == 0) {

                        // Page loading starts in onComplete rather than onNext, so it runs once,
                        // after the reply has set iswebinar and the counters. With no comments it
                        // only redraws and stops the spinner.
                        updateListView();

                        } else {
                            if (iswebinar) {
                                getCommentFormAPI(baseUrl, webinarNo, mPageCurrently);
                            } else {
                                getCommentFormAPI(baseUrl, webinarNo, mPageCurrentlyBugu);
                            }
                        }
                    }
                });
    }

    /**
     * 2、查询评论
     */
    public void getCommentFormAPI(String baseUrl, String webinarNo, int page) {
        // When offline, stop the load-more indicator and show a dialog instead of sending a
        // request.
        if (!NetworkConnectedUtils.isNetworkConnected(CommentActivity.this)) {
            BizConfDialogUtil.showSystemAlertDialog(CommentActivity.this, getResources().getString(R.string.visitors_failed), getResources().getString(R.string.network_unable_connect));
            mSwipeRefreshView.setLoading(false);
        } else {

            // Page 0 means the webinar countdown has already passed page 1, so there is nothing
            // older to fetch.
            if (page == 0) {
                Toast.makeText(CommentActivity.this, R.string.no_more, Toast.LENGTH_SHORT).show();
                mSwipeRefreshView.setLoading(false);

                return;
            }

            HttpAPIWebinarApi mHttpaPI;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())

                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mHttpaPI = retrofit.create(HttpAPIWebinarApi.class);
            long currentTime = new Date().getTime();

            // Signed the same way as the count request, with the page number sent as an extra
            // parameter.
            String strMD5Original = "YOUR_SIGN_SALT|" + currentTime + "|" + webinarNo;
            String strMD5Token = MD5Tool.getMD5Digest(strMD5Original);
            Observable<BeanComment> observable = mHttpaPI.comments(webinarNo, "" + currentTime, strMD5Token, "" + page);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BeanComment>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(BeanComment beanComment) {
                            List<BeanComment.DataBean> listtemp = beanComment.getData();

                            // Only a status-100 reply with data is appended; an empty page shows
                            // no_more, and in both other cases mList stays unchanged.
                            if (100 == beanComment.getStatus()) {
                                if (listtemp != null && listtemp.size() > 0) {
                                    Log.d(TAG, listtemp.toString());
                                    mList.addAll(beanComment.getData());
                                } else {
                                    Toast.makeText(CommentActivity.this, getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // 查询失败，提示信息
                                BizConfDialogUtil.showSystemAlertDialog(CommentActivity.this, getResources().getString(R.string.comments_failed), beanComment.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "getCommentFormAPI().onError()" + e.toString());
                            // Redraws whatever pages arrived before the failure and clears both
                            // indicators; the chain stops because onComplete will not run.
                            updateListView();
                            //如果出错，提示失败原因
                            BizConfDialogUtil.showSystemAlertDialog(CommentActivity.this, getResources().getString(R.string.comments_failed), getResources().getString(R.string.network_request_failed) + e.getLocalizedMessage());
                        }

                        @Override
                        public void onComplete() {
                            // Webinar pages are read from the highest number down, and a load
                            // chains a second page only right after its first one. With 45
                            // comments, page 3 is fetched and the counter drops to 2, and since 3
                            // == 2 + 1, page 2 follows. The counter then drops to 1, the check
                            // fails and the list redraws. A later load more fetches page 1 and
                            // leaves the counter at 0.
                            if (iswebinar) {
                                mPageCurrently--; //page控制开始页
                                if (mPageCount == (mPageCurrently + 1) && mPageCurrently != 0) {
                                    getCommentFormAPI(getBaseUrl(), getWebnarMeetingNo(), mPageCurrently);
                                } else {
                                    updateListView();
                                }
                            } else {
                                // Counts up and keeps chaining until the counter passes
                                // mPageCount; while mPageCount is 0 the first page ends the chain.
                                mPageCurrentlyBugu++;
                                if (mPageCurrentlyBugu > mPageCount) {
                                    updateListView();
                                } else {

                                    getCommentFormAPI(getBaseUrl(), getWebnarMeetingNo(), mPageCurrentlyBugu);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Common end point of every load: it toasts when the count was 0, pushes mList changes to the
     * list view and clears both the refresh and load-more indicators.
     */
    private void updateListView() {
        if (mCommentsCount == 0) {
            Toast.makeText(CommentActivity.this, R.string.no_comments, Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();

        if (mSwipeRefreshView.isRefreshing()) {
            mSwipeRefreshView.setRefreshing(false);
        }
        mSwipeRefreshView.setLoading(false);
    }

    /**
     * Reads video_api from config.properties. Any exception is printed and the method then returns
     * null.
     */
    private String getBaseUrl() {

        String strBaseURL = null;
        try {
            PropertiesTools.getPropertiesIns(this, "config.properties");
            strBaseURL = PropertiesTools.getStringValue("video_api");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return strBaseURL;
    }


    /*****************************************************************************
     * ArrayAdapter
     *****************************************************************************/
    class CommentAdapter extends ArrayAdapter {


        /**
         * Passes the shared mList to ArrayAdapter, so the row count follows mList's size.
         */
        public CommentAdapter(List list) {
            super(CommentActivity.this, R.layout.layout_item_comment, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            // Reuses a recycled row when one is given and inflates a new one only otherwise.
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.layout_item_comment, null);
            } else {
                view = convertView;
            }
            BeanComment.DataBean item = mList.get(position);

            // The date view is set only when the item has a non-empty date string.
            if (!TextUtils.isEmpty(item.getDateformart())) {
                ((TextView) view.findViewById(R.id.textView4)).setText(item.getDateformart());
            }
            ((TextView) view.findViewById(R.id.textView6)).setText(item.getUsername());
            ((TextView) view.findViewById(R.id.textView5)).setText(item.getMessage());

            return view;
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels pending requests, so their callbacks never
        // reach the destroyed views.
        mDisposables.dispose();
        super.onDestroy();
    }


}
