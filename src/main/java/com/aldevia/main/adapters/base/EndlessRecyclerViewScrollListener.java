package com.aldevia.main.adapters.base;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible item gets within visibleThreshold of the end. Further
 * calls are blocked until the item count grows or 10 seconds pass, and calls come at most once
 * every 2 seconds.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 3;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the data set after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    // The minimum amount of time that has to elapse between subsequent calls to #onLoadMore().
    long lastOnLoadMoreTime = 0;

    RecyclerView.LayoutManager mLayoutManager;

    Handler loadingHandler = new Handler();
    /**
     * Clears loading after the 10 s timeout, so a load that never adds items does not block paging
     * for good.
     */
    Runnable loadingRunnable = () -> loading = false;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * The threshold is scaled by span count, e.g. 3 spans give 9.
     */
    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;

        // Multiply the amount by number of columns in the Grid
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest position across spans; an empty array gives 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count is smaller than the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // An emptied list goes back to loading, so the next growth counts as a finished load
            // rather than triggering another.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        boolean shouldInvokeOnLoadMore = !loading
            && (lastVisibleItemPosition + visibleThreshold) > totalItemCount;

        // Avoid calling #onLoadMore() two times in less than 2 seconds
        if (shouldInvokeOnLoadMore && ((System.currentTimeMillis() - lastOnLoadMoreTime) > 2000)) {
            // Drops any pending timeout before posting a new one, so only one 10 s timer is ever
            // active. With threshold 3 and 20 items, this fires once the last visible position
            // reaches 18.
            loadingHandler.removeCallbacks(loadingRunnable);
            // Pre-increment: the first call gets startingPageIndex + 1, i.e. page 1.
            onLoadMore(++currentPage, totalItemCount, view);
            loading = true;
            lastOnLoadMoreTime = System.currentTimeMillis();
            loadingHandler.postDelayed(loadingRunnable, 10000);
        }
    }

    /**
     * Use when the data is replaced. Loading stays true until the first items arrive.
     */
    public void resetState() {
        loadingHandler.removeCallbacks(loadingRunnable);
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
