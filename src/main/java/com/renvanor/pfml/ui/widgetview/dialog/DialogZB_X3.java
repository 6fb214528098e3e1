/*
 * Abstract base for a dialog built on the homedialog layout. onCreateView sets the width factor,
 * binds the annotated text views into the fields, and gives the view a white background with
 * rounded corners. Subclasses must supply doConfirmClick with an input string, and the
 * one-argument form forwards to it.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;


public abstract class DialogZB_X3 extends BaseDialog<DialogZB_X3> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zaixian)
    TextView zaixian;
    @BindView(R.id.buzaixian)
    TextView buzaixian;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.no)
    TextView no;

    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;
    InputMethodManager inputMethodManager;

    public DialogZB_X3(Context context,boolean b) {
        super(context,b);
    }

    public DialogZB_X3(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Width factor 0.85: with a 1080 px wide screen the dialog is about 918 px wide.
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.homedialog, null);
        // Binding has to follow inflation because the @BindView ids are looked up inside the
        // inflated view, and a missing id fails here.
        ButterKnife.bind(this, inflate);
        // dp2px turns the 5 dp corner radius into pixels, about 15 px at density 3.
        inflate.setBackgroundDrawable(
                CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5))
        );
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


 class WindowsInAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator animRotationX = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            animRotationX.setStartDelay(200);
        }
    }
    class WindowsOutAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View view) {
            ObjectAnimator animRotationX = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            animRotationX.setStartDelay(200);
        }
    }
    @OnClick({R.id.toHome,  R.id.zaixian, R.id.buzaixian, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
    /**
     * For callers with no typed input. It passes an empty string, so subclasses never get null
     * from this path.
     */
    void doConfirmClick(Dialog dialog){
        doConfirmClick("",dialog);
    }

    /**
     * Subclasses handle confirmation here, and inputContent may be an empty string.
     */
    protected abstract void doConfirmClick(String inputContent, Dialog dialog);//点击事件

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager systemService = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
