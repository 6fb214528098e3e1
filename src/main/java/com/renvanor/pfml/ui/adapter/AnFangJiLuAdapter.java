/*
 * ListView adapter that lists arm and disarm records, showing "撤防" in green or "布防" in red next to
 * the record's time. updateData replaces the adapter's own list and triggers a redraw. getView
 * reuses row views through a ViewHolder kept in the view's tag, and it adds baseTime to the device
 * time before formatting.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.ActionInfoBean;

public class AnFangJiLuAdapter extends BaseAdapter {
    private Context mContext;
    private String astatus;
    private List<ActionInfoBean> actionlist;

    /**
     * Offset in seconds from the Unix epoch to 2000-01-01, added to each record's utc so
     * DateUtils.timedate receives Unix seconds; for example, utc 3600 becomes 946688400.
     */
    private long baseTime = 946684800;//秒级 2000-01-01

    public AnFangJiLuAdapter(Context context) {
        this.mContext = context;

        actionlist = new ArrayList<>();
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not seen; passing null just empties the list.
     */
    public void updateData(List<ActionInfoBean> data){

        actionlist.clear();

        if(data != null){
            actionlist.addAll(data);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return actionlist == null ? 0 : actionlist.size();
    }

    @Override
    public Object getItem(int position) {
        return actionlist == null ? null : actionlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a fresh row is inflated and has its views looked up; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chefang_item, null);
            holder.anfang_date = (TextView) convertView.findViewById(R.id.anfang_date);
            holder.anfang_stuats = (TextView) convertView.findViewById(R.id.anfang_stuats);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActionInfoBean actioninfo = actionlist.get(position);
        if(actioninfo.getAstatus()==0){
            astatus = "撤防";
            holder.anfang_stuats.setText(astatus);
            holder.anfang_stuats.setTextColor(Color.parseColor("#3CB371"));
            // The sum is turned into a decimal string because timedate takes a String.
            holder.anfang_date.setText(DateUtils.timedate(""+(actioninfo.getUtc()+baseTime)));
            holder.anfang_date.setTextColor(Color.parseColor("#3CB371"));
        }else if(actioninfo.getAstatus()==1){
            astatus = "布防";
            holder.anfang_stuats.setText(astatus);
            holder.anfang_stuats.setTextColor(Color.parseColor("#ff0000"));
            holder.anfang_date.setText(DateUtils.timedate(""+(actioninfo.getUtc()+baseTime)));
            holder.anfang_date.setTextColor(Color.parseColor("#ff0000"));
        }

        return convertView;
    }

    class ViewHolder {

        private TextView anfang_stuats;
        private TextView anfang_date;
    }
}
