/*
 * Shows the coach's lessons in a pinned-section list, with a time-filter child fragment above it
 * and pull-to-refresh around it. onCreateView builds the views, reads the user id and starts the
 * first load. Reloads clear items, reset page to 1 and call loadLessons. The listener and callback
 * classes in this package read and change these package-visible fields directly.
 */
package com.fennonia.sugarcoach.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.adapter.LessonAdapter;
import com.fennonia.sugarcoach.common.LoadingFragment;
import com.fennonia.sugarcoach.entity.inside.IPinnedData;
import com.fennonia.sugarcoach.ui.customview.PinnedSectionListView;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.LessonApi;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupLessonFragment extends LoadingFragment {

    PtrClassicFrameLayout refreshLayout;
    PinnedSectionListView listView;
    LessonAdapter adapter;

    List<IPinnedData> items = new ArrayList<>();

    // 排课页上方时间选择
    TimeFilterFragment timeFilterFragment;

    int userId;

    // 页码和每页大小
    int page = 1;
    int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_group_lesson, container, false);
        initViews(contentView);

        // -1 is the fallback when no id is stored; it is passed on to the lesson query as is.
        userId = PrefsUtils.getInt(getActivity(), "id", -1);

        // The first load runs after initViews, since refreshData needs refreshLayout, adapter and
        // timeFilterFragment to be set.
        refreshData();
        return contentView;
    }

    // 初始化视图
    private void initViews(View contentView) {
        // Reuses a filter fragment already registered under this tag instead of adding a second
        // one.
        if (timeFilterFragment == null) {
            timeFilterFragment = (TimeFilterFragment) getChildFragmentManager().findFragmentByTag("TimeFilterFragment");
        } // if

        if (timeFilterFragment == null) {
            timeFilterFragment = new TimeFilterFragment();
        } // if

        if (!timeFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_filter, timeFilterFragment, "TimeFilterFragment").commit();
        } else {
            getChildFragmentManager().beginTransaction().show(timeFilterFragment).commit();
        } // if

        timeFilterFragment.setOnFilterSelectedListener(new GroupLessonFilterListener(this));

        listView = (PinnedSectionListView) contentView.findViewById(R.id.plv_content);
        // The adapter is built on the items field; reload paths clear that list and then call
        // notifyDataSetChanged.
        adapter = new LessonAdapter(items, getActivity());
        listView.setAdapter(adapter);
        listView.setShadowVisible(false);

        // 关闭加载更多
        listView.setIsLoadMoreEnable(false);
        // 重写listview的card panel的布局
        listView.setPinnedShow(new PinnedHeaderCallback(this));
        listView.setOnItemClickListener(new LessonItemClickListener(this));


        // 包围listview的额下拉刷新frame
        refreshLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.pfl_content);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new LessonRefreshListener(this));
    } // initViews

    // 刷新排课页面
    final void refreshData() {
        // While a pull-down refresh is running, autoRefresh is called instead of clearing and
        // loading here.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        } else {
            items.clear();
            adapter.notifyDataSetChanged();

            page = 1;
            loadLessons(userId, timeFilterFragment.getSelectedFilter(), page, pageSize);
        } // if
    } // refreshData
    //加载排课数据
    final void loadLessons(Integer userId, String filter, Integer page, Integer pageSize) {
        // Both result callbacks call hideLoading to end this.
        showLoading();

        LessonApi api = new LessonApi(getActivity());
        // Sends userId, the filter and the fixed values 2 and null; the page and pageSize
        // parameters are not part of this call.
        api.queryLessons(userId, filter, 2, null, new LessonsLoadedCallback(this), new LessonsLoadFailedCallback(this));
    } // loadLessons
}
