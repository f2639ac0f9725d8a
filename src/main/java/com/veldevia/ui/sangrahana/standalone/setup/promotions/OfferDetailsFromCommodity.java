/*
 * Read-only screen showing one promotion, found by the PROMO_ID intent extra. loadDetails joins
 * table 33 with table 34 to fetch the promotion's fields and fills labels, check boxes and date
 * buttons with clicks disabled. It then queries table 34 again for the criteria rows and inflates
 * one disabled view per row, adding nested free-item rows for criteria that are not SameItem.
 * onRestart calls loadDetails again, so the screen is rebuilt when the user returns to it.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class OfferDetailsFromCommodity extends TycoonActivity {

	/**
	 * Holds the inflated criteria views. It is emptied on each load so a reload from onRestart
	 * does not stack duplicates.
	 */
	private LinearLayout criteriaContainer;
	/**
	 * Set once in onCreate and used by every query in loadDetails.
	 */
	private String promoId;
	/**
	 * Holds the first row of the joined query. If a reload finds no row, the value from the
	 * previous load stays.
	 */
	private ProductInfo promotion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offer_details);
		
		// setupDefaults runs before any view is filled, and only when isSpecialPlan returns true.
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		((LinearLayout) findViewById (R.id.bottom_three_bar))
		.setVisibility(View.GONE);
		
		// The footer gets a button bar from ReceiptPrinter with only the Back label, handled by
		// ActivityFinishListener2.
		final LinearLayout layout = (LinearLayout) findViewById (R.id.footer);
		layout.addView(ReceiptPrinter.getInstance().createThreeButtonBar(
				this, -1, -1, 1, null, null, "Back", null, null,
				new ActivityFinishListener2(this)),
				new LinearLayout.LayoutParams (
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
		
		setTitle("Offer Details");
		// The launching intent must carry extras, because getExtras() returns null otherwise and
		// this line throws.
		promoId = getIntent().getExtras().getString("PROMO_ID");
		loadDetails();
	}
	
	private void loadDetails () {
		String[] columns;
		String tableColumn1;
		String tableColumn2;
		String tableColumn3;
		String tableColumn4;
		String tableColumn5;
		String tableColumn6;
		String tableColumn7;
		String tableColumn8;
		
		ArrayList<ProductInfo> promoList;
		String sqlStatement;
		String fromPart[] = new String[2];
		
		TextView textView;
		EditText editText;
		CheckBox checkBox;
		Button dateButton;
		
		// These names are passed with the SQL to readLivePromotions. The first six are qualified
		// below with table 33 and the last two with table 34.
		columns = new String [] {"PROMO_ID", "NAME", "IS_ALWAYS", "VALID_FROM", "VALID_TO", "IS_LIVE", "CRTRIA_PRESENT", "PROMO_TERM"};
		
		// Both tables have PROMO_ID, so every selected column is prefixed with its table name to
		// keep the join unambiguous.
		tableColumn1 = DataTableNames.getTableName(33) + "." + columns[0];
		tableColumn2 = DataTableNames.getTableName(33) + "." + columns[1];
		tableColumn3 = DataTableNames.getTableName(33) + "." + columns[2];
		tableColumn4 = DataTableNames.getTableName(33) + "." + columns[3];
		tableColumn5 = DataTableNames.getTableName(33) + "." + columns[4];
		tableColumn6 = DataTableNames.getTableName(33) + "." + columns[5];
		tableColumn7 = DataTableNames.getTableName(34) + "." + columns[6];
		tableColumn8 = DataTableNames.getTableName(34) + "." + columns[7];
		
		fromPart[0] = DataTableNames.getTableName(33);
		fromPart[1] = DataTableNames.getTableName(34);
		
		// An implicit join on PROMO_ID, limited to the requested promotion. LIMIT 1 keeps a single
		// row even though table 34 can hold several rows for one promotion, as the criteria loop
		// below shows.
		sqlStatement = "SELECT " + tableColumn1 + "," + tableColumn2 + "," + tableColumn3 + "," + tableColumn4 + "," + tableColumn5 + "," + tableColumn6 + "," + tableColumn7 + "," + tableColumn8 + " FROM " + fromPart[0] + "," + fromPart[1]
										+ " WHERE " + DataTableNames.getTableName(33) + ".PROMO_ID = " + DataTableNames.getTableName(34) + ".PROMO_ID"
										+ " AND " + DataTableNames.getTableName(33) + ".PROMO_ID = " + ReceiptPrinter.getInstance().quote(promoId)
										+ " LIMIT 1 ";
		// This call is not wrapped in try/catch, so an exception from it leaves loadDetails and
		// onCreate.
		promoList = DataManager.getInstance().getDatabase().readLivePromotions(sqlStatement, columns);
		
		// With no matching row, nothing below runs, so the views keep their inflated or
		// last-filled state.
		if (promoList!=null && promoList.size()>0) {
			promotion = promoList.get(0);
		} else {
			return;
		}
		textView = (TextView) findViewById (R.id.label1);
		textView.setText("Name : ");
		
		textView = (TextView) findViewById (R.id.label1aadditional1d);
		textView.setVisibility(View.VISIBLE);
		textView.setText(promotion.getItemName());
		
		// editSize is fetched here so the taxable branch below can swap it with the criteria
		// container.
		editText = (EditText) findViewById (R.id.editSize);
		
		checkBox = (CheckBox) findViewById (R.id.checkActive);
		// The check boxes and date buttons are made non-clickable so they only display values.
		checkBox.setClickable(false);
		checkBox.setChecked(promotion.isActive());
		
		textView = (TextView) findViewById (R.id.activeHelp);
		textView.setVisibility(View.VISIBLE);
		// The same getUnit value is compared with "SameItem" below to choose the criteria query.
		textView.setText(promotion.getUnit());
		
		final LinearLayout activeLayout = (LinearLayout) findViewById (R.id.activeGroup);
		criteriaContainer = (LinearLayout) findViewById (R.id.parentLayAdd);
		
		final LinearLayout taxableLayout = (LinearLayout) findViewById (R.id.taxableGroup);
		checkBox = (CheckBox) findViewById (R.id.checkTaxable);
		checkBox.setClickable(false);
		checkBox.setChecked(promotion.isTaxable());
		
		// isTaxable switches between the criteria container and the editSize field. The container
		// is emptied in both branches, so a reload starts from an empty container.
		if (promotion.isTaxable()) {
			criteriaContainer.removeAllViews();
			criteriaContainer.setVisibility(View.VISIBLE);
			taxableLayout.setVisibility(View.VISIBLE);
			editText.setVisibility(View.GONE);
		} else {
			criteriaContainer.setVisibility(View.GONE);
			taxableLayout.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			criteriaContainer.removeAllViews();
		}
		
		dateButton = (Button) findViewById (R.id.startDateButton);
		dateButton.setClickable(false);
		// getCreatedAt is shown as the start date and getUpdatedAt as the end date.
		dateButton.setText(ReceiptPrinter.getInstance().formatDate(this, promotion.getCreatedAt()));
		
		dateButton = (Button) findViewById (R.id.endDateButton);
		dateButton.setClickable(false);
		dateButton.setText(ReceiptPrinter.getInstance().formatDate(this, promotion.getUpdatedAt()));
		
		if (promotion.isActive()) {
			activeLayout.setVisibility(View.GONE);
		} else {
			activeLayout.setVisibility(View.VISIBLE);
		}
		
		//ADD CRITERIA ALL
		ArrayList<ProductInfo> criteriaList = null;
		try {
			// getUnit() must be non-null here. If it is null, the NullPointerException is caught
			// below, criteriaList stays null and no criteria are shown. Only the query for
			// promotions that are not SameItem also passes "TARGET_SALES" to queryRecords.
			if (promotion.getUnit().equals("SameItem")) {
				criteriaList = DataManager.getInstance().getDatabase().queryRecords(this, 34, null, "PROMO_ID = " + ReceiptPrinter.getInstance().quote(promoId) , null, null);
			} else {
				criteriaList = DataManager.getInstance().getDatabase().queryRecords(this, 34, null, "PROMO_ID = " + ReceiptPrinter.getInstance().quote(promoId), "TARGET_SALES", null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// A non-empty criteria list makes the container visible even when the taxable branch above
		// hid it.
		if (criteriaList != null && criteriaList.size() > 0) {
			criteriaContainer.setVisibility(View.VISIBLE);
			for (int i=0; i<criteriaList.size(); i++) {
				ProductInfo criteria = criteriaList.get(i);
				
				// Each row picks its layout from its own getUnit. Rows other than SameItem get the
				// purchase-amount view with free items, and SameItem rows get buy and free
				// quantity fields.
				if (!criteria.getUnit().equals("SameItem")) {
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View addedView = inflater.inflate(R.layout.promo_criteria_add_new, null);
					
					textView = (TextView) addedView.findViewById(R.id.criteriaLabel);
					// Labels count from 1 by list index, so the third row reads "Criteria 3:".
					textView.setText("Criteria " + (i+1) + ":");
					
					editText = (EditText) addedView.findViewById(R.id.purchaseAmount);
					editText.setEnabled(false);
					// getPrice is also the value compared with TARGET_SALES in the free-item query
					// below.
					editText.setText(criteria.getPrice() + "");
					
					LinearLayout freeItems = (LinearLayout) addedView.findViewById (R.id.freeItems);
					
					// One commodity list from ReceiptPrinter backs every free-item spinner of this
					// criterion. Its names are matched against each free item's getSize.
					ArrayList<CommoditiesItem> commodityList = ReceiptPrinter.getInstance().getPromoCommodities();
					
					ArrayList<ProductInfo> freeItemList = null;
					try {
						String[] promoColumns = {"OFFER_COMMODITY_ID", "DISCOUNT"};
						// Reads OFFER_COMMODITY_ID and DISCOUNT for rows of this promotion whose
						// TARGET_SALES equals this criterion's price, which is joined into the SQL
						// through its string form.
						freeItemList = DataManager.getInstance().getDatabase().queryRecords(this, 34, promoColumns, "PROMO_ID = " + ReceiptPrinter.getInstance().quote(promoId) + " AND TARGET_SALES = " + criteria.getPrice() , null, null);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					ProductInfo promoCommodity;
					
					for (int j=0; j<freeItemList.size(); j++) {
						promoCommodity = freeItemList.get(j);
						
						inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View inflatedView = inflater.inflate(R.layout.promo_offer_free_item, null);
						
						Spinner freeItemSpinner = (Spinner) inflatedView.findViewById(R.id.freeItemSelecter);
						EditText costText = (EditText) inflatedView.findViewById(R.id.freeItemCost);
						costText.setEnabled(false);
						
						// A new adapter is built for each free item, so each spinner holds its own
						// selection over the shared list.
						ArrayAdapter<CommoditiesItem> dataAdapter = new ArrayAdapter<CommoditiesItem>(this, android.R.layout.simple_spinner_item, commodityList);
						dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						freeItemSpinner.setAdapter(dataAdapter);
						freeItemSpinner.setClickable(false);
						freeItemSpinner.setPrompt("Free Items");
						
						// A linear search by name. The first match sets the spinner selection and
						// the cost text. With no match, the spinner keeps its default selection
						// and the cost is left unset.
						for (int k=0; k<commodityList.size(); k++) {
							if (commodityList.get(k).getName().equals(promoCommodity.getSize())) {
								freeItemSpinner.setSelection(k);
								costText.setText(promoCommodity.getCost() + "");
								break;
							}
						}
						
						// Each free-item row fills the width and wraps its height inside this
						// criterion's freeItems layout.
						freeItems.addView(inflatedView, new LinearLayout.LayoutParams (
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					}
					criteriaContainer.addView(addedView);
				} else {
					// SameItem criteria show getPrice as the buy quantity and getCost as the free
					// quantity, so a row with price 2 and cost 1 fills buy with the string form of
					// 2 and free with that of 1.
					final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View addedView = inflater.inflate(R.layout.promo_criteria_add_new_same, null);
					
					textView = (TextView) addedView.findViewById(R.id.criteriaLabel);
					textView.setVisibility(View.GONE);
					
					editText = (EditText) addedView.findViewById(R.id.editBuyQty);
					editText.setEnabled(false);
					editText.setText(criteria.getPrice() + "");
					
					editText = (EditText) addedView.findViewById(R.id.editFreeQty);
					editText.setEnabled(false);
					editText.setText(criteria.getCost() + "");
					
					criteriaContainer.addView(addedView);
				}
			}
		}			
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads on return, because onCreate loads only once. The criteria views are rebuilt from
		// scratch thanks to the removeAllViews calls above.
		loadDetails();
	}

}
