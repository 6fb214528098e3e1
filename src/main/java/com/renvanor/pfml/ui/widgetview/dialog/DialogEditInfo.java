/*
 * Edits one profile field, chosen by the title string, and broadcasts the result over EventBus.
 * setUiBeforShow sets a 10-character text limit for "昵称：". For "身高：" (cm) and "体重：" (kg) it sets
 * numeric input with at most three integer and two decimal digits, plus a unit label and an
 * upper-bound watcher. Confirm posts the raw text with the title as a MyEvenbus, so subscribers
 * tell fields apart by the title, and then closes the dialog.
 */
package com.renvanor.pfml.ui.widgetview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

public class DialogEditInfo extends BaseDialog<DialogEditInfo> {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.info_content)
    EditText infoContent;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    Button button;

    InputMethodManager inputMethodManager;

    private String title;
    @BindView(R.id.unit)
    TextView unit;


    public DialogEditInfo(Context context, String title) {
        super(context);
        this.title = title;

    }


    @Override
    public View onCreateView() {
        widthScale(0.85f);

        View inflate = View.inflate(mContext, R.layout.dialog_edit_info, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;

    }

    @Override
    public void setUiBeforShow() {

        infoName.setText(title);
        // A title matching none of the three branches gets no filter, watcher or unit change and
        // keeps the layout defaults.
        if ("昵称：".equals(title)) {
            unit.setVisibility(View.GONE);
            infoContent.setInputType(InputType.TYPE_CLASS_TEXT);
            infoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if ("身高：".equals(title)) {
            unit.setVisibility(View.VISIBLE);
            unit.setText("cm");
            infoContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Allows entries such as "175.5" or "62.25" but rejects a fourth integer digit or a
            // third decimal.
            infoContent.setFilters(new InputFilter[]{new DecimalInputFilter(3, 2)});
            infoContent.addTextChangedListener(new MyTextWatcher(2));
        } else if ("体重：".equals(title)) {
            unit.setVisibility(View.VISIBLE);
            unit.setText("kg");
            infoContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            infoContent.setFilters(new InputFilter[]{new DecimalInputFilter(3, 2)});
            infoContent.addTextChangedListener(new MyTextWatcher(3));
        }

    }

    @OnClick({2131755517, R.id.bt_confirm, R.id.bt_cancel})
    public void onViewClicked(View view) {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            case R.id.bt_confirm:
                if ("昵称：".equals(title)) {
                    // Trimmed only for this check: a nickname of spaces is rejected, but the
                    // posted text is the untrimmed field content.
                    if (infoContent.getText().toString().trim().equals("")) {
                        Toasty.info(mContext, "昵称不能为空", Toast.LENGTH_SHORT, false).show();
                        // Leaving the switch here skips the keyboard hide, the post and the
                        // dismiss, so the dialog stays open after the toast.
                        break;
                    }
                } else if ("身高：".equals(title)) {
                } else if ("体重：".equals(title)) {
                }

                // Uses the clicked button's window token, which belongs to the same dialog window
                // as the edit field.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                EventBus.getDefault().post(new MyEvenbus(infoContent.getText().toString(), title));
                dismiss();
                break;

            case R.id.bt_cancel:
                dismiss();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;


        }

    }

    public String getText() {
        return infoContent.getText().toString();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Caps the entered value: type 2 is height (max 300), type 3 is weight (max 150).
     */
    private class MyTextWatcher implements TextWatcher {

        /**
         * 2 selects the 300 cap and 3 selects the 150 cap; any other value leaves the text
         * unchanged.
         */
        private int type;

        public MyTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The dot position is found before parsing so the trim below can target the digit in
            // front of the decimal point.
            int dotIndex = s.toString().indexOf(".");
            if (!TextUtils.isEmpty(s.toString())) {
                float len;
                try {
                    len = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    // e.g. a lone "." while typing
                    return;
                }
                if (type == 2) {
                    if (len > 300) {

                        if (dotIndex == -1) {
                            // Without a dot, this removes the second-to-last character: "301"
                            // becomes "31". Editing s here runs this watcher again on the shorter
                            // text.
                            s.delete(s.length() - 2, s.length() - 1);
                        } else {
                            // With a dot, this removes the digit just before it: "301.5" becomes
                            // "30.5".
                            s.delete(dotIndex - 1, dotIndex);
                        }
                    }
                } else if (type == 3) {
                    if (len > 150) {
                        if (dotIndex == -1) {
                            s.delete(s.length() - 2, s.length() - 1);
                        } else {
                            s.delete(dotIndex - 1, dotIndex);
                        }
                    }
                }

            }

        }
    }

    class DecimalInputFilter implements InputFilter {
        private String mRegularExpression;

        public DecimalInputFilter() {
            this(5);
        }

        public DecimalInputFilter(int firstLength) {
            this(firstLength, 2);
        }

        public DecimalInputFilter(int firstLength, int lastLength) {
            // For (3, 2) the pattern is (\d{0,3}(\.\d{0,2})?). It is matched against the whole
            // would-be text, so the empty string and a trailing "12." both pass.
            mRegularExpression = String.format("(\\d{0,%d}(\\.\\d{0,%d})?)", firstLength, lastLength);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean dotDeleted = false;
            StringBuilder sb = new StringBuilder(dest);
            // An empty source means a deletion of dest[dstart, dend); non-empty input is inserted
            // at dstart.
            if (TextUtils.isEmpty(source) == true) {
                dotDeleted = true;
                sb.delete(dstart, dend);
            } else {
                sb.insert(dstart, source);
            }
            String sourceText = sb.toString();
            if (sourceText.matches(mRegularExpression) == true) {
                return null;
            } else {
                // A rejected deletion is replaced by ".": deleting the dot of "123.45" would give
                // "12345", past three integer digits, so the dot stays. A rejected insertion
                // becomes "", for example a third decimal typed into "12.34".
                return dotDeleted == true ? "." : "";
            }
        }
    }
}
