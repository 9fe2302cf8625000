/*
 * Binds the eleven view fields of VersionCodeActivity by id, with types TextView, ImageView,
 * RadioGroup and RadioButton. The constructor writes each found view into the activity's
 * package-private field. unbind nulls them all, and calling it twice is rejected. Click and
 * check-change listeners are not set here; the activity attaches them itself.
 */
package cn.priridex.vcpro.module.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class VersionCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VersionCodeActivity target;

    public VersionCodeActivity_ViewBinding(VersionCodeActivity target) {
        // The lookup root is the window's decor view, which spans the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public VersionCodeActivity_ViewBinding(VersionCodeActivity target, View source) {
        super(target, source.getContext());
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // the wrong type.
        target.tv_appbuildversion = Utils.findRequiredViewAsType(source, R.id.tv_appbuildversion, "field 'tv_appbuildversion'", TextView.class);
        target.tv_appbuilddate = Utils.findRequiredViewAsType(source, R.id.tv_appbuilddate, "field 'tv_appbuilddate'", TextView.class);
        target.tv_bsdkversion = Utils.findRequiredViewAsType(source, R.id.tv_bsdkversion, "field 'tv_bsdkversion'", TextView.class);
        target.tv_zsdkversion = Utils.findRequiredViewAsType(source, R.id.tv_zsdkversion, "field 'tv_zsdkversion'", TextView.class);
        target.tv_gitbranch = Utils.findRequiredViewAsType(source, R.id.tv_gitbranch, "field 'tv_gitbranch'", TextView.class);
        target.tv_gitcv = Utils.findRequiredViewAsType(source, R.id.tv_gitcv, "field 'tv_gitcv'", TextView.class);
        target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.rb_aip = Utils.findRequiredViewAsType(source, R.id.rb_aip, "field 'rb_aip'", RadioButton.class);
        target.rb_release = Utils.findRequiredViewAsType(source, R.id.rb_release, "field 'rb_release'", RadioButton.class);
        target.rb_release1 = Utils.findRequiredViewAsType(source, R.id.rb_release1, "field 'rb_release1'", RadioButton.class);
    }

    @Override
    public void unbind() {
        VersionCodeActivity target = this.target;
        // target is null after the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_appbuildversion = null;
        target.tv_appbuilddate = null;
        target.tv_bsdkversion = null;
        target.tv_zsdkversion = null;
        target.tv_gitbranch = null;
        target.tv_gitcv = null;
        target.iv_finish = null;
        target.radiogroup = null;
        target.rb_aip = null;
        target.rb_release = null;
        target.rb_release1 = null;

        // The base binding is released only after this class has cleared its own fields.
        super.unbind();
    }
}
