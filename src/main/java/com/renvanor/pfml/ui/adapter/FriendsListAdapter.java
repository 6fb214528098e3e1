/*
 * Fills each friends-list row with the friend's avatar, username and mobile number, taken from a
 * FriendList friend entry.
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

public class FriendsListAdapter extends BaseQuickAdapter<FriendList.DataBean.FriendsBean, BaseViewHolder> {
    protected Context mContext;


    public FriendsListAdapter(Context context, List<FriendList.DataBean.FriendsBean> list) {
        super(R.layout.item_friend, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendList.DataBean.FriendsBean item) {
        SimpleDraweeView friend_head = helper.getView(R.id.friend_head);
        TextView friend_name = helper.getView(R.id.friend_name);
        TextView friend_phone = helper.getView(R.id.friend_phone);
        // The thumbnail string is parsed into a Uri and handed to the Fresco drawee, which loads
        // and caches the image on its own rather than inside convert.
        friend_head.setImageURI(Uri.parse(item.getThumbnail()));
        friend_name.setText(item.getUsername());
        friend_phone.setText(item.getMobile());
    }

}
