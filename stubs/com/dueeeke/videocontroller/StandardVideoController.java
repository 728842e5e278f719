// Stand-in for the dueeeke video controller, which no registry serves: Android's MediaController
// plus a title line that the player shows over the video.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.MediaController;
import android.widget.TextView;

public class StandardVideoController extends MediaController {
    public final TextView title;

    public StandardVideoController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(24, 16, 24, 16);
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        this.title.setText(title);
    }
}
