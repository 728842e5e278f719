/*
 * Hosts the main screen, a ViewPager of fragments switched by a bottom tab bar. onCreate sets
 * global dialog styling and the bar colours. initView then finds the pager and the tab bar, and
 * initTab builds matching fragment and tab lists from two stored flags before linking the tab bar
 * to the pager. Lifecycle callbacks forward to Umeng analytics and sharing, and leaving through
 * the back key takes a second press recognised by DoubleClickHelper.
 */
package com.evvator.chess.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.chess.App;
import com.evvator.chess.R;
import com.evvator.chess.ad.LoadAdUtils;
import com.evvator.chess.system.DoubleClickHelper;
import com.evvator.chess.ui.fragment.GameFragment;
import com.evvator.chess.ui.fragment.IndexFragment;
import com.evvator.chess.ui.fragment.MineFragment;
import com.evvator.chess.ui.fragment.NewsFragment;
import com.evvator.chess.ui.fragment.OtherNewsFragment;
import com.evvator.chess.utils.CollectUtil;
import com.evvator.chess.utils.StatusBarUtil;
import com.evvator.chess.view.BottomTabView;
import com.kongzue.dialog.v2.DialogSettings;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 应用程序主Activity，处理主要业务逻辑
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private Context context;
    private Activity activity;
    /**
     * Page i here must line up with tab i in tabItemViews; initTab tests the same flags when
     * filling both lists.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();                       //Viewpager用的Fragment
    private ArrayList<BottomTabView.TabItemView> tabItemViews = new ArrayList<BottomTabView.TabItemView>();      //tab项列表
    private FragmentPagerAdapter adapter;
    private ViewPager viewPager;                                                            //Viewpager
    private BottomTabView bottomTabView;                                                    //底部选项控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //对话框全局样式
        DialogSettings.use_blur = true;
        // These are static settings, so they apply to every dialog shown afterwards, not only to
        // this activity's dialogs.
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
        //设置导航栏和状态栏颜色
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        context = this;
        activity = this;
        initView();
        // onCreate runs on the main thread, so runOnUiThread runs the lambda at once; an Exception
        // from CollectUtil.collect is swallowed, so a failed collection does not stop startup.
        runOnUiThread(() -> {
            try {
                CollectUtil.collect(this, "index");
            } catch (Exception e) {
            }
        });
        // The same ad flag also decides which fragment fills the second page in initTab.
        if (SPUtils.getInstance().getString("ad_key").equals("1"))
        LoadAdUtils.showInterstitialAD(this);
    }

    /**
     * 初始化界面
     */
    protected void initView(){
        viewPager = findViewById(R.id.viewPager);
        bottomTabView = findViewById(R.id.bottomTabView);
        initTab();
    }

    /**
     * 实例化各个tab的fragment，viewpager添加数据源
     */
    private void initTab() {
        // The fragment list is rebuilt here, but tabItemViews below is only appended to, so this
        // method is meant to run once per activity instance.
        fragments = new ArrayList<Fragment>();
        fragments.add(IndexFragment.newInstance());
        // The second page is one of two fragments chosen by the ad flag, so this slot exists in
        // every configuration and the second tab always has a page.
        if (SPUtils.getInstance().getString("ad_key").equals("1"))
        fragments.add(OtherNewsFragment.newInstance());
        else
        fragments.add(NewsFragment.newInstance());
        // Example: with app.game.switch at "1" there are four pages (IndexFragment, the news
        // fragment, GameFragment, MineFragment); with any other value there are three, and the
        // game tab below is skipped by the same test, so the counts stay equal.
        if (SPUtils.getInstance().getString("app.game.switch").equals("1"))
        fragments.add(GameFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // FragmentPagerAdapter calls getItem only for a position whose fragment the manager does
        // not already hold, so returning the prebuilt instance is enough.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        //viewPager加载adapter
        viewPager.setAdapter(adapter);
        // With at most four pages, a limit of four keeps every page alive while the user moves
        // between tabs.
        viewPager.setOffscreenPageLimit(4);
        //bottomTabView添加tabitem
        tabItemViews.add(
                new BottomTabView.TabItemView(
                        this,
                        getResources().getString(R.string.title_home),
                        R.color.tab_unselect,
                        R.color.tab_select,
                        R.mipmap.tab_ic_hot_videos_n,
                        R.mipmap.tab_ic_hot_videos_s
                ));

        tabItemViews.add(
                new BottomTabView.TabItemView(
                        this,
                        getResources().getString(R.string.title_make),
                        R.color.tab_unselect,
                        R.color.tab_select,
                        R.mipmap.tab_ic_curriculum_center_n,
                        R.mipmap.tab_ic_curriculum_center_s
                ));
        // This uses the same test as the GameFragment page above, so the tab and page lists keep
        // the same length.
        if (SPUtils.getInstance().getString("app.game.switch").equals("1"))
        tabItemViews.add(
                new BottomTabView.TabItemView(
                        this,
                        getResources().getString(R.string.title_game),
                        R.color.tab_unselect,
                        R.color.tab_select,
                        R.mipmap.tab_ic_chess_n,
                        R.mipmap.tab_ic_chess_s
                ));

        tabItemViews.add(
                new BottomTabView.TabItemView(
                        this,
                        getResources().getString(R.string.title_mine),
                        R.color.tab_unselect,
                        R.color.tab_select,
                        R.mipmap.tab_ic_my_n,
                        R.mipmap.tab_ic_my_s
                ));
        //bottomTabView加载tabitems
        bottomTabView.setTabItemViews(tabItemViews);
        //bottomTabView绑定viewpager
        bottomTabView.setUpWithViewPager(viewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This call is paired with MobclickAgent.onResume below, so Umeng can time each visit to
        // this activity.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onBackPressed() {
        // The first press only shows a toast; a press the helper treats as the second of a double
        // click sends the task to the back and calls App.exitAPP.
        if(!DoubleClickHelper.isOnDoubleClick()) {
            Toast.makeText(MainActivity.this, "再按一次退出",Toast.LENGTH_SHORT).show();
        } else {
            moveTaskToBack(false);
            App.exitAPP();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Forwards every result to UMShareAPI, which needs it to finish share or login callbacks
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
