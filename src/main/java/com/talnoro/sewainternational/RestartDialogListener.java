/*
 * Dialog button handler that restarts MainActivity with FLAG_ACTIVITY_CLEAR_TOP when a connection
 * exists, which removes any activities above an existing MainActivity in the task; it calls
 * showNoInternetDialog in either case.
 */
package com.talnoro.sewainternational;

import android.content.DialogInterface;
import android.content.Intent;

class RestartDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RestartDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if(activity.dataStore.networkChecker.isConnected()) {
            Intent mainT = new Intent(activity, MainActivity.class);
            mainT.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mainT);
        }
        activity.showNoInternetDialog();
    }
}
