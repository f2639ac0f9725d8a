/*
 * Builds one sale order line from a commodity the user picks, and shows its price, tax, discount
 * and markup figures for editing. onCreate finds the views, wires the buttons, checkboxes and text
 * watchers, then starts ChooseCommodityScreen. onActivityResult copies the chosen commodity onto a
 * line from SalesOrder, uses database lookups to decide whether credit, tax and discount apply,
 * and fills the screen. The static helpers and recalculateTotals read the shared orderLine,
 * orderTax and commodity fields, which stay null until that setup has run. Any exception while
 * building the line closes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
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
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;

public class AddOrderItemScreen extends TycoonActivity {
	LinearLayout headerRow;
	LinearLayout itemList;
	/**
	 * Maps an entry's unit to the name shown in its row. A missing key is printed as the text
	 * "null".
	 */
	Hashtable unitNames = new Hashtable();

	LinearLayout amountRow;
	LinearLayout quantityRow;

	LinearLayout flavourRow;

	EditText quantityInput;

	EditText noteInput;
	EditText remarksInput;
	EditText discountInput;

	TextView subtotalView;
	TextView discountView;
	
	private TextView nameView;
	TextView descriptionView;

	CheckBox taxCheckBox;
	CheckBox discountCheckBox;

	Button scanButton;
	Button editButton;
	Button removeButton;
	Button saveButton;
	
	Spinner flavourSpinner;
	/**
	 * The line being built. It is set only in onActivityResult, from
	 * SalesOrder.getInstance().createItem().
	 */
	SaleItem orderLine;

	private LinearLayout taxSection;
	LinearLayout discountSection;
	Button addButton;
	private Button cancelButton;

	/**
	 * Set from the picker result before the line is built; recalculateTotals does nothing while it
	 * is null.
	 */
	CommoditiesItem commodity;
	private boolean simpleMode;
	OrderItemTax orderTax;
	/**
	 * Promotions found for the commodity's name; only the first one sets up the line's discount.
	 */
	ArrayList discounts;
	ArrayList extraItems;

	private TextView subtotalLabel;
	private TextView percentLabel;
	private TextView percentResultView;
	private TextView grossView;
	private TextView discountTotalView;
	private TextView taxTotalView;
	private TextView unitLabel;
	private TextView quantityLabel;
	ArrayList itemListViews = new ArrayList();

	private TextView balanceView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The training resource is parsed as an int, so it must hold digits. A value of 1 drops
		// the window title, and that request has to come before setContentView.
		if (Integer.parseInt(getResources().getString(R.string.training))==1){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.additem_screen);
		if(ReceiptPrinter.getInstance().isSpecialPlan(AddOrderItemScreen.this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		LinearLayout titlePanel = (LinearLayout) findViewById(R.id.title_container);
		// With training set to 1, a custom title view whose listener finishes this activity
		// replaces the window title. Otherwise the panel is hidden and the plain activity title is
		// used.
		if (Integer.parseInt(getResources().getString(R.string.training))==1){
			titlePanel.addView(ReceiptPrinter.getInstance().createIconMessageView(this,
					2130837540, "Add Order Item", new ActivityFinishListener2(AddOrderItemScreen.this)), 
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
		} else {
			titlePanel.setVisibility(View.GONE);
			setTitle("Add Order Item");
		}
		
		// Done is wired to AddOrderItemSaveListener and Back to AddOrderItemCancelListener; the
		// middle slot gets no label or listener.
		View commandPanel = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 	
    			1, "Done", null, "Back", 
    			new AddOrderItemSaveListener(this, (byte) 0),
  				null, 
  				new AddOrderItemCancelListener(AddOrderItemScreen.this, (byte) 0));
		LinearLayout buttonSpace = (LinearLayout) findViewById(R.id.root_view);
		buttonSpace.addView(commandPanel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		
		// Boolean.parseBoolean gives true only for "true" in any case, so any other setting value,
		// including null, leaves simple mode off.
		simpleMode = Boolean.parseBoolean(ReceiptPrinter.
				getInstance().getSetting(this, 8475));

		LinearLayout optionsContainer = (LinearLayout) findViewById(R.id.options_content);
		// The options panel is shown only when option two is enabled.
		if(!ReceiptPrinter.getInstance().isOptionTwoEnabled(this)){
			optionsContainer.setVisibility(View.GONE);
		} 
		
		headerRow = (LinearLayout) findViewById(R.id.totals_data_table);
		itemList =  (LinearLayout) findViewById(R.id.details_section);
		amountRow =  (LinearLayout) findViewById(R.id.price_container);
		quantityRow =  (LinearLayout) findViewById(R.id.quantity_row);
		flavourRow =  (LinearLayout) findViewById(R.id.favourites_grid);
		
		unitLabel = (TextView) findViewById(R.id.unit_label);
		quantityLabel = (TextView) findViewById(R.id.quantity_heading);
		
		subtotalView = (TextView) findViewById(R.id.subtotal_input);
		discountView = (TextView) findViewById(R.id.discount_amount_total);
		
		nameView = (TextView) findViewById(R.id.quantity_label);
		
		quantityInput = (EditText) findViewById(R.id.quantity_input);
		discountInput = (EditText) findViewById(R.id.prefix_input);
		
		descriptionView = (TextView) findViewById(R.id.desc_title);
		
		noteInput = (EditText) findViewById(R.id.desc_input);
		remarksInput = (EditText) findViewById(R.id.flavour_input);
		
		taxSection = (LinearLayout)findViewById(R.id.tax_container);
		discountSection = (LinearLayout)findViewById(R.id.discount_container);
		addButton = (Button) findViewById(R.id.prefix_title);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		flavourSpinner = (Spinner) findViewById(R.id.add_details_screen);
		
		subtotalLabel = (TextView) findViewById(R.id.qty_label);
		percentLabel = (TextView) findViewById(R.id.desc_label);
		grossView = (TextView)findViewById(R.id.prefix_label);
		discountTotalView = (TextView)findViewById(R.id.additional_charge_left);
		taxTotalView = (TextView) findViewById(R.id.sale_tax_right);
		
		balanceView = (TextView) findViewById(R.id.price_input);
		
		percentResultView = (TextView) findViewById(R.id.variation_value);
		
		taxCheckBox = (CheckBox)findViewById(R.id.srp_value);
		discountCheckBox = (CheckBox)findViewById(R.id.pp_value);
		
		scanButton = (Button)findViewById(R.id.quantity_title);
		editButton = (Button)findViewById(R.id.tap_layout);
		removeButton = (Button)findViewById(R.id.instructions_one);
		saveButton = (Button)findViewById(R.id.add_button);
		
		// Both resources are compared as strings. The tax section is visible only for
		// nonloginenabled "1" together with modifytax "0".
		if(getApplication().getString(R.string.nonloginenabled).equals("1") && 
				getApplication().getString(R.string.modifytax).equals("0")){
			taxSection.setVisibility(View.VISIBLE);
		}else {
			taxSection.setVisibility(View.GONE);
		}
		
		// The listeners are attached before the picker is started, so values that onActivityResult
		// writes into these fields already reach the watchers.
		scanButton.setOnClickListener(new ItemToggleClickListener(
				AddOrderItemScreen.this));
		editButton.setOnClickListener(new ToggleDetailsClickListener(
				AddOrderItemScreen.this));
		removeButton.setOnClickListener(new ExpandClickListener(
				AddOrderItemScreen.this));
		taxCheckBox.setOnClickListener(new TaxCheckListener2(this));

		discountCheckBox.setOnClickListener(new DiscountCheckListener2(
				AddOrderItemScreen.this));
		quantityInput.addTextChangedListener(new QuantityTextWatcher2( 
				AddOrderItemScreen.this));
		discountInput.addTextChangedListener(new PriceTextWatcher( 
				AddOrderItemScreen.this));
		noteInput.addTextChangedListener(new DiscountTextWatcher(
				AddOrderItemScreen.this));
		addButton.setOnClickListener(new ExtraToggleListener(
				AddOrderItemScreen.this));
		cancelButton.setOnClickListener(new AddOrderItemClickListener(
				AddOrderItemScreen.this));
		saveButton.setOnClickListener(new ToggleExtraFieldsListener(
				AddOrderItemScreen.this));
		// The commodity picker opens straight away under request code 1. onActivityResult either
		// builds the line from the choice or closes this screen.
		Intent pickerIntent = new Intent(this,
				ChooseCommodityScreen.class);
		startActivityForResult(pickerIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode,
									int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled. recalculateTotals still runs after a cancelled pick,
		// where it does nothing unless a commodity is set.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// The chosen commodity arrives as a parcelable extra under COMMODITY_ITEM.
				commodity = data.getParcelableExtra("COMMODITY_ITEM");
				// Any exception while building the line is logged and closes the screen, so the
				// screen fields below are filled only for a fully built line.
				try{
					// Fields land under different names: supplier becomes item name, name becomes
					// brand, description becomes reference, and sort index becomes line number.
					orderLine = SalesOrder.getInstance().createItem();
					orderLine.setActive(true);
					orderLine.setItemCode(commodity.getSku());
					orderLine.setItemName(commodity.getSupplier());
					orderLine.setBrand(commodity.getName());
					orderLine.setCategory(commodity.getCategoryName());
					orderLine.reference = commodity.getDescription();
					orderLine.setNotes(commodity.getNote());
					orderLine.lineNumber = commodity.getSortIndex();
					String propCodes[] = new String[1];
					propCodes[0] = "CREDIT_ALLOWED";
					CursorItemReader reader = DataManager.getInstance().getDatabase();
					// Table 10 is searched by CATEGORY_ID equal to the commodity's sku. A
					// first-row level of 1 marks the line as credit-allowed; any other level does
					// not. A null or empty result throws, and the catch below turns that into
					// closing the screen.
					ArrayList categories = reader.queryRecords(AddOrderItemScreen.this, 
							10, propCodes, "CATEGORY_ID = " + 
							ReceiptPrinter.getInstance().quote(commodity.getSku()), null, null);
					int creditAllowed = ((CatagoryItem)categories.get(0)).getLevel();
					if(creditAllowed == 1){
						orderLine.setCredit(true);
					} else{
						orderLine.setCredit(false);
					}
					orderLine.setMargin(commodity.getDiscount());
					orderLine.setMarkup(commodity.getMarkup());
					// The commodity's weight becomes the unit price and its commission the extra
					// charge.
					orderLine.setUnitPrice(commodity.getWeight());
					orderLine.setExtraCharge(commodity.getCommission());
					// The line's own tax object is filled from commodity fields: mrp as percent,
					// model as registration number, short name as type, hsn as group, and color as
					// name.
					orderTax = orderLine.getTax();
					orderTax.setTaxPercent(commodity.getMrp());
					orderTax.setTaxRegNo(commodity.getModel());
					orderTax.setTaxType(commodity.getShortName());
					orderTax.setTaxGroup(commodity.getHsn());
					orderTax.setTaxName(commodity.getColor());
					ArrayList taxRecords = null;
					
					// A tax group of "-1" skips the validity lookup, and one with no tax row (the
					// tax since deleted) skips its check, so the tax checkbox and the enabled flag
					// are left unset here.
					if(!commodity.getHsn().equals("-1")){
						String fieldCodes[] = new String[3];
						fieldCodes[0] = "IS_ALWAYS";
						fieldCodes[1] = "VALID_FROM";
						fieldCodes[2] = "VALID_TO";
						try {
							// If this lookup fails, the trace is printed and taxRecords stays
							// null, so tax is null and neither branch below runs.
							CursorItemReader taxReader = DataManager.getInstance().getDatabase();
							taxRecords = taxReader.queryRecords(
									AddOrderItemScreen.this,
									29,
									fieldCodes,
									"TAX_ID = "
											+ ReceiptPrinter.getInstance().quote(commodity.getHsn()),
									null, null);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						TradeRecord tax = taxRecords == null ? null : (TradeRecord) taxRecords.get(0);
						// A tax that is not always valid only applies within its validity period
						if(tax != null && !tax.isActive()){
							// The check works by whole days. A created time after the end of
							// today, or an updated time before the start of today, clears the box,
							// disables the tax and shows the dialog. Example: an updated time
							// exactly at the start of today passes the >= test, so the tax is
							// enabled.
							long currentTime = System.currentTimeMillis();
							if(tax.getCreatedTime() > ReceiptPrinter.getInstance().endOfDayMillis(currentTime)){
								taxCheckBox.setChecked(false);
								orderTax.setTaxEnabled(false);
								ReceiptPrinter.getInstance().showMessageDialog(null, 
										AddOrderItemScreen.this, "Could not apply the tax. Allotted tax for this commodity is not active. " +
												"However you can still apply it for now by enabling below.");
							}else{
								if(tax.getUpdatedTime() >= ReceiptPrinter.getInstance().startOfDayMillis(currentTime)){
									taxCheckBox.setChecked(true);
									orderTax.setTaxEnabled(true);
								}else{
									taxCheckBox.setChecked(false);
									orderTax.setTaxEnabled(false);
									ReceiptPrinter.getInstance().showMessageDialog(null, 
											AddOrderItemScreen.this, "Could not apply the tax. Allotted tax for this commodity is not active. " +
													"However you can still apply it for now by enabling below.");
								}
							}
						} else if(tax != null){
							// A tax whose active flag is set is enabled without any date checks.
							taxCheckBox.setChecked(true);
							orderTax.setTaxEnabled(true);
						}
					}
					// When the order needs a customer, table 31 is searched by the customer's code
					// and the commodity's size. The first row's contact name becomes the tax code.
					// The order's customer is dereferenced here, so one must be set.
					if(!SalesOrder.getInstance().isAllowWithoutCustomer()){
						String fieldCodes[] = new String[1];
						fieldCodes[0] = "CLIENT_TAX_REG_NUMBER";
						String code = SalesOrder.getInstance().getCustomer().customerCode;
						reader = DataManager.getInstance().getDatabase();
						ArrayList taxes = reader.queryRecords(this, 
								31, fieldCodes, "CLIENT_ID" 
								+ " = " + ReceiptPrinter.getInstance().quote(code) + " AND " 
								+ "TAX_REG_DB_ID" + " = " + ReceiptPrinter.getInstance().quote(commodity.getSize()),
								null, null);
						if(taxes != null){
							orderTax.setTaxCode(((ContactInfo)taxes.get(0)).getContactName());
						}
					}
					discounts = ReceiptPrinter.getInstance().queryActivePromotions(commodity.getName());
					
					if(discounts != null && discounts.size()>0){
						// Only the first promotion is used. Its code and label go onto the line's
						// discount, and its dates are judged the same way as the tax's, but
						// without a dialog.
						ProductInfo discount = (ProductInfo) discounts.get(0);
						orderLine.getDiscount().setCode(discount.getItemCode());
						orderLine.getDiscount().setLabel(discount.getItemName());
						long currentTime = System.currentTimeMillis();
						if(discount.isActive()){
							discountCheckBox.setChecked(true);
							orderLine.getDiscount().setEnabled(true);
						}else{	
							if(discount.getCreatedAt() > ReceiptPrinter.getInstance().endOfDayMillis(currentTime)){
								discountCheckBox.setChecked(false);
								orderLine.getDiscount().setEnabled(false);
							}else{
								if(discount.getUpdatedAt() >= ReceiptPrinter.getInstance().startOfDayMillis(currentTime)){
									discountCheckBox.setChecked(true);
									orderLine.getDiscount().setEnabled(true);
								}else{	
									discountCheckBox.setChecked(false);
									orderLine.getDiscount().setEnabled(false);
								}
							}
						}
					}else{
						// With no promotion the line's discount is disabled, and the checkbox is
						// left as it was.
						orderLine.getDiscount().setEnabled(false);
					}
					extraItems = ReceiptPrinter.getInstance().getActivePromotions(commodity.getName());
				}catch(Exception e){
					e.printStackTrace();
					finish();
					return;
				}
				// This point is reached only with a fully built line. Calling setText on
				// quantityInput fires the QuantityTextWatcher2 attached in onCreate.
				nameView.setText(commodity.getSupplier());
				unitLabel.setText(commodity.getCategoryName());
				// The heading is the volume and the description, joined by one space.
				quantityLabel.setText(commodity.getVolume() + " " +
						commodity.getDescription());
				quantityInput.setText(commodity.getWeight() + "");
				subtotalView.setText(ReceiptPrinter.getInstance().
						formatCurrency(this, (float) orderLine.getLineTotal()));
				remarksInput.setText(commodity.getNote());
				String fieldCodes[] = new String[1];
				fieldCodes[0] = "FLAVOUR_NAME";
				ArrayList flavours = null;
				try
				{
					CursorItemReader reader = DataManager.getInstance().getDatabase();
					flavours = reader.queryRecords(
							AddOrderItemScreen.this,
							41,
							fieldCodes,
							"COMMODITY_ID"
									+ " = "
									+ ReceiptPrinter.getInstance().quote(
											commodity.getName()), null, null);
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}
				// When the flavour lookup fails or finds nothing, the spinner gets a single "None"
				// entry, so it is never empty.
				if (flavours == null || flavours.size() == 0)
				{
					flavours = new ArrayList();
					AccountRecord flavour = new AccountRecord();
					flavour.setDisplayName("None");
					flavours.add(flavour);
				}
				
				// ArrayAdapter shows each element through its toString, so that method decides how
				// each flavour entry is displayed.
				ArrayAdapter adapter = new ArrayAdapter(this,
						android.R.layout.simple_spinner_item, flavours);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				flavourSpinner.setAdapter(adapter);
				flavourSpinner.setPrompt("Flavours");
			} else {
				// The picker was not confirmed, so this screen closes without building a line.
				finish();
			}
			recalculateTotals();
			break;
		}
	}

	// Rebuilds one row per tax entry of the order line and shows their total
	static void showTaxEntries(AddOrderItemScreen screen) {
		// Rows are rebuilt from scratch on each call, so earlier rows never stay in the list.
		screen.itemList.removeAllViews();
		for (int index = 0; index < screen.orderLine.getFreeItems().size(); index++) {
			OrderLineItem entry = (OrderLineItem) screen.orderLine.getFreeItems().get(index);
			View row = ((LayoutInflater) screen.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(2130903072, null);
			CheckBox entryCheckBox = (CheckBox) row.findViewById(2131493240);
			entryCheckBox.setChecked(entry.isActive());
			((TextView) row.findViewById(2131493241)).setText(entry.getTaxCode());
			((TextView) row.findViewById(2131493242)).setText("" + screen.unitNames.get(entry.getUnit()));
			((TextView) row.findViewById(2131493243))
					.setText(String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(entry.quantity)));
			// Each listener holds this screen, the row's checkbox and its entry, so a toggle
			// affects only that one entry.
			entryCheckBox.setOnClickListener(new AddOrderItemCheckListener(screen, entryCheckBox, entry));
			// The shared total view is refreshed on every pass. With no entries it keeps its
			// previous visibility and text.
			TextView totalView = (TextView) screen.findViewById(2131492929);
			totalView.setVisibility(View.VISIBLE);
			totalView.setText(String.valueOf(MarginCalculator.calculateTotal(screen.orderLine)));
			screen.itemList.addView(row);
			// Each row is also appended to itemListViews, alongside the view tree.
			screen.itemListViews.add(row);
		}
	}

	/**
	 * Does nothing until onActivityResult has set orderTax. It then shows the tax name, the
	 * percent as a plain number, and the amount as currency.
	 */
	static void showTaxDetails(AddOrderItemScreen screen) {
		if (screen.orderTax != null) {
			((TextView) screen.findViewById(2131492933)).setText(screen.orderTax.getTaxName());
			((TextView) screen.findViewById(2131492934))
					.setText(String.valueOf(screen.orderTax.getTaxPercent()));
			TextView amountView = (TextView) screen.findViewById(2131492935);
			amountView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderTax.getTaxAmount()));
		}
	}

	/**
	 * Reads the line's discount amount, so orderLine must already be set.
	 */
	static void showDiscountAmount(AddOrderItemScreen screen) {
		screen.discountView.setText(ReceiptPrinter.getInstance().formatCurrency(screen,
				(float) screen.orderLine.getDiscount().getDiscountAmount()));
	}

	/**
	 * Worked example: line total 100, discount 10 gives gross 110; tax 5; input 2 times commodity
	 * discount 3 gives 6; net is 110 - 15 - 6 = 89; markup is 89 / 95 * 100, about 93.68. When
	 * gross equals discount plus tax, as with an emptied or zero price, the markup is 0, since
	 * rounding the Infinity of the division throws.
	 */
	final void recalculateTotals(){
		// Nothing is recomputed until a commodity has been chosen.
		if(commodity != null){
			float amount = 0;
			// An empty input, or text that is not a number such as "." or "-" alone, counts as 0,
			// as in PriceTextWatcher.
			try{
				amount= Float.parseFloat(
						discountInput.getText().toString());
			}catch(NumberFormatException e){
			}
			amount = amount * commodity.getDiscount();
			float discount = (float)orderLine.getDiscount().getDiscountAmount();
			float gross = (float)orderLine.getLineTotal() + discount;

			// The tax total comes from MarginCalculator over the whole line, the same figure that
			// showTaxEntries displays.
			float tax = MarginCalculator.calculateTotal(orderLine);
			float netPrice = gross - (discount + tax) - amount ;
			float markup = (netPrice/(gross -(discount + tax))) *100;
			markup = gross -(discount + tax) == 0 ? 0 : (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(markup);
			
			// subtotalLabel shows the scaled input and percentLabel the commodity's own markup;
			// percentResultView below shows the computed markup, which is rounded again.
			subtotalLabel.setText(ReceiptPrinter.getInstance().formatCurrency(this,amount));
			percentLabel.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(commodity.getMarkup())));
			grossView.setText(ReceiptPrinter.getInstance().formatCurrency(this,gross));
			discountTotalView.setText(ReceiptPrinter.getInstance().formatCurrency(this,discount));
			taxTotalView.setText(ReceiptPrinter.getInstance().formatCurrency(this,tax));
			
			// The balance view shows the net price, which can go below zero when the scaled input
			// exceeds what remains after discount and tax.
			balanceView.setText(ReceiptPrinter.getInstance().formatCurrency(this,netPrice));
			percentResultView.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(markup)));
		}
	}
}
