/*
 * Shows one news article as read-only HTML. onCreate sets up the bars, the back button and ads,
 * then calls initView, which fetches the page named by the intent's "path" extra. The fetch is
 * asynchronous, and the editor is filled only in the StringCallback's onResponse. That handler
 * uses Jsoup to strip the header, footer, end tools and the last paragraph, and turns the post's
 * links into black text. The remaining HTML goes into a RichEditor with input disabled.
 */
package com.evvator.chess.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvator.chess.R;
import com.evvator.chess.ad.LoadAdUtils;
import com.evvator.chess.http.request.RequestHtml;
import com.evvator.chess.utils.StatusBarUtil;
import com.evvator.chess.view.RichEditor;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChessNewsDetailActivity extends AppCompatActivity {
    @BindView(R.id.rich)
    RichEditor richEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chess_news_detail);
        // Binding must come after setContentView so that R.id.rich exists, and before initView,
        // whose response handler writes richEditor.
        ButterKnife.bind(this);
        //沉浸式导航栏
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        //动态设置deper对象的高
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            supportFinishAfterTransition();
        });

        // Ads appear only when the stored "ad_key" preference equals "1". The interstitial and the
        // banner each check it on their own.
        if (SPUtils.getInstance().getString("ad_key").equals("1")){
            //加载插屏
            LoadAdUtils.showInterstitialAD(this);
        }

        //加载banner
        if (SPUtils.getInstance().getString("ad_key").equals("1")){
            //加载banner
            LoadAdUtils.loadBannerAD(this,findViewById(R.id.ad_banner));
        }

        initView();
    }

    private void initView() {

        // On a failed request the error is only logged, so the editor stays empty.
        RequestHtml.getData(getIntent().getStringExtra("path"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("onError", "onError: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty response leaves the editor untouched.
                if (!StringUtils.isEmpty(response)) {
                    Document doc = Jsoup.parse(response);
                    // Header and footer are removed from the whole document, not only from the
                    // content block.
                    Elements header = doc.select("header");
                    header.remove();
                    Elements footer = doc.select("footer");
                    footer.remove();


                    // Only anchors inside elements of class post-content-content are changed: each
                    // gets a blank href and black text colour.
                    Elements content = doc.getElementsByClass("post-content-content");
                    Elements a = content.select("a");
                    for (Element element : a) {
                        element.attr("href", "");
                        element.attr("style", "color:#000000");
                    }

                    Elements end_tool = doc.getElementsByClass("post-end-tools");
                    end_tool.remove();

                    //删除P中的最后一个值
                    Elements p = doc.select("p");
                    // The last <p> left after the removals above is dropped. The null check covers
                    // a page with no paragraphs.
                    Element lastP = p.last();
                    if (lastP != null) {
                        lastP.remove();
                    }
                    // doc.html() serializes the whole remaining document. Disabling input keeps
                    // the article from being edited.
                    richEditor.setHtml(doc.html());
                    richEditor.setInputEnabled(false);

                }
            }
        });
    }
}
