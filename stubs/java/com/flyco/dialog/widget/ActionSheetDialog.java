// Stand-in for FlycoDialog's ActionSheetDialog: a sheet at the bottom of the screen with an optional title, a list of items and a cancel button.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private BaseAdapter mAdapter;
    private boolean mIsTitleShow = true;
    /**
     * Nothing here changes this value, so a shown title always reads this text, while the
     * library's ActionSheetDialog lets callers set the title.
     */
    private String mTitle = "提示";
    private OnOperItemClickL mOnOperItemClickL;
    private TextView mTvTitle;

    /** animateView: a view of the screen behind; this stand-in does not animate it. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        this(context, toMenuItems(items), animateView);
    }

    public ActionSheetDialog(Context context, ArrayList<DialogMenuItem> items, View animateView) {
        this(context, new MenuAdapter(items), animateView);
    }

    public ActionSheetDialog(Context context, BaseAdapter adapter, View animateView) {
        super(context);
        mAdapter = adapter;
        widthScale(1f);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        int pad = dp2px(10);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(13);
        mTvTitle.setTextColor(Color.GRAY);
        mTvTitle.setPadding(pad, pad, pad, pad);
        sheet.addView(mTvTitle);

        ListView listView = new ListView(mContext);
        listView.setDivider(new ColorDrawable(Color.parseColor("#DDDDDD")));
        listView.setDividerHeight(1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                } else {
                    dismiss();
                }
            }
        });
        sheet.addView(listView);
        root.addView(sheet);

        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(17);
        cancel.setTextColor(Color.BLACK);
        cancel.setPadding(pad, dp2px(14), pad, dp2px(14));
        cancel.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
    }

    private static ArrayList<DialogMenuItem> toMenuItems(String[] items) {
        ArrayList<DialogMenuItem> list = new ArrayList<>();
        for (String item : items) {
            list.add(new DialogMenuItem(item, 0));
        }
        return list;
    }

    /** One centred row per menu item, its icon (if any) left of the name. */
    private static class MenuAdapter extends BaseAdapter {
        private final ArrayList<DialogMenuItem> mItems;

        MenuAdapter(ArrayList<DialogMenuItem> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(17);
                tv.setTextColor(Color.parseColor("#303030"));
                int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
            }
            DialogMenuItem item = mItems.get(position);
            tv.setText(item.mOperName);
            tv.setCompoundDrawablesWithIntrinsicBounds(item.mResId, 0, 0, 0);
            return tv;
        }
    }
}
