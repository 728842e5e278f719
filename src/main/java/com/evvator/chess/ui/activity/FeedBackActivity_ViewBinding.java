/*
 * Connects FeedBackActivity to its layout. The three category icons are assigned to the activity's
 * ImageView fields. The five clickable views (back, submit and three categories) get
 * DebouncingOnClickListener instances that forward the clicked view to target.onClick. Those views
 * are kept in fields so unbind can detach their listeners. unbind also nulls the icon fields and
 * throws if called a second time.
 */
package com.evvator.chess.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvator.chess.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove this view's listener. The same holds for the four fields below.
   */
  private View ivBackView;

  private View feedbackSubmitView;

  private View notEnoughView;

  private View improveView;

  private View otherView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    // Reused for each lookup, then saved into the matching field before the next one.
    View view;
    target.not_enough_img = Utils.findRequiredViewAsType(source, R.id.not_enough_img, "field 'not_enough_img'", ImageView.class);
    target.advise_img = Utils.findRequiredViewAsType(source, R.id.advise_img, "field 'advise_img'", ImageView.class);
    target.other_img = Utils.findRequiredViewAsType(source, R.id.other_img, "field 'other_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener skips a click that arrives before the previous one has finished
    // being handled. The submit path also relies on its own delayed-send guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_enough, "method 'onClick'");
    notEnoughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.improve, "method 'onClick'");
    improveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onClick'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_enough_img = null;
    target.advise_img = null;
    target.other_img = null;

    // Detaching the listeners stops these views from holding the activity through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
    notEnoughView.setOnClickListener(null);
    notEnoughView = null;
    improveView.setOnClickListener(null);
    improveView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
