/*
 * Edits one existing promotion. onCreate reads PROMO_ID and PROMO_TERM from the launching intent,
 * loads the promotion's row from record type 33, and fills the checkboxes, name field, offer-type
 * spinner and both date buttons from it. loadCriteria then reads the promotion's rows from record
 * type 34 and inflates one block per row into criteriaContainer, choosing the layout by each row's
 * unit. The spinner position, the date fields and criteriaContainer are state that the attached
 * listener objects and onCreateDialog read later. A RESULT_OK reaching onActivityResult starts
 * SaveSchemeTask2, and RESULT_CANCELED makes pendingView clickable again.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;
import java.util.Calendar;

public class EditOfferScheme extends TycoonActivity{
	Spinner termSpinner;
	Button fromDateButton, toDateButton, addCriteriaButton;
	EditText nameEdit, amountEdit;
	CheckBox alwaysCheck, criteriaCheck;
	LinearLayout criteriaContainer;
	LinearLayout addContainer ;
	Calendar fromDate, toDate;
	String promoId, promoTerm;
	/**
	 * Raw list that loadCriteria and addCriteria append to once per block they add; each entry is
	 * criteriaContainer itself, so its size counts blocks rather than holding distinct pages.
	 */
	ArrayList criteriaLayouts ;
	/**
	 * loadCriteria sets this to the number of criteria rows it read; an empty or failed read
	 * leaves it unchanged.
	 */
	int criteriaCount ;
	/**
	 * Calendar fields of the start date, handed to the DatePickerDialog in onCreateDialog, so the
	 * month is zero-based as Calendar.MONTH returns it.
	 */
	int fromYear, fromMonth, fromDay;
	int toYear, toMonth, toDay;
	/**
	 * Exact stored timestamps, whereas the year, month and day fields keep only the calendar date.
	 */
	long fromMillis,toMillis;
	/**
	 * Must be non-null before a cancelled result arrives, because onActivityResult calls
	 * setClickable on it.
	 */
	View pendingView;
	/**
	 * onCreateDialog switches on these ids to pick the start or the end date picker.
	 */
	private final int dialogFromId = 0;
	private final int dialogToId = 1;
	/**
	 * Built at field initialisation with this activity, so both listeners exist before onCreate
	 * runs.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener = new OfferStartDateListener(this);
	private DatePickerDialog.OnDateSetListener toDateListener = new OfferEndDateListener(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Resources resources;
		super.onCreate(savedInstanceState);
		resources = getResources();

		// The business-type string resource must parse as an int. Value 1 removes the window title
		// and adds a custom title view below; requestWindowFeature has to run before
		// setContentView or Android throws.
		if (Integer.parseInt(resources.getString(R.string.tycoon_business_type)) ==1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} 
		setContentView(R.layout.activity_offer_detail);

		ReceiptPrinter.getInstance();
		// When isSpecialPlan is true, setupDefaults runs before any view is built.
		if(ReceiptPrinter.isSpecialPlan(this)){
			ReceiptPrinter.getInstance();	
			ReceiptPrinter.setupDefaults();
		}
		LinearLayout titleBar = (LinearLayout) findViewById(R.id.titleBar);
		if (Integer.parseInt(resources.getString(R.string.tycoon_business_type)) ==1) {
			ReceiptPrinter.getInstance();
			titleBar.addView(ReceiptPrinter.createIconMessageView(
					this, 
					0xffffffff, 
					"Edit Offer ", 
					null),  
					new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, 
							LayoutParams.MATCH_PARENT));
		}
		else{
			titleBar.setVisibility(View.GONE);
			setTitle("Edit Offer ");
			}
		
		

		// setup the 3 button menu
		LinearLayout menuLayout = (LinearLayout) findViewById(R.id.buttonBar);
		ReceiptPrinter.getInstance();

		// Save is wired to OfferSaveClick and Back to OfferCancelClick; the middle slot gets no
		// label and no listener.
		menuLayout.addView(
				ReceiptPrinter.createThreeButtonBar(this, 1, 
						0xffffffff, 
						1, 
						"Save",
						null, 
						"Back",
						new OfferSaveClick(this, (byte) 0), 
						null, 
						new OfferCancelClick(this, (byte) 0)),
						new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT));
		// The launching intent must carry extras; promoTerm is later compared with equals, so a
		// missing PROMO_TERM throws there.
		Bundle bundle = getIntent().getExtras();
		promoId = bundle.getString("PROMO_ID");
		promoTerm = bundle.getString("PROMO_TERM");
		ArrayList sameItem = null;
		// A failed query is printed and treated as no row, so every widget setup below is skipped
		// and the layout keeps its defaults.
		try {
			CursorItemReader database = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			sameItem = database.queryRecords(this, 33,
					null, "PROMO_ID = " +ReceiptPrinter.quote(promoId), null, null);

		} catch (Exception ex) {
			sameItem = null;
			ex.printStackTrace();
		}
		if (sameItem != null && sameItem.size() > 0) {
			// Only the first matching row is used. isActive feeds the always checkbox, isTaxable
			// the criteria checkbox, getCreatedAt the start date and getUpdatedAt the end date.
			ProductInfo list = (ProductInfo) sameItem.get(0);
			
			alwaysCheck = (CheckBox) findViewById(R.id.alwaysCheck);
			alwaysCheck.setChecked(list.isActive());

			criteriaCheck = (CheckBox) findViewById(R.id.criteriaCheck);
			criteriaCheck.setChecked(list.isTaxable());
			nameEdit = (EditText) findViewById(R.id.nameOfferEdit);
			nameEdit.setVisibility(View.VISIBLE);
			nameEdit.setText(list.getItemName());
			amountEdit = (EditText) findViewById(R.id.offerAmountEdit);
			LinearLayout criteriaValue = (LinearLayout) findViewById(R.id.criteriaValue1);
			criteriaContainer = (LinearLayout) findViewById(R.id.criteria_layout_container);
            	// An always-on offer hides the criteria value section; otherwise it is shown.
            	if(list.isActive()){
		criteriaValue.setVisibility(View.GONE);
			}else{
		criteriaValue.setVisibility(View.VISIBLE);
			}

			addContainer = (LinearLayout) findViewById(R.id.criteria_add_container);
		
			fromDateButton = (Button) findViewById(R.id.start_date);
			toDateButton = (Button) findViewById(R.id.end_date);
			addCriteriaButton = (Button) findViewById(R.id.criteriaAddButton);

			// The spinner position is what loadCriteria and addCriteria branch on. "SameItem" maps
			// to position 0 and any other term to position 1, so this order must match
			// PromotionOptions.criteriaModes.
			termSpinner = (Spinner) findViewById(R.id.offerTypeSpinner);
			termSpinner.setClickable(false);
			termSpinner.setVisibility(View.VISIBLE);
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, PromotionOptions.criteriaModes);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			termSpinner.setAdapter(dataAdapter);
			termSpinner.setPrompt("Offer Type");
			// For example, PROMO_TERM "SameItem" selects position 0, and any other value, such as
			// "Target", selects position 1.
			if(promoTerm.equals("SameItem")){
				termSpinner.setSelection(0);
			}else{
			termSpinner.setSelection(1);
			}
			
		    // For example, a stored start time that falls on 5 March gives fromMonth 2 and fromDay
		    // 5, which is the form DatePickerDialog expects.
		    fromDate = Calendar.getInstance();
		    fromDate.setTimeInMillis(list.getCreatedAt());
		    fromYear = fromDate.get(Calendar.YEAR);
			fromMonth = fromDate.get(Calendar.MONTH);
			fromDay = fromDate.get(Calendar.DAY_OF_MONTH);
			
			toDate = Calendar.getInstance();
			toDate.setTimeInMillis(list.getUpdatedAt());
			toYear = toDate.get(Calendar.YEAR);
			toMonth = toDate.get(Calendar.MONTH);
			toDay = toDate.get(Calendar.DAY_OF_MONTH);
			
			
			// Created before the listeners and loadCriteria, since both append to it.
			criteriaLayouts = new ArrayList();
			alwaysCheck.setOnClickListener(new OfferCheckToggle(this, criteriaValue));
			criteriaCheck.setOnClickListener(new OfferTypeSwitch(this));
			addCriteriaButton.setOnClickListener(new OfferCriteriaClick(this));
			
			fromMillis = list.getCreatedAt();
			toMillis = list.getUpdatedAt();
			ReceiptPrinter.getInstance();
			fromDateButton.setText(ReceiptPrinter.formatDate(this, fromMillis));
			ReceiptPrinter.getInstance();
			toDateButton.setText(ReceiptPrinter.formatDate(this, toMillis));
			fromDateButton.setOnClickListener(new ShowOfferDialogZero(this));
			toDateButton.setOnClickListener(new ShowOfferDialogOne(this));
			// Must run after the spinner selection is set, because loadCriteria branches on the
			// selected position.
			loadCriteria();
		}
	}

	/**
	 * Fills criteriaContainer from the stored criteria. Each row becomes either a same-item block
	 * (step and amount) or a numbered criteria block listing its free items, with visibility
	 * driven by each row's isTaxable flag.
	 */
	private void loadCriteria() {
		ArrayList criterias = null;
		try {
			// Position 0 queries without a fourth argument; position 1 also passes TARGET_SALES to
			// queryRecords.
			if(termSpinner.getSelectedItemPosition()==0){
				CursorItemReader database = DataManager.getInstance().getDatabase();
				ReceiptPrinter.getInstance();
				criterias = database.queryRecords(this, 34, 
						null, "PROMO_ID = " + ReceiptPrinter.quote(promoId), null, null);

			}else{
				CursorItemReader database = DataManager.getInstance().getDatabase();
				ReceiptPrinter.getInstance();
				criterias = database.queryRecords(this, 34, 
						null, "PROMO_ID = " +
								ReceiptPrinter.quote(promoId), "TARGET_SALES", null);				
			}
			
		} catch (Exception ex) {
			criterias = null;
			ex.printStackTrace();
		}
		if (criterias != null && criterias.size() > 0) {
			criteriaCount = criterias.size();
			criteriaContainer.setVisibility(View.VISIBLE);
			for (int j = 0; j < criterias.size(); j++) {
				ProductInfo cList = (ProductInfo) criterias.get(j);
				// Visibility is reset on every pass, so the last row decides the final state. For
				// rows [taxable, not taxable], the first block is added, then removeAllViews on
				// the second pass clears it, and the second block goes into a hidden container.
				// criteriaCheck is only ever set to true here.
				if(cList.isTaxable()){
					criteriaCheck.setChecked(true);
					criteriaContainer.setVisibility(View.VISIBLE);
					addContainer.setVisibility(View.VISIBLE);
					addCriteriaButton.setVisibility(View.VISIBLE);
					amountEdit.setVisibility(View.GONE);

				}else{
					criteriaContainer.setVisibility(View.GONE);
					addContainer.setVisibility(View.GONE);
					addCriteriaButton.setVisibility(View.GONE);
					amountEdit.setVisibility(View.VISIBLE);
					criteriaContainer.removeAllViews();
				}
				// A unit of "SameItem" gets the same-item layout; every other unit gets the
				// criteria layout with its free-item rows.
				if(!cList.getUnit().equals("SameItem")){
					View criteriaPage = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
							.inflate(R.layout.offer_criteria_layout, null);
					TextView header = (TextView) criteriaPage.findViewById(R.id.criteriaHeader);
					// Headers number from one by row order, so the third row reads "Criteria 3:".
					header.setText("Criteria "+(j+1)+":");
					EditText step = (EditText) criteriaPage.findViewById(R.id.price_Mrp);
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
						// Reads this promotion's rows whose TARGET_SALES equals this block's
						// price, so each block lists the free items that share its target value.
						fullList = database.queryRecords(this, 34, 
								columns , "PROMO_ID = " 
										+ ReceiptPrinter.quote(promoId)+" AND " + "TARGET_SALES"
										+" = "+ cList.getPrice(), null, null);

					} catch (Exception ex) {
						fullList = null;
						ex.printStackTrace();
					}	
					
					for (int iList = 0; iList < fullList.size(); iList++) {
						ProductInfo c2List = (ProductInfo) fullList.get(iList);
						View itemListLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.free_items_list, null);
						Spinner freeSpinner = (Spinner) itemListLayout.findViewById(R.id.itemsSpinner);
						EditText freeAmount = (EditText) itemListLayout.findViewById(R.id.freeAmountEdit);
						
						ArrayAdapter<CommoditiesItem> dataAdapter2 = new ArrayAdapter<CommoditiesItem>(this, android.R.layout.simple_spinner_item, c1List);
						dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						freeSpinner.setAdapter(dataAdapter2);
						freeSpinner.setPrompt("Free Items");
						// Matches the commodity name against the row's getSize value, and the
						// first match wins. With no match the spinner stays at position 0 and the
						// amount stays empty.
						for(int k=0; k<c1List.size(); k++){
							if(((CommoditiesItem)c1List.get(k)).getName().equals(c2List.getSize())){
								freeSpinner.setSelection(k);
								freeAmount.setText((c2List.getCost())+"");
								break;
							}
						}
						itemsLayout.addView(itemListLayout,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
					}
					
					// fill up the remaining free item slots with empty rows
					for(int j1=0; j1<Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4372))-fullList.size(); j1++){
						View itemListLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.free_items_list, null);
						Spinner freeSpinner = (Spinner) itemListLayout.findViewById(R.id.itemsSpinner);
						ArrayAdapter<CommoditiesItem> dataAdapter2 = new ArrayAdapter<CommoditiesItem>(this, android.R.layout.simple_spinner_item, c1List);
						dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						freeSpinner.setAdapter(dataAdapter2);
						freeSpinner.setPrompt("Free Items");
						itemsLayout.addView(itemListLayout,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
					}
					
					criteriaContainer.addView(criteriaPage);
					criteriaLayouts.add(criteriaContainer);
				}else{
					// Same-item block: the row's price goes in the step field and its cost in the
					// amount field, with no header shown.
					View criteriaPage = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
							.inflate(R.layout.offer_same_item_layout, null);
					TextView header = (TextView) criteriaPage.findViewById(R.id.criteriaHeader);
					header.setVisibility(View.GONE);
					EditText sameStep = (EditText) criteriaPage.findViewById(R.id.stepify_Mrp);
					sameStep.setText((cList.getPrice())+"");
					EditText sameAmount = (EditText) criteriaPage.findViewById(R.id.same_amount_Percent);
					sameAmount.setText((cList.getCost())+"");
				
					criteriaContainer.addView(criteriaPage);
					criteriaLayouts.add(criteriaContainer);
				}
			}
		}
	}

	// adds an empty criteria block for the selected offer type
	void addCriteria(int number) {
		// number is used only for the header of a position-1 block; a position-0 block shows no
		// header.
		switch(termSpinner.getSelectedItemPosition()){
		case 0: {
			View criteriaPage = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.offer_same_item_layout, null);
			TextView header = (TextView) criteriaPage.findViewById(R.id.criteriaHeader);
			header.setVisibility(View.GONE);
			criteriaContainer.addView(criteriaPage);
			criteriaLayouts.add(criteriaContainer);
			break;
		}
		case 1: {
			View criteriaPage = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.offer_criteria_layout, null);
			TextView header = (TextView) criteriaPage.findViewById(R.id.criteriaHeader);
			header.setText("Criteria "+number+":");
			LinearLayout itemsLayout = (LinearLayout) criteriaPage.findViewById(R.id.itemsContainer);
			ReceiptPrinter.getInstance();
			ArrayList c1List = ReceiptPrinter.getPromoCommodities();
			// A new criteria block starts with exactly setting 4372 empty free-item rows, each
			// offering the full promo commodity list.
			for(int j1=0; j1<Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4372)); j1++){
				View itemListLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.free_items_list, null);
				Spinner freeSpinner = (Spinner) itemListLayout.findViewById(R.id.itemsSpinner);
				ArrayAdapter<CommoditiesItem> dataAdapter2 = new ArrayAdapter<CommoditiesItem>(this, android.R.layout.simple_spinner_item, c1List);
				dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				freeSpinner.setAdapter(dataAdapter2);
				freeSpinner.setPrompt("Free Items");
				itemsLayout.addView(itemListLayout,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			}
			criteriaContainer.addView(criteriaPage);
			criteriaLayouts.add(criteriaContainer);
			break;
		}
		// Any other spinner position adds nothing.
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Runs only on RESULT_OK, so a cancelled result never starts SaveSchemeTask2.
			new SaveSchemeTask2(this, (byte) 0).execute();
		}
		if (resultCode == RESULT_CANCELED) {
			pendingView.setClickable(true);
		}
	}

	/**
	 * Android calls this for managed dialogs only when an id is first shown, unless the dialog is
	 * removed, so the picker opens at the date fields as they stood then.
	 */
	@Override
	protected Dialog onCreateDialog(int dialog) {
		Dialog date = null;
		switch(dialog){
		case dialogFromId:
			date = new DatePickerDialog(this, fromDateListener, fromYear, fromMonth, fromDay);
			break;
		case dialogToId:
			date = new DatePickerDialog(this, toDateListener, toYear, toMonth, toDay);
			break;
		// Unknown ids return null, so no dialog is created.
		default:
			date = null;
		}
		return date;
	}
}
