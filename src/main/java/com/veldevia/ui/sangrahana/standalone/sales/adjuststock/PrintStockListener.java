/*
 * Builds a plain-text stock report from the screen's commodity list and sends it to
 * ReceiptPrinter.printReport, with a PrinterStatusHandler that turns printer status codes into
 * toasts. The report has a date header, column titles and one line per commodity with serial
 * number, name and stock. Each name is cut or padded to 12 characters. The owner's display name
 * and a thank-you end the report.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.Date;

final class PrintStockListener implements android.content.DialogInterface.OnClickListener {
	final StockPositionTableEditScreen screen;

	PrintStockListener(final StockPositionTableEditScreen stockPositionTableEditScreen) {
		super();
		this.screen = stockPositionTableEditScreen;
	}
	
	public final void onClick(DialogInterface arg0, int arg1) {
			int i = 0;
			StringBuffer stringbuffer = new StringBuffer();
			SimpleDateFormat simpledateformat = new SimpleDateFormat(
					"dd/MM/yy hh:mm aa");
			stringbuffer.append("Date: "
					+ simpledateformat.format(new Date(System
							.currentTimeMillis())));
			stringbuffer.append("\n");
			stringbuffer.append("Stock Detail");
			stringbuffer.append("\n");
			stringbuffer.append("-----------------------");
			stringbuffer.append("\n");
			stringbuffer.append("Sl");
			stringbuffer.append(" ");
			stringbuffer.append("Item Name");
			stringbuffer.append("   ");
			stringbuffer.append("Stock");
			stringbuffer.append("\n");
			stringbuffer.append("-----------------------");
			stringbuffer.append("\n");
			StringBuilder stringbuilder;
			// The name printed for each item comes from getCategoryName.
			for (i = 0; i < screen.commodities.size(); i++) {
				CommoditiesItem commoditiesitem = (CommoditiesItem) screen.commodities
						.get(i);
				stringbuilder = new StringBuilder(
						String.valueOf(i + 1));
				stringbuffer.append(stringbuilder.append(" ").toString());
				// Names longer than 12 characters are cut to 12, and shorter ones are padded to 12
				// so the stock column lines up.
				if (commoditiesitem.getCategoryName().length() > 12)
					stringbuffer.append(commoditiesitem
							.getCategoryName().substring(0, 12));
				else {
					stringbuffer.append(commoditiesitem
							.getCategoryName());
					for (int j = 1; j <= 12 - commoditiesitem
							.getCategoryName().length(); j++)
						stringbuffer.append(" ");

				}
				// Serials 1 to 9 get two spaces and 10 to 99 get one, so the stock always starts
				// 16 characters in: 1+1+12+2 and 2+1+12+1.
				if (i < 9)
					stringbuffer.append("  ");
				else
					stringbuffer.append(" ");
					// This append runs for every item, because the else above covers only the
					// single statement before it.
					stringbuffer.append(""
							   + ReceiptPrinter
							 .formatDecimal(commoditiesitem.getVolume()));
				stringbuffer.append("\n");
			}

			stringbuffer.append("-----------------------");
			stringbuffer.append("\n");
			Tycoon tycoon = ReceiptPrinter.getInstance()
					.getOwnerTycoon(screen);
			// Names longer than 26 characters are cut to 25; a name of exactly 26 is printed
			// whole.
			if (tycoon.getDisplayName().length() > 26)
				stringbuffer.append(tycoon.getDisplayName().substring(0, 25));
			else
				stringbuffer.append(tycoon.getDisplayName());
			stringbuffer.append("   - Thank you");
			ReceiptPrinter.getInstance().printReport(
					screen, stringbuffer.toString(), new PrinterStatusHandler(this));
		}

	}
