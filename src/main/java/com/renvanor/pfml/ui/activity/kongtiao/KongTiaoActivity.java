/*
 * Fetches a brand list over HTTP with OkGo, where the brands arrive grouped by letter, and
 * flattens it into SortModel rows. It then recomputes each row's index letter from the pinyin of
 * its brand name via CharacterParser, sorts the rows with PinyinComparator and shows them in a
 * ListView through KongTiaoAdapter. The SideBar jumps the list to the first row of a touched
 * letter, the search box refilters the rows on every edit, and tapping a row opens PeiDuiActivity
 * with that row's brand, brand number and the DeviceInfoBean this screen received. SourceDateList
 * and kongtiaoadapter are shared by all of these handlers, and the adapter stays null until a
 * successful response arrives. Three radio buttons switch which of three panels is visible.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.KongTiaoPinPaiModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import owon.sdk.entity.DeviceInfoBean;

public class KongTiaoActivity extends BaseActivity {


    @BindView(R.id.et_peidui)
    EditText etPeidui;
    @BindView(R.id.re_yanzheng)
    RelativeLayout reYanzheng;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.linear_yanzheng)
    LinearLayout linearYanzheng;
    @BindView(R.id.linear_xuexi)
    LinearLayout linearXuexi;
    /**
     * Positions used with this list, in setSelection and in onItemClick, index the adapter's
     * current rows, which may be a filtered subset of SourceDateList.
     */
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;

    /**
     * The device received under the "bean" extra. It may be null, and it is forwarded unchanged to
     * PeiDuiActivity on each row tap.
     */
    DeviceInfoBean deviceInfoBean ;
    /**
     * Created only in the success handler of GetKongTiaoPinPai. It is null before the response
     * arrives, and it stays null if the request fails or returns a code other than 200.
     */
    private KongTiaoAdapter kongtiaoadapter;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Holds every brand from the response, sorted for display. filterData reads it as the
     * unfiltered source, and filledData reads brand_num from it by index while the success handler
     * is rebuilding it.
     */
    private List<SortModel> SourceDateList = new ArrayList<>();

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private  PinyinComparator pinyinComparator;
    /**
     * Brand names taken from SourceDateList, used as the input to filledData (same order, so
     * index i of both is the same brand).
     */
    private String[] dateString;
    @Override
    protected int getLayout() {
        return R.layout.activity_kong_tiao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick methods. Those views and handlers
        // are not usable before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initialize() {
        // getSerializableExtra returns null when the caller supplied no "bean" extra, which leaves
        // the field null. The cast only succeeds when the extra is a DeviceInfoBean.
        deviceInfoBean= (DeviceInfoBean) getIntent().getSerializableExtra("bean");
        // This branch only logs the device's fields to standard output. Nothing later in this
        // method depends on which branch runs.
        if(deviceInfoBean!=null&&!deviceInfoBean.equals("")){
            System.out.println(deviceInfoBean.getDeviceType());
            System.out.println(deviceInfoBean.getEp());
            System.out.println(deviceInfoBean.getIasZone());
            System.out.println(deviceInfoBean.getId());
            System.out.println(deviceInfoBean.getIeee());
            System.out.println(deviceInfoBean.getName());
        }else {
            System.out.println("空的");
        }
        // The fetch runs asynchronously, so the list stays empty until its success callback builds
        // the rows and installs the adapter.
        GetKongTiaoPinPai();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            // Only the first character of the touched letter string is used to look up the
            // section.
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (kongtiaoadapter == null) {
                    // The side bar can be touched before the brand list has loaded. With no
                    // adapter yet there is nothing to look up, so the touch is ignored.
                    return;
                }
                // The adapter maps the letter to the first row of its current list in that
                // section, and -1 means no row matches. For example, touching a letter that no
                // listed brand falls under leaves the list where it is.
                int position = kongtiaoadapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });


        // 搜索框的文字每变一次, 品牌列表就按它重新筛选
        ((ClearEditText) findViewById(R.id.filter_edit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the box. Clearing restores the full
                // list through filterData's empty-string branch.
                filterData(s.toString());
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current rows, which after filtering can be
                // shorter than SourceDateList. That is why the tapped row is read from the adapter
                // and not from SourceDateList.
                Toast.makeText(getApplication(),
                        ((SortModel) kongtiaoadapter.getItem(position)).getBrand(),
                        Toast.LENGTH_SHORT).show();
                // Passes the brand name, brand number and received device to PeiDuiActivity.
                // deviceInfoBean may be null at this point.
                Intent it=new Intent(KongTiaoActivity.this,PeiDuiActivity.class);
                it.putExtra("brand",((SortModel) kongtiaoadapter.getItem(position)).getBrand());
                it.putExtra("brand_num",((SortModel) kongtiaoadapter.getItem(position)).getBrand_num());
                it.putExtra("bean",deviceInfoBean);
                startActivity(it);
            }
        });

    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String[] date) {
        // Builds one SortModel for each name in date. brand_num is copied from SourceDateList at
        // the same index, so date must list the brands in SourceDateList's order and be no longer
        // than it. The success handler meets this by building dateString from SourceDateList just
        // before the call.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setBrand(date[i]);
            // This index lookup is the only link between a rebuilt row and its number. An index
            // past SourceDateList's size would throw IndexOutOfBoundsException.
            sortModel.setBrand_num(SourceDateList.get(i).getBrand_num());
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date[i]);
            // The index letter is the upper-cased first character of the pinyin string, so for
            // example a pinyin starting with "g" gives "G". substring(0, 1) requires getSelling to
            // return at least one character.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Names whose pinyin starts with something other than A to Z, such as a digit, are
                // grouped under "#".
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        // An empty or null filter shows every brand. In that case the branch below reuses
        // SourceDateList itself, so the sort further down reorders SourceDateList in place. The
        // result is unchanged because the list is already sorted with the same comparator.
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getBrand();
                // A brand matches when the filter occurs anywhere in its name, or when the pinyin
                // of the name begins with the filter. For example, the filter "ge" keeps a brand
                // whose pinyin starts with "ge" even if the name has no Latin letters. Both tests
                // are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // Sorting keeps the filtered rows in the same pinyin order as the full list.
        Collections.sort(filterDateList, pinyinComparator);
        // With no adapter yet, because the list has not loaded, the filter result is discarded.
        // The list installed after loading is the full one, whatever text is in the search box at
        // that moment.
        if (kongtiaoadapter != null) {
            kongtiaoadapter.updateListView(filterDateList);
        }
    }

    /**
     * Of the clicks routed here, only a view whose id equals R.id.back does anything, and it
     * finishes the screen. Every other id reaches the default case and is ignored.
     */
    @OnClick({2131755343, 2131755203})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each radio button shows its own panel and hides the other two, so exactly one of
     * frameLayout, linearYanzheng and linearXuexi is left visible by these branches.
     */
    @OnClick({R.id.radio_choose, R.id.radio_peiduima, R.id.radio_xuexi})
    public void onRadioButtonClicked(RadioButton radioButton) {
        // A click that leaves its button unchecked changes nothing, so panel visibility follows
        // the checked button.
        boolean checked = radioButton.isChecked();

        switch (radioButton.getId()) {
            case R.id.radio_choose:
                if (checked){
                    frameLayout.setVisibility(View.VISIBLE);
                    linearYanzheng.setVisibility(View.GONE);
                    linearXuexi.setVisibility(View.GONE);
                }
                break;
            case R.id.radio_peiduima:
                if (checked){
                    frameLayout.setVisibility(View.GONE);
                    linearYanzheng.setVisibility(View.VISIBLE);
                    linearXuexi.setVisibility(View.GONE);
                }
                break;
            case R.id.radio_xuexi:
                if (checked){
                    frameLayout.setVisibility(View.GONE);
                    linearYanzheng.setVisibility(View.GONE);
                    linearXuexi.setVisibility(View.VISIBLE);

                }
                break;
            default:
                break;
        }
    }


    /**
     * Requests the brand list. On code 200 it appends every brand from each letter list to
     * SourceDateList, recomputes the letters, sorts the rows and installs a new adapter. On any
     * other code it shows the server's message, and on an error callback it shows a fixed message.
     * In both failure cases the adapter stays null.
     */
    private void GetKongTiaoPinPai() {
        String url = "http://brand-service.example/air/air/brand";
        // Tagging the request with this activity means OkGo can cancel it by that tag.
        OkGo.<KongTiaoPinPaiModel>get(url)
                .tag(this)
                .execute(new JsonCallback<KongTiaoPinPaiModel>(){
                    @Override
                    public void onSuccess(Response<KongTiaoPinPaiModel> jsonResult) {
                        // Only code 200 in the response body counts as success. Any other code
                        // carries a message that is shown in the else branch.
                        if (jsonResult.body().getCode() == 200) {
                            // Each letter's list is read separately from the response data. Every
                            // one is sized below, so each list must be non-null in the body.
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.ABean> ABeanList =  jsonResult.body().getResult().getData().getA();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.BBean> BBeanList =  jsonResult.body().getResult().getData().getB();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.CBean> CBeanList =  jsonResult.body().getResult().getData().getC();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.DBean> DBeanList =  jsonResult.body().getResult().getData().getD();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.EBean> EBeanList =  jsonResult.body().getResult().getData().getE();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.FBean> FBeanList =  jsonResult.body().getResult().getData().getF();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.GBean> GBeanList =  jsonResult.body().getResult().getData().getG();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.HBean> HBeanList =  jsonResult.body().getResult().getData().getH();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.IBean> IBeanList =  jsonResult.body().getResult().getData().getI();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.JBean> JBeanList =  jsonResult.body().getResult().getData().getJ();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.KBean> KBeanList =  jsonResult.body().getResult().getData().getK();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.LBean> LBeanList =  jsonResult.body().getResult().getData().getL();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.MBean> MBeanList =  jsonResult.body().getResult().getData().getM();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.NBean> NBeanList =  jsonResult.body().getResult().getData().getN();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.OBean> OBeanList =  jsonResult.body().getResult().getData().getO();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.PBean> PBeanList =  jsonResult.body().getResult().getData().getP();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.QBean> QBeanList =  jsonResult.body().getResult().getData().getQ();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.RBean> RBeanList =  jsonResult.body().getResult().getData().getR();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.SBean> SBeanList =  jsonResult.body().getResult().getData().getS();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.TBean> TBeanList =  jsonResult.body().getResult().getData().getT();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.UBean> UBeanList =  jsonResult.body().getResult().getData().getU();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.WBean> WBeanList =  jsonResult.body().getResult().getData().getW();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.XBean> XBeanList =  jsonResult.body().getResult().getData().getX();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.YBean> YBeanList =  jsonResult.body().getResult().getData().getY();
                            List<KongTiaoPinPaiModel.ResultBean.DataBean.ZBean> ZBeanList =  jsonResult.body().getResult().getData().getZ();
                            // The loops append the rows in letter order and give each row the
                            // letter of the list it came from. These letters and this order are
                            // provisional, because the rows are rebuilt and re-sorted after the
                            // last loop.
                            if(ABeanList.size()>0){
                                for (int i=0;i<ABeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(ABeanList.get(i).getBrand());
                                    sortModel.setBrand_num(ABeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("A");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(BBeanList.size()>0){
                                for (int i=0;i<BBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(BBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(BBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("B");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(CBeanList.size()>0){
                                for (int i=0;i<CBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(CBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(CBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("C");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(DBeanList.size()>0){
                                for (int i=0;i<DBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(DBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(DBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("D");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(EBeanList.size()>0){
                                for (int i=0;i<EBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(EBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(EBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("E");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(FBeanList.size()>0){
                                for (int i=0;i<FBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(FBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(FBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("F");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(GBeanList.size()>0){
                                for (int i=0;i<GBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(GBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(GBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("G");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(HBeanList.size()>0){
                                for (int i=0;i<HBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(HBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(HBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("H");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(IBeanList.size()>0){
                                for (int i=0;i<IBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(IBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(IBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("I");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(JBeanList.size()>0){
                                for (int i=0;i<JBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(JBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(JBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("J");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(KBeanList.size()>0){
                                for (int i=0;i<KBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(KBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(KBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("K");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(LBeanList.size()>0){
                                for (int i=0;i<LBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(LBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(LBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("L");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(MBeanList.size()>0){
                                for (int i=0;i<MBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(MBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(MBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("M");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(NBeanList.size()>0){
                                for (int i=0;i<NBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(NBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(NBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("N");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(OBeanList.size()>0){
                                for (int i=0;i<OBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(OBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(OBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("O");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(PBeanList.size()>0){
                                for (int i=0;i<PBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(PBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(PBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("P");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(QBeanList.size()>0){
                                for (int i=0;i<QBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(QBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(QBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("Q");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(RBeanList.size()>0){
                                for (int i=0;i<RBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(RBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(RBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("R");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            // Each group below repeats the same pattern: a row's brand and
                            // brand_num come straight from the response entry, and its letter
                            // comes from the group.
                            if(SBeanList.size()>0){
                                for (int i=0;i<SBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(SBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(SBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("S");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(TBeanList.size()>0){
                                for (int i=0;i<TBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(TBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(TBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("T");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(UBeanList.size()>0){
                                for (int i=0;i<UBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(UBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(UBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("U");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(WBeanList.size()>0){
                                for (int i=0;i<WBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(WBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(WBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("W");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(XBeanList.size()>0){
                                for (int i=0;i<XBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(XBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(XBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("X");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            if(YBeanList.size()>0){
                                for (int i=0;i<YBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(YBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(YBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("Y");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            // This is the last group. After it, SourceDateList holds every brand
                            // in response order, grouped by the server's letters.
                            if(ZBeanList.size()>0){
                                for (int i=0;i<ZBeanList.size();i++){
                                    SortModel sortModel=new SortModel();
                                    sortModel.setBrand(ZBeanList.get(i).getBrand());
                                    sortModel.setBrand_num(ZBeanList.get(i).getBrand_num());
                                    sortModel.setSortLetters("Z");
                                    SourceDateList.add(sortModel);
                                }
                            }
                            // Collects the names in the same order as SourceDateList, which lets
                            // filledData pair dateString[i] with SourceDateList.get(i) to carry
                            // over brand_num. For example, if the third row appended had number 7,
                            // dateString[2] is its name and the rebuilt third row also gets number
                            // 7.
                            dateString = new String[SourceDateList.size()];
                            for (int i=0;i<SourceDateList.size();i++){
                                dateString[i]=SourceDateList.get(i).getBrand();
                            }
                            // Rebuilds every entry from its brand name, keeping its brand_num. The
                            // sort letter comes from the pinyin of the name, so it replaces the
                            // letter group the server filed the brand under.
                            SourceDateList = filledData(dateString);
                            // 根据a-z进行排序源数据
                            Collections.sort(SourceDateList, pinyinComparator);
                            // The adapter is created only here, after sorting, so the side bar
                            // lookup, the search filter and row taps begin to act from this point.
                            // SourceDateList now refers to the sorted, rebuilt list, which
                            // filterData uses as its source.
                            kongtiaoadapter = new KongTiaoAdapter(KongTiaoActivity.this, SourceDateList);
                            sortListView.setAdapter(kongtiaoadapter);
                        }else {
                            // A non-200 response leaves SourceDateList empty and the adapter null,
                            // so no brands are shown.
                            Toasty.normal(KongTiaoActivity.this, jsonResult.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<KongTiaoPinPaiModel> response) {
                        // Shows a fixed failure message. As with a non-200 code, no adapter is
                        // created and the list stays empty.
                        Toasty.normal(KongTiaoActivity.this, "品牌列表加载失败").show();
                    }
                });
    }
}
