/*
 * Builds a plain-text sales report for the commodity-wise screen and sends it to the receipt
 * printer. The text has a date and title header, the date range, the category and client filters,
 * a ruled table of index, item name and sales value for each entry of sales.commodityList, and a
 * footer with the shop name. Setting 16675 equal to "1" selects the wide layout, with longer rules
 * and wider columns; otherwise the narrow layout is used. Printer status comes back through a
 * PrinterStatusHandler.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/*package*/ final class PrintReportClickListener implements DialogInterface.OnClickListener
{
	final CommodityWiseSales sales;
	
	PrintReportClickListener(CommodityWiseSales sale)
	{
		this.sales = sale;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{						
		StringBuffer buf = new StringBuffer ();
		// The format prints day/month/two-digit year and a 12-hour time with an AM/PM marker.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy hh:mm aa");
		Date dt = new Date(System.currentTimeMillis());
		buf.append("Date: "+dateFormat.format(dt));
		buf.append("\n");
		buf.append("Sales Report");
		buf.append("\n");
		if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
		{		
			// The wide layout puts From and To on one line separated by spaces; the narrow branch
			// below puts them on separate lines.
			if (sales.filterData.getDateAll())
			{
				buf.append("From : All");
				buf.append("       ");
				buf.append("To : All");
			}
			else
			{
				buf.append("From : "+ReceiptPrinter.getInstance().formatDate(sales,sales.filterData.getFromDate()));
				buf.append("      ");
				buf.append("To : "+ReceiptPrinter.getInstance().formatDate(sales,sales.filterData.getToDate()));
			}
		}
		else		
		{
			if (sales.filterData.getDateAll())
			{
				buf.append("From : All");
				buf.append("\n");
				buf.append("To : All");
			}
			else
			{
				buf.append("From : "+ReceiptPrinter.getInstance().formatDate(sales,sales.filterData.getFromDate()));
				buf.append("\n");
				buf.append("To : "+ReceiptPrinter.getInstance().formatDate(sales,sales.filterData.getToDate()));
			}
		}	
		buf.append("\n");
		if (!sales.filterData.getCategoryAll ()) 
		{
			// Each selected category's stored value is appended, comma-separated, in the order the
			// keys enumerate; the counter i only decides whether a comma goes before the next
			// value.
			Enumeration<String> enumClients = sales.filterData.getCategoryFilter().keys ();
			
			int i = 0;
			StringBuffer strAllCat = new StringBuffer ();
			while (enumClients.hasMoreElements ()) {
				if (i > 0) strAllCat.append (",");
				strAllCat.append ((String) sales.filterData.getCategoryFilter().get (enumClients.nextElement ()));
				i++;
			}
			buf.append ("Category: "+strAllCat);
		}
		else
		{
			buf.append ("Category: " +"All");
		}
		buf.append("\n");
		if (!sales.filterData.getClientAll ())
		{
			
			// Client names are joined the same way as the categories above.
			Enumeration<String> enumClients = sales.filterData.getClientFilter().keys ();
			int i = 0;
			StringBuffer strAllCat = new StringBuffer ();			
			while (enumClients.hasMoreElements ()) {
				if (i > 0) strAllCat.append (",");				
				strAllCat.append ((String) sales.filterData.getClientFilter().get (enumClients.nextElement ()));
				i++;
			}			
			buf.append ("Client: "+strAllCat);
		}
		else
		{
			buf.append ("Client: " +"All");
		}			
		buf.append(" ");
		buf.append("\n");
		if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
		{
			buf.append("-----------------------------------");
		}else
		{
			buf.append("-----------------------");
		}
		buf.append("\n");
		
		// The header gaps are wider in the wide layout, matching its wider index and item columns
		// below.
		buf.append("Index");
		if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
		{
			buf.append("  ");
		}else
		{
			buf.append(" ");
		}
		buf.append("Item");
		if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
		{
			buf.append("                ");
		}else
		{
			buf.append("        ");
		}
		buf.append("Sales");	
		buf.append("\n");
		if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
		{
			buf.append("-----------------------------------");
		}else
		{
			buf.append("-----------------------");
		}
		buf.append("\n");
		for (int i = 0;i<sales.commodityList.size();i++)
		{
			ProductInfo2 commodityList = (ProductInfo2) sales.commodityList.get(i);
			
			// The index column is the 1-based row number plus a space, padded to 6 characters in
			// the wide layout or 5 in the narrow one and cut if longer; for example, row 1 gives
			// "1 " plus four spaces when wide.
			String index = new StringBuilder(String.valueOf(i+1)).append(" ").toString();
			if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
			{
				if (index.length() > 6) {
					buf.append (index.substring (0, 6));
				} else{				
					buf.append (index);
					
					for (int j = index.length(); j < 6; j++) {					
						buf.append (" ");
					}
				}
			}else
			{
				if (index.length() > 5) {
					buf.append (index.substring (0, 5));
				} else{				
					buf.append (index);
					
					for (int j = index.length(); j < 5; j++) {					
						buf.append (" ");
					}
				}
			}	
			if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
			{
				// In the wide layout, item names are cut or padded to 18 characters. In the narrow
				// layout, names over 12 characters are cut to 12 and shorter ones are padded to
				// 12.
				if (commodityList.getFinish().length() > 18) {
					buf.append (commodityList.getFinish().substring (0, 18));
				} else{				
					buf.append (commodityList.getFinish());
					
					for (int j = 1; j <= (18-commodityList.getFinish().length()); j++) {					
						buf.append (" ");
					}
				}
			}else
			{
				if (commodityList.getFinish().length() > 12) {
					buf.append (commodityList.getFinish().substring (0, 12));
				} else{				
					buf.append (commodityList.getFinish());
					
					for (int j = 1; j <= (12-commodityList.getFinish().length()); j++) {					
						buf.append (" ");
					}
				}
			}
			
			// The first nine rows, which have a one-digit index, get two spaces before the sales
			// value, and later rows get one.
			if (i < 9)
				buf.append("  ");
			else 
				buf.append(" ");
			// The printed value is the entry's getLength, rounded by roundToConfiguredPlaces.
			buf.append(""+ReceiptPrinter.roundToConfiguredPlaces(commodityList.getLength()));
			buf.append("\n");
		}	
		if (ReceiptPrinter.getInstance().getSetting(sales, 16675).equals("1"))
		{
			buf.append("-----------------------------------");
		}else
		{
			buf.append("-----------------------");
		}
		buf.append("\n");
		
		// The footer is the owner shop's display name, shortened when long, followed by the
		// thank-you text.
		Tycoon shop = ReceiptPrinter.getInstance().getOwnerTycoon(sales);
		if (shop.getDisplayName().length() > 26) {
			buf.append (shop.getDisplayName().substring (0, 25));
		} else{				
			buf.append (shop.getDisplayName());					
		}
		
		buf.append("   - Thank you");		
		// The handler is created here on the UI thread, so the status messages it receives are
		// handled on that thread.
		ReceiptPrinter.getInstance().printReport(sales, buf.toString(), new PrinterStatusHandler(this));	
	}
}
