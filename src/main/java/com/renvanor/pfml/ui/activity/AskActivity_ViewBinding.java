/*
 * Connects AskActivity to its layout. The constructor looks up five views in source and stores
 * them in the activity's fields, and three of those views also forward taps to the activity's
 * onClick. The one-argument constructor uses the window's decor view as source, so it needs the
 * content view to be set already. unbind undoes all of this and may run only once.
 */
package com.renvanor.pfml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view2131755783;

  private View view2131755784;

  private View view2131755785;

  @UiThread
  public AskActivity_ViewBinding(AskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.askTitle = Utils.findRequiredViewAsType(source, R.id.ask_title, "field 'askTitle'", TextInputEditText.class);
    target.askContent = Utils.findRequiredViewAsType(source, R.id.ask_content, "field 'askContent'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onClick'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", SimpleDraweeView.class);
    view2131755783 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onClick'");
    target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", TextView.class);
    view2131755784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131755785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.askTitle = null;
    target.askContent = null;
    target.leftIcon = null;
    target.leftText = null;
    target.rightText = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    view2131755783.setOnClickListener(null);
    view2131755783 = null;
    view2131755784.setOnClickListener(null);
    view2131755784 = null;
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
  }
}
