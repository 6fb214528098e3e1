/*
 * Binds FeedBackActivity's annotated fields to views found in a layout, and forwards clicks on the
 * back icon, confirm and done views to its onViewClicked. The one-argument constructor searches
 * the window's decor view, so it must run after the activity's content view is set. unbind
 * reverses everything: it nulls each field on the activity, detaches the three click listeners and
 * drops the target, after which a second unbind throws. The three clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package com.renvanor.pfml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View leftIconView;
  private View feedbackConfirmView;
  private View feedbackBackView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing or the
    // view has the wrong type, so a layout change fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", SimpleDraweeView.class);
    leftIconView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one's re-enable has
    // run on the main thread, so very rapid repeat taps reach onViewClicked once.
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
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.versionInfo = Utils.findRequiredViewAsType(source, R.id.version_info, "field 'versionInfo'", TextView.class);
    target.feedbackContact = Utils.findRequiredViewAsType(source, R.id.feedback_contact, "field 'feedbackContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_confirm, "field 'feedbackConfirm' and method 'onViewClicked'");
    target.feedbackConfirm = Utils.castView(view, R.id.feedback_confirm, "field 'feedbackConfirm'", Button.class);
    feedbackConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
    target.feedbackLayoutOk = Utils.findRequiredViewAsType(source, R.id.feedback_layout_ok, "field 'feedbackLayoutOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.feedback_back, "field 'feedbackBack' and method 'onViewClicked'");
    target.feedbackBack = Utils.castView(view, R.id.feedback_back, "field 'feedbackBack'", Button.class);
    feedbackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails loudly here instead of quietly nulling fields on an activity that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the work, so the guard above trips on any later
    // call even if a step below throws.
    this.target = null;

    target.leftIcon = null;
    target.leftText = null;
    target.toolBarTitle = null;
    target.rightText = null;
    target.rightIcon = null;
    target.toolbar = null;
    target.feedbackContent = null;
    target.versionInfo = null;
    target.feedbackContact = null;
    target.feedbackConfirm = null;
    target.feedbackLayout = null;
    target.feedbackLayoutOk = null;
    target.feedbackBack = null;

    // These listeners hold the activity as their final target, so they are removed; left in place,
    // the views would keep calling into it.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    feedbackConfirmView.setOnClickListener(null);
    feedbackConfirmView = null;
    feedbackBackView.setOnClickListener(null);
    feedbackBackView = null;
  }
}
