/*
 * Builds the form for editing the commodity named by the COMMODITY_ID intent extra, reusing the
 * add screen's layout. onCreate binds the views, applies the same setting-driven row visibility
 * and reads the first item that getNonPromoCommoditiesForCategory returns for that id. It copies
 * the item's values into the fields, locks the SKU and preselects the promotion type from the
 * commodity's saved promotion. Last, it loads the stored option rows through loadOptionRows.
 * Clicks and text edits go to this screen's own listener and watcher classes, which share its
 * package-private fields. A RESULT_OK from a launched activity starts SaveCommodityTask2, and
 * RESULT_CANCELED makes the save button clickable again.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.Context;
import android.content.Intent;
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

import com.veldevia.db.items.AccountRecord;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.PromotionOptions;

import java.util.ArrayList;

public class CommodityEditScreen extends TycoonActivity {
	EditText nameField;
	EditText descriptionField;
	EditText notesField;
	EditText costField;
	EditText skuField;
	EditText codeField;
	EditText altCodeField;
	EditText quantityField;
	EditText unitCostField;
	EditText percentField;
	EditText sellingPriceField;
	/**
	 * Commodity id from the launching intent; it keys the item lookup, the promotion-item query
	 * and the option-row query.
	 */
	String commodityId;
	Button toggleButton;
	Button saveButton;
	Spinner unitSpinner;
	Spinner promotionTypeSpinner;
	Spinner promotionInSpinner;
	LinearLayout rowsContainer;
	ItemDetails promotion;
	/**
	 * Gains one entry for each option row, whether loaded from storage or added later.
	 */
	ArrayList rowList;
	private LinearLayout serviceSection;
	private LinearLayout costSection;
	private LinearLayout priceSection;
	private LinearLayout percentSection;
	private LinearLayout marginSection;
	private LinearLayout discountSection;
	private Button addRowButton;
	private TextView typeLabel;
	private TextView servicePriceLabel;
	/**
	 * Result of the item lookup; only its first element is used.
	 */
	private ArrayList commodityItems = null;
	boolean loading = false;
	boolean changing = false;
	boolean dirty = false;	
	private TextView categoryLabel;
	TextView offerLabel;
	/**
	 * Set to the number of stored option rows when any exist; otherwise it stays at 0.
	 */
	int rowCount;
	
	@SuppressWarnings("unchecked")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView, so this check runs before the layout
		// is set.
		if(Integer.parseInt(getResources().getString(R.string.app_theme)) == 1){
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.commodity_add_standalone);      
        if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
   		ReceiptPrinter.getInstance().setupDefaults();}
        LinearLayout iWrapper = (LinearLayout) this.findViewById(R.id.icon_header_wrapper);
        if(Integer.parseInt(getResources().getString(R.string.app_theme)) == 1){
            iWrapper.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Edit Commodity", null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else{
			iWrapper.setVisibility(View.GONE);
			this.setTitle("Edit Commodity");
		}		
		LinearLayout adWrapper = (LinearLayout) findViewById(R.id.admob_wrapper);
		adWrapper.setVisibility(View.GONE);
		if(ReceiptPrinter.getInstance().isTrialMode(this)){			
			((LinearLayout) findViewById(R.id.demo_banner)).setVisibility(View.VISIBLE);
		}
		// The intent must carry extras containing COMMODITY_ID.
		Bundle extras = this.getIntent().getExtras();
		commodityId  =  extras.getString("COMMODITY_ID");	          		
  		saveButton = (Button) this.findViewById(R.id.create_commodity);
  		Button cancelButton = (Button) this.findViewById(R.id.cancel_commodity);
		TextView commodityLabel = (TextView) this.findViewById(R.id.amount_per_unit_label);
		commodityLabel.setText("Amount/unit " + ReceiptPrinter.getInstance().getCurrencySymbol(this) + ":*");
		nameField = (EditText) this.findViewById(R.id.commodity_name);
		skuField = (EditText) this.findViewById(R.id.commodity_sku);
		descriptionField = (EditText) this.findViewById(R.id.commodity_description);
		sellingPriceField = (EditText) this.findViewById(R.id.price);
		percentField = (EditText) this.findViewById(R.id.markup);
		costField = (EditText) this.findViewById(R.id.cost);
		notesField = (EditText) this.findViewById(R.id.commodity_notes);
		codeField = (EditText) this.findViewById(R.id.option_code);
		altCodeField = (EditText) this.findViewById(R.id.alternate_code);
		quantityField = (EditText) this.findViewById(R.id.tax_group);
		unitCostField = (EditText) this.findViewById(R.id.amount);
		unitSpinner = (Spinner) this.findViewById(R.id.measurement_unit_spinner);
		promotionTypeSpinner = (Spinner) this.findViewById(R.id.promotion_type_spinner);
		promotionInSpinner = (Spinner) this.findViewById(R.id.wallet_transaction_spinner);
		toggleButton = (Button)findViewById(R.id.commodity_notes_bt);
	    addRowButton = (Button)findViewById(R.id.add_flavour_bt);
	    LinearLayout flavourSection = (LinearLayout)this.findViewById(R.id.cmdrow_flavour_count);
	    if(ReceiptPrinter.getInstance().isServiceActive(this)){
	    	flavourSection.setVisibility(View.VISIBLE);
		}
		priceSection = (LinearLayout) this.findViewById(R.id.cmdrow_price);
		percentSection = (LinearLayout) this.findViewById(R.id.cmdrow_percent);
		costSection = (LinearLayout) this.findViewById(R.id.cmdrow_cost);
		marginSection = (LinearLayout) this.findViewById(R.id.cmdrow_margin);
		discountSection = (LinearLayout) this.findViewById(R.id.cmdrow_discount);
		serviceSection = (LinearLayout) this.findViewById(R.id.cmdrow_service_price);
		rowsContainer = (LinearLayout)this.findViewById(R.id.cmdrow_flavours);  
	    rowList = new ArrayList();
		categoryLabel = (TextView)findViewById(R.id.category);
	    TextView promoLabel = (TextView)findViewById(R.id.promotion_ref);
	    offerLabel = (TextView)findViewById(R.id.promotion_rate);
	    typeLabel = (TextView)findViewById(R.id.bv_label_type);
	    servicePriceLabel = (TextView)findViewById(R.id.service_price);
	    // The list is fetched here but read only after the visibility settings are applied, and it
	    // must hold at least one item.
	    commodityItems = ReceiptPrinter.getInstance().getNonPromoCommoditiesForCategory(commodityId);
	    if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551))){
	    	costSection.setVisibility(View.VISIBLE);
	    }else{
	    	costSection.setVisibility(View.GONE);	    
	    }
	    if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552))){
	    	marginSection.setVisibility(View.VISIBLE);
	    }else{
	    	marginSection.setVisibility(View.GONE);
	    }
	    if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12565))){
	    	discountSection.setVisibility(View.VISIBLE);
	    }else{
	    	discountSection.setVisibility(View.GONE);	    
	    }
		CommoditiesItem item = (CommoditiesItem)commodityItems.get(0);
		ArrayList promotions = null;
		try{				
		// The item's getSku value serves as the category id both here and for the category label
		// below. The first promotion record is read unconditionally, so at least one must exist.
		promotions = DataManager.getInstance().getDatabase().queryRecords(this, 32, null, "CATEGORY_ID = "+ReceiptPrinter.getInstance().quote(item.getSku()), null, null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		promotion = (ItemDetails)promotions.get(0);		
		// Here the promotion text is built by formatWithPercent from the size and weight.
		promoLabel.setText(ReceiptPrinter.getInstance().formatWithPercent(promotion.getSize(), promotion.getWeight()));
	    // Fields are filled from getters whose names differ from the field names: name from
	    // getCategoryName, SKU from getName, selling price from getDiscount and unit amount from
	    // getCommission. Changing a pairing changes what that field shows.
	    nameField.setText(item.getCategoryName());
	    // Money values pass through roundToConfiguredPlaces before display, while percent is shown
	    // as stored.
	    costField.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(item.getWeight())));
	    skuField.setText(item.getName());
	    // The SKU stays visible but cannot be edited, clicked or focused.
	    skuField.setEnabled(false);
		skuField.setClickable(false);
		skuField.setFocusable(false);
		descriptionField.setText(item.getDescription());
		altCodeField.setText(item.getLongDescription());
		quantityField.setText(String.valueOf(item.getTaxGroup()));
		codeField.setText(item.getImageUrl());  
		sellingPriceField.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(item.getDiscount())));
		percentField.setText(String.valueOf(item.getMarkup()));	
		notesField.setText(item.getNote());
		unitCostField.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(item.getCommission())));
		// Watchers are attached only after every field is filled, so loading the stored values
		// triggers no price or percent recalculation. The same catalog_enabled and catalogue_plan
		// check as on the add screen decides whether they are attached at all.
		if(getApplication().getString(R.string.catalog_enabled).equals("1")&&getApplication().getString(R.string.catalogue_plan).equals("0")){
	    percentField.addTextChangedListener(new PriceCalcWatcher(this));
	    sellingPriceField.addTextChangedListener(new SaleAmountWatcher(this));
	    costField.addTextChangedListener(new MarkupRecalcWatcher(this));
	    }else{
	    	priceSection.setVisibility(View.GONE);
	    	percentSection.setVisibility(View.GONE);
	    }
		toggleButton.setOnClickListener(new DetailsToggleClickListener(this));
		addRowButton.setOnClickListener(new AddFlavourClickListener(this));
		// The service price row shows only when setting 8478 is true, and sort index 1 hides it
		// regardless.
		if(!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8478))){	    	
			serviceSection.setVisibility(View.GONE);
	    }
		// Sort index 0 labels the type Sales and sort index 1 labels it Service; other values
		// leave the label unchanged.
		switch(item.getSortIndex()){
			case 0:
			typeLabel.setText("Sales");			
			break;	
			case 1:
			serviceSection.setVisibility(View.GONE);
			servicePriceLabel.setText("Service Price: ");
			typeLabel.setText("Service");			
			break;	
		}
		ArrayAdapter adapter = null;
		if(ReceiptPrinter.getInstance().isOptionTwoEnabled(this)){
		String[] promotionTypeLabels = PromotionOptions.applicableTo;
		adapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, promotionTypeLabels);
		}else{
		String[] promotionTypeLabels = PromotionOptions.applicableToNoOffers;
		adapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, promotionTypeLabels);		
		}	
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		promotionTypeSpinner.setAdapter(adapter);
		promotionTypeSpinner.setPrompt("Promotion Type");
		ArrayList promotionItems = ReceiptPrinter.getInstance().queryPromotionsByCommodity(commodityId);		
		// The first saved promotion decides the preselection. Amount or Volume selects index 1 and
		// labels the field Discount; Free selects index 2 and labels it Offer. Any other category,
		// or no promotion at all, selects index 0.
		if(promotionItems != null && promotionItems.size() != 0){
			ProductInfo promoItem = (ProductInfo)promotionItems.get(0);
				String savedCategory = promoItem.getCategory();
				if(savedCategory.equals("Amount")|| savedCategory.equals("Volume")){
				promotionTypeSpinner.setSelection(1);
				offerLabel.setText("Discount :");
				}else if(savedCategory.equals("Free")){		
				promotionTypeSpinner.setSelection(2);
				offerLabel.setText("Offer :");
				}else promotionTypeSpinner.setSelection(0);
		}else{
				promotionTypeSpinner.setSelection(0);
		}
		promotionInSpinner.setPrompt("Promotion In");
		// The listener receives the saved promotion list, which may be null or empty.
		promotionTypeSpinner.setOnItemSelectedListener(new PromoTypeSpinnerEditListener(this, promotionItems));
		adapter = ArrayAdapter.createFromResource(this, R.array.measurement_units, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		unitSpinner.setAdapter(adapter);	
		// The saved unit count is used directly as the spinner index; e.g. 1 selects the second
		// measurement unit.
		unitSpinner.setSelection(item.getUnitCount());
		categoryLabel.setText(ReceiptPrinter.getInstance().getCategoryName(this,item.getSku()));
		saveButton.setOnClickListener(new CommoditySaveClickListener(this));
		cancelButton.setOnClickListener(new CommodityCancelClickListener(this));	
		// Option rows are loaded last, once rowsContainer and rowList exist.
		loadOptionRows();			
	}	

	/**
	 * requestCode is not checked, so results from any launched activity take the same path.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		if (resultCode == RESULT_OK) {  			
			new SaveCommodityTask2(this).execute();
		}
		if (resultCode == RESULT_CANCELED) {
			saveButton.setClickable(true);		
		}				
	}	
	
	/**
	 * Queries the stored option records for this commodity and inflates one criteria row per
	 * record. Each row takes its label from getDisplayName and its checkbox state from isVerified,
	 * and its remove button is wired to CriteriaRemoveClickListener. rowCount becomes the record
	 * count and the container is shown. When the query throws or returns nothing, no rows are
	 * added and the container's visibility is left unchanged.
	 */
	@SuppressWarnings("unchecked")
	private void loadOptionRows(){
		ArrayList relations = null;
    	try{			
    		relations = DataManager.getInstance().getDatabase().queryRecords(this, 41, null, "COMMODITY_ID = "+ReceiptPrinter.getInstance().quote(commodityId), null, null);
    	}catch (Exception e) {
			e.printStackTrace();
		}
    	if(relations!= null && relations.size() > 0){
    		rowCount = relations.size();
			rowsContainer.setVisibility(View.VISIBLE);
				for(int i=0; i<rowCount; i++){
				LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		View row = inflater.inflate(R.layout.commodity_add_criteria_row, null);
	    		AccountRecord relationAccount = (AccountRecord)relations.get(i);
	    		EditText relationLabel = (EditText)row.findViewById(R.id.accountLabel);
	    		relationLabel.setText(relationAccount.getDisplayName());
	    		CheckBox input = (CheckBox) row.findViewById(R.id.mask_input);
	    		input.setChecked(relationAccount.isVerified());
				Button removeRow = (Button)row.findViewById(R.id.removeRow);
				removeRow.setOnClickListener(new CriteriaRemoveClickListener(this));
				rowsContainer.addView(row);
				rowList.add(rowsContainer);
				}
    	}
	}

	/**
	 * Works like the add screen's helper, but wires EditRemoveFlavourClickListener and records the
	 * entry in rowList; it does not change rowCount.
	 */
	@SuppressWarnings("unchecked")
	static void addFlavourRow(CommodityEditScreen screen) {
		LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.commodity_add_criteria_row, null);
		Button removeRow = (Button) row.findViewById(R.id.removeRow);
		removeRow.setOnClickListener(new EditRemoveFlavourClickListener(screen));
		screen.rowsContainer.addView(row);
		screen.rowList.add(screen.rowsContainer);
	}

	// Base value raised by the given percentage, rounded.
	static float applyMarkup(float cost, float percent) {
		// E.g. cost 50 and percent 10 give 50 + 50*10*0.01 = 55.0 before rounding.
		return (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces((float)(cost + cost * percent * 0.01));
	}

	// Percentage of cost over selling price, rounded; 100 when only the cost is set.
	static float computeMarkup(float sellingPrice, float cost) {
		float margin;
		// Worked cases: price 50 and cost 60 give (60/50 - 1)*100 = 20; price 40 and cost 0 give
		// -100.
		if(cost > 0 & sellingPrice == 0){
		margin = (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(100.0);
		}else{
		margin = (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces((cost/sellingPrice - 1.0F) * 100.0F);
		}
		return margin;
	}
}
