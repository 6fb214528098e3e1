/*
 * Shows the profile tab: avatar, display name and rows leading to profile details, family and
 * settings, under a collapsing toolbar whose title fades with the scroll state. onCreateView
 * inflates and binds the layout itself, then runs initView. getProfile loads the profile on every
 * onResume, and again when the fragment becomes visible or unhidden while a username is stored.
 * Tapping the avatar opens a camera or album sheet that launches PictureSelector with request code
 * 188. onActivityResult takes the single picked item and uploads its compressed or cropped file
 * through changeAvatar, whose reply updates the avatar image.
 */
package com.renvanor.pfml.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.Avatar;
import com.renvanor.pfml.api.entity.PersonInfo;
import com.renvanor.pfml.service.interfaces.AppBarStateChangeListener;
import com.renvanor.pfml.ui.activity.LoginActivity;
import com.renvanor.pfml.ui.activity.MyFamilyActivity;
import com.renvanor.pfml.ui.activity.PersonInfoActivity;
import com.renvanor.pfml.ui.activity.SettingActivity;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@SuppressLint("ValidFragment")
public class MineFragment extends SupportFragment {


    @BindView(R.id.my_head)
    SimpleDraweeView myHead;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.layout_mine_info)
    RelativeLayout layoutMineInfo;
    @BindView(R.id.layout_my_family)
    RelativeLayout layoutMyFamily;
    @BindView(R.id.layout_setting)
    RelativeLayout layoutSetting;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound fields.
     */
    private Unbinder unbind;
    @BindView(R.id.collapsing_layout_fragment_mine)
    CollapsingToolbarLayout collapsingLayoutFragmentMine;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.fragment_mine_toolBar_title)
    TextView fragmentMineToolBarTitle;
    @BindView(R.id.fragment_mine_right_text)
    TextView fragmentMineRightText;
    @BindView(R.id.fragment_mine_toolbar)
    Toolbar fragmentMineToolbar;
    protected ImmersionBar mImmersionBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is ignored; this fragment inflates its own root, and that
        // root is the one ButterKnife binds.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbind = ButterKnife.bind(this, rootView);
        // Must follow bind, because initView reads the bound collapsing layout, app bar and
        // toolbar views.
        initView();
        return rootView;
    }

    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    protected void initView() {
        collapsingLayoutFragmentMine.setExpandedTitleColor(getResources().getColor(R.color.toolbar_color));//设置还没收缩时状态下字体颜色
        collapsingLayoutFragmentMine.setCollapsedTitleTextColor(Color.WHITE);//设置收缩后Toolbar上字体的颜色

        // Title and right text are fully transparent while expanded, fully opaque once collapsed,
        // and at 0.2 alpha in any other state the listener reports, such as mid-scroll.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    fragmentMineToolBarTitle.setAlpha((float) 0.0);
                    fragmentMineRightText.setAlpha((float) 0.0);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    fragmentMineToolBarTitle.setAlpha(1);
                    fragmentMineRightText.setAlpha(1);
                } else {
                    fragmentMineToolBarTitle.setAlpha((float) 0.2);
                    fragmentMineRightText.setAlpha((float) 0.2);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, so no callback may touch myHead or myName after this
        // point.
        super.onDestroyView();
        if (unbind != null) {
            unbind.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


    /**
     * GETs the profile for the stored username, tagged with this fragment. When the body code is
     * 200, it sets the avatar from the thumbnail URL and shows the nickname. If the nickname is
     * null or empty, it falls back to the username. Any other code or an error leaves both views
     * unchanged.
     */
    private void getProfile() {
        GetRequest getRequest = OkGo.get("http://data.app.example/app/profile/get").tag(this);
        getRequest.params("username", PreferencesUtils.getString(getActivity(), "username"));
        getRequest.execute(new JsonCallback<PersonInfo>() {
            @Override
            public void onSuccess(Response<PersonInfo> jsonResult) {
                if (jsonResult.body().getCode() == 200) {
                    myHead.setImageURI(Uri.parse(jsonResult.body().getResult().getData().getThumbnail()));
                    if (TextUtils.isEmpty(jsonResult.body().getResult().getData().getNickname())) {
                        myName.setText(jsonResult.body().getResult().getData().getUsername());
                    } else {
                        myName.setText(jsonResult.body().getResult().getData().getNickname());
                    }
                }
            }

            @Override
            public void onError(Response<PersonInfo> response) {
            }
        });
    }


    /**
     * Avatar, profile info and family each need a stored username, via checkLogin, which redirects
     * to login otherwise; settings opens without that check.
     */
    @OnClick({R.id.my_head, R.id.layout_mine_info, R.id.layout_my_family, R.id.layout_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_head:
                if (checkLogin()) {
                    ActionSheetDialogNoTitle();
                }
                break;
            case R.id.layout_mine_info:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                }
                break;
            case R.id.layout_my_family:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), MyFamilyActivity.class));
                }
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes the visible page, the profile is reloaded, but only if
        // checkLogin passes.
        if (isVisibleToUser) {
            if (checkLogin()) getProfile();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same reload as setUserVisibleHint, for show/hide switching instead of paging.
        if (!hidden) {
            if (checkLogin()) getProfile();
        }
    }

    /**
     * When no username is stored, it shows a "please log in first" toast, starts LoginActivity and
     * returns false. So a caller that gets false needs no further redirect.
     */
    private boolean checkLogin() {
        if (PreferencesUtils.getString(getActivity(), "username") == null) {
            Toasty.normal(getActivity(), "请先登录").show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Shows a two-item sheet with its title hidden: index 0 is the camera and index 1 is the
     * album. Both branches launch PictureSelector with cropping at a 1:1 ratio and compression,
     * and return to onActivityResult under the same request code, 188.
     */
    private void ActionSheetDialogNoTitle() {
        final String[] stringItems = {"相机", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Camera capture; result 188 is shared with the album branch so one case in
                    // onActivityResult handles both.
                    PictureSelector.create(MineFragment.this)
                            .openCamera(PictureMimeType.ofAll())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .selectionMode(1)
                            .previewImage(true)
                            .previewVideo(false)
                            .enablePreviewAudio(false)
                            .isCamera(true)
                            .enableCrop(true)
                            .compress(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(false)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .openClickSound(false)
                            .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .minimumCompressSize(100)
                            .forResult(188);
                } else if (position == 1) {
                    // Album picker in a four-column grid with zoom animation; unlike the camera
                    // branch, it uses a circular dimmed crop overlay.
                    PictureSelector.create(MineFragment.this)
                            .openGallery(PictureMimeType.ofAll())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(1)
                            .previewImage(true)
                            .previewVideo(false)
                            .enablePreviewAudio(false)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(true)
                            .compress(true)
                            .synOrAsy(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(false)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .openClickSound(false)
                            .minimumCompressSize(100)
                            .forResult(188);
                }

                // Runs after either launch and for any other position, so the sheet always closes
                // once an item is tapped.
                dialog.dismiss();
            }
        });
    }

    /**
     * POSTs the stored username with the image as a file part, tagged with this fragment. On body
     * code 200, the avatar view shows the URL the server returns. On error, it only prints a
     * message to stdout.
     */
    private void changeAvatar(String pathUrl) {
        OkGo.<Avatar>post("http://data.app.example/app/profile/avatar")
                .tag(this)
                .params("username", PreferencesUtils.getString(getActivity(), "username"))
                .params("file", new File(pathUrl))
                .execute(new JsonCallback<Avatar>() {
                    @Override
                    public void onSuccess(Response<Avatar> jsonResult) {
                        if (jsonResult.body().getCode() == 200) {
                            myHead.setImageURI(Uri.parse(jsonResult.body().getResult().getData().getAvatar()));
                        }
                    }

                    @Override
                    public void onError(Response<Avatar> response) {
                        System.out.println("修改头像失败");
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and so is any other request code.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList.size() == 1) {
                        LocalMedia media = selectList.get(0);
                        // If compression gave no path, the cropped path is uploaded; for example,
                        // a cropped-only image sends its cut path.
                        if (TextUtils.isEmpty(media.getCompressPath())) {
                            changeAvatar(media.getCutPath());
                        } else {
                            changeAvatar(media.getCompressPath());
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Unlike the visibility hooks, it does not go through checkLogin, so
        // it also runs when no username is stored.
        getProfile();
    }
}
