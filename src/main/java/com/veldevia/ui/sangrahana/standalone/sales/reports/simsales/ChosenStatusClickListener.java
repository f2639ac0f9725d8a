/*
 * Rebuilds the screen's status label from the filter's status map when the dialog's positive
 * button is pressed. It writes a heading and then appends each map value, separated by commas. Any
 * other button leaves the label unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class ChosenStatusClickListener implements DialogInterface.OnClickListener
{
	final MiscReportScreen screen;
	public ChosenStatusClickListener(MiscReportScreen _screen) {
		screen = _screen;	
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// positive button: list the chosen statuses
		case -1:
			screen.statusLabel.setText("Chosen Status :");
		    int i = 0;
		    Enumeration codes = screen.filter.getStatusMap().keys();
	        for ( ; codes.hasMoreElements(); i++)
	        {
	        	// A comma goes before every entry but the first, so values a and b give "Chosen
	        	// Status :a,b". An empty map leaves only the heading. Entry order follows the
	        	// map's key enumeration.
	        	if (i > 0)
	        		screen.statusLabel.setText((new StringBuilder(String.valueOf(screen.statusLabel.getText().toString()))).append(",").toString());
	        	// Each value is looked up by its key and cast to String, so the status map must
	        	// hold String values.
	        	Object obj = screen.filter.getStatusMap().get(codes.nextElement());
	        	screen.statusLabel.setText((new StringBuilder(String.valueOf(screen.statusLabel.getText().toString()))).append((String)obj).toString());
	        }
			break;
		}
	}
	
}
