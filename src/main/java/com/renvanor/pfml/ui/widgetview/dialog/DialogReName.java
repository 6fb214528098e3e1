/*
 * Single-line text dialog whose confirm posts the trimmed input and the title as a MyEvenbus on
 * EventBus, then dismisses. The title selects the behaviour. For "邀请" the edit area is hidden and
 * confirm posts the hidden field's text. For "修改" an empty entry is refused with a toast and the
 * dialog stays open. Any other title posts whatever was typed, empty text included.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.service.MyEvenbus;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class DialogReName extends BaseDialog<DialogReName> {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;

    Button button;

    InputMethodManager inputMethodManager;

    private String title;

    public DialogReName(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_rename, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        dialogTitle.setText(title);
        // Exact match only; null or any other title shows the edit area.
        if ("邀请".equals(title)) {
            layoutEdit.setVisibility(View.GONE);
        } else {
            layoutEdit.setVisibility(View.VISIBLE);
        }

    }

    public String getText() {
        // Trimmed, so both the emptiness check and the posted event see the text without
        // surrounding spaces.
        return commentEdit.getText().toString().trim();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.bt_confirm, R.id.bt_cancel})
    public void onViewClicked(View view) {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            case R.id.bt_confirm:

                if ("修改".equals(title)) {
                    if (TextUtils.isEmpty(getText())) {
                        Toasty.info(mContext, "不能为空", Toast.LENGTH_SHORT, false).show();
                        break;
                    }
                }

                // Both buttons hide the keyboard with the edit field's token, which stays valid
                // while the field is hidden because the view is still attached.
                imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                System.out.println("名字" + getText() + "---" + title);
                // The title travels with the text so a subscriber can tell which dialog produced
                // the event.
                EventBus.getDefault().post(new MyEvenbus(getText(), title));
                dismiss();

                break;
            case R.id.bt_cancel:
                // Cancel posts nothing.
                dismiss();
                imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                break;
        }
    }
}
