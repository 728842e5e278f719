/*
 * Shows one news channel scraped from a web page. onCreateView sets up the list and starts the
 * request, and jsoup parses the response into MsgBean rows handed to the adapter. The page address
 * and the id of the element holding the items arrive as arguments set by getInstance. Tapping a
 * row opens its address in WebViewActivity.
 */
package com.evvator.chess.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.evvator.chess.R;
import com.evvator.chess.bean.MsgBean;
import com.evvator.chess.http.request.RequestHtml;
import com.evvator.chess.ui.activity.WebViewActivity;
import com.evvator.chess.ui.adapter.FindItemDataAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * One news channel: the items inside the element with id suffix of the page at path, with a
 * banner row after every AD_EVERY items. A row opens its article in WebViewActivity.
 */
public class FindItemFragment extends Fragment {

    private static final String TAG = "FindItemFragment";
    /**
     * With 10 items the rows are items 1 to 4, ad, items 5 to 8, ad, then items 9 and 10: twelve
     * rows, with no ad after a trailing partial group.
     */
    private static final int AD_EVERY = 4;

    /**
     * Given to the adapter at creation and indexed by the click listener, so row positions are
     * looked up in this list.
     */
    private final List<MsgBean> msgs = new ArrayList<>();
    private FindItemDataAdapter adapter;

    public static FindItemFragment getInstance(String path, String suffix) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("suffix", suffix);
        FindItemFragment fragment = new FindItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_find_item, container, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.find_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FindItemDataAdapter(getActivity(), msgs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // A negative position is dropped before msgs is indexed.
            if (position < 0) return;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("path", msgs.get(position).getPath());
            startActivity(intent);
        });
        initData();
        return inflate;
    }

    private void initData() {
        // getArguments holds these keys only when the fragment was made through getInstance.
        String path = getArguments().getString("path");
        String suffix = getArguments().getString("suffix");
        RequestHtml.getData(path, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                // Parsing with path as the base URI lets abs: resolve relative src and href
                // values. An empty answer, or a page without the suffix id, leaves the list
                // unchanged.
                Element box = StringUtils.isEmpty(response) ? null : Jsoup.parse(response, path).getElementById(suffix);
                if (box == null) return;
                List<MsgBean> list = new ArrayList<>();
                int items = 0;
                for (Element li : box.select("li")) {
                    MsgBean msg = new MsgBean();
                    // Each select searches inside this li only, and a missing img, h3, time, em or
                    // a yields an empty string.
                    msg.setImg(li.select("img").attr("abs:src"));
                    msg.setTitle(li.select("h3").text());
                    msg.setTime(li.select("time").text());
                    msg.setTxt(li.select("em").text());
                    msg.setPath(li.select("a").attr("abs:href"));
                    list.add(msg);
                    // Only real entries are counted, so an inserted ad never shifts the spacing.
                    if (++items % AD_EVERY == 0) {
                        MsgBean ad = new MsgBean();
                        ad.setTitle("ad");
                        list.add(ad);
                    }
                }
                adapter.updateData(list);
            }
        });
    }
}
