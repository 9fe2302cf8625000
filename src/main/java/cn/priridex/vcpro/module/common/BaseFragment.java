package cn.priridex.vcpro.module.common;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.priridex.vcpro.common.view.dialog.CustomToast;
import cn.priridex.vcpro.common.view.dialog.MyProgressDialog;

/**
 * Base of the home tabs. A subclass inflates its layout in onCreateView and passes it to
 * initCommonLogic(view), which binds its ButterKnife fields and sets up its top bar. Messages show
 * as in BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected final String TAG = getClass().getSimpleName();
    private MyProgressDialog loadingDialog;

    protected void initCommonLogic(View view) {
        ButterKnife.bind(this, view);
        initTopbar();
    }

    /**
     * Shows the tab again when it is already added.
     */
    public abstract void renderFragment();

    /**
     * The tag the tab is added under.
     */
    public String getStaticTag() {
        return getClass().getName();
    }

    @Override
    public void initTopbar() {
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MyProgressDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showInfo(int code, String msg) {
        BaseActivity.showInfo(getActivity(), code, msg);
    }

    @Override
    public void showError(int code, String msg, Exception e) {
        BaseActivity.showError(getActivity(), code, msg);
    }

    @Override
    public void dismissError() {
        CustomToast.cancel();
    }

    @Override
    public void loginOut() {
        BaseActivity.loginOut(getActivity());
    }

    public View.OnFocusChangeListener OnFocusChangListener(String hint) {
        return BaseActivity.hintListener(hint);
    }
}
