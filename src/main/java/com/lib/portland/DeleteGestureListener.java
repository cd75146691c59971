package com.lib.portland;

import android.view.GestureDetector;
import android.view.MotionEvent;

import photo.sorter.PasteView;

/**
 * On a double tap over the landscape canvas, asks for confirmation before deleting. Nothing is
 * shown while PasteView.imageCount is 0.
 */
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
		if(PasteView.imageCount>0)
		{
	        android.support.v7.app.aa builder = new android.support.v7.app.aa(landscapeActivity);
	        
    		builder.b("Are you sure want to Delete ?");
    		
    		builder.a(true);
    		
    		builder.a("Yes", new ConfirmDeleteListener(this));
    		
    		builder.b("No", new CancelDeleteListener(this));		
    				
    		builder.b().show();		
		}
		// Returns true, so the double tap is consumed even when there are no images.
		return true;
	}
				
 }
