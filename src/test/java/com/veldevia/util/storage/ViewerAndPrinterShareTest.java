/*
 * Checks reports that leave the app as intents, which device.toSystem records. An Airtel top-up
 * sales export is opened with ACTION_VIEW. A bills export is handed to PrinterShare by package
 * name. Robolectric's package manager is seeded with a resolving viewer or an installed package.
 * Each case also runs without that seed to check the fallback dialog.
 */
package com.veldevia.util.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.misc.Topups;
import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.BillsList;
import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.FilterData;
import com.veldevia.ui.sangrahana.standalone.topup.sales.TopupSalesOrderAndFilterScreen;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A report opened in the device's XLS viewer; a report handed to the PrinterShare app. */
@RunWith(RobolectricTestRunner.class)
public class ViewerAndPrinterShareTest {
	/**
	 * MIME type used both to register the viewer and to check the intents the app sends.
	 */
	private static final String XLS = "application/vnd.ms-excel";
	private final Device device = new Device();

	@Before
	public void setUp(){
		Fresh.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		device.close();
		Fresh.reset();
	}

	/** Airtel top-up sales, More > item 0 (View XLS). */
	private void viewAirtelSales(){
		// Seeds one Airtel top-up so the report has a row to export.
		Topups.airtel("TRAN-3", "Transfer", 1478510000000L, "100", "9876543210", "1400");
		TopupSalesOrderAndFilterScreen filter = (TopupSalesOrderAndFilterScreen)device.start(TopupSalesOrderAndFilterScreen.class);
		((Spinner)filter.findViewById(R.id.topup_sales_main_filter_screen_spinner_type)).setSelection(2);
		device.click("Show");
		device.click("More");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Settles so the export, and the intent or warning that follows it, run.
		device.settle();
	}

	@Test
	public void reportOpensInTheXlsViewer(){
		// Registers an activity for ACTION_VIEW of the XLS type; without it the package manager
		// finds no viewer and the app takes the warning path tested next.
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "com.example.xlsviewer";
		viewer.activityInfo.name = "com.example.xlsviewer.View";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType(XLS), viewer);
		viewAirtelSales();
		// Takes the first intent the app sent outside itself, which must be the viewer's.
		Intent view = device.toSystem.poll();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(XLS, view.getType());
		// The export must be a non-empty file whose name carries the Airtel top-up report marker.
		File file = new File(view.getData().getPath());
		assertTrue(file.getName().contains("_Topup_recharge_by_Airtel_") && file.length() > 0);
	}

	@Test
	public void withoutAViewerTheFileIsKeptAndTheUserWarned(){
		viewAirtelSales();
		// With no viewer registered, nothing may be sent out.
		assertEquals(0, device.toSystem.size());
		String warning = null;
		// Keeps the message of the last AlertDialog that starts with the warning; other dialogs
		// give null and are skipped.
		for(android.app.Dialog d : ShadowAlertDialog.getShownDialogs()){
			CharSequence m = d instanceof AlertDialog ? shadowOf((AlertDialog)d).getMessage() : null;
			if(m != null && m.toString().startsWith("Can not open XLS file; Device May not have XLS viewer.")){
				warning = m.toString();
			}
		}
		// The saved path follows " saved at ", which is 10 characters long; if no warning was
		// shown, warning is null and the test fails here.
		assertTrue(new File(warning.substring(warning.indexOf(" saved at ") + 10)).exists());
	}

	/** Bills report, More > item 4 (Print XLS). */
	private void printBills(){
		// BillsList is started with a new FilterData in its FILTER_DATA extra.
		BillsList list = (BillsList)device.start(new Intent(RuntimeEnvironment.getApplication(), BillsList.class)
				.putExtra("FILTER_DATA", new FilterData()));
		device.click("More");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		// the export runs in the background behind its progress dialog: settle until it is done
		for(int i = 0; i < 40 && ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing(); i++){
			device.settle();
		}
		device.settle();
	}

	@Test
	public void reportHandedToPrinterShare(){
		// Installing a package of this name is all the app needs to hand the report to it.
		PackageInfo printerShare = new PackageInfo();
		printerShare.packageName = "com.torrofen.printershare";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(printerShare);
		printBills();
		// The intent must target that package with the XLS type and carry a non-empty file.
		Intent print = device.toSystem.poll();
		assertEquals(Intent.ACTION_VIEW, print.getAction());
		assertEquals("com.torrofen.printershare", print.getPackage());
		assertEquals(XLS, print.getType());
		assertTrue(new File(print.getData().getPath()).length() > 0);
	}

	@Test
	public void withoutPrinterShareTheInstallIsOffered(){
		printBills();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("PrinterShare - Not Installed", shadowOf(offer).getTitle().toString());
		// The positive button must send out an intent whose data string is the page the test
		// expects.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		device.settle();
		assertEquals("https://sangrahana.example", device.toSystem.poll().getDataString());
	}
}
