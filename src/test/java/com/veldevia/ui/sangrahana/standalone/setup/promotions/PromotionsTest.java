package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.veldevia.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** B10 discount promotions and B11 offer promotions, through the Promotions tabs. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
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
		click(add, R.id.optionalCheckBox);
		click(add, R.id.schemeAddCriteria);
		LinearLayout criteria = (LinearLayout)add.criteriaContainer.getChildAt(0);
		((EditText)((LinearLayout)criteria.getChildAt(1)).getChildAt(2)).setText("500");
		((EditText)((LinearLayout)criteria.getChildAt(2)).getChildAt(2)).setText("50");
		click(add, R.id.black_btn2);
		answer(add);
		assertTrue(add.isFinishing());

		assertEquals(Arrays.asList("Bulk|Amount|true|true", "Festive|Amount|true|true"), sql("SELECT NAME, PROMO_TYPE, IS_ALWAYS, IS_LIVE FROM Promotion_Schemes ORDER BY NAME"));
		assertEquals(Arrays.asList("Bulk|Percentage|true|500|50", "Festive|Percentage|false|-1|10"),
				sql("SELECT NAME, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID ORDER BY NAME"));
		refront(discounts);
		assertEquals(2, discounts.getListAdapter().getCount());

		// edit the flat discount to 15 %: it stays a percentage
		int festive = ((com.veldevia.db.items.ProductInfo)discounts.getListAdapter().getItem(0)).getItemName().equals("Festive") ? 0 : 1;
		shadowOf(discounts.getListView()).performItemClick(festive);
		Activity details = start(DiscountDetails.class, shadowOf(discounts).getNextStartedActivity());
		click(details, R.id.black_btn1);
		EditDiscountScheme edit = start(EditDiscountScheme.class, shadowOf(details).getNextStartedActivity());
		edit.amountInput.setText("15");
		click(edit, R.id.black_btn1);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList("Festive|Percentage|false|15"),
				sql("SELECT NAME, PROMO_TERM, CRTRIA_PRESENT, DISCOUNT FROM Promotion_Data d JOIN Promotion_Schemes s ON s.PROMO_ID = d.PROMO_ID WHERE NAME = 'Festive'"));

		// a discount linked to a commodity can't be deleted; an unlinked one can
		String festiveId = sql("SELECT PROMO_ID FROM Promotion_Schemes WHERE NAME = 'Festive'").get(0);
		exec("INSERT INTO Promotion_Commodities (ID, PROMO_ID, SALES_COMMODITY_ID, IS_LIVE) VALUES ('L1', '" + festiveId + "', 'I1', 'true')");
		discounts.getListView().getOnItemLongClickListener().onItemLongClick(discounts.getListView(), null, festive, 0);
		assertEquals("Cannot delete Discount Untill some Commodity assigned to it.", ShadowToast.getTextOfLatestToast());
		discounts.getListView().getOnItemLongClickListener().onItemLongClick(discounts.getListView(), null, 1 - festive, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Festive"), sql("SELECT NAME FROM Promotion_Schemes"));
	}
}
