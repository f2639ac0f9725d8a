/*
 * Handles a choice in a report-type dialog for one client. onClick copies the screen's current
 * filter with clone and narrows the copy to that single client. It then maps the clicked position
 * through getUncheckedGroups to a report type and starts the matching bills screen, passing the
 * copy as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;

final class ReportTypeClickListener implements DialogInterface.OnClickListener {
    private final Tycoon client;
	final ClientWiseBills bills;

	ReportTypeClickListener(ClientWiseBills bills, Tycoon client) {
        this.bills = bills;
        this.client = client;
    }
	
    @Override
    public final void onClick(DialogInterface dialog, int id) {
    	// If clone or the client calls throw, the trace is printed and the switch below still
    	// runs. The intent then carries whatever filter holds, which is null if clone failed.
    	FilterData filter = null;
    	try {
			filter = (FilterData)bills.filter.clone();
			filter.clearClients();
			filter.addClient(client);
			filter.setClientAll(false);
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    	// id is the position in the dialog list, and getUncheckedGroups turns it into a report
    	// type from 0 to 4. For example, with groups {0, 1, 2, 4}, position 3 gives 4 and opens
    	// StatusWiseBills. Any other value starts nothing.
    	switch (bills.filter.getUncheckedGroups()[id]) {
		case 0: {
				Intent i = new Intent(bills, BillsList.class);
				i.putExtra("FILTER_DATA", filter);
				bills.startActivity(i);
	    		break;
			}
        case 1: {
	    		Intent i = new Intent(bills, DateWiseBills.class);
	    		i.putExtra("FILTER_DATA", filter);
	    		bills.startActivity(i);
	    		break;
        	}
        case 2: {
	    		Intent i = new Intent(bills, TypeWiseBills.class);
	    		i.putExtra("FILTER_DATA", filter);
	    		bills.startActivity(i);
	    		break;
	        }
        case 3: {
	    		Intent i = new Intent(bills, ClientWiseBills.class);
	    		i.putExtra("FILTER_DATA", filter);
	    		bills.startActivity(i);
	    		break;
        	}
        case 4: {
	    		Intent i = new Intent(bills, StatusWiseBills.class);
	    		i.putExtra("FILTER_DATA", filter);
	    		bills.startActivity(i);
	    		break;
        	}
    	}
    }
}
