/*
 * Builds the "mine" settings screen. It inflates the layout, styles the status and navigation
 * bars, and creates one PromptDialog that every click handler reuses. Taps reach onClick through
 * the generated binding. Feedback, agreement and privacy taps open other activities, while version
 * and cache taps run timed dialog sequences.
 */
package com.evvator.chess.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvator.chess.R;
import com.evvator.chess.ui.activity.FeedBackActivity;
import com.evvator.chess.ui.activity.WebViewActivity;
import com.evvator.chess.utils.StatusBarUtil;

import me.leefeng.promptlibrary.PromptDialog;

public class MineFragment extends Fragment {

    /**
     * Created in onCreateView, so no handler may use it before the view exists; each timed message
     * replaces what this same dialog is showing.
     */
    private PromptDialog promptDialog;

    /**
     * Gives the fragment an empty argument Bundle, so getArguments() returns a Bundle rather than
     * null.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(inflate.findViewById(R.id.my_topbar),getActivity());
        promptDialog = new PromptDialog(getActivity());
        // Binding after the dialog is created means no bound click can reach a null promptDialog.
        ButterKnife.bind(this,inflate);
        ((TextView) inflate.findViewById(R.id.version_txt)).setText("1.0.0");
        return inflate;
    }

    @OnClick({R.id.cache_clean, R.id.mine_version, R.id.mine_feedback, R.id.mine_privacy, R.id.mine_agreement, R.id.call_us})
    public void onClick(View view) {
        // The agreement and privacy cases send the same two extras to WebViewActivity and differ
        // only in the config key and the title.
        switch (view.getId()) {
            case R.id.mine_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.mine_version:
                checkUpdate();
                break;
            case R.id.mine_agreement: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("configKey", "app.protocol.url");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            }
            case R.id.mine_privacy: {
                Intent in = new Intent(getActivity(), WebViewActivity.class);
                in.putExtra("configKey", "app.privacy.url2");
                in.putExtra("title", "隐私政策");
                startActivity(in);
                break;
            }
            case R.id.cache_clean: {
                promptDialog.showLoading("清理中...");
                // The no-argument Handler posts to the looper of the calling main thread, so the
                // success message replaces the loading one 2000 ms later on the UI thread.
                new Handler().postDelayed(() -> promptDialog.showSuccess("清理成功"), 2000);
                break;
            }
        }
    }

    private void checkUpdate() {
        // With the slower animation and the 500 ms delay, the loading view stays for half a second
        // before the info message takes its place.
        promptDialog.setViewAnimDuration(1000);
        promptDialog.showLoading("检测中...");
        new Handler().postDelayed(() -> promptDialog.showInfo("已是最新版本"), 500);
    }
}
