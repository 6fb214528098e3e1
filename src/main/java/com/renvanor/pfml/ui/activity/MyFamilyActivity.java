/*
 * Family-member list screen. It sets up a toolbar with a back icon and an add-member text, and
 * fills a vertical RecyclerView through FamilyAdapter. The list is loaded from the family service
 * for the username stored in preferences. familylistBeanList is shared by the adapter and the load
 * callback: the callback refills it and notifies the adapter. Each row's delete and edit views
 * open a DialogEdit, and confirming posts a delete or a mark change. When the server answers with
 * code 200, the whole list is loaded again. Pull-to-refresh also reloads the list, while load-more
 * only ends its animation.
 */
package com.renvanor.pfml.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.BaseResult;
import com.renvanor.pfml.api.entity.MyFamily;
import com.renvanor.pfml.api.entity.MyFamilyResult;
import com.renvanor.pfml.ui.adapter.FamilyAdapter;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.dialog.DialogEdit;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 我的家庭页面
 */
@SuppressLint("ValidFragment")
public class MyFamilyActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.right_icon)
    SimpleDraweeView rightIcon;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.rc_family)
    RecyclerView rcFamily;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FamilyAdapter familyAdapter;
    /**
     * The adapter receives this list by reference. The shown code clears and refills it in place
     * and never reassigns it, so the adapter always sees the current rows.
     */
    private List<MyFamily> familylistBeanList = new ArrayList<>();


    private Unbinder unbind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_family;
    }

    @Override
    protected void initialize() {
        toolBarTitle.setText("我的家庭");
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);

        rightText.setText("添加成员");
        rightText.setVisibility(View.VISIBLE);

        //设置列表
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcFamily.setLayoutManager(manager);
        familyAdapter = new FamilyAdapter(this, familylistBeanList);

        // The parent is passed only for layout params, and attach is false. The adapter shows this
        // view while the list is empty, for example before the first load returns or when the
        // server sends no members.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_no_data, (ViewGroup) rcFamily.getParent(), false);
        familyAdapter.setEmptyView(emptyView);


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) ends the pull indicator after 200 ms, independent of the
                // request. familyList runs asynchronously and updates the rows whenever it
                // returns.
                refreshlayout.finishRefresh(200);
                familyList();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only closes the load-more indicator; no paging request is made.
                refreshlayout.finishLoadMore(200);
            }
        });

        rcFamily.setAdapter(familyAdapter);
        familyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The member is read at the clicked position before any dialog opens and captured
                // as final, so the confirm callbacks act on that member.
                final MyFamily family = familyAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.family_delete:
                        DialogEdit dialog = new DialogEdit(mContext, "删除", "确定删除家庭成员吗？") {
                            @Override
                            protected void doConfirmClick(String str, Dialog dialog) {
                                // The dialog closes first, and the delete request then reloads the
                                // list on success.
                                dialog.dismiss();
                                deleteFamily(family);
                            }
                        };
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        break;
                    case R.id.family_change:
                        // The edit dialog is prefilled with the mark, falling back to the username
                        // when the mark is null or empty. For example, mark "" and username "u1"
                        // shows "u1".
                        String str = TextUtils.isEmpty(family.getMark()) ? family.getUsername() : family.getMark();

                        dialog = new DialogEdit(mContext, "修改", str) {
                            @Override
                            protected void doConfirmClick(String str, Dialog dialog) {
                                // Empty input keeps the dialog open and shows a toast. Otherwise
                                // the dialog closes and the new mark is sent.
                                if (TextUtils.isEmpty(str)) {
                                    Toasty.normal(mContext, "请输入修改的名字").show();
                                } else {
                                    dialog.dismiss();
                                    changeFamilyMark(family, str);
                                }
                            }
                        };
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        break;
                }

            }
        });

        // First load runs here, after the adapter, empty view and listeners are in place.
        familyList();
    }

    private void familyList() {
        // The request is tagged with this activity so OkGo can cancel it by tag. The username
        // parameter is read from preferences.
        OkGo.<MyFamilyResult>get("http://api.service.example/app/family/get")
                .tag(this)
                .params("username", PreferencesUtils.getString(this, "username"))
                .execute(new JsonCallback<MyFamilyResult>() {
                    @Override
                    public void onSuccess(Response<MyFamilyResult> response) {
                        // Only code 200 updates the screen. If the result is null, the old rows
                        // stay, but the adapter is still notified. Other codes leave the list
                        // unchanged and show no message.
                        if (response.body().getCode() == 200) {
                            if (response.body().getResult() != null) {
                                familylistBeanList.clear();
                                familylistBeanList.addAll(response.body().getResult().getData());
                            }
                            familyAdapter.notifyDataSetChanged();   //数据全部加入。，完成界面的刷新
                        }
                    }

                    @Override
                    public void onError(Response<MyFamilyResult> response) {
                        // A network or parse failure leaves the current rows and only shows a
                        // toast.
                        Toasty.normal(mContext, "家庭成员加载失败，请稍后重试").show();
                    }
                });
    }


    private void changeFamilyMark(MyFamily family, String mark) {
        // Posts the member id and the new mark. On success the row is not patched locally;
        // familyList reloads the full list, so the screen shows what the server holds.
        OkGo.<BaseResult>post("http://api.service.example/app/family/edit")
                .params("id", family.getId())
                .params("mark", mark)
                .tag(this)
                .execute(new JsonCallback<BaseResult>() {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                        if (response.body().getCode() == 200) {
                            familyList();
                        } else {
                            // A non-200 code shows the server's own message text.
                            Toasty.normal(mContext, response.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult> response) {
                        // Failure handling is left to JsonCallback's onError.
                        super.onError(response);
                    }
                });
    }

    private void deleteFamily(MyFamily family) {
        // Deletes by member id only. On code 200 the list is loaded again, so the removed row
        // disappears only after the new data arrives.
        OkGo.<BaseResult>post("http://api.service.example/app/family/del")
                .params("id", family.getId())
                .tag(this)
                .execute(new JsonCallback<BaseResult>() {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                        if (response.body().getCode() == 200) {
                            familyList();
                        } else {
                            Toasty.normal(mContext, response.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult> response) {
                        super.onError(response);
                    }
                });
    }


    @OnClick({R.id.left_icon, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                this.finish();
                break;
            case R.id.right_text:
                // Opens AddFamilyActivity to add a new member.
                startActivity(new Intent(this, AddFamilyActivity.class));
                break;

        }
    }
}
