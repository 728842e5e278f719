/*
 * Draws a 9 by 10 grid scaled to fit the view and turns taps into moves on the one ChessBoard it
 * owns. After each red move that leaves black a move, answer() searches a copy on a new thread and
 * posts the result back to the main thread, where it is played on the real board. Every state
 * change goes through changed(), which redraws and notifies the Listener. The thinking flag blocks
 * taps and undo during a search, and the game counter discards answers that predate a restart.
 */
package com.evvator.chess.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvator.chess.R;

/**
 * Xiangqi board: the player is red at the bottom and taps a piece, then a square it may reach;
 * the computer answers for black from a background search.
 */
public class GameBoardView extends View {

    public interface Listener {
        /** A move was made or taken back, a game started, or the computer started/stopped. */
        void onGameChanged();
    }

    /**
     * Plies searched: black's move, red's reply and black's next move, after which material is
     * evaluated.
     */
    private static final int DEPTH = 3;
    private final ChessBoard board = new ChessBoard();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read in onDraw one character per piece: the letter's index in TYPES for red, plus 7 for
     * black.
     */
    private final String names;
    private Listener listener;
    private int selected = -1;
    private boolean thinking;
    /** Bumped by restart so an answer searched for an older game is dropped. */
    private int game;

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        names = context.getString(R.string.game_pieces);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ChessBoard getBoard() {
        return board;
    }

    public boolean isThinking() {
        return thinking;
    }

    /**
     * Side of one square, the smaller fit so the whole board shows; a 360 by 720 view gives
     * min(40, 72) = 40.
     */
    private float cell() {
        return Math.min(getWidth() / 9f, getHeight() / 10f);
    }

    /**
     * Centres the board and puts column c mid-cell; with width 360 and cell 40, x(0) = 20 and x(8)
     * = 340.
     */
    private float x(int c) {
        return (getWidth() - 9 * cell()) / 2 + (c + 0.5f) * cell();
    }

    private float y(int r) {
        return (getHeight() - 10 * cell()) / 2 + (r + 0.5f) * cell();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && cell() > 0) {
            // Rounds to the nearest intersection: a tap at x = 105 gives (105 - 20) / 40 = 2.125,
            // so column 2.
            int c = Math.round((e.getX() - x(0)) / cell()), r = Math.round((e.getY() - y(0)) / cell());
            if (r >= 0 && r < 10 && c >= 0 && c < 9) tap(r * 9 + c);
            performClick();
        }
        // Consuming every event, ACTION_DOWN included, is what makes the later ACTION_UP arrive
        // here.
        return true;
    }

    /** Handles a tap on a square: selects a red piece, or moves the selected one there if legal. */
    public void tap(int square) {
        if (thinking || !board.isRedTurn() || board.isOver()) return;
        char p = board.at(square);
        // Any red piece selects, replacing the earlier choice; a tap elsewhere tries a move, and
        // an illegal one keeps the selection.
        if (p != '.' && Character.isUpperCase(p)) {
            selected = square;
        } else if (selected >= 0 && board.move(selected, square)) {
            selected = -1;
            // answer() runs before changed() so thinking is already true when the listener shows
            // the progress bar.
            if (!board.isOver()) answer();
            changed();
        }
        invalidate();
    }

    private void answer() {
        thinking = true;
        final int forGame = game;
        // The search makes and unmakes moves on its board, so it works on a copy while onDraw
        // keeps reading the real one.
        final ChessBoard copy = new ChessBoard(board);
        new Thread(() -> {
            final int m = copy.bestMove(DEPTH);
            handler.post(() -> {
                // A restart since the search began changed game, so this answer is ignored.
                if (forGame != game) return;
                thinking = false;
                board.move(m / 100, m % 100);
                changed();
            });
        }).start();
    }

    /** Takes back the player's last move and the computer's answer to it. */
    public void undo() {
        // After red moves and black answers, the first undo leaves black to move, so a second undo
        // takes back red's move too; if black had no answer, one undo suffices.
        if (thinking || !board.undo()) return;
        if (!board.isRedTurn()) board.undo();
        selected = -1;
        changed();
    }

    public void restart() {
        // Bumping game discards any search still running; clearing thinking lets the player tap at
        // once.
        game++;
        thinking = false;
        selected = -1;
        board.load(ChessBoard.START, true);
        changed();
    }

    private void changed() {
        invalidate();
        if (listener != null) listener.onGameChanged();
    }

    private int color(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = cell();
        if (s <= 0) return;
        canvas.drawColor(color(R.color.game_board_bg));
        paint.setColor(color(R.color.game_line));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        for (int r = 0; r < 10; r++) canvas.drawLine(x(0), y(r), x(8), y(r), paint);
        // Edge columns run the full height, while inner columns stop at row 4 and restart at row
        // 5, leaving the river open.
        for (int c = 0; c < 9; c++) {
            boolean edge = c == 0 || c == 8;
            canvas.drawLine(x(c), y(0), x(c), y(edge ? 9 : 4), paint);
            if (!edge) canvas.drawLine(x(c), y(5), x(c), y(9), paint);
        }
        // Rows 0 and 7 start the two palace crosses spanning columns 3 to 5 and two rows down.
        for (int r = 0; r <= 7; r += 7) {
            canvas.drawLine(x(3), y(r), x(5), y(r + 2), paint);
            canvas.drawLine(x(5), y(r), x(3), y(r + 2), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(s * 0.5f);
        canvas.drawText(getContext().getString(R.string.game_river), x(4), y(4) + s * 0.68f, paint);
        int last = board.lastMove();
        // Dots mark where the selected piece may go; targets repeats full legal-move generation on
        // every draw.
        if (selected >= 0) {
            paint.setColor(color(R.color.game_select));
            for (int t : board.targets(selected)) canvas.drawCircle(x(t % 9), y(t / 9), s * 0.12f, paint);
        }
        paint.setTextSize(s * 0.55f);
        for (int i = 0; i < 90; i++) {
            char p = board.at(i);
            if (p == '.') continue;
            boolean red = Character.isUpperCase(p);
            float cx = x(i % 9), cy = y(i / 9);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color(R.color.game_piece_bg));
            canvas.drawCircle(cx, cy, s * 0.45f, paint);
            paint.setColor(color(red ? R.color.game_red : R.color.game_black));
            int name = ChessBoard.TYPES.indexOf(Character.toUpperCase(p)) + (red ? 0 : 7);
            canvas.drawText(names, name, name + 1, cx, cy + s * 0.2f, paint);
            paint.setStyle(Paint.Style.STROKE);
            // The selected piece and the destination square of the last move get a thicker ring in
            // the select colour.
            boolean mark = i == selected || last >= 0 && i == last % 100;
            if (mark) paint.setColor(color(R.color.game_select));
            paint.setStrokeWidth(mark ? 5 : 2);
            canvas.drawCircle(cx, cy, s * 0.45f, paint);
        }
    }
}
