// Stand-in for the dueeeke video player, which no registry serves: a frame around Android's own
// VideoView, with the controller's title lines on top.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * Wraps Android's VideoView filling the frame; playback calls go straight to it, and the
 * controller's unattached title lines are added at the top.
 */
public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(-1, -1, Gravity.CENTER));
    }

    public void setUrl(String url) {
        player.setVideoPath(url);
    }

    public void setEnableAudioFocus(boolean enable) {
        player.setAudioFocusRequest(enable ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_NONE);
    }

    public void setVideoController(StandardVideoController controller) {
        player.setMediaController(controller);
        for (TextView line : controller.components) {
            if (line.getParent() == null) {
                addView(line, new LayoutParams(-1, -2, Gravity.TOP));
            }
        }
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.start();
    }

    public void release() {
        player.stopPlayback();
    }
}
