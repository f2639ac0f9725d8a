/*
 * Runs the tax report from its filter screen. taxedBills adds a tax registration, two taxes and a
 * third bill taxed at 12% to the base bills. show picks the period type and opens the report. The
 * first test checks all four views and the by-tax XLS, and the second checks that a filter with no
 * tax chosen is refused.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The tax report by tax (XLS), by month, by client and by commodity. */
@RunWith(RobolectricTestRunner.class)
public class TaxReportTest extends ReportsTestBase {
	/**
	 * Built by each test before show is used.
	 */
	private TaxOrderAndFilterScreen filter;

	/**
	 * Spinner positions as the tests use them: 0 by tax, 1 by month, 2 by client, 3 by commodity.
	 */
	private <T extends Activity> T show(int type, Class<T> report){
		((Spinner)filter.findViewById(R.id.period_spinner)).setSelection(type);
		button(filter, "Show").performClick();
		idle();
		return next(filter, report);
	}

	/** VAT 5% and VAT 12% set up; bill 1: 2 Rice x 50 at 5% (tax 5), bill 3: 5 Soap x 20 at 12% (tax 12). */
	private static void taxedBills(){
		twoBills();
		sql("INSERT INTO Tax_Registrations (ID, REG_ID, DISPLAY_NAME, AUTHORITY) VALUES ('G1', 'GSTIN-1', 'GST', 'State')");
		sql("INSERT INTO Taxes (TAX_REG_DB_ID, TAX_ID, TAX_NAME, PERCENTAGE, IS_ALWAYS, VALID_FROM, VALID_TO)"
				+ " VALUES ('G1', 'VAT5', 'VAT 5%', 5, 'true', 0, 0), ('G1', 'VAT12', 'VAT 12%', 12, 'true', 0, 0)");
		// 5 Soap x 20 = 100 plus 12 tax gives B3's amount of 112.
		bill("B3", "3", "T2", "Bala Mart", 1, "Complete", 112, 0, 12, NOW - 300);
		line("B3", "3", "T2", "Bala Mart", "C2", "Toiletry", "M2", "Soap", 5, 20, 12, 15, NOW - 300, "Complete");
	}

	@Test
	public void byTaxWithXlsThenByMonthClientCommodity() throws Exception {
		taxedBills();
		filter = Robolectric.buildActivity(TaxOrderAndFilterScreen.class).setup().get();

		TaxesList taxes = show(0, TaxesList.class);
		String shown = rows(taxes).toString();
		// The sales amounts include the tax: 100 + 5 = 105 and 100 + 12 = 112.
		assertTrue(shown, shown.matches(".*VAT 5%.*Sales Amt : \\D*105\\.00.*Tax Amt : \\D*5\\.00.*")
				&& shown.matches(".*VAT 12%.*Sales Amt : \\D*112\\.00.*Tax Amt : \\D*12\\.00.*"));
		button(taxes, "More").performClick();
		idle();
		choose(3);
		throughCodeGate(taxes, 1024);
		String cells = String.join("|", xlsCells(written(store(), ".xls")));
		// Each tax row carries the registration id GSTIN-1 from the Tax_Registrations row that
		// both taxes point to.
		assertTrue(cells, cells.matches(".*VAT 5%\\|GSTIN-1\\|.*105.*5.*") && cells.matches(".*VAT 12%\\|GSTIN-1\\|.*112.*12.*"));

		String months = rows(show(1, MonthWiseTax.class)).toString();
		// All the taxed bills fall in one month, so the month's tax is 5 + 12 = 17.00.
		assertTrue(months, months.contains("17.00"));
		String clients = rows(show(2, ClientWiseTax.class)).toString();
		// Anand Stores pays bill 1's 5 and Bala Mart pays B3's 12; the other base bill adds no
		// tax.
		assertTrue(clients, clients.matches(".*Anand Stores.*Tax Amt : \\D*5\\.00.*") && clients.matches(".*Bala Mart.*Tax Amt : \\D*12\\.00.*"));
		String commodities = rows(show(3, CommodityWiseTax.class)).toString();
		assertTrue(commodities, commodities.matches(".*Rice.*5\\.00.*") && commodities.matches(".*Soap.*12\\.00.*"));
	}

	@Test
	public void taxFilterOnWithNoTaxChosenIsRefused(){
		filter = Robolectric.buildActivity(TaxOrderAndFilterScreen.class).setup().get();
		CheckBox allTaxes = (CheckBox)filter.findViewById(R.id.taxes_checkbox);
		allTaxes.setChecked(true);
		allTaxes.setChecked(false);
		button(filter, "Show").performClick();
		idle();
		assertEquals("Please select the Taxes.", ShadowToast.getTextOfLatestToast());
		// No report opens when the filter is refused.
		assertNull(Shadows.shadowOf(filter).getNextStartedActivity());
	}
}
