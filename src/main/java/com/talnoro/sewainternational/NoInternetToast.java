/*
 * Runnable that shows a long "No Internet Connection!!" toast in the owning listener's activity
 * context; it is posted through runOnUiThread.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

class NoInternetToast implements Runnable
{
	final CategoryResponseListener owner;
	
	NoInternetToast(CategoryResponseListener owner)
	{
		this.owner = owner;
		
	}

	@Override
	public void run() 
	{
		Toast.makeText(owner.activity.getApplicationContext(), "No Internet Connection!!",Toast.LENGTH_LONG).show();
		
	}

}
