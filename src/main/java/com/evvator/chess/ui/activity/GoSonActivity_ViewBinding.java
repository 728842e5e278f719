/*
 * Connects GoSonActivity's fields to the views of its layout and routes their clicks to its
 * onClick, then undoes both on unbind. The constructor looks up each id under the source view and
 * casts it where a field needs a type. It stores the view on the target and keeps its own
 * reference so unbind can detach the listener later. ButterKnife.bind in the activity creates this
 * object, so the activity's fields are usable only after that call and until unbind.
 */
package com.evvator.chess.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvator.chess.R;
import com.evvator.chess.view.JustifyTextView;

public class GoSonActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so null here marks the bindings as already released.
   */
  private GoSonActivity target;

  /**
   * These are kept only so unbind can remove each listener; iv_back has no field in the activity,
   * so ivBackView is its only reference here.
   */
  private View zouziZuView;
  private View zouziMaView;
  private View zouziJiangView;
  private View zouziShiView;
  private View zouziPaoView;
  private View zouziCheView;
  private View zouziXiangView;
  private View ivBackView;

  public GoSonActivity_ViewBinding(GoSonActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GoSonActivity_ViewBinding(final GoSonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is absent
    // under source; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.zouzi_zu, "field 'zouzi_zu' and method 'onClick'");
    target.zouzi_zu = Utils.castView(view, R.id.zouzi_zu, "field 'zouzi_zu'", ImageView.class);
    zouziZuView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous one, so
    // rapid taps do not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zouzi_ma, "field 'zouzi_ma' and method 'onClick'");
    target.zouzi_ma = Utils.castView(view, R.id.zouzi_ma, "field 'zouzi_ma'", ImageView.class);
    zouziMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zouzi_jiang, "field 'zouzi_jiang' and method 'onClick'");
    target.zouzi_jiang = Utils.castView(view, R.id.zouzi_jiang, "field 'zouzi_jiang'", ImageView.class);
    zouziJiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zouzi_shi, "field 'zouzi_shi' and method 'onClick'");
    target.zouzi_shi = Utils.castView(view, R.id.zouzi_shi, "field 'zouzi_shi'", ImageView.class);
    zouziShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zouzi_pao, "field 'zouzi_pao' and method 'onClick'");
    target.zouzi_pao = Utils.castView(view, R.id.zouzi_pao, "field 'zouzi_pao'", ImageView.class);
    zouziPaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zouzi_che, "field 'zouzi_che' and method 'onClick'");
    target.zouzi_che = Utils.castView(view, R.id.zouzi_che, "field 'zouzi_che'", ImageView.class);
    zouziCheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zouzi_xiang, "field 'zouzi_xiang' and method 'onClick'");
    target.zouzi_xiang = Utils.castView(view, R.id.zouzi_xiang, "field 'zouzi_xiang'", ImageView.class);
    zouziXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_des gets no listener, so it is found and type-checked in one call and no view reference
    // is kept for unbind.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", JustifyTextView.class);
    // iv_back is bound only for its click, so no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoSonActivity target = this.target;
    // A second call to unbind throws here instead of reaching the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, later access from the activity fails at once instead of touching
    // views from a released layout.
    target.zouzi_zu = null;
    target.zouzi_ma = null;
    target.zouzi_jiang = null;
    target.zouzi_shi = null;
    target.zouzi_pao = null;
    target.zouzi_che = null;
    target.zouzi_xiang = null;
    target.tv_des = null;

    // Removing each listener drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    zouziZuView.setOnClickListener(null);
    zouziZuView = null;
    zouziMaView.setOnClickListener(null);
    zouziMaView = null;
    zouziJiangView.setOnClickListener(null);
    zouziJiangView = null;
    zouziShiView.setOnClickListener(null);
    zouziShiView = null;
    zouziPaoView.setOnClickListener(null);
    zouziPaoView = null;
    zouziCheView.setOnClickListener(null);
    zouziCheView = null;
    zouziXiangView.setOnClickListener(null);
    zouziXiangView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
