/*
 * Builds one sale item for the current SalesBill from a commodity the user picks. onCreate binds
 * the views and listeners, then at once opens ChooseCommodityScreen. onActivityResult creates the
 * item through SalesBill and copies the commodity's values into the item and its tax and discount
 * parts. It also reads database rows to decide whether credit, tax and discount start enabled,
 * then calls updateTotals to fill the margin labels. The static helpers take the screen as
 * argument and redraw charge rows, tax and discount labels from the shared fields billItem,
 * taxDetails and commodity, which stay null until a commodity comes back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Screen state lives in package-visible fields so the static helpers and listener classes built
 * with this screen can read and update it.
 */
public class AddBillItemScreen extends TycoonActivity {
	
	LinearLayout itemTaxLayout;
	/**
	 * Tax part of billItem, taken from billItem.getTax() once a commodity is chosen; until then it
	 * is null, which showTaxDetails checks for.
	 */
	BillDiscount taxDetails;
	SaleItem billItem;
	CommoditiesItem commodity;
	/**
	 * Promotions found for the commodity name; only the first entry sets the item's discount
	 * label, description and enabled state.
	 */
	ArrayList discountList;
	/**
	 * Boolean.parseBoolean gives true only for a case-insensitive "true", so a missing or other
	 * setting value leaves this false.
	 */
	boolean taxEnabled;
	EditText quantityEdit;
	EditText discountEdit;
	EditText remarksEdit;
	EditText priceEdit;
	TextView totalText;
	TextView taxAmountText;
	CheckBox discountCheckBox;
	private TextView marginPercentText;
	TextView discountText;
	Button chooseTaxButton;
	LinearLayout summaryLayout;
	LinearLayout taxLayout;
	private Button removeTaxButton;
	private LinearLayout taxSectionLayout;
	private TextView marginText;
	private TextView netText;
	private TextView taxPercentText;
	private TextView discountValueText;
	LinearLayout headerLayout;
	ArrayList chargeList;
	/**
	 * Read by showCharges with a charge's unit as key; a missing key shows as the text "null",
	 * since the value is joined to an empty string.
	 */
	Hashtable labelMap = new Hashtable();
	LinearLayout itemListLayout;
	LinearLayout countLayout;
	ArrayList itemViews = new ArrayList();
	CheckBox taxCheckBox;
	private TextView rateText;
	private TextView unitText;
	private TextView nameText;
	Button applyTaxButton;
	private TextView grossText;
	private TextView taxValueText;
	Button addDiscountButton;
	Button clearButton;
	Button editButton;
	
	/**
	 * Activity initialization
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/* Initialize the activity */
		super.onCreate(savedInstanceState);
		
		// The title flag is a string resource parsed as an integer, so a non-numeric value makes
		// parseInt throw; requestWindowFeature must also run before setContentView.
		if(Integer.parseInt(getResources().getString(R.string.custom_window_title)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.activity_sale_item);

		// Setup defaults
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		// This local shadows the headerLayout field, which is bound later to a different view
		// (header_view_id).
		LinearLayout headerLayout = (LinearLayout)findViewById(R.id.product_header_layout_id);
		if(Integer.parseInt(getResources().getString(R.string.custom_window_title)) == 1) {
			headerLayout.addView(
					ReceiptPrinter.getInstance().createIconMessageView(
							this, 
							R.drawable.ic_header, 
							"Add Bill Item",
							new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			headerLayout.setVisibility(View.GONE);
			setTitle("Add Bill Item");
		}
		/*
		 * Set up the buttons
		 */
		LinearLayout buttonBarLayout = (LinearLayout)findViewById(R.id.actions_bar);
		// Only the first and third slots get labels and listeners: "Done" runs SaveItemListener
		// and "Back" runs CancelListener, while the middle slot gets null for both.
		View createBillButtonBar = ReceiptPrinter.getInstance().createThreeButtonBar(
						this,
						1,
						-1, 
						1, 
						"Done", 
						null,
						"Back", 
						new SaveItemListener(this), 
						null, 
						new CancelListener(this));
		
		buttonBarLayout.addView(
				createBillButtonBar, 
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, 
						LinearLayout.LayoutParams.FILL_PARENT));
		
		taxEnabled = Boolean.parseBoolean(
				ReceiptPrinter.getInstance().getSetting(
						this,
						8475));
		
		LinearLayout advancedLayout = (LinearLayout)findViewById(R.id.advanced_layout_id);
		if(!ReceiptPrinter.getInstance().isOptionTwoEnabled(this)) {
			advancedLayout.setVisibility(View.GONE);
		}

		this.headerLayout = (LinearLayout)findViewById(R.id.header_view_id);
		itemListLayout = (LinearLayout)findViewById(R.id.item_layout);
		countLayout = (LinearLayout)findViewById(R.id.count_layout_id);
		taxLayout = (LinearLayout)findViewById(R.id.tax_layout_id);
		summaryLayout = (LinearLayout)findViewById(R.id.summary_layout_id);
				
		unitText = (TextView)findViewById(R.id.curr_unit_text);
		rateText = (TextView)findViewById(R.id.curr_rate_text);
		totalText = (TextView)findViewById(R.id.curr_total);
		discountText = (TextView)findViewById(R.id.curr_discount_text_id);
		
		nameText = (TextView)findViewById(R.id.curr_name_text);
		
		quantityEdit = (EditText)findViewById(R.id.curr_qty_text);
		discountEdit = (EditText)findViewById(R.id.curr_disc_text);
		taxAmountText = (TextView)findViewById(R.id.curr_tax_text);
		remarksEdit = (EditText)findViewById(R.id.item_remarks);
		priceEdit = (EditText)findViewById(R.id.curr_price_text);
		
		taxSectionLayout = (LinearLayout)findViewById(R.id.tax_section_layout);
		itemTaxLayout = (LinearLayout)findViewById(R.id.tax_id_layout);
		applyTaxButton = (Button)findViewById(R.id.apply_item_tax_id);
		removeTaxButton = (Button)findViewById(R.id.remove_item_tax_id);
		
		discountValueText = (TextView)findViewById(R.id.item_discount_text);
		taxPercentText = (TextView)findViewById(R.id.item_tax_percent_text);
		grossText = (TextView)findViewById(R.id.item_net_text);
		netText = (TextView)findViewById(R.id.item_discounted_text);
		taxValueText = (TextView)findViewById(R.id.item_tax_text);
		
		marginText = (TextView)findViewById(R.id.item_margin_text);
		marginPercentText = (TextView)findViewById(R.id.item_margin_percent_text);
		
		taxCheckBox = (CheckBox)findViewById(R.id.add_tax_check_id);

		discountCheckBox = (CheckBox)findViewById(R.id.add_discount_check_id);
		addDiscountButton = (Button)findViewById(R.id.add_discount_button_id);
		
		editButton = (Button)findViewById(R.id.item_toggle_details);
		clearButton = (Button)findViewById(R.id.item_toggle_tax_details);
		chooseTaxButton = (Button)findViewById(R.id.choose_tax_button_id);
		
		// The tax section shows only when tax_option is "1" and custom_commodity_purchase_price is
		// "0" together; any other pair hides it.
		if(getApplication().getString(R.string.tax_option).equals("1") && getApplication().getString(R.string.custom_commodity_purchase_price).equals("0")) {
			taxSectionLayout.setVisibility(View.VISIBLE);
		} else {
			taxSectionLayout.setVisibility(View.GONE);
		}
		
		addDiscountButton.setOnClickListener(new ExpandToggleListener(this));

		editButton.setOnClickListener(new ToggleDetailsClickListener(this));
		clearButton.setOnClickListener(new AddBillToggleClickListener(this));
		taxCheckBox.setOnClickListener(new BillItemToggleListener(this));
		discountCheckBox.setOnClickListener(new AddBillItemTaxToggleListener(this));

		// TextWatchers also fire on programmatic setText, so these run when onActivityResult fills
		// quantityEdit.
		quantityEdit.addTextChangedListener(new PriceWatcher(this));
		discountEdit.addTextChangedListener(new QuantityWatcher(this));
		remarksEdit.addTextChangedListener(new DiscountWatcher(this));
		
		applyTaxButton.setOnClickListener(new ExpandToggleListener2(this));
		removeTaxButton.setOnClickListener(new AddBillItemClickListener(this));
		chooseTaxButton.setOnClickListener(new ExpandToggleClickListener(this));
		
		// Request code 1 must match the only case handled in onActivityResult.
		startActivityForResult(new Intent(this, ChooseCommodityScreen.class), 1);
	}

	/**
	 * Handle results after the child activities return
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		boolean result;
		// Any other request code reaches no case and does nothing.
		switch (requestCode) {
			case 1:
				if(resultCode == RESULT_OK) {
					result = true;
					commodity = data.getParcelableExtra("COMMODITY_ITEM");
				} else {
					result = false;
				}

				if(result) {
					try {
						/*
						 * Create a new bill item and populate its values
						 */
						billItem = SalesBill.getInstance().createItem();
						billItem.setSaleItem(true);
						billItem.setCode(commodity.getSku());
						billItem.setBrand(commodity.getSupplier());
						billItem.setUnit(commodity.getName());
						billItem.setCategory(commodity.getCategoryName());
						billItem.description = commodity.getDescription();
						billItem.setHsnCode(commodity.getNote());
						billItem.sequence = commodity.getSortIndex();
						billItem.setFreeValue(commodity.getVolume());
						
						/*
						 * Set to indicate the item can be balance due on the customer
						 */
						String[] columns = new String[] {
							"CREDIT_ALLOWED",
						};
						
						CursorItemReader reader = DataManager.getInstance().getDatabase();	
						ArrayList records = reader.queryRecords(
								AddBillItemScreen.this, 
								10, 
								columns,
								"CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(commodity.getSku()),
								null,
								null);
						
						// Only the first record counts: a null result means no credit, and an
						// empty list makes get(0) throw into the outer catch. Of the level values,
						// only 1 allows credit.
						CatagoryItem catItem = records == null ? null : (CatagoryItem)records.get(0);
						if(catItem != null && catItem.getLevel() == 1) {
							billItem.setCredit(true);
						} else {
							billItem.setCredit(false);
						}
						
						// updateTotals later reads commodity.getDiscount() and getMarkup()
						// straight from the commodity, not from these item values.
						billItem.setMaxPrice(commodity.getDiscount());
						billItem.setCost(commodity.getMarkup());
						billItem.setUnitPrice(commodity.getWeight());
						billItem.purchasePrice = commodity.getCommission();
						
						/*
						 * Setup the tax details of the bill item 
						 */
						taxDetails = billItem.getTax();
						taxDetails.setPercent(commodity.getMrp());
						taxDetails.setCategory(commodity.getModel());
						taxDetails.setReference(commodity.getShortName());
						taxDetails.setSubcategory(commodity.getHsn());
						taxDetails.setName(commodity.getColor());
						
						// A tax id of "-1" skips the tax lookup, and a tax id with no tax row (the
						// tax since deleted) skips its check, so the tax checkbox and enabled flag
						// keep their earlier state.
						if(!commodity.getHsn().equals("-1")) {
							String[] taxColumns = new String[] {
									"IS_ALWAYS",
									"VALID_FROM",
									"VALID_TO"
							};
							
							ArrayList taxRecords = null;
							try
							{
								// A failing query is only printed here, leaving taxRecords null so
								// neither branch below changes the tax checkbox.
								reader = DataManager.getInstance().getDatabase();
								taxRecords = reader.queryRecords(
										this, 
										29, 
										taxColumns,
										"TAX_ID = " + ReceiptPrinter.getInstance().quote(commodity.getHsn()), 
										null, 
										null);
							}
							catch(Exception e) {
								e.printStackTrace();
							}
							
							TradeRecord taxRecord = taxRecords == null ? null : (TradeRecord)taxRecords.get(0);
							// An inactive tax row still applies when today lies between its
							// created and updated times. For example, created yesterday and
							// updated tomorrow passes both checks and is checked; created
							// tomorrow, or last updated yesterday, unchecks it and shows the
							// message.
							if(taxRecord != null && !taxRecord.isActive()) {
								long now = System.currentTimeMillis();
								
								if(taxRecord.getCreatedTime() > ReceiptPrinter.getInstance().endOfDayMillis(now)) {
									taxCheckBox.setChecked(false);
									taxDetails.setEnabled(false);
									ReceiptPrinter.getInstance().showMessageDialog(null, this, "Could not apply the tax. Allotted tax for this commodity is not active. However you can still apply it for now by enabling below.");
								} else if(taxRecord.getUpdatedTime() < ReceiptPrinter.getInstance().startOfDayMillis(now)) {
									taxCheckBox.setChecked(false);
									taxDetails.setEnabled(false);
									ReceiptPrinter.getInstance().showMessageDialog(null, this, "Could not apply the tax. Allotted tax for this commodity is not active. However you can still apply it for now by enabling below.");
								} else {
									taxCheckBox.setChecked(true);
									taxDetails.setEnabled(true);
								}
							} else if(taxRecord != null) {
								taxCheckBox.setChecked(true);
								taxDetails.setEnabled(true);
							}
						}
						
						// Only an unpaid bill looks up the client's tax registration.
						if(!SalesBill.getInstance().isPaid()) {
							
							/*
							 * Get the tax registration code for the client
							 */
							columns = new String[] {
									"CLIENT_TAX_REG_NUMBER"
							};
							String clientId = SalesBill.getInstance().getCustomer().partyName;
							reader = DataManager.getInstance().getDatabase();
							// The match uses the customer's partyName as CLIENT_ID and the
							// commodity's size as TAX_REG_DB_ID.
							ArrayList taxCliRecords = reader.queryRecords(
									AddBillItemScreen.this, 
									31, 
									columns,
									"CLIENT_ID = " + ReceiptPrinter.getInstance().quote(clientId)
											+ " AND TAX_REG_DB_ID = " + ReceiptPrinter.getInstance().quote(commodity.getSize()), 
									null, 
									null);
									
							/*
							 * If a registration record is returned, set its code into the tax details
							 */
							if(taxCliRecords != null) {
								// Only the first row's contact name becomes the tax code; an empty
								// list throws on get(0) into the outer catch.
								ContactInfo cinfo = (ContactInfo)taxCliRecords.get(0);
								taxDetails.setCode(cinfo.getContactName());
							}
						}

						/*
						 * Update the promotions
						 */
						discountList = ReceiptPrinter.getInstance().queryActivePromotions(commodity.getName());
						if(discountList != null && discountList.size() > 0) {
							ProductInfo pinfo = (ProductInfo)discountList.get(0);
							billItem.getDiscount().setLabel(pinfo.getItemCode());
							billItem.getDiscount().setDescription(pinfo.getItemName());
							
							long now = System.currentTimeMillis();

							// The order matters: an active promotion is on regardless of dates.
							// Otherwise a creation time after today's end turns it off, and an
							// update at or after today's start turns it on. For example, an
							// inactive promotion created last week and updated this morning is on,
							// while one last updated yesterday is off.
							if(pinfo.isActive()) {
								discountCheckBox.setChecked(true);
								billItem.getDiscount().setEnabled(true);
							} else if(pinfo.getCreatedAt() > ReceiptPrinter.getInstance().endOfDayMillis(now)) {
								discountCheckBox.setChecked(false);
								billItem.getDiscount().setEnabled(false);
							} else if(pinfo.getUpdatedAt() >= ReceiptPrinter.getInstance().startOfDayMillis(now)) {
								discountCheckBox.setChecked(true);
								billItem.getDiscount().setEnabled(true);
							} else {
								discountCheckBox.setChecked(false);
								billItem.getDiscount().setEnabled(false);
							}
						} else {
							// With no promotion the discount is disabled, but the discount
							// checkbox keeps whatever state it had.
							billItem.getDiscount().setEnabled(false);
						}
						
						/*
						 * Update the charges
						 */
						chargeList = ReceiptPrinter.getInstance().getActivePromotions(commodity.getName());
					} catch(Exception e) {
						e.printStackTrace();
					}

					/*
					 * Update the view corresponding to the bill item
					 */
					nameText.setText(commodity.getSupplier());
					unitText.setText(commodity.getCategoryName());
					rateText.setText(commodity.getVolume() + " " + commodity.getDescription());
					// The quantity field gets the same weight value used above as the unit price;
					// setting it fires its PriceWatcher.
					quantityEdit.setText("" +  commodity.getWeight());
					totalText.setText(ReceiptPrinter.getInstance().formatCurrency(this, (float)(billItem.getAmount())));
					priceEdit.setText(commodity.getNote());
					
				} else {
					// With no result, commodity stays null if none was chosen earlier, so
					// updateTotals below does nothing before the screen closes.
					finish();
				}
				
				updateTotals();
				
				break;
		}
	}
	
	/**
	 * Rebuild the list of charges of the bill item
	 */
	static void showCharges(AddBillItemScreen screen) {
		// Clearing first keeps repeated calls from stacking duplicate rows.
		screen.itemListLayout.removeAllViews();
		// Needs billItem set; there is no null check here, unlike showTaxDetails.
		for(int index = 0; index < screen.billItem.getSubItems().size(); index++) {
			BillItem charge = (BillItem)screen.billItem.getSubItems().get(index);
			View chargeView = ((LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903072, null);
			
			CheckBox chargeCheckBox = (CheckBox)chargeView.findViewById(2131493240);
			// Each row's checkbox starts from the charge's free-selected flag, and
			// ItemCheckListener gets both the checkbox and the charge it stands for.
			chargeCheckBox.setChecked(charge.isFreeSelected());
			((TextView)chargeView.findViewById(2131493241)).setText(charge.getSku());
			((TextView)chargeView.findViewById(2131493242)).setText("" + screen.labelMap.get(charge.getUnit()));
			((TextView)chargeView.findViewById(2131493243)).setText(String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(charge.unitPrice)));
			chargeCheckBox.setOnClickListener(new ItemCheckListener(screen, chargeCheckBox, charge));
			
			// The total label is set on every pass with the same value and is made visible only
			// when at least one sub item exists; with none, it keeps its earlier visibility and
			// text.
			TextView chargesTotalText = (TextView)screen.findViewById(2131492929);
			chargesTotalText.setVisibility(View.VISIBLE);
			chargesTotalText.setText(String.valueOf(BillGenerator.computeItemsTotal(screen.billItem)));
			
			screen.itemListLayout.addView(chargeView);
			screen.itemViews.add(screen.itemListLayout);
		}
	}
	
	/**
	 * Show the tax details of the bill item
	 */
	static void showTaxDetails(AddBillItemScreen screen) {
		// Before a commodity is chosen taxDetails is null and the labels keep their earlier text.
		if(screen.taxDetails != null) {
			((TextView)screen.findViewById(2131492933)).setText(screen.taxDetails.getName());
			((TextView)screen.findViewById(2131492934)).setText(String.valueOf(screen.taxDetails.getPercent()));
			TextView taxAmountView = (TextView)screen.findViewById(2131492935);
			// The amount shown is the tax object's discount amount, formatted as currency.
			taxAmountView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float)(screen.taxDetails.getDiscountAmount())));
		}
	}
	
	/**
	 * Show the discount amount of the bill item
	 */
	static void showDiscountAmount(AddBillItemScreen screen) {
		// Needs billItem set, as there is no null check.
		screen.discountText.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float)(screen.billItem.getDiscount().getTaxAmount())));
	}
	
	/**
	 * Recomputes the margin labels from the current bill item. Empty text in discountEdit, or text
	 * that does not parse as a float such as "." or "-" alone, counts as zero, as in QuantityWatcher.
	 * For example, amount 90, discount amount 10, tax 5, entry 2 and commodity discount 30 give
	 * gross 100, dscval 60, margin 100 - 15 - 60 = 25 and margin percent 25 / 85 * 100, about
	 * 29.41. When gross equals discount plus tax, as with an emptied or zero price, the margin
	 * percent is 0, since rounding the Infinity of the division throws.
	 */
	final void updateTotals() {
		// Skips everything until a commodity has been chosen.
		if(commodity != null) {
			float qty = 0;
			try {
				qty = Float.parseFloat(discountEdit.getText().toString());
			} catch(NumberFormatException e) {
			}
			
			// The entered discount value is multiplied by the commodity's discount to give dscval,
			// so an empty entry makes dscval 0.
			float dscval = qty * commodity.getDiscount();
			
			float dscamt = (float)(billItem.getDiscount().getTaxAmount());
			// Adding the discount amount back to the item amount recovers the gross value before
			// discount.
			float gross = (float)(billItem.getAmount()) + dscamt;
			// Same BillGenerator total that showCharges puts in its total label.
			float tax = BillGenerator.computeItemsTotal(billItem);
			float margin = gross - (dscamt + tax) - dscval;
			// The ratio is rounded here, and rounded again when it is written to
			// marginPercentText.
			float marginPer = gross - (dscamt + tax) == 0 ? 0 : (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(margin / (gross - (dscamt + tax)) * 100);
			
			/*
			 * Update the labels
			 */
			discountValueText.setText(ReceiptPrinter.getInstance().formatCurrency(this, (float)(dscval)));
			// This label shows the commodity's markup, rounded, and not a value derived from
			// taxDetails.
			taxPercentText.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(commodity.getMarkup())));
			grossText.setText(ReceiptPrinter.getInstance().formatCurrency(this, gross));
			// netText shows the discount amount dscamt, not the gross less the discount.
			netText.setText(ReceiptPrinter.getInstance().formatCurrency(this, dscamt));
			taxValueText.setText(ReceiptPrinter.getInstance().formatCurrency(this, tax));
			marginText.setText(ReceiptPrinter.getInstance().formatCurrency(this, margin));
			marginPercentText.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(marginPer)));
		}
	}
}
