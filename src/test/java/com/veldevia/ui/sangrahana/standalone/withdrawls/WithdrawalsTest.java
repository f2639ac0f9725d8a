/*
 * Tests cash receipts and withdrawals recorded behind a passcode screen. setUp passes the gate,
 * sets a voucher series, sets setting 4358 to 500 and turns on the code lock. Each test reaches a
 * form through CashFixture. Once the passcode screen finishes, the test hands its result code back
 * to the form with receiveResult, and the form saves only then. Records are read back as
 * OrderFormSettings rows of code 17, and setting 4358 is checked after each change.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/** Withdrawals & Receipts: record a cash receipt and a withdrawal behind the passcode, list them. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {
	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
		CashRig.voucherSeriesSet();
		// The start value: a receipt of 150 raises it to 650, a withdrawal of 200 lowers it to
		// 300, and 500.01 is refused as more than cash in hand.
		CashRig.setting(4358, "500");
		// the user code lock is on (Settings → General), user code 1234
		CashRig.setting(8462, "true");
		CashRig.setting(4355, "1234");
	}




	/**
	 * Reads the code-17 rows that match the where clause, requires exactly one and casts it to
	 * OrderFormSettings.
	 */
	private static OrderFormSettings only(Activity a, String where) throws Exception {
		ArrayList rows = CashRig.rows(a, 17, where);
		assertEquals(1, rows.size());
		return (OrderFormSettings)rows.get(0);
	}

	@Test
	public void cashReceiptIsRecordedBehindThePasscode() throws Exception {
		DepositListScreen list = CashRig.start(DepositListScreen.class, null);
		AddReceiptScreen form = CashFixture.openForm(list, "Add Receipt", AddReceiptScreen.class);
		form.amountField.setText("150");
		form.receiptField.setText("Owner top-up");
		AgentOrOrgCodeAskScreen code = CashFixture.passcode(form, "Receive");
		CashFixture.type(code, "1234");
		// The right code finishes the passcode screen with RESULT_OK, and that result is handed to
		// the form by hand.
		assertTrue(code.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
		shadowOf(form).receiveResult(new Intent(form, AgentOrOrgCodeAskScreen.class), Activity.RESULT_OK, new Intent());
		CashRig.idle();
		// TYPE = 4 selects the receipt; its amount reads back through getQuantityRatio and its
		// voucher label PV1 through getDisplayName.
		OrderFormSettings receipt = only(form, "TYPE = 4");
		assertEquals(150f, receipt.getQuantityRatio(), 0.001f);
		assertEquals("Complete", receipt.getExecuteLabel());
		assertEquals("PV1", receipt.getDisplayName());
		assertEquals(650f, Float.parseFloat(CashRig.setting(form, 4358)), 0.001f);
		// After saving, the form opens ReceiptDetails and passes the record's title as
		// TRANSACTION_ID.
		Intent details = shadowOf(form).getNextStartedActivity();
		assertEquals(ReceiptDetails.class.getName(), details.getComponent().getClassName());
		assertEquals(receipt.getTitle(), details.getStringExtra("TRANSACTION_ID"));
	}

	@Test
	public void withdrawalIsRecordedOnlyWithTheRightPasscode() throws Exception {
		DepositListScreen list = CashRig.start(DepositListScreen.class, null);
		DepositsScreen form = CashFixture.openForm(list, "Add Withdrawal", DepositsScreen.class);
		form.amountField.setText("200");
		form.receiptField.setText("Bank deposit");
		AgentOrOrgCodeAskScreen code = CashFixture.passcode(form, "Withdraw");
		// A wrong code keeps the screen open and stores " : 9." in setting 4356; only the second,
		// right code finishes it.
		CashFixture.type(code, "9999");
		assertFalse("a wrong passcode must be refused", code.isFinishing());
		assertEquals(" : 9.", CashRig.setting(code, 4356));
		CashFixture.type(code, "1234");
		assertTrue(code.isFinishing());
		shadowOf(form).receiveResult(new Intent(form, AgentOrOrgCodeAskScreen.class), shadowOf(code).getResultCode(), new Intent());
		CashRig.idle();
		// TYPE = 2 selects the withdrawal; getTaxRate holds 300, the cash left after it (500 −
		// 200), which matches the stored setting.
		OrderFormSettings withdrawal = only(form, "TYPE = 2");
		assertEquals(200f, withdrawal.getQuantityRatio(), 0.001f);
		assertEquals(300f, withdrawal.getTaxRate(), 0.001f);
		assertEquals(300f, Float.parseFloat(CashRig.setting(form, 4358)), 0.001f);
		assertEquals(DepositDetailScreen.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}


	@Test
	public void listShowsReceiptsAndWithdrawalsAndExportsThemAsXls() throws Exception {
		// The controller is kept so the list can be paused and resumed, which reloads it with the
		// two new records.
		org.robolectric.android.controller.ActivityController<DepositListScreen> controller =
				org.robolectric.Robolectric.buildActivity(DepositListScreen.class).setup();
		DepositListScreen list = controller.get();
		CashFixture.record(list, true, "150", "Owner top-up", "1234");
		// The short sleep separates the two records in time.
		Thread.sleep(5);
		CashFixture.record(list, false, "200", "Bank deposit", "1234");
		controller.pause().stop().restart().start().resume();
		CashRig.idle();
		assertEquals(2, list.getListAdapter().getCount());
		// getPageSize holds the type: 2 for the withdrawal at position 0 and 4 for the receipt at
		// position 1, so the newer record comes first. The balance is 500 + 150 − 200 = 450.
		assertEquals(2, ((OrderFormSettings)list.getListAdapter().getItem(0)).getPageSize());
		assertEquals(4, ((OrderFormSettings)list.getListAdapter().getItem(1)).getPageSize());
		assertTrue(list.balanceView.getText().toString().contains("450"));

		android.widget.ListView rows = list.getListView();
		// The long-click listener is fired directly. "Export XLS" first asks for the passcode, and
		// the file is written only after that result is handed back to the list.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		CashRig.idle();
		CashRig.chooseItem("Export XLS");
		AgentOrOrgCodeAskScreen code = CashRig.start(AgentOrOrgCodeAskScreen.class, shadowOf(list).getNextStartedActivity());
		CashFixture.type(code, "1234");
		shadowOf(list).receiveResult(new Intent(list, AgentOrOrgCodeAskScreen.class), shadowOf(code).getResultCode(), new Intent());
		// The path is built from setting 16658, a Withdrawals folder, a string resource, an Export
		// folder and a fixed file name.
		java.io.File xls = new java.io.File(CashRig.setting(list, 16658) + "/Withdrawals/" + list.getString(R.string.export_report_download_path)
				+ "/Export/Asha_Stores_Asha_Stores_Pvt_Withdrawals_.xls");
		// Waits until the dialog with the file name appears, so the write has finished before the
		// file is checked.
		CashRig.untilDialogSays("with file name");
		assertTrue(xls + " not written", xls.isFile());
		String text = CashRig.xlsText(xls);
		// Both amounts and both vouchers are in the sheet's text; the second record took the next
		// number, PV2.
		assertTrue(text, text.contains("150") && text.contains("200") && text.contains("PV1") && text.contains("PV2"));
	}

	@Test
	public void withdrawalWithoutAmountOrBeyondCashInHandIsRefused() throws Exception {
		// Without an amount, the form only shows a toast. An amount of 500.01, just over the 500
		// set up, is refused the same way. No activity is started, and rows returns null rather
		// than an empty list.
		DepositListScreen list = CashRig.start(DepositListScreen.class, null);
		DepositsScreen form = CashFixture.openForm(list, "Add Withdrawal", DepositsScreen.class);
		form.receiptField.setText("Bank deposit");
		CashRig.click(form, "Withdraw");
		assertEquals("Please enter the amount.", ShadowToast.getTextOfLatestToast());
		form.amountField.setText("500.01");
		CashRig.click(form, "Withdraw");
		assertEquals("Withdraw amount is more than cash in hand. Please adjust the amount.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		assertNull(CashRig.rows(form, 17, null));
	}

	@Test
	public void withdrawalVoucherIsExportedAsPdfAndPrinted() throws Exception {
		// The withdrawal goes through the passcode, and the form then starts the detail screen
		// that the test opens here.
		Activity form = CashFixture.record(CashRig.start(DepositListScreen.class, null), false, "200", "Bank deposit", "1234");
		DepositDetailScreen details = CashRig.start(DepositDetailScreen.class, shadowOf(form).getNextStartedActivity());
		CashRig.click(details, "More");
		CashRig.chooseItem("Export PDF");
		CashRig.untilDialogSays("Exported Successfully");
		// The file name joins the voucher label with the note, its space turned into an
		// underscore: PV1_Bank_deposit.pdf.
		java.io.File pdf = new java.io.File(CashRig.setting(details, 16658) + "/" + details.getString(2131099755) + "/PV1_Bank_deposit.pdf");
		assertTrue(pdf + " not written", pdf.isFile());
		String text = CashRig.pdfText(pdf);
		assertTrue(text, text.contains("PV1") && text.contains("200.00"));

		// Setting 16696 is set to 1 and the router is connected before printing; the printed text
		// is then read back from the printer's log tag.
		CashRig.setting(16696, "1");
		com.veldevia.util.printer.PrinterRouter.connect(details, null);
		org.robolectric.shadows.ShadowLog.clear();
		CashRig.click(details, "More");
		CashRig.chooseItem("Print-Portable Printer");
		String printed = org.robolectric.shadows.ShadowLog.getLogsForTag("EPSONPrinter").get(0).msg;
		assertTrue(printed, printed.contains("WITHDRAWAL VOUCHER") && printed.contains("PV1") && printed.contains("200.00"));
	}

	@Test
	public void cancelledPasscodeRecordsNothing() throws Exception {
		DepositListScreen list = CashRig.start(DepositListScreen.class, null);
		DepositsScreen form = CashFixture.openForm(list, "Add Withdrawal", DepositsScreen.class);
		form.amountField.setText("200");
		form.receiptField.setText("Bank deposit");
		AgentOrOrgCodeAskScreen code = CashFixture.passcode(form, "Withdraw");
		// Back leaves whatever result code the passcode screen holds, and the form receives it
		// unchanged; no row is stored and the cash stays at 500.
		code.onBackPressed();
		shadowOf(form).receiveResult(new Intent(form, AgentOrOrgCodeAskScreen.class), shadowOf(code).getResultCode(), new Intent());
		CashRig.idle();
		assertNull(CashRig.rows(form, 17, null));
		assertEquals(500f, Float.parseFloat(CashRig.setting(form, 4358)), 0.001f);
	}
}
