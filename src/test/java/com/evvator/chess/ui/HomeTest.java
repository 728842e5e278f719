/*
 * Checks two screens reached from MainActivity. Clicking the second course row starts
 * CourseDetailActivity with type course.json. That screen shows lesson 2, and picking another
 * lesson replaces the title, the video path and the single title line over the player, and
 * playback goes on after a stop and restart. On GoSonActivity, tapping a piece selects only that
 * piece and shows its rule, and back finishes the screen.
 */
package com.evvator.chess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvator.chess.R;
import com.evvator.chess.ui.activity.CourseDetailActivity;
import com.evvator.chess.ui.activity.GoSonActivity;
import com.evvator.chess.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static View row(RecyclerView list, int position) {
        // Forcing a 1000 by 4000 layout makes the list bind rows, so
        // findViewHolderForAdapterPosition finds a holder. A row that is not laid out would give
        // null here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String videoPath(CourseDetailActivity activity) {
        android.widget.VideoView video = findVideo(activity.findViewById(R.id.dk_player));
        // Robolectric's VideoView shadow records the path passed to setVideoPath, so nothing is
        // decoded.
        return shadowOf(video).getVideoPath();
    }

    private static android.widget.VideoView findVideo(View view) {
        // Searches depth first in child order, starting with the view itself, and returns the
        // first VideoView it finds, or null if there is none.
        if (view instanceof android.widget.VideoView) {
            return (android.widget.VideoView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.VideoView found = findVideo(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void courseRowOpensItsVideoAndAnotherLessonSwitchesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = main.findViewById(R.id.course_list);
        assertEquals(4, courses.getAdapter().getItemCount());
        // Position 1 is the second row, and the detail screen is expected to open on its lesson 2.
        row(courses, 1).findViewById(R.id.itemContainer).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("course.json", intent.getStringExtra("type"));

        // The intent that MainActivity started is handed to the new activity, so it receives the
        // same extras.
        ActivityController<CourseDetailActivity> screen = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        CourseDetailActivity detail = screen.get();
        TextView title = detail.findViewById(R.id.curr_video_title);
        assertEquals("第2课 各子的走法", title.getText().toString());
        assertTrue(videoPath(detail).endsWith("raw/lesson2"));
        RecyclerView others = detail.findViewById(R.id.course_other_view);
        // Position 3 of the other-lessons list is expected to switch to lesson 4.
        row(others, 3).findViewById(R.id.course_item_container).performClick();
        // Idling runs the work that the click posted before the title and path are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第4课 基本杀法", title.getText().toString());
        assertTrue(videoPath(detail).endsWith("raw/lesson4"));
        assertEquals(View.GONE, detail.findViewById(R.id.curr_video_img).getVisibility());
        // The player shows one title line, the new lesson's.
        List<String> titleLines = new ArrayList<>();
        android.view.ViewGroup player = detail.findViewById(R.id.dk_player);
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof TextView) {
                titleLines.add(((TextView) player.getChildAt(i)).getText().toString());
            }
        }
        // A single entry means the earlier lesson's title line was removed, not left beside the
        // new one.
        assertEquals("[第4课 基本杀法]", titleLines.toString());
        // Back from another screen, the video plays on.
        screen.pause().stop().restart().start().resume();
        // findVideo searches inside the player frame for the VideoView that must still be playing.
        assertTrue(findVideo(player).isPlaying());

        main.findViewById(R.id.index_go_son).performClick();
        assertEquals(GoSonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pieceTapHighlightsItAloneAndShowsItsRule() {
        GoSonActivity activity = Robolectric.buildActivity(GoSonActivity.class).setup().get();
        ImageView ma = activity.findViewById(R.id.zouzi_ma);
        ImageView che = activity.findViewById(R.id.zouzi_che);
        // che is tapped first, so the later check shows that picking ma resets che to its normal
        // image.
        che.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ma.performClick();
        // Images are compared by the resource id each drawable was created from.
        assertEquals(R.mipmap.ma_s, shadowOf(ma.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.che_n, shadowOf(che.getDrawable()).getCreatedFromResId());
        // Only the start of the rule text is compared.
        assertTrue(((TextView) activity.findViewById(R.id.tv_des)).getText().toString().startsWith("马走动"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
