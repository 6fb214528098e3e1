/*
 * ListView adapter for alarm log entries. Each row shows the device name, the time and a state
 * string chosen by the alarm flag, plus a type label chosen by zone type. Unlike
 * AnFangJiLuAdapter, it keeps the list passed to its constructor, so updateData clears and refills
 * that same caller-owned list before asking for a redraw. getView reuses rows through a ViewHolder
 * stored in the view's tag.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.util.DateUtils;

import java.util.List;

import owon.sdk.entity.LogInfoBean1;

public class BaoJingJiLuAdaptert extends BaseAdapter {

    private Context mContext;
    private List<LogInfoBean1> loglist;
    private String astatus;
    private String alarm;
    /**
     * Offset in seconds from the Unix epoch to 2000-01-01; adding it to utc gives the Unix seconds
     * handed to DateUtils.timedate, so utc 60 becomes 946684860.
     */
    private long baseTime = 946684800;//秒级 2000-01-01

    /**
     * The list reference itself is stored, not a copy, so the caller and this adapter share one
     * list; getCount and getItem treat a null list as having no rows.
     */
    public BaoJingJiLuAdaptert(Context context,List<LogInfoBean1> loglist) {
        this.mContext = context;

        this.loglist = loglist;

    }

    /**
     * Pass a list object other than the one already held: clear runs first, so the same object
     * would be emptied before addAll and the adapter would show zero rows.
     */
    public void updateData(List<LogInfoBean1> data){

        loglist.clear();

        if(data != null){
            loglist.addAll(data);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return loglist == null ? 0 : loglist.size();
    }

    @Override
    public Object getItem(int position) {
        return loglist == null ? null : loglist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.baojing_item, null);
            holder.anfang_iv = (ImageView) convertView.findViewById(R.id.anfang_iv);
            holder.anfang_tv_type = (TextView) convertView.findViewById(R.id.anfang_tv_type);
            holder.anfang_tv_name = (TextView) convertView.findViewById(R.id.anfang_tv_name);

            holder.anfang_date = (TextView) convertView.findViewById(R.id.anfang_date);

            holder.anfang_time = (TextView) convertView.findViewById(R.id.anfang_time);
            holder.anfang_stuats = (TextView) convertView.findViewById(R.id.anfang_stuats);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LogInfoBean1 loginfo = loglist.get(position);
        // An alarm value of 1 gives "门磁开启" and 0 gives "门磁关闭", both in red; the name and the date
        // are filled the same way in either branch.
        if(loginfo.getAlarm()==1){
            alarm = "门磁开启";
            holder.anfang_stuats.setText(alarm);
            holder.anfang_stuats.setTextColor(Color.parseColor("#FF0000"));
            holder.anfang_tv_name.setText(loginfo.getName());
            holder.anfang_tv_name.setTextColor(Color.parseColor("#FF0000"));
            holder.anfang_date.setText(DateUtils.timedate(""+(loginfo.getUtc()+baseTime)));
            holder.anfang_date.setTextColor(Color.parseColor("#FF0000"));
        }else if(loginfo.getAlarm()==0){
            alarm = "门磁关闭";
            holder.anfang_stuats.setText(alarm);
            holder.anfang_stuats.setTextColor(Color.parseColor("#FF0000"));
            holder.anfang_tv_name.setText(loginfo.getName());
            holder.anfang_tv_name.setTextColor(Color.parseColor("#FF0000"));
            holder.anfang_date.setText(DateUtils.timedate(""+(loginfo.getUtc()+baseTime)));
            holder.anfang_date.setTextColor(Color.parseColor("#FF0000"));
        }


        // The type label uses the same zone codes as AlarmRecordAdapter except 45 and 549. Those
        // two fall to the default and get an empty label, so a recycled row does not keep an old
        // one.
        switch (loginfo.getZoneType()){
            case 21:
                //门磁
                holder.anfang_tv_type.setText("DOOR_SENSOR");
                break;
            case 13:
                holder.anfang_tv_type.setText("MOTION_SENSOR");
                break;

            case 40:
                holder.anfang_tv_type.setText("SMOKE_SENSOR");
                break;

            case 42:
                holder.anfang_tv_type.setText("WATER_SENSOR");
                break;

            case 43:
                holder.anfang_tv_type.setText("GAS_SENSOR");
                break;

            default:
                holder.anfang_tv_type.setText("");
                break;
        }




        return convertView;
    }

    class ViewHolder {
        private ImageView anfang_iv;
        private TextView anfang_tv_type;
        private TextView anfang_stuats;
        private TextView anfang_tv_name;
        private TextView anfang_date;
        private TextView anfang_time;
    }

}
