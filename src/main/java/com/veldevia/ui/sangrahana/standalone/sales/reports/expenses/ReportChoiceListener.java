/*
 * Handles a choice in the report-type dialog of DateWiseExpenses for one tapped record. It copies
 * the screen's filter and narrows it to the record's creation day. It then opens the expense list
 * or status-wise screen with that copy.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ReportChoiceListener 
implements DialogInterface.OnClickListener 
{
	final DateWiseExpenses screen;
	private final SaleRecord2 record;

	ReportChoiceListener(DateWiseExpenses screen, 
			SaleRecord2 record) 
	{
		this.screen = screen;
		this.record = record;
	}

	@Override
	public final void onClick
			(DialogInterface dialog, int which) 
	{
		FilterData fd = null;
		try 
		{
			// If the copy fails, fd stays null and is still sent.
			fd = (FilterData)screen.filterData.clone();
			fd.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(record.getCreatedTime()));
			fd.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(record.getCreatedTime()));
			fd.setAllDates(false);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		Intent i = null;
		// which is a position in the dialog list and is mapped back to a level through
		// getRemainingLevels. Levels other than 0 and 2 open nothing.
		switch (screen.filterData.getRemainingLevels()[which]) 
			{
						
			case 0 :					
							i = new Intent(screen,
									ExpensesListScreen.class);
							i.putExtra
									("FILTER_DATA",
									fd);
							screen.startActivity(i);
							break;
							
			case 2 :					
						i = new Intent(screen,
								StatusWiseExpenses.class);
						i.putExtra
								("FILTER_DATA",
								fd);
						screen.startActivity(i);
						break;			
			
			default:
					break;
			}
	}
}
