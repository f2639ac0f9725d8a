package com.veldevia.util.storage;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;

/**
 * The four cell looks shared by the .xls report exporters: title (report title and table
 * header), label (the filter lines under the title), text and amount (table body). Each method
 * sets up the style or font it is given, which must come from the workbook it is used in, and
 * returns it.
 */
public final class ExcelStyles {

	public static CellStyle titleStyle(CellStyle style) {
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);
		style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		return border(style);
	}

	public static Font titleFont(Font font) {
		font.setBold(true);
		font.setFontHeightInPoints((short) 12);
		return font;
	}

	public static CellStyle labelStyle(CellStyle style) {
		style.setAlignment(HorizontalAlignment.LEFT);
		return style;
	}

	public static Font labelFont(Font font) {
		font.setBold(true);
		font.setFontHeightInPoints((short) 10);
		return font;
	}

	public static CellStyle textStyle(CellStyle style) {
		style.setAlignment(HorizontalAlignment.LEFT);
		return border(style);
	}

	public static CellStyle amountStyle(CellStyle style) {
		style.setAlignment(HorizontalAlignment.RIGHT);
		return border(style);
	}

	/**
	 * Writes labels into the row from column 0 on. A non-null columnStyles entry replaces style
	 * for its column; a non-null columnWidths entry sets that column's width (1/256 character).
	 */
	public static void writeHeaderRow(Row row, CellStyle style, String[] labels, CellStyle[] columnStyles,
			int[] columnWidths) {
		for (int i = 0; i < labels.length; i++) {
			Cell cell = row.createCell(i);
			cell.setCellValue(labels[i]);
			cell.setCellStyle(columnStyles != null && i < columnStyles.length && columnStyles[i] != null
					? columnStyles[i] : style);
			if (columnWidths != null && i < columnWidths.length) {
				row.getSheet().setColumnWidth(i, columnWidths[i]);
			}
		}
	}

	/**
	 * Writes the workbook to directory/fileName, creating the directory when missing.
	 */
	public static void saveWorkbook(HSSFWorkbook workbook, String directory, String fileName) throws IOException {
		ReceiptPrinter.getInstance().createDirectory(directory);
		FileOutputStream out = new FileOutputStream(new File(directory, fileName));
		try {
			workbook.write(out);
		} finally {
			out.close();
		}
	}

	private static CellStyle border(CellStyle style) {
		style.setBorderTop(BorderStyle.THIN);
		style.setBorderBottom(BorderStyle.THIN);
		style.setBorderLeft(BorderStyle.THIN);
		style.setBorderRight(BorderStyle.THIN);
		return style;
	}
}
