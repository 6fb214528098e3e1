/*
 * Lists scene device choices as rows with a checkbox and a name. Checkbox changes are written into
 * the SceneAddDeviceInfoBean objects of the list passed in, which the adapter keeps by reference,
 * so whoever owns that list reads the choices from it directly.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cj.pub.hb.R;

import java.util.List;

import owon.sdk.entity.SceneAddDeviceInfoBean;

/**
 * 场景添加设备的选择列表. 勾选状态保存在每一项的 isSelect 中.
 * 没有 DeviceInfoBean 的一项是撤布防安防设备.
 */
public class SceneAddDeviceAdapter extends BaseAdapter {

    private Context mContext;
    private List<SceneAddDeviceInfoBean> list;

    public SceneAddDeviceAdapter(Context context, List<SceneAddDeviceInfoBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against parent without attaching so the row gets list layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.addchangjingshebei_list_item, parent, false);
            holder.ck = (CheckBox) convertView.findViewById(R.id.ck);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so the listener made below captures this position's bean.
        final SceneAddDeviceInfoBean infoBean = list.get(position);
        if (infoBean.getDeviceInfoBean() == null) {
            holder.name.setText("撤布防安防设备");
        } else {
            holder.name.setText(infoBean.getDeviceInfoBean().getName());
        }
        // 先去掉旧的监听, 以免复用的行把勾选写到上一项
        holder.ck.setOnCheckedChangeListener(null);
        // With the listener cleared, this programmatic check does not fire a write back.
        holder.ck.setChecked(infoBean.isSelect());
        // A fresh listener per bind, closing over the current bean, so a recycled row writes to
        // the item it now shows.
        holder.ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                infoBean.setSelect(isChecked);
            }
        });
        return convertView;
    }

    class ViewHolder {
        CheckBox ck;
        TextView name;
    }
}
