/*
 * Plays a course video and lists related videos below it. initParams copies intent extras into a
 * ParamsBean, and initView then starts the player on that URL with a StandardVideoController.
 * initView also parses JSON text from GetJsonDataUtil, chosen by the "type" extra, into rows for a
 * one-column RecyclerView. Tapping a row calls updateVideoInfo, which reuses the same player and
 * controller for that row's link, title and avatar. The player pauses in onStop, resumes in
 * onRestart and is released in onDestroy; interstitial ads depend on the "ad_key" preference.
 */
package com.evvator.chess.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.evvator.chess.R;
import com.evvator.chess.ad.LoadAdUtils;
import com.evvator.chess.bean.JsonBean;
import com.evvator.chess.ui.adapter.CourseDetailAdapter;
import com.evvator.chess.utils.GetJsonDataUtil;
import com.evvator.chess.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class CourseDetailActivity extends AppCompatActivity {

    @BindView(R.id.course_other_view)
    RecyclerView course_other_view;

    @BindView(R.id.dk_player)
    VideoView dkPlayer;

    @BindView(R.id.curr_video_title)
    TextView currVideoTitle;

    @BindView(R.id.current_views)
    TextView currVideoViews;

    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;

    @BindView(R.id.txt_class_title)
    TextView txt_class_title;

    private PromptDialog promptDialog;

    private final String TAG = CourseDetailActivity.class.getSimpleName();

    /**
     * Filled by initParams and read by initView, so initParams must run first.
     */
    private ParamsBean pb = new ParamsBean();
    private CourseDetailAdapter courseDetailAdapter;
    /**
     * Starts as an empty list so the adapter gets a list even when no JSON is found. Parsed rows
     * replace it rather than being appended.
     */
    private List<JsonBean.RowsBean> videoInfoList = new ArrayList<>();
    /**
     * Recorded by updateVideoInfo before its bounds check, so it can hold a position that has no
     * row.
     */
    private int currentPos = 0; //当前播放位置
    private StandardVideoController controller;

    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);

        // Created before initView, which attaches it to the player. It is then reused for every
        // video picked from the list.
        controller = new StandardVideoController(this);
        //沉浸式导航栏
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        //动态设置deper对象的高
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        //绑定
        ButterKnife.bind(this);

        promptDialog=new PromptDialog(CourseDetailActivity.this);

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            supportFinishAfterTransition();
        });

        // Order matters: the views are bound above, and initParams fills pb before initView reads
        // it.
        initParams();
        initView();

        if (SPUtils.getInstance().getString("ad_key").equals("1")){
            //加载插屏
            LoadAdUtils.showInterstitialAD(this);
        }

    }


    private void initView() {
        // The class heading comes from the "title" extra; the video title comes from "ctitle"
        // through pb.
        txt_class_title.setText(getIntent().getStringExtra("title"));
        currVideoTitle.setText(pb.getTitle());
        // This field shows today's date as yyyy-MM-dd, not the "views" extra.
        currVideoViews.setText(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        Glide.with(this).load(pb.getImgUrl()).into(currVideoImg);

        dkPlayer.setUrl(pb.getUrl());
        dkPlayer.setEnableAudioFocus(false);

        // The controller gets its default components, labelled with the title, before it is
        // attached and playback starts.
        controller.addDefaultControlComponent(pb.getTitle(), false);
        dkPlayer.setVideoController(controller);
        dkPlayer.start();

        // Empty JSON text leaves videoInfoList as the empty list from its initializer.
        String json = GetJsonDataUtil.getJson(this, getIntent().getStringExtra("type"));
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            JsonBean req = gson.fromJson(json, JsonBean.class);
            videoInfoList = req.getRows();
        }

        // A grid with one span in vertical orientation lays the rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        courseDetailAdapter = new CourseDetailAdapter(this, videoInfoList);
        course_other_view.setLayoutManager(gridLayoutManager);
        course_other_view.setAdapter(courseDetailAdapter);
        course_other_view.setFocusable(false);
        course_other_view.setNestedScrollingEnabled(false);

        // updateVideoInfo already shows an interstitial when "ad_key" is "1", so rows above
        // position 1 make a second call. Position 2 gives two showInterstitialAD calls; position 0
        // or 1 gives one.
        courseDetailAdapter.setOnItemClickListener(position -> {
            updateVideoInfo(position);
            if (position>1) {
                //显示插屏广告
                if (SPUtils.getInstance().getString("ad_key").equals("1")){
                    //加载插屏
                    LoadAdUtils.showInterstitialAD(this);
                }
            }
        });
    }

    private void initParams() {
        // A missing extra leaves the matching ParamsBean field null.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("ctitle");
        String views = getIntent().getStringExtra("views");
        String typeId = getIntent().getStringExtra("typeId");
        String imgUrl = getIntent().getStringExtra("img");

        pb.setTitle(title);
        pb.setUrl(url);
        pb.setTypeId(typeId);
        pb.setViews(views);

        pb.setImgUrl(imgUrl);
    }

    /**
     * Switches playback to the row at currentPos, in the same steps initView uses for the first
     * video. Any exception is caught and logged, so a failure partway leaves the screen only
     * partly updated.
     */
    private void updateVideoInfo(int currentPos) {
        try {
            //加载广告
            if (SPUtils.getInstance().getString("ad_key").equals("1")){
                //加载插屏
                LoadAdUtils.showInterstitialAD(this);
            }
            this.currentPos = currentPos;
            // An out-of-range position returns before anything changes. With 5 rows, position 5
            // stops here because 5 - 1 < 5; position 4 goes on.
            if (currentPos < 0 || videoInfoList == null || videoInfoList.size()-1 < currentPos) {
                return;
            }

            JsonBean.RowsBean row = videoInfoList.get(currentPos);
            // The row's avatar is loaded into the thumbnail view, which is then hidden while the
            // new video plays.
            Glide.with(this).load(row.getAvatar()).into(currVideoImg);

            currVideoTitle.setText(row.getTitle());
            currVideoViews.setText(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
            // The current playback is released before the new link is set and started.
            dkPlayer.release();
            dkPlayer.setUrl(row.getLink());
            currVideoImg.setVisibility(View.GONE);

            // The same controller is reused: its components go, and a set with the new title comes.
            controller.removeAllControlComponent();
            controller.addDefaultControlComponent(row.getTitle(), false);
            dkPlayer.setVideoController(controller);
            dkPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "updateVideoInfo: " + e);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity ends; onStop only pauses it.
        dkPlayer.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback pauses while the activity is off the screen and goes on in onRestart.
        dkPlayer.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        dkPlayer.resume();
    }

    /**
     * Holds the intent extras read in initParams. Of its fields, the shown code reads only the
     * title, URL and image URL.
     */
    private class ParamsBean {
        private String title;
        private String url;
        private String imgUrl;
        private String views;
        private String typeId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
