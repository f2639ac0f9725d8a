package com.veldevia.util.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import com.veldevia.misc.Db;
import com.veldevia.misc.Fresh;
import com.veldevia.ui.sangrahana.standalone.common.OptionsScreen;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** K7: the XLS importer reads a sheet in the app's layout (header row 7) into the table; rows already there are refused. */
@RunWith(RobolectricTestRunner.class)
public class ExcelImporterTest {
	@Before
	public void setUp(){
		Fresh.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		Fresh.reset();
	}

	private static File sheet(String... rows) throws Exception {
		File xls = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "categories.xls");
		try(HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)){
			Sheet sheet = book.createSheet("Categories");
			String[] header = {"Index", "Category ID", "Category Name"};
			Row h = sheet.createRow(6);
			for(int c = 0; c < header.length; c++){
				h.createCell(c).setCellValue(header[c]);
			}
			for(int r = 0; r < rows.length; r++){
				Row row = sheet.createRow(7 + r);
				row.createCell(0).setCellValue(r + 1);
				String[] cells = rows[r].split("\\|");
				row.createCell(1).setCellValue(cells[0]);
				row.createCell(2).setCellValue(cells[1]);
			}
			book.write(out);
		}
		return xls;
	}

	@Test
	public void categoriesImportedOnceThenRefusedAsDuplicates() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity activity = Robolectric.buildActivity(OptionsScreen.class).setup().get();
		File xls = sheet("TEA|Tea & Coffee", "OIL|Edible Oils");
		String summary = ExcelImporter.importCategories(activity, xls.getPath()).toString();
		List<String[]> rows = Db.rows("SELECT CATEGORY_ID, CATEGORY_NAME FROM Categories_Data ORDER BY CATEGORY_ID");
		assertEquals(summary, 2, rows.size());
		assertArrayEquals(new String[]{"OIL", "Edible Oils"}, rows.get(0));
		assertArrayEquals(new String[]{"TEA", "Tea & Coffee"}, rows.get(1));

		summary = ExcelImporter.importCategories(activity, xls.getPath()).toString();
		assertTrue(summary, summary.contains("Index : 1 Category already exists."));
		assertEquals(2, Db.rows("SELECT * FROM Categories_Data").size());
	}
}
