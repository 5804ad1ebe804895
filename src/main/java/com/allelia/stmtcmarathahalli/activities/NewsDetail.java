package com.allelia.stmtcmarathahalli.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.NewsAdapter;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

/**
 * Shows a news item's title and its PDF through the viewer address NewsAdapter holds.
 */
public class NewsDetail extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ((TextView) findViewById(R.id.news_detail_title)).setText(getIntent().getStringExtra("news_title"));
        WebView webView = (WebView) findViewById(R.id.news_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps the viewer's links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(NewsAdapter.googleDocsUrl + getIntent().getStringExtra("pdf_url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.news_detail;
    }
}
