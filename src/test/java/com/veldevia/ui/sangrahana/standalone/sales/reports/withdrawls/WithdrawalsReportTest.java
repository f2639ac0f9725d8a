/*
 * Tests the withdrawals and receipts report through CashRig instead of the report base class.
 * setUp records one receipt of 150 and two withdrawals of 200 and 50. show walks the reports menu
 * to the deposit filter, picks a report in its spinner and starts the screen that Show opened. The
 * first test exports the list to XLS through the code-ask screen and then one receipt to PDF; the
 * second checks the by-date sum.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;
import com.veldevia.ui.sangrahana.standalone.withdrawls.CashFixture;

/** Withdrawals & receipts report from a receipt of 150 and withdrawals of 200 and 50. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsReportTest {
	/**
	 * Runs before each test, so every report sees exactly these three records.
	 */
	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
		CashRig.voucherSeriesSet();
		CashRig.setting(4358, "500");
		CashFixture.record(true, "150", "Owner top-up");
		CashFixture.record(false, "200", "Bank deposit");
		CashFixture.record(false, "50", "Petty cash");
	}

	/** Reports → Withdrawals → the report chosen in the spinner → Show. */
	private static <T extends Activity> T show(int report, Class<T> screen){
		// Each CashRig.start builds the next screen from the intent the previous one started, so
		// the path follows the menu's own navigation.
		AllSalesReports reports = CashRig.start(AllSalesReports.class, null);
		reports.findViewById(R.id.depositReportButton).performClick();
		DepositeOrderAndFilterScreen filter = CashRig.start(DepositeOrderAndFilterScreen.class,
				shadowOf(reports).getNextStartedActivity());
		((Spinner)filter.findViewById(R.id.typelist)).setSelection(report);
		CashRig.click(filter, "Show");
		return CashRig.start(screen, shadowOf(filter).getNextStartedActivity());
	}

	@Test
	public void listIsExportedAsXlsAndAReceiptAsPdf() throws Exception {
		DepositesListScreen list = show(0, DepositesListScreen.class);
		// All three records, the receipt and both withdrawals, appear as rows.
		assertEquals(3, list.getListAdapter().getCount());
		CashRig.click(list, "More");
		CashRig.chooseItem("Export XLS");
		Intent ask = shadowOf(list).getNextStartedActivity();
		AgentOrOrgCodeAskScreen code = CashRig.start(AgentOrOrgCodeAskScreen.class, ask);
		// The code screen's result code is passed back with an empty intent. The export then runs,
		// and its dialog reports the file name.
		shadowOf(list).receiveResult(ask, shadowOf(code).getResultCode(), new Intent());
		CashRig.untilDialogSays("with file name");
		// The export folder must hold exactly one file, the sheet just written.
		File[] files = new File(CashRig.setting(list, 16658) + "/Reports/" + list.getString(2131099930) + "/Export").listFiles();
		assertEquals(1, files.length);
		String text = CashRig.xlsText(files[0]);
		// In this text the cells are tab-separated: PV1 appears as a cell, and each record's type
		// is followed by its amount.
		assertTrue(text, text.contains("PV1\t") && text.contains("Receipt\t150.00") && text.contains("Withdrawal\t200.00") && text.contains("Withdrawal\t50.00"));

		// Finds the index of the row whose getPageSize() is 4 and treats it as the receipt; the
		// loop keeps the last match.
		int receiptRow = -1;
		for(int i = 0; i < list.getListAdapter().getCount(); i++){
			if(((OrderFormSettings)list.getListAdapter().getItem(i)).getPageSize() == 4){
				receiptRow = i;
			}
		}
		shadowOf(list.getListView()).performItemClick(receiptRow);
		ReceiptDetails details = CashRig.start(ReceiptDetails.class, shadowOf(list).getNextStartedActivity());
		CashRig.click(details, "More");
		CashRig.chooseItem("Export PDF");
		CashRig.untilDialogSays("Exported Successfully");
		OrderFormSettings receipt = (OrderFormSettings)details.records.get(0);
		// The PDF name is the first record's display name and description joined by _ and passed
		// through ReceiptPrinter.sanitizeFileName.
		File pdf = new File(CashRig.setting(details, 16658) + "/" + details.getString(R.string.app_pdf_folder) + "/"
				+ ReceiptPrinter.sanitizeFileName(receipt.getDisplayName() + "_" + receipt.getDescription()) + ".pdf");
		assertTrue(pdf + " not written", pdf.isFile());
		String pdfText = CashRig.pdfText(pdf);
		assertTrue(pdfText, pdfText.contains(receipt.getDisplayName()) && pdfText.contains("150.00"));
	}

	@Test
	public void withdrawalsByDate() throws Exception {
		DateWiseDeposites dates = show(1, DateWiseDeposites.class);
		assertEquals(1, dates.getListAdapter().getCount());
		// One date row, whose getQuantityRatio is 200 + 50 = 250: the two withdrawals only,
		// without the 150 receipt.
		assertEquals(250f, ((OrderFormSettings)dates.getListAdapter().getItem(0)).getQuantityRatio(), 0.001f);
	}
}
