package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import unnamed.BaseActivity;
import unnamed.IntegrityGuard2;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.WebViewConfigurator;
import walking.weightloss.walk.tracker.R;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    
    private Toolbar toolbar;
    private ProgressBar progressBar;

    private String title = "";
    private String url;
    private String defaultTitle = "";
    private long loadStartTime;
    private int lastProgress;

    @Override
    public String getPageName() {
        return title;
    }

    public void releaseWebView() {
        if (this.webView != null) {
            this.webView.removeAllViews();
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.setTag(null);
            this.webView.clearHistory();
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewConfigurator.apply(this);
        IntegrityGuard2.verifyIntegrity(this);
        setContentView(R.layout.activity_web_view);

        bindViews();
        setupWebView();
    }


    private void bindViews() {
        this.toolbar = findViewById(R.id.toolbar);
        this.progressBar = findViewById(R.id.progressBar);
        this.webView = findViewById(R.id.webView);
    }

    private void setupWebView() {
        Intent intent = getIntent();

        if (intent != null) {
            String extraUrl = intent.getStringExtra(StringDecoder.decode("", ""));
            if (extraUrl != null) {
                url = extraUrl;
                this.title = StringDecoder.decode("", "");
                this.defaultTitle = this.getString(R.string.web_default_title);
                View adLayout = findViewById(R.id.ad_layout);
                ViewParent parent = adLayout.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adLayout);
                }
            }
        }

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(StepUtils.makeTypefaceSpan(
                    defaultTitle, getString(R.string.font_title)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                long now = SystemClock.elapsedRealtime();
                long elapsed = now - loadStartTime;
                if (progress == 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 3000L);

                }
                if (progress == 100) {
                    if (progress != lastProgress) {
                        lastProgress = progress;
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setAllowFileAccess(true);

        loadStartTime = SystemClock.elapsedRealtime();
        lastProgress = -1;
        webView.loadUrl(url);

    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StepUtils.startActivitySafely(context, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
