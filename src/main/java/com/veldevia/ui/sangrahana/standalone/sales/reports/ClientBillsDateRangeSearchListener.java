/*
 * Runs the date-range search: it formats the screen's fromMillis and toMillis as yyyyMMdd and
 * builds a where clause on DUE_DATE, the screen's tycoonId and a status other than Cancelled. It
 * queries record type 15 and shows the result through a new ClientBillsAdapter, with a toast when
 * nothing matches. The millisecond bounds are set by the start and end date picker listeners.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClientBillsDateRangeSearchListener implements android.view.View.OnClickListener
{

	ClientBillsDateRangeSearchListener(ClientSalesBillsScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(View view)
	{
		try
		{
			SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd");
			simpledateformat.format(new Date(screen.toMillis));
			CursorItemReader db = DataManager.getInstance().getDatabase();
			String s = simpledateformat.format(new Date(screen.fromMillis));
			String s1 = simpledateformat.format(new Date(screen.toMillis));
			// Here the bounds are quoted yyyyMMdd text, for example "20240305", compared against the
			// dd/MM/yyyy DUE_DATE rearranged to yyyyMMdd, and both are exclusive. The week filter
			// uses milliseconds instead.
			String dueDate = "(substr(DUE_DATE,7,4)||substr(DUE_DATE,4,2)||substr(DUE_DATE,1,2))";
			StringBuilder stringbuilder = (new StringBuilder(dueDate)).append(">\"").append(s).append("\" AND ").append(dueDate).append("<\"").append(s1).append("\" AND TO_TYCOON=");
			ReceiptPrinter receiptprinter = ReceiptPrinter.getInstance();
			// tycoonId goes through ReceiptPrinter.quote before entering the clause.
			s = stringbuilder.append(receiptprinter.quote(screen.tycoonId)).append(" AND STATUS<>\"Cancelled\"").toString();
			screen.bills = db.queryRecords(screen, 15, null, s, null, null);
		}
		catch (DbException databaseexception)
		{
			// On DbException the assignment above never happens, so screen.bills keeps whatever it
			// held before.
			databaseexception.printStackTrace();
		}
		// A null result becomes an empty list so the adapter and size() below never see null.
		if(screen.bills==null){
			screen.bills=new ArrayList<>();
		}
		screen.adapter = new ClientBillsAdapter(screen, screen, screen.bills);
		screen.setListAdapter(screen.adapter);
		// An empty result still replaces the list, and the toast tells the user why it is blank.
		if (screen.bills.size() == 0)
			ReceiptPrinter.getInstance().showShortToast(screen, "No transactions");
	}

	final ClientSalesBillsScreen screen;
}
