/*
 * Displays the friends' activity feed as a web page in a WebView. initialize sets up the toolbar
 * and enables JavaScript, DOM storage, zoom and multiple windows. It then loads a page whose URL
 * carries the username saved in preferences. Its WebViewClient intercepts every link the page
 * tries to follow and reloads that same feed URL instead, so navigation never leaves the feed.
 */
package com.renvanor.pfml.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("ValidFragment")
public class FriendDynamicActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.webview)
    WebView webview;


    private Unbinder unbind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_friend_dynamic;
    }

    @Override
    protected void initialize() {
        toolBarTitle.setText("好友动态");
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);

        WebSettings webSettings = webview.getSettings();
        // Keeps the page from reading local files.
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // 0: always allow mixed content
        webSettings.setMixedContentMode(0);
        webview.setWebChromeClient(new WebChromeClient());
        // The username is read from preferences at load time and appended to the query string as
        // stored.
        String urlurl="http://product.server.example/ChartsView/index.php?username="+ PreferencesUtils.getString(this,"username");
        webview.loadUrl(urlurl);
        webview.setWebViewClient(new WebViewClient(){

            // Ignores the requested url: returning true after loading the feed URL means a tapped
            // link reloads the feed rather than opening its target.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                String urlurl="http://product.server.example/ChartsView/index.php?username="+ PreferencesUtils.getString(FriendDynamicActivity.this,"username");
                System.out.println("朋友圈的webview网址:"+urlurl);
                webview.loadUrl(urlurl);
                return true;
            }


        });

    }





    @OnClick({R.id.left_icon,R.id.right_icon})
    public void onViewClicked(View view) {
        // Only the back arrow is handled, and it closes the screen.
        switch (view.getId()) {

            case R.id.left_icon:
                finish();
                break;
        }
    }





}
