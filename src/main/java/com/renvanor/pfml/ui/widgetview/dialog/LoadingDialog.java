/*
 * Shows the dialog_loading layout with an optional message. setTitle only stores the text, and
 * setUiBeforShow copies it into the bound text view before display, so call setTitle before show.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cj.pub.hb.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class LoadingDialog extends BaseDialog<LoadingDialog> {


    @BindView(R.id.tipTextView)
    TextView title;

    private String titleMsg;

    public LoadingDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_loading, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View inflate) {
        super.onViewCreated(inflate);
    }

    public void setTitle(String msg){
        this.titleMsg = msg;
    }

    @Override
    public void setUiBeforShow() {
        if (title != null) {
            // A null or empty message leaves the layout's own text in place.
            if (!TextUtils.isEmpty(titleMsg)) {
                title.setText(titleMsg);
            }
        }
    }
}
