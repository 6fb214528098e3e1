/*
 * Connects a SettingActivity's view fields to views found under a source view, and later undoes
 * that. The constructor looks up each required id, checks its class, and stores the result on the
 * activity. For the seven clickable rows and the left icon it also keeps the view in a field of
 * its own and attaches a debouncing listener that forwards to the activity's onViewClicked. unbind
 * clears the activity fields, then detaches those listeners through the kept views. Each instance
 * is meant to be built once and unbound once, and a second unbind throws.
 */
package com.renvanor.pfml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each of the eight View fields keeps one clickable view as found, so unbind can still remove
   * its listener after the activity's own fields are nulled.
   */
  private View view2131755560;

  private View view2131755563;

  private View view2131755566;

  private View view2131755783;

  private View view2131755558;

  private View view2131755570;

  private View view2131755572;

  private View view2131755574;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with an exception naming the field when the id is absent. The
   * AsType and castView forms also fail when the view is of another class, so a layout missing any
   * of these ids stops binding here instead of leaving a null field.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup; its value is copied into the matching View field before
    // the next lookup replaces it.
    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.iconNews = Utils.findRequiredViewAsType(source, R.id.icon_news, "field 'iconNews'", ImageView.class);
    target.messageState = Utils.findRequiredViewAsType(source, R.id.message_state, "field 'messageState'", TextView.class);
    // The view is found untyped first, so the same object can be cast into the typed field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_message_setting, "field 'layoutMessageSetting' and method 'onViewClicked'");
    target.layoutMessageSetting = Utils.castView(view, R.id.layout_message_setting, "field 'layoutMessageSetting'", RelativeLayout.class);
    view2131755560 = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.iconClear = Utils.findRequiredViewAsType(source, R.id.icon_clear, "field 'iconClear'", ImageView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_clear_cache, "field 'layoutClearCache' and method 'onViewClicked'");
    target.layoutClearCache = Utils.castView(view, R.id.layout_clear_cache, "field 'layoutClearCache'", RelativeLayout.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_about_mine, "field 'layoutAboutMine' and method 'onViewClicked'");
    target.layoutAboutMine = Utils.castView(view, R.id.layout_about_mine, "field 'layoutAboutMine'", RelativeLayout.class);
    view2131755566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_out, "field 'layoutLoginOut' and method 'onViewClicked'");
    target.layoutLoginOut = Utils.castView(view, R.id.layout_login_out, "field 'layoutLoginOut'", RelativeLayout.class);
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the rows, this clickable view is cast to SimpleDraweeView, yet it shares the same
    // click handler.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", SimpleDraweeView.class);
    view2131755783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iconChangePsd = Utils.findRequiredViewAsType(source, R.id.icon_change_psd, "field 'iconChangePsd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_change_psd, "field 'layoutChangePsd' and method 'onViewClicked'");
    target.layoutChangePsd = Utils.castView(view, R.id.layout_change_psd, "field 'layoutChangePsd'", RelativeLayout.class);
    view2131755558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconAbout = Utils.findRequiredViewAsType(source, R.id.icon_about, "field 'iconAbout'", ImageView.class);
    target.rightIconMine = Utils.findRequiredViewAsType(source, R.id.right_icon_mine, "field 'rightIconMine'", ImageView.class);
    target.iconUpdateVersion = Utils.findRequiredViewAsType(source, R.id.icon_update_version, "field 'iconUpdateVersion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_update_version, "field 'layoutUpdateVersion' and method 'onViewClicked'");
    target.layoutUpdateVersion = Utils.castView(view, R.id.layout_update_version, "field 'layoutUpdateVersion'", RelativeLayout.class);
    view2131755570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconLayoutFeedback = Utils.findRequiredViewAsType(source, R.id.icon_layout_feedback, "field 'iconLayoutFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read into a local and the field is nulled before any clearing. A second call
   * therefore finds null and throws, instead of clearing the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views bound here.
    target.toolBarTitle = null;
    target.iconNews = null;
    target.messageState = null;
    target.layoutMessageSetting = null;
    target.iconClear = null;
    target.rightIcon = null;
    target.layoutClearCache = null;
    target.cacheSize = null;
    target.tvAppVersion = null;
    target.layoutAboutMine = null;
    target.layoutLoginOut = null;
    target.leftIcon = null;
    target.leftText = null;
    target.rightText = null;
    target.toolbar = null;
    target.iconChangePsd = null;
    target.layoutChangePsd = null;
    target.iconAbout = null;
    target.rightIconMine = null;
    target.iconUpdateVersion = null;
    target.layoutUpdateVersion = null;
    target.iconLayoutFeedback = null;
    target.layoutFeedback = null;

    // Setting each listener to null detaches the anonymous listeners from the views; those
    // listeners hold the activity as target. Each kept view field is then nulled as well.
    view2131755560.setOnClickListener(null);
    view2131755560 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755783.setOnClickListener(null);
    view2131755783 = null;
    view2131755558.setOnClickListener(null);
    view2131755558 = null;
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
  }
}
