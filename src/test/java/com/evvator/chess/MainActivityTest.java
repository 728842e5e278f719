/*
 * Robolectric tests of the main screen. The bottom tabs follow clicks and the pager, and a stored
 * switch removes the game tab. Back must be pressed twice in quick succession to finish.
 * DoubleClickHelper counts only calls inside its time window, and GetJsonDataUtil gives an empty
 * string for a missing asset. The main looper's clock is advanced by hand to step over these
 * time-based checks.
 */
package com.evvator.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.chess.system.DoubleClickHelper;
import com.evvator.chess.ui.activity.MainActivity;
import com.evvator.chess.ui.fragment.GameFragment;
import com.evvator.chess.ui.fragment.MineFragment;
import com.evvator.chess.utils.GetJsonDataUtil;
import com.evvator.chess.view.BottomTabView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String tabTitle(BottomTabView tabs, int i) {
        BottomTabView.TabItemView item = (BottomTabView.TabItemView) tabs.getChildAt(i);
        // Index 1 is the title, since a TabItemView adds its icon first and its TextView second.
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    @Test
    public void tabsFollowTheGameSwitchAndThePager() {
        MainActivity activity = start();
        BottomTabView tabs = activity.findViewById(R.id.bottomTabView);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Four tabs while the game switch is at its default; the third one is the game tab.
        assertEquals(4, tabs.getChildCount());
        assertEquals("对弈", tabTitle(tabs, 2));
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(2).performClick();
        // Runs pending work so that the fragment for the new page is created and resumed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GameFragment && f.isResumed()));
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // The tab state is checked right away, because the pager dispatches onPageSelected within
        // setCurrentItem.
        pager.setCurrentItem(3);
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
        assertTrue(pager.getAdapter().instantiateItem(pager, 3) instanceof MineFragment);

        // The stored value persists, so the activity started next builds without the game tab, and
        // the last tab moves up to index 2.
        SPUtils.getInstance().put("app.game.switch", "0");
        BottomTabView noGame = start().findViewById(R.id.bottomTabView);
        assertEquals(3, noGame.getChildCount());
        assertEquals("我的", tabTitle(noGame, 2));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        // Moves the clock 3 s ahead first, so the first press can't fall within the exit window of
        // any earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 3 s the earlier press no longer counts: the next press only shows the toast again,
        // and the one right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doubleClickOnlyWithinTheInterval() {
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertFalse(DoubleClickHelper.isOnDoubleClick());
        // A second call 1.5 s after the first counts as a double click; the call right after it
        // starts over, and a call 2.5 s later is too late.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertTrue(DoubleClickHelper.isOnDoubleClick());
        assertFalse(DoubleClickHelper.isOnDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        assertFalse(DoubleClickHelper.isOnDoubleClick());
    }

    @Test
    public void missingJsonFileReadsAsEmpty() {
        // A missing asset reads as an empty string rather than throwing; the bundled course file
        // reads with its rows key.
        assertEquals("", GetJsonDataUtil.getJson(RuntimeEnvironment.getApplication(), "none.json"));
        assertTrue(GetJsonDataUtil.getJson(RuntimeEnvironment.getApplication(), "course.json").contains("rows"));
    }
}
