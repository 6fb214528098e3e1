/*
 * Adapts a list of YaoModel to a ListView. Each row shows the factory name with the remote model
 * in parentheses, plus the pairing code, and has a button that opens AirControlActivity.
 * updateListView swaps in a new list and redraws.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.activity.AirControlActivity;

import java.util.List;

public class YaoKongAdapter extends BaseAdapter {

    /**
     * The reference is stored as passed and must be non-null, because getCount calls size() on it.
     */
    private List<YaoModel> list=null;
    private Context mContext;

    public YaoKongAdapter(Context mContext, List<YaoModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the reference and notifies the ListView, which then asks again for the count and
     * the row views.
     */
    public void updateListView(List<YaoModel> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so ids follow list order and are not stable when the list
     * changes.
     */
    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final YaoModel yaoModel = list.get(position);

        // Inflates a row only when there is no recycled view, and caches its children in a
        // ViewHolder kept in the view's tag so that reused rows skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.yaokong_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.peiduima = (TextView) view.findViewById(R.id.peiduima);
            viewHolder.bt_yanzheng=(Button) view.findViewById(R.id.bt_yanzheng);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.peiduima.setText("遥控器配对码:"+yaoModel.getCode());
        // Concatenation turns a null field into the text "null", for example "X(null)".
        viewHolder.tvTitle.setText(yaoModel.getFactoryName()+"("+yaoModel.getRemoteModel()+")");
        // A fresh listener is set on every bind and replaces the one left on a recycled row; it
        // starts AirControlActivity without extras.
        viewHolder.bt_yanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(mContext, AirControlActivity.class);
                mContext.startActivity(it);
            }
        });

        return view;

    }


    final static class ViewHolder {
        TextView tvTitle;
        TextView peiduima;
        Button bt_yanzheng;
    }
}
