/*
 * Builds a tabbed news screen whose pages each load one channel of an external news site. mTitles,
 * paths and suffixs are parallel arrays, where entry i of each describes the same tab, so all
 * three must keep the same length and order. initView turns every index into a FindItemFragment
 * and gives the list to a pager adapter. It then links a sliding tab strip to the pager using the
 * same titles.
 */
package com.evvator.chess.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evvator.chess.R;
import com.evvator.chess.utils.StatusBarUtil;

import java.util.ArrayList;

public class OtherNewsFragment extends Fragment implements OnTabSelectListener {

    /**
     * The length of this array sets how many tabs and pages exist; getPageTitle and the loop in
     * initView both index it.
     */
    private final String[] mTitles = {"精选", "快看", "科技", "体育", "异次元", "汽车", "财经", "战役"};

    private final String[] paths = {"https://m.thepaper.cn", "https://m.thepaper.cn/list_25600",
            "https://m.thepaper.cn/list_27234", "https://m.thepaper.cn/list_25599",
            "https://m.thepaper.cn/list_26506", "https://m.thepaper.cn/list_26490",
            "https://m.thepaper.cn/list_25951", "https://m.thepaper.cn/list_90069"};

    private final String[] suffixs = {"all", "channel_25600", "channel_27234", "channel_25599",
            "channel_26506", "channel_26490", "channel_25951", "channel_90069"};

    /**
     * Filled by initView and read by the adapter. Clearing it first keeps a recreated view from
     * holding two sets of pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    public static OtherNewsFragment newInstance() {
        OtherNewsFragment fragment = new OtherNewsFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.activity_pnews, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        //初始化数据
        mFragments.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // paths[i] and suffixs[i] go to the page titled mTitles[i]. A shorter paths or suffixs
            // array would throw ArrayIndexOutOfBoundsException here.
            mFragments.add(FindItemFragment.getInstance(paths[i], suffixs[i]));
        }
        ViewPager vp = inflate.findViewById(R.id.vp);
        // The adapter uses the child fragment manager, so the pages belong to this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current one attached, besides the page in view.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(mAdapter);
        SlidingTabLayout mTabbarLayout = inflate.findViewById(R.id.tl_7);
        // The strip takes its labels from mTitles, so its tab count matches the adapter's page
        // count as long as the arrays stay equal in length.
        mTabbarLayout.setViewPager(vp, mTitles);
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(inflate.findViewById(R.id.my_topbar), getActivity());
        ButterKnife.bind(getActivity());
    }

    @Override
    public void onTabSelect(int position) {
        // Shows the index of the selected tab in a short toast.
        Toast.makeText(getActivity(), "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(getActivity(), "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pages come from the prebuilt mFragments list rather than new instances, so getItem returns
     * the same fragment for a position each time it is asked.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
