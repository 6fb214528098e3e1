/*
 * Callback that reports a click by the position of the clicked item.
 */
package com.renvanor.pfml.service.interfaces;

public interface OnItemClickListener {
    void onItemClick(int position);
}
