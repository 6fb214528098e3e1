/*
 * Shows an action-sheet-style dialog whose body is the dialog_edit layout. Each constructor hands
 * its menu items (a list, a string array or an adapter) and the view to animate from to
 * ActionSheetDialog. onCreateView supplies the content view, binds the title and edit-area views
 * through ButterKnife, and gives it a white 5 dp rounded background.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cj.pub.hb.R;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.ArrayList;

public class ActionDialog extends ActionSheetDialog {


    @BindView(R.id.dialog_title)
    TextView dialogTitle;

    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;

    Button button ;

    InputMethodManager inputMethodManager;


    public ActionDialog(Context context, ArrayList<DialogMenuItem> list, View animateView) {
        super(context, list, animateView);
    }

    public ActionDialog(Context context, String[] strings, View animateView) {
        super(context, strings, animateView);
    }

    public ActionDialog(Context context, BaseAdapter adapters, View animateView) {
        super(context, adapters, animateView);
    }

    @Override
    public View onCreateView() {
        // The dialog width is 85% of the display width and is set before the view is built.
        widthScale(0.85f);

        View inflate = View.inflate(mContext, R.layout.dialog_edit, null);
        ButterKnife.bind(this,inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;

    }

    /**
     * Left empty, so the title and the edit area keep the state the layout inflates them with.
     */
    @Override
    public void setUiBeforShow() {

    }
}
