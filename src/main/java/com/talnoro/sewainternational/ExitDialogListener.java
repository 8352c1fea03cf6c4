/*
 * Dialog button handler that finishes the main activity and then cancels the dialog that was
 * clicked.
 */
package com.talnoro.sewainternational;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
        dialog.cancel();
    }
}
