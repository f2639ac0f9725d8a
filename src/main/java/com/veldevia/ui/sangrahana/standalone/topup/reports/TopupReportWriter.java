/*
 * Builds a one-sheet HSSF workbook for a list of topup records, saves it under exportPath with the
 * given name, and can then mail it. The sheet holds a title row, three filter rows (operator, from
 * date, to date), a header row and one row per record. The operator in filterData decides how each
 * list element is cast and which column gets its amount. Any exception while building or saving is
 * printed and ends the call, so mail goes out only after the save returned normally.
 * getBalanceSuffix supplies the currency part of the balance heading.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.Activity;

import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Writes Excel/HSSF content for the topup report.
 */
public final class TopupReportWriter {

	/** Writes the report workbook to exportPath/fileName and optionally mails it. */
	public static void writeReport(Activity activity,
			ArrayList<?> list, FilterData filterData,
			String exportPath, String fileName,
			boolean sendEmail, String toAddress) {

		// The subject is built outside the try block, so the mail step after it can use it.
		String reportSubject = "Topup Report - "
				+ ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName();

		try {
			// Runs before any workbook work; if it throws, the catch skips the whole report.
			ReceiptPrinter.getInstance().createAppFolder(activity, exportPath);

			HSSFWorkbook hssfWorkbook = new HSSFWorkbook();

			CellStyle headerStyle = ExcelStyles.titleStyle(hssfWorkbook.createCellStyle());
			Font headerFont = ExcelStyles.titleFont(hssfWorkbook.createFont());
			headerStyle.setFont(headerFont);

			Sheet hssfSheet = hssfWorkbook.createSheet("Topup Report");

			// Title row
			Row titleRow = hssfSheet.createRow(1);
			// POI rows and cells are zero-based, so the title sits in the second row and second
			// column of the sheet.
			Cell titleCell = titleRow.createCell(1);
			titleCell.setCellValue("Topup Report");
			titleCell.setCellStyle(headerStyle);

			CellStyle dateStyle = ExcelStyles.labelStyle(hssfWorkbook.createCellStyle());
			Font dateFont = ExcelStyles.labelFont(hssfWorkbook.createFont());
			dateStyle.setFont(dateFont);

			// Filter info rows
			Row byRow = hssfSheet.createRow(3);
			Cell byCell = byRow.createCell(1);
			byCell.setCellValue("Report By : "
					+ FilterData.getOperatorName(filterData.getOperator()));
			byCell.setCellStyle(dateStyle);

			Row fromRow = hssfSheet.createRow(4);
			Cell fromCell = fromRow.createCell(1);
			// When the all-dates flag is set, the stored from and to millis are ignored and both
			// rows read All.
			if (filterData.getAllDates()) {
				fromCell.setCellValue("From : All");
			} else {
				fromCell.setCellValue("From : "
						+ ReceiptPrinter.getInstance().formatDate(activity, filterData.getFromDate()));
			}
			fromCell.setCellStyle(dateStyle);

			Row toRow = hssfSheet.createRow(5);
			Cell toCell = toRow.createCell(1);
			if (filterData.getAllDates()) {
				toCell.setCellValue("To : All");
			} else {
				toCell.setCellValue("To : "
						+ ReceiptPrinter.getInstance().formatDate(activity, filterData.getToDate()));
			}
			toCell.setCellStyle(dateStyle);

			// Column widths
			hssfSheet.setColumnWidth(7, 6000);
			// POI widths are in 1/256 of a character, so 6000 is about 23 characters. Columns 1 to
			// 7 get this width; columns 0, 8 and 9 keep the default.
			hssfSheet.setColumnWidth(1, 6000);
			hssfSheet.setColumnWidth(2, 6000);
			hssfSheet.setColumnWidth(3, 6000);
			hssfSheet.setColumnWidth(4, 6000);
			hssfSheet.setColumnWidth(5, 6000);
			hssfSheet.setColumnWidth(6, 6000);

			// The text style covers every data cell except the balance column, which alone gets
			// the amount style.
			CellStyle quoteStyle = ExcelStyles.textStyle(hssfWorkbook.createCellStyle());
			CellStyle rightStyle = ExcelStyles.amountStyle(hssfWorkbook.createCellStyle());

			// Each operator value 0 to 4 expects the list to hold a different item type and puts
			// its amount in one operator column: 0 in column 5, 1 in 4, 2 in 6, 3 in 7, 4 in 8.
			// Columns 0 to 3 hold index, transaction id, date and type, and column 9 holds the
			// balance. Any other value writes only the title and filter rows. An element of the
			// wrong type throws ClassCastException, and the catch then leaves no file saved.
			switch (filterData.getOperator()) {
			case 0:
				// Every case writes the same ten header labels, including the currency suffix on
				// the balance heading.
				ExcelStyles.writeHeaderRow(hssfSheet.createRow(6), headerStyle, new String[]{"Index","Transaction Id","Date","Type","Airtel","Aircel","Docomo","Idea","Vodafone","Balance Amt"+getBalanceSuffix(activity)}, null, null);
				for (int i=0; i<list.size(); i++) {
					// The header is row 6, so record i goes to row i+7 with a one-based index: the
					// first record lands in row 7 with index 1.
					Row r = hssfSheet.createRow(i+7);
					ItemAttributes v = (ItemAttributes) list.get(i);
					Cell c1 = r.createCell(0); c1.setCellValue(i+1); c1.setCellStyle(quoteStyle);
					Cell c2 = r.createCell(1); c2.setCellValue(v.getNote()); c2.setCellStyle(quoteStyle);
					Cell c3 = r.createCell(2); c3.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, v.getCreatedAt())); c3.setCellStyle(quoteStyle);
					Cell c4 = r.createCell(3); c4.setCellValue(v.getTag()); c4.setCellStyle(quoteStyle);
					Cell c5 = r.createCell(5); c5.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getName())); c5.setCellStyle(quoteStyle);
					Cell c6 = r.createCell(9); c6.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getCode())); c6.setCellStyle(rightStyle);
				}
				break;
			case 1:
				ExcelStyles.writeHeaderRow(hssfSheet.createRow(6), headerStyle, new String[]{"Index","Transaction Id","Date","Type","Airtel","Aircel","Docomo","Idea","Vodafone","Balance Amt"+getBalanceSuffix(activity)}, null, null);
				for (int i=0; i<list.size(); i++) {
					Row r = hssfSheet.createRow(i+7);
					ItemAudit v = (ItemAudit) list.get(i);
					Cell c1 = r.createCell(0); c1.setCellValue(i+1); c1.setCellStyle(quoteStyle);
					Cell c2 = r.createCell(1); c2.setCellValue(v.getPublisher()); c2.setCellStyle(quoteStyle);
					Cell c3 = r.createCell(2); c3.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, v.getVersion())); c3.setCellStyle(quoteStyle);
					Cell c4 = r.createCell(3); c4.setCellValue(v.getApprover()); c4.setCellStyle(quoteStyle);
					Cell c5 = r.createCell(4); c5.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getAuthor())); c5.setCellStyle(quoteStyle);
					// Bonus rows get a single space instead of a balance. If getApprover() returns
					// null, the equals call throws and the catch drops the whole report.
					Cell c6 = r.createCell(9); if (v.getApprover().equals("Bonus")) { c6.setCellValue(" "); } else { c6.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getEditor())); } c6.setCellStyle(rightStyle);
				}
				break;
			case 2:
				ExcelStyles.writeHeaderRow(hssfSheet.createRow(6), headerStyle, new String[]{"Index","Transaction Id","Date","Type","Airtel","Aircel","Docomo","Idea","Vodafone","Balance Amt"+getBalanceSuffix(activity)}, null, null);
				for (int i=0; i<list.size(); i++) {
					Row r = hssfSheet.createRow(i+7);
					ItemNote v = (ItemNote) list.get(i);
					Cell c1 = r.createCell(0); c1.setCellValue(i+1); c1.setCellStyle(quoteStyle);
					Cell c2 = r.createCell(1); c2.setCellValue(v.getHeader()); c2.setCellStyle(quoteStyle);
					Cell c3 = r.createCell(2); c3.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, v.getPriority())); c3.setCellStyle(quoteStyle);
					Cell c4 = r.createCell(3); c4.setCellValue(v.getFooter()); c4.setCellStyle(quoteStyle);
					Cell c5 = r.createCell(6); c5.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getTitle())); c5.setCellStyle(quoteStyle);
					Cell c6 = r.createCell(9); c6.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getBody())); c6.setCellStyle(rightStyle);
				}
				break;
			case 3:
				ExcelStyles.writeHeaderRow(hssfSheet.createRow(6), headerStyle, new String[]{"Index","Transaction Id","Date","Type","Airtel","Aircel","Docomo","Idea","Vodafone","Balance Amt"+getBalanceSuffix(activity)}, null, null);
				for (int i=0; i<list.size(); i++) {
					Row r = hssfSheet.createRow(i+7);
					ItemRoute v = (ItemRoute) list.get(i);
					Cell c1 = r.createCell(0); c1.setCellValue(i+1); c1.setCellStyle(quoteStyle);
					Cell c2 = r.createCell(1); c2.setCellValue(v.getStopCode()); c2.setCellStyle(quoteStyle);
					Cell c3 = r.createCell(2); c3.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, v.getDurationMinutes())); c3.setCellStyle(quoteStyle);
					Cell c4 = r.createCell(3); c4.setCellValue(v.getVia()); c4.setCellStyle(quoteStyle);
					Cell c5 = r.createCell(7); c5.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getOrigin())); c5.setCellStyle(quoteStyle);
					Cell c6 = r.createCell(9); c6.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getStart())); c6.setCellStyle(rightStyle);
				}
				break;
			case 4:
				ExcelStyles.writeHeaderRow(hssfSheet.createRow(6), headerStyle, new String[]{"Index","Transaction Id","Date","Type","Airtel","Aircel","Docomo","Idea","Vodafone","Balance Amt"+getBalanceSuffix(activity)}, null, null);
				for (int i=0; i<list.size(); i++) {
					Row r = hssfSheet.createRow(i+7);
					ItemTransfer v = (ItemTransfer) list.get(i);
					Cell c1 = r.createCell(0); c1.setCellValue(i+1); c1.setCellStyle(quoteStyle);
					Cell c2 = r.createCell(1); c2.setCellValue(v.getReceiptNumber()); c2.setCellStyle(quoteStyle);
					Cell c3 = r.createCell(2); c3.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, v.getQuantityMoved())); c3.setCellStyle(quoteStyle);
					Cell c4 = r.createCell(3); c4.setCellValue(v.getOriginCode()); c4.setCellStyle(quoteStyle);
					Cell c5 = r.createCell(8); c5.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getSourceLocation())); c5.setCellStyle(quoteStyle);
					Cell c6 = r.createCell(9); c6.setCellValue(ReceiptPrinter.getInstance().formatCurrencyFromString(activity, v.getHandler())); c6.setCellStyle(rightStyle);
				}
				break;
			}

			// Saving happens inside the try, so any exception from building or writing skips the
			// mail step below through the early return.
			ExcelStyles.saveWorkbook(hssfWorkbook, exportPath, fileName);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// Send email if requested
		if (sendEmail) {
			// A null address shows a toast and sends nothing; the workbook is already saved by
			// this point.
			if (toAddress == null) {
				ReceiptPrinter.getInstance().showShortToast(activity, "Please set agent mail address...");
			} else {
				ArrayList<String> attachments = new ArrayList<String>();
				// A single attachment path, joining directory and name with a double slash.
				attachments.add(exportPath + "//" + fileName);
				ReceiptPrinter.getInstance().sendMultipleEmail(activity, toAddress, "",
						reportSubject, ReceiptPrinter.getInstance().buildReportEmailBody(activity), attachments);
			}
		}
	}

	// Suffix for the balance header, " ( symbol ) ", or empty when no symbol is set.
	private static String getBalanceSuffix(Activity activity) {
		// Example: a symbol of Rs gives the heading "Balance Amt ( Rs ) ", while a null or empty
		// symbol leaves it as "Balance Amt".
		String symbol = ReceiptPrinter.getInstance().getCurrencySymbol(activity);
		if (symbol != null && symbol.length() > 0) {
			return " ( " + symbol + " ) ";
		}
		return "";
	}
}
