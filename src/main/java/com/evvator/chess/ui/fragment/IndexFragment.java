/*
 * Builds the home page: it sizes the top bar to the status bar, links the index_go_son button to
 * GoSonActivity, and fills a one-column list from the course.json asset. The parsed rows live in
 * one list that both the adapter and the click listener use, so a tapped position maps straight to
 * its row. That row's link, title, vote count and cover go as extras to CourseDetailActivity,
 * along with the file's typeId.
 */
package com.evvator.chess.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.evvator.chess.R;
import com.evvator.chess.bean.JsonBean;
import com.evvator.chess.ui.activity.CourseDetailActivity;
import com.evvator.chess.ui.activity.GoSonActivity;
import com.evvator.chess.ui.adapter.CourseAdapter;
import com.evvator.chess.utils.GetJsonDataUtil;
import com.evvator.chess.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page: the piece-moves entry and the course list read from assets/course.json.
 */
public class IndexFragment extends Fragment {

    private static final String COURSE_FILE = "course.json";

    /**
     * The same instance is handed to CourseAdapter and read by the click listener; it outlives
     * each view, so it is refilled rather than replaced.
     */
    private final List<JsonBean.RowsBean> courses = new ArrayList<>();

    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_index, container, false);
        StatusBarUtil.setMyBarHeight(inflate.findViewById(R.id.my_topbar), getActivity());
        inflate.findViewById(R.id.index_go_son).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), GoSonActivity.class)));

        String typeId = "";
        // onCreateView runs again whenever the view is rebuilt; without clearing, the rows would
        // be appended a second time.
        courses.clear();
        String json = GetJsonDataUtil.getJson(getActivity(), COURSE_FILE);
        // getJson returns "" when the asset can't be read, which leaves the list empty and typeId
        // as "".
        if (!StringUtils.isEmpty(json)) {
            JsonBean bean = new Gson().fromJson(json, JsonBean.class);
            typeId = bean.getTypeId();
            courses.addAll(bean.getRows());
        }
        // The click lambda needs an effectively final copy of typeId.
        final String courseTypeId = typeId;

        RecyclerView courseList = inflate.findViewById(R.id.course_list);
        courseList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        CourseAdapter adapter = new CourseAdapter(getActivity(), courses);
        courseList.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            JsonBean.RowsBean row = courses.get(position);
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            intent.putExtra("url", row.getLink());
            intent.putExtra("ctitle", row.getTitle());
            // Every extra is a string, so the vote count is converted with String.valueOf.
            intent.putExtra("views", String.valueOf(row.getUpVote()));
            intent.putExtra("typeId", courseTypeId);
            intent.putExtra("img", row.getCoverImage());
            intent.putExtra("title", getString(R.string.course_title));
            // The "type" extra carries the asset's file name.
            intent.putExtra("type", COURSE_FILE);
            startActivity(intent);
        });
        return inflate;
    }
}
