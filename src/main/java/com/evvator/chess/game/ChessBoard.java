package com.evvator.chess.game;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Xiangqi position and rules. Square = row * 9 + column, row 0 is black's back rank; a piece is a
 * letter of KABNRCP (general, advisor, elephant, horse, chariot, cannon, soldier), upper case red,
 * lower case black, '.' empty. A move is from * 100 + to.
 */
public class ChessBoard {
    static final String START = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR";
    static final String TYPES = "KABNRCP";
    private static final int[] VALUES = {0, 20, 20, 40, 90, 45, 10};
    private static final int MATE = 100000;
    private static final int[][] ORTHO = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
    private static final int[][] DIAG = {{-1, -1}, {-1, 1}, {1, -1}, {1, 1}};

    private final char[] sq = new char[90];
    private boolean redTurn;
    /** Each entry: {move, captured piece}. */
    private final ArrayDeque<int[]> history = new ArrayDeque<>();

    public ChessBoard() {
        load(START, true);
    }

    ChessBoard(ChessBoard other) {
        System.arraycopy(other.sq, 0, sq, 0, 90);
        redTurn = other.redTurn;
    }

    /** Sets up a position written row by row from black's side, digits counting empty squares. */
    public void load(String rows, boolean redToMove) {
        int i = 0;
        for (char ch : rows.toCharArray()) {
            if (Character.isDigit(ch)) for (int n = ch - '0'; n > 0; n--) sq[i++] = '.';
            else if (ch != '/') sq[i++] = ch;
        }
        redTurn = redToMove;
        history.clear();
    }

    public char at(int square) {
        return sq[square];
    }

    public boolean isRedTurn() {
        return redTurn;
    }

    /** The last move made, or -1. */
    public int lastMove() {
        return history.isEmpty() ? -1 : history.peek()[0];
    }

    public List<Integer> legalMoves() {
        List<Integer> legal = new ArrayList<>();
        for (int m : pseudoMoves(redTurn)) {
            make(m);
            if (!inCheck(!redTurn)) legal.add(m);
            unmake();
        }
        return legal;
    }

    /** Squares the piece on from may legally move to (side to move only). */
    public List<Integer> targets(int from) {
        List<Integer> t = new ArrayList<>();
        for (int m : legalMoves()) if (m / 100 == from) t.add(m % 100);
        return t;
    }

    /** Makes the move if it is legal for the side to move; refuses it otherwise. */
    public boolean move(int from, int to) {
        if (!legalMoves().contains(from * 100 + to)) return false;
        make(from * 100 + to);
        return true;
    }

    public boolean undo() {
        if (history.isEmpty()) return false;
        unmake();
        return true;
    }

    /** The side to move has no legal move: it has lost. */
    public boolean isOver() {
        return legalMoves().isEmpty();
    }

    /** True when the given side's general is attacked, or the two generals face each other. */
    public boolean inCheck(boolean red) {
        int own = find(red ? 'K' : 'k'), other = find(red ? 'k' : 'K');
        if (own < 0) return true;
        if (other >= 0 && own % 9 == other % 9) {
            int step = other > own ? 9 : -9, s = own + step;
            while (s != other && sq[s] == '.') s += step;
            if (s == other) return true;
        }
        for (int m : pseudoMoves(!red)) if (m % 100 == own) return true;
        return false;
    }

    /** Best move for the side to move by alpha-beta search of the given depth, or -1. */
    public int bestMove(int depth) {
        int best = -1, alpha = -MATE * 2;
        for (int m : legalMoves()) {
            make(m);
            int v = -search(depth - 1, -MATE * 2, -alpha);
            unmake();
            if (v > alpha) {
                alpha = v;
                best = m;
            }
        }
        return best;
    }

    private int search(int depth, int alpha, int beta) {
        if (depth == 0) return evaluate();
        List<Integer> moves = legalMoves();
        if (moves.isEmpty()) return -MATE - depth;
        for (int m : moves) {
            make(m);
            int v = -search(depth - 1, -beta, -alpha);
            unmake();
            if (v >= beta) return v;
            if (v > alpha) alpha = v;
        }
        return alpha;
    }

    /** Material balance from the side to move's view; a soldier over the river counts double. */
    private int evaluate() {
        int score = 0;
        for (int i = 0; i < 90; i++) {
            char p = sq[i];
            if (p == '.') continue;
            boolean red = Character.isUpperCase(p);
            int t = TYPES.indexOf(Character.toUpperCase(p));
            int v = VALUES[t] * (t == 6 && crossed(red, i / 9) ? 2 : 1);
            score += red ? v : -v;
        }
        return redTurn ? score : -score;
    }

    private void make(int m) {
        int from = m / 100, to = m % 100;
        history.push(new int[]{m, sq[to]});
        sq[to] = sq[from];
        sq[from] = '.';
        redTurn = !redTurn;
    }

    private void unmake() {
        int[] h = history.pop();
        int from = h[0] / 100, to = h[0] % 100;
        sq[from] = sq[to];
        sq[to] = (char) h[1];
        redTurn = !redTurn;
    }

    private int find(char piece) {
        for (int i = 0; i < 90; i++) if (sq[i] == piece) return i;
        return -1;
    }

    private static boolean crossed(boolean red, int row) {
        return red ? row <= 4 : row >= 5;
    }

    private static boolean inPalace(boolean red, int r, int c) {
        return c >= 3 && c <= 5 && (red ? r >= 7 : r <= 2);
    }

    private static boolean onBoard(int r, int c) {
        return r >= 0 && r < 10 && c >= 0 && c < 9;
    }

    /** 1 own piece, -1 enemy piece, 0 empty. */
    private int owner(int r, int c, boolean red) {
        char p = sq[r * 9 + c];
        return p == '.' ? 0 : Character.isUpperCase(p) == red ? 1 : -1;
    }

    private void add(List<Integer> out, int from, int r, int c, boolean red) {
        if (onBoard(r, c) && owner(r, c, red) != 1) out.add(from * 100 + r * 9 + c);
    }

    /** Moves by each piece's own pattern, not yet checked for leaving the general in check. */
    private List<Integer> pseudoMoves(boolean red) {
        List<Integer> out = new ArrayList<>();
        for (int from = 0; from < 90; from++) {
            char p = sq[from];
            if (p == '.' || Character.isUpperCase(p) != red) continue;
            int r = from / 9, c = from % 9;
            switch (Character.toUpperCase(p)) {
                case 'K':
                    for (int[] d : ORTHO) if (inPalace(red, r + d[0], c + d[1])) add(out, from, r + d[0], c + d[1], red);
                    break;
                case 'A':
                    for (int[] d : DIAG) if (inPalace(red, r + d[0], c + d[1])) add(out, from, r + d[0], c + d[1], red);
                    break;
                case 'B':
                    for (int[] d : DIAG) {
                        int tr = r + 2 * d[0], tc = c + 2 * d[1];
                        if (onBoard(tr, tc) && !crossed(red, tr) && sq[(r + d[0]) * 9 + c + d[1]] == '.') add(out, from, tr, tc, red);
                    }
                    break;
                case 'N':
                    for (int[] d : ORTHO) {
                        int lr = r + d[0], lc = c + d[1];
                        if (!onBoard(lr, lc) || sq[lr * 9 + lc] != '.') continue;
                        add(out, from, lr + d[0] + d[1], lc + d[1] + d[0], red);
                        add(out, from, lr + d[0] - d[1], lc + d[1] - d[0], red);
                    }
                    break;
                case 'R':
                case 'C':
                    boolean cannon = Character.toUpperCase(p) == 'C';
                    for (int[] d : ORTHO) {
                        boolean screen = false;
                        for (int tr = r + d[0], tc = c + d[1]; onBoard(tr, tc); tr += d[0], tc += d[1]) {
                            int o = owner(tr, tc, red);
                            if (!screen && o == 0) out.add(from * 100 + tr * 9 + tc);
                            else if (!cannon) {
                                if (o == -1) out.add(from * 100 + tr * 9 + tc);
                                break;
                            } else if (!screen) screen = true;
                            else if (o != 0) {
                                if (o == -1) out.add(from * 100 + tr * 9 + tc);
                                break;
                            }
                        }
                    }
                    break;
                default:
                    add(out, from, red ? r - 1 : r + 1, c, red);
                    if (crossed(red, r)) {
                        add(out, from, r, c - 1, red);
                        add(out, from, r, c + 1, red);
                    }
            }
        }
        return out;
    }
}
