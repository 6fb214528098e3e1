/*
 * Connects a DialogRecord to its views. The constructor finds the views with ids security and
 * anfang under a root view and routes clicks on either one to the dialog's clickView. unbind
 * removes both listeners and clears the references, and it may run only once.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;

public class DialogRecord_ViewBinding implements Unbinder {
  private DialogRecord target;

  private View view2131755522;

  private View view2131755523;

  @UiThread
  public DialogRecord_ViewBinding(DialogRecord target) {
    // When no root view is given, it searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRecord_ViewBinding(final DialogRecord target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, and its message uses this description.
    view = Utils.findRequiredView(source, R.id.security, "method 'clickView'");
    view2131755522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anfang, "method 'clickView'");
    view2131755523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target was set to null by the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
  }
}
