// Stand-in for the promptlibrary PromptDialog, which no registry serves: one centred text overlay
// on the activity's content; loading stays until the next message, the others hide after 1.5 s.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PromptDialog {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView view;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long duration) {
        // no animation: messages appear at once
    }

    public void showLoading(String text) {
        show(text, false);
    }

    public void showSuccess(String text) {
        show(text, true);
    }

    public void showError(String text) {
        show(text, true);
    }

    public void showInfo(String text) {
        show(text, true);
    }

    private void show(String text, boolean hideLater) {
        handler.removeCallbacksAndMessages(null);
        if (view == null) {
            view = new TextView(activity);
            view.setBackgroundColor(0xDD333333);
            view.setTextColor(0xFFFFFFFF);
            view.setTextSize(16);
            view.setPadding(48, 32, 48, 32);
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        if (hideLater) {
            handler.postDelayed(() -> view.setVisibility(View.GONE), 1500);
        }
    }
}
