package com.norvitro.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.norvitro.pathanfunnyvideos.R;

/**
 * Tells the user that something went wrong, with the error code.
 */
public class ErrorDialog {

    private final AlertDialog.Builder builder;

    public ErrorDialog(Activity activity, DialogInterface.OnClickListener okListener, boolean cancelable) {
        builder = new AlertDialog.Builder(activity).setTitle(R.string.app_name)
                .setPositiveButton(android.R.string.ok, okListener).setCancelable(cancelable);
    }

    public void show(int code) {
        builder.setMessage(builder.getContext().getString(R.string.went_wrong) + " (" + code + ")").show();
    }
}
