/*
 * Shows one promotion read-only in the layout the edit screen uses. onCreate builds the button
 * bar, takes PROMO_ID from the intent and calls loadOffer. loadOffer joins the promotion row from
 * record type 33 with a row from record type 34, fills the name, term, checkboxes and dates, then
 * reads the criteria rows and inflates one disabled block per row into criteriaContainer.
 * onRestart calls loadOffer again; because criteriaContainer is cleared before new blocks are
 * added, a reload replaces the blocks instead of duplicating them.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

public class OfferDetails extends TycoonActivity{
	String  promoId;
	LinearLayout criteriaContainer;
	/**
	 * Holds the first joined row from the latest loadOffer call, kept beyond that call as a field.
	 */
	ProductInfo list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_offer_detail);

		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isSpecialPlan(this)){
			ReceiptPrinter.getInstance();	
			ReceiptPrinter.setupDefaults();
		}
	
		LinearLayout titleBar = (LinearLayout) findViewById(R.id.titleBar);
		titleBar.setVisibility(View.GONE);

		// setup the button menu
		LinearLayout menuLayout = (LinearLayout) findViewById(R.id.buttonBar);
		ReceiptPrinter.getInstance();
		// When isOptionOneEnabled is false the bar offers Edit (EditSchemeClickListener) and Back;
		// when it is true only Back is shown.
		if(!ReceiptPrinter.isOptionOneEnabled(this)){
			ReceiptPrinter.getInstance();
			menuLayout.addView(
					ReceiptPrinter.createThreeButtonBar(this, 1, 
							0xffffffff, 
							1, 
							"Edit",
							null, 
							"Back",
							new EditSchemeClickListener(this, (byte) 0), 
							null, new ActivityFinishListener2(this)),
							new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));}
		else{
		ReceiptPrinter.getInstance();
		menuLayout.addView(ReceiptPrinter.createThreeButtonBar(this, 
				0xffffffff, 
				0xffffffff, 
				1, 
				null,
				null, 
				"Back",
				null, 
				null, 
				new ActivityFinishListener2(this)));
		
		}
		
		
		setTitle("Offer Details");
		// The launching intent must carry extras with PROMO_ID.
		Bundle bundle = getIntent().getExtras();
		promoId = bundle.getString("PROMO_ID");
		loadOffer();
	}
	private void loadOffer() {
		// readLivePromotions receives these names alongside the query. The first six are qualified
		// with the record-type-33 table and the last two with the record-type-34 table, and the
		// SELECT lists them in this order.
		String[] schemeColumns = {"PROMO_ID",
				"NAME",
				"IS_ALWAYS",
				"VALID_FROM", "VALID_TO", 
				"IS_LIVE",  "CRTRIA_PRESENT",
				"PROMO_TERM"};
		
		String tName0=DataTableNames.getTableName(33)+"."+schemeColumns[0];
		String tName1=DataTableNames.getTableName(33)+"."+schemeColumns[1];
		String tName2=DataTableNames.getTableName(33)+"."+schemeColumns[2];
		String tName3=DataTableNames.getTableName(33)+"."+schemeColumns[3];
		String tName4=DataTableNames.getTableName(33)+"."+schemeColumns[4];
		String tName5=DataTableNames.getTableName(33)+"."+schemeColumns[5];
		String tName6=DataTableNames.getTableName(34)+"."+schemeColumns[6];
		String tName7=DataTableNames.getTableName(34)+"."+schemeColumns[7];


		ReceiptPrinter.getInstance();
		// The WHERE clause joins the two tables on PROMO_ID and keeps a single row through LIMIT
		// 1. A promotion with no record-type-34 row therefore yields nothing, and the screen stays
		// unfilled.
		String query = "SELECT "+tName0+","
				+tName1+","
				+tName2+","
				+tName3+","
				+tName4+","
				+tName5+","				
				+tName6+","
				+tName7+" FROM "
				+ DataTableNames.getTableName(33)+","
				+ DataTableNames.getTableName(34) +" WHERE "
				+DataTableNames.getTableName(33)+".PROMO_ID"
				+ " = "+ DataTableNames.getTableName(34)+".PROMO_ID"
				+ " AND "+ DataTableNames.getTableName(33)+".PROMO_ID"
				+ " = "+ ReceiptPrinter.quote(promoId)
				+" LIMIT 1 ";
		
		ArrayList schemeList = DataManager.getInstance().getDatabase().readLivePromotions(query, schemeColumns);
					
		// An empty or null result leaves every field as the layout defines it.
		if (schemeList != null && schemeList.size() > 0) {
			list = (ProductInfo) schemeList.get(0);

			TextView nameTitle = (TextView) findViewById(R.id.nameText);
			nameTitle.setText("Name"+" : ");
			TextView namePrice = (TextView) findViewById(R.id.textPromotionName);
			namePrice.setVisibility(View.VISIBLE);
			namePrice.setText(list.getItemName());	
			
			EditText amountEdit = (EditText) findViewById(R.id.offerAmountEdit);
			
			CheckBox alwaysCheck = (CheckBox) findViewById(R.id.alwaysCheck);
			// Both checkboxes and both date buttons are made non-clickable, so the values shown
			// can't be changed here.
			alwaysCheck.setClickable(false);
			alwaysCheck.setChecked(list.isActive());
			
			TextView typeTitle = (TextView) findViewById(R.id.textTerm);
			typeTitle.setVisibility(View.VISIBLE);
			// The same getUnit value decides at the criteria query whether the rows are read in
			// the same-item form.
			typeTitle.setText(list.getUnit());
			
			LinearLayout criteriaValue = (LinearLayout) findViewById(R.id.criteriaValue1);
			criteriaContainer = (LinearLayout) findViewById(R.id.criteria_layout_container);
			LinearLayout addContainer = (LinearLayout) findViewById(R.id.criteria_add_container);
			CheckBox criteriaCheck = (CheckBox) findViewById(R.id.criteriaCheck);
			criteriaCheck.setClickable(false);
			criteriaCheck.setChecked(list.isTaxable());
			
			// Both branches clear criteriaContainer, which keeps repeated loads from onRestart
			// from stacking old blocks.
			if(list.isTaxable()){
			criteriaContainer.setVisibility(View.VISIBLE);
			addContainer.setVisibility(View.VISIBLE);
			amountEdit.setVisibility(View.GONE);
			criteriaContainer.removeAllViews();

		}else{
			criteriaContainer.setVisibility(View.GONE);
			addContainer.setVisibility(View.GONE);
			amountEdit.setVisibility(View.VISIBLE);
			criteriaContainer.removeAllViews();
		}
			
			Button fromDateButton = (Button) findViewById(R.id.start_date);
			fromDateButton.setClickable(false);
			ReceiptPrinter.getInstance();
			fromDateButton.setText(ReceiptPrinter.formatDate(this, list.getCreatedAt()));
			Button toDateButton = (Button) findViewById(R.id.end_date);
			toDateButton.setClickable(false);
			ReceiptPrinter.getInstance();
			toDateButton.setText(ReceiptPrinter.formatDate(this, list.getUpdatedAt()));
			
			// An always-on offer hides the criteria value section, as on the edit screen.
			if(list.isActive()){
			criteriaValue.setVisibility(View.GONE);
			}else{
			criteriaValue.setVisibility(View.VISIBLE);
			}
			ArrayList dailyList = null;
			try {
				// The "SameItem" term queries without a fourth argument; other terms also pass
				// TARGET_SALES to queryRecords.
				if(list.getUnit().equals("SameItem")){
					CursorItemReader database = DataManager.getInstance().getDatabase();
					ReceiptPrinter.getInstance();
					dailyList = database.queryRecords(this, 34, 
							null, "PROMO_ID = " + ReceiptPrinter.quote(promoId), null, null);

				}else{
					CursorItemReader database = DataManager.getInstance().getDatabase();
					ReceiptPrinter.getInstance();
					dailyList = database.queryRecords(this, 34, 
							null, "PROMO_ID = " +
									ReceiptPrinter.quote(promoId), "TARGET_SALES", null);				
				}
			} catch (Exception ex) {
				dailyList = null;
				ex.printStackTrace();
			}
			// Shows the container whenever criteria rows exist, even if the isTaxable check above
			// hid it. For example, isTaxable false with two rows still ends with the container
			// visible.
			if (dailyList != null && dailyList.size() > 0) {
				criteriaContainer.setVisibility(View.VISIBLE);
				for (int j = 0; j < dailyList.size(); j++) {
					ProductInfo cList = (ProductInfo) dailyList.get(j);
					// A unit other than "SameItem" gets a numbered criteria block with its free
					// items; a "SameItem" unit gets the step and amount block.
					if(!cList.getUnit().equals("SameItem")){
						View criteriaPage = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.offer_criteria_layout, null);
						TextView header = (TextView) criteriaPage.findViewById(R.id.criteriaHeader);
						header.setText("Criteria "+(j+1)+":");
						EditText step = (EditText) criteriaPage.findViewById(R.id.price_Mrp);
						step.setEnabled(false);
						step.setText((cList.getPrice())+"");
						LinearLayout itemsLayout = (LinearLayout) criteriaPage.findViewById(R.id.itemsContainer);
						ReceiptPrinter.getInstance();
						ArrayList c1List = ReceiptPrinter.getPromoCommodities();
						String[] columns = {"OFFER_COMMODITY_ID",
											"DISCOUNT"};
						ArrayList fullList = null;
						try {
							CursorItemReader database = DataManager.getInstance().getDatabase();
							ReceiptPrinter.getInstance();
							// Reads the free-item rows whose TARGET_SALES equals this block's
							// price, the same lookup the edit screen uses.
							fullList = database.queryRecords(this, 34, 
									columns , "PROMO_ID = " 
											+ ReceiptPrinter.quote(promoId)+" AND " + "TARGET_SALES"
											+" = "+ cList.getPrice(), null, null);
						} catch (Exception ex) {
							fullList = null;
							ex.printStackTrace();
						}
						// Only stored rows are shown; unlike EditOfferScheme, no empty padding
						// rows are added.
						for (int iList = 0; iList < fullList.size(); iList++) {
							ProductInfo c2List = (ProductInfo) fullList.get(iList);
							View itemListLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
									.inflate(R.layout.free_items_list, null);
							Spinner freeSpinner = (Spinner) itemListLayout.findViewById(R.id.itemsSpinner);
							EditText freeAmount = (EditText) itemListLayout.findViewById(R.id.freeAmountEdit);
							freeAmount.setEnabled(false);
							ArrayAdapter<CommoditiesItem> dataAdapter2 = new ArrayAdapter<CommoditiesItem>(this, android.R.layout.simple_spinner_item, c1List);
							dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							freeSpinner.setAdapter(dataAdapter2);
							freeSpinner.setClickable(false);
							freeSpinner.setPrompt("Free Items");
							// The first commodity whose name equals the row's getSize value is
							// selected and its cost is shown. With no match the spinner stays at
							// position 0 with an empty amount.
							for(int k=0; k<c1List.size(); k++){
								if(((CommoditiesItem)c1List.get(k)).getName().equals(c2List.getSize())){
									freeSpinner.setSelection(k);
									freeAmount.setText((c2List.getCost())+"");
									break;
								}
							}
							itemsLayout.addView(itemListLayout,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
						}
						criteriaContainer.addView(criteriaPage);
					}else{
						View criteriaPage = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.offer_same_item_layout, null);
						TextView header = (TextView) criteriaPage.findViewById(R.id.criteriaHeader);
						header.setVisibility(View.GONE);
						EditText sameStep = (EditText) criteriaPage.findViewById(R.id.stepify_Mrp);
						sameStep.setEnabled(false);
						sameStep.setText((cList.getPrice())+"");
						EditText sameAmount = (EditText) criteriaPage.findViewById(R.id.same_amount_Percent);
						sameAmount.setEnabled(false);
						sameAmount.setText((cList.getCost())+"");
						criteriaContainer.addView(criteriaPage);
					}
				}
			}

		}
	}
	/**
	 * Re-reads the promotion whenever the activity comes back from being stopped, so the view
	 * shows the current stored values.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadOffer();
	}
	
}
