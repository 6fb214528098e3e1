/*
 * Shows a fixed protocol page in an in-app web view with JavaScript, DOM storage and zoom enabled,
 * plus a back button that closes the screen. initialize applies the settings and loads the page.
 * The WebViewClient then catches every link and reloads that same page, so navigation never leaves
 * it.
 */
package com.renvanor.pfml.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ZhuCeXieYiActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zhu_ce_xie_yi;
    }

    @Override
    protected void initialize() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(0);
        webview.setWebChromeClient(new WebChromeClient());
        String urlurl = "http://www.appvendor.example/protocols/index.html";
        webview.loadUrl(urlurl);
        // Loading the fixed address and returning true means any tapped link, whatever its target,
        // just reloads the protocol page.
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view,
                                                    String url) {
                String urlurl = "http://www.appvendor.example/protocols/index.html";
                webview.loadUrl(urlurl);
                return true;
            }
        });
    }

    /**
     * Only the back button is bound, and it closes the page.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
                default:
                    break;
        }
    }
}
