/*
 * Lists arm and disarm records with BaseQuickAdapter. Each time is shown in AlarmRecordAdapter's
 * shared two-line format, and the state label is drawn in black for 0 or red for 1.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.util.DateUtils;

import java.util.List;

import owon.sdk.entity.ActionInfoBean;

public class AnfangRecordAdapter extends BaseQuickAdapter<ActionInfoBean, BaseViewHolder> {

    public AnfangRecordAdapter(Context context, @Nullable List<ActionInfoBean> data) {
        super(R.layout.item_anfang_record, data);
        // mContext is not declared in this class; this assigns the field inherited from
        // BaseQuickAdapter, which convert needs to resolve colours.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionInfoBean item) {
        //上报时间
        helper.setText(R.id.deviceTime, AlarmRecordAdapter.LOG_RECORD_DATE.format(DateUtils.owonTimeSecond2Date
                (item.getUtc())));
        //根据布防状态设置不同的文字和颜色
        switch (item.getAstatus()) {

            case 0:
                helper.setText(R.id.deviceThing, "撤防");
                // Each branch recolours both the time and the label, because a recycled row may
                // come from an item in the other state.
                helper.setTextColor(R.id.deviceTime, mContext.getResources().getColor(R.color.black));
                helper.setTextColor(R.id.deviceThing, mContext.getResources().getColor(R.color.black));
                break;

            case 1:
                helper.setText(R.id.deviceThing, "布防");
                helper.setTextColor(R.id.deviceTime, mContext.getResources().getColor(R.color.red));
                helper.setTextColor(R.id.deviceThing, mContext.getResources().getColor(R.color.red));
                break;

            default:
                break;
        }

    }



}
