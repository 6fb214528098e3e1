/*
 * Binds FriendDynamic items into rows inflated from the item_friend_apply layout; convert writes
 * no item data into the row and only registers the family_change and family_delete children for
 * the adapter's child-click listener.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.entity.FriendDynamic;

import java.util.List;

public class FriendDynamicAdapter extends BaseQuickAdapter<FriendDynamic, BaseViewHolder> {
    protected Context mContext;


    public FriendDynamicAdapter(Context context, List<FriendDynamic> list) {
        super(R.layout.item_friend_apply, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendDynamic item) {
        TextView family_name = helper.getView(R.id.family_name);
        helper.addOnClickListener(R.id.family_change);
        helper.addOnClickListener(R.id.family_delete);
    }
}
