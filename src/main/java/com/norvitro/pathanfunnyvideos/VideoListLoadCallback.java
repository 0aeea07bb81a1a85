/*
 * Receives VideoLoader page results for a VideoListActivity and updates its fields directly.
 * Errors clear the loading state and show an ErrorDialog. A success appends the page, then
 * requests more while fewer than 10 items exist, or while later pages come back short or empty up
 * to three times in a row. Otherwise it removes duplicate titles and attaches or refreshes the
 * list adapter. emptyRetries and pendingLoad carry that retry streak across calls.
 */
package com.norvitro.pathanfunnyvideos;

import android.view.View;

import com.android.volley.VolleyError;
import com.norvitro.adapter.VideoListAdapter;
import com.norvitro.helper.ErrorDialog;
import com.norvitro.helper.VideoLoadListener;

import java.util.ArrayList;

class VideoListLoadCallback implements VideoLoadListener {


    final VideoListActivity activity;
    VideoListLoadCallback(VideoListActivity paramVideoListActivity)
    {
        activity = paramVideoListActivity;
    }


    /**
     * Clears the loading flag and both spinners before showing the dialog, so a later scroll can
     * try again.
     */
    @Override
    public void onLoadError(int code) {

        activity.isLoading = false;
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        (new ErrorDialog(activity, null, false)).show(code);
    }

    /**
     * A request failure uses the same dialog code 1 as an empty first page.
     */
    @Override
    public void onLoadError(VolleyError volleyError) {

        activity.isLoading = false;
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        (new ErrorDialog(activity, null, false)).show(1);
    }

    @Override
    public void onLoadSuccess(ArrayList list) {

        activity.isLoading = false;
        // Records this page as the last one that answered; loadNextPageIfAtEnd resumes from it.
        activity.lastPage = activity.currentPage;

        boolean retry = false;
        if(list.size() > 0) {

            activity.videoItems.addAll(list);
            // With fewer than 10 items in total, the next page is requested at once, and spinner
            // hiding and de-duplication are skipped until enough items exist. For example, if page
            // 1 returns 6 items, page 2 is requested immediately.
            if(activity.videoItems.size()<10) {
                activity.pendingLoad = true;
                activity.currentPage +=1;
                activity.loadCurrentPage();
                return;
            } else {
                // A short later page, with fewer than 4 new items, is still displayed but counts
                // as a retry: the next page is requested at the end, up to three times in a row.
                if(list.size()<4 && activity.currentPage != 1 && activity.emptyRetries<3) {
                    activity.pendingLoad = true;
                    activity.emptyRetries += 1;
                    activity.currentPage += 1;
                    retry = true;
                }
            }

            // Removes duplicate titles across the whole accumulated list, keeping first
            // occurrences, then copies the result back into the same list object the adapter was
            // built from.
            ArrayList removedDuplicateArrayList = AppUtils.removeDuplicateTitles(activity.videoItems);
            activity.videoItems.clear();
            activity.videoItems.addAll(removedDuplicateArrayList);
            removedDuplicateArrayList.clear();

            // A page that needs no retry ends the retry streak.
            if (!retry) {
                activity.emptyRetries = 0;
                activity.pendingLoad = false;
            }
            activity.hasLoaded = true;
            if (activity.adapter == null) {
                activity.adapter = new VideoListAdapter(activity, activity.imageOptions, activity.videoItems);
                activity.listView.invalidate();
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setOnItemClickListener(activity);
                activity.listView.setOnScrollListener(activity);
            } else {
                activity.listView.invalidate();
                activity.adapter.notifyDataSetChanged();
            }

        } else {
            // An empty first page is reported as an error. Empty later pages are skipped by
            // requesting the next page, up to three consecutive times.
            if(activity.currentPage==1) {
                (new ErrorDialog(activity, null, false)).show(1);
            } else if (activity.emptyRetries<3) {
                activity.emptyRetries += 1;
                activity.pendingLoad = true;
                activity.currentPage += 1;
                retry = true;
            } else {

                // Once three retries are used up, whatever is already loaded is displayed. If
                // nothing is loaded at all, the count keeps rising and another page is requested.
                if(activity.videoItems.size()>0) {

                    activity.emptyRetries = 0;
                    activity.hasLoaded = true;
                    activity.pendingLoad = false;
                    if (activity.adapter == null) {
                        activity.adapter = new VideoListAdapter(activity, activity.imageOptions, activity.videoItems);
                        activity.listView.invalidate();
                        activity.listView.setAdapter(activity.adapter);
                        activity.listView.setOnItemClickListener(activity);
                        activity.listView.setOnScrollListener(activity);
                    } else {
                        activity.listView.invalidate();
                        activity.adapter.notifyDataSetChanged();
                    }

                } else {
                    activity.emptyRetries += 1;
                    activity.pendingLoad = true;
                    activity.currentPage += 1;
                    retry = true;
                }
            }
        }

        // Both spinners are hidden before any retry; loadCurrentPage then shows loadingLayout
        // again if hasLoaded is set.
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        if(retry) {
            activity.loadCurrentPage();
        }
    }
}
