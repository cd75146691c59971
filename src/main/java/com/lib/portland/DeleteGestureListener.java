/*
 * Turns a double tap on the landscape paste screen into a Yes/No delete confirmation, passing
 * itself to both button listeners so the Yes handler can reach the activity's PasteView.
 */
package com.lib.portland;

import android.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;

import photosorter.view.PasteView;

class DeleteGestureListener extends GestureDetector.SimpleOnGestureListener 
{
	final PasteActLandscape landscapeActivity;
					
    DeleteGestureListener(PasteActLandscape act) 
    {
    	landscapeActivity = act;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) 
	{
		// The dialog appears only while PasteView's static image count is above zero; with nothing
		// placed, a double tap shows nothing.
		if(PasteView.imageCount>0)
		{
	        AlertDialog.Builder builder = new AlertDialog.Builder(landscapeActivity);
	        
    		builder.setMessage("Are you sure want to Delete ?");
    		
    		builder.setCancelable(true);
    		
    		builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
    		
    		builder.setNegativeButton("No", new CancelDeleteListener(this));		
    				
    		builder.create().show();		
		}
		// True in both branches, so every double tap counts as handled.
		return true;
	}
				
 }
