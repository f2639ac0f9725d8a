/*
 * Acts on a tap in the All Sales export menu. The first three items open SalesDateSelection for a
 * result under request codes 1026, 1024 and 1025. The fourth item starts a PrinterShareExportTask
 * instead.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class ExportMenuItemListener implements android.content.DialogInterface.OnClickListener {

    final ExportMenuClickListener menu;

    ExportMenuItemListener(ExportMenuClickListener menu)
    {
        this.menu = menu;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Items 0, 1 and 2 (View, Export and Mail XLS) map to request codes 1026, 1024 and 1025,
        // matching the codes AllSalesReportTask handles. Any other index does nothing.
        switch(which)
        {
        case 0:
        	Intent intent4 = new Intent(menu.screen, SalesDateSelection.class);
        	menu.screen.startActivityForResult(intent4, 1026);
	        break;
        case 1:
        	Intent intent1 = new Intent(menu.screen, SalesDateSelection.class);
        	menu.screen.startActivityForResult(intent1, 1024);
	        break;
        case 2:
        	Intent intent2 = new Intent(menu.screen, SalesDateSelection.class);
        	menu.screen.startActivityForResult(intent2, 1025);
            break;
        case 3:
        	new PrinterShareExportTask(menu.screen,(byte) 0).execute(new Void []{});
        	break;
        default:
            return;
        }
    }
}
