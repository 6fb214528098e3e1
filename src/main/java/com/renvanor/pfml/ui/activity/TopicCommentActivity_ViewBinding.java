/*
 * Connects a TopicCommentActivity to the views of its layout. The constructor finds each view by
 * id under a root view and stores it in one of the activity's fourteen fields. For six of those
 * views it also installs a click listener that forwards to the activity's onClick. It keeps those
 * six views in its own fields so that unbind can detach their listeners later. Bind only after the
 * layout exists, and call unbind only once; after that call every bound field on the activity is
 * null.
 */
package com.renvanor.pfml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TopicCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is what marks the bindings as
   * already cleared.
   */
  private TopicCommentActivity target;

  /**
   * Each clickable view is held here as well as on the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View commentTextView;

  private View commentImgView;

  private View commentCollectView;

  private View commentShareView;

  private View leftTextView;

  private View leftIconView;

  @UiThread
  public TopicCommentActivity_ViewBinding(TopicCommentActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCommentActivity_ViewBinding(final TopicCommentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field in its message, if the id
    // is absent under source. The AsType form also fails if the view is of another class.
    target.authorIcon = Utils.findRequiredViewAsType(source, R.id.author_icon, "field 'authorIcon'", SimpleDraweeView.class);
    target.authorNickname = Utils.findRequiredViewAsType(source, R.id.author_nickname, "field 'authorNickname'", TextView.class);
    target.authorIdentity = Utils.findRequiredViewAsType(source, R.id.author_identity, "field 'authorIdentity'", TextView.class);
    target.iconCardview = Utils.findRequiredViewAsType(source, R.id.icon_cardview, "field 'iconCardview'", CardView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The description names both the field and the method, so an error about a missing view
    // reports both uses. The view is found once and then cast, because the same instance also gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.comment_text, "field 'commentText'", TextView.class);
    commentTextView = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled. The anonymous class captures target, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six clickable views call the same onClick method, which has to tell them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.comment_img, "field 'commentImg' and method 'onClick'");
    target.commentImg = Utils.castView(view, R.id.comment_img, "field 'commentImg'", SimpleDraweeView.class);
    commentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_collect, "field 'commentCollect' and method 'onClick'");
    target.commentCollect = Utils.castView(view, R.id.comment_collect, "field 'commentCollect'", SimpleDraweeView.class);
    commentCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_share, "field 'commentShare' and method 'onClick'");
    target.commentShare = Utils.castView(view, R.id.comment_share, "field 'commentShare'", SimpleDraweeView.class);
    commentShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onClick'");
    target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onClick'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", SimpleDraweeView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentActivity target = this.target;
    // Calling unbind a second time fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected with the window even if the activity
    // object lives longer.
    target.authorIcon = null;
    target.authorNickname = null;
    target.authorIdentity = null;
    target.iconCardview = null;
    target.swipeTarget = null;
    target.commentText = null;
    target.commentImg = null;
    target.commentNum = null;
    target.commentCollect = null;
    target.commentShare = null;
    target.layoutBottom = null;
    target.leftText = null;
    target.leftIcon = null;
    target.topicContent = null;

    // Removing each listener drops that listener's captured reference to the activity.
    commentTextView.setOnClickListener(null);
    commentTextView = null;
    commentImgView.setOnClickListener(null);
    commentImgView = null;
    commentCollectView.setOnClickListener(null);
    commentCollectView = null;
    commentShareView.setOnClickListener(null);
    commentShareView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
