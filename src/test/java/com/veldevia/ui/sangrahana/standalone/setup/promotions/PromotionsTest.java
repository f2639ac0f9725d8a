/*
 * Drives the discount and offer promotion screens reached from PromotionSchemeTabGenerator's tabs,
 * and checks Promotion_Schemes joined with Promotion_Data on PROMO_ID. The tab helper reads the
 * intent that a tab spec holds and starts that screen directly; tests then add schemes through
 * More, go from the list to the details and edit screens, and read the rows back. List order is
 * not assumed: each edit first finds a scheme's index by name from the adapter and uses 1 minus it
 * for the other scheme.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;

import com.veldevia.R;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** Discount promotions and offer promotions, through the Promotions tabs. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
	/**
	 * Tab host screen started in setUp; tab() reads its tab specs.
	 */
	PromotionSchemeTabGenerator tabs;

	@Before
	public void setUp() throws Exception {
		behindGate();
		tabs = start(PromotionSchemeTabGenerator.class);
	}

	/** The screen of a tab, started from the tab's own intent (Robolectric plays the tab host's activity manager). */
	private <T extends Activity> T tab(String tag, Class<T> c){
		TabHost host = (TabHost)tabs.findViewById(android.R.id.tabhost);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(((ShadowTabHost)Shadow.extract(host)).getSpecByTag(tag));
		// Checks that the tag leads to the expected screen class before that screen is started
		// from the spec's intent.
		assertEquals(c.getName(), spec.getContentAsIntent().getComponent().getClassName());
		return start(c, spec.getContentAsIntent());
	}

	@Test
	public void discountSchemes() throws Exception {
		DiscountsList discounts = tab("Discounts", DiscountsList.class);
		// a flat 10 % discount
		more(discounts);
		pick(0);
		AddDiscountScheme add = start(AddDiscountScheme.class, shadowOf(discounts).getNextStartedActivity());
		// Saving with no title puts the error on titleEdit; the same add screen is then filled and
		// saved.
		click(add, R.id.black_btn2);
		assertEquals("Please Enter Discount Scheme Name", add.titleEdit.getError().toString());
		type(add, R.id.editPromoTitle, "Festive");
		type(add, R.id.editDiscountValue, "10");
		click(add, R.id.black_btn2);
		answer(add);
		assertTrue(add.isFinishing());
		// a discount of 50 on sales of 500 and more (criteria)
		more(discounts);
		pick(0);
		add = start(AddDiscountScheme.class, shadowOf(discounts).getNextStartedActivity());
		type(add, R.id.editPromoTitle, "Bulk");
		// The checkbox and schemeAddCriteria give one criteria row; in that row, child 1 holds the
		// target field and child 2 the discount field, each at index 2.
		click(add, R.id.optionalCheckBox);
		click(add, R.id.schemeAddCriteria);
		LinearLayout criteria = (LinearLayout)add.criteriaContainer.getChildAt(0);
		((EditText)((LinearLayout)criteria.getChildAt(1)).getChildAt(2)).setText("500");
		((EditText)((LinearLayout)criteria.getChildAt(2)).getChildAt(2)).setText("50");
		click(add, R.id.black_btn2);
		answer(add);
		assertTrue(add.isFinishing());

		assertEquals(Arrays.asList("Bulk|Amount|true|true", "Festive|Amount|true|true"), sql("SELECT NAME, PROMO_TYPE, IS_ALWAYS, IS_LIVE FROM Promotion_Schemes ORDER BY NAME"));
		// Worked rows: Bulk keeps target 500 and discount 50 with criteria true, while Festive has
		// no target (-1) and discount 10.
		assertEquals(Arrays.asList("Bulk|Percentage|true|500|50", "Festive|Percentage|false|-1|10"),
				sql("SELECT NAME, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID ORDER BY NAME"));
		// Bringing the list back reloads it, so both new schemes are counted.
		refront(discounts);
		assertEquals(2, discounts.getListAdapter().getCount());

		// edit the flat discount to 15 %: it stays a percentage
		int festive = ((ProductInfo)discounts.getListAdapter().getItem(0)).getItemName().equals("Festive") ? 0 : 1;
		shadowOf(discounts.getListView()).performItemClick(festive);
		Activity details = start(DiscountDetails.class, shadowOf(discounts).getNextStartedActivity());
		click(details, R.id.black_btn1);
		EditDiscountScheme edit = start(EditDiscountScheme.class, shadowOf(details).getNextStartedActivity());
		edit.amountInput.setText("15");
		click(edit, R.id.black_btn1);
		answer(edit);
		assertTrue(edit.isFinishing());
		// The edit keeps PROMO_TERM Percentage and no criteria and changes only DISCOUNT.
		assertEquals(Arrays.asList("Festive|Percentage|false|15"),
				sql("SELECT NAME, PROMO_TERM, CRTRIA_PRESENT, DISCOUNT FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID WHERE NAME = 'Festive'"));

		// edit the criteria discount: 60 on 500
		refront(discounts);
		shadowOf(discounts.getListView()).performItemClick(1 - festive);
		details = start(DiscountDetails.class, shadowOf(discounts).getNextStartedActivity());
		click(details, R.id.black_btn1);
		edit = start(EditDiscountScheme.class, shadowOf(details).getNextStartedActivity());
		LinearLayout row = (LinearLayout)edit.criteriaContainer.getChildAt(0);
		// The edit screen fills the stored target back in as "500.0", formatted as a decimal.
		assertEquals("500.0", ((EditText)((LinearLayout)row.getChildAt(1)).getChildAt(2)).getText().toString());
		((EditText)((LinearLayout)row.getChildAt(2)).getChildAt(2)).setText("60");
		click(edit, R.id.black_btn1);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList("Bulk|Percentage|true|500|60"),
				sql("SELECT NAME, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID WHERE NAME = 'Bulk'"));

		// a discount linked to a commodity can't be deleted; an unlinked one can
		String festiveId = sql("SELECT PROMO_ID FROM Promotion_Schemes WHERE NAME = 'Festive'").get(0);
		// A raw link row from Festive to commodity I1 is what blocks that scheme's delete.
		exec("INSERT INTO Promotion_Commodities (ID, PROMO_ID, SALES_COMMODITY_ID, IS_LIVE) VALUES ('L1', '" + festiveId + "', 'I1', 'true')");
		discounts.getListView().getOnItemLongClickListener().onItemLongClick(discounts.getListView(), null, festive, 0);
		// The linked scheme is refused with a toast; the unlinked one gets a dialog, and its
		// positive button deletes it.
		assertEquals("Cannot delete Discount Untill some Commodity assigned to it.", ShadowToast.getTextOfLatestToast());
		discounts.getListView().getOnItemLongClickListener().onItemLongClick(discounts.getListView(), null, 1 - festive, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Festive"), sql("SELECT NAME FROM Promotion_Schemes"));
	}

	@Test
	public void discountDetailsShowEachCriterionOnceAfterReturning() throws Exception {
		exec("INSERT INTO Promotion_Schemes (PROMO_ID, NAME, PROMO_TYPE, IS_ALWAYS, IS_LIVE) VALUES ('P1', 'Bulk', 'Amount', 'true', 'true')");
		exec("INSERT INTO Promotion_Data (PR_DATA_ID, PROMO_ID, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT, IS_LIVE, OFFER_COMMODITY_ID) VALUES ('D1', 'P1', 'Percentage', 'true', 500, 50, 'true', '-1')");
		// One intent with PROMO_ID P1 is reused, and setClass points it at each details screen in
		// turn.
		Intent i = new Intent().putExtra("PROMO_ID", "P1");
		for (Activity details : new Activity[] {start(DiscountDetails.class, i.setClass(tabs, DiscountDetails.class)),
				start(DiscountDetailsFromCommodity.class, i.setClass(tabs, DiscountDetailsFromCommodity.class))}) {
			refront(details);
			// The single criterion row must appear once after refront, not once more for each
			// return.
			assertEquals(1, ((LinearLayout)details.findViewById(R.id.ll_promo_container)).getChildCount());
		}
	}

	@Test
	public void offerSchemes() throws Exception {
		// a commodity to give away, stored as the commodity import stores it
		CatagoryItem c = new CatagoryItem();
		c.setCode("C1");
		c.setLabel("Snacks");
		ItemDetails tax = new ItemDetails();
		tax.setCategory("C1");
		tax.setSubcategory("-1");
		tax.setSize("None");
		ReceiptPrinter.saveCategory(c, tax);
		CommoditiesItem mints = new CommoditiesItem();
		mints.setName("I9");
		mints.setCategoryName("Mints");
		mints.setSku("C1");
		tax.setManufacturer("I9");
		ReceiptPrinter.saveCommodity(mints, tax);

		OffersList offers = tab("Offers", OffersList.class);
		// buy 2 get 1 free of the same item
		more(offers);
		pick(0);
		AddOffersScheme add = start(AddOffersScheme.class, shadowOf(offers).getNextStartedActivity());
		type(add, R.id.editPromoTitle, "Two plus one");
		click(add, R.id.optionalCheckBox);
		// The add step runs only when the checkbox did not already show a criteria row, so the
		// test works either way.
		if(add.criteriaContainer.getChildCount() == 0) click(add, R.id.offersAddCriteria);
		// In the first criteria row, EditText 1 is the buy quantity and EditText 2 the free
		// quantity, stored as TARGET_SALES 2 and DISCOUNT 1.
		LinearLayout row = (LinearLayout)((LinearLayout)add.criteriaContainer.getChildAt(0)).getChildAt(0);
		((EditText)row.getChildAt(1)).setText("2");
		((EditText)row.getChildAt(2)).setText("1");
		click(add, R.id.black_btn2);
		answer(add);
		assertTrue(add.isFinishing());
		// on sales of 1000, one free Mints; as many free-item rows as setting 4372 says
		more(offers);
		pick(0);
		add = start(AddOffersScheme.class, shadowOf(offers).getNextStartedActivity());
		type(add, R.id.editPromoTitle, "Big basket");
		click(add, R.id.optionalCheckBox);
		add.offerTypeSpinner.setSelection(1);
		// Idle lets the type change rebuild the criteria area before its rows are read.
		idle();
		LinearLayout criteria = (LinearLayout)add.criteriaContainer.getChildAt(0);
		((EditText)((LinearLayout)criteria.getChildAt(0)).getChildAt(1)).setText("1000");
		LinearLayout freeItems = (LinearLayout)criteria.getChildAt(1);
		assertEquals(3, freeItems.getChildCount());
		// The first free-item spinner already has commodity I9 selected, so only its quantity is
		// typed.
		assertEquals("I9", ((CommoditiesItem)((Spinner)((LinearLayout)freeItems.getChildAt(0)).getChildAt(0)).getSelectedItem()).getName());
		((EditText)((LinearLayout)freeItems.getChildAt(0)).getChildAt(1)).setText("1");
		click(add, R.id.black_btn2);
		answer(add);
		assertTrue(add.isFinishing());

		// Worked rows: the same-item offer stores 2|1 with OFFER_COMMODITY_ID -1, and the
		// other-item offer stores target 1000, quantity 1 and commodity I9.
		assertEquals(Arrays.asList("Big basket|Free|OtherItems|true|1000|1|I9", "Two plus one|Free|SameItem|true|2|1|-1"),
				sql("SELECT NAME, PROMO_TYPE, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT, OFFER_COMMODITY_ID FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID ORDER BY NAME"));
		refront(offers);
		assertEquals(2, offers.getListAdapter().getCount());

		// edit "buy 2 get 1" to "buy 3 get 1"
		int same = ((ProductInfo)offers.getListAdapter().getItem(0)).getItemName().equals("Two plus one") ? 0 : 1;
		shadowOf(offers.getListView()).performItemClick(same);
		Activity details = start(OfferDetails.class, shadowOf(offers).getNextStartedActivity());
		click(details, R.id.black_btn1);
		EditOfferScheme edit = start(EditOfferScheme.class, shadowOf(details).getNextStartedActivity());
		((EditText)edit.findViewById(R.id.stepify_Mrp)).setText("3");
		click(edit, R.id.black_btn1);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList("SameItem|3|1"),
				sql("SELECT PROMO_TERM, TARGET_SALES, DISCOUNT FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID WHERE NAME = 'Two plus one'"));

		// edit "Big basket": two free Mints
		refront(offers);
		shadowOf(offers.getListView()).performItemClick(1 - same);
		details = start(OfferDetails.class, shadowOf(offers).getNextStartedActivity());
		click(details, R.id.black_btn1);
		edit = start(EditOfferScheme.class, shadowOf(details).getNextStartedActivity());
		EditText qty = (EditText)edit.findViewById(R.id.freeAmountEdit);
		// The stored free quantity comes back as "1.0" before it is raised to 2.
		assertEquals("1.0", qty.getText().toString());
		qty.setText("2");
		click(edit, R.id.black_btn1);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList("OtherItems|1000|2|I9"),
				sql("SELECT PROMO_TERM, TARGET_SALES, DISCOUNT, OFFER_COMMODITY_ID FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID WHERE NAME = 'Big basket'"));
	}
}
