/*
 * Shows seven tappable piece images above a text view, and tapping an image highlights it and
 * fills the text view with a Chinese description of how that xiangqi piece moves. onCreate binds
 * the views through ButterKnife, styles the system bars and may show ads. onClick dispatches on
 * the view id and calls clearStyle first, so after a tap only the tapped image carries its
 * selected artwork.
 */
package com.evvator.chess.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.chess.R;
import com.evvator.chess.ad.LoadAdUtils;
import com.evvator.chess.utils.StatusBarUtil;
import com.evvator.chess.view.JustifyTextView;

public class GoSonActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind fills these seven images and the description view in onCreate, and they are
     * null before that call; clearStyle or onClick uses every one of them.
     */
    @BindView(R.id.zouzi_zu)
    ImageView zouzi_zu;
    @BindView(R.id.zouzi_ma)
    ImageView zouzi_ma;
    @BindView(R.id.zouzi_jiang)
    ImageView zouzi_jiang;
    @BindView(R.id.zouzi_shi)
    ImageView zouzi_shi;
    @BindView(R.id.zouzi_pao)
    ImageView zouzi_pao;
    @BindView(R.id.zouzi_che)
    ImageView zouzi_che;
    @BindView(R.id.zouzi_xiang)
    ImageView zouzi_xiang;
    @BindView(R.id.tv_des)
    JustifyTextView tv_des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_son);
        // This must follow setContentView, because the binding looks up each id in the inflated
        // layout and throws if a required view is missing; it also attaches the click listeners
        // that route to onClick.
        ButterKnife.bind(this);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        //插屏广告
        if (SPUtils.getInstance().getString("ad_key").equals("1"))
            LoadAdUtils.showInterstitialAD(this);
        //Banner广告
        if (SPUtils.getInstance().getString("ad_key").equals("1"))
            LoadAdUtils.loadBannerAD(this, findViewById(R.id.ad_banner));
    }

    @Override
    @OnClick({R.id.zouzi_zu, R.id.zouzi_che, R.id.zouzi_jiang, R.id.zouzi_ma, R.id.zouzi_pao,
            R.id.zouzi_shi, R.id.zouzi_xiang, R.id.iv_back})
    public void onClick(View v) {
        // Each piece case takes the same two steps, reset and then select. For example, tapping
        // one image after another first returns the earlier image to its _n artwork in clearStyle,
        // then sets the new image to its _s artwork and replaces the text.
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes the activity, running a shared-element return transition if one was set
                // up.
                supportFinishAfterTransition();
                break;
            case R.id.zouzi_zu:
                clearStyle();
                zouzi_zu.setImageResource(R.mipmap.zu_s);
                tv_des.setText("卒（兵）在未过河前，只能向前一步步走，过河以后，除不能后退外，允许左右移动，但也只能一次一步，即使这样，卒（兵）的威力也大大增强，故有“过河的卒子顶半个车”之说。");
                break;
            case R.id.zouzi_ma:
                clearStyle();
                zouzi_ma.setImageResource(R.mipmap.ma_s);
                tv_des.setText("马走动的方法是一直一斜，即先横着或直着走一格，然后再斜着走一个对角线，俗称“马走日”。马一次可走的选择点可以达到四周的八个点，故有“八面威风”之说。如果在要去的方向有别的棋子挡住，马就无法走过去，俗称“蹩马腿”。");
                break;
            case R.id.zouzi_jiang:
                clearStyle();
                zouzi_jiang.setImageResource(R.mipmap.jiang_s);
                tv_des.setText("将（帅）是棋中的首脑，是双方竭力争夺的目标。它只能在九宫之内活动，可上可下，可左可右，每次走动只能按竖线或横线走动一格。帅与将不能在同一直线上直接对面，否则走方判负。");
                break;
            case R.id.zouzi_shi:
                clearStyle();
                zouzi_shi.setImageResource(R.mipmap.shi_s);
                tv_des.setText("士（仕）是将（帅）的贴身保镖，它也只能在九宫内走动。它的行棋路径只有九宫内的四条斜线。");
                break;
            case R.id.zouzi_pao:
                clearStyle();
                zouzi_pao.setImageResource(R.mipmap.pao_s);
                tv_des.setText("炮在不吃子的时候，移动与车完全相同。当吃子时，己方和对方的棋子中间必须间隔1个棋子（无论对方或己方棋子），炮是象棋中唯一可以越子的棋种。");
                break;
            case R.id.zouzi_che:
                clearStyle();
                zouzi_che.setImageResource(R.mipmap.che_s);
                tv_des.setText("车在象棋中威力最大，无论横线、竖线均可行走，只要无子阻拦，步数不受限制。因此，一车可以控制十七个点，故有“一车十子寒”之称。");
                break;
            case R.id.zouzi_xiang:
                clearStyle();
                zouzi_xiang.setImageResource(R.mipmap.xiang_s);
                tv_des.setText("象（相）的主要作用是防守，保护自己的将（帅）。它的走法是每次循对角线走两格，俗称“象飞田”。象（相）的活动范围限于河界以内的本方阵地，不能过河，且如果它走的田字中央有一个棋子，就不能走，俗称“塞象眼”");
                break;
        }
    }

    /**
     * Puts all seven images back to their _n artwork and leaves tv_des untouched, since every
     * caller overwrites the text right after.
     */
    private void clearStyle() {
        zouzi_zu.setImageResource(R.mipmap.zu_n);
        zouzi_ma.setImageResource(R.mipmap.ma_n);
        zouzi_jiang.setImageResource(R.mipmap.jiang_n);
        zouzi_shi.setImageResource(R.mipmap.shi_n);
        zouzi_pao.setImageResource(R.mipmap.pao_n);
        zouzi_che.setImageResource(R.mipmap.che_n);
        zouzi_xiang.setImageResource(R.mipmap.xiang_n);
    }
}
