/*
 * Shows a web page in a WebView on a screen with a back bar, a title and a loading progress bar.
 * init inflates the layout and takes the address and title from the launching Intent. setupWebView
 * then configures the WebView and starts the load, and the progress client feeds the shared
 * progressBar. Links tapped in the page open in the same WebView. The back bar and the hardware
 * back key both step back through the WebView history before the screen is closed.
 */
package com.fensazo.dubtts.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wzpyzs.dub.R;

public class BrowserUsActivity extends AppCompatActivity {
    ProgressBar progressBar;
    WebView webView;
    /**
     * Bundled asset page, shown when the Intent carries no non-empty "URL" extra or when reading
     * the extras throws.
     */
    private String url="file:///android_asset/conceal2.html";
    /**
     * Drives the progress bar. It is set for the first page load and again from
     * shouldOverrideUrlLoading.
     */
    private class WebChromeClientProgress extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // At 100 the load is finished, so the bar is taken out of the layout instead of
                // being left full.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }

            }
            super.onProgressChanged(view, newProgress);
        }

    }


    private void setupWebView(){
        progressBar.setMax(100);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClientProgress());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                view.setWebChromeClient(new WebChromeClientProgress());
                return true;
            }
        });
    }
    public void init() {
        setContentView(R.layout.activity_up_browser);
        LinearLayout ll = findViewById(R.id.ub_back);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like onKeyDown, this goes back through page history first, so the screen closes
                // only when there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        TextView titleTv = findViewById(R.id.ub_title_tv);
        progressBar = findViewById(R.id.ub_progressBarLoading);
        webView = findViewById(R.id.b_webView);
        try {
            String ur = getIntent().getStringExtra("URL");
            // A missing or empty extra keeps the default asset page, and a missing or empty name
            // leaves the layout's title as it is.
            if (!TextUtils.isEmpty(ur)) {
                url = ur;
            }
            String name=getIntent().getStringExtra("name");
            if(!TextUtils.isEmpty(name)){
                titleTv.setText(name);
            }
        } catch (Exception e) {
            url="file:///android_asset/conceal2.html";
        }

        // Must run after the views are found and url is settled, because setupWebView uses
        // progressBar, webView and url.
        setupWebView();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while there is history to go back to; otherwise the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
