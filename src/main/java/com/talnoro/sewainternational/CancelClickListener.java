/*
 * Negative button of Splash's connection dialog: it finishes the splash activity and then cancels
 * the dialog.
 */
package com.talnoro.sewainternational;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final Splash splash;
    CancelClickListener(Splash splash){
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        splash.finish();
        dialog.cancel();
    }
}
