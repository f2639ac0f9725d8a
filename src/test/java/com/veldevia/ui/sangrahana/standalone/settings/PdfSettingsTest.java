/*
 * Checks the PDF settings screen: a saved invoice header reappears on the screen and is printed in
 * the sample invoice that Preview writes under the store path's Miscellaneous folder, whose first
 * page is read back with PdfTextExtractor. A second test checks the totals line of that sample. A
 * third checks that an empty header stops the save with a field error while Save stays clickable.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.veldevia.util.storage.DocumentHelper;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings → PDF: header labels saved, then Preview → Bill writes the sample invoice PDF with them. */
public class PdfSettingsTest extends SettingsTestCase {

	@Test
	public void savedInvoiceHeaderIsShownAgainAndPrintedOnTheSampleInvoice() throws Exception {
		SettingsOptionScreen settings = start(SettingsOptionScreen.class);
		click(settings.findViewById(R.id.btn9));
		PDFSettingScreen pdf = (PDFSettingScreen)next(settings);
		pdf.invoiceHeaderInput.setText("TAX INVOICE");
		click(pdf.findViewById(R.id.black_btn2));
		Activity code = nextForResult(pdf);
		answer(pdf, code);
		// The screen closes after the code screen's result is handled on the looper, so the test
		// waits for it rather than checking at once.
		waitUntil(pdf::isFinishing);
		assertEquals("Settings Saved.", ShadowToast.getTextOfLatestToast());
		assertEquals("TAX INVOICE", setting(16647));

		PDFSettingScreen again = start(PDFSettingScreen.class);
		assertEquals("TAX INVOICE", again.invoiceHeaderInput.getText().toString());
		click(again.findViewById(R.id.black_btn1));
		Dialog types = ShadowDialog.getLatestDialog();
		click(types.findViewById(R.id.invoice_button));
		// The preview screen writes the file and then finishes, so its finishing is the signal
		// that the PDF can be read.
		Activity preview = next(again);
		waitUntil(preview::isFinishing);
		File sample = new File(DocumentHelper.getStorePath(again) + "/Miscellaneous/Invoice_Sample.pdf");
		assertTrue(sample.length() > 0);
		String page = new PdfTextExtractor(new PdfReader(sample.getPath())).getTextFromPage(1);
		assertTrue(page, page.contains("TAX INVOICE"));
		assertTrue(page, page.contains(ORG_NAME));
	}

	/** Preview → Bill: the sample invoice's item table ends with its totals row (count 5 under Cmdty, sums 0). */
	@Test
	public void sampleInvoiceShowsItsTotalsRow() throws Exception {
		PDFSettingScreen pdf = start(PDFSettingScreen.class);
		click(pdf.findViewById(R.id.black_btn1));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.invoice_button));
		Activity preview = next(pdf);
		waitUntil(preview::isFinishing);
		File sample = new File(DocumentHelper.getStorePath(pdf) + "/Miscellaneous/Invoice_Sample.pdf");
		String page = new PdfTextExtractor(new PdfReader(sample.getPath())).getTextFromPage(1);
		// The pattern wants a line holding 5 followed by one or more " 0", such as "5 0 0 0",
		// anywhere on the page; (?s) lets .* cross line breaks.
		assertTrue(page, page.matches("(?s).*\\n\\s*5( 0)+\\s*\\n.*"));
	}

	/** Save with the invoice header cleared: the header is asked for, and Save can be tapped again once it is filled in. */
	@Test
	public void saveCanBeTappedAgainAfterAFailedCheck() throws Exception {
		PDFSettingScreen pdf = start(PDFSettingScreen.class);
		pdf.invoiceHeaderInput.setText("");
		View save = pdf.findViewById(R.id.black_btn2);
		click(save);
		// Even with an empty header, the code screen is answered first; the header error is only
		// checked after that answer.
		answer(pdf, nextForResult(pdf));
		assertEquals("Please enter Invoice Header.", String.valueOf(pdf.invoiceHeaderInput.getError()));
		assertFalse(pdf.isFinishing());
		assertTrue(save.isClickable());
	}
}
