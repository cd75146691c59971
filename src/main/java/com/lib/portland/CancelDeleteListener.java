/*
 * Handles the "No" button of the delete confirmation built by DeleteGestureListener: it only
 * cancels the dialog, so nothing is deleted.
 */
package com.lib.portland;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener
{
	final DeleteGestureListener gestureListener;
	
	CancelDeleteListener(DeleteGestureListener gestureListener)
	{  
		this.gestureListener = gestureListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) 
	{
     	dialog.cancel();    
	}
}
