/*
 * Builds the form for creating a commodity in the category named by the CATEGORY_ID intent extra.
 * onCreate binds every view and shows or hides the cost, margin, discount, price, percent and
 * service rows according to app resources and stored settings. It also fills the promotion and
 * unit spinners and hands clicks and text edits to separate listener and watcher classes, which
 * read and write this activity's package-private fields. The price, percent and cost watchers
 * coordinate through the suppressWatcher, updatingPercent and locked flags. A RESULT_OK from an
 * activity this screen launched starts SaveCommodityTask, and RESULT_CANCELED makes the save
 * button clickable again.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.PromotionOptions;

import java.util.ArrayList;

public class CommodityAddScreen extends TycoonActivity {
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
	 * Category id from the launching intent; it is used to look up both the category and its
	 * promotion record.
	 */
	String categoryId;
	EditText nameField;
	EditText skuField;
	EditText descriptionField;
	EditText notesField;
	EditText codeField;
	EditText altCodeField;
	EditText quantityField;
	EditText unitCostField;
	EditText sellingPriceField;
	EditText percentField;
	EditText costField;
	Button toggleButton;
	Button saveButton;
	Spinner unitSpinner;
	LinearLayout rowsContainer;
	/**
	 * Gains one entry for each criteria row that addFlavourRow creates.
	 */
	ArrayList rows;
	CatagoryItem category;
	ItemDetails promotion;
	TextView offerLabel;
	Spinner promotionInSpinner;
	Spinner promotionTypeSpinner;
	private TextView categoryLabel;
	/**
	 * CostWatcher skips its percent recalculation while this flag or locked is true.
	 */
	boolean suppressWatcher = false;
	/**
	 * True only while CostWatcher is writing percentField; it is reset to false right afterwards.
	 */
	boolean updatingPercent = false;
	/**
	 * Starts at 0, and AddRowListener increments it before adding each new row.
	 */
	int rowCount;
	boolean locked = false;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Theme value 1 removes the window title. requestWindowFeature must run before
		// setContentView, or Android throws, so this check comes first.
		if(Integer.parseInt(getResources().getString(R.string.app_theme)) == 1){
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.commodity_add_standalone);
        if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
 		ReceiptPrinter.getInstance().setupDefaults();}
        LinearLayout iWrapper = (LinearLayout) this.findViewById(R.id.icon_header_wrapper);
        // With theme 1, an icon header view replaces the window title; otherwise the header
        // wrapper is hidden and the title text is set instead.
        if(Integer.parseInt(getResources().getString(R.string.app_theme)) == 1){
            iWrapper.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Add Commodity", null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else{
			iWrapper.setVisibility(View.GONE);
			this.setTitle("Add Commodity");
		}
		LinearLayout adWrapper = (LinearLayout) findViewById(R.id.admob_wrapper);
		adWrapper.setVisibility(View.GONE);
		if(ReceiptPrinter.getInstance().isTrialMode(this)){			
			((LinearLayout) findViewById(R.id.demo_banner)).setVisibility(View.VISIBLE);
		}
		// The intent must carry extras containing CATEGORY_ID. The category lookup must also
		// return at least one item, because the first one is read unconditionally.
		Bundle extras = this.getIntent().getExtras();
		categoryId  =  extras.getString("CATEGORY_ID");
		category = (CatagoryItem)ReceiptPrinter.getInstance().getCategoriesForCommodity(categoryId).get(0);
  		saveButton = (Button) this.findViewById(R.id.create_commodity);
  		Button cancelButton = (Button) this.findViewById(R.id.cancel_commodity);
		TextView commodityLabel = (TextView) this.findViewById(R.id.amount_per_unit_label);
		// The label embeds the configured currency symbol, e.g. a symbol of $ gives Amount/unit
		// $:*.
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
		priceSection = (LinearLayout) this.findViewById(R.id.cmdrow_price);
		percentSection = (LinearLayout) this.findViewById(R.id.cmdrow_percent);
		costSection = (LinearLayout) this.findViewById(R.id.cmdrow_cost);
		marginSection = (LinearLayout) this.findViewById(R.id.cmdrow_margin);
		discountSection = (LinearLayout) this.findViewById(R.id.cmdrow_discount);
		serviceSection = (LinearLayout) this.findViewById(R.id.cmdrow_service_price);
		rowsContainer = (LinearLayout)this.findViewById(R.id.cmdrow_flavours);  
	    rows = new ArrayList();
	    LinearLayout flavourSection = (LinearLayout)this.findViewById(R.id.cmdrow_flavour_count);
	    if(ReceiptPrinter.getInstance().isServiceActive(this)){
	    	flavourSection.setVisibility(View.VISIBLE);
		}
	    toggleButton = (Button)findViewById(R.id.commodity_notes_bt);
	    addRowButton = (Button)findViewById(R.id.add_flavour_bt);
	    categoryLabel = (TextView)findViewById(R.id.category);
	    TextView promoLabel = (TextView)findViewById(R.id.promotion_ref);
	    offerLabel = (TextView)findViewById(R.id.promotion_rate);
	    typeLabel = (TextView)findViewById(R.id.bv_label_type);
	    servicePriceLabel = (TextView)findViewById(R.id.service_price);
	    // Boolean.parseBoolean returns true only for the text true in any letter case, so a
	    // missing or null setting hides the cost, margin and discount rows.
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
	    // Price and percent are linked only when catalog_enabled is 1 and catalogue_plan is 0;
	    // otherwise both rows are hidden and no watchers are attached. The stored default percent
	    // is written before the watchers are added, so prefilling it triggers no recalculation.
	    if(getApplication().getString(R.string.catalog_enabled).equals("1")&&getApplication().getString(R.string.catalogue_plan).equals("0")){
	    if(ReceiptPrinter.getInstance().getSetting(this, 4371) != null){
	    percentField.setText(ReceiptPrinter.getInstance().getSetting(this, 4371));
	    }
	    percentField.addTextChangedListener(new CalculatedFieldWatcher(this));
	    sellingPriceField.addTextChangedListener(new DependentFieldWatcher(this));
	    costField.addTextChangedListener(new CostWatcher(this));
	    }else{
	    	priceSection.setVisibility(View.GONE);
	    	percentSection.setVisibility(View.GONE);
	    }
	    toggleButton.setOnClickListener(new ToggleListener(this));
		addRowButton.setOnClickListener(new AddRowListener(this));
		categoryLabel.setText(category.getLabel());
		// The service price row shows only when setting 8478 is true, and a category at position 1
		// hides it regardless.
		if(!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8478))){	    	
			serviceSection.setVisibility(View.GONE);
	    }
		// Position 0 labels the type Sales and position 1 labels it Service; any other value
		// leaves the type label as laid out.
		switch(category.getPosition()){
			case 0:
			typeLabel.setText("Sales");			
			break;	
			case 1:
			serviceSection.setVisibility(View.GONE);
			servicePriceLabel.setText("Service Price: ");
			typeLabel.setText("Service");			
			break;	
		}
		ArrayList promotions = null;
		try{				
		// Promotion records are filtered by the quoted category id. The first record is read
		// unconditionally below, so at least one must exist.
		promotions = DataManager.getInstance().getDatabase().queryRecords(this, 32, null, "CATEGORY_ID = "+ReceiptPrinter.getInstance().quote(categoryId), null, null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		promotion = (ItemDetails)promotions.get(0);  
		// Shows the promotion as size@weight%; e.g. size 2 and weight 10 render as 2@10%.
		promoLabel.setText((promotion.getSize())+"@"+(promotion.getWeight())+"%");
		ArrayAdapter adapter = null;
		// When option two is enabled the full applicableTo labels are used; otherwise the
		// applicableToNoOffers labels are used.
		if(ReceiptPrinter.getInstance().isOptionTwoEnabled(this)){
		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, PromotionOptions.applicableTo);
		}else{
		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, PromotionOptions.applicableToNoOffers);
		}				
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		promotionTypeSpinner.setAdapter(adapter);
		promotionTypeSpinner.setPrompt("Promotion Type");
		// The first promotion type is selected before the selection listener is attached.
		promotionTypeSpinner.setSelection(0);
		promotionInSpinner.setPrompt("Promotion In");
		promotionTypeSpinner.setOnItemSelectedListener(new PromoTypeSpinnerListener(this));
		adapter = ArrayAdapter.createFromResource(this, R.array.measurement_units, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		unitSpinner.setAdapter(adapter);
		// Units default to the second entry of measurement_units.
		unitSpinner.setSelection(1);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));								
	}
	
	/**
	 * requestCode is not checked, so results from any launched activity take the same path.
	 */
	@SuppressWarnings( "unchecked" )
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {  			
			new SaveCommodityTask(this).execute();
		}
		if (resultCode == RESULT_CANCELED) {
			saveButton.setClickable(true);		
		}				
	}

	/**
	 * Inflates a criteria row with no parent, wires its remove button to
	 * RemoveFlavourClickListener, appends the row to rowsContainer and adds one entry to rows. It
	 * is static and package-private so that AddRowListener can call it with the screen.
	 */
	@SuppressWarnings( "unchecked" )
	static void addFlavourRow(CommodityAddScreen screen) {
		LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.commodity_add_criteria_row, null);
		Button removeRow = (Button) row.findViewById(R.id.removeRow);
		removeRow.setOnClickListener(new RemoveFlavourClickListener(screen));
		screen.rowsContainer.addView(row);
		screen.rows.add(screen.rowsContainer);
	}

	// Base value raised by the given percentage, rounded.
	static float applyMarkup(float cost, float percent) {
		// The 0.01 literal makes the arithmetic double before the cast. E.g. cost 80 and percent
		// 25 give 80 + 80*25*0.01 = 100.0 before rounding.
		return (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces((float)(cost + cost * percent * 0.01));
	}

	// Percentage of cost over selling price, rounded; 100 when only the cost is set, 0 when both are zero.
	static float computeMarkup(float sellingPrice, float cost) {
		float margin;
		// Both zero checks use exact float equality. Worked cases: price 80 and cost 100 give
		// (100/80 - 1)*100 = 25; price 100 and cost 80 give -20.
		if(cost > 0 & sellingPrice == 0){
		margin = (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(100.0);
		}else if(cost == 0 & sellingPrice == 0){
		margin = (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(0.0);
		}else{
		margin = (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces((cost/sellingPrice - 1.0F) * 100.0F);
		}
		return margin;
	}
}
