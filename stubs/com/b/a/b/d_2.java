package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in: Universal Image Loader's display options under the shortened name the app uses,
 * holding the real DisplayImageOptions that f_2 built.
 */
public class d_2 {

    public final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
