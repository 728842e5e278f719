/*
 * Shows ads of several formats through the com.zh.pocket ads SDK, one static method per format,
 * with no state kept between calls. Each method builds a fresh ad object and attaches an anonymous
 * listener. The splash and banner methods hand the container straight to show or loadAD. The other
 * methods call their load method and display the ad only from inside onADLoaded. Splash,
 * fullscreen video and reward video report their end to the caller through LoadAdListener.success
 * or error. Interstitial, banner and native take no listener and report nothing back.
 */
package com.evvator.chess.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.error.ADError;

public class LoadAdUtils {

    /**
     * Log tag, used only when a native ad fails.
     */
    private static final String TAG = "LoadAdUtils";

    /**
     * 开屏广告显示
     *
     * @param container 填充广告的容器
     */
    public static void fetchSplashAD(final Activity activity, FrameLayout container, final LoadAdListener listener) {
        // The placement id comes from SPUtils shared preferences under "app.ad.splash2", so it
        // must be stored before this runs.
        SplashAD mSplashAD = new SplashAD(activity, SPUtils.getInstance().getString("app.ad.splash2"));
        mSplashAD.setSplashADListener(new SplashADListener() {
            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {
            }

            // Dismissal counts as success, so the caller moves on only after the splash closes;
            // clicks, ticks and exposure are ignored.
            @Override
            public void onADDismissed() {
                listener.success();
            }

            @Override
            public void onFailed(ADError error) {
                listener.error();
            }
        });
        // Splash needs no separate load step: show takes the container and the SDK fills it.
        mSplashAD.show(container);
    }

    /**
     * 插屏广告初始化及展示
     */
    public static void showInterstitialAD(Activity activity) {
        // Declared final so the anonymous listener below can call showAD on it once loading
        // finishes.
        final InterstitialAD mInterstitialAD = new InterstitialAD(activity, SPUtils.getInstance().getString("app.ad.screen2"));

        mInterstitialAD.setInterstitialADListener(new InterstitialADListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onADLoaded() {
                // 广告加载成功后才可调用
                mInterstitialAD.showAD();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            // No listener is passed in, so a failed interstitial just leaves nothing on screen and
            // the caller is never told.
            @Override
            public void onFailed(ADError error) {

            }
        });
        //加载广告，广告加载成功之前请不要调用show
        mInterstitialAD.load();
    }

    /**
     * banner广告初始化及展示
     */
    public static void loadBannerAD(Activity activity, FrameLayout container) {
        // The banner id is read from the "app.ad.banner2" preference, and loadAD(container) both
        // loads and places the banner, so there is no loaded callback to wait for.
        BannerAD banner = new BannerAD(activity, SPUtils.getInstance().getString("app.ad.banner2"));
        banner.setBannerADListener(new BannerADListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onFailed(ADError error) {

            }
        });
        banner.loadAD(container);
    }

    /**
     * 原生广告初始化及展示
     */
    public static void showNativeAD(Activity activity, FrameLayout container) {
        // Unlike the other formats, this id is the literal "16", not a preference value. The
        // container is bound here, which is why show() later takes no argument.
        final NativeAD mNativeAD = new NativeAD(activity, "16", container);
        mNativeAD.setNativeADListener(new NativeADListener() {
            @Override
            public void onADLoaded() {
                mNativeAD.show();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onFailed(ADError error) {
                // Failure is only logged; the caller gets no signal.
                Log.e(TAG, error.toString());
            }
        });
        mNativeAD.loadAD();
    }

    /**
     * 全屏视频广告初始化及展示
     */
    public static void showFullscreenVideoAD(Activity activity, FullscreenVideoAD mFullscreenVideoAD, final LoadAdListener listener) {
        // A new ad object with the literal id "7" is created on each call, and it is the one
        // loaded and shown.
        final FullscreenVideoAD fullscreenVideoAD = new FullscreenVideoAD(activity, "7");
        fullscreenVideoAD.setFullscreenVideoADListener(new FullscreenVideoADListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onADLoaded() {
                fullscreenVideoAD.showAD(activity);
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onVideoCached() {

            }

            // Success is sent only on close, whether the video was watched or skipped; onFailed
            // maps to error.
            @Override
            public void onADClosed() {
                listener.success();
            }

            @Override
            public void onPreload() {

            }

            @Override
            public void onFailed(ADError error) {
                listener.error();
            }
        });
        fullscreenVideoAD.loadAD();
    }

    /**
     * 激励视频广告初始化及展示
     */
    public static void showRewardVideoAD(Activity activity, LoadAdListener listener) {
        // The reward video id is read from the "app.ad.native" preference key.
        final RewardVideoAD mRewardVideoAD = new RewardVideoAD(activity, SPUtils.getInstance().getString("app.ad.native"));
        mRewardVideoAD.setRewardVideoADListener(new RewardVideoADListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onADLoaded() {
                mRewardVideoAD.showAD(); //建议展示广告
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onVideoComplete() {
                // Completion, reward and skip each call success, so one view can fire it more than
                // once; for example, completion followed by reward gives two calls. Callers must
                // tolerate repeated success.
                listener.success();
            }

            @Override
            public void onReward() {
                listener.success();
            }

            @Override
            public void onSkippedVideo() {
                listener.success();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onFailed(ADError error) {
                listener.error();
            }
        });
        //加载广告，广告加载成功之前请不要调用show
        mRewardVideoAD.loadAD();
    }

    /**
     * Result callback shared by the splash, fullscreen and reward methods; what counts as success
     * differs per method (dismiss, close, or complete/reward/skip).
     */
    public interface LoadAdListener {
        void success();

        void error();
    }
}
