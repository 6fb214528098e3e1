/*
 * Screen with title and content inputs under a header whose left icon becomes a visible back arrow
 * when it starts; tapping that icon or the left text closes it.
 */
package com.renvanor.pfml.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Question form bound by AskActivity_ViewBinding; the back controls finish it.
 */
public class AskActivity extends BaseActivity {
    TextInputEditText askTitle;
    TextInputEditText askContent;
    SimpleDraweeView leftIcon;
    TextView leftText;
    TextView rightText;

    @Override
    protected int getLayout() {
        return R.layout.activity_ask;
    }

    @Override
    protected void initialize() {
        // Uses the fields directly, so they must already be assigned when initialize runs or this
        // line throws.
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both header ids share finish(); any other id is ignored.
            case R.id.left_icon:
            case R.id.left_text:
                finish();
                break;
        }
    }
}
