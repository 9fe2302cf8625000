/*
 * Takes three text fields and a button and passes their text to
 * BizVideoService.addLiveStreamingURL to start live streaming from the meeting. onCreate registers
 * the activity as a live-stream listener with BizVideoService. The service reports status changes
 * back through onLiveStreamStatusChange, which toasts for the success, failed-or-ended and timeout
 * states. A click makes the request and then closes the activity right away, so status callbacks
 * may arrive after finish has been called.
 */
package meeting.confcloud.cn.bizaudiosdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.R;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizInMeetingLiveStreamListener;

import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.MobileRTCSDKError;

public class LiveStreamActivity extends Activity implements BizInMeetingLiveStreamListener {

    Button    btnlivestream;
    EditText   etstreamUrl;
    EditText   etstreamKey;
    EditText   etliveUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livestream);
        // Registration comes before the views are looked up, so status changes reach
        // onLiveStreamStatusChange from the start.
        BizVideoService.getInstance(LiveStreamActivity.this).addBizInMeetingLiveStreamController(this);
        btnlivestream = (Button) findViewById(R.id.btnlivestream);
        etstreamUrl = (EditText) findViewById(R.id.etstreamUrl);
        etstreamKey=  (EditText) findViewById(R.id.etstreamKey);
        etliveUrl   = (EditText) findViewById(R.id.etliveUrl);
        btnlivestream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The add call returns its result directly and that result is checked before
                // finish, so an error toast appears as the screen closes.
                getLiveStream();
                finish();
            }
        });

    }

    private void getLiveStream() {
        // Field text is passed exactly as typed, and empty fields go through as empty strings.
        MobileRTCSDKError  ret =   BizVideoService.getInstance(LiveStreamActivity.this).addLiveStreamingURL(etstreamUrl.getText().toString(),etstreamKey.getText().toString(),etliveUrl.getText().toString());
        // Any result other than SDKERR_SUCCESS shows a toast.
        if (ret != MobileRTCSDKError.SDKERR_SUCCESS ) {

            Toast.makeText(LiveStreamActivity.this, "ERROR" , Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onLiveStreamStatusChange(InMeetingLiveStreamController.MobileRTCLiveStreamStatus status) {
        // Statuses other than these three are ignored.
        if (status == InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed ) {

            Toast.makeText(LiveStreamActivity.this, "推流成功" , Toast.LENGTH_SHORT).show();
        }
        else   if (status == InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded){

            Toast.makeText(LiveStreamActivity.this, "推流失败或停止" , Toast.LENGTH_SHORT).show();
        }
        else  if (status == InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartTimeout){
            Toast.makeText(LiveStreamActivity.this, "推流请求超时" , Toast.LENGTH_SHORT).show();
        }
    }
}
