/*
 * Shared base for record screens. It binds the common header, the list, the empty layout and the
 * refresh layout, and it holds the page counter and status filter that subclasses such as
 * AnfangRecordActivity read and change. It also defines UpSheBeiAdapter, a ListView adapter over
 * securitylist whose rows show a device name and a checkbox tied to each item's select flag.
 */
package com.renvanor.pfml.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.SceneAddDeviceInfoBean;

public abstract class  BaseRecordActivity extends BaseActivity {
    /**
     * 1-based page number; subclasses reset it to 1 to replace the list and raise it to append.
     */
    protected int page = 1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.time)
    Button time;
    @BindView(R.id.stuats)
    Button stuats;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown in place of recyclerView when there is nothing to list.
     */
    @BindView(R.id.linear_Refresh)
    LinearLayout linearRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<DeviceInfoBean> devicelist = new ArrayList<>();
    List<SceneAddDeviceInfoBean> securitylist=new ArrayList<>();
    /**
     * Status filter choice; AnfangRecordActivity treats -1 as all records and uses 1 and 0 for its
     * two other rows.
     */
    protected int alarm = -1;

    protected UpSheBeiAdapter upshebeiadapter;
    //更新设备的列表适配器
    class UpSheBeiAdapter extends BaseAdapter{
        /**
         * The row count follows securitylist, so changes to that list show only after
         * notifyDataSetChanged.
         */
        @Override
        public int getCount() {
            return securitylist.size();
        }

        @Override
        public Object getItem(int position) {
            return securitylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an item's id changes when items move.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder;
            final SceneAddDeviceInfoBean deviceInfoBean = securitylist.get(position);
            // Each row is inflated once and then reused; the ViewHolder in the tag avoids
            // repeating findViewById.
            if(convertView == null){
                viewholder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.upshebei_item, null);

                viewholder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
                viewholder.checkBox=(CheckBox)convertView.findViewById(R.id.checkBtn);
                viewholder.tv_delete =(TextView)convertView.findViewById(R.id.tv_delete);
                convertView.setTag(viewholder);
            }else{
                viewholder = (ViewHolder) convertView.getTag();
            }
            viewholder.tv_name.setText(deviceInfoBean.getDeviceInfoBean().getName());
            // The old listener is removed before setChecked; otherwise a recycled row would write
            // this item's checked state into the bean it showed before.
            viewholder.checkBox.setOnCheckedChangeListener(null);
            viewholder.checkBox.setChecked(deviceInfoBean.isSelect());
            viewholder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    deviceInfoBean.setSelect(isChecked);
                    // Redraws all rows after the bean's select flag changes.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
        class ViewHolder{
            TextView tv_name;
            CheckBox checkBox;
            TextView tv_delete;
        }
    }
}
