/*
 * Base for a confirm-or-edit dialog whose mode is chosen by its title. When the title equals "修改",
 * the edit field is shown prefilled with content and confirm hands the typed text to the subclass.
 * Otherwise content is shown as a message and the subclass receives an empty string. Subclasses
 * implement doConfirmClick(String, Dialog) and must dismiss the dialog themselves, since confirm
 * does not. Cancel dismisses, and every dismiss also hides the soft keyboard.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class DialogEdit extends BaseDialog<DialogEdit> {


    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;

    @BindView(R.id.et_mark)
    EditText editText;

    @BindView(R.id.dialog_msg)
    TextView dialogMsg;

    InputMethodManager inputMethodManager;


    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;

    /**
     * Both default to an empty string, so the one-title constructor shows an empty message and an
     * empty prefill.
     */
    private String title = "";
    private String content = "";


    public DialogEdit(Context context, String title) {
        super(context);
        this.title = title;
    }

    public DialogEdit(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }


    @Override
    public View onCreateView() {
        widthScale(0.85f);

        View inflate = View.inflate(mContext, R.layout.dialog_edit, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        dialogTitle.setText(title);
        // The confirm handler uses the same test: only an exact "修改" title turns on edit mode, and
        // any other title, null included, takes the message branch.
        if (TextUtils.equals("修改", title)) {
            editText.setText(content);
            layoutEdit.setVisibility(View.VISIBLE);
        } else {
            layoutEdit.setVisibility(View.GONE);
        }

        dialogMsg.setText(content);

        if (TextUtils.equals("修改", title)) {
            dialogMsg.setVisibility(View.GONE);
        } else {
            dialogMsg.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;

            case R.id.bt_confirm:
                if (TextUtils.equals("修改", title)) {
                    doConfirmClick(editText.getText().toString(), this);
                } else {
                    // Non-edit mode goes through the overload below, so the subclass gets ""
                    // rather than the hidden field's text.
                    doConfirmClick(this);
                }
                break;
        }
    }

    protected abstract void doConfirmClick(String content, Dialog dialog);

    void doConfirmClick(Dialog dialog) {
        doConfirmClick("", dialog);
    }

    class WindowsInAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            // Rotates the view about the X axis from 10 to 0 degrees over 150 ms, after a 200 ms
            // delay.
            ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150).setStartDelay(200);
        }
    }

    class WindowsOutAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150).setStartDelay(200);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden after the base dismiss, using the edit field's token whether or
        // not edit mode was shown.
        super.dismiss();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘，输入法在window上弹出故从Window中取EditText的TOKEN
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
