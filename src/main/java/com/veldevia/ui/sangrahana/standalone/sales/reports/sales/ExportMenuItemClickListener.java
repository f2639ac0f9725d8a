/*
 * Acts on a choice from the Reports menu by its position in export_menu_items. Position 0 opens
 * the filter detail screen with the current filter, positions 1 to 4 ask for a code through
 * AgentOrOrgCodeAskScreen, and position 5 shows the print dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/*package*/ final class ExportMenuItemClickListener implements DialogInterface.OnClickListener
{
	final ExportButtonClickListener menu;
	
	ExportMenuItemClickListener(ExportButtonClickListener menu)
	{
		this.menu = menu;		
	}
	
	public final void onClick(DialogInterface dialog, int index)
	{
		switch (index)
		{
			case 5:
				menu.sales.showPrintDialog();
				break;
			
			case 4:
				// Each position uses its own request code (1 gives 1026, 2 gives 1025, 3 gives
				// 1024, 4 gives 1027), so the returned result can be told apart.
				menu.sales.startActivityForResult(new Intent(menu.sales, AgentOrOrgCodeAskScreen.class), 1027);
				break;
			
			case 3:
				menu.sales.startActivityForResult(new Intent(menu.sales, AgentOrOrgCodeAskScreen.class), 1024);
				break;
			
			case 2:
				menu.sales.startActivityForResult(new Intent(menu.sales, AgentOrOrgCodeAskScreen.class), 1025);
				break;

			
			case 1:
				menu.sales.startActivityForResult(new Intent(menu.sales, AgentOrOrgCodeAskScreen.class), 1026);
				break;
				
			case 0:
				menu.sales.startActivity(new Intent(menu.sales, FilterDetailScreen.class)
				.putExtra("FILTER_DATA", menu.sales.filterData));
				break;				
		}
	}
}
