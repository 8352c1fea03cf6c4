/*
 * Runnable that shows a long "Internal Server Error!!" toast in the owning listener's activity
 * context; it is posted through runOnUiThread.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

class ServerErrorToast implements Runnable{
	
	final CategoryResponseListener owner;
	
	ServerErrorToast(CategoryResponseListener owner)
	{
		this.owner = owner;
		
	}

	@Override
	public void run() 
	{
		Toast.makeText(owner.activity.getApplicationContext(), "Internal Server Error!!",Toast.LENGTH_LONG).show();	
	}
}
