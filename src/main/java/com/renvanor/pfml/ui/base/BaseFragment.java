/*
 * Template for fragments: onCreateView inflates getLayoutId() without attaching, and onViewCreated
 * then calls initView before initData, so each subclass sets up views before loading data. A
 * subclass that overrides onCreateView must still return the inflated view, or onViewCreated is
 * not called.
 */
package com.renvanor.pfml.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * onCreateView 加载 getLayoutId() 的布局; 子类在 onCreateView 中绑定 ButterKnife 后,
 * onViewCreated 再调用 initView() 和 initData().
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false because the fragment manager adds the returned view to container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
