/*
 * Plays through the game screen under Robolectric by tapping board cells and checking the board
 * model after each step. It covers an illegal first move, a move answered by the computer, undo,
 * restart, a won position that refuses further moves, and the music toggle. Taps are real touch
 * events at cell centres, and the main looper is idled by hand so that posted UI work runs.
 */
package com.evvator.chess.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvator.chess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChessUiActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(GameBoardView v, int r, int c) {
        // Cells are squares sized so that 9 columns and 10 rows fit, with the grid centred. A
        // 900x1200 view gives s = min(100, 120) = 100 and a 100-pixel top margin, so row 9 column
        // 0 is tapped at (50, 1050).
        float s = Math.min(v.getWidth() / 9f, v.getHeight() / 10f);
        float x = (v.getWidth() - 9 * s) / 2 + (c + 0.5f) * s, y = (v.getHeight() - 10 * s) / 2 + (r + 0.5f) * s;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void assertStart(ChessBoard b) {
        ChessBoard fresh = new ChessBoard();
        // Squares are indexed row * 9 + column, so 0 to 89 covers the whole board.
        for (int i = 0; i < 90; i++) assertEquals(fresh.at(i), b.at(i));
        assertTrue(b.isRedTurn());
    }

    @Test
    public void playAgainstComputer() throws Exception {
        // Every data source reports a 1000 ms duration and no preparation delay, so the activity's
        // MediaPlayer can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ChessUiActivity a = Robolectric.buildActivity(ChessUiActivity.class).setup().get();
        idle();
        GameBoardView v = a.mGameBoard;
        ChessBoard b = v.getBoard();
        touch(v, 9, 0);
        touch(v, 5, 0);                                  // chariot may not jump its soldier
        assertStart(b);
        touch(v, 7, 1);
        touch(v, 7, 4);
        assertEquals('C', b.at(7 * 9 + 4));
        assertEquals(View.VISIBLE, a.mGameProgress.getVisibility());
        // Waits up to 2000 rounds of 10 ms for the progress view to hide, idling the main looper
        // each round so that posted UI updates run.
        for (int i = 0; i < 2000 && a.mGameProgress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, a.mGameProgress.getVisibility());
        assertTrue(b.isRedTurn());
        assertTrue(Character.isLowerCase(b.at(b.lastMove() % 100)));
        click(a.tv_huiqi);
        // A single undo restores the start position, so it takes back both the red move and the
        // reply.
        assertStart(b);
        touch(v, 9, 0);
        touch(v, 8, 0);
        click(a.tv_chongkai);
        assertStart(b);

        // Rows run top to bottom and digits count empty squares: k sits at row 0 column 3, R at
        // row 4 column 0 and K at row 9 column 4, so R moves onto k's column.
        b.load("3k5/9/9/9/R8/9/9/9/9/4K4", true);
        touch(v, 4, 0);
        touch(v, 4, 3);
        assertEquals(View.VISIBLE, a.linter.getVisibility());
        assertEquals("红方胜", ((TextView) a.findViewById(R.id.tv_result)).getText().toString());
        touch(v, 9, 4);
        touch(v, 9, 5);
        // Once the result panel shows, the K move is refused and K stays on square 9 * 9 + 4 = 85.
        assertEquals('K', b.at(9 * 9 + 4));
        click(a.mRestart);
        assertStart(b);
        assertEquals(View.GONE, a.linter.getVisibility());

        click(a.bgmusic);
        assertTrue(a.player.isPlaying());
        assertEquals(R.mipmap.music_on, shadowOf(a.bgmusic_img.getDrawable()).getCreatedFromResId());
        click(a.bgmusic);
        assertFalse(a.player.isPlaying());
        assertEquals(R.mipmap.music_off, shadowOf(a.bgmusic_img.getDrawable()).getCreatedFromResId());
    }
}
