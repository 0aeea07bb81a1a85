package com.a.a;

import com.android.volley.VolleyError;

/**
 * Stand-in: Volley's VolleyError under the shortened name the app uses.
 */
public class ad extends VolleyError {

    public ad(VolleyError error) {
        super(error);
    }
}
