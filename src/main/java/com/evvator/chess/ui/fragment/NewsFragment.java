/*
 * Shows a paged list of chess news scraped from a remote site. onCreateView binds the views and
 * calls initView, which registers the load-more listener, resets the page counter, sends the first
 * request and then creates the adapter that the callback fills. Each response is JSON whose data
 * field holds an HTML fragment. The callback turns every post item into a NewsBean and either
 * replaces or extends both the news list and the adapter. The shared page and t fields decide the
 * URL of the next request, and an item tap uses the same list index to pick the page to open.
 */
package com.evvator.chess.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evvator.chess.R;
import com.evvator.chess.bean.ChessBean;
import com.evvator.chess.bean.NewsBean;
import com.evvator.chess.http.request.RequestHtml;
import com.evvator.chess.ui.activity.ChessNewsDetailActivity;
import com.evvator.chess.ui.activity.WebViewActivity;
import com.evvator.chess.ui.adapter.NewsAdapter;
import com.evvator.chess.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsFragment extends Fragment {

    private final String TAG = "NewsFragment";

    /**
     * Page index sent as p. The first request uses -1 and each load-more adds one before its
     * request, so the pages run -1, 0, 1 and so on.
     */
    private Integer page = -1;
    /**
     * Category sent as t. It becomes 3 when the stored ad_key is "1", and nothing in this class
     * sets it back to 1.
     */
    private Integer t = 1;

    /**
     * Mirrors the adapter's rows so that a click position can be turned into a path; the callback
     * must change both together.
     */
    private List<NewsBean> news = new ArrayList<>();
    @BindView(R.id.news_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private NewsAdapter newsAdapter;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_news, container, false);
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(inflate.findViewById(R.id.my_topbar), getActivity());
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the request means the first load-more asks for p=0, the page
                // after the initial p=-1.
                page++;
                initData("update");
                // The request is still running when this line executes, so the load-more indicator
                // closes before the new items arrive.
                refresh.finishLoadMore();
            }
        });

        // The request is asynchronous, so its callback reaches newsAdapter only after the lines
        // below have created it. A new view starts again at the first page.
        page = -1;
        initData("");
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter gets its own copy: "update" adds each page to news and to the adapter.
        newsAdapter = new NewsAdapter(getActivity(), new ArrayList<>(news));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setFocusable(false);
        //解决rv内嵌目录滑动卡顿
        recyclerView.setNestedScrollingEnabled(false);
        // Repeats the ad_key check from initData to pick the screen: "1" opens the path in
        // WebViewActivity, and any other value opens ChessNewsDetailActivity.
        newsAdapter.setOnItemClickListener(position -> {
            Intent intent;
            if (SPUtils.getInstance().getString("ad_key").equals("1")) {
                intent = new Intent(getActivity(), WebViewActivity.class);
            } else {
                intent = new Intent(getActivity(), ChessNewsDetailActivity.class);
            }
            // position indexes news, which holds the same items in the same order as the adapter,
            // so the path belongs to the tapped row.
            intent.putExtra("path", news.get(position).getPath());
            startActivity(intent);
        });

    }


    private void initData(String type) {
        try {
            if (SPUtils.getInstance().getString("ad_key").equals("1")) {
                t = 3;
            }
            Log.e(TAG, "initData: " + page);
            // For example, with ad_key "1" and the first load-more, the URL ends in t=3&p=0.
            String newsUrl = "http://www.qipu88.com/loadmore?t=" + t + "&p=" + page;
            RequestHtml.getData(newsUrl, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    // An empty body leaves the list and the adapter unchanged.
                    if (!StringUtils.isEmpty(response)) {
                        ChessBean chessBean;
                        try {
                            chessBean = new Gson().fromJson(response, ChessBean.class);
                        } catch (JsonParseException e) {
                            // A body that is not JSON, such as an error page, is only logged.
                            Log.e(TAG, "onResponse: " + e);
                            return;
                        }
                        // Only code 1 counts as success; any other code is dropped without a log
                        // entry.
                        if (chessBean.getCode() == 1) {
                            List<NewsBean> lists = new ArrayList<>();
                            // The data field carries HTML, so it is parsed as a document and
                            // searched by class rather than read as JSON.
                            Document document = Jsoup.parse(chessBean.getData());
                            Elements postItems = document.getElementsByClass("post-item");
                            for (Element postItem : postItems) {
                                NewsBean newsBean = new NewsBean();
                                Elements thumbnail = postItem.getElementsByClass("post-item-thumbnail");
                                // A post item without a thumbnail block still becomes a bean, only
                                // without an image or a path.
                                if (thumbnail != null && thumbnail.size() > 0) {
                                    String newsPath = thumbnail.get(0).select("a").attr("href");
                                    String newsImg = thumbnail.get(0).select("img").attr("src");
                                    newsBean.setImg(newsImg);
                                    // The href is relative to the site, so the host is prepended
                                    // to give a full URL.
                                    newsBean.setPath("http://www.qipu88.com" + newsPath);
                                }

                                Elements infos = postItem.getElementsByClass("post-item-main");
                                // Title, time and view count come from the first main block;
                                // text() joins the text of every matching element.
                                if (infos != null && infos.size() > 0) {
                                    String newsTitle = infos.get(0).select("h2").text();
                                    String newsTime = infos.get(0).getElementsByClass("post-item-time").text();
                                    String newsViews = infos.get(0).getElementsByClass("item-post-meta-other").text();
                                    newsBean.setTime(newsTime);
                                    newsBean.setTitle(newsTitle);
                                    newsBean.setViews(newsViews);
                                }
                                lists.add(newsBean);
                            }
                            // "update" appends the page to the items already shown. Any other type
                            // replaces them, and news then refers to the new list instead of the
                            // old one.
                            if (type.equals("update")) {
                                news.addAll(lists);
                                newsAdapter.addData(lists);
                            } else {
                                news = lists;
                                newsAdapter.updateData(lists);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only errors thrown while starting the request land here. Parsing errors happen later
            // inside the callback.
            e.printStackTrace();
        }

    }
}
