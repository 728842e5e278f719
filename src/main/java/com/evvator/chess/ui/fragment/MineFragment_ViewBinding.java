/*
 * Connects the six clickable rows of MineFragment's layout to its onClick method and disconnects
 * them again. The constructor looks up each view by id in the inflated root and keeps it in a
 * field. It then installs a debouncing listener that forwards the clicked view to target.onClick,
 * where the view's id selects the action. unbind reverses all of this and may be called only once.
 */
package com.evvator.chess.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvator.chess.R;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MineFragment target;

    /**
     * Each view field is held only so unbind can later remove the listener it was given.
     */
    private View cacheCleanView;

    private View mineVersionView;

    private View mineFeedbackView;

    private View minePrivacyView;

    private View mineAgreementView;

    private View callUsView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception findRequiredView throws when the id is
        // absent from the layout, so a missing row fails at bind time rather than at click time.
        view = Utils.findRequiredView(source, R.id.cache_clean, "method 'onClick'");
        cacheCleanView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_version, "method 'onClick'");
        mineVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
        mineFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_privacy, "method 'onClick'");
        minePrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_agreement, "method 'onClick'");
        mineAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_us, "method 'onClick'");
        callUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws here instead of acting on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so the
        // views no longer keep it reachable.
        cacheCleanView.setOnClickListener(null);
        cacheCleanView = null;
        mineVersionView.setOnClickListener(null);
        mineVersionView = null;
        mineFeedbackView.setOnClickListener(null);
        mineFeedbackView = null;
        minePrivacyView.setOnClickListener(null);
        minePrivacyView = null;
        mineAgreementView.setOnClickListener(null);
        mineAgreementView = null;
        callUsView.setOnClickListener(null);
        callUsView = null;
    }
}
