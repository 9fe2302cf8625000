/*
 * Each screen is added to AppManager as it is created and removed as it is destroyed, and pause
 * and resume are passed on to AtyModule. The three init hooks do nothing until a subclass calls
 * them after setContentView.
 */
package cn.priridex.vcpro.module.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.priridex.vcpro.im.utils.AppManager;
import cn.priridex.vcpro.safe.AtyModule;

/**
 * Base of a screen made of fragments (the home screen). The subclass calls initViews(),
 * initLogic() and initListeners() after setContentView.
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added after super.onCreate and removed in onDestroy, so its AppManager
        // entry lasts as long as the activity does.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AtyModule.getinstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // AtyModule is given the activity itself on pause, but nothing on resume.
        AtyModule.getinstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected void initViews() {
    }

    protected void initLogic() {
        // Binding looks up views in the content view, so initLogic must come after setContentView.
        ButterKnife.bind(this);
    }

    protected void initListeners() {
    }

    /**
     * Hides every fragment added to fm, in transaction.
     */
    protected void hideFragments(FragmentManager fm, FragmentTransaction transaction) {
        // This only hides the fragments; the caller must show the wanted fragment and commit the
        // transaction.
        for (Fragment fragment : fm.getFragments()) {
            transaction.hide(fragment);
        }
    }
}
