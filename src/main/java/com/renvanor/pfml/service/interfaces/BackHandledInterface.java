/*
 * Lets an implementer be told which BaseFragment is currently selected.
 */
package com.renvanor.pfml.service.interfaces;

import com.renvanor.pfml.ui.base.BaseFragment;

public interface BackHandledInterface {
    //设置选中的Fragment
    void setSelectedFragment(BaseFragment selectedFragment);
}
