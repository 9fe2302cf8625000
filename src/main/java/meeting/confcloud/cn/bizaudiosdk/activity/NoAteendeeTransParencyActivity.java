/*
 * Plain Activity whose whole behavior is setting its content view once in onCreate; it registers
 * no listeners and keeps no state.
 */
package meeting.confcloud.cn.bizaudiosdk.activity;

import android.app.Activity;
import android.os.Bundle;

import meeting.confcloud.cn.bizaudiosdk.R;

 /**
  * Activity that only shows the activity_transparency layout.
  */
 public class NoAteendeeTransParencyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparency);

    }
}
