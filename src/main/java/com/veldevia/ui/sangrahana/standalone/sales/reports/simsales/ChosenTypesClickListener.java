package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * Rebuilds the types label from the filter's chosen types; other buttons leave it unchanged.
 */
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
			screen.typesView.setText("Chosen Types :");
		    int i = 0;
		    Enumeration codes = screen.filter.getTypes().keys();
	        for ( ; codes.hasMoreElements(); i++)
	        {
	        	// Comma before every entry but the first; none chosen leaves just the heading.
	        	if (i > 0)
	        		screen.typesView.setText((new StringBuilder(String.valueOf(screen.typesView.getText().toString()))).append(",").toString());
	        	Object obj = screen.filter.getTypes().get(codes.nextElement());
	        	screen.typesView.setText((new StringBuilder(String.valueOf(screen.typesView.getText().toString()))).append((String)obj).toString());
	        }
			break;
		}
	}
	
}
