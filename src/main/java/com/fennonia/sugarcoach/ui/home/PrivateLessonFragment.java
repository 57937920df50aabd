/*
 * Shows private-lesson receipts for the logged-in coach in a pinned-section list, with a time
 * filter child fragment above it. Each reload path runs through loadData: first display, a filter
 * change, a pull-to-refresh and a LessonCancelledEvent. loadData posts an AutoRefreshTask, and
 * loadPrivateLessons sends the query and hands the answer to ReceiptsLoadedCallback or
 * ReceiptsLoadFailedCallback. The items list is handed to the adapter and kept as a field, and the
 * helper classes reach the fragment's package-private fields through their host reference.
 */
package com.fennonia.sugarcoach.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.adapter.PinnedReceiptAdapter;
import com.fennonia.sugarcoach.common.LoadingFragment;
import com.fennonia.sugarcoach.entity.inside.IPinnedData;
import com.fennonia.sugarcoach.holder.LessonCancelledEvent;
import com.fennonia.sugarcoach.ui.customview.PinnedSectionListView;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.ReceiptApi;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Lists private-lesson receipts in a pinned-section list and reloads them on a filter change, a
 * pull-to-refresh or a LessonCancelledEvent.
 */
public class PrivateLessonFragment extends LoadingFragment {

    PinnedSectionListView listView;
    PtrClassicFrameLayout refreshLayout;
    /**
     * Built over items in initViews.
     */
    PinnedReceiptAdapter adapter;
    TimeFilterFragment timeFilterFragment;

    /**
     * Passed to the adapter when it is built, so the fragment and the adapter start from the same
     * list reference.
     */
    List<IPinnedData> items = new ArrayList<>();

    /**
     * Initial paging values, used from package-private access since loadPrivateLessons forwards
     * neither its page nor its pageSize argument to the query.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Read from preferences under "id"; -1 when no coach has logged in.
     */
    int userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_lesson, container, false);
        // Must run before loadData, because loadData posts through refreshLayout, which is only
        // assigned here.
        initViews(view);
        userId = PrefsUtils.getInt(getActivity(), "id", -1);
        loadData();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered in onAttach and removed in onDetach so LessonCancelledEvent reaches the
        // fragment only while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LessonCancelledEvent triggers a full reload on the main thread.
     */
    public void onEventMainThread(LessonCancelledEvent event) {
        loadData();
    }

    private void initViews(View view) {
        // The filter fragment is looked up by tag first so an instance the child manager already
        // holds is reused instead of adding a second one.
        if (timeFilterFragment == null)
            timeFilterFragment = (TimeFilterFragment) getChildFragmentManager().findFragmentByTag("TimeFilterFragment");
        if (timeFilterFragment == null)
            timeFilterFragment = new TimeFilterFragment();
        // An instance that is not yet added is added into R.id.fl_filter under the tag; one
        // already added is only shown.
        if (!timeFilterFragment.isAdded())
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_filter, timeFilterFragment, "TimeFilterFragment").commit();
        else
            getChildFragmentManager().beginTransaction().show(timeFilterFragment).commit();
        // The listener is set again on every call, including on a reused fragment.
        timeFilterFragment.setOnFilterChangedListener(new PrivateLessonFilterListener(this));
        listView = (PinnedSectionListView) view.findViewById(R.id.plv_content);
        adapter = new PinnedReceiptAdapter(items, getActivity());
        listView.setAdapter(adapter);
        listView.setShadowVisible(false);
        // Load-more is turned off, so the list pages nothing further.
        listView.setIsLoadMoreEnable(false);
        listView.setPinnedShow(new PinnedHolderHider(this));
        listView.setOnItemClickListener(new ReceiptItemClickListener(this));

        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.pfl_content);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new ReceiptRefreshListener(this));
    }

    final void loadData() {
        // Zero delay still defers the task to the view's message queue, so it runs after the
        // current call returns rather than inside it.
        refreshLayout.postDelayed(new AutoRefreshTask(this), 0L);
    }

    /**
     * Shows the loading state before the request; userId and startTime are forwarded to the query,
     * while the page and pageSize arguments are not.
     */
    final void loadPrivateLessons(Integer userId, String startTime, Integer page, Integer pageSize) {
        showLoading();
        ReceiptApi api = new ReceiptApi(getActivity());
        api.queryReceipts(userId, startTime, null, 3,
                new ReceiptsLoadedCallback(this), new ReceiptsLoadFailedCallback(this));
    }

}
