/*
 * Opens the scene editor for the group and scene ids and the name passed in the intent extras.
 * After setting the title and name field it asks mutil for the endpoint list and handles replies
 * in getMessage by command id. The endpoint list reply triggers a query for the scene's devices.
 * The reply to that query is converted into local beans. Replies from the save sequence either
 * advance saveIndex and continue saving or stop with the error text.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Intent;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.adapter.SceneDeviceListAdapter;
import com.renvanor.pfml.ui.entity.SceneDeviceBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.SceneSceneManagerQueryAllDeviceInfoFromSceneBean;

public class SceneActivity extends BaseSceneActivity implements SceneDeviceListAdapter.OnDeviceOperation {

    @Override
    protected int getLayout() {
        return R.layout.activity_scene;
    }

    @Override
    protected void initialize() {
        initOwon();

        Intent intent = getIntent();
        // A missing extra gives 0 for either id.
        mGroupID = intent.getIntExtra("groupid", 0);
        mSceneID = intent.getIntExtra("sceneid", 0);
        mSceneName = intent.getStringExtra("name");

        sceneNameEdit.setText(mSceneName);

        tvTitle.setText("编辑场景");


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both listeners only end the refresh or load-more animation after 200 ms; no data
                // is reloaded.
                refreshlayout.finishRefresh(200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
            }
        });

        mutil.getEPlist();
    }

    /**
     * 回调数据
     *
     * @param commandID 命令字
     * @param baseBean  数据bean
     */
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        if (baseBean != null) {
            switch (commandID) {
                case 50006:
                case 1009:
                    // Both command ids carry an EPListBean; the full device list is stored before
                    // asking which devices the scene already holds.
                    EPListBean epListBean = (EPListBean) baseBean;
                    allDeviceList = epListBean.getEpList();
                    mutil.SceneSceneManagerQueryAllDeviceInfoFromScene(mGroupID, mSceneID);
                    break;

                case 1201:
                    if (baseBean.isResult()) {
                        // 将当前保存位置的设备加入场景
                        SceneDeviceBean deviceBean = allData.get(saveIndex);
                        mutil.SceneSceneManagerDeviceAddToScene(deviceBean.getIee(), deviceBean.getEp(), mGroupID,
                                mSceneID, mSceneName, getDeviceCidAidValue());
                    } else {
                        dismissLoading();
                        toast(baseBean.getDescription());
                    }
                    break;

                case 1206://获取场景中的设备列表
                    SceneSceneManagerQueryAllDeviceInfoFromSceneBean sceneSceneManagerQueryAllDeviceInfoFromSceneBean = (SceneSceneManagerQueryAllDeviceInfoFromSceneBean) baseBean;
                    if (sceneSceneManagerQueryAllDeviceInfoFromSceneBean.isResult()) {
                        serverBean2LocalBean(sceneSceneManagerQueryAllDeviceInfoFromSceneBean);
                    }
                    break;

                case 1207:
                case 1209:
                case 1212:
                    if (baseBean.isResult()) {
                        // Each success moves to the next position and continues the save; the
                        // first failure hides the loading view and shows the description.
                        saveIndex++;
                        saveScreenIndex();
                    } else {
                        dismissLoading();
                        toast(baseBean.getDescription());
                    }
                    break;
            }
        }

    }


}
