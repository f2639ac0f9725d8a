/*
 * Lets the user change one commodity's stock and price details. onCreate loads the commodity named
 * by the COMMODITY_ID and IS_PROMO_ITEM extras and fills the form from its first matching row.
 * When price range is enabled and per-unit pricing is off, it also attaches text watchers that tie
 * the quantity, per-unit, markup, selling and purchase fields together. When request 1 returns
 * RESULT_OK, onActivityResult applies the spinner's stock action and then writes the price fields
 * back. The three static helpers hold the price arithmetic, each rounded through ReceiptPrinter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class EachCommodityStockAdjust extends TycoonActivity
{

	EditText quantityField;
	EditText purchasePriceField;
	EditText markupField;
	EditText amountPerUnitField;
	EditText descriptionField;
	EditText mrpField;
	boolean quantityEdited;
	boolean priceEdited;
	boolean markupEdited;
	private Spinner actionSpinner;

	View placeholderView;
	TextView sellingPriceView;
	private final int initialMode = Spinner.MODE_DROPDOWN;
	private String commodityId;
	/**
	 * Read as text and tested with Boolean.parseBoolean, so only "true" in any letter case counts
	 * as a promo item. A missing extra replaces this default with null, which also parses as
	 * false.
	 */
	private String isPromoItem = "false";
	Button saveButton;

	private LinearLayout purchaseRow;

	private LinearLayout sellingRow;

	private LinearLayout markupRow;

	public EachCommodityStockAdjust()
	{
		quantityEdited = false;
		priceEdited = false;
		markupEdited = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		// The resource string must hold an integer. A value of 1 means the screen draws its own
		// title row into titleParent instead of using the window title.
		if (Integer.parseInt(getResources().getString(R.string.turnOffTitleBar)) == 1)
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.tycoon_adjuststock_eachcommodity);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this))
		{
			ReceiptPrinter.getInstance().setupDefaults();
		}
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with COMMODITY_ID and IS_PROMO_ITEM set.
		Bundle extras = getIntent().getExtras();
		commodityId = extras.getString("COMMODITY_ID");
		isPromoItem = extras.getString("IS_PROMO_ITEM");

		LinearLayout titleParent = (LinearLayout) findViewById(R.id.titleParent);

		if (Integer.parseInt(getResources().getString(R.string.turnOffTitleBar)) == 1)
		{
			titleParent.addView(ReceiptPrinter.getInstance()
					.createIconMessageView(EachCommodityStockAdjust.this, -1,
							"Adjust Stock", null), new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));

		}
		else
		{
			titleParent.setVisibility(View.GONE);
			setTitle("Adjust Stock");
		}

		LinearLayout tabNavigationBar = (LinearLayout) findViewById(R.id.tabNavigationBar);
		tabNavigationBar.addView(ReceiptPrinter.getInstance()
				.createThreeButtonBar(EachCommodityStockAdjust.this, 1, 1, 1,
						"Help", "Save", "Cancel",
						new ImageViewClickListener(this, (byte) 0),
						new SubmitClickListener(this, (byte) 0), new CancelClickListener3(this, (byte) 0)),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));

		actionSpinner = (Spinner) findViewById(R.id.tycoon_spinner);
		quantityField = (EditText) findViewById(R.id.tycoon_adjuststock_quantityfield);
		sellingPriceView = (TextView) findViewById(R.id.sellingPriceField);
		amountPerUnitField = (EditText) findViewById(R.id.tycoon_adjuststock_priceperitem);
		markupField = (EditText) findViewById(R.id.tycoon_adjuststock_markup);
		purchasePriceField = (EditText) findViewById(R.id.purchasePriceField);
		descriptionField = (EditText) findViewById(R.id.tycoon_addcommodity_description);
		mrpField = (EditText) findViewById(R.id.mrpField);
		saveButton = (Button) findViewById(R.id.submitButton);
		purchaseRow = (LinearLayout) findViewById(R.id.purchasePricePerUnit);
		markupRow = (LinearLayout) findViewById(R.id.markupPrice);
		sellingRow = (LinearLayout) findViewById(R.id.sellingRow);
		quantityField.requestFocus();
		TextView commodityName = (TextView) findViewById(R.id.commodityNameLabel);
		TextView category = (TextView) findViewById(R.id.categoryLabel);
		TextView taxGroup = (TextView) findViewById(R.id.taxGroupLabel);
		TextView volumeUnits = (TextView) findViewById(R.id.volumeUnitsField);
		LinearLayout commodityInfoLayout = (LinearLayout) findViewById(R.id.commodityInfoLayout);

		// The name, category, tax group and volume block is shown only in trial mode.
		if (ReceiptPrinter.getInstance().isTrialMode(this))
		{
			commodityInfoLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			commodityInfoLayout.setVisibility(View.GONE);
		}
		// The selling-price row stays visible only when this setting reads "true"; any other
		// value, including null, hides it.
		String value = ReceiptPrinter.getInstance().getSetting(this, 8478);
		if (!Boolean.parseBoolean(value))
		{
			sellingRow.setVisibility(View.GONE);
		}

		ArrayList<CommoditiesItem> commoditiesList = null;
		// Promo and non-promo rows for the same id come from different queries, which matches the
		// IS_PROMO_ITEM filter used when saving stock.
		if (Boolean.parseBoolean(isPromoItem))
		{
			commoditiesList = ReceiptPrinter.getInstance()
					.getPromoCommodities(commodityId);

		}
		else
		{
			commoditiesList = ReceiptPrinter.getInstance()
					.getNonPromoCommoditiesForCategory(commodityId);
		}
		// Only the first row is used. The list must be non-null and non-empty, because get(0)
		// throws IndexOutOfBoundsException when the query finds no rows.
		CommoditiesItem commoditiesData = commoditiesList.get(0);
		commodityName.setText(commoditiesData.getName());
		category.setText(commoditiesData.getCategoryName());
		taxGroup.setText(ReceiptPrinter.getInstance().getCategoryName(
				EachCommodityStockAdjust.this, commoditiesData.getSku()));
		volumeUnits.setText(commoditiesData.getVolume() + "");

		ArrayAdapter<CharSequence> adapter;
		adapter = ArrayAdapter.createFromResource(this,
				R.array.tycoon_adjuststock_actions,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		actionSpinner.setAdapter(adapter);
		actionSpinner.setPrompt("Adjust Stock");

		// Position 0 is the default action. onActivityResult branches on this position: 0 adds the
		// quantity to stock and 1 writes it in place of the stock.
		actionSpinner.setSelection(0);

		// The per-unit field and the selling price view both start from getDiscount. The save step
		// sets the discount from whichever of the two is active, and the other is ignored.
		amountPerUnitField.setText(ReceiptPrinter.roundToConfiguredPlaces(
				commoditiesData.getDiscount())
				+ "");
		// Purchase price comes from getWeight and MRP from getCommission, and the save step writes
		// them back through setWeight and setCommission.
		purchasePriceField.setText(ReceiptPrinter.roundToConfiguredPlaces(
				commoditiesData.getWeight())
				+ "");
		sellingPriceView.setText(ReceiptPrinter.roundToConfiguredPlaces(
				commoditiesData.getDiscount())
				+ "");
		markupField.setText(ReceiptPrinter.roundToConfiguredPlaces(
				commoditiesData.getMarkup())
				+ "");
		descriptionField.setText(commoditiesData.getNote() + "");
		mrpField.setText(ReceiptPrinter.roundToConfiguredPlaces(
				commoditiesData.getCommission())
				+ "");
		// Both flags are compared as the strings "1" and "0". With the watchers attached, editing
		// one price field updates the others. Otherwise the purchase and markup rows are hidden,
		// but their loaded values are still saved.
		if (getApplication().getString(R.string.isPriceRangeEnabled).equals("1")
				&& getApplication().getString(R.string.isPerUnitPricing).equals("0"))
		{
			amountPerUnitField.addTextChangedListener(new PriceUpdateWatcher(this,
					volumeUnits, commoditiesData));
			quantityField.addTextChangedListener(new AbsPriceUpdateWatcher(this,
					volumeUnits, commoditiesData));
			markupField.addTextChangedListener(new SalePriceWatcher(this));
			sellingPriceView.addTextChangedListener(new CostPriceWatcher(this));
			purchasePriceField.addTextChangedListener(new SalePriceWatcher2(this));
		}
		else
		{
			purchaseRow.setVisibility(View.GONE);
			markupRow.setVisibility(View.GONE);

		}
		saveButton.setOnClickListener(new VisibilityToggleListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 is handled. Any other request code, and request 1 with a result other
		// than RESULT_OK, leaves the data untouched.
		switch (requestCode)
		{
		case 1:
			if (resultCode == Activity.RESULT_OK)
			{
				// The stock action is read from the spinner when the result arrives, not when the
				// request was started.
				int action = actionSpinner.getSelectedItemPosition();
				switch (action)
				{
				case 0:
					// Adds the entered quantity to the stored stock in SQL, so stock 10 with
					// quantity 5 becomes 15 and a negative quantity lowers it. The quantity must
					// parse as a float, or Float.parseFloat throws NumberFormatException.
					StringBuffer buffer = new StringBuffer();

					buffer.append("UPDATE ");
					buffer.append(DataTableNames.getTableName(8));
					buffer.append(" SET ");
					buffer.append("STOCK_POSITION");
					buffer.append(" = ");
					buffer.append("STOCK_POSITION");
					buffer.append(" + ");
					buffer.append(Float.parseFloat((quantityField.getText()
							.toString())));
					buffer.append(" WHERE ");
					buffer.append("COMMODITY_ID");
					buffer.append(" = ");
					buffer.append(ReceiptPrinter.getInstance().quote(commodityId));
					buffer.append(" AND ");
					buffer.append("IS_PROMO_ITEM");
					buffer.append(" = ");

					// The IS_PROMO_ITEM test keeps the promo and non-promo stock rows of the same
					// commodity apart.
					if (Boolean.parseBoolean(isPromoItem))
					{
						buffer.append(ReceiptPrinter.getInstance().quote("true"));
					}
					else
					{
						buffer.append(ReceiptPrinter.getInstance().quote("false"));
					}

					try
					{
						CursorItemReader database = DataManager.getInstance().getDatabase();
						database.runSqlSafely(buffer.toString());

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					// finish() only marks the activity to close. Control leaves this inner switch
					// and still runs the price update below. A failed update is only printed.
					finish();
					break;
				case 1:
					// Instead of adding, this branch passes STOCK_POSITION as the only column to
					// update, with the item carrying the entered quantity as its volume, so the
					// stored stock is replaced by the quantity.
					CommoditiesItem commoditiesItem = new CommoditiesItem();
					commoditiesItem.setVolume(Float.parseFloat(quantityField
							.getText().toString()));
					String[] columns = new String[1];
					columns[0] = "STOCK_POSITION";
					// The two branches differ only in the quoted IS_PROMO_ITEM value they match.
					if (Boolean.parseBoolean(isPromoItem))
					{
						try
						{
							CursorItemReader database = DataManager.getInstance().getDatabase();
							String whereCondition = "COMMODITY_ID"
									+ " = "
									+ ReceiptPrinter.getInstance().quote(
											commodityId) + " AND "
									+ "IS_PROMO_ITEM" + " = "
									+ ReceiptPrinter.getInstance().quote("true");
							database.updateRecord(
									8,
									columns,
									commoditiesItem,
									whereCondition,
									false);

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						try
						{
							CursorItemReader database = DataManager.getInstance().getDatabase();
							String whereCondition = "COMMODITY_ID"
									+ " = "
									+ ReceiptPrinter.getInstance().quote(
											commodityId) + " AND "
									+ "IS_PROMO_ITEM" + " = "
									+ ReceiptPrinter.getInstance().quote("false");
							database.updateRecord(
									8,
									columns,
									commoditiesItem,
									whereCondition,
									false);

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					finish();
					break;
				}

				// This block is reached after either stock action, or directly for any other
				// spinner position, and saves the commodity's price fields.
				CommoditiesItem commoditiesItem = new CommoditiesItem();

				// Every numeric field read here must parse as a float, even when its row is
				// hidden; an empty field makes Float.parseFloat throw NumberFormatException.
				commoditiesItem.setWeight(Float.parseFloat(purchasePriceField
						.getText().toString()));
				// This is the same condition as in onCreate, so the selling price is saved from its
				// field only when its row and watchers were active. Otherwise the per-unit field is
				// saved. The markup field, stored or edited, is saved either way.
				if (getApplication().getString(R.string.isPriceRangeEnabled)
						.equals("1")
						&& getApplication().getString(R.string.isPerUnitPricing).equals(
								"0"))
				{
					commoditiesItem.setDiscount(Float.parseFloat(sellingPriceView
							.getText().toString()));
				}
				else
				{
					commoditiesItem.setDiscount(Float.parseFloat(amountPerUnitField
							.getText().toString()));
				}
				commoditiesItem.setMarkup(Float.parseFloat(markupField.getText()
						.toString()));
				commoditiesItem.setCommission(Float.parseFloat(mrpField.getText()
						.toString()));
				// An empty description is saved as an empty string rather than left unset on the
				// item.
				if (descriptionField.length() > 0)
				{
					commoditiesItem.setNote(descriptionField.getText().toString());
				}
				else
				{
					commoditiesItem.setNote("");
				}
				// These five columns are updated from the values set on the item above: per-unit
				// or selling price, markup, purchase price, description and MRP.
				String[] columns = new String[5];
				columns[0] = "AMOUNT_PER_UNIT";
				columns[1] = "SALES_MARKUP_PERCENT";
				columns[2] = "AVG_PURCHASE_PRICE";
				columns[3] = "DESCRIPTION";
				columns[4] = "MRP";

				try
				{

					CursorItemReader database = DataManager.getInstance().getDatabase();
					// This filter uses COMMODITY_ID alone, with no IS_PROMO_ITEM test, so it
					// matches every row with that id in this table.
					String whereCondition = "COMMODITY_ID" + " = "
							+ ReceiptPrinter.getInstance().quote(commodityId);
					database.updateRecord(13,
							columns, commoditiesItem, whereCondition, false);

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		// Request 1 has no break of its own and falls through to here, where it only breaks.
		default:
			break;
		}
	}

	/** Weighted average price of two quantities with their own prices, rounded. */
	static float averagePrice(float quantity, float newQuantity, float price, float newPrice)
	{
		// Example: 10 units at 2 plus 5 units at 4 gives (20 + 20) / 15 = 2.666..., which is then
		// rounded to the configured places. Two zero quantities give 0/0, which is NaN in float
		// arithmetic.
		return (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				(quantity * price + newQuantity * newPrice) / (quantity + newQuantity));
	}

	/** Price raised by the given markup percentage, rounded. */
	static float priceWithMarkup(float price, float percent)
	{
		// Example: price 80 with percent 25 gives 80 + 80 * 25 * 0.01 = 100. The 0.01 makes the
		// sum run in double, and it is cast back to float before rounding.
		return (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				(float) (price + price * percent * 0.01));
	}

	/** Markup percentage of a selling price over a cost price, rounded; 0 when both are zero. */
	static float markupPercent(float costPrice, float sellingPrice)
	{
		// Only the both-zero case returns early. A zero cost with a nonzero selling price divides
		// by zero, which gives infinity in float arithmetic.
		if (costPrice == 0.0F && sellingPrice == 0.0F)
		{
			return 0.0F;
		}
		// Example: cost 80 and selling 100 give (100 / 80 - 1) * 100 = 25, the inverse of
		// priceWithMarkup up to rounding. Selling below cost gives a negative percent, such as -20
		// for cost 100 and selling 80.
		return (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				(sellingPrice / costPrice - 1.0F) * 100.0F);
	}

}
