// Stand-in for the dueeeke video controller, which no registry serves: Android's MediaController
// plus the title lines that the player shows over the video, one for each set of default
// components added.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends MediaController {
    public final List<TextView> components = new ArrayList<>();

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        TextView line = new TextView(getContext());
        line.setTextColor(0xFFFFFFFF);
        line.setPadding(24, 16, 24, 16);
        line.setText(title);
        components.add(line);
    }

    public void removeAllControlComponent() {
        for (TextView line : components) {
            if (line.getParent() != null) {
                ((ViewGroup) line.getParent()).removeView(line);
            }
        }
        components.clear();
    }
}
