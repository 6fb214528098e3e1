/*
 * Insets each RecyclerView item by a fixed pixel amount on left, right and bottom, and on top only
 * for the first item.
 */
package com.renvanor.pfml.ui.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目四周留出 space 像素的间距, 相邻条目之间只留一份
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Example with space 8: rows sit 8 apart, since only the bottom inset separates them.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
