/*
 * Binds friend entries to the rows of the add-family list. Each row loads the thumbnail URL into a
 * Fresco image view and shows the username.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.entity.FriendList;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AddFamilyAdapter extends BaseQuickAdapter<FriendList.DataBean.FriendsBean, BaseViewHolder> {

    protected Context mContext;

    public AddFamilyAdapter(Context context, List<FriendList.DataBean.FriendsBean> dataBean) {
        super(R.layout.item_add_family, dataBean);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendList.DataBean.FriendsBean item) {
        TextView family_name = helper.getView(R.id.family_name);
        TextView family_phone = helper.getView(R.id.family_phone);
        SimpleDraweeView view = helper.getView(R.id.family_icon);
        // Uri.parse throws on a null string, so every item needs a non-null thumbnail.
        Uri uri = Uri.parse(item.getThumbnail());
        view.setImageURI(uri);
        family_name.setText(item.getUsername());
        // The add button is registered as a child click, so taps reach the adapter's child click
        // listener along with the row position, and no row holds its own listener.
        helper.addOnClickListener(R.id.family_add);
    }
}
