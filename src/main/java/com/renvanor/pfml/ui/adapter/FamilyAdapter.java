/*
 * Binds each MyFamily to an item_family row, showing a display name and passing taps on the row's
 * change and delete buttons to the child-click listener registered on the adapter.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.entity.MyFamily;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<MyFamily, BaseViewHolder> {
    protected Context mContext;


    public FamilyAdapter(Context context, List<MyFamily> list) {
        super(R.layout.item_family, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFamily item) {
        TextView family_name = helper.getView(R.id.family_name);
        TextView family_phone = helper.getView(R.id.family_phone);
        // The mark is shown whenever it has text; TextUtils.isEmpty is true for both null and "",
        // so either case falls back to the username.
        if (TextUtils.isEmpty(item.getMark())) {
            family_name.setText(item.getUsername());
        } else {
            family_name.setText(item.getMark());
        }
        helper.addOnClickListener(R.id.family_change);
        helper.addOnClickListener(R.id.family_delete);
    }
}
