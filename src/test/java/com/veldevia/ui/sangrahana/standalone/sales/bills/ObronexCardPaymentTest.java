package com.veldevia.ui.sangrahana.standalone.sales.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.misc.Db;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** K1: a card payment goes to the payment SDK (ObronexPayApi); its stand-in answers unpaid, so no bill is saved. */
@RunWith(RobolectricTestRunner.class)
public class ObronexCardPaymentTest {
	private final Device device = new Device();

	@Before
	public void setUp(){
		Fresh.reset();
		SalesBill.clearInstance();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		device.close();
		SalesBill.clearInstance();
		Fresh.reset();
	}

	@Test
	public void cardPaymentAnsweredUnpaidSavesNoBill() throws Exception {
		Tycoon client = new Tycoon();
		client.setTycoonId("C-17");
		client.setDisplayName("Asha Traders");
		client.setTypeCode(2);
		DataManager.getInstance().getDatabase().insertRecord(3, client);
		SalesBill bill = SalesBill.getInstance();
		bill.setPaymentMode("Cash");
		bill.getCustomer().partyName = "C-17";
		bill.getCustomer().partyCode = "Asha Traders";
		SaleItem item = bill.createItem();
		item.setCode("P-1");
		item.setBrand("Tea 250g");
		item.setSaleItem(true);
		item.setQuantity(2);
		item.setUnitPrice(60);
		bill.addItem(item);

		BillDiscountScreen screen = (BillDiscountScreen)device.start(BillDiscountScreen.class);
		((Spinner)screen.findViewById(R.id.payment_spinner1)).setSelection(3);
		device.click("Bill");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		device.settle();

		assertSame(screen, device.top());
		assertEquals(0, Db.rows("SELECT * FROM Sales_Bill_Data").size());
		assertEquals(0, Db.rows("SELECT * FROM Card_Payments").size());
	}
}
