package com.norvitro.helper;

import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * Receives one VideoLoader page: its VideoItems, or an error.
 */
public interface VideoLoadListener {

    /** 2: the answer is no video array. */
    void onLoadError(int code);

    void onLoadError(VolleyError error);

    void onLoadSuccess(ArrayList list);
}
