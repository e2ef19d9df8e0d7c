/*
 * onScrolled runs on every scroll event and compares the adapter's item count with
 * previousTotalItemCount. loading stays true from one onLoadMore until the count grows, and a
 * smaller count resets the paging. currentPage counts the calls, so the first request is page 1.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible item comes within visibleThreshold of the end, and not
 * again until the item count has grown.
 */
public abstract class Movie_EndlessRecyclerViewScrollListener1 extends RecyclerView.OnScrollListener {
    private final int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private final StaggeredGridLayoutManager layoutManager;

    public Movie_EndlessRecyclerViewScrollListener1(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        // A staggered grid has one last-visible position per span, so the largest is used; passing
        // null lets the manager allocate the array.
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);
        }
        // The list was cleared: start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An empty list re-arms the wait, so the first batch that arrives clears loading.
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        // The first growth after a request, or after the start, ends the wait and becomes the new
        // baseline.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // For example, with 20 items and the last visible at 15, 15+5=20 is not above 20, so
        // nothing happens. At 16, 21>20 calls onLoadMore for page 1, and no further call comes
        // until the count passes 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
