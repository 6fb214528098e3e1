/*
 * Lists GateWayStatus records, writing only each record's date into the tv_date view of an
 * item_message row.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.realm.GateWayStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<GateWayStatus, BaseViewHolder> {

    /**
     * The format gives month-day and 24-hour time with no year, using the default time zone; for
     * example, 5 March at 2:07 pm shows as "03-05 14:07".
     */
    private DateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm");

    public MessageAdapter(Context context, @Nullable List<GateWayStatus> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GateWayStatus item) {
        helper.setText(R.id.tv_date, DATE_FORMAT.format(item.getDate()));
    }
}
