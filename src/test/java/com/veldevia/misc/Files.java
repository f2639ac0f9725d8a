package com.veldevia.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/** Finds the files a job wrote and reads XLS sheets back. */
public final class Files {
	private Files(){
	}

	/** Every file under dir whose name ends with the suffix. */
	public static List<File> find(File dir, String suffix){
		List<File> found = new ArrayList<>();
		File[] files = dir.listFiles();
		if(files != null){
			for(File f : files){
				if(f.isDirectory()){
					found.addAll(find(f, suffix));
				}else if(f.getName().endsWith(suffix)){
					found.add(f);
				}
			}
		}
		return found;
	}

	/** The first sheet's cells as text, one list per row (null for a missing row). */
	public static List<List<String>> sheet(File xls) throws IOException {
		List<List<String>> rows = new ArrayList<>();
		DataFormatter format = new DataFormatter();
		try(FileInputStream in = new FileInputStream(xls); HSSFWorkbook book = new HSSFWorkbook(in)){
			Sheet sheet = book.getSheetAt(0);
			for(int r = 0; r <= sheet.getLastRowNum(); r++){
				Row row = sheet.getRow(r);
				List<String> cells = new ArrayList<>();
				if(row != null){
					for(int c = 0; c < row.getLastCellNum(); c++){
						cells.add(row.getCell(c) == null ? "" : format.formatCellValue(row.getCell(c)));
					}
				}
				rows.add(cells);
			}
		}
		return rows;
	}
}
