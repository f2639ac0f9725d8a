package com.veldevia.util.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.misc.Fresh;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OptionsScreen;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PDF vouchers: an expense voucher written by VoucherPrinter is a PDF whose text holds the voucher's figures. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPrinterTest {
	private final List<Integer> messages = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg){
			messages.add(msg.what);
		}
	};

	@Before
	public void setUp(){
		Fresh.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		Fresh.reset();
	}

	private void await() throws InterruptedException {
		for(int i = 0; i < 200 && !messages.contains(2) && !messages.contains(1); i++){
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static SaleRecord2 expense(long id, String name, String description, float amount){
		SaleRecord2 e = new SaleRecord2();
		e.setTimestamp(id);
		e.setSku(name);
		e.setChannel(description);
		e.setDiscount(amount);
		e.setStatus("EXP-7");
		e.setComment("City Pumps");
		e.setCustomer("Paid");
		e.setCreatedTime(1478500000000L);
		e.setUpdatedTime(1478500000000L);
		e.setSaleDate(new java.sql.Date(1478500000000L));
		return e;
	}

	@Test
	public void expenseVoucherPdfHoldsTheFigures() throws Exception {
		SaleRecord2 fuel = expense(1478500000123L, "Fuel", "Van diesel", 1250.5f);
		DataManager.getInstance().getDatabase().insertRecord(37, fuel);
		Activity activity = Robolectric.buildActivity(OptionsScreen.class).setup().get();
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Expenses");

		VoucherPrinter.startItemVoucher(activity, fuel, dir.getPath(), "EXP-7.pdf", handler);
		await();

		assertEquals(List.of(0, 2), messages);
		PdfReader pdf = new PdfReader(new File(dir, "EXP-7.pdf").getPath());
		String text = new PdfTextExtractor(pdf).getTextFromPage(1);
		pdf.close();
		assertTrue(text, text.contains("Expense Voucher # :"));
		assertTrue(text, text.contains("EXP-7"));
		assertTrue(text, text.contains("City Pumps"));
		assertTrue(text, text.contains("Van diesel"));
		assertTrue(text, text.contains("1,250.50"));
		assertTrue(text, text.contains("Total Paid:"));
	}
}
