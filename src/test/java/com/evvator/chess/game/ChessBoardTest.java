/*
 * Unit tests of ChessBoard: per-piece move patterns with blocking, check, the rule that generals
 * may not face each other on an open file, checkmate ending the game, and bestMove taking an
 * undefended piece. Squares are numbered row * 9 + column, with row 0 being the first group of the
 * loaded string. Moves are encoded as from * 100 + to, and a second load argument of true puts the
 * uppercase side to move.
 */
package com.evvator.chess.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class ChessBoardTest {

    /** Targets of the piece on row r, column c as sorted "rc" pairs. */
    private static String t(ChessBoard b, int r, int c) {
        TreeSet<String> s = new TreeSet<>();
        // Rows and columns are single digits, so the pairs sort like squares; square 57 becomes
        // "63".
        for (int to : b.targets(r * 9 + c)) s.add("" + to / 9 + to % 9);
        return String.join(" ", s);
    }

    @Test
    public void eachPieceMovesByItsPatternAndIsBlocked() {
        ChessBoard b = new ChessBoard();
        b.load("3k4C/9/8n/P8/8p/6B2/R2p1P3/9/1P2A4/1N2K4", true);
        // The king at row 9 column 4 can't step up, because its own advisor holds that square.
        assertEquals("93 95", t(b, 9, 4));
        assertEquals("73 75 93 95", t(b, 8, 4));
        assertEquals("78", t(b, 5, 6));                 // eye blocked, no crossing the river
        assertEquals("83", t(b, 9, 1));                 // horse leg blocked
        // The rook stops below its own soldier at row 3 and captures the lowercase soldier at row
        // 6 column 3.
        assertEquals("40 50 61 62 63 70 80 90", t(b, 6, 0));
        assertEquals("04 05 06 07 18 48", t(b, 0, 8));  // cannon captures over exactly one screen
        assertEquals("20 31", t(b, 3, 0));              // crossed soldier also steps sideways
        assertEquals("55", t(b, 6, 5));
        assertFalse(b.move(6 * 9, 2 * 9));
        assertTrue(b.move(6 * 9, 6 * 9 + 3));
        assertEquals('R', b.at(6 * 9 + 3));
    }

    @Test
    public void checkAndFacingGenerals() {
        ChessBoard b = new ChessBoard();
        b.load("4k4/9/9/9/9/4N4/9/9/9/4K4", true);
        assertEquals("", t(b, 5, 4));                   // moving the horse would let generals face
        b.load("3k5/9/9/9/9/9/9/9/9/4K4", true);
        // Row 9 column 3 is missing because the king would face the black king on file 3.
        assertEquals("84 95", t(b, 9, 4));
        b.load("3k5/9/9/9/9/R3r4/9/9/9/4K4", true);
        assertTrue(b.inCheck(true));
        // Only the rook capturing the checker (square 45 to 49) and the king stepping to 86 end
        // the check; 84 would face the black king.
        assertEquals(Arrays.asList(4549, 8586), b.legalMoves());
    }

    @Test
    public void checkmateEndsGame() {
        ChessBoard b = new ChessBoard();
        b.load("3k5/9/9/9/R8/9/9/9/9/4K4", true);
        // Square 36 is row 4 column 0; the rook moves to 39 on file 3 and checks the black king,
        // whose step to file 4 would face the red king, so black has no reply.
        assertTrue(b.move(36, 39));
        assertTrue(b.inCheck(false));
        assertTrue(b.isOver());
        assertFalse(b.isRedTurn());
    }

    @Test
    public void computerTakesUndefendedPiece() {
        ChessBoard b = new ChessBoard();
        b.load("4k4/9/2n6/9/3R5/9/9/9/9/3K5", false);
        // Expected 2039: the horse on square 20 (row 2 column 2) takes the rook on square 39,
        // since the leg square between them is empty.
        assertEquals((2 * 9 + 2) * 100 + 4 * 9 + 3, b.bestMove(3));
    }
}
