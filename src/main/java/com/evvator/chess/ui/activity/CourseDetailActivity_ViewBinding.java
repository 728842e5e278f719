/*
 * Connects CourseDetailActivity's six view fields to their layout IDs. Each lookup uses
 * findRequiredViewAsType, which fails if a view is missing or of another type. unbind nulls the
 * same six fields, and it can run only once.
 */
package com.evvator.chess.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.evvator.chess.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding. CourseDetailActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    target.course_other_view = Utils.findRequiredViewAsType(source, R.id.course_other_view, "field 'course_other_view'", RecyclerView.class);
    target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoView.class);
    target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
    target.currVideoViews = Utils.findRequiredViewAsType(source, R.id.current_views, "field 'currVideoViews'", TextView.class);
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    target.txt_class_title = Utils.findRequiredViewAsType(source, R.id.txt_class_title, "field 'txt_class_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call throws at the check above.
    this.target = null;

    target.course_other_view = null;
    target.dkPlayer = null;
    target.currVideoTitle = null;
    target.currVideoViews = null;
    target.currVideoImg = null;
    target.txt_class_title = null;
  }
}
