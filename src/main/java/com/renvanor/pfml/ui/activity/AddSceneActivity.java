/*
 * Drives the add-scene screen through a chain of socket replies: startup requests the device list,
 * the device-list reply triggers a query of all scenes, and the scenes reply picks the group and
 * scene ID for the new scene. Saving then alternates two replies per device: the 1201 reply sends
 * the allData entry at saveIndex into the scene, and the 1212 reply advances saveIndex and calls
 * saveScreenIndex. This means allData, saveIndex and the inherited ID fields must stay fixed while
 * the chain runs. A failed reply at either step drops the loading view and shows the reply's
 * description.
 */
package com.renvanor.pfml.ui.activity;

import android.view.View;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.adapter.SceneDeviceListAdapter;
import com.renvanor.pfml.ui.entity.SceneDeviceBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.SceneSceneManagerQueryAllSceneInfoBean;

/**
 *
 * 类名称: AddSceneActivity <br>
 * 类的描述: 添加情景页面<br>
 *
 */
public class AddSceneActivity extends BaseSceneActivity implements SceneDeviceListAdapter.OnDeviceOperation {

    @Override
    protected void initialize() {
        initOwon();
        // Pull-to-refresh and load-more only close their indicators after 200 ms; neither fetches
        // anything.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
            }
        });
        // Starts the reply chain that getMessage continues.
        mutil.getEPlist();
        deviceNoView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_scene;
    }

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        if (baseBean != null) {
            switch (commandID) {
                case 1009:
                case 50006:
                    // Both command IDs carry an EPListBean; its list is kept in allDeviceList
                    // before scenes are queried.
                    EPListBean eplistbean = (EPListBean) baseBean;
                    allDeviceList = eplistbean.getEpList();//所有设备
                    //查询所有情景
                    mutil.SceneSceneManagerQueryAllSceneInfo();
                    break;
                case 1201:
                    //添加完成后
                    if (baseBean.isResult()) {
                    SceneDeviceBean deviceBean = allData.get(saveIndex);
                    //添加到情景列表
                    mutil.SceneSceneManagerDeviceAddToScene(deviceBean.getIee(), deviceBean.getEp(), mGroupID,
                            mSceneID, mSceneName, getDeviceCidAidValue());

                }else {
                    dismissLoading();
                    toast(baseBean.getDescription());
                }
                break;

            case 1211:
                //查询所有场景回调
                SceneSceneManagerQueryAllSceneInfoBean allSceneInfoBean1 = (SceneSceneManagerQueryAllSceneInfoBean) baseBean;
                if(allSceneInfoBean1.isResult()) {
                    System.out.println("所有场景名称的回调--");
                    int[] gID = allSceneInfoBean1.getGroupID();
                    if(gID.length==0) {
                        // With no existing groups the ID is random: Math.random()*50+1 lies in [1,
                        // 51), so the cast gives 1 to 50, and the break leaves the switch.
                        mGroupID = (int) ((java.lang.Math.random() * 50 + 1));
                        mSceneID = mGroupID;
                        break;
                    }
                    if (gID.length > 0) {
                        // After sorting, the new ID is one above the largest, e.g. groups {3, 7,
                        // 5} give 8; the scene ID always equals the group ID.
                        Arrays.sort(gID);
                        //给新名称赋值
                        mGroupID = gID[gID.length - 1] + 1;
                        mSceneID = mGroupID;
                        for (int i = 0; i < gID.length; i++) {
                            System.out.println("所有场景名称的mGroupID--序号" + i + "------" + gID[i]);
                        }
                        System.out.println("随机的mGroupID--" + mGroupID);
                    }
                }
                break;
            case 1212:
                //添加到情景列表回调
                if (baseBean.isResult()) {
                    // saveIndex is advanced before saveScreenIndex runs, so a later 1201 reply
                    // reads the next entry of allData.
                    saveIndex++;
                    //添加下一个
                    saveScreenIndex();
                }else{
                    dismissLoading();
                    toast(baseBean.getDescription());
                }
                break;

        }
    }
    }
}
