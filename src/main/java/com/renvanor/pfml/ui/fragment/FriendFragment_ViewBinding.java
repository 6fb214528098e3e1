/*
 * Connects FriendFragment's annotated fields to views found under the given root, and sends clicks
 * on right_text, layout_friend_apply and layout_friend_dynamic to FriendFragment.onViewClicked.
 * The constructor looks up each required view and casts it to the field's declared type. It keeps
 * the three clickable views in fields so unbind can remove their listeners later. unbind nulls
 * every view field on the fragment and clears those listeners. It can succeed only once, since it
 * nulls target first and throws if target is already null.
 */
package com.renvanor.pfml.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private FriendFragment target;

  /**
   * Each of these three fields holds one clickable view, kept only so unbind can clear its
   * listener.
   */
  private View view2131755785;

  private View view2131755530;

  private View view2131755533;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent under source or the view is
    // not of the given class; the string names the field in that message.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", SimpleDraweeView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    // Fetched once as a plain View so the same instance is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131755785 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before forwarding the
    // view to onViewClicked, which then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.friendList = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.friendApply = Utils.findRequiredViewAsType(source, R.id.friend_apply, "field 'friendApply'", TextView.class);
    target.friendDynamic = Utils.findRequiredViewAsType(source, R.id.friend_dynamic, "field 'friendDynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_friend_apply, "field 'layoutFriendApply' and method 'onViewClicked'");
    target.layoutFriendApply = Utils.castView(view, R.id.layout_friend_apply, "field 'layoutFriendApply'", RelativeLayout.class);
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friend_dynamic, "field 'layoutFriendDynamic' and method 'onViewClicked'");
    target.layoutFriendDynamic = Utils.castView(view, R.id.layout_friend_dynamic, "field 'layoutFriendDynamic'", RelativeLayout.class);
    view2131755533 = view;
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
    FriendFragment target = this.target;
    // A second call reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.leftIcon = null;
    target.leftText = null;
    target.toolBarTitle = null;
    target.rightText = null;
    target.toolbar = null;
    target.friendList = null;
    target.refreshLayout = null;
    target.friendApply = null;
    target.friendDynamic = null;
    target.layoutFriendApply = null;
    target.layoutFriendDynamic = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners after unbind.
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
    view2131755530.setOnClickListener(null);
    view2131755530 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
  }
}
