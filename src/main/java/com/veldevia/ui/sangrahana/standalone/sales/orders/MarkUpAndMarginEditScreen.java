/*
 * Converts between a cost, a markup percentage, a selling price and a margin percentage. onCreate
 * shows a base price of 100 that the user cannot edit, and attaches watchers to the markup and
 * margin fields so typing in either one drives an update. The static helpers hold the arithmetic
 * those watchers use.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class MarkUpAndMarginEditScreen extends TycoonActivity
{
	EditText priceField;
	EditText markupField;
	EditText marginField;
	TextView priceResultView;
	TextView marginResultView;
	boolean updatingMarkup = false;
	boolean updatingMargin = false;
	float basePrice = 100F;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.markupandmarginlayout);

        ReceiptPrinter r = ReceiptPrinter.getInstance();
		if(r.isSpecialPlan(MarkUpAndMarginEditScreen.this))
		{
			r = ReceiptPrinter.getInstance();
			r.setupDefaults();
		}

		LinearLayout activityTitle = (LinearLayout)super.findViewById(R.id.showtitle);
		activityTitle.setVisibility(View.GONE);
        r = ReceiptPrinter.getInstance();
		View buttonBar = r.createThreeButtonBar(MarkUpAndMarginEditScreen.this,1,-1,1,"Done",null,"Cancel",new NoOpClickListener(this, (byte) 0),null, new NoOpClickListenerAlt(this, (byte) 0));
		LinearLayout buttonLayout = (LinearLayout)super.findViewById(R.id.choicebar);
		buttonLayout.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		priceField = (EditText)super.findViewById(R.id.discountamountview);
		markupField = (EditText)super.findViewById(R.id.markupview);
		marginField = (EditText)super.findViewById(R.id.pricetotalview);
		priceResultView = (TextView)super.findViewById(R.id.priceresultvalue);
		marginResultView = (TextView)super.findViewById(R.id.marginresultvalue);
		priceField.setText(""+basePrice);
		// With no key listener the field shows the base price but ignores typing, so 100 stays the
		// cost every calculation starts from.
		priceField.setKeyListener(null);
		markupField.requestFocus();
		markupField.addTextChangedListener(new PriceSyncWatcher(this));
		marginField.addTextChangedListener(new MarkupPercentWatcher(this));
	}

	static float priceFromMarkup(float cost, float markupPercent)
	{
		// Markup adds a percentage of cost: cost 100 at 25% gives 100 + 100 × 25 × 0.01 = 125.
		return (float)(cost + cost * markupPercent * 0.01);
	}

	static float markupFromPrice(float cost, float price)
	{
		// Reverses priceFromMarkup: cost 100 and price 125 give (1.25 - 1) × 100 = 25; a cost of 0
		// yields Infinity or NaN, since float division does not throw.
		return (price / cost - 1.0F) * 100.0F;
	}

	static float profitFromPrice(float cost, float price)
	{
		return price - cost;
	}

	static float marginFromPrice(float cost, float price)
	{
		// Margin is measured against price, not cost: cost 100 and price 125 give 25 / 125 × 100 =
		// 20, while the markup for the same pair is 25.
		return (price - cost) / price * 100.0F;
	}
}
