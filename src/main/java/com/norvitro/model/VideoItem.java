package com.norvitro.model;

/**
 * One video of a list: its id, title and thumbnail URL.
 */
public class VideoItem {

    public String videoId;
    public String videoTitle;
    public String videoThumb;

    public VideoItem(String videoId, String videoTitle, String videoThumb) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoThumb = videoThumb;
    }
}
