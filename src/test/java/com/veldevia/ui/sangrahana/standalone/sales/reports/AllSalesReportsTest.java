package com.veldevia.ui.sangrahana.standalone.sales.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports.MonthWiseSummaryReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reports menu behind its trial check (APP_PACKAGE "1": VALIDITY_PERIOD days from the licence start row). */
@RunWith(RobolectricTestRunner.class)
public class AllSalesReportsTest extends ReportsTestBase {
	private static final long DAY = 24L * 60 * 60 * 1000;

	private SalesOptionsScreen salesHomeWithLicenceStartedDaysAgo(int days){
		sql("UPDATE User_License_Data SET ACTIVATION_DATE = " + (System.currentTimeMillis() - days * DAY));
		SalesOptionsScreen home = Robolectric.buildActivity(SalesOptionsScreen.class).setup().get();
		idle();
		home.findViewById(R.id.option_screen_menu_reports).performClick();
		idle();
		return home;
	}

	@Test
	public void trialRunOutRefusesTheReports(){
		SalesOptionsScreen home = salesHomeWithLicenceStartedDaysAgo(31);
		AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Vitarana Retail - Licence Expired", shadowOf(refusal).getTitle().toString());
		refusal.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void daysLeftWarnThenOpenTheMenu(){
		// 27 days ago at this hour is 26 whole days before today began: 30 - 26 = 4 days left
		SalesOptionsScreen home = salesHomeWithLicenceStartedDaysAgo(27);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(warning).getMessage().toString().startsWith("You have 4 days of trial use."));
		warning.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		AllSalesReports menu = next(home, AllSalesReports.class);
		menu.findViewById(R.id.summaryReportButton).performClick();
		next(menu, MonthWiseSummaryReport.class);
	}
}
