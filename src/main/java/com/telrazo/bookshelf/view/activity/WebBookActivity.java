/*
 * Shows a book chapter's source web page in an embedded WebView and tells the caller, through
 * RxBus posts on "finish_webview_reader", whether to switch to its reflowed reading mode. initData
 * reads the book name, author and chapter URL from the launching Intent. It may show a prompt
 * offering that mode, then builds the AgentWeb view, loads the URL and makes pull-to-refresh
 * reload the page. The web client keeps tvUrl showing the page address, and the copy and
 * external-browser menu actions read that text. AgentWeb's lifecycle is forwarded from onResume,
 * onPause and onDestroy, so initData must have run before any of them.
 */
package com.telrazo.bookshelf.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hwangjr.rxbus.RxBus;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.telrazo.bookshelf.MApplication;
import com.telrazo.bookshelf.R;
import com.telrazo.bookshelf.base.MBaseActivity;
import com.telrazo.bookshelf.presenter.TopCategoryListPresenter;
import com.telrazo.bookshelf.presenter.contract.TopCategoryListContract;
import com.telrazo.bookshelf.utils.theme.ThemeStore;
import com.telrazo.bookshelf.widget.modialog.MoDialogHUD;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebBookActivity extends MBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvUrl)
    TextView tvUrl;
    @BindView(R.id.lWebLayout)
    LinearLayout mlWebLayout;
    @BindView(R.id.btnTranscod)
    AppCompatButton btnTranscod;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.ivLeft)
    AppCompatImageView ivLeft;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.ivRefresh)
    AppCompatImageView ivRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private AgentWeb mAgentWeb;
    private MoDialogHUD moDialogHUD;
    private Boolean mClickOriginal = false; //点击了原网页链接开启原网页阅读模式
    /**
     * These defaults are overwritten in initData; getStringExtra returns null for an absent extra,
     * so the name, author and URL can end up null.
     */
    private String mBookName = "";          //用于检索其它页面需用到的 --书名
    private String mBookAuthor = "";        //用于检索其它页面需用到的 --作者
    private String mBookChapterUrl = "";    //需要打开的章节链接

    /**
     * Once the inform_to_optimize_read key is true, the mode prompt is skipped and the up and back
     * exits post mClickOriginal instead of false.
     */
    public final SharedPreferences preferences = MApplication.getConfigPreferences();

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Puts each page title in the toolbar, which initData installed as the action bar
            // before any load began.
            getSupportActionBar().setTitle(title);
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Shows the view's current page URL rather than the resource url argument, so
            // subresource loads keep the page address in tvUrl.
            tvUrl.setText(view.getUrl());
        }

        @Override//结束加载
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the pull-down spinner; this also runs for loads that no pull started.
            smartRefreshLayout.finishRefresh();
        }
    };


    @Override
    protected TopCategoryListContract.Presenter initInjector() {
        return new TopCategoryListPresenter();
    }

    @Override
    protected void onCreateActivity() {
        // Paints the window background from the theme before the layout is inflated.
        getWindow().getDecorView().setBackgroundColor(ThemeStore.backgroundColor(this));
        setContentView(R.layout.activity_web_book);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With the no-tips preference set, the up button reports mClickOriginal so the
                // caller can return to its reading mode; otherwise it always reports false.
                if (preferences.getBoolean("inform_to_optimize_read", false)){
                    RxBus.get().post("finish_webview_reader", mClickOriginal);
                } else {
                    RxBus.get().post("finish_webview_reader",false);
                }
                finish();
                break;
            case R.id.action_open_read_model:
                // Asks the caller outright to open its reading mode, then closes this screen.
                RxBus.get().post("finish_webview_reader",true);
                finish();
                break;
            case R.id.mu_action_search_related_pages:   //检索相关页面
                try {
                    // The query is name and author joined by a space and URL-encoded as UTF-8, so
                    // "Name" and "Author" become wd=Name+Author.
                    String urlSearchKeyword = "http://www.baidu.com/s?&ie=utf-8&oe=" +
                            "UTF-8&wd=";
                    Uri uri = null;
                    try {
                        uri = Uri.parse(urlSearchKeyword +
                                URLEncoder.encode(mBookName + " " + mBookAuthor, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Any failure here, such as no app able to handle the intent, is only logged.
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mu_action_external_browser_opens:    //使用外部浏览器打开
                try {
                    // Opens whatever address tvUrl last showed; if no handler can be started, the
                    // can_not_open toast is shown.
                    String url = tvUrl.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    toast(R.string.can_not_open);
                }
                break;
            case R.id.mu_action_copy_note_url:  //复制浏览器地址
                try {
                    String url = tvUrl.getText().toString();
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the shown address as plain text with no label.
                    cmb.setPrimaryClip(ClipData.newPlainText(null, url));
                    toast("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Handled items still fall through to super, whose result is returned instead of true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web_book_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initData() {
        // Binding must come first, because setSupportActionBar needs toolbar and later steps need
        // mlWebLayout and smartRefreshLayout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setupActionBar();
        // clickOriginal is false when the launching Intent omits it.
        mClickOriginal = getIntent().getBooleanExtra("clickOriginal", false);
        mBookName = getIntent().getStringExtra("bookName");
        mBookAuthor = getIntent().getStringExtra("bookAuthor");
        mBookChapterUrl = getIntent().getStringExtra("chapterUrl");
        moDialogHUD = new MoDialogHUD(this);

        // The prompt appears only while the no-tips preference is false, and neither back nor an
        // outside touch can dismiss it.
        if (!preferences.getBoolean("inform_to_optimize_read", false)) {
            new MaterialDialog.Builder(this)
                    .title("关于原网页浏览模式")
                    .content("现在是原网页浏览模式，是否尝试切换到优化阅读模式（重排文本以适应手机阅读)？" +
                            "\r\n" +
                            "\r\n提示：" +
                            "\r\n1.点击优化阅读界面工具栏右上的\"原网页\"可切换阅读模式；" +
                            "\r\n2.点击优化阅读界面工具栏网址可使用外部浏览器打开;")
                    .negativeText("取消")
                    .positiveText("优化阅读")
                    .neutralText("免责声明")
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .checkBoxPromptRes(R.string.txt_no_tips, preferences.getBoolean("inform_to_optimize_read", false), null)
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .onPositive((dialog, which) -> {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("inform_to_optimize_read", dialog.isPromptCheckBoxChecked()).apply();
                        RxBus.get().post("finish_webview_reader", true);
                        finish();
                    })
                    .onNegative((dialog, which) -> {

                    })
                    .onNeutral(((dialog, which) -> moDialogHUD.showAssetMarkdown("disclaimer.md")))
                    .show();
        }
        // The first page load starts here with mBookChapterUrl, and the two clients above route
        // its callbacks back into this activity's views.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mlWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setAgentWebWebSettings(AgentWebSettingsImpl.getInstance())//设置 IAgentWebSettings
                .setWebViewClient(mWebViewClient)//WebViewClient ， 与 WebView 使用一致
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings
                .go(mBookChapterUrl); //WebView载入该url地址的页面并显示

        // These settings are changed after go has already started the first load.
        WebSettings webSetting = mAgentWeb.getWebCreator().getWebView().getSettings();
        // Allows HTTP subresources inside HTTPS pages; JavaScript and DOM storage are turned on
        // for script-driven pages.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);

        // Pulling down reloads the current page.
        MaterialHeader materialHeader = new MaterialHeader(this);
        // The refresh spinner uses the theme's accent colour.
        materialHeader.setColorSchemeColors(ThemeStore.accentColor(this));
        smartRefreshLayout.setRefreshHeader(materialHeader);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload ends in onPageFinished, which closes the spinner.
                mAgentWeb.getWebCreator().getWebView().reload();
            }
        });
    }

    @Override
    protected void bindView() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The null check covers the case where no action bar is installed.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void firstRequest() {

    }

    @Override
    protected void onResume() {
        // The WebView resumes before the base class does; onPause reverses this by pausing it
        // after super.
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause(); //暂停
    }

    @Override
    public void onDestroy() {
        // Both the HUD and the WebView are released here, so neither may be used after this call.
        moDialogHUD.dismiss();
        mAgentWeb.getWebLifeCycle().onDestroy();//销毁
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go first to the web view (for example, back steps through page history), then to
        // the HUD dialog, and only then does back close the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        if (moDialogHUD.onKeyDown(keyCode, event)) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Reports the same way as the up button, so both exits behave alike.
                if (preferences.getBoolean("inform_to_optimize_read", false)){
                    RxBus.get().post("finish_webview_reader", mClickOriginal);
                } else {
                    RxBus.get().post("finish_webview_reader",false);
                }
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
