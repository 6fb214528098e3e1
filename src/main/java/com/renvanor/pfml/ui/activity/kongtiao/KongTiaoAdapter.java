/*
 * Binds SortModel items to brand rows, each showing the brand name and, on the first row of its
 * letter group, a catalog header with that letter. getView asks getPositionForSection for the
 * first index whose sort letter starts with the row's char and shows the header only when that
 * index is this row. If items of one letter are not adjacent, only the first of them gets the
 * header. updateListView swaps in a new list and redraws.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cj.pub.hb.R;

import java.util.List;

/**
 * 空调品牌列表, 每个首字母的第一项上方显示该字母
 */
public class KongTiaoAdapter extends BaseAdapter {

    private List<SortModel> list;
    private Context mContext;

    public KongTiaoAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the recycled row when given one; the ViewHolder in its tag spares repeated
     * findViewById calls.
     */
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.kongtiao_item, parent, false);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SortModel sortModel = list.get(position);
        String letter = sortModel.getSortLetters();
        // Example: letters [A, A, B] give headers at rows 0 and 2. getSortLetters() must be
        // non-empty or charAt(0) throws.
        if (position == getPositionForSection(letter.charAt(0))) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(letter);
        } else {
            // Must be hidden explicitly because a recycled row may still show a header from its
            // last use.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(sortModel.getBrand());
        return view;
    }

    /**
     * 首字母为 section 的第一项的位置, 没有时返回 -1
     */
    public int getPositionForSection(int section) {
        // A linear scan over the whole list, so each getView call costs time proportional to the
        // list size.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }
}
