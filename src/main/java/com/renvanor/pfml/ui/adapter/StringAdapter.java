/*
 * Shows each ChannelModel's name in an item_string row; tapping the text sets the view's activated
 * state to match the model's selected flag.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.entity.ChannelModel;

import java.util.List;

public class StringAdapter extends BaseQuickAdapter<ChannelModel, BaseViewHolder> {
    protected Context mContext;


    public StringAdapter(Context context, List<ChannelModel> list) {
        super(R.layout.item_string, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChannelModel channelModel) {
        final TextView textView = (TextView) helper.getView(R.id.textview);
        textView.setText(channelModel.getChannelName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter only reads isSelected and never changes it, so a tap mirrors the
                // model's current value onto the view, while binding alone does not.
                if (channelModel.isSelected()) {
                    textView.setActivated(true);
                } else {
                    textView.setActivated(false);
                }
            }
        });
    }


}
