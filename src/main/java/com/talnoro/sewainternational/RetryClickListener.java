/*
 * Retry button of Splash's connection dialog. When a connection is available, it restarts Splash
 * with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing Splash in the task.
 * Otherwise it shows the same dialog again with the stored title, message and context, plus a
 * short toast.
 */
package com.talnoro.sewainternational;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class RetryClickListener implements DialogInterface.OnClickListener {

    final Splash splash;
    final String message;
    final String subMessage;
    final Context context;

    RetryClickListener(Splash splash,String message,String subMessage,Context context){
        this.splash = splash;
        this.message = message;
        this.subMessage = subMessage;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(splash.dataStore.networkChecker.isConnected()){
            Intent intent = new Intent(splash.getApplicationContext(),Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            splash.startActivity(intent);
        } else {
            splash.showNoConnectionDialog(message, subMessage,context);
            Toast.makeText(splash.getApplicationContext(),"No Connectivity!!",Toast.LENGTH_SHORT).show();
        }
    }
}
