/*
 * Topic detail screen with author views, content, counters and a bottom bar but no list; at start
 * it only shows the left header icon as a back arrow, and tapping that icon or the left text
 * finishes it.
 */
package com.renvanor.pfml.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Topic page bound by TopicDetailActivity_ViewBinding; the back controls finish it.
 */
public class TopicDetailActivity extends BaseActivity {
    SimpleDraweeView authorIcon;
    TextView authorNickname;
    TextView authorIdentity;
    CardView iconCardview;
    TextView commentText;
    SimpleDraweeView commentImg;
    TextView commentNum;
    SimpleDraweeView commentCollect;
    SimpleDraweeView commentShare;
    LinearLayout layoutBottom;
    TextView leftText;
    SimpleDraweeView leftIcon;
    TextView topicContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initialize() {
        // leftIcon must already be assigned here or this line throws, so binding has to precede
        // initialize.
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        // Ids other than left_icon and left_text fall through silently.
        switch (view.getId()) {
            case R.id.left_icon:
            case R.id.left_text:
                finish();
                break;
        }
    }
}
