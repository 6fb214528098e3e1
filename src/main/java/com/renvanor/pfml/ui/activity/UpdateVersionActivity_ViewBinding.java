/*
 * Connects an UpdateVersionActivity to nine views found by id in its layout. The check button and
 * the back icon also get listeners that call the activity's onViewClicked. This object keeps
 * references to those two views so that unbind can detach their listeners after it nulls the
 * activity's fields. unbind may run only once.
 */
package com.renvanor.pfml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UpdateVersionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; when it is null, a later unbind call throws.
   */
  private UpdateVersionActivity target;

  /**
   * Kept so that unbind can remove the listener after it has nulled the activity's versionCheck
   * and leftIcon fields.
   */
  private View versionCheckView;

  private View leftIconView;

  @UiThread
  public UpdateVersionActivity_ViewBinding(UpdateVersionActivity target) {
    // Looks the ids up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateVersionActivity_ViewBinding(final UpdateVersionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws immediately, naming the field.
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.versionInfo = Utils.findRequiredViewAsType(source, R.id.version_info, "field 'versionInfo'", TextView.class);
    // One lookup serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.version_check, "field 'versionCheck' and method 'onViewClicked'");
    target.versionCheck = Utils.castView(view, R.id.version_check, "field 'versionCheck'", Button.class);
    versionCheckView = view;
    // The debounced listener captures target and passes the clicked view, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", SimpleDraweeView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", SimpleDraweeView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view the activity holds through its bound fields.
    target.versionCode = null;
    target.versionInfo = null;
    target.versionCheck = null;
    target.leftIcon = null;
    target.leftText = null;
    target.toolBarTitle = null;
    target.rightText = null;
    target.rightIcon = null;
    target.toolbar = null;

    // Detaching the listeners drops their captured references to the activity.
    versionCheckView.setOnClickListener(null);
    versionCheckView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
