/*
 * Connects ChessNewsDetailActivity to its layout. The one-argument constructor searches the
 * window's decor view, and findRequiredViewAsType fails if R.id.rich is missing or is not a
 * RichEditor.
 */
package com.evvator.chess.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvator.chess.R;
import com.evvator.chess.view.RichEditor;

public class ChessNewsDetailActivity_ViewBinding implements Unbinder {
  private ChessNewsDetailActivity target;

  public ChessNewsDetailActivity_ViewBinding(ChessNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChessNewsDetailActivity_ViewBinding(ChessNewsDetailActivity target, View source) {
    this.target = target;

    target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich, "field 'richEditor'", RichEditor.class);
  }

  @Override
  public void unbind() {
    ChessNewsDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richEditor = null;
  }
}
