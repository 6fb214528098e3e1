// Stand-in for FlycoDialog's MaterialDialog: a title, a message and one or two buttons; a button without a listener dismisses the dialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class MaterialDialog extends BaseDialog<MaterialDialog> {

    private String mTitle = "";
    private String mContent = "";
    private int mBtnNum = 2;
    /**
     * With no btnText call the buttons stay blank here, whereas the library's alert dialogs come
     * with default cancel and confirm labels.
     */
    private String[] mBtnTexts = new String[0];
    private OnBtnClickL[] mBtnClickLs = new OnBtnClickL[0];

    private TextView mTvTitle;
    private TextView mTvContent;
    /**
     * Two buttons only; the library's MaterialDialog also has a middle button, so btnNum 3 and a
     * third text or listener have no effect here.
     */
    private final TextView[] mBtns = new TextView[2];

    public MaterialDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    public MaterialDialog title(String title) {
        mTitle = title;
        return this;
    }

    public MaterialDialog content(String content) {
        mContent = content;
        return this;
    }

    /** Number of buttons shown, 1 or 2. */
    public MaterialDialog btnNum(int btnNum) {
        mBtnNum = btnNum;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return this;
    }

    /** One listener per button, in the order of btnText. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mBtnClickLs = onBtnClickLs;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp2px(20), dp2px(20), dp2px(12), dp2px(8));
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(3)));

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(18);
        mTvTitle.setTextColor(Color.parseColor("#DE000000"));
        root.addView(mTvTitle);

        mTvContent = new TextView(mContext);
        mTvContent.setTextSize(15);
        mTvContent.setTextColor(Color.parseColor("#8A000000"));
        mTvContent.setPadding(0, dp2px(12), dp2px(8), dp2px(12));
        root.addView(mTvContent);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.END);
        for (int i = 0; i < mBtns.length; i++) {
            final int index = i;
            TextView btn = new TextView(mContext);
            btn.setTextSize(15);
            btn.setTextColor(Color.parseColor("#1E88E5"));
            btn.setPadding(dp2px(12), dp2px(10), dp2px(12), dp2px(10));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mBtnClickLs.length && mBtnClickLs[index] != null) {
                        mBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            mBtns[i] = btn;
            bar.addView(btn);
        }
        root.addView(bar);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        mTvContent.setText(mContent);
        for (int i = 0; i < mBtns.length; i++) {
            mBtns[i].setText(i < mBtnTexts.length ? mBtnTexts[i] : "");
            mBtns[i].setVisibility(i < mBtnNum ? View.VISIBLE : View.GONE);
        }
    }
}
