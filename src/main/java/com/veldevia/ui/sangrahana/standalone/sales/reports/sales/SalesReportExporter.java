/*
 * Writes a sales report workbook in the .xls format with Apache POI and can then mail the file as
 * an attachment. Both export tasks call the single static method. It creates the target folder,
 * lays out a title, a filter summary and one table whose second column depends on the report type,
 * and saves the workbook. Only after the save, and only if asked, does it send the mail. The
 * summary comes from the FilterData passed in; the table comes from rows the caller has already
 * loaded.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

/**
 * Holds no state; every call builds a fresh workbook.
 */
public final class SalesReportExporter {
	/**
	 * reportItems must hold ProductInfo2 entries. Layout: title in row 1, filter summary in rows 3
	 * to 8 of column 2, table header in row 9, data from row 10. The mail step after the try block
	 * runs only if the workbook was saved.
	 */
	public static void exportSalesReport(Activity activity,
			ArrayList reportItems, FilterData filterData,
			String exportDir, String fileName, boolean sendMail,
			String ownerEmail) {
		// Built before the try block, so a failure while looking up the owner here is not caught
		// by the handler below and reaches the caller.
		String subject = "Sales Report - " + ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName();
		try {
			ReceiptPrinter.getInstance();
			// The folder is created before any cell is written, so the save at the end has a
			// folder to put the file in.
			ReceiptPrinter.createAppFolder(activity, exportDir);
			HSSFWorkbook workbook = new HSSFWorkbook();
			// This bold title style is reused for the sheet title and for the table header row in
			// every report type.
			CellStyle normalHeaderStyle = ExcelStyles.titleStyle(workbook
					.createCellStyle());
			Font normalHeaderFont = ExcelStyles.titleFont(workbook.createFont());
			normalHeaderStyle.setFont(normalHeaderFont);
			Sheet sheet = workbook.createSheet("Sales Report");
			// POI rows and cells are zero-based, so row 1, cell 2 is the second row and third
			// column in a spreadsheet program.
			Row row1 = sheet.createRow(1);
			Cell title = row1.createCell(2);
			title.setCellValue("Sales Report");
			title.setCellStyle(normalHeaderStyle);
			CellStyle normalStyleBold = ExcelStyles.labelStyle(workbook
					.createCellStyle());
			Font normalFontBold = ExcelStyles.labelFont(workbook.createFont());
			normalStyleBold.setFont(normalFontBold);
			// Rows 3 to 8 each hold one label line in column 2, all using the bold label style.
			Cell reportBy = sheet.createRow(3).createCell(2);
			reportBy.setCellValue("Report By : "
					+ FilterData.getLabel(filterData.getReportType()));
			reportBy.setCellStyle(normalStyleBold);
			Cell fromDate = sheet.createRow(4).createCell(2);
			// One flag covers both ends of the range: when it is set, both From and To read All
			// and neither stored date is formatted.
			if (filterData.getDateAll()) {
				fromDate.setCellValue("From : All");
			} else {
				ReceiptPrinter.getInstance();
				fromDate.setCellValue("From : "
						+ ReceiptPrinter.formatDate(activity,
								filterData.getFromDate()));
			}
			fromDate.setCellStyle(normalStyleBold);
			Cell toDate = sheet.createRow(5).createCell(2);
			if (filterData.getDateAll()) {
				toDate.setCellValue("To : All");
			} else {
				ReceiptPrinter.getInstance();
				toDate.setCellValue("To : "
						+ ReceiptPrinter.formatDate(activity,
								filterData.getToDate()));
			}
			toDate.setCellStyle(normalStyleBold);
			Cell clientFilter = sheet.createRow(6).createCell(2);
			String clientString;
			// When not all clients are chosen, the chosen values are joined with commas, for
			// example entries A and B give "Clients/Flats : A,B"; an empty filter leaves nothing
			// after the colon.
			if (!filterData.getClientAll()) {
				Enumeration clientKey = filterData.getClientFilter().keys();
				StringBuffer clientBuffer = new StringBuffer();
				int clientIndex = 0;
				while (clientKey.hasMoreElements()) {
					// The comma goes before every value except the first, so no trailing comma is
					// left.
					if (clientIndex > 0)
						clientBuffer.append(",");
					// Values are looked up by key and cast to String; a value of another type
					// throws, and the catch below ends the export.
					clientBuffer.append((String) filterData.getClientFilter()
							.get(clientKey.nextElement()));
					clientIndex++;
				}
				clientString = "Clients/Flats : " + clientBuffer.toString();
				clientFilter.setCellValue(clientString);
			} else {
				clientFilter.setCellValue("Clients/Flats : All");
			}
			clientFilter.setCellStyle(normalStyleBold);
			Cell catFilter = sheet.createRow(7).createCell(2);

			String catString;
			// Same joining as the client line, for example "Categories : A,B", in the order the
			// key enumeration gives.
			if (!filterData.getCategoryAll()) {
				Enumeration catKey = filterData.getCategoryFilter().keys();
				StringBuffer catBuffer = new StringBuffer();
				int catIndex = 0;
				while (catKey.hasMoreElements()) {
					if (catIndex > 0)
						catBuffer.append(",");
					catBuffer.append((String) filterData.getCategoryFilter()
							.get(catKey.nextElement()));
					catIndex++;
				}
				catString = "Categories : " + catBuffer.toString();
				catFilter.setCellValue(catString);
			} else {
				catFilter.setCellValue("Categories : All");
			}
			catFilter.setCellStyle(normalStyleBold);
			Cell comFilter = sheet.createRow(8).createCell(2);
			// Same joining again for commodities; all three lists come from the filter data, not
			// from the rows.
			if (!filterData.getCommodityAll()) {
				Enumeration comKey = filterData.getCommodityFilter().keys();
				StringBuffer comBuffer = new StringBuffer();
				int comIndex = 0;
				while (comKey.hasMoreElements()) {
					if (comIndex > 0)
						comBuffer.append(",");
					comBuffer.append((String) filterData.getCommodityFilter()
							.get(comKey.nextElement()));
					comIndex++;
				}
				String comString = "Commodities : " + comBuffer.toString();
				comFilter.setCellValue(comString);
			} else {
				comFilter.setCellValue("Commodities : All");
			}
			comFilter.setCellStyle(normalStyleBold);
			// POI measures column width in 1/256ths of a character, so 6000 is about 23
			// characters; columns 1 to 7 are widened and column 0, the index, keeps the default.
			sheet.setColumnWidth(7, 6000);
			sheet.setColumnWidth(1, 6000);
			sheet.setColumnWidth(2, 6000);
			sheet.setColumnWidth(3, 6000);
			sheet.setColumnWidth(4, 6000);
			sheet.setColumnWidth(5, 6000);
			sheet.setColumnWidth(6, 6000);

			// Text columns use the left style and number columns the amount style; each is created
			// once and shared by every body cell.
			CellStyle tableBodyLeftStyle = ExcelStyles.textStyle(workbook.createCellStyle());
			CellStyle tableBodyRightStyle = ExcelStyles.amountStyle(workbook.createCellStyle());
			filterData.getEnabledGroups();
			filterData.getEnabledGroups();
			// The report type decides the header text of column 1 and which row field fills it;
			// the other five columns are the same in all four cases.
			switch (filterData.getReportType()) {
			case 0:
				ExcelStyles.writeHeaderRow(sheet.createRow(9), 
					normalHeaderStyle,
					new String[]{ "Index", "Date", "Sales", "Cost Price", "Revenue", "Profit/Loss" }, null, null);
				
				// Item i goes to sheet row 10 + i, so three items fill rows 10, 11 and 12 under
				// the header in row 9; an empty list writes only the header.
				for (int i=0; i< reportItems.size(); i++) {
					Row tableRow = sheet.createRow(10 + i);
					// Every entry must be a ProductInfo2; any other type throws a
					// ClassCastException, and the catch ends the export before saving.
					ProductInfo2 product = (ProductInfo2) reportItems.get(i);
					
		            Cell tableCell = tableRow.createCell(0);
		            // The index is 1-based: the first data row shows 1.
		            tableCell.setCellValue(i+1);
		            tableCell.setCellStyle(tableBodyLeftStyle);
		            
		            tableCell = tableRow.createCell(1);
		            // Under the Date header, column 1 is filled from getBarcode.
		            tableCell.setCellValue(product.getBarcode());
		            tableCell.setCellStyle(tableBodyLeftStyle);
		    
		            tableCell = tableRow.createCell(2);
		            // The Sales column comes from getLength in every report type.
		            tableCell.setCellValue(product.getLength());
		            tableCell.setCellStyle(tableBodyRightStyle);
		            
		            tableCell = tableRow.createCell(3);
		            // The Cost Price and Revenue columns show the wholesale and retail prices
		            // passed through formatCurrency.
		            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getWholesalePrice()));
		            tableCell.setCellStyle(tableBodyRightStyle);
		            
		            tableCell = tableRow.createCell(4);
		            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice()));
		            tableCell.setCellStyle(tableBodyRightStyle);
		            
		            tableCell = tableRow.createCell(5);
		            // Profit/Loss is retail minus wholesale before formatting, for example 150 and
		            // 100 give 50; a higher wholesale price gives a negative value.
		            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice() - product.getWholesalePrice()));
		            tableCell.setCellStyle(tableBodyRightStyle);
					
				}
				
				break;
			case 1:
				ExcelStyles.writeHeaderRow(sheet.createRow(9), 
						normalHeaderStyle,
						new String[]{ "Index", "Client", "Sales", "Cost Price", "Revenue", "Profit/Loss" }, null, null);
					
					for (int i=0; i< reportItems.size(); i++) {
						Row tableRow = sheet.createRow(10 + i);
						ProductInfo2 product = (ProductInfo2) reportItems.get(i);
						
			            Cell tableCell = tableRow.createCell(0);
			            tableCell.setCellValue(i+1);
			            tableCell.setCellStyle(tableBodyLeftStyle);
			            
			            tableCell = tableRow.createCell(1);
			            // In the Client report, column 1 is filled from getMaterial.
			            tableCell.setCellValue(product.getMaterial());
			            tableCell.setCellStyle(tableBodyLeftStyle);
			    
			            tableCell = tableRow.createCell(2);
			            tableCell.setCellValue(product.getLength());
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(3);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getWholesalePrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(4);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(5);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice() - product.getWholesalePrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
						
					}
				break;
			case 2:
				ExcelStyles.writeHeaderRow(sheet.createRow(9), 
						normalHeaderStyle,
						new String[]{ "Index", "Category", "Sales", "Cost Price", "Revenue", "Profit/Loss" }, null, null);
					
					for (int i=0; i< reportItems.size(); i++) {
						Row tableRow = sheet.createRow(10 + i);
						ProductInfo2 product = (ProductInfo2) reportItems.get(i);
						
			            Cell tableCell = tableRow.createCell(0);
			            tableCell.setCellValue(i+1);
			            tableCell.setCellStyle(tableBodyLeftStyle);
			            
			            tableCell = tableRow.createCell(1);
			            // In the Category report, column 1 is filled from getCategoryName.
			            tableCell.setCellValue(product.getCategoryName());
			            tableCell.setCellStyle(tableBodyLeftStyle);
			    
			            tableCell = tableRow.createCell(2);
			            tableCell.setCellValue(product.getLength());
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(3);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getWholesalePrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(4);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(5);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice() - product.getWholesalePrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
						
					}
				break;
			case 3:
				ExcelStyles.writeHeaderRow(sheet.createRow(9), 
						normalHeaderStyle,
						new String[]{ "Index", "Commodity", "Sales", "Cost Price", "Revenue", "Profit/Loss" }, null, null);
					
					for (int i=0; i< reportItems.size(); i++) {
						Row tableRow = sheet.createRow(10 + i);
						ProductInfo2 product = (ProductInfo2) reportItems.get(i);
						
			            Cell tableCell = tableRow.createCell(0);
			            tableCell.setCellValue(i+1);
			            tableCell.setCellStyle(tableBodyLeftStyle);
			            
			            tableCell = tableRow.createCell(1);
			            // In the Commodity report, column 1 is filled from getFinish.
			            tableCell.setCellValue(product.getFinish());
			            tableCell.setCellStyle(tableBodyLeftStyle);
			    
			            tableCell = tableRow.createCell(2);
			            tableCell.setCellValue(product.getLength());
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(3);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getWholesalePrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(4);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
			            
			            tableCell = tableRow.createCell(5);
			            tableCell.setCellValue(ReceiptPrinter.getInstance().formatCurrency(activity, product.getRetailPrice() - product.getWholesalePrice()));
			            tableCell.setCellStyle(tableBodyRightStyle);
						
					}
				break;
			// Any other report type writes no header and no table; the workbook is still saved,
			// with just the title and filter lines.
			default:
				break;
			}


			// Write Excel Workbook
			ExcelStyles.saveWorkbook(workbook, exportDir, fileName);

		} catch (Exception e) {
			// Errors are only printed. The caller gets no failure signal, and the mail step below
			// is skipped.
			e.printStackTrace();
			return;
		}
		if (sendMail) {
			// Mailing needs an address; without one the user gets a short toast and no mail is
			// sent, though the file stays saved.
			if (ownerEmail == null) {
				ReceiptPrinter.getInstance().showShortToast(activity, "Please set agent mail address...");
			} else {
				List<String> fileAttachments = new ArrayList<String>();
				// The only attachment is the saved file, whose path joins folder and name with a
				// double slash.
				fileAttachments.add(exportDir + "//" + fileName);
				ReceiptPrinter utils = ReceiptPrinter.getInstance();
				utils = ReceiptPrinter.getInstance();
				String emailBody = utils.buildReportEmailBody(activity);
				// The subject built at the start names the owner, the body comes from
				// buildReportEmailBody, and the recipient is the address the caller passed in.
				utils.sendMultipleEmail(activity, ownerEmail, "", subject, emailBody, fileAttachments);
			}
		}
	}

}
