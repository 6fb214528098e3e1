/*
 * Connects AirControlActivity's annotated fields and click handler to views in its layout, and
 * undoes that connection. The constructor looks up each view by ID and stores it in the target;
 * the two clickable views are also kept in fields so unbind can detach their listeners. unbind may
 * run only once: it clears the target's view fields and the listeners, and a second call throws.
 */
package com.renvanor.pfml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AirControlActivity_ViewBinding implements Unbinder {
    private AirControlActivity target;

    private View view2131755783;
    private View view2131755785;

    @UiThread
    public AirControlActivity_ViewBinding(AirControlActivity target) {
        // With no source given, the window's decor view is searched, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirControlActivity_ViewBinding(final AirControlActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the field, if the layout lacks the ID; castView then
        // checks the view's type.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", SimpleDraweeView.class);
        view2131755783 = view;
        // The debouncing listener drops rapid repeat taps, then passes the view to onViewClicked,
        // which switches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view2131755785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", SimpleDraweeView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirControlActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.leftText = null;
        target.toolBarTitle = null;
        target.rightText = null;
        target.rightIcon = null;
        target.toolbar = null;

        view2131755783.setOnClickListener(null);
        view2131755783 = null;
        view2131755785.setOnClickListener(null);
        view2131755785 = null;
    }
}
