/*
 * Connects a TopicDetailActivity to the views of its layout. It works like the comment screen's
 * binder, but binds thirteen fields and has no list view. The constructor looks up each view by
 * id, assigns it to the activity and wires six of those views to the activity's onClick. unbind
 * reverses all of this exactly once. It nulls every bound field, then detaches the six listeners
 * through the references this object kept for them.
 */
package com.renvanor.pfml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.pub.hb.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind call is detected by finding this
   * already null.
   */
  private TopicDetailActivity target;

  /**
   * These six references exist only so that unbind can remove the listeners after it clears the
   * activity's own fields.
   */
  private View commentTextView;

  private View commentImgView;

  private View commentCollectView;

  private View commentShareView;

  private View leftTextView;

  private View leftIconView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches the whole window from its decor view; the activity's content view must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing under source or the view has the wrong class, the lookup throws instead
    // of leaving the field null.
    target.authorIcon = Utils.findRequiredViewAsType(source, R.id.author_icon, "field 'authorIcon'", SimpleDraweeView.class);
    target.authorNickname = Utils.findRequiredViewAsType(source, R.id.author_nickname, "field 'authorNickname'", TextView.class);
    target.authorIdentity = Utils.findRequiredViewAsType(source, R.id.author_identity, "field 'authorIdentity'", TextView.class);
    target.iconCardview = Utils.findRequiredViewAsType(source, R.id.icon_cardview, "field 'iconCardview'", CardView.class);
    // The view is fetched once, cast into the field, remembered and given a listener, so all three
    // uses share the same instance.
    view = Utils.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.comment_text, "field 'commentText'", TextView.class);
    commentTextView = view;
    // Repeated fast clicks are debounced. The listener captures target and forwards the clicked
    // view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    TopicDetailActivity target = this.target;
    // Throws IllegalStateException if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views once the bindings are
    // released.
    target.authorIcon = null;
    target.authorNickname = null;
    target.authorIdentity = null;
    target.iconCardview = null;
    target.commentText = null;
    target.commentImg = null;
    target.commentNum = null;
    target.commentCollect = null;
    target.commentShare = null;
    target.layoutBottom = null;
    target.leftText = null;
    target.leftIcon = null;
    target.topicContent = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // breaks the link from the views back to the activity.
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
