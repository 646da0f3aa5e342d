/*
 * Shows adapter items as a horizontally snapping pager with a small, non-interactive tab indicator
 * underneath. Adapter changes reach DataObserver, which recounts the items and rebuilds the
 * indicator through setTabCount. Scrolling reaches PageScrollListener, which takes the first fully
 * visible item and passes it to selectPage. selectPage moves the indicator, records currentPage
 * and informs the OnPageChangeListener. currentPage and pageCount are shared by both paths, and
 * pageCount lets setTabCount skip a rebuild when the count is unchanged.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.DimensionUtils;

public class SliderView extends LinearLayout {

    /**
     * -1 means no page has been reported yet.
     */
    private int currentPage = -1;
    private int pageCount;
    /**
     * Width in pixels of one indicator tab (14dp); the strip is sized to this times the page
     * count.
     */
    private int tabWidth;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TabLayout tabLayout;

    private OnPageChangeListener pageChangeListener;

    /**
     * It holds no state, so one instance serves every tab of every SliderView.
     */
    private static final ConsumeTouchListener touchBlocker = new ConsumeTouchListener();

    public SliderView(Context context) {
        super(context);
        init();
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public SliderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void refreshTabs() {
        setTabCount(recyclerView.getAdapter().getItemCount());
    }

    private void disableTabTouches() {
        // The TabLayout's first child is cast to the LinearLayout holding one view per tab, and
        // each of those views gets the blocking listener. This must run again after every rebuild,
        // because newly created tab views do not carry the listener.
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setOnTouchListener(touchBlocker);
        }
    }

    private void setupRecycler() {
        PagerSnapHelper pager = new PagerSnapHelper();
        pager.attachToRecyclerView(recyclerView);

        EdgeSpaceItemDecoration decoration = new EdgeSpaceItemDecoration(getContext(), 12, 0);
        recyclerView.addItemDecoration(decoration);

        layoutManager = new SpacingLayoutManager(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new PageScrollListener());
        // Starts with the indicator hidden and pageCount at 0 until an adapter supplies items.
        setTabCount(0);
    }

    private void selectPage(int pageIndex) {
        // An out-of-range index selects no tab, but currentPage and the listener are still
        // updated.
        if (pageIndex >= 0 && pageIndex < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(pageIndex);
            if (tab != null) {
                tab.select();
            }
        }
        currentPage = pageIndex;
        notifyPageChanged(currentPage);
    }

    private void notifyPageChanged(int page) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page);
        }
    }

    private void init() {
        // Both views must be found before setupRecycler, which uses recyclerView and tabLayout.
        View view = inflate(getContext(), R.layout.slider_view_group, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.slider_recycler_view);
        tabLayout = (TabLayout) view.findViewById(R.id.slider_tab_layout);
        tabWidth = DimensionUtils.dpToPx(getResources(), 14);
        setupRecycler();
    }

    private void setTabCount(int count) {
        // Zero or one page needs no indicator; the count is still stored so that a later rise to
        // two or more counts as a change.
        if (count <= 1) {
            tabLayout.setVisibility(GONE);
            pageCount = count;
            return;
        }
        // Skips the rebuild when the count is unchanged, e.g. an onItemRangeChanged on a list that
        // still has 3 items.
        if (count == pageCount) return;
        pageCount = count;
        tabLayout.setVisibility(VISIBLE);
        tabLayout.removeAllTabs();

        for (int i = 0; i < count; i ++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
        // For 3 pages the strip is 3 × 14dp wide, so each tab gets the same fixed cell.
        params.width = tabWidth * count;
        tabLayout.setLayoutParams(params);
        disableTabTouches();
        // Adding tabs selects the first one, so the tab for the page in view is selected again.
        TabLayout.Tab currentTab = tabLayout.getTabAt(currentPage);
        if (currentTab != null) {
            currentTab.select();
        }
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // A new observer is registered on every call, so each adapter passed in keeps notifying
        // this view.
        adapter.registerAdapterDataObserver(new DataObserver());
        recyclerView.setAdapter(adapter);
        // Sizes the indicator for the items already in the adapter, since the observer only
        // reports later changes.
        refreshTabs();
    }

    public void setListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    // Swallows touches so the page indicator tabs cannot be tapped.
    private static class ConsumeTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    private class PageScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // This returns -1 while no item is fully on screen, e.g. mid-swipe, so the selection
            // waits until a page has settled in view.
            int itemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (itemPosition != -1) {
                if (itemPosition != currentPage) {
                    selectPage(itemPosition);
                }
            }
        }
    }

    // Adds 12dp of horizontal space on each inner side of a child when it is measured.
    private static class SpacingLayoutManager extends LinearLayoutManager {
        private final RecyclerView recyclerView;
        SpacingLayoutManager(RecyclerView recyclerView) {
            super(recyclerView.getContext(), HORIZONTAL, false);
            this.recyclerView = recyclerView;
        }

        @Override
        public void measureChildWithMargins(View child, int right, int bottom) {
            int spacingPx = DimensionUtils
                    .dpToPx(recyclerView.getResources(), 12);
            int position = recyclerView.getChildAdapterPosition(child);
            // right and bottom are the width and height already used, so adding to right narrows
            // the space the child may take. With 3 items, item 0 loses 12dp, item 1 loses 24dp and
            // item 2 loses 12dp.
            if (position > 0) {
                right += spacingPx;
            }
            if (position < recyclerView.getAdapter().getItemCount() - 1) {
                right += spacingPx;
            }
            super.measureChildWithMargins(child, right, bottom);
        }
    }

    /**
     * Every kind of change, including a plain content change, ends in refreshTabs, whose
     * unchanged-count check keeps the repeated calls cheap.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refreshTabs();
        }

        @Override
        public void onChanged() {
            refreshTabs();
        }
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page);
    }
}
