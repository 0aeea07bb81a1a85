package com.norvitro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitro.model.VideoItem;
import com.norvitro.pathanfunnyvideos.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Rows of VideoItems: thumbnail and title.
 */
public class VideoListAdapter extends BaseAdapter {

    private final DisplayImageOptions imageOptions;
    private final ArrayList items;

    public VideoListAdapter(Context context, DisplayImageOptions imageOptions, ArrayList items) {
        this.imageOptions = imageOptions;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video, parent, false);
        }
        VideoItem videoItem = (VideoItem) items.get(position);
        ((TextView) view.findViewById(R.id.video_title)).setText(videoItem.videoTitle);
        ImageLoader.getInstance().displayImage(videoItem.videoThumb, (ImageView) view.findViewById(R.id.video_thumb), imageOptions);
        return view;
    }
}
