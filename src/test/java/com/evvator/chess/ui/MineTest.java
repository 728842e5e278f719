/*
 * Tests the rows with mine_ ids on MainActivity and supplies the helpers that FeedBackTest
 * imports. click performs a click and then drains the main looper, pass moves the looper's clock
 * forward, and shows searches the shown view tree for exact text. The test checks the version
 * label, which screen each row starts and with which configKey, and the timed prompts of the
 * version check and the cache cleaning.
 */
package com.evvator.chess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvator.chess.R;
import com.evvator.chess.ui.activity.FeedBackActivity;
import com.evvator.chess.ui.activity.MainActivity;
import com.evvator.chess.ui.activity.WebViewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle runs only tasks that are already due; delayed posts wait for pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pass(long millis) {
        // Moves the paused looper's clock forward and runs the tasks that fall due, so pass(500)
        // runs a task posted with a 400 ms delay but not one posted with 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** True when a shown TextView in the window reads exactly text. */
    static boolean shows(View view, String text) {
        // isShown is false if this view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return false;
        }
        // Equality is exact, so a longer text that contains the wanted text does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        // Only the activity's own window is searched; views in other windows are not seen.
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static Intent opened(Activity activity, Class<?> screen) {
        // Each call takes the next started intent off Robolectric's queue, so successive calls
        // check the starts in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsOpenScreensAndShowPrompts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(main, "1.0.0"));

        click(main, R.id.mine_feedback);
        opened(main, FeedBackActivity.class);
        click(main, R.id.mine_agreement);
        assertEquals("app.protocol.url", opened(main, WebViewActivity.class).getStringExtra("configKey"));
        click(main, R.id.mine_privacy);
        assertEquals("app.privacy.url2", opened(main, WebViewActivity.class).getStringExtra("configKey"));

        click(main, R.id.mine_version);
        assertTrue(shows(main, "检测中..."));
        pass(500);
        assertTrue(shows(main, "已是最新版本"));

        click(main, R.id.cache_clean);
        assertTrue(shows(main, "清理中..."));
        pass(2000);
        assertTrue(shows(main, "清理成功"));
        // After a further 1500 ms the success prompt must be gone.
        pass(1500);
        assertTrue(!shows(main, "清理成功"));
    }
}
