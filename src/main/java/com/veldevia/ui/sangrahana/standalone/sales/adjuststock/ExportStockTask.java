/*
 * Background task that reloads all commodities, writes them to a spreadsheet file, and then
 * reports the result or opens the file. The request code chooses the target directory, a flag and
 * an owner label. Codes 1024 and 1025 show a progress dialog and then a success message; 1026
 * shows a loading dialog and then opens the file. The reloaded list replaces
 * StockCommodityList.commodities, a field the screen and this task share.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class ExportStockTask extends AsyncTask
{

	private ExportStockTask(StockCommodityList stockcommoditylist, int i)
	{
		super();
		// Every export uses this one file name.
		fileName = "All_Stock.xls";
		list = stockcommoditylist;
		requestCode = i;
	}

	ExportStockTask(StockCommodityList stockcommoditylist, int i, byte ignored)
	{
		this(stockcommoditylist, i);
	}

	/**
	 * params must hold two strings: the request code as decimal text, then the base directory; a
	 * non-numeric code throws from Integer.parseInt.
	 */
	protected final Object doInBackground(Object params[])
	{
		String[] args = (String[])params;

		list.commodities = ReceiptPrinter.getInstance().loadCommodities(list, true, null);

		String directoryPath;
		directoryPath= args[1];
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yy");
		String fileDate = simpleDateFormat.format(new Date(Calendar.getInstance().getTimeInMillis()));

		// This local code from args[0] drives the export and the return value, while onPreExecute
		// uses the constructor's code, so the two should agree.
		int requestCode = 0;
		requestCode = Integer.parseInt(args[0]);
		switch (requestCode)
		{
		default:
			break;

		case 1024: // '\u0400'
			// Code 1024 nests the file two directories deep: the sales export directory, then its
			// stocks subdirectory.
			exportPath = (new StringBuilder(String.valueOf(directoryPath))).append(File.separator).append(list.getString(R.string.exportdirname_sales)).append(File.separator).append(list.getString(R.string.exportdirname_stocks)).toString();
			ReceiptPrinter.getInstance();
			ReportExporter.exportToXls(list, list.commodities, fileName, exportPath, false, ReceiptPrinter.getOwnerTycoon(list).getDisplayName(), "StockCommodityList", fileDate);
			break;

		case 1025: // '\u0401'
			// Codes 1025 and 1026 share one directory; 1025 passes true and the owner's zone,
			// where the other codes pass false and the display name.
			exportPath = (new StringBuilder(String.valueOf(directoryPath))).append(File.separator).append(list.getString(2131099959)).toString();
			ReceiptPrinter.getInstance();
			ReportExporter.exportToXls(list, list.commodities, fileName, exportPath, true, ReceiptPrinter.getOwnerTycoon(list).getZone(), "StockCommodityList", fileDate);
			break;

		case 1026: // '\u0402'
			exportPath = (new StringBuilder(String.valueOf(directoryPath))).append(File.separator).append(list.getString(2131099959)).toString();
			ReceiptPrinter.getInstance();
			ReportExporter.exportToXls(list, list.commodities, fileName, exportPath, false, ReceiptPrinter.getOwnerTycoon(list).getDisplayName(), "StockCommodityList", fileDate);
			break;
		}

		// Codes outside 1024 to 1026 write nothing but still return, so onPostExecute can dismiss
		// any progress dialog.
		return Integer.parseInt(args[0]);
	}

	protected final void onPostExecute(Object obj)
	{
		int v = ((Integer) obj).intValue();
		// The dialog is null when the constructor code matched no case in onPreExecute.
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		
		switch (v)
		{
		default:
			break;

		case 1024:
		case 1025:
			AlertDialog.Builder builder = new android.app.AlertDialog.Builder(list);
			builder.setMessage((new StringBuilder(String.valueOf(list.getString(R.string.exportsuccess)))).append(" ").append(exportPath).append(" as ").append(fileName).toString());
			builder.setNeutralButton("OK", new CancelDialogListener3(this));
			builder.show();
			break;

		case 1026:
			String exportDirName= list.getString(2131099959);
			// Opens the file by directory name and file name rather than by the full export path.
			DocumentHelper.openExcel(list, exportDirName, fileName);
			break;
		}
	}

	protected final void onPreExecute()
	{
		switch (requestCode)
		{
		default:
			break;

		case 1024: // '\u0400'
		case 1025: // '\u0401'
			progressDialog = ProgressDialog.show(list, "", "Exporting Stock please wait...");
			break;

		case 1026: // '\u0402'
			progressDialog = ProgressDialog.show(list, "", "Loading please wait...");
			break;
		}
	}

	private ProgressDialog progressDialog;
	private String fileName;
	final StockCommodityList list;
	private int requestCode;
	private String exportPath;

}
