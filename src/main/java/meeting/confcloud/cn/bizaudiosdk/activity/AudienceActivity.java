/*
 * Pages through a webinar's visitor list over a Retrofit and RxJava API and shows the usernames in
 * a plain list. Every request builds a new client from SDKTools' base URL and signs itself with an
 * MD5 token. It asks for page N of PER_PAGE items. Pull-down refresh clears the list and loads
 * page 1, while load-more asks for mPage + 1. mPage advances only when the server answers with
 * status 100, so a failed page is asked for again on the next load-more. All subscriptions collect
 * in one CompositeDisposable, which onDestroy disposes.
 */
package meeting.confcloud.cn.bizaudiosdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramezo.sdk.algo.MD5Tool;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import meeting.confcloud.cn.bizaudiosdk.R;
import meeting.confcloud.cn.bizaudiosdk.bean.BeanAudience;
import meeting.confcloud.cn.bizaudiosdk.tools.SDKTools;
import meeting.confcloud.cn.bizaudiosdk.utils.BizConfDialogUtil;
import meeting.confcloud.cn.bizaudiosdk.utils.NetworkConnectedUtils;
import meeting.confcloud.cn.bizaudiosdk.view.SwipeRefreshView;
import meeting.confcloud.cn.bizaudiosdk.webServiceAPI.HttpAPIWebinarApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 查看观众: the visitors of the webinar "MeetingNo", 20 a page; pull down reloads, scrolling to the
 * end loads the next page.
 */
public class AudienceActivity extends Activity {
    private static final int PER_PAGE = 20;
    String TAG = "AudienceActivity";
    SwipeRefreshView mSwipeRefreshView;
    private List<String> mList = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;
    private int mPage = 1;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mList);
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);
        mSwipeRefreshView = findViewById(R.id.srl);
        mSwipeRefreshView.setItemCount(PER_PAGE);
        mSwipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the request, so it stays empty if page 1 then fails.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getVisitors(1);
            }
        });
        mSwipeRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getVisitors(mPage + 1);
            }
        });
        // Shows the spinner for the first load; loadFinished hides it.
        mSwipeRefreshView.setRefreshing(true);
        getVisitors(1);
    }

    private void getVisitors(final int page) {
        if (!NetworkConnectedUtils.isNetworkConnected(this)) {
            // The indicators are reset even though nothing is sent; otherwise the spinner would
            // keep turning.
            loadFinished();
            BizConfDialogUtil.showSystemAlertDialog(this, getResources().getString(R.string.visitors_failed), getResources().getString(R.string.network_unable_connect));
            return;
        }
        // A new Retrofit client is built on every page request.
        HttpAPIWebinarApi api = new Retrofit.Builder()
                .baseUrl(SDKTools.INSTANCE.getBaseUrl(this))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HttpAPIWebinarApi.class);
        // A missing extra makes webinarNo null, which string concatenation writes into the token
        // as "null".
        String webinarNo = getIntent().getStringExtra("MeetingNo");
        long currentTime = new Date().getTime();
        // The token is the lower-case hex MD5 of "salt|time|webinarNo", and the same millisecond
        // time goes out as the timestamp argument, so both describe one moment.
        String token = MD5Tool.getMD5Digest("YOUR_SIGN_SALT|" + currentTime + "|" + webinarNo);
        // The timestamp, page and page size are all sent as strings.
        api.visitors(webinarNo, "" + currentTime, token, "" + page, "" + PER_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BeanAudience>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose of the request.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BeanAudience beanAudience) {
                        if (100 == beanAudience.getStatus()) {
                            // The only place the page counter moves.
                            mPage = page;
                            // An empty page still advances mPage: if page 3 comes back empty,
                            // mPage becomes 3 and the next load-more asks for page 4.
                            if (beanAudience.getData() == null || beanAudience.getData().isEmpty()) {
                                Toast.makeText(AudienceActivity.this, R.string.no_more, Toast.LENGTH_SHORT).show();
                            } else {
                                for (BeanAudience.DataBean item : beanAudience.getData()) {
                                    mList.add(item.getUsername());
                                }
                            }
                        } else {
                            // A status other than 100 shows the server's message and leaves mPage
                            // unchanged.
                            BizConfDialogUtil.showSystemAlertDialog(AudienceActivity.this, getResources().getString(R.string.visitors_failed), beanAudience.getMessage());
                        }
                        // Runs after either branch, so the appended names are drawn and both
                        // indicators stop.
                        loadFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getVisitors().onError()" + e.toString());
                        // The indicators stop before the error dialog appears.
                        loadFinished();
                        BizConfDialogUtil.showSystemAlertDialog(AudienceActivity.this, getResources().getString(R.string.visitors_failed), getResources().getString(R.string.network_request_failed) + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops callbacks from reaching the views after the
        // screen is gone.
        mDisposables.dispose();
        super.onDestroy();
    }

    private void loadFinished() {
        // onNext appends to mList without notifying, so the adapter learns of new rows only here.
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshView.setRefreshing(false);
        mSwipeRefreshView.setLoading(false);
    }
}
