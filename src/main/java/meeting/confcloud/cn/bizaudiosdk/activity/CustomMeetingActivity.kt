/*
 * Extends the meeting SDK's MeetingActivity with a custom in-meeting screen: a "more" popup of
 * five optional actions, live streaming to a pushed stream, a screenshot-and-upload flow, and
 * reminders for the remaining meeting time. onCreate checks the SDK, registers the activity as
 * listener for meeting, in-meeting, share and UI-delegate callbacks, binds the views and starts a
 * one-second monitor loop. Whenever the meeting connects, reaches MEETING_STATUS_INMEETING or
 * changes host, meetingStatusChangeUpdate runs. It recomputes the five flags in
 * btnisShowArrrayList through network calls and role checks, and refreshBtnStatus then decides
 * whether buttonMore shows. The popup reads those flags each time it opens. One main-thread
 * Handler runs both the monitor loop and the reminder timer, and onDestroy removes them along with
 * every listener.
 */
package meeting.confcloud.cn.bizaudiosdk.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat

import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.zipow.videobox.VideoBoxApplication
import com.zipow.videobox.confapp.meeting.actionsheet.MoreActionSheet
import com.zipow.videobox.mainboard.Mainboard
import com.zipow.videobox.view.bl

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import meeting.confcloud.cn.bizaudiosdk.AudioServers
import meeting.confcloud.cn.bizaudiosdk.BizVideoService
import meeting.confcloud.cn.bizaudiosdk.PriridexConstant
import meeting.confcloud.cn.bizaudiosdk.R
import meeting.confcloud.cn.bizaudiosdk.activity.kotlin.ClickButtonListener
import meeting.confcloud.cn.bizaudiosdk.activity.kotlin.ClickInMeetingCalling
import cn.priridex.vcpro.im.activity.MyInvitationActivity
import meeting.confcloud.cn.bizaudiosdk.bean.CheckMuduBindingEntity
import meeting.confcloud.cn.bizaudiosdk.bean.UploadImageBean
import meeting.confcloud.cn.bizaudiosdk.bean.WebinarBean
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingHostChangeListener
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizInMeetingLiveStreamListener
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.ClicckSystemDialogListener
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.kot.liveBtnVisibleListener
import meeting.confcloud.cn.bizaudiosdk.scrrentshot.MediaCaptureOrRecorderCallback
import meeting.confcloud.cn.bizaudiosdk.scrrentshot.MediaProjectionHelper
import meeting.confcloud.cn.bizaudiosdk.scrrentshot.NotificationHelper
import meeting.confcloud.cn.bizaudiosdk.tools.SharedPreferencesTools
import meeting.confcloud.cn.bizaudiosdk.utils.BizConfDialogUtil
import com.bramezo.sdk.util.DateUtil
import com.bramezo.sdk.algo.MD5Tool
import meeting.confcloud.cn.bizaudiosdk.utils.NetworkConnectedUtils
import meeting.confcloud.cn.bizaudiosdk.utils.PropertiesTools
import meeting.confcloud.cn.bizaudiosdk.utils.ToastUtils
import meeting.confcloud.cn.bizaudiosdk.webservice.APIService
import meeting.confcloud.cn.bizaudiosdk.webservice.APITools
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import us.zoom.androidlib.app.ZMDialogFragment
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.BaseRecyclerViewAdapter
import us.zoom.sdk.FreeMeetingNeedUpgradeType
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingLiveStreamController
import us.zoom.sdk.InMeetingService
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.InMeetingShareController
import us.zoom.sdk.InMeetingUserInfo
import us.zoom.sdk.MeetingActivity
import us.zoom.sdk.MeetingInviteMenuItem
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.MobileRTCSDKError
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomUIDelegate

/**
 * Receives its own SDK callbacks, because onCreate registers this instance with the in-meeting
 * service, the meeting service, the share controller and the UI service. onDestroy removes those
 * registrations again. Most callbacks only log; the ones that change state write the flag list and
 * then call refreshBtnStatus.
 */
class CustomMeetingActivity() : MeetingActivity(), InMeetingServiceListener,BizInMeetingLiveStreamListener,MeetingServiceListener,InMeetingShareController.InMeetingShareListener,ZoomUIDelegate,ClicckSystemDialogListener{

    /**
     * Log tags. mTag and mTag2 mark lifecycle and meeting callbacks, and tuiliu marks live-stream
     * and upload traces. The Parcel constructor overwrites mTag with the value it reads.
     */
    var mTag =     "CustomMeetingActivity"
    var mTag2 =     "CustomMeetingActivityGeorge"
    var tuiliu = "tuiliu"
    var mTag3 = "Concurrenty"
    lateinit var constraintLayout :ConstraintLayout
    lateinit var zoomSDK:ZoomSDK
    /**
     * Set from outside through addClickInMeetingCallingListener. While it is null, the calling
     * entry of the popup only closes the popup.
     */
    var clickInMeetingCallingListener: ClickInMeetingCalling? = null
    /**
     * Set through addClickButtonListener. While it is null, the concurrency entry of the popup
     * only closes the popup.
     */
    var clickButtonListener: ClickButtonListener? = null
    //启动推流
    lateinit var startLiveStream: Button
    /**
     * Views of the start-live dialog, looked up in initStartLiveDialog. They are lateinit, so
     * reading them before inivView has run throws.
     */
    lateinit var startLiveNotNow:Button
    lateinit var startLiveMsg:TextView
    lateinit var dialogStartLivestream:Dialog

    //并发剩余时间
    lateinit var dialogConcurrencyRemanidTime:Dialog
    /**
     * Buttons and message of the remaining-time dialog from initConcurrencyDialog.
     * concurrentConfRemaindTime fills msgConcurrency before the timer shows the dialog.
     */
    lateinit var delay: Button
    lateinit var delayno: Button
    lateinit var  msgConcurrency: TextView

    /**
     * Created in mClick with empty text and indefinite length. switchSnackBar sets the text later,
     * so it must not be called before mClick has run.
     */
    lateinit var snackbar: Snackbar
    /**
     * Copied from AudioServers in inivView. Only the value 1 makes onClickMore add the screenshot
     * entry for the host.
     */
    var   enableCaptureAndUpload : Int = 0
    lateinit var inMeetingService: InMeetingService
    /**
     * Visibility flags for the popup entries, in fixed order: 0 concurrency, 1 start live stream,
     * 2 audience, 3 comments, 4 host calling. The isShow* setters write single slots, and
     * refreshBtnStatus and showAllButtonWindow read them.
     */
    var btnisShowArrrayList : ArrayList<Boolean> = arrayListOf(false,false,false,false,false)
    /**
     * Null until the popup has been opened once. After that it points at the start-live button of
     * the most recent popup, even when that popup has already been dismissed.
     */
    var liveBtnVisibleListener: liveBtnVisibleListener? = null
    /**
     * Passed as the upload type when a capture finishes in initData. It starts at 0.
     */
    var clickIndex: Int = 0
    /**
     * Writes one flag without refreshing buttonMore, so call refreshBtnStatus afterwards. An index
     * outside 0..4 throws IndexOutOfBoundsException.
     */
    fun setBtnisShowArrrayList(num:Int,isVisible : Boolean){
        btnisShowArrrayList.set(num,isVisible)
    }
    /**
     * Binds ButterKnife to this activity before returning the layout resource that the base
     * MeetingActivity asks for.
     */
    override fun getLayout(): Int {
        ButterKnife.bind(this@CustomMeetingActivity)
        return R.layout.activity_my_meeting
    }

    /**
     * Every result is handed to MediaProjectionHelper after the base handling, so that a
     * projection grant can be turned into a virtual display for the capture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //截屏分屏后回调
        MediaProjectionHelper.getInstance().onActivityResultCallCreateVirtualDisplay(this, requestCode, resultCode, data);
    }
    /**
     * Configures the MediaProjectionHelper singleton with an ongoing system notification and a
     * callback. A successful capture or recording gives the final file path, which goes straight
     * to uploadImage together with the current clickIndex. Failures and time tracking are ignored.
     * This runs before the Mainboard checks in onCreate, so the helper is configured even when the
     * activity finishes at once.
     */
    private fun initData() {
        Log.d("ZG", "initDatainitDatainitDatainitDatainitData")
        //媒体录制后回调
        MediaProjectionHelper.getInstance().init(false,
            true, false, NotificationHelper()
                .createSystem(this@CustomMeetingActivity)
                .setOngoing(true).setTicker("Test").setContentText("TestTest").setDefaults(-1).build(),
            object : MediaCaptureOrRecorderCallback() {
                override fun onSuccess(isCapture: Boolean, finalFilePath: String) {
                        uploadImage(finalFilePath , clickIndex)
                }

                override fun onFailure(isCapture: Boolean, errCode: Int, errMsg: String) {

                }

                override fun onRecorderTimeTrack(
                    sumMs: Long,
                    day: Int,
                    hour: Int,
                    minute: Int,
                    second: Int
                ) {


                }
            })
    }

    /**
     * The order matters. The locale receiver is registered first, then the SDK readiness checks
     * run. After that come the listeners, the views (inivView), the monitor loop (start) and the
     * click handlers (mClick). A meeting that is already connected gets its button state computed
     * at once, without the start-live prompt (false).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any early return, because onDestroy unregisters it unconditionally.
        // Finishing from onCreate still leads to onDestroy, so the two calls stay paired.
        languageReceiver?.let {
            //语言广播
           registerReceiver(it, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        }
        initData()
        // Without an initialised Mainboard, a VideoBoxApplication instance and a created
        // conference app, the activity finishes before touching ZoomSDK. Later code reads
        // inMeetingService, which is lateinit and assigned only after these checks pass.
        if (Mainboard.getMainboard() == null) {
            this@CustomMeetingActivity.finish()
            return
        }

        if (!Mainboard.getMainboard()!!.isInitialized() || VideoBoxApplication.getInstance() == null || !Mainboard.getMainboard()!!.isSDKConfAppCreated()) {
            this@CustomMeetingActivity.finish()
            return
        }

        // The same instance is registered with four SDK services. The later steps rely on inivView
        // running before start, because the monitor runnable reads linearLayoutLiveStream. They
        // also rely on inivView running before mClick, because the snackbar is anchored to
        // constraintLayout.
        zoomSDK  = ZoomSDK.getInstance()
        inMeetingService = zoomSDK.inMeetingService
        //注册监听
        inMeetingService.addListener(this@CustomMeetingActivity)
        //注册监听
        zoomSDK.meetingService.addListener(this@CustomMeetingActivity)
        zoomSDK.zoomUIService.setZoomUIDelegate(this@CustomMeetingActivity)
        //共享功能监听
        inMeetingService.inMeetingShareController.addListener(this@CustomMeetingActivity)
        //布局初始化
        inivView()
        //定时器初始化
        start()
        //点击
        mClick()
        //会议是否连接中
        if (inMeetingService.isMeetingConnected) {
            //刷新状态
            meetingStatusChangeUpdate(false)
            //刷新按钮
            refreshBtnStatus()
        }
    }



    /**
     * Wires the static buttons of the layout. It must run after inivView, since every view used
     * here is a lateinit field assigned there.
     */
    fun mClick(){
        buttonMore.setOnClickListener {
            showAllButtonWindow()
        }

        tv_livestream.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LiveStreamActivity::class.java)
            startActivity(intent)
        }

        tv_chatmessage.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ChatMessageActivity::class.java)
            startActivity(intent)
        }

        // Lock and unlock go through AudioServers with true or false. No result is shown to the
        // user.
        tv_lockMeeting.setOnClickListener {
            AudioServers.getInstance(this).setLockMeeting(true)
        }

        tv_nolockMeeting.setOnClickListener {
            AudioServers.getInstance(this).setLockMeeting(false)
        }
        // stopLiveStream results are mapped to three toasts; any other error code shows nothing.
        tv_livestreamStop.setOnClickListener {
            val stopLiveStrea = BizVideoService.getInstance(this).stopLiveStream()
            if (stopLiveStrea == MobileRTCSDKError.SDKERR_SUCCESS) {
                Toast.makeText(this, "推流停止", Toast.LENGTH_SHORT).show()
            } else if (stopLiveStrea == MobileRTCSDKError.SDKERR_OTHER_ERROR) {
                Toast.makeText(this, "错误", Toast.LENGTH_SHORT).show()
            } else if (stopLiveStrea == MobileRTCSDKError.SDKERR_WRONG_USEAGE) {
                Toast.makeText(this, "SDK错误", Toast.LENGTH_SHORT).show()
            }
        }
        // The snackbar is anchored to the root ConstraintLayout with an "OK" action that dismisses
        // it. It stays on screen until that action or switchSnackBar(false).
        snackbar = Snackbar.make(constraintLayout, "", Snackbar.LENGTH_INDEFINITE).setAction(
            "OK",
            View.OnClickListener { snackbar.dismiss() })
    }

    //自定义并发按钮点击
    fun addClickButtonListener(clickButtonListener:ClickButtonListener){
        // Replaces any earlier listener; only the last one registered receives concurrency clicks.
        this.clickButtonListener    = clickButtonListener
    }
    //自定义呼叫按钮
    fun addClickInMeetingCallingListener (clickInMeetingCallingListener: ClickInMeetingCalling){
        // Replaces any earlier listener; only the last one registered receives calling clicks.
        this.clickInMeetingCallingListener  =  clickInMeetingCallingListener
    }

    /**
     * Inflates a fresh popup on every call and overwrites the shared popView and popupWindow
     * fields, so the dismiss calls in the handlers act on the popup created here. Each entry's
     * visibility comes from the matching slot of btnisShowArrrayList at the moment of opening.
     * Later flag changes do not reach an open popup, except the start-live entry through
     * liveBtnVisibleListener.
     */
    @SuppressLint("RestrictedApi")
    fun showAllButtonWindow(){
        // 初始化自定义布局
        popView = LayoutInflater.from(this).inflate(R.layout.popwindow, null)
        // 初始化弹出窗口
        popupWindow =  PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = popView
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // The five entry views are stored in fields. After the first opening they always refer to
        // the latest popup.
        buttonConcurrency = popView.findViewById(R.id.buttonConcurrency)
        buttonStartLiveStream= popView.findViewById(R.id.buttonStartLiveStream)
        buttonAudience = popView.findViewById(R.id.buttonAudience)
        buttonComment = popView.findViewById(R.id.buttonComment)
        buttonCalling = popView.findViewById(R.id.buttonCalling)

        //并发
        if (btnisShowArrrayList.get(0) == true)
            // Slot 0 controls the concurrency entry; the four blocks below use slots 1 to 4 in the
            // same way.
            buttonConcurrency.visibility = View.VISIBLE else
            buttonConcurrency.visibility = View.GONE
        //启动直播
        if (btnisShowArrrayList.get(1) == true)
            buttonStartLiveStream.visibility = View.VISIBLE else
            buttonStartLiveStream.visibility = View.GONE
        //查看观众
        if (btnisShowArrrayList.get(2) == true)
            buttonAudience.visibility = View.VISIBLE else
            buttonAudience.visibility = View.GONE
        //查看评论
        if (btnisShowArrrayList.get(3) == true)
            buttonComment.visibility = View.VISIBLE else
            buttonComment.visibility = View.GONE
        //主持人呼叫
        if (btnisShowArrrayList.get(4) == true)
            buttonCalling.visibility = View.VISIBLE else
            buttonCalling.visibility = View.GONE



        // Closes the popup before handing the click to the external listener, so that the listener
        // can open its own UI.
        buttonConcurrency.setOnClickListener {
           popupWindow.dismiss()
            if (clickButtonListener != null){
                clickButtonListener!!.clickInMeetingButton()
            }

        }

        // Without a network it shows a status dialog instead of starting. Its confirm path ends in
        // clickSure, which fetches the stream parameters again through getwebinarData(true) rather
        // than starting the stream directly.
        buttonStartLiveStream.setOnClickListener{

            //start
            if(NetworkConnectedUtils.isNetworkConnected(this)) liveStreamStart()
            else
                BizConfDialogUtil.selectStatusDialog(this,resources.getString(R.string.getWebinartuiliu_failed),resources.getString(R.string.network_unable_connect),resources.getString(R.string.sure),resources.getString(R.string.livestream_tryagain),this)
            popupWindow.dismiss()
        }
        // Audience and comment screens both get the current meeting number as the "MeetingNo"
        // extra.
        buttonAudience.setOnClickListener {
            popupWindow.dismiss()
            val intent = Intent(this, AudienceActivity::class.java)
            intent.putExtra("MeetingNo",getMeetingNo())
            startActivity(intent)
        }

        buttonComment.setOnClickListener{
            popupWindow.dismiss()
            val intent = Intent(this, CommentActivity::class.java)
            intent.putExtra("MeetingNo",getMeetingNo())
            startActivity(intent)
        }

        buttonCalling.setOnClickListener{
            popupWindow.dismiss()
            if (clickInMeetingCallingListener != null)
                clickInMeetingCallingListener!!.clickInMeetingCallingButton()

        }

        // Lets isShowButtonStartLiveStream toggle the start entry while this popup is open. The
        // listener is replaced on every opening.
        liveBtnVisibleListener = object :liveBtnVisibleListener{
            override fun isShowLiveBtn(ishow: Boolean) {
                Log.d("liveBtnVisibleListener","ishow=" +ishow)
                if (ishow)   buttonStartLiveStream.visibility = View.VISIBLE else   buttonStartLiveStream.visibility = View.GONE
            }
        }


        // The content is measured with UNSPECIFIED specs so that measuredWidth is known before the
        // popup is shown.
        popupWindow.contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Aligns the popup's right edge with buttonMore and pushes it down by a quarter of the
        // button's width. For example, a 120 px button and 300 px content give offsetX = -180 and
        // offsetY = 30.
        val offsetX = buttonMore.getWidth() - popupWindow.contentView.measuredWidth
        val offsetY = buttonMore.getWidth() / 4
        PopupWindowCompat.showAsDropDown(popupWindow, buttonMore, offsetX, offsetY, Gravity.START)
    }

    lateinit var buttonConcurrency:TextView
    lateinit var buttonStartLiveStream:TextView
    lateinit var buttonAudience:TextView
    lateinit var buttonComment:TextView
    lateinit var buttonCalling:TextView

    /**
     * Starts the media service first, then shows a bottom sheet-like popup with two capture
     * options and a cancel entry. It reuses the popupWindow field, so this replaces any "more"
     * popup reference.
     */
    @SuppressLint("RestrictedApi")
    fun showScrrennWindow(){
        MediaProjectionHelper.getInstance().startMediaService(this@CustomMeetingActivity, true);
        // 初始化自定义布局
        popViewScreen = LayoutInflater.from(this).inflate(R.layout.dialog_scrren_conf, null)
        // 初始化弹出窗口
        popupWindow =  PopupWindow(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = popViewScreen
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        mainCut = popViewScreen!!.findViewById<TextView>(R.id.tv_leave_conf_bo)
        subCut = popViewScreen!!.findViewById<TextView>(R.id.tv_end_conf_btn)
        btnCanlcel = popViewScreen!!.findViewById<TextView>(R.id.tv_cancel_conf)
        // Both capture options get the directory external files dir + "/img/". The !! throws when
        // getExternalFilesDir returns null.
        val muStr = this@CustomMeetingActivity.getExternalFilesDir(null)!!
            .path + "/img/"
        mainCut.setOnClickListener(ScreenshotFirstOptionListener(this@CustomMeetingActivity,muStr))
        subCut.setOnClickListener(ScreenshotSecondOptionListener(this@CustomMeetingActivity,muStr))

        btnCanlcel.setOnClickListener  {
            popupWindow.dismiss()
        }
        // Shown at the bottom of the root layout with no offset.
        popupWindow.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * These views are assigned by showScrrennWindow. popupWindow is shared by both popups and
     * always holds the one created last.
     */
    lateinit var mainCut : TextView
    lateinit var subCut: TextView
    lateinit var btnCanlcel: TextView
    lateinit var popupWindow :PopupWindow
    lateinit var popView:View
    lateinit var popViewScreen:View



    //用于更多
    override fun onClickMore() {
        // Shows the SDK's MoreActionSheet at once with showNow, so that its adapter exists and can
        // be edited. The screenshot entry is appended only when enableCaptureAndUpload is 1 and
        // this user is host. When a sheet with that tag is already showing, nothing is added.
        // super.onClickMore() runs in every case.
        Log.d("liveBtnVisibleListener","onClickMore "  )
        if (ZMDialogFragment.shouldShow(supportFragmentManager, "MoreActionSheet", null)) {
            Log.d("liveBtnVisibleListener","onClickMore DDDD"  );
            //获取更多界面,编辑
            val mas: MoreActionSheet = MoreActionSheet()
            //显示更多弹层
            mas.showNow(supportFragmentManager, "MoreActionSheet")
            // mMenuAdapter is read after showNow and forced with !!. allData is the adapter's own
            // list, so adding to it changes what the sheet shows.
            var allData = mas.mMenuAdapter!!.getData();
            var size = allData.size;
            //截屏按钮
            var  picCutItem = bl(getString(R.string.pic_cut_str),null);
            picCutItem.setShowIcon(false);
            //开启截屏上传
            if (enableCaptureAndUpload == 1){
                if (ZoomSDK.getInstance().getInMeetingService().isMeetingHost()) {
                    allData.add(size, picCutItem)
                    //回调
                    mas.mMenuAdapter!!.setOnRecyclerViewListener(object : BaseRecyclerViewAdapter.OnRecyclerViewListener {
                        override fun onItemClick(p0: View, p1: Int) {
                            Log.d("liveBtnVisibleListener","onClickMore AAA "  );
                            var  sd: bl = allData.get(p1) as bl
                            if(sd.label.equals(getString(R.string.pic_cut_str))){
                                Log.d("liveBtnVisibleListener","onClickMore BBBBB "  );
                                showScrrennWindow( )
                            }
                            mas.onItemClick(p0,p1)
                        }

                        override fun onItemLongClick(p0: View, p1: Int): Boolean {
                        return false
                        }

                    })

                }


            }
            }
        super.onClickMore()
    }

    override fun onResume() {
        super.onResume()
        Log.d(mTag,"onResume+++++++++++++++++++")
    }


    /**
     * Decides the visibility of buttonMore from the five flags. The second check runs last and so
     * settles the result: buttonMore is visible exactly when at least one flag is true, and gone
     * when all five are false.
     */
    fun refreshBtnStatus(){
        Log.d(mTag,"refreshBtnStatus+++++++++++++++++++")
        //更多按钮的显示隐藏
        if (btnisShowArrrayList.get(0) == true || btnisShowArrrayList.get(1) == true || btnisShowArrrayList.get(2) == true || btnisShowArrrayList.get(3) == true ||  btnisShowArrrayList.get(4) == true  &&BizVideoService.getInstance(this).isMeetingHost==true && linearLayoutLiveStream.visibility == View.GONE ){
            this.buttonMore.visibility = View.VISIBLE
               Log.d("refreshBtnStatus","1,View.VISIBLE")
        }else{
            this.buttonMore.visibility = View.GONE
            Log.d("refreshBtnStatus","1,View.GONE")
        }

        // For example, flags [false, true, false, false, false] leave buttonMore visible, while
        // five false values hide it whatever the first check set.
        if (btnisShowArrrayList.get(0) == false && btnisShowArrrayList.get(1) == false && btnisShowArrrayList.get(2) == false && btnisShowArrrayList.get(3) == false &&  btnisShowArrrayList.get(4) == false){
            Log.d("refreshBtnStatus","2,View.GONE")
            this.buttonMore.visibility = View.GONE
        }else{
            Log.d("refreshBtnStatus","2,View.VISIBLE")
            this.buttonMore.visibility = View.VISIBLE
        }
    }

    /**
     * 压缩质量和尺寸
     *
     * @param image
     * @return
     */
    @Throws(IOException::class)
    fun compressScale(image: Bitmap): Bitmap? {
        // Shrinks a bitmap in two stages. The pixels are first encoded to bytes, as PNG or as JPEG
        // 80 when the PNG is larger than 200 KB, and decoded again with a sample size that brings
        // the long side near 512 px. The result then goes through compressImage. It returns null
        // when the second decode fails.
        val baos = ByteArrayOutputStream()

        // 压缩Bitmap到对应尺寸
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // 判断bitmap占用空间是否大于允许最大空间  如果大于则压缩
        if (baos.toByteArray().size / 1024 > 200) {
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);//这里压缩80%，把压缩后的数据存放到baos中
        }

        var isBm = ByteArrayInputStream(baos.toByteArray());
        var newOpts = BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight; the
        // flag is cleared before the real decode.
        newOpts.inJustDecodeBounds = true;
        var bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        var w = newOpts.outWidth;
        var h = newOpts.outHeight;
        // 缩放的比例
        var be = 0
        // A 2000 x 1000 image gives be = (2000 / 512f).toInt() = 3. A 600 x 1200 image gives be =
        // 2. A square image matches neither branch, whatever its size.
        if (w > h && w > 512) {
            // 如果宽度大的话根据宽度固定大小缩放
            be = (newOpts.outWidth / 512f).toInt()
        } else if (w < h && h > 512) {
            // 如果高度高的话根据高度固定大小缩放
            be = (newOpts.outHeight / 512f).toInt()
        }
        // Square images, images with both sides at most 512 px, and ratios under 1 all end here
        // with a sample size of 1.
        if (be <= 0) be = 1
        newOpts.inSampleSize = be // 设置采样率

        // A new stream is needed because the first decode has already consumed the previous one.
        isBm = ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

        return if (bitmap != null) compressImage(bitmap) else null
    }
    /**
     * Encodes as PNG and, while the bytes exceed 200 KB, re-encodes as JPEG with quality 90, 80,
     * ... down to 0. That is at most ten passes. The last encoding is then decoded back into a new
     * bitmap.
     */
    fun   compressImage(image: Bitmap): Bitmap? {
        var baos = ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        var options = 90;
        // options is tested before each pass, so the last pass uses 0. After it, options is -10
        // and the loop stops whatever the size.
        while (baos.toByteArray().size / 1024 > 200 && options >= 0) {   //循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10
        }
        var isBm = ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    /**

     * 保存到文件**/
    @Throws(IOException::class)
    private fun saveBitmap(bmp: Bitmap  ) {
        // Writes the bitmap to <external files dir>/img/<current millis>.png, creating the
        // directory when needed. The image goes through compressImage and is then written as PNG
        // quality 100. When compressImage returns null, the file is left empty.
        val path = this.getExternalFilesDir(null)!!
            .path + "/img/"
        val appDir = File(path)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = System.currentTimeMillis()
        val file = File(appDir.absolutePath+"/"+fileName+".png")
        val out = FileOutputStream(file)
       var bitmap =  compressImage(bmp)

        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)

        out.flush()
        out.close()
    }



          /**
     * 更新姓名
     */
    fun changeName() {
        // Renames the current user only when a stored name exists and the user is host. The stored
        // value is then cleared, so each stored name is applied at most once. A non-host keeps the
        // stored name for a later call.
        if (!TextUtils.isEmpty(BizVideoService.getInstance(this as Context).getChangeNameData(this, PriridexConstant.SPUNAME))) {
            if (inMeetingService.isMeetingHost) {
                val myString = SharedPreferencesTools.getMyString(this, PriridexConstant.SPUNAME)
                inMeetingService.changeName(myString, inMeetingService.myUserID)
                // Clearing after the change keeps repeated meetingStatusChangeUpdate calls from
                // renaming again.
                SharedPreferencesTools.putMyString(this, PriridexConstant.SPUNAME, "")
            }
        }
    }

   lateinit var progressBar2:ProgressBar
    lateinit var buttonMore:TextView
    lateinit var linearLayoutLiveStream:LinearLayout
    //聊天消息
    lateinit var tv_chatmessage: TextView

    //锁定会议
    lateinit var tv_lockMeeting: TextView

    //解锁会议
    lateinit var tv_nolockMeeting: TextView

    //手动开启推流
    lateinit var tv_livestream: TextView
    lateinit var tv_livestreamStop: TextView

    /**
     * 初始化布局
     */
    fun inivView( ) {
        // Looks up all layout views, builds both dialogs, and copies the capture, conference and
        // minimize settings from AudioServers and BizVideoService into fields. It finishes the
        // activity when the root layout is absent.
        constraintLayout = this@CustomMeetingActivity.findViewById(R.id.my_meeting_activity_layout)
        if(constraintLayout == null){
            this@CustomMeetingActivity.finish()
            return
        }
        linearLayoutLiveStream  = findViewById(R.id.panelLiveStream)

        buttonMore = findViewById(R.id.buttonMore)

        //聊天消息
        tv_chatmessage = findViewById(R.id.tv_chatmessage)
        //锁定会议
        tv_lockMeeting = findViewById(R.id.tv_lockMeeting)
        //解锁会议
        tv_nolockMeeting = findViewById(R.id.tv_nolockMeeting)
        //菊花,加载用于启动直播
        progressBar2  = findViewById(R.id.progressBar2)

        //手动开启推流
        tv_livestream = findViewById(R.id.tv_livestream)
        tv_livestreamStop = findViewById(R.id.tv_livestreamStop)
        // Both dialogs are built here, before any timer or network callback can try to show them.
        initConcurrencyDialog()
        initStartLiveDialog()
        //视频配置
        BizVideoService.getInstance(this).setVideoContext(this)
        BizVideoService.getInstance(this).setVideoQuality720p(true)
        //截屏上传配置
        enableCaptureAndUpload = (AudioServers.getInstance(this).enableCaptureAndUpload);
        AudioServers.getInstance(this).getConfId().also { confId = it }
        AudioServers.getInstance(this).getOperator().also { operator = it }
        AudioServers.getInstance(this).getSitSin().also { siteSingn = it }
        disableCaptureScreen = AudioServers.getInstance(this).getDisableCaptureScreen()
        Log.i(mTag,
            enableCaptureAndUpload.toString()
                + "  \n " + confId + "\n" + operator + " \n\n" + siteSingn + " \n" + disableCaptureScreen
        )

        // The SDK setting is the inverse of the service flag: isEnableMinimizeMeeting true calls
        // enableMinimizeMeeting(false), and false calls enableMinimizeMeeting(true).
        if (BizVideoService.getInstance(this).isEnableMinimizeMeeting) ZoomSDK.getInstance()
            .zoomUIService.enableMinimizeMeeting(false) else ZoomSDK.getInstance()
            .zoomUIService.enableMinimizeMeeting(true)
    }

    lateinit var startLiveContentView : View
    /**
     * Builds the start-live dialog with a transparent window background. The dialog closes neither
     * on an outside touch nor on back. Its message and two buttons are kept in fields for later
     * use.
     */
    fun initStartLiveDialog(){

        dialogStartLivestream = Dialog(this)
        startLiveContentView  = LayoutInflater.from(this).inflate(R.layout.dialog_tuiliu, null)
        dialogStartLivestream.setContentView(startLiveContentView)
        dialogStartLivestream.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogStartLivestream.setCanceledOnTouchOutside(false)
        //点击空白处不关闭弹层
        dialogStartLivestream.setCancelable(false)
        startLiveMsg = dialogStartLivestream.window!!.findViewById(R.id.tvContent)
        startLiveNotNow =  dialogStartLivestream.window!!.findViewById(R.id.btnNo)
        startLiveStream = dialogStartLivestream.window!!.findViewById(R.id.btnYes)
    }

    /**
     * Builds the remaining-time dialog. Only outside touches are blocked here, since setCancelable
     * is not called, so back can still close it. handlerConCurrencyRemaindTime shows it later.
     */
    fun initConcurrencyDialog(){
        dialogConcurrencyRemanidTime = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_concurrency_countdown, null)
        dialogConcurrencyRemanidTime.setContentView(view)
        dialogConcurrencyRemanidTime.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogConcurrencyRemanidTime.setCanceledOnTouchOutside(false)
        msgConcurrency =  dialogConcurrencyRemanidTime.window!!.findViewById(R.id.dialog_msg)
        delayno =  dialogConcurrencyRemanidTime.window!!.findViewById(R.id.delayno)
        delay = dialogConcurrencyRemanidTime.window!!.findViewById(R.id.delay)
    }

    /**
     * 推流
     */
    fun liveStreamStart() {
        // 推流相关

        Log.i(mTag, "inMeetingService.myUserID=" + inMeetingService.myUserInfo.userId+" : inMeetingService.myUserID")
        //通过panelLiveStream的visibility是不是VISIBLE来判断是不是在推流
        if (linearLayoutLiveStream.visibility == View.VISIBLE) {
            // A visible live-stream panel means a stream is shown as running, so the click is
            // forwarded to that panel instead of starting again.
            linearLayoutLiveStream.performClick()
        } else {
            // Starts the stream and, in either binding state, posts
            // handlerLiveStreamButtonAndProgressBarRunnable 2000 ms later. The monitor loop
            // cancels that runnable as soon as the panel becomes visible.
            liveStreamStatus()
            if (isMuDuBinding) {
                handler.postDelayed(handlerLiveStreamButtonAndProgressBarRunnable, 2000)
            } else {
                handler.postDelayed(handlerLiveStreamButtonAndProgressBarRunnable, 2000)
            }
        }
        refreshBtnStatus()
    }


    //调用推流方法
    fun liveStreamStatus(){
        // Starts pushing with the parameters that getwebinarData stored. On failure the spinner is
        // hidden and an alert is shown. On success the spinner stays visible until
        // onLiveStreamStatusChange reports success, failure or timeout.
        Log.d(mTag,"Thread.currentThread().name="+Thread.currentThread().name)
        if (inMeetingService.inMeetingLiveStreamController.startLiveStreamWithStreamingURL(streamUrl, streamKey, liveUrl) != MobileRTCSDKError.SDKERR_SUCCESS) {
            progressBar2.visibility = View.GONE
            BizConfDialogUtil.showSystemAlertDialog(this,"",resources.getString(R.string.failed_livestream_tryagain))
        } else {
            progressBar2.visibility = View.VISIBLE
        }
    }


    /**
     * 关闭并发会议弹层,会议结束或者停留在当前界面
     */
    fun closeConCurrencyDialog() {
        // Closes the remaining-time dialog only when it is showing, so calling this at any time is
        // harmless.
        if (dialogConcurrencyRemanidTime != null && dialogConcurrencyRemanidTime.isShowing) {
            dialogConcurrencyRemanidTime.dismiss()
        }
    }

    /**
     * 并发倒计时任务end
     */
    fun startConCurrencyRemaind(remaindTiem: Long) {
        //避免开启多个任务
        stopConCurrencyRemaind()

        // Cancels any pending reminder and posts a new one after remaindTiem ms, so at most one
        // reminder is ever queued. A value of 0 shows the dialog on the next loop pass.
        if (handler != null && handlerConCurrencyRemaindTime != null) {
            this.handler.postDelayed(handlerConCurrencyRemaindTime, remaindTiem)
            Log.i(mTag, "开启并发会议倒计时 时间=$remaindTiem")
        }
    }

    /**
     * Removes the pending reminder; it is used before each new schedule and from onDestroy.
     */
    fun stopConCurrencyRemaind() {
        if (handler != null && handlerConCurrencyRemaindTime != null) {
            //避免开启多个任务,先关闭，确保只有一个任务存在
            handler.removeCallbacks(handlerConCurrencyRemaindTime)
        }
    }


    //开启定时任务
    fun start() {
        // stop() runs first, so repeated calls never leave two monitor loops posting themselves.
        stop()
        handler.post(runnableMonitorLiveSteam)
    }

    //关闭定时任务
    fun stop() {
        // Removes the self-reposting monitor runnable; onDestroy calls this so the loop does not
        // outlive the activity.
        if (handler != null && runnableMonitorLiveSteam != null) handler.removeCallbacks(runnableMonitorLiveSteam)
    }


    /**
     * Inserted into the default snackbar text by switchSnackBar; in the code shown, only the
     * Parcel constructor sets it.
     */
    var execessTiem:Int=0
    //目斗用户绑定
    public var   countdown: Long = 0L
     internal  var  isMuDuBinding:Boolean = false
    /**
     * Asks the server whether the webinar is bound, signing the request with a millisecond
     * timestamp and an MD5 digest. When the status is 100, isMuDuBinding takes the returned value.
     * Any other status shows the server message, but only while the activity is alive and the SDK
     * is initialised. Both onNext paths end in muDuVisible; onError shows an alert and leaves the
     * flags as they were.
     */
    @SuppressLint("CheckResult")
    fun checkMudubinding(webinarNo: String) {
        //绑定
        var timeStamp = Date().time
        // For timestamp 123 and webinar number 456, the digested text is
        // "MUDU_TOKEN_SALT|123|456".
        var tokenPre: String = "MUDU_TOKEN_SALT|" + timeStamp + "|" + webinarNo
        var md5token = MD5Tool.getMD5Digest(tokenPre)//用于验证会议是否存在
        APITools.getApiService(this@CustomMeetingActivity).checkMudubinding(webinarNo, timeStamp.toString() + "", md5token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CheckMuduBindingEntity> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(checkMuduBindingEntity: CheckMuduBindingEntity) {
                    // A status other than 100 keeps the previous isMuDuBinding value; only status
                    // 100 overwrites it.
                    if (100 == checkMuduBindingEntity.status) {
                        Log.d(mTag, checkMuduBindingEntity.toString() + "")
                        var status = checkMuduBindingEntity.status
                        Log.e(tuiliu, "查询目睹绑定结果:status=$status")
                        if (status == 100) {
                            //保存绑定状态
                            isMuDuBinding = checkMuduBindingEntity.isBinding
                        }
                    } else {
                        if (!isFinishing && ZoomSDK.getInstance().isInitialized) {
                            BizConfDialogUtil.showSystemAlertDialog(
                                this@CustomMeetingActivity,
                                resources.getString(R.string.checkmudubinding_failed),
                               checkMuduBindingEntity.getMessage()
                            )
                        }
                    }
                    //目睹是否显示
                    muDuVisible() //直播按钮是否显示用
                    Log.e(tuiliu, "查询目睹绑定结果:CheckMuduBindingEntity status ====$isMuDuBinding")
                }

                override fun onError(e: Throwable) {
                    Log.e(tuiliu, "查询目睹绑定结果:onError=$e")
                    if (!isFinishing && ZoomSDK.getInstance().isInitialized) {
                        BizConfDialogUtil.showSystemAlertDialog(
                            this@CustomMeetingActivity,
                            resources.getString(R.string.checkmudubinding_failed),
                            resources.getString(R.string.network_request_failed) + e.localizedMessage
                        )
                    }
                }

                override fun onComplete() {}
            })
    }



     /**
      * Fetches the remaining time, in seconds, of a concurrent meeting from the "video_api" base
      * URL and schedules the reminder dialog 15 minutes before the end. No network check is done
      * first, and errors are only logged.
      */
     fun concurrentConfRemaindTime(){
        val build = Retrofit.Builder().baseUrl(PropertiesTools.getStringValue("video_api"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val apiService = build.create(APIService::class.java)
        apiService.getConfRemaindTimeBf(getMeetingNo()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ConfRemainedTimeEntity> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(confRemainedTimeEntity: ConfRemainedTimeEntity) {
                    Log.d(mTag, confRemainedTimeEntity.toString()+"")
                    if (confRemainedTimeEntity.status == 100) {
                        // For remaind_time 3600, time = (3600 - 900) * 1000 = 2,700,000 ms, and
                        // the dialog appears after 45 minutes with 15 in its text.
                        val remaindTiem: Long =
                            confRemainedTimeEntity.remaind_time.toLong() //s 单位
                        //减少15分钟
                        val time = (remaindTiem - 900) * 1000
                        Log.e(
                            mTag,
                            ("并发倒计时为 remaindTiem=" + remaindTiem
                                    + " 减去15分钟后倒计时时间为=" + time + " 小于15分钟直接弹框提示")
                        )
                        // With less than 15 minutes left, for example remaind_time 600, time is
                        // -300000. The dialog then appears after 100 ms and shows 600 / 60 = 10
                        // minutes.
                        if (time >= 0) {
                            startConCurrencyRemaind(time)
                            var  s =   resources.getString(R.string.dialog_delay)
                            var ds =  String.format(  s,15)
                            msgConcurrency.text = (ds)
                        } else if (time < 0) {
                            //开启时间过小.则自动弹层
                            startConCurrencyRemaind(100L)
                            var  s =   resources.getString(R.string.dialog_delay)
                            var ds =  String.format(  s,remaindTiem/60  )
                            msgConcurrency.text = (ds)

                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(mTag, "onError:$e")
                }

                override fun onComplete() {
                    Log.e(mTag, "onComplete:")
                }
            })
    }



    //并发会议剩余时间请求
    @SuppressLint("CheckResult")
    fun getConfRemaindTime() {
        //如果是主持人发起的并发会议,需要设置会议结束提醒
        APITools.getApiService(this).getConfRemaindTime(getMeetingNo(), inMeetingService.isMeetingHost.toString()).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConfRemaindTimeObserver(this))
    }



    /**
     * Returns the current meeting number as text; it serves as meeting and webinar number in every
     * request here.
     */
    private fun getMeetingNo(): String {
        // 当前会议ID
        return inMeetingService.currentMeetingNumber.toString() + ""
    }


    /**
     * 展示snackbar
     *
     * @param isShow true 显示 ； false 隐藏
     */
     fun switchSnackBar(isShow: Boolean) {
        // Shows or hides the end-of-meeting snackbar. Only an empty, non-null prompt from
        // BizVideoService falls back to the default text formatted with execessTiem; any other
        // value is used as it is.
        if (isShow) {
            val promptText = BizVideoService.getInstance(this).getPromptText(this)
            if (promptText != null && promptText.length == 0) {
                //提示文案传空,则使用默认
                var ds =  String.format(  resources.getString(R.string.toast_end_of_the_meeting_reminding),execessTiem  )
                snackbar.setText(ds)
            } else {
                snackbar.setText(promptText)
            }
            snackbar.show()
        } else {
            snackbar.dismiss()
        }
    }




    //直播显示,含接口请求
    fun updateLiveButton(ishowStreamDialog:Boolean) {
        // Registers this activity as live-stream listener on every call. The host additionally
        // gets the stream-button check. Host and co-host get the binding check, or an alert when
        // offline. Everyone else, and any user without user info, gets the start-live flag cleared
        // and the audience and comment flags recomputed.
        Log.i(tuiliu, "调用 updateLiveButton()")
        BizVideoService.getInstance(this).addBizInMeetingLiveStreamController(this)
        if (inMeetingService.isMeetingHost) {
            //直播按钮是否显示(验证直播是否能够启动)
            updateLiveStreamBtn(ishowStreamDialog)
        }
        // A null myUserInfo takes the last else branch and hides the start-live entry.
        if (inMeetingService.myUserInfo != null) { //CoHost需要检查目睹绑定
            if (inMeetingService.isMeetingHost ||inMeetingService.myUserInfo.inMeetingUserRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST) { //CoHost显示：联网失败 未绑定：不显示 绑定：显示
                if(ZoomSDK.getInstance().isInitialized){
                    if (NetworkConnectedUtils.isNetworkConnected(this)) checkMudubinding(
                        getMeetingNo()
                    ) else BizConfDialogUtil.showSystemAlertDialog(
                        this,
                        resources.getString(
                            R.string.checkmudubinding_failed
                        ),
                        resources.getString(
                            R.string.network_unable_connect
                        )
                    )
                } else {
                    goneLiveStream()
                    muDuVisible()
                }

            } else {
                //不是主持人不是联席主持人
                goneLiveStream()
                muDuVisible()
            }
        }else{
            goneLiveStream()
            muDuVisible()
        }
    }

    /**
     * Sets the start-live flag only for a host while the live-stream panel is gone, which means no
     * stream is shown as running.
     */
    fun liveingBtnIsVisible(){
        Log.i("liveingBtnIsVisible","inMeetingService.isMeetingHost="+inMeetingService.isMeetingHost
                +",linearLayoutLiveStream.visibility == View.GONE="+(linearLayoutLiveStream.visibility == View.GONE)
                 +",isMuDuBinding="+isMuDuBinding
        )
        if (inMeetingService.isMeetingHost && linearLayoutLiveStream.visibility == View.GONE) {
            isShowButtonStartLiveStream(View.VISIBLE)
        } else {
            isShowButtonStartLiveStream(View.GONE)
        }
    }

    /**
     * Audience and comment entries require both a confirmed binding and the host or co-host role.
     * Every other combination clears slots 2 and 3. refreshBtnStatus runs at the end so that
     * buttonMore follows the new flags.
     */
    fun muDuVisible(){
        if (isMuDuBinding) {//目睹绑定
            if (inMeetingService.isMeetingHost
            || inMeetingService.myUserInfo.inMeetingUserRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST
            ) {
                isShowButtonAudience(View.VISIBLE)
                isShowButtonComment(View.VISIBLE)
            } else {
                isShowButtonAudience(View.GONE)
                isShowButtonComment(View.GONE)
            }
        } else {
            isShowButtonAudience(View.GONE)
            isShowButtonComment(View.GONE)
        }
        refreshBtnStatus()
    }


    //直播按钮显示/隐藏
    @SuppressLint("SetTextI18n")
    fun updateLiveStreamBtn(ishowStreamDialog:Boolean) {
        // Hides the start-live entry when the getIsShowStream switch is on and the controller
        // reports no channel. Otherwise it loads the stream parameters from the server, and that
        // response decides the entry.
        Log.i(tuiliu, "BizVideoService.getInstance(this).getIsShowStream(this) 是否显示推流按钮== "+BizVideoService.getInstance(this).getIsShowStream(this))
        //推流按钮
        //开关控制
        val zoomSDKInMeetingService = zoomSDK.inMeetingService
        val inMeetingLiveStreamController = zoomSDKInMeetingService.inMeetingLiveStreamController
        val liveStreamChannels = inMeetingLiveStreamController.liveStreamChannels
        if (BizVideoService.getInstance(this).getIsShowStream(this) && liveStreamChannels.size <= 0) {
            // 关闭 且没有直播频道
            isShowButtonStartLiveStream(View.GONE)
        } else {
            getwebinarData(ishowStreamDialog)

        }
    }


    /**
     * Hops to the UI thread, because liveBtnVisibleListener changes a view.
     */
    fun visibleLiveStream(){
        runOnUiThread(VisibleLiveStreamRunnable());
    }


    /**
     * Sets slot 1 and notifies the popup through isShowButtonStartLiveStream.
     */
    inner class VisibleLiveStreamRunnable() :Runnable{
        override  fun run(){
            isShowButtonStartLiveStream(View.VISIBLE)
        }
    }

    /**
     * Slot 3 is true only for View.VISIBLE; any other value, including INVISIBLE, clears it.
     */
    fun isShowButtonComment(ishow:Int){
        if (ishow== View.VISIBLE){
            this.btnisShowArrrayList.set( 3,true);
        }else{
            this.btnisShowArrrayList.set( 3,false);
        }
    }

    /**
     * Slot 2 follows the same rule: only View.VISIBLE sets it.
     */
    fun isShowButtonAudience(ishow:Int){
        if (ishow== View.VISIBLE){
            this.btnisShowArrrayList.set( 2,true);
        }else{
            this.btnisShowArrrayList.set( 2,false);
        }
    }

    /**
     * Clears slot 1 and tells an open popup to hide its start-live entry.
     */
    fun goneLiveStream(){
        isShowButtonStartLiveStream(View.GONE)
    }


    /**
     * 推流需要用到的一些参数
     */
    var streamUrl: String? = ""
    /**
     * Filled by getwebinarData and read by liveStreamStatus and onLiveStreamStatusChange. The
     * start-live entry comes back after a failure only when all three are non-empty.
     */
    var streamKey: String? = ""
    var liveUrl: String? = ""
    var confId: String? = ""
    var operator: String? = ""

    /**
     * Read from AudioServers in inivView; in the code shown it is only logged.
     */
    var disableCaptureScreen:Int =0


    //推流
    var isPushVideoSteam = 0

    //获取推流参数
    @SuppressLint("CheckResult")
    public fun getwebinarData(ishowStreamDialog:Boolean) {
        // Loads the push parameters for the current meeting. A response with isPushVideoSteam 1
        // stores them, shows the start-live entry and, when asked, posts the start prompt. Any
        // other value hides the entry. A missing payload, a network error or being offline opens a
        // status dialog whose confirm path repeats this call with true.
        if(NetworkConnectedUtils.isNetworkConnected(this)){
            var api_preStr = PropertiesTools.getStringValue(
                "video_api")
            val build =  Retrofit.Builder().baseUrl(api_preStr)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            val apiService = build.create(APIService::class.java)
            val timeStamp = DateUtil.getTimeStamp().toString()//时间戳
            val webinarNo = getMeetingNo()
            val token = getToken(timeStamp, webinarNo)
            val observable = apiService?.getWebinarTuiliu(webinarNo, timeStamp, token)
            observable?.subscribeOn(Schedulers.io())!!.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<WebinarBean> {
                override fun onSubscribe(d: Disposable) {
                    Log.i(tuiliu, "onSubscribe")
                }

                override fun onNext(webinarBean: WebinarBean) {
                    // A null webinatData counts as failure, and the server message is shown in the
                    // retry dialog.
                    if (webinarBean.webinatData != null) {
                        //请求成功
                        val uiliuBean = webinarBean.webinatData
                        //是否需要推流
                        isPushVideoSteam = uiliuBean.isPushVideoSteam
                        Log.i(tuiliu, "推流请求成功返回:参数为 isPushVideoSteam=$isPushVideoSteam")
                        if (isPushVideoSteam == 1) {    //需要推流
                            val webinarData = webinarBean.webinatData
                            // The three values are copied only when liveUrl is non-empty;
                            // otherwise the ones from an earlier response stay, and the entry is
                            // still shown.
                            if (!TextUtils.isEmpty(webinarData.liveUrl)) {
                                streamUrl = webinarData.streamUrl
                                streamKey = webinarData.streamKey
                                liveUrl = webinarData.liveUrl
                            }
                            Log.i(
                                tuiliu,
                                "推流请求成功返回:参数为 streamUrl=" + streamUrl + " streamKey=" + streamKey + " liveUrl=" + liveUrl
                            )
                            visibleLiveStream()
                            // The start prompt is posted only for calls made with
                            // ishowStreamDialog true. These come from MEETING_STATUS_INMEETING,
                            // host changes and retries; the first setup in onCreate passes false.
                            if (ishowStreamDialog) runOnUiThread(LiveStreamPromptRunnable(this@CustomMeetingActivity))
                        }else{
                            goneLiveStream()
                        }

                    } else {
                        if (!isFinishing && ZoomSDK.getInstance().isInitialized) {
                            BizConfDialogUtil.selectStatusDialog(this@CustomMeetingActivity,resources.getString(R.string.getWebinartuiliu_failed)
                                ,webinarBean.message.toString(),resources.getString(R.string.sure),resources.getString(R.string.livestream_tryagain),this@CustomMeetingActivity)

                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (!isFinishing && ZoomSDK.getInstance().isInitialized) {
                        BizConfDialogUtil.selectStatusDialog(this@CustomMeetingActivity,resources.getString(R.string.getWebinartuiliu_failed),resources.getString(R.string.network_request_failed),resources.getString(R.string.sure),resources.getString(R.string.livestream_tryagain),this@CustomMeetingActivity)
                    }
                }

                override fun onComplete() {
                }
            })
        }else{
            BizConfDialogUtil.selectStatusDialog(this@CustomMeetingActivity,resources.getString(R.string.getWebinartuiliu_failed),resources.getString(R.string.network_unable_connect)
                ,resources.getString(R.string.sure),resources.getString(R.string.livestream_tryagain),this)
        }

    }

    /**
     * Builds the request token as the MD5 of "MUDU_TOKEN_SALT|<timeStamp>|<webinarNo>"; for
     * example "123" and "456" give the MD5 of "MUDU_TOKEN_SALT|123|456".
     */
    fun getToken(timeStamp: String, webinarNo: String): String {
        var tokenPre = "MUDU_TOKEN_SALT|$timeStamp|$webinarNo"
        val token = MD5Tool.getMD5(tokenPre)//用于验证会议是否存在
        return token
    }

    /**
     * Status of the most recent upload response. It keeps its value between uploads and starts at
     * 0.
     */
    var resCode = 0

    /**
     * 用于截屏上传图片
     */
    @SuppressLint("CheckResult")
    fun uploadImage(filePath:String, type:Int) {
        // Sends a captured PNG as a multipart request with site sign, conference id, type, sender
        // name, timestamp, token, event name and an online marker of 1. Offline, nothing is sent
        // and nothing is shown. The result toast appears only from onComplete; an error is only
        // logged.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            val build =  Retrofit.Builder().baseUrl(PropertiesTools.getStringValue(
                "video_api"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            val apiService = build.create(APIService::class.java)
            val timeStamp = DateUtil.getTimeStamp().toString() //时间戳

            //上传图片名称
            val file = File(filePath) //传入的图片
            val requestBody =
                RequestBody.create(MediaType.parse("image/png"), file)
            // The file travels in the form field "captureFile" under its own file name.
            val image = MultipartBody.Part.createFormData("captureFile", file.name, requestBody)

            Log.i(tuiliu, "onSubscribe siteSingn $siteSingn")

            Log.i(
                tuiliu,
                "onSubscribe confId " + confId?.toInt()
            )

            Log.i(tuiliu, "onSubscribe type $type")
            Log.i(tuiliu, "onSubscribe timeStamp $timeStamp") //时间戳

            // RequestBody.create with a null media type sends plain text parts. A null confId is
            // sent as the text "null", because toString is called on the nullable value.
            val siteSignRequestBody =
                RequestBody.create(null, siteSingn)
            val confidRequestBody =
                RequestBody.create(null, confId.toString())
            val eventsControllerRequestBody =
                RequestBody.create(null, type.toString())
            val timeRequestBody =
                RequestBody.create(null, timeStamp)
            val token_keyRequestBody =
                RequestBody.create(null, getUplaodImageToken(timeStamp, type))
            val on_linesRequestBody =
                RequestBody.create(null, 1.toString())
            //是否共享
            val activeShareUserID = ZoomSDK.getInstance().inMeetingService.activeShareUserID()
            //有人共享
            val userInfo = ZoomSDK.getInstance().inMeetingService.getUserInfoById(activeShareUserID)
            val myUserID = ZoomSDK.getInstance().inMeetingService.myUserID
            val userInfo1 = ZoomSDK.getInstance().inMeetingService.getUserInfoById(myUserID)
            val nemeSend = userInfo1.userName
            val nameSendRequestBody = RequestBody.create(null, nemeSend)
            // The event name is operator by default. It is replaced by the name of the user
            // currently sharing whenever getUserInfoById returns a user for that id.
            var nameEvent: RequestBody? =
                RequestBody.create(null, operator)
            if (userInfo == null) {
                Log.i(tuiliu, "userInfo == null")
            } else {
                nameEvent = RequestBody.create(null, userInfo.userName)
            }
             apiService.uploadImage(
                image,
                siteSignRequestBody,
                confidRequestBody,
                eventsControllerRequestBody,
                nameSendRequestBody,
                timeRequestBody,
                token_keyRequestBody,
                nameEvent,
                on_linesRequestBody
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UploadImageBean> {
                    override fun onSubscribe(d: Disposable) {
                        Log.i(tuiliu, "onSubscribe AAAA ")
                    }

                    override fun onNext(uploadImageBean: UploadImageBean) {
                        Log.i(tuiliu, "onNext  AAAAA   " + uploadImageBean.message+uploadImageBean.status)
                        // Only onNext writes resCode, and onComplete reads it after the stream has
                        // finished.
                        resCode = uploadImageBean.status
                    }

                    override fun onError(e: Throwable) {
                        Log.i(tuiliu, "onError   ")
                    }

                    // A status of 407 gives the failure toast; every other value, including the
                    // initial 0, gives the success toast.
                    override fun onComplete() {
                        Log.i(tuiliu, "onComplete  \$($resCode == 407) ")
                        val dis = resCode == 407
                        Log.i(tuiliu, "onComplete  $dis ")
                        if (dis) ToastUtils.show(
                            this@CustomMeetingActivity,
                            resources.getString(R.string.pic_upload_faile)
                        ) else ToastUtils.show(
                            this@CustomMeetingActivity,
                            resources.getString(R.string.pic_upload_success)
                        )
                    }
                })
        }

    }

    /**
     * The site sign read from AudioServers in inivView; it is sent with each upload and begins
     * each upload token.
     */
    var siteSingn: String? = ""
    /**
     * Hashes siteSingn|<confId as Int>|type|<fixed literal>|timeStamp with MD5. For siteSingn
     * "s1", confId "42", type 0 and timestamp "123", the text starts with "s1|42|0|". A
     * non-numeric confId throws NumberFormatException, and a null one puts "null" into the text.
     */
    fun getUplaodImageToken(timeStamp: String, type: Int): String {
        val tokenPre =
            siteSingn + "|" + confId?.toInt() + "|" + type + "|VIRTUALUSER_AUTH_KEY|" + timeStamp
        val token = MD5Tool.getMD5(tokenPre) //用于验证会议是否存在
        return token
    }



    /**
     * 语言切换广播接收
     */
    private val languageReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        // A locale change leaves the current meeting (with true) and finishes every activity in
        // this task, instead of letting the meeting screen be recreated in the new language.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_LOCALE_CHANGED){
                ZoomSDK.getInstance().inMeetingService.leaveCurrentMeeting(true);
                this@CustomMeetingActivity.finishAffinity()
            }
         }
    }





    /**
     * Created while the activity is constructed on the main thread, so every runnable posted here
     * runs on the UI thread and may touch views.
     */
    val handler = Handler()

    // 一秒钟监听直播
    private val runnableMonitorLiveSteam = object : Runnable {
        // Reposts itself every 1000 ms until stop() removes it. Each pass cancels the delayed
        // post-start task once the live-stream panel is visible.
        override fun run() {
            Log.e(
                mTag,
                "linearLayoutLiveStream visible== " + linearLayoutLiveStream.visibility
            )
            if (linearLayoutLiveStream.visibility == View.VISIBLE)      handler.removeCallbacks(handlerLiveStreamButtonAndProgressBarRunnable)
            //执行的时间
            handler.postDelayed(this, 1000L)
        }
    }



    /**
     * 开启直播后延时执行的任务,默认不做处理
     */
    internal var handlerLiveStreamButtonAndProgressBarRunnable: Runnable = Runnable { }

    /**
     * Shows the remaining-time dialog unless the activity is finishing; startConCurrencyRemaind
     * posts it.
     */
    internal var handlerConCurrencyRemaindTime:Runnable = object :Runnable{
         override fun run(){
            if (!isFinishing)   dialogConcurrencyRemanidTime.show()
        }
    }


    /**
     * Slot 4 controls the host calling entry; only View.VISIBLE sets it.
     */
    public fun isShowCallingImg(ishow:Int){
        if (ishow== View.VISIBLE){
            this.btnisShowArrrayList.set( 4,true);
        }else{
            this.btnisShowArrrayList.set( 4,false);
        }
    }

    /**
     * Slot 1 controls the start-live entry. Besides setting the flag, it tells an already created
     * popup to show or hide its entry. Before the first popup the listener is null, so only the
     * flag changes.
     */
    public fun isShowButtonStartLiveStream(ishow:Int){
        if (ishow== View.VISIBLE){
            this.btnisShowArrrayList.set( 1,true);
            if(liveBtnVisibleListener!=null) liveBtnVisibleListener!!.isShowLiveBtn(true)
        }else{
            this.btnisShowArrrayList.set( 1,false);
            if(liveBtnVisibleListener!=null) liveBtnVisibleListener!!.isShowLiveBtn(false)
        }
    }

    /**
     * Slot 0 controls the concurrency entry; only View.VISIBLE sets it.
     */
    public fun isShowConcurrencyImg(ishow:Int){
        if (ishow == View.VISIBLE){
            this.btnisShowArrrayList.set( 0,true);}
        else{
            this.btnisShowArrrayList.set( 0,false)}
    }



    /**
     * Unregisters the locale receiver before super, stops the media service, and removes both
     * handler tasks and all three SDK listeners. The null checks let this also run after an
     * onCreate that finished early.
     */
    override fun onDestroy(){
        languageReceiver?.let {
            //语言广播
            unregisterReceiver(languageReceiver);
        }
        super.onDestroy()
        MediaProjectionHelper.getInstance().stopMediaService(this@CustomMeetingActivity, true)
        //移除定时任务
        stop();
        stopConCurrencyRemaind();
        // Each removal checks its service first, so a missing service is skipped instead of
        // throwing.
        if (ZoomSDK.getInstance() != null && ZoomSDK.getInstance().inMeetingService != null)
               //移除监听
             ZoomSDK.getInstance().inMeetingService.removeListener(this@CustomMeetingActivity)
        if (ZoomSDK.getInstance() != null && ZoomSDK.getInstance().meetingService != null)
             ZoomSDK.getInstance().meetingService.removeListener(this@CustomMeetingActivity)
        if (ZoomSDK.getInstance() != null && ZoomSDK.getInstance().inMeetingService !=null && ZoomSDK.getInstance().inMeetingService.inMeetingShareController !=null )
            //先检测是否为空，若为NUll，则会出错。
            ZoomSDK.getInstance().inMeetingService.inMeetingShareController.removeListener(this@CustomMeetingActivity);
    }

    /**
     * Reads the fields in a fixed order: mTag, execessTiem, countdown, binding byte,
     * isPushVideoSteam, then the three stream strings. A null string read here becomes the text
     * "null" through toString.
     */
    constructor(parcel: Parcel) : this() {
        mTag = parcel.readString().toString()
        execessTiem = parcel.readInt()
        countdown = parcel.readLong()
        isMuDuBinding = parcel.readByte() != 0.toByte()
        isPushVideoSteam = parcel.readInt()
        streamUrl = parcel.readString().toString()
        streamKey = parcel.readString().toString()
        liveUrl = parcel.readString().toString()
    }


    /**
     * Stores the external host-change listener; only the last one set is notified.
     */
    public fun addHostChagneListener(pririDexMeetingHostChangeListener:PririDexMeetingHostChangeListener){
        this.pririDexMeetingHostChangeListener   =   pririDexMeetingHostChangeListener;
    }

    /**
     * Called from onMeetingHostChanged after the button state has been recomputed.
     */
    var pririDexMeetingHostChangeListener:PririDexMeetingHostChangeListener? =   null

    //区分其他主持人到该主持人
    override fun onMeetingHostChanged(userId: Long) {
        // A host change recomputes everything with the start-live prompt allowed, informs the
        // external listener, and refreshes buttonMore last.
        Log.d(mTag,"onMeetingHostChanged+++++++++++++++++++ userId="+userId+"ishost="+ZoomSDK.getInstance().inMeetingService.isMeetingHost + "getMeetingNo="+getMeetingNo()+" this="+this)
        meetingStatusChangeUpdate(true)

        pririDexMeetingHostChangeListener?.onMeetingHostChangedPririDex(userId)

        refreshBtnStatus()
    }

    /**
     * Recomputes all popup flags in order: live-stream and binding state, pending rename, then
     * either the concurrency entry with its reminder or the plain remaining-time request. The
     * concurrency entry needs both the service switch and the host role. Otherwise a host with
     * prompt time enabled requests the remaining time, or gets an alert when offline. The calling
     * entry follows its own switch and the host role.
     */
    fun meetingStatusChangeUpdate(ishowStreamDialog:Boolean) {
        //根据更新按钮UI
        updateLiveButton(ishowStreamDialog)
        changeName()

        //并发相关配置
        if (BizVideoService.getInstance(this).isConCurrenceMeeingShowImg && BizVideoService.getInstance(this).isMeetingHost) {
            //展示并发按钮图片
            isShowConcurrencyImg(View.VISIBLE)
            concurrentConfRemaindTime()
        } else {
            isShowConcurrencyImg(View.GONE)
            if (BizVideoService.getInstance(this).isDisplayPromptTime(this) && BizVideoService.getInstance(this).isMeetingHost) {
                //是否请求会议剩余时间

                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    getConfRemaindTime()
                } else {
                    BizConfDialogUtil.showSystemAlertDialog(
                        this,
                        resources.getString(R.string.getconfremaindtime_failed), resources.getString(
                            R.string.network_unable_connect
                        )
                    )
                    Log.e(mTag, "设置会议结束提醒失败 meetingStatusChangeUpdate")
                }
            }
        }

        //呼叫相关配置
        if (BizVideoService.getInstance(this).isShowContactsImg() && BizVideoService.getInstance(this).isMeetingHost) {
            isShowCallingImg(View.VISIBLE)
        } else {
            isShowCallingImg(View.GONE)
        }
    }

    //共享回调
    override fun onShareUserReceivingStatus(userId: Long) {    

        Log.i(mTag,"onShareUserReceivingStatus userId="+userId)

    }

    /**
     * When this user starts sharing and the service asks for it, viewer annotation is switched
     * off; shares by others change nothing.
     */
    override fun onShareActiveUser(userId: Long) {

        Log.i(mTag,"onShareActiveUser userId="+userId)
        if (userId == ZoomSDK.getInstance().inMeetingService.myUserID) {
            if (BizVideoService.getInstance(this).isDisableViewerAnnotation()) {
                ZoomSDK.getInstance().inMeetingService.inMeetingAnnotationController
                    .disableViewerAnnotation(true)
            }
        }
    }





    override fun onSilentModeChanged(inSilentMode: Boolean) {
        Log.d(mTag,"onSilentModeChanged+++++++++++++++++++ inSilentMode="+inSilentMode)
    }

    override fun onUserNetworkQualityChanged(userId: Long) {
        Log.d(mTag,"onUserNetworkQualityChanged+++++++++++++++++++ userId="+userId)
    }

    override fun onHostAskUnMute(userId: Long) {
        Log.d(mTag,"onHostAskUnMute+++++++++++++++++++ userId="+userId)
    }

    override fun onMeetingConnected() {
        super.onMeetingConnected()
    }


    /**
     * Returns AudioServers' end-button flag to the SDK; when it is true, the end-button listener
     * is registered with that flag first.
     */
    override fun onClickEndButton():Boolean {
        //接管结束按钮
        if (AudioServers.getInstance(this as Context).isEndButtonStatus()){
            AudioServers.getInstance(this as Context).setPririDexEndButtonClickListener(this,AudioServers.getInstance(this as Context).isEndButtonStatus())
        }
        return AudioServers.getInstance(this as Context).isEndButtonStatus();
    }



    override fun onMeetingUserUpdated(userId: Long) {
        Log.d(mTag,"onMeetingUserUpdated+++++++++++++++++++ this="+this)
    }

    /**
     * When hidemeetingpanel is 1, the drop-down and encryption icons are hidden and the topic
     * becomes a blank single line without drawables. Any other value keeps the base title bar.
     */
    override fun updateTitleBar() {
        //检测是否隐藏会议信息,1=隐藏
        if (BizVideoService.getInstance(this).hidemeetingpanel == 1) {
            findViewById<ImageView>(R.id.dropDown).visibility = View.GONE
            val   txtMeetingTopic = findViewById<TextView>(R.id.txtMeetingNumber)
            findViewById<ImageView>(R.id.encryption).visibility = View.GONE
            txtMeetingTopic.maxLines = 1
            txtMeetingTopic.setCompoundDrawables(null, null, null, null)
            txtMeetingTopic.ellipsize = TextUtils.TruncateAt.END
            txtMeetingTopic.text = " "
        } else {
            super.updateTitleBar()
        }}
    override fun onMeetingActiveVideo(p0: Long) {
        Log.d(mTag,"onMeetingActiveVideo+++++++++++++++++++")
    }

    override fun onFreeMeetingNeedToUpgrade(p0: FreeMeetingNeedUpgradeType?, p1: String?) {
    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStart() {
    }

    override fun onFreeMeetingReminder(p0: Boolean, p1: Boolean, p2: Boolean) {
        Log.d(mTag,"onFreeMeetingReminder+++++++++++++++++++")
    }

    override fun onMeetingSecureKeyNotification(p0: ByteArray?) {
        Log.d(mTag,"onMeetingSecureKeyNotification+++++++++++++++++++")
    }

    /**
     * Every received chat message is handed to AudioServers together with the in-meeting chat
     * controller.
     */
    override fun onChatMessageReceived(p0: InMeetingChatMessage?) {
        Log.d(mTag,"onChatMessageReceived+++++++++++++++++++")
        var   inMeetingChatController   =   zoomSDK.getInMeetingService().getInMeetingChatController();
        AudioServers.getInstance(this as Context).  addChatInfo(inMeetingChatController,p0)
    }


    override fun afterMeetingMinimized(p0: Activity?) {
    }

    /**
     * Opens MyInvitationActivity and returns true for every invite click, whatever menu items the
     * SDK passes.
     */
    override fun onClickInviteButton(p0: Context?, p1: MutableList<MeetingInviteMenuItem>?): Boolean {
        startActivity(Intent(this, MyInvitationActivity::class.java))
        return true
    }

    override fun onSpotlightVideoChanged(p0: Boolean) {
        Log.d(mTag,"onSpotlightVideoChanged+++++++++++++++++++")
    }

    /**
     * Registers automatically only when both a webinar name and an email are set in AudioServers,
     * and passes false as the third argument. With either one empty, nothing happens.
     */
    override fun onJoinWebinarNeedUserNameAndEmail(p0: InMeetingEventHandler?) {//嘉宾
        Log.d(mTag,"onJoinWebinarNeedUserNameAndEmail+++++++++++++++++++")
        //如果已经传值
        if (!TextUtils.isEmpty(AudioServers.getInstance(this@CustomMeetingActivity).webinarName)&&!TextUtils.isEmpty(AudioServers.getInstance(this@CustomMeetingActivity).webinarEmail)){
            p0?.setRegisterWebinarInfo( AudioServers.getInstance(this@CustomMeetingActivity).webinarName,AudioServers.getInstance(this@CustomMeetingActivity).webinarEmail,false)
            return;
        }

    }

    override fun onLowOrRaiseHandStatusChanged(p0: Long, p1: Boolean) {
        Log.d(mTag,"onLowOrRaiseHandStatusChanged+++++++++++++++++++")
    }

    override fun onMeetingNeedColseOtherMeeting(p0: InMeetingEventHandler?) {
        Log.d(mTag,"onMeetingNeedColseOtherMeeting+++++++++++++++++++")
    }

    override fun onSinkAttendeeChatPriviledgeChanged(p0: Int) {
        Log.d(mTag,"onSinkAttendeeChatPriviledgeChanged+++++++++++++++++++")
    }

    override fun onMicrophoneStatusError(p0: InMeetingAudioController.MobileRTCMicrophoneError?) {
        Log.d(mTag,"onMicrophoneStatusError+++++++++++++++++++ p0="+p0)
    }



    override fun onHostAskStartVideo(p0: Long) {
        Log.d(mTag,"onHostAskStartVideo+++++++++++++++++++")
    }

    override fun onSinkAllowAttendeeChatNotification(p0: Int) {
        Log.d(mTag,"onSinkAllowAttendeeChatNotification+++++++++++++++++++")
    }


    /**
     * With custom error handling on, every non-zero error code goes to AudioServers. Otherwise
     * only code 20 produces a toast, and all other codes are just logged.
     */
    override fun onMeetingFail(errorCode: Int, internalErrorCode: Int) {
        Log.d(mTag,"onMeetingFail+++++++++++++++++++ errorCode="+errorCode+" internalErrorCode="+internalErrorCode)
        //会议异常错误码，客户侧控制SDK报错的提示
        if (BizVideoService.getInstance(this).isCustomPririDexMeetingError()) {
            //处理会议失败错误码
            if (errorCode != 0) {
                AudioServers.getInstance(this).setPririDexMeetingErrorCode(errorCode)
            }
        } else {
            if (errorCode == 20) ToastUtils.show(
                this@CustomMeetingActivity,
                resources.getString(R.string.user_can_joinmeeting)
            )
        }
    }

    /**
     * The leave reason is forwarded only when the custom end-reason switch is on.
     */
    override fun onMeetingLeaveComplete(ret: Long) {
        Log.d(mTag,"onMeetingLeaveComplete+++++++++++++++++++ 离开会议原因 ret="+ret)
        if (BizVideoService.getInstance(this).isCustomPririDexMeetingEndReason()) AudioServers.getInstance(this).setPririDexMeetingEndReasonCode(ret)
    }

    override fun onMeetingNeedPasswordOrDisplayName(p0: Boolean, p1: Boolean, p2: InMeetingEventHandler?) {
        Log.d(mTag,"onMeetingNeedPasswordOrDisplayName+++++++++++++++++++ needPassword="+p0+" needDisplayName="+p1)
    }

    override fun onUserNameChanged(p0: Long, p1: String?) {
    }

    /**
     * The list is forced with !!, so a null list throws.
     */
    override fun onMeetingUserLeave(p0: MutableList<Long>?) {
        Log.d(mTag,"MutableList<Long>.size="+p0!!.size)
    }

    override fun onMeetingUserJoin(p0: MutableList<Long>?) {
        Log.d(mTag,"onMeetingUserJoin+++++++++++++++++++ p0="+p0)
    }

    override fun onMyAudioSourceTypeChanged(p0: Int) {
        Log.d(mTag,"onMyAudioSourceTypeChanged+++++++++++++++++++ p0="+p0)
    }

    /**
     * Handles three stream states. Success hides the start entry and the spinner. Failure or end
     * shows a toast and brings the start entry back for a host with all three stream values set.
     * Timeout hides the spinner, and toasts only in that same host case. Each branch ends with
     * refreshBtnStatus.
     */
    override fun onLiveStreamStatusChange(p0: InMeetingLiveStreamController.MobileRTCLiveStreamStatus?) {
        //当前直播流的状态监测
        if (p0 == InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed) {
            Log.d(mTag2,"onLiveStreamStatusChange success Thread.currentThread().name="+Thread.currentThread().name)
            isShowButtonStartLiveStream(View.GONE)
            progressBar2.visibility = View.GONE
            refreshBtnStatus()
        }
        // For example, a host whose streamUrl is empty gets the failure toast, but the start entry
        // stays hidden.
        if (p0 == InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded) {
            Log.d(mTag,"onLiveStreamStatusChange FailedOrEnded")
            ToastUtils.show(this, resources.getString(R.string.failed_to_livestream))
            if (inMeetingService!!.isMeetingHost && !TextUtils.isEmpty(streamUrl) && !TextUtils.isEmpty(streamKey) && !TextUtils.isEmpty(
                    liveUrl
                ) ) {
                isShowButtonStartLiveStream(View.VISIBLE)

            }
            progressBar2.visibility = View.GONE
            refreshBtnStatus()
        }
        if (p0 == InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartTimeout) {
            Log.d(mTag,"onLiveStreamStatusChange Timeout")
            //提示
            progressBar2.visibility = View.GONE
            if (inMeetingService!!.isMeetingHost && !TextUtils.isEmpty(streamUrl) && !TextUtils.isEmpty(streamKey) && !TextUtils.isEmpty(
                    liveUrl
                )
            ) {
                isShowButtonStartLiveStream(View.VISIBLE)
                Toast.makeText(this, resources.getString(R.string.time_out), Toast.LENGTH_SHORT)
                    .show()
            }
            refreshBtnStatus()
        }
    }

    override fun onActiveVideoUserChanged(p0: Long) {
        Log.d(mTag,"onActiveVideoUserChanged+++++++++++++++++++ p0="+p0)
    }

    override fun onActiveSpeakerVideoUserChanged(p0: Long) {
        Log.d(mTag,"onActiveSpeakerVideoUserChanged+++++++++++++++++++ p0="+p0)
    }

    /**
     * Only the audience and comment flags depend on the co-host role, so only muDuVisible runs
     * here.
     */
    override fun onMeetingCoHostChanged(p0: Long) {
        Log.d(mTag,"onMeetingCoHostChanged+++++++++++++++++++ p0="+p0)
        muDuVisible()
    }


    override fun onWebinarNeedRegister() {//嘉宾
        Log.d(mTag,"onWebinarNeedRegister+++++++++++++++++++")
    }

    /**
     * Reaching MEETING_STATUS_INMEETING triggers a full recompute with the start prompt allowed.
     * MEETING_STATUS_DISCONNECTING resets the panel, call-in and invite-button settings of
     * BizVideoService to their default values for the next meeting.
     */
    override fun onMeetingStatusChanged(p0: MeetingStatus?, p1: Int, p2: Int) {       
        Log.d(mTag,"onMeetingStatusChanged+++++++++++++++++++MeetingStatus="+p0+" p1="+p1+" p2="+p2)
        if (p0 === MeetingStatus.MEETING_STATUS_INMEETING) {
            Log.i(tuiliu, "onMeetingStatusChanged会议连接情况MEETING_STATUS_CONNECTING")
            meetingStatusChangeUpdate(true)
            refreshBtnStatus()
        }
        if (p0 === MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            //退出后改变值
            BizVideoService.getInstance(this).hidemeetingpanel = 0
            BizVideoService.getInstance(this).setDisableCallIn(false)
            BizVideoService.getInstance(this).setHideinvitebutton(0)
        }
    }

    override fun onUserVideoStatusChanged(p0: Long) {
    }

    override fun onUserAudioStatusChanged(p0: Long, p1: InMeetingServiceListener.AudioStatus?) {
    }

    override fun onFreeMeetingUpgradeToProMeeting() {
    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStop() {
    }

    override fun onRecordingStatus(p0: InMeetingServiceListener.RecordingStatus?) {
    }


    override fun onUserVideoStatusChanged(p0: Long, p1: InMeetingServiceListener.VideoStatus?) {
    }

    override fun onUserAudioStatusChanged(p0: Long) {
    }

    override fun onUserAudioTypeChanged(p0: Long) {
        Log.d(mTag,"onUserAudioTypeChanged+++++++++++++++++++")
    }

    override fun onClosedCaptionReceived(content : String?){
    }

    override fun clickCancel() {
        //不做
    }

    /**
     * The confirm path of the status dialogs loads the stream parameters again with the start
     * prompt allowed.
     */
    override fun clickSure() {
        getwebinarData(true)
    }


    /**
     * Rebuilds an activity object from a Parcel through the Parcel constructor. newArray returns
     * an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CustomMeetingActivity> {
        override fun createFromParcel(parcel: Parcel): CustomMeetingActivity {
            return CustomMeetingActivity(parcel)
        }

        override fun newArray(size: Int): Array<CustomMeetingActivity?> {
            return arrayOfNulls(size)
        }
    }
}
