package com.norvitro.helper;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvitro.model.VideoItem;
import com.norvitro.pathanfunnyvideos.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches one page of the video list from videos_url and hands the answer to the listener.
 */
public class VideoLoader implements Response.Listener<String>, Response.ErrorListener {

    private final Context context;
    private final Object tag;
    private VideoLoadListener listener;

    public VideoLoader(Context context, Object tag) {
        this.context = context;
        this.tag = tag;
    }

    public void loadPage(int page, VideoLoadListener listener) {
        this.listener = listener;
        RequestManager.getInstance(context).add(new StringRequest(context.getString(R.string.videos_url) + page, this, this), tag);
    }

    @Override
    public void onResponse(String response) {
        ArrayList list = new ArrayList();
        try {
            JSONArray videos = new JSONArray(response);
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                list.add(new VideoItem(video.getString("id"), video.getString("title"), video.getString("thumb")));
            }
        } catch (JSONException e) {
            listener.onLoadError(2);
            return;
        }
        listener.onLoadSuccess(list);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onLoadError(error);
    }
}
