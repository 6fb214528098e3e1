/*
 * Lists remote-control matches for one air-conditioner brand. initialize reads the brand from the
 * Intent and calls GetYaoKong, which sends the brand as a query parameter to a brand-detail
 * endpoint through OkGo. When the body code is 200, each returned item is copied into a YaoModel,
 * appended to yaokongList, and shown through a new YaoKongAdapter; an empty list shows a
 * placeholder instead. Any other code shows the server's message in a toast. Pull-to-refresh and
 * load-more close their indicators after a short delay and fetch nothing.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.YaoKongModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class YaoKongQiActivity extends BaseActivity {

    private ListView sortListView;
    private ClearEditText mClearEditText;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private String[] dateString;


    /**
     * Empty-result placeholder, shown in place of the list when the response has no items.
     */
    private LinearLayout linear_kongbai;

    private String mbrand;
    private String mbrand_num;
    private YaoKongAdapter yaoKongAdapter;
    /**
     * Items are appended and never cleared, so a second successful response would add to the rows
     * already here.
     */
    private List<YaoModel> yaokongList=new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_yao_kong_qi;
    }

    @Override
    protected void initialize() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 200 ms; no request is made, so the list stays as it is.
                refreshLayout.finishRefresh(200);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same as refresh: the footer closes after 200 ms and nothing more is loaded.
                refreshLayout.finishLoadMore(200);
            }
        });


        Intent intent = getIntent();
        mbrand = intent.getStringExtra("brand");
        mbrand_num = intent.getStringExtra("brand_num");
        // The callback uses sortListView and linear_kongbai, which are assigned below, so it must
        // run after initialize returns; this holds as long as execute delivers its result
        // asynchronously.
        GetYaoKong();
        linear_kongbai=(LinearLayout) findViewById(R.id.linear_kongbai);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    private void GetYaoKong() {
        // tag(this) marks the request with this activity, which is the key OkGo uses to cancel
        // requests by tag.
        OkGo.<YaoKongModel>get("http://product.vendor.example/air/air/brand-detail").tag(this)
                .params("brand", mbrand)
                .execute(new JsonCallback<YaoKongModel>() {
                    @Override
                    public void onSuccess(Response<YaoKongModel> jsonResult) {
                        // 200 is the code field inside the JSON body, not the HTTP status; when it
                        // matches, result and data are assumed non-null.
                        if (jsonResult.body().getCode() == 200) {
                            YaoKongModel.ResultBean jsonResultBody = null;
                            jsonResultBody = jsonResult.body().getResult();
                            List<YaoKongModel.ResultBean.DataBean> beanList = jsonResultBody.getData();
                            // With three items, for example, the list is shown, the placeholder is
                            // hidden, and three YaoModels are appended in response order.
                            if(beanList.size()>0){
                                sortListView.setVisibility(View.VISIBLE);
                                linear_kongbai.setVisibility(View.GONE);
                                for(int i=0;i<beanList.size();i++){
                                    YaoModel yaoModel=new YaoModel();
                                    yaoModel.setFactoryName(beanList.get(i).getFactoryName());
                                    yaoModel.setAirconModel(beanList.get(i).getAirconModel());
                                    yaoModel.setCode(beanList.get(i).getCode());
                                    yaoModel.setRemoteModel(beanList.get(i).getRemoteModel());
                                    yaokongList.add(yaoModel);
                                }
                                //展示数据
                                yaoKongAdapter=new YaoKongAdapter(YaoKongQiActivity.this,yaokongList);
                                sortListView.setAdapter(yaoKongAdapter);
                            }else {
                                sortListView.setVisibility(View.GONE);
                                linear_kongbai.setVisibility(View.VISIBLE);

                            }


                        } else {
                            // Any other body code leaves the views untouched and only shows the
                            // server's message in a toast.
                            Toasty.normal(YaoKongQiActivity.this, jsonResult.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<YaoKongModel> response) {

                    }
                });

    }

}
