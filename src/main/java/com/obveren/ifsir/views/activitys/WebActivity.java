/*
 * Shows either help text fetched by id, a web page loaded from a URL, or an HTML string, chosen by
 * the "type" extra. start packs the type, path and title into the intent. initVariables reads type
 * and path, and initViews then binds the views and switches on type. Only one of the text view and
 * the web view is made visible.
 */
package com.obveren.ifsir.views.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.HelpinfoParams;
import com.obveren.ifsir.domain.result.HelpinfoResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.widght.MyWebView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

public class WebActivity extends CustomBaseActivity {

    /**
     * Values for the "type" extra. For TYPE_ID the path is an id, for TYPE_URL it is a URL, and
     * for TYPE_TEXT it is HTML markup.
     */
    public static final int TYPE_ID = 1;

    public static final int TYPE_URL = 2;

    public static final int TYPE_TEXT = 3;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    MyWebView webView;

    @BindView(R.id.tv)
    TextView tv;

    private String path;

    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initVariables() {
        // A missing type falls back to TYPE_URL. Any value other than TYPE_ID or TYPE_URL is treated as
        // TYPE_TEXT.
        type = getIntent().getIntExtra("type", TYPE_URL);
        path = getIntent().getStringExtra("path");
    }

    /**
     * Requires initVariables to have run first, since it switches on type and path.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        webView.settingWeb();

        // The request is started before the visibility is set. The content arrives later and is
        // shown as plain text in tv, not rendered as HTML.
        if (type == TYPE_ID) {
            initData();
            tv.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

        } else if (type == TYPE_URL) {
            tv.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // A loading dialog is shown when the page starts loading and dismissed when it has
            // loaded. Page titles are ignored.
            webView.setWebViewListener(new MyWebView.WebViewListener() {
                @Override
                public void getWebTitle(String title) {

                }

                @Override
                public void onPreparLoad() {
                    DialogManager.showLoading(WebActivity.this);
                }

                @Override
                public void onLoadSuccess() {
                    DialogManager.dimissDialog();
                }
            });
            webView.loadUrl(path);

        } else {
            tv.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            // The HTML string is rendered with a null base URL, encoded as utf-8.
            webView.loadDataWithBaseURL(null, path, "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the help entry whose id is path. A reply with null data or info changes nothing, and
     * a null content shows as empty text. A failure shows the error message as a toast.
     */
    private void initData() {
        HelpinfoParams params = new HelpinfoParams();
        params.setId(path);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .helpinfo(params)
                .enqueue(new BaseCallBack<HelpinfoResult>() {
                    @Override
                    public void onSuccess(HelpinfoResult result) {
                        HelpinfoResult.DataBean data = result.getData();
                        if (data == null) {
                            return;
                        }
                        HelpinfoResult.DataBean.InfoBean info = data.getInfo();
                        if (info == null) {
                          return;
                        }
                        WebActivity.this.tv.setText(info.getContent() == null ? "" : info.getContent());
                    }

                    @Override
                    public void onThrowable(String string) {
                        showToast(string);
                    }
                });
    }

    /**
     * Passes type, path and title as extras; the type should be one of the TYPE_ constants.
     */
    public static void start(Activity activity, int type, String path, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

}
