/*
 * Opens the first voucher series from settings, edits prefix, suffix, padding, next number and
 * valid-till date, and saves. It then checks the preview and the detail screen after returning to
 * it. It also checks that the series is not expired, and that taking the next bill number both
 * returns the edited number and advances it.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings → Vouchers → Bill Number → Edit: prefix, suffix, length, next number, valid-till date. */
public class VoucherSettingsTest extends SettingsTestCase {

	@Test
	public void billSeriesIsSavedShownAndNumbersTheNextBill() throws Exception {
		SettingsOptionScreen settings = start(SettingsOptionScreen.class);
		click(settings.findViewById(R.id.btn2));
		VoucherSettingsScreen list = (VoucherSettingsScreen)next(settings);
		shadowOf(list.getListView()).performItemClick(0);
		idle();
		VoucherSettingDetailScreen detail = (VoucherSettingDetailScreen)next(list);
		// Row 0 is expected to be series 4099, the id that is used again below.
		assertEquals(4099, detail.voucherId);
		click(detail.findViewById(R.id.black_btn1));
		VoucherSettingEditScreen edit = (VoucherSettingEditScreen)next(detail);
		edit.prefixField.setText("INV-");
		edit.nameField.setText("/24");
		((EditText)edit.findViewById(R.id.number_padding)).setText("5");
		edit.numberField.setText(""); // Next# cleared, then typed
		edit.numberField.setText("101");
		// The valid-till date is set one year ahead, so the expiry check at the end passes.
		Calendar validTill = Calendar.getInstance();
		validTill.add(Calendar.YEAR, 1);
		((DatePicker)edit.findViewById(R.id.dpResult)).updateDate(validTill.get(Calendar.YEAR), validTill.get(Calendar.MONTH),
				validTill.get(Calendar.DAY_OF_MONTH));
		// "INV-", then 101 padded to 5 digits as 00101, then the suffix "/24".
		assertEquals("INV-00101/24", edit.previewView.getText().toString());
		click(edit.findViewById(R.id.black_btn1));
		assertEquals("Settings saved successfully.", ShadowToast.getTextOfLatestToast());

		returnTo(detail);
		assertEquals("INV-00101/24", ((TextView)detail.findViewById(R.id.Description)).getText().toString());
		// the bill screens: the series is valid, and the next bill takes its number from it
		assertFalse(ReceiptPrinter.getInstance().checkBillNumberExpiry(detail));
		assertEquals("INV-00101/24", ReceiptPrinter.nextVoucherNumber(detail, 4099));
		// Taking number 101 moved the stored next number on to 102.
		assertEquals(102, ReceiptPrinter.getItemById(detail, 4099).getMinStock());
	}
}
