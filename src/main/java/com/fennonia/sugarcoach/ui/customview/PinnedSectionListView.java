package com.fennonia.sugarcoach.ui.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fennonia.sugarcoach.R;

/**
 * A ListView whose section headers, the rows of a pinned view type, stay at the top while their
 * section scrolls; the next header pushes the current one up. A copy of the header is drawn over
 * the list for that. With load-more enabled, reaching the end of the list shows the footer's
 * progress and asks the OnLoadMoreListener for more, until onLoadComplete.
 */
public class PinnedSectionListView extends ListView {

    /**
     * An adapter that tells which of its view types are section headers.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * Called with each copy of a header that the list makes to pin it.
     */
    public interface IPinnedShow {
        void onCreatePinnedView(View pinnedView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private PinnedSectionListAdapter pinnedAdapter;
    private IPinnedShow pinnedShow;
    // The copy of the current section's header, its position (-1: none) and how far the next
    // header pushes it up (0 or less).
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private boolean shadowVisible = true;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x50000000, 0x00000000});
    private final int shadowHeight = (int) (4 * getResources().getDisplayMetrics().density);

    private View footer;
    private boolean loadMoreEnable;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener scrollListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Positions may have moved: the header copy is rebuilt at the next layout.
            pinnedPosition = -1;
        }

        @Override
        public void onInvalidated() {
            pinnedPosition = -1;
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(new ScrollHandler());
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new ScrollHandler());
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(new ScrollHandler());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (pinnedAdapter != null) {
            pinnedAdapter.unregisterDataSetObserver(dataObserver);
        }
        pinnedAdapter = adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
        if (pinnedAdapter != null) {
            pinnedAdapter.registerDataSetObserver(dataObserver);
        }
        pinnedPosition = -1;
        pinnedView = null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    public void setPinnedShow(IPinnedShow pinnedShow) {
        this.pinnedShow = pinnedShow;
        pinnedPosition = -1;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setIsLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable && footer == null) {
            footer = LayoutInflater.from(getContext()).inflate(R.layout.load_more_footer, this, false);
            addFooterView(footer, null, false);
        } else if (!enable && footer != null) {
            removeFooterView(footer);
            footer = null;
        }
        loading = false;
    }

    /**
     * Ends a load: hides the footer's progress, and reaching the end asks for more again.
     */
    public void onLoadComplete() {
        loading = false;
        if (footer != null) {
            footer.findViewById(R.id.load_more_progressBar).setVisibility(View.GONE);
        }
    }

    private boolean isPinned(int position) {
        return pinnedAdapter != null && position >= 0 && position < pinnedAdapter.getCount()
                && pinnedAdapter.isItemViewTypePinned(pinnedAdapter.getItemViewType(position));
    }

    private void updatePinned(int first, int visibleCount) {
        int section = first;
        while (section >= 0 && !isPinned(section)) {
            section--;
        }
        if (section < 0 || visibleCount == 0 || getWidth() == 0) {
            pinnedPosition = -1;
            invalidate();
            return;
        }
        if (section != pinnedPosition) {
            // The last copy is handed back to the adapter to be bound again.
            pinnedView = pinnedAdapter.getView(section, pinnedView, this);
            if (pinnedShow != null) {
                pinnedShow.onCreatePinnedView(pinnedView);
            }
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        pinnedOffset = 0;
        for (int position = first + 1; position < first + visibleCount; position++) {
            if (isPinned(position)) {
                int space = getChildAt(position - first).getTop() - getPaddingTop();
                if (space < pinnedView.getHeight()) {
                    pinnedOffset = space - pinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedPosition >= 0 && pinnedView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            if (shadowVisible) {
                shadow.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + shadowHeight);
                shadow.draw(canvas);
            }
            canvas.restore();
        }
    }

    private class ScrollHandler implements OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
            if (scrollState == SCROLL_STATE_IDLE && loadMoreEnable && !loading && onLoadMoreListener != null
                    && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
                loading = true;
                footer.findViewById(R.id.load_more_progressBar).setVisibility(View.VISIBLE);
                onLoadMoreListener.onLoadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
            if (scrollListener != null) {
                scrollListener.onScroll(view, first, visibleCount, totalCount);
            }
            updatePinned(first, visibleCount);
        }
    }
}
