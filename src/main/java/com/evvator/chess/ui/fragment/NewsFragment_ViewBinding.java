/*
 * Fills NewsFragment's recyclerView and refresh fields from the inflated layout, checking each
 * view's type. unbind clears them again and throws if called a second time.
 */
package com.evvator.chess.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvator.chess.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {

    private NewsFragment target;

    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        // These fields must be set before initView runs, because the load-more listener and the
        // adapter setup read them at once.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
    }
}
