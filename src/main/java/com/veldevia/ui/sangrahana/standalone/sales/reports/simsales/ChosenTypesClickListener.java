/*
 * Rebuilds the screen's types label from the filter's type map when the dialog's positive button
 * is pressed. It writes a heading and then appends each map value, separated by commas. Any other
 * button leaves the label unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class ChosenTypesClickListener implements DialogInterface.OnClickListener
{
	final MiscReportScreen screen;
	public ChosenTypesClickListener(MiscReportScreen _screen) {
		screen = _screen;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// positive button: list the chosen types
		case -1:
			screen.typesLabel.setText("Chosen Types :");
		    int i = 0;
		    Enumeration codes = screen.filter.getTypeMap().keys();
	        for ( ; codes.hasMoreElements(); i++)
	        {
	        	// The separator comes before every entry but the first, so values x and y give
	        	// "Chosen Types :x,y". An empty map leaves only the heading.
	        	if (i > 0)
	        		screen.typesLabel.setText((new StringBuilder(String.valueOf(screen.typesLabel.getText().toString()))).append(",").toString());
	        	// The value is fetched by key and cast to String, so the type map must store
	        	// String values.
	        	Object obj = screen.filter.getTypeMap().get(codes.nextElement());
	        	screen.typesLabel.setText((new StringBuilder(String.valueOf(screen.typesLabel.getText().toString()))).append((String)obj).toString());
	        }
			break;
		}
	}
	
}
