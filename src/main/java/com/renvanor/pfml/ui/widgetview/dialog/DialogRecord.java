/*
 * Two-choice popup built from the dialog_record layout: tapping either option runs the subclass's
 * matching callback and then dismisses the dialog.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class DialogRecord extends BaseDialog<DialogRecord> {




    public DialogRecord(Context context, boolean isPopupShow) {
        super(context, isPopupShow);

    }




    @Override
    public View onCreateView() {

        // No width scale or background is applied here, so the layout's own size and background
        // are used.
        View inflate = View.inflate(mContext, R.layout.dialog_record, null);

        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    @OnClick({R.id.security, R.id.anfang})
    public void clickView(View view) {
        switch (view.getId()) {

            case R.id.security:
                // The callback runs before dismiss, so it still sees the dialog open.
                onSecurityClick();
                dismiss();
                break;

            case R.id.anfang:
                onAnfangClick();
                dismiss();
                break;

        }
    }


    protected abstract void onAnfangClick();

    protected abstract void onSecurityClick();

}
