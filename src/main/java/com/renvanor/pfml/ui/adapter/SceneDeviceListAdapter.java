/*
 * Lists the devices in a scene and lets the user switch each device or remove it. getView inflates
 * a new row or reuses an old one. For safety devices it shows a two-button radio group; for other
 * devices it shows an on/off icon. Every handler changes the SceneDeviceBean in place and reports
 * the change through the OnDeviceOperation set by setDeviceOperation.
 */
package com.renvanor.pfml.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.entity.SceneDeviceBean;
import com.renvanor.pfml.ui.widgetview.SwipeListLayout;

import java.util.List;

import owon.sdk.entity.SceneDeviceAIDCIDValueInfoBean;

public class SceneDeviceListAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so a delete here also removes the entry from the
     * caller's list; getCount and getItem read it directly.
     */
    private List<SceneDeviceBean> data;
    /**
     * This is optional; every handler checks it for null, so without it a change only affects the
     * beans and the rows.
     */
    private com.renvanor.pfml.ui.adapter.SceneDeviceListAdapter.OnDeviceOperation deviceOperation;

    public void setDeviceOperation(com.renvanor.pfml.ui.adapter.SceneDeviceListAdapter.OnDeviceOperation deviceOperation) {
        this.deviceOperation = deviceOperation;
    }

    public SceneDeviceListAdapter(List<SceneDeviceBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SceneDeviceBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so the ids of later rows shift after a deletion.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        // A null convertView means no row is available to reuse, so one is inflated and its
        // children are cached in a ViewHolder stored as the tag; reused rows read that holder
        // back.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.changjing_list_item, null);
            viewholder.sll_main = (SwipeListLayout) convertView.findViewById(R.id.sll_main);

            viewholder.linear_anfang = (LinearLayout) convertView.findViewById(R.id.linear_anfang);
            viewholder.linear_qita = (LinearLayout) convertView.findViewById(R.id.linear_qita);

            viewholder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);

            viewholder.radiogroup = (RadioGroup) convertView.findViewById(R.id.radiogroup);
            viewholder.ck_bufang = (RadioButton) convertView.findViewById(R.id.iv_bufang);
            viewholder.ck_chefang = (RadioButton) convertView.findViewById(R.id.iv_chefang);

            viewholder.name = (TextView) convertView.findViewById(R.id.name);
            viewholder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewholder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        final SceneDeviceBean deviceBean = data.get(position);
        viewholder.name.setText(deviceBean.getDeviceName());
        // A reused row's listener still refers to the bean that row showed before; clearing the
        // listener first stops the check calls below from changing and reporting that old bean.
        viewholder.radiogroup.setOnCheckedChangeListener(null);
        //开、关 安防设备
        if (deviceBean.isSafety()) {
            viewholder.linear_anfang.setVisibility(View.VISIBLE);
            viewholder.linear_qita.setVisibility(View.GONE);
            if (deviceBean.isOpened()) {
                viewholder.radiogroup.check(R.id.iv_bufang);
            } else if (deviceBean.isClosed()) {
                viewholder.radiogroup.check(R.id.iv_chefang);
            }
        } else {
            viewholder.linear_anfang.setVisibility(View.GONE);
            viewholder.linear_qita.setVisibility(View.VISIBLE);
            if (deviceBean.isClosed()) {
                viewholder.tv_state.setText("关闭");
                viewholder.iv_state.setBackgroundResource(R.mipmap.closedeng);
            } else if (deviceBean.isOpened()) {
                viewholder.tv_state.setText("打开");
                viewholder.iv_state.setBackgroundResource(R.mipmap.opendeng);
            }
        }
        final ViewHolder holder = viewholder;
        //开、关 其他设备
        viewholder.iv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the bean between closed and opened and updates the label and icon
                // right away; a bean that is neither is left unchanged, but the callback still
                // fires.
                if (deviceBean.isClosed()) {

                    deviceBean.setOpend();
                    holder.tv_state.setText("打开");
                    holder.iv_state.setBackgroundResource(R.mipmap.opendeng);
                } else if (deviceBean.isOpened()) {
                    deviceBean.setClosed();
                    holder.tv_state.setText("关闭");
                    holder.iv_state.setBackgroundResource(R.mipmap.closedeng);
                }
                if (deviceOperation != null) {
                    deviceOperation.onChangeStatus(deviceBean);
                }
            }
        });
        //开、关 安防设备
        viewholder.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids change the bean; any other id changes nothing, yet
                // onChangeStatus is still called with the unchanged bean.
                switch (checkedId) {
                    case R.id.iv_bufang:
                        deviceBean.setOpend();
                        break;
                    case R.id.iv_chefang:
                        deviceBean.setClosed();
                        break;
                }
                if (deviceOperation != null) {
                    deviceOperation.onChangeStatus(deviceBean);
                }
            }
        });
        //删除场景中的设备
        viewholder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The swipe layout is set back to Close before removal, because the same row view
                // will be reused for whichever device takes this position.
                holder.sll_main.setStatus(SwipeListLayout.Status.Close, true);
                // The bean is removed by object, the callback receives only the device's iee and
                // ep, and notifyDataSetChanged then redraws the list at the new count.
                data.remove(deviceBean);
                if (deviceOperation != null) {
                    deviceOperation.onDeleteBean(deviceBean.getIee(), deviceBean.getEp());
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views so reused rows skip findViewById; linear_anfang is shown for
     * safety devices and linear_qita for all others.
     */
    class ViewHolder {
        SwipeListLayout sll_main;
        LinearLayout linear_anfang;
        LinearLayout linear_qita;
        ImageView iv_state;
        TextView name;
        TextView tv_state;
        ImageView iv_delete;
        RadioGroup radiogroup;
        RadioButton ck_bufang, ck_chefang;
    }

    /**
     * onChangeStatus(bean) is called after every switch in this adapter and onDeleteBean after
     * each removal; nothing in this class calls the three-argument onChangeStatus.
     */
    public interface OnDeviceOperation {
        void onChangeStatus(SceneDeviceBean bean);

        void onChangeStatus(String iee, int ep, SceneDeviceAIDCIDValueInfoBean aidcidValueInfoBean);

        void onDeleteBean(String iee, int ep);
    }
}
