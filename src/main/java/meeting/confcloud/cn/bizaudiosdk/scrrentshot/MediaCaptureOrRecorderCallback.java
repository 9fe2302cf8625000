package meeting.confcloud.cn.bizaudiosdk.scrrentshot;

import java.io.Serializable;

/**
 * Every method has an empty body, so subclasses override only the events they need. The isCapture
 * flag separates screenshot results from recording results.
 */
public abstract class MediaCaptureOrRecorderCallback implements Serializable {

          /**
           *
           * Contains the file path when screenshot taken or video recording completed successfully.
           */
          public void onSuccess(boolean isCapture,final String fullFilePath) {

          }

          /**
           *
           * Contains the error code/description when the screenshot taking or video recording gets failed.
           */
          public void onFailure(boolean isCapture,int errorCode,String errorDescription) {

          }
          /**
           * Contains the hours, minute, second, and milliseconds of the video recording time track.
           */
          public void onRecorderTimeTrack(long millisUntilFinished,int hours,int minute,int second,int millis) {

          }

}
