/*
 * Binds the views of a ChessUiActivity layout into the activity's fields and sends clicks on four
 * rows to its single onClick handler, then undoes that on unbind. The constructor looks up each
 * view by id under the given root, casts it to the field's type, and fails if any id is missing.
 * The four click views are also kept here so unbind can detach their listeners. After
 * construction, unbind clears the activity's fields and those listeners, and a second call throws.
 */
package com.evvator.chess.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvator.chess.R;

public class ChessUiActivity_ViewBinding implements Unbinder {

  /**
   * Set until unbind; null afterwards marks the bindings as cleared, which is how a repeated
   * unbind is detected.
   */
  private ChessUiActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvHuiqiClick;

  private View tvChongkaiClick;

  private View mRestartClick;

  private View bgmusicClick;

  public ChessUiActivity_ViewBinding(ChessUiActivity activity) {
    // Uses the window's decor view as root, so ids are searched across the whole window content.
    this(activity, activity.getWindow().getDecorView());
  }

  public ChessUiActivity_ViewBinding(final ChessUiActivity target, View view) {
    this.target = target;
    target.mGameBoard = Utils.findRequiredViewAsType(view, R.id.game_board, "field 'mGameBoard'", GameBoardView.class);
    target.mGameProgress = Utils.findRequiredViewAsType(view, R.id.game_progress, "field 'mGameProgress'", ProgressBar.class);
    // One lookup serves both the field and the click binding, so the failure message names both.
    View clickView = Utils.findRequiredView(view, R.id.tv_huiqi, "field 'tv_huiqi' and method 'onClick'");
    target.tv_huiqi =  Utils.castView(clickView, R.id.tv_huiqi, "field 'tv_huiqi'", LinearLayout.class);
    this.tvHuiqiClick = clickView;
    // The debouncing listener filters rapid repeated taps so they don't each reach onClick.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tv_chongkai, "field 'tv_chongkai' and method 'onClick'");
    target.tv_chongkai =  Utils.castView(clickView, R.id.tv_chongkai, "field 'tv_chongkai'", LinearLayout.class);
    this.tvChongkaiClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.mRestart, "field 'mRestart' and method 'onClick'");
    target.mRestart = Utils.castView(clickView, R.id.mRestart, "field 'mRestart'", LinearLayout.class);
    this.mRestartClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no click handler.
    target.linter =  Utils.findRequiredViewAsType(view, R.id.linter, "field 'linter'", LinearLayout.class);
    clickView = Utils.findRequiredView(view, R.id.main_menu_bgmusic, "field 'bgmusic' and method 'onClick'");
    target.bgmusic =  Utils.castView(clickView, R.id.main_menu_bgmusic, "field 'bgmusic'", LinearLayout.class);
    this.bgmusicClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
         target.onClick(v);
      }
    });
    target.bgmusic_img = Utils.findRequiredViewAsType(view, R.id.bgmusic_img, "field 'bgmusic_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChessUiActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.mGameBoard = null;
      target.mGameProgress = null;
      target.tv_huiqi = null;
      target.tv_chongkai = null;
      target.mRestart = null;
      target.linter = null;
      target.bgmusic = null;
      target.bgmusic_img = null;
      // Clearing listeners drops the anonymous listeners, which hold references to the activity.
      this.tvHuiqiClick.setOnClickListener(null);
      this.tvHuiqiClick = null;
      this.tvChongkaiClick.setOnClickListener(null);
      this.tvChongkaiClick = null;
      this.mRestartClick.setOnClickListener(null);
      this.mRestartClick = null;
      this.bgmusicClick.setOnClickListener(null);
      this.bgmusicClick = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
