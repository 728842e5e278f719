/*
 * Builds the game tab's view from fragment_game and wires its game_start button to open
 * ChessUiActivity from the hosting activity.
 */
package com.evvator.chess.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evvator.chess.R;
import com.evvator.chess.game.ChessUiActivity;

/**
 * Game tab: one button that opens the game against the computer.
 */
public class GameFragment extends Fragment {

    public static GameFragment newInstance() {
        // An empty bundle is set as the arguments; onCreateView reads none of them.
        Bundle args = new Bundle();
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_game, container, false);
        // The listener looks up the host activity at click time, so the Intent is built with
        // whatever activity the fragment is attached to then.
        inflate.findViewById(R.id.game_start).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), ChessUiActivity.class)));
        return inflate;
    }
}
