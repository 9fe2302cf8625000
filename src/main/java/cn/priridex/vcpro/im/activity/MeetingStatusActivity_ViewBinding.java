/*
 * Binds the three views of MeetingStatusActivity by id. The one-argument constructor searches the
 * window's decor view, and each lookup must find a view of the stated type or the binding fails.
 * unbind clears the fields and may run only once.
 */
package cn.priridex.vcpro.im.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class MeetingStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetingStatusActivity target;

  @UiThread
  public MeetingStatusActivity_ViewBinding(MeetingStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingStatusActivity_ViewBinding(MeetingStatusActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeetingStatusActivity target = this.target;
    // target is nulled right after this check, so a second unbind call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.ivClose = null;

    super.unbind();
  }
}
