/*
 * Writes an expenses report as a one-sheet binary Excel workbook into a folder and can then mail
 * it. The code first writes a title and the filter settings (report type, date range and
 * statuses). It then writes a header and one row per record, and the report type picks the
 * columns. Cell styles and saving come from ExcelStyles, and dates, amounts, folders, toasts and
 * mail come from ReceiptPrinter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.Activity;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import com.veldevia.db.items.SaleRecord2;

public final class ExpensesReportExporter {
	/**
	 * records is a raw list whose elements are cast to SaleRecord2 one at a time. Any other
	 * element type throws ClassCastException inside the try, which the catch prints before the
	 * file is saved. sendMail and mailAddress take effect only after a successful save.
	 */
	public static void exportReport(Activity activity,
			ArrayList records, FilterData filter,
			String folderPath, String fileName, boolean sendMail, String mailAddress) {
		// The subject is built outside the try, so a failure while getting the owner's display
		// name reaches the caller instead of being caught.
		String subject = (new StringBuilder("Expenses Report - ")).append(ReceiptPrinter.getInstance().getOwnerTycoon(
				activity).getDisplayName()).toString();
		try {
			// createAppFolder gets the same folderPath that saveWorkbook writes into at the end.
			ReceiptPrinter.getInstance().createAppFolder(activity, folderPath);
			// HSSF writes the .xls format, which matches the name ExpensesReportTask gives the
			// file. Its 65536-row limit means at most 65528 records fit from row 8 on. Beyond
			// that, createRow throws and the catch ends the export.
			HSSFWorkbook workbook = new HSSFWorkbook();
			// This one title style is reused for the title cell and for every header row, so
			// changing it changes both.
			CellStyle titleStyle = ExcelStyles.titleStyle(workbook.createCellStyle());
			titleStyle.setFont(ExcelStyles.titleFont(workbook.createFont()));
			Sheet sheet = workbook.createSheet("Expenses Report");
			// POI rows and cells are 0-based, so the title sits in the second row and second
			// column, and row 2 is left empty as a gap.
			Row row = sheet.createRow(1);
			Cell cell = row.createCell(1);
			cell.setCellValue("Expenses Report");
			cell.setCellStyle(titleStyle);
			CellStyle labelStyle = ExcelStyles.labelStyle(workbook.createCellStyle());
			labelStyle.setFont(ExcelStyles.labelFont(workbook.createFont()));
			row = sheet.createRow(3);
			cell = row.createCell(1);
			// getTypeName labels the same report type value that the switch below uses to choose
			// the columns.
			cell.setCellValue((new StringBuilder("Report By : "))
					.append(FilterData.getTypeName(filter.getReportType()))
					.toString());
			cell.setCellStyle(labelStyle);
			row = sheet.createRow(4);
			cell = row.createCell(1);
			// When all dates are selected, both date rows print All and the stored from and to
			// dates are not read.
			if (filter.isAllDates()) {
				cell.setCellValue("From : All");
			} else {
				cell.setCellValue((new StringBuilder("From : ")).append(
						ReceiptPrinter.getInstance().formatDate(activity,
								filter.getFromDate())).toString());
			}
			cell.setCellStyle(labelStyle);
			row = sheet.createRow(5);
			cell = row.createCell(1);
			if (filter.isAllDates()) {
				cell.setCellValue("To : All");
			} else {
				cell.setCellValue((new StringBuilder("To : ")).append(
						ReceiptPrinter.getInstance().formatDate(activity,
								filter.getToDate())).toString());
			}
			cell.setCellStyle(labelStyle);
			row = sheet.createRow(6);
			cell = row.createCell(1);
			// Joins the selected status values with commas in whatever order keys() yields them,
			// not the order in which they were picked.
			if (!filter.isAllStatuses()) {
				Enumeration enumeration = filter.getSelectedStatuses()
						.keys();
				StringBuffer statuses = new StringBuffer();
				// i counts the values already appended, so a comma goes only between values.
				// Example: A and B give A,B, and an empty selection leaves the cell as Status :
				// with nothing after it.
				for (int i = 0; enumeration.hasMoreElements(); i++) {
					if (i > 0) {
						statuses.append(",");
					}
					statuses.append((String) filter
							.getSelectedStatuses().get(
									enumeration.nextElement()));
				}

				cell.setCellValue((new StringBuilder("Status : "))
						.append(statuses.toString()).toString());
			} else {
				cell.setCellValue("Status : All");
			}
			cell.setCellStyle(labelStyle);
			// Widths are in 1/256ths of a character, so 6000 is about 23 characters for each of
			// columns 1 to 7. The index column 0 keeps its default width.
			sheet.setColumnWidth(7, 6000);
			sheet.setColumnWidth(1, 6000);
			sheet.setColumnWidth(2, 6000);
			sheet.setColumnWidth(3, 6000);
			sheet.setColumnWidth(4, 6000);
			sheet.setColumnWidth(5, 6000);
			sheet.setColumnWidth(6, 6000);
			// The text and amount styles get no font set here, unlike the title and label styles.
			CellStyle textStyle = ExcelStyles.textStyle(workbook.createCellStyle());
			CellStyle amountStyle = ExcelStyles.amountStyle(workbook.createCellStyle());
			// Header goes on row 7, one record per row from row 8 on
			switch (filter.getReportType()) {
			// A report type other than 0, 1 or 2 writes no header or records. The sheet then holds
			// only the title and filter rows and is still saved.
			case 0:
				// Type 0 lists each expense with its index, getSku as the name, its date,
				// getDiscount formatted by locale as the amount, and getCustomer as the status.
				ExcelStyles.writeHeaderRow(sheet.createRow(7), titleStyle,
						new String[] { "Index", "Expense Name", "Date", (new StringBuilder("Amount")).append(currencyLabel(activity)).toString(), "Status" },
						null, null);
				for (int k = 0; k < records.size(); k++) {
					row = sheet.createRow(k + 8);
					SaleRecord2 record = (SaleRecord2) records.get(k);
					cell = row.createCell(0);
					// The index is k + 1 while the sheet row is k + 8, so the first record shows 1
					// on the ninth sheet row.
					cell.setCellValue(k + 1);
					cell.setCellStyle(textStyle);
					cell = row.createCell(1);
					cell.setCellValue(record.getSku());
					cell.setCellStyle(textStyle);
					cell = row.createCell(2);
					cell.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, record.getCreatedTime()));
					cell.setCellStyle(textStyle);
					cell = row.createCell(3);
					cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, record.getDiscount()));
					cell.setCellStyle(amountStyle);
					cell = row.createCell(4);
					cell.setCellValue(record.getCustomer());
					cell.setCellStyle(textStyle);
				}

				break;

			case 1:
				// Type 1 writes each record's date and amount as given, with no summing, so any
				// per-date totals must already be in the records.
				ExcelStyles.writeHeaderRow(sheet.createRow(7), titleStyle,
						new String[] { "Index", "Date", (new StringBuilder("Amount")).append(currencyLabel(activity)).toString() },
						null, null);
				for (int k = 0; k < records.size(); k++) {
					row = sheet.createRow(k + 8);
					SaleRecord2 record = (SaleRecord2) records.get(k);
					cell = row.createCell(0);
					cell.setCellValue(k + 1);
					cell.setCellStyle(textStyle);
					cell = row.createCell(1);
					cell.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, record.getCreatedTime()));
					cell.setCellStyle(textStyle);
					cell = row.createCell(2);
					cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, record.getDiscount()));
					cell.setCellStyle(amountStyle);
				}

				break;

			case 2:
				// Type 2 writes getCustomer as the status and getDiscount as the amount, one
				// record per row with no grouping done here.
				ExcelStyles.writeHeaderRow(sheet.createRow(7), titleStyle,
						new String[] { "Index", "Status", (new StringBuilder("Amount")).append(currencyLabel(activity)).toString() },
						null, null);
				for (int k = 0; k < records.size(); k++) {
					row = sheet.createRow(k + 8);
					SaleRecord2 record = (SaleRecord2) records.get(k);
					cell = row.createCell(0);
					cell.setCellValue(k + 1);
					cell.setCellStyle(textStyle);
					cell = row.createCell(1);
					cell.setCellValue(record
							.getCustomer());
					cell.setCellStyle(textStyle);
					cell = row.createCell(2);
					cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, record.getDiscount()));
					cell.setCellStyle(amountStyle);
				}

				break;
			}
			// Any exception above is printed and the mail step below is skipped.
			ExcelStyles.saveWorkbook(workbook, folderPath, fileName);
		}
		catch (Exception exception) {
			// Only the stack trace is printed, and the method returns normally, so the caller
			// cannot tell that the export failed.
			exception.printStackTrace();
			return;
		}
		if (sendMail) {
			// A null address shows a toast instead of sending mail, and the saved file stays in
			// place.
			if (mailAddress == null) {
				ReceiptPrinter.getInstance().showShortToast(activity,
						"Please set agent mail address...");
			} else {
				List<String> attachments = new ArrayList<String>();
				// The attachment path is folderPath, then //, then fileName, the same folder and
				// name saveWorkbook was given.
				attachments.add((new StringBuilder(String.valueOf(folderPath))).append("//")
						.append(fileName).toString());
				ReceiptPrinter.getInstance().sendMultipleEmail(activity, mailAddress, "", subject,
						ReceiptPrinter.getInstance().buildReportEmailBody(activity),
						attachments);
			}
		}
	}

	/**
	 * Builds the suffix for every Amount header. For a symbol $ it returns " ( $ ) ", so the
	 * header reads "Amount ( $ ) ". A null or empty symbol gives an empty string, and the header
	 * is just Amount.
	 */
	private static String currencyLabel(Activity activity) {

		String currencySymbol = ReceiptPrinter.getInstance().getCurrencySymbol(
				activity);
		if (currencySymbol != null && currencySymbol.length() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(" ")
					.append("(").append(" ")
					.append(currencySymbol).append(" ").append(")")
					.append(" ").toString();
			return sb.toString();
		} else {
			return "";
		}
	}

}
