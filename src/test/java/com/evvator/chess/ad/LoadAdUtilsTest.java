/*
 * Robolectric tests of the ad helpers. With the ad_key setting at "1", GoSonActivity logs loads
 * for an interstitial and a banner slot, and its piece buttons still work; with "0" it logs none.
 * When no ad is available, the splash, reward video and fullscreen video helpers each report an
 * error to their listener.
 */
package com.evvator.chess.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.chess.R;
import com.evvator.chess.ui.activity.GoSonActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoadAdUtilsTest {

    @Test
    public void adModeScreenAsksForItsAdsAndStillWorks() {
        SPUtils.getInstance().put("ad_key", "1");
        GoSonActivity activity = Robolectric.buildActivity(GoSonActivity.class).setup().get();
        // Runs posted work so that the ad requests have been logged.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> asked = new ArrayList<>();
        // Messages under the ad log tag show which slots were requested.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PocketAd")) {
            asked.add(item.msg);
        }
        assertTrue(asked.toString(), asked.contains("interstitial load slot=screen_001"));
        assertTrue(asked.toString(), asked.contains("banner load slot=banner_001"));
        ImageView pao = activity.findViewById(R.id.zouzi_pao);
        // A click on the zouzi_pao image must still switch it to pao_s while ads are on.
        pao.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.pao_s, shadowOf(pao.getDrawable()).getCreatedFromResId());

        SPUtils.getInstance().put("ad_key", "0");
        // Cleared so that only logs from the activity built next are checked.
        ShadowLog.clear();
        Robolectric.buildActivity(GoSonActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("PocketAd").isEmpty());
    }

    @Test
    public void splashAndVideoAdsWithoutAdMoveOnThroughError() {
        GoSonActivity activity = Robolectric.buildActivity(GoSonActivity.class).setup().get();
        // Records the listener's callbacks in call order.
        final List<String> calls = new ArrayList<>();
        LoadAdUtils.LoadAdListener listener = new LoadAdUtils.LoadAdListener() {
            @Override
            public void success() {
                calls.add("success");
            }

            @Override
            public void error() {
                calls.add("error");
            }
        };
        LoadAdUtils.fetchSplashAD(activity, new FrameLayout(activity), listener);
        LoadAdUtils.showRewardVideoAD(activity, listener);
        // The fullscreen helper is called with null as its second argument.
        LoadAdUtils.showFullscreenVideoAD(activity, null, listener);
        // Runs the callbacks posted to the main thread before the record is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Each helper called error exactly once, and none called success.
        assertEquals("[error, error, error]", calls.toString());
    }
}
