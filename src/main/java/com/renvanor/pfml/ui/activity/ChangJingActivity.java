/*
 * Shows the user's scenes in a grid and switches that grid between an activation mode and an edit
 * mode. Scene data arrives asynchronously through getMessage, the SocketMessageListener callback:
 * a 1211 reply rebuilds the grid, while device reports, deletions, a successful 1017 login and the
 * two local broadcasts each send another request through mutil. The text of tvKeep holds the mode.
 * "编辑" means activation mode and builds ChangjingAdapter with tag "0", and "完成" means edit mode
 * with tag "1". allSceneInfoBean keeps the last reply, so the mode toggle can rebuild the grid
 * without another request.
 */
package com.renvanor.pfml.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.PreferencesUtils;
import com.tamic.novate.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.SceneSceneManagerQueryAllSceneInfoBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_UpdateHumSensorBean;
import owon.sdk.entity.z_UpdateTempSensorBean;
import owon.sdk.util.SharePreferenceUtil;
import owon.sdk.util.SocketMessageListener;

public class ChangJingActivity extends BaseActivity implements SocketMessageListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Looked up with findViewById in initialize rather than bound by annotation. It stays hidden
     * until the first scene reply picks between the grid and the empty-state layout.
     */
    private GridView gridView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private SimpleAdapter adapter;
    private String OwonUsername, OwonPwd;
    SharePreferenceUtil mSharePreferenceUtil;
    List<DeviceInfoBean> devicelist = new ArrayList<>();
    /**
     * Its label doubles as the mode flag that getMessage and onViewClicked read: "编辑" selects
     * activation mode (adapter tag "0") and "完成" selects edit mode (tag "1").
     */
    TextView tvKeep;
    private String tag;
    /**
     * Holds the last 1211 reply, kept whether or not its result flag is set. The edit toggle reads
     * it and does nothing while it is still null.
     */
    private SceneSceneManagerQueryAllSceneInfoBean allSceneInfoBean;
    /**
     * True until the first onResume that finds a network. That call asks for the endpoint list,
     * and every later resume re-queries the scenes instead.
     */
    private boolean firstRequest = true;

    ChangjingAdapter changjingAdapter;

    LinearLayout linearkongbai;

    /**
     * Both actions are handled the same way. The label goes back to "编辑" before the scene query,
     * so the grid that the next 1211 reply builds comes up in activation mode with tag "0".
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.changjing.addchangjingsucess".equals(action)) {
                tvKeep.setText("编辑");
                mutil.SceneSceneManagerQueryAllSceneInfo();

            } else if ("com.changjing.xiugailistBuf".equals(action)) {
                tvKeep.setText("编辑");
                mutil.SceneSceneManagerQueryAllSceneInfo();

            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_chang_jing;
    }

    @Override
    protected void initialize() {

        // The empty-state layout and the grid both start hidden. The 1211 branch of getMessage
        // shows exactly one of them once a successful reply arrives.
        linearkongbai = (LinearLayout) findViewById(R.id.linear_kongbai);
        linearkongbai.setVisibility(View.GONE);

        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);
        // Mode 0x0000 is Context.MODE_PRIVATE.
        sharedPreferences = getSharedPreferences("ljy", 0x0000);
        editor = sharedPreferences.edit();
        tvKeep = (TextView) findViewById(R.id.tv_keep);
        initOwon();
        mSharePreferenceUtil = new SharePreferenceUtil(this, "owon_info");
        // The stored credentials are kept in fields so that a later successful 1017 login reply
        // can save them into the "owon_info" preferences through mSharePreferenceUtil.
        OwonUsername = PreferencesUtils.getString(this, "owonusername");
        OwonPwd = PreferencesUtils.getString(this, "owonpassword");
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.changjing.addchangjingsucess");
        myIntentFilter.addAction("com.changjing.xiugailistBuf");
        // Registered here and unregistered in onDestroy. The two calls must stay paired.
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        // onResume also sends this request on its first networked run, because firstRequest starts
        // true.
        mutil.getEPlist();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断网络
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            showNetTipsDialog();
        } else {
            if (firstRequest) {
                mutil.getEPlist();
                firstRequest = false;
            } else {
                mutil.SceneSceneManagerQueryAllSceneInfo();
            }
            // Loading is shown after either request. It is dismissed only by the 1211 reply or by
            // an error code in the 40001 to 40999 range.
            showLoading();
        }

    }

    /**
     * Single entry point for socket replies, with the command ID choosing the branch. A null bean
     * means an error: codes 40001 to 40999 are toasted and close the loading indicator, while a
     * null bean with any other ID is dropped and leaves loading open.
     */
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        if (baseBean == null) {
            //错误码范围
            if (commandID >= 40001 && commandID <= 40999) {
                toast(getOwonError(commandID, true));
                dismissLoading();
            }
        } else {
            switch (commandID) {

                //设备更新上报
                case 1009:
                // Both report IDs answer with a full scene query rather than patching the grid, so
                // the 1211 reply redraws every cell.
                case 50006:
                    mutil.SceneSceneManagerQueryAllSceneInfo();
                    break;
                //中控登录
                case 1017:

                    line:
                    {
                        // Only a successful login saves the username and password that initialize
                        // read, and then requests the endpoint list again. A failed login is
                        // ignored here.
                        if (baseBean.isResult()) {
                            Log.i("中控登录成功", "中控登录成功");
                            mSharePreferenceUtil.setLoginUser(OwonUsername);
                            mSharePreferenceUtil.setLoginPass(OwonPwd);
                            mutil.getEPlist();
                        }
                    }
                    break;
                // The four sensor replies are only cast to their bean types. The grid and the
                // loading state are left alone.
                case 1170:
                    z_SensorHumBean sensorHumBean = (z_SensorHumBean) baseBean;
                    break;
                case 1169:
                    z_SensorTempBean sensorTempBean = (z_SensorTempBean) baseBean;
                    break;
                case 50013:
                    z_UpdateHumSensorBean bean = (z_UpdateHumSensorBean) baseBean;
                    break;
                case 50012:
                    z_UpdateTempSensorBean bean1 = (z_UpdateTempSensorBean) baseBean;
                    break;
                //查询全部场景
                case 1211:
                    // Loading closes on any 1211 reply, before the result flag is checked, so a
                    // failed query still ends the spinner.
                    dismissLoading();
                    allSceneInfoBean = (SceneSceneManagerQueryAllSceneInfoBean) baseBean;

                    if (allSceneInfoBean.isResult()) {
                        //判断集合是否为空，显示不同的页面
                        if (allSceneInfoBean.getGroupID().length == 0) {
                            linearkongbai.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        } else {
                            linearkongbai.setVisibility(View.GONE);
                            // A new adapter is built on each reply in the mode the label shows. If
                            // the label is neither "完成" nor "编辑", the grid is shown with whatever
                            // adapter it already had.
                            gridView.setVisibility(View.VISIBLE);

                            //判断是编辑模式还是完成模式
                            if (tvKeep.getText().equals("完成")) {
                                /**
                                 * 设置新的changjingAdapter
                                 */
                                changjingAdapter = new ChangjingAdapter(ChangJingActivity.this, allSceneInfoBean, "1");
                                gridView.setAdapter(changjingAdapter);
                            } else if (tvKeep.getText().equals("编辑")) {
                                /**
                                 * 设置新的changjingAdapter
                                 */
                                changjingAdapter = new ChangjingAdapter(ChangJingActivity.this, allSceneInfoBean, "0");
                                gridView.setAdapter(changjingAdapter);
                            }
                        }

                    } else {
                        // A failed query toasts the server's description and leaves both views as
                        // they were.
                        Toast.makeText(ChangJingActivity.this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                //删除场景
                case 1208:
                    mutil.SceneSceneManagerQueryAllSceneInfo();
                    break;
                //场景激活
                case 1210:
                    // Activation replies only show a toast, and the grid does not change.
                    Toast.makeText(this, "场景激活成功", Toast.LENGTH_SHORT).show();
                    break;


                default:
                    break;
            }
        }

    }

    @OnClick({R.id.back, R.id.tv_keep,R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_keep:
                //在激活模式与编辑模式之间切换
                if (allSceneInfoBean == null) {
                    // With no scene reply yet there is nothing to rebuild, so the tap leaves the
                    // label unchanged.
                    break;
                }
                // The label and the adapter tag flip together: "编辑" becomes "完成" with tag "1", and
                // "完成" goes back to "编辑" with tag "0". The cached bean is reused, so no request is
                // sent.
                if (tvKeep.getText().equals("编辑")) {
                    /**
                     * 设置新的changjingAdapter
                     */
                    changjingAdapter = new ChangjingAdapter(ChangJingActivity.this, allSceneInfoBean, "1");
                    gridView.setAdapter(changjingAdapter);
                    tvKeep.setText("完成");
                } else if (tvKeep.getText().equals("完成")) {
                    /**
                     * 设置新的changjingAdapter
                     */
                    changjingAdapter = new ChangjingAdapter(ChangJingActivity.this, allSceneInfoBean, "0");
                    gridView.setAdapter(changjingAdapter);
                    tvKeep.setText("编辑");
                }
                break;
            case R.id.iv_add:
                //添加场景
                Intent it = new Intent(ChangJingActivity.this, AddSceneActivity.class);
                // When the user returns, onResume runs with firstRequest already false and
                // re-queries the scenes.
                startActivity(it);
                break;
        }
    }

    /**
     * 设置网格动态展示
     */
    public class ChangjingAdapter extends BaseAdapter {
        private Context mContext;
        private SceneSceneManagerQueryAllSceneInfoBean allSceneInfoBean;
        private String mTag;

        /**
         * A new adapter is created for every reply and every mode change, so mTag is fixed for the
         * adapter's life: "0" for activation and "1" for edit.
         */
        public ChangjingAdapter(Context context, SceneSceneManagerQueryAllSceneInfoBean bean, String tag) {
            this.mContext = context;
            this.allSceneInfoBean = bean;
            this.mTag = tag;
        }

        @Override
        public int getCount() {
            // The cell count comes from the scene name array. getView also indexes the group and
            // scene ID arrays by the same position, so those arrays must be at least as long.
            return allSceneInfoBean.getSceneName().length;
        }

        @Override
        public Object getItem(int i) {
            return allSceneInfoBean.getSceneName()[i];
        }

        @Override
        public long getItemId(int i) {
            // Every item reports ID 0, so item IDs cannot tell cells apart.
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewholder;
            // Views are recycled through the ViewHolder stored in the view's tag. A recycled view
            // keeps its old text, background and listeners until the lines below overwrite them.
            if (view == null) {
                viewholder = new ViewHolder();
                // Inflating with a null parent means the inflater does not apply the layout
                // parameters declared on the item's root.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gridview_item, null);
                viewholder.Re_changjing = (RelativeLayout) view.findViewById(R.id.Re_changjing);
                viewholder.back = (ImageView) view.findViewById(R.id.back);
                viewholder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                viewholder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                view.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) view.getTag();
            }

            // The label comes from the position, not from stored data: position 0 reads "场景1" and
            // position 4 reads "场景5".
            viewholder.tv_item.setText("场景" + (position + 1));
            viewholder.tv_title.setText(allSceneInfoBean.getSceneName()[position]);

            if (position == 0) {
                // Backgrounds cycle through sybt1 to sybt4 every four positions, positions 20 and
                // up too. For example, position 6 gets sybt3 and position 13 gets sybt2.
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt1);
            } else if (position == 1) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt2);
            } else if (position == 2) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt3);
            } else if (position == 3) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt4);
            } else if (position == 4) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt1);
            } else if (position == 5) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt2);
            } else if (position == 6) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt3);
            } else if (position == 7) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt4);
            } else if (position == 8) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt1);
            } else if (position == 9) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt2);
            } else if (position == 10) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt3);
            } else if (position == 11) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt4);
            } else if (position == 12) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt1);
            } else if (position == 13) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt2);
            } else if (position == 14) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt3);
            } else if (position == 15) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt4);
            } else if (position == 16) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt1);
            } else if (position == 17) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt2);
            } else if (position == 18) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt3);
            } else if (position == 19) {
                viewholder.Re_changjing.setBackgroundResource(R.mipmap.sybt4);
            } else {
                // Beyond position 19 the index is position % 4. For example, position 21 gives 21
                // % 4 = 1 and therefore sybt2.
                int[] backgrounds = {R.mipmap.sybt1, R.mipmap.sybt2, R.mipmap.sybt3, R.mipmap.sybt4};
                viewholder.Re_changjing.setBackgroundResource(backgrounds[position % 4]);
            }
            //按照对应的模式设置删除是否出现
            if (mTag.equals("0")) {
                // Activation mode hides the delete icon and makes the whole cell recall the scene
                // at this position, passing its group ID and scene ID.
                viewholder.back.setVisibility(View.GONE);
                /**
                 * 激活场景
                 */
                viewholder.Re_changjing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured as final when the view is bound. The listener is
                        // replaced on every bind, so a recycled cell always recalls the scene it
                        // currently shows.
                        mutil.SceneSceneManagerRecallScene(allSceneInfoBean.getGroupID()[position], allSceneInfoBean.getSceneID()[position]);
                    }
                });
            } else if (mTag.equals("1")) {
                // In tag "1" mode the delete icon shows, and a tap opens SceneActivity with type
                // "场景编辑" plus the name, group ID and scene ID at this position. A tap on the icon
                // removes the scene of that group; the 1208 reply re-queries the grid.
                viewholder.back.setVisibility(View.VISIBLE);
                /**
                 * 修改场景，进入编辑页面
                 */
                viewholder.Re_changjing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(mContext, SceneActivity.class);
                        it.putExtra("type", "场景编辑");
                        it.putExtra("name", allSceneInfoBean.getSceneName()[position]);
                        it.putExtra("groupid", allSceneInfoBean.getGroupID()[position]);
                        it.putExtra("sceneid", allSceneInfoBean.getSceneID()[position]);
                        startActivity(it);
                    }
                });
                viewholder.back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The loading text stays until a reply closes it. The 1208 branch only
                        // queries again, and the 1211 reply that follows dismisses loading.
                        showLoading("删除中...");
                        mutil.SceneSceneManagerRemoveAllDeviceFromScene(allSceneInfoBean.getGroupID()[position]);
                    }
                });
            }
            return view;
        }

        /**
         * Holds the four child views, found once per inflated cell, so that rebinding skips
         * findViewById.
         */
        class ViewHolder {
            RelativeLayout Re_changjing;
            ImageView back;
            TextView tv_item;
            TextView tv_title;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initialize. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mBroadcastReceiver);

    }

    @Override
    protected void reLoadData() {
        super.reLoadData();
        // On this retry path only the scene query is repeated, not the endpoint list that the
        // first resume requested.
        mutil.SceneSceneManagerQueryAllSceneInfo();
        showLoading();
    }
}
