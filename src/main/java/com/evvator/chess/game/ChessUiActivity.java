/*
 * Hosts the game screen and registers as the board view's listener, so every move, undo, restart
 * or end of a computer search refreshes the progress bar and result panel. Undo and both restart
 * buttons are passed on to GameBoardView. The music button lazily creates a looping player that
 * follows the activity's pause and resume and is released on destroy.
 */
package com.evvator.chess.game;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evvator.chess.R;

/**
 * Game against the computer. Views and clicks are bound by ChessUiActivity_ViewBinding.
 */
public class ChessUiActivity extends AppCompatActivity implements GameBoardView.Listener {

    GameBoardView mGameBoard;
    ProgressBar mGameProgress;
    LinearLayout tv_huiqi;
    LinearLayout tv_chongkai;
    LinearLayout mRestart;
    LinearLayout linter;
    LinearLayout bgmusic;
    ImageView bgmusic_img;
    MediaPlayer player;
    private boolean musicOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chess_ui);
        ButterKnife.bind(this);
        mGameBoard.setListener(this);
        // Called once by hand so the progress bar and result panel match the fresh board before
        // any change.
        onGameChanged();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_huiqi:
                mGameBoard.undo();
                break;
            case R.id.tv_chongkai:
            case R.id.mRestart:
                mGameBoard.restart();
                break;
            case R.id.main_menu_bgmusic:
                if (player == null) {
                    player = MediaPlayer.create(this, R.raw.bgmusic);
                    // MediaPlayer.create returns null when it fails; the toggle and icon are then
                    // left as they were.
                    if (player == null) return;
                    player.setLooping(true);
                }
                musicOn = !musicOn;
                if (musicOn) player.start();
                else player.pause();
                bgmusic_img.setImageResource(musicOn ? R.mipmap.music_on : R.mipmap.music_off);
                break;
        }
    }

    @Override
    public void onGameChanged() {
        mGameProgress.setVisibility(mGameBoard.isThinking() ? View.VISIBLE : View.GONE);
        ChessBoard board = mGameBoard.getBoard();
        // No result is shown while the computer searches. Otherwise the side to move with no legal
        // move has lost, so red to move means black won.
        boolean over = !mGameBoard.isThinking() && board.isOver();
        linter.setVisibility(over ? View.VISIBLE : View.GONE);
        if (over) ((TextView) findViewById(R.id.tv_result))
                .setText(board.isRedTurn() ? R.string.game_black_win : R.string.game_red_win);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicOn) player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicOn) player.start();
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        player = null;
        super.onDestroy();
    }
}
