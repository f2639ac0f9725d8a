/*
 * Rebuilds the chosen-clients summary when the clients dialog is confirmed, reading the names from
 * the client map held in the screen's filter data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public final class ClientsDialogOkListener
       implements android.content.DialogInterface.OnClickListener
{

	public ClientsDialogOkListener(BillsOrderAndFilterScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
		default:
			break;

		// -1 is DialogInterface.BUTTON_POSITIVE; every other button leaves the summary unchanged.
		case -1: 
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
				screen.flatsSummary.setText("Chosen Flats :");
			else
				screen.flatsSummary.setText("Chosen Clients :");
			int j = 0;
			Enumeration enumeration = screen.filterData.getClientMap().keys();
			while(enumeration.hasMoreElements()) 
			{
				// A comma goes before every name but the first, so map values Ann and Bo put
				// 'Ann,Bo' after the label, and an empty map leaves only the label.
				if(j > 0)
					screen.flatsSummary.setText((new StringBuilder(String.valueOf(screen.flatsSummary.getText().toString()))).append(",").toString());
				screen.flatsSummary.setText((new StringBuilder(String.valueOf(screen.flatsSummary.getText().toString()))).append((String)screen.filterData.getClientMap().get(enumeration.nextElement())).toString());
				j++;
			}
			break;
		}
	}

	final BillsOrderAndFilterScreen screen;
}
