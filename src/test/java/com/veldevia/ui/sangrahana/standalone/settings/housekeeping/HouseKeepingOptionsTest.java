/*
 * Runs Settings → Housekeeping end to end. The test picks a new store folder in the explorer,
 * ticks the external-data option and picks a backup frequency, then saves. It checks that the
 * choices are stored as settings and reloaded by a fresh screen. Finally it checks that
 * DocumentHelper and the PDF preview now write into the chosen folder.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import com.veldevia.ui.sangrahana.standalone.settings.PDFFormatScreen;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsOptionScreen;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsTestCase;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Settings → Housekeeping: the app's store folder picked in the explorer, clean-up options and backup frequency. */
public class HouseKeepingOptionsTest extends SettingsTestCase {

	@Test
	public void folderPickedInTheExplorerBecomesTheStoreTheAppWritesTo() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "ShopFiles");
		// mkdirs returns true only if the folder did not exist before, so the explorer lists a
		// freshly created ShopFiles.
		assertTrue(folder.mkdirs());
		SettingsOptionScreen settings = start(SettingsOptionScreen.class);
		click(settings.findViewById(R.id.btn10));
		HouseKeeping options = (HouseKeeping)next(settings);
		click(options.findViewById(R.id.housekeeping_browse_path_btn));
		AndroidExplorer explorer = (AndroidExplorer)nextForResult(options);
		ListView folders = explorer.getListView();
		// Clicks the explorer row named ShopFiles if present.
		for(int row = 0; row < folders.getAdapter().getCount(); row++){
			if("ShopFiles".equals(folders.getAdapter().getItem(row))){
				shadowOf(folders).performItemClick(row);
			}
		}
		click(explorer.findViewById(R.id.save));
		// Passes the explorer's result back to the options screen, which fills pathEdit from it.
		answer(options, explorer);
		assertEquals(folder.getPath(), options.pathEdit.getText().toString());
		click(options.externalDataCheck);
		// Position 1 is stored as "Weekly", as the assertion on setting 4365 below shows.
		options.dbBackupSpinner.setSelection(1);
		click(options.findViewById(R.id.black_btn1));
		// Saving finishes the screen, so waiting for isFinishing ensures the settings were written
		// before they are read.
		waitUntil(options::isFinishing);
		assertEquals("Changes saved successfully.", ShadowToast.getTextOfLatestToast());

		assertEquals(folder.getPath(), setting(16658));
		assertEquals("true", setting(8464));
		assertEquals("Weekly", setting(4365));
		// A new instance must load all three choices back from the stored settings.
		HouseKeeping again = start(HouseKeeping.class);
		assertEquals(folder.getPath(), again.pathEdit.getText().toString());
		assertTrue(again.externalDataCheck.isChecked());
		assertEquals(1, again.dbBackupSpinner.getSelectedItemPosition());
		// the PDF preview writes into the chosen store
		assertEquals(folder.getPath(), DocumentHelper.getStorePath(again));
		// DIALOG_OPTION 1 makes the preview produce a sample invoice and finish. The file must
		// exist and be non-empty in Miscellaneous under the chosen folder.
		Activity preview = Robolectric.buildActivity(PDFFormatScreen.class,
				new Intent().putExtra("DIALOG_OPTION", 1)).setup().get();
		waitUntil(preview::isFinishing);
		assertTrue(new File(folder, "Miscellaneous/Invoice_Sample.pdf").length() > 0);
	}
}
