/*
 * Handles the "Yes" button of the delete confirmation: it reaches the landscape activity's
 * PasteView through the gesture listener that built the dialog and deletes that view's current
 * selection.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
	final DeleteGestureListener gestureListener;
	
	ConfirmDeleteListener(DeleteGestureListener gestureListener)
	{  
		this.gestureListener = gestureListener;
	}
	
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int id)
	{
		// Any exception from deleteSelected is discarded.
		try 
		{
			gestureListener.landscapeActivity.pasteView.deleteSelected();  
		} catch (Exception e)
		{}      
	}
}
