/*
 * Loads one line of the held sales order, found by the ROW_ID extra in the shared SalesOrder, and
 * shows it for editing with its stock level, discount, tax, notes, flavour and any promotional
 * free items. onCreate builds the title and button bar, fills the views from the SaleItem, queries
 * stock and flavour records, and only then attaches the listener and watcher helpers. Those
 * helpers call back into the package-level static methods here, which read the screen's fields and
 * the same SaleItem to redraw the tax, discount and margin summaries. populateItemRows relies on
 * itemsByUnit being built from the active promotions first.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;

public class EditOrderItemScreen extends TycoonActivity
{
	/**
	 * The order line being edited; it is the object held by SalesOrder, so changes made through it
	 * act on the order itself.
	 */
	SaleItem saleItem;
	OrderItemTax itemTax;
	TextView taxNameView;
	TextView discountAmountView;
	TextView markupView;
	TextView priceTotalView;
	TextView discountTotalView;
	TextView marginView;
	TextView profitView;
	TextView markupPercentView;
	LinearLayout priceLayout;
	LinearLayout itemListLayout;
	LinearLayout extrasLayout;
	LinearLayout checkboxLayout;
	LinearLayout detailsLayout;
	private LinearLayout discountSectionLayout;
	LinearLayout taxSectionLayout;
	Button increaseButton;
	private Button decreaseButton;
	Button detailsButton;
	Button sectionsButton;
	Button refreshButton;
	Button markUpButton;
	TextView costView;
	TextView discountView;
	private TextView categoryView;
	private TextView itemNameView;
	private TextView stockView;
	EditText quantityField;
	EditText amountField;
	EditText discountField;
	EditText notesField;
	CheckBox taxCheckBox;
	CheckBox discountCheckBox;
	Spinner flavourSpinner;
	ArrayList queriedPromotions;
	ArrayList activePromotions;
	boolean settingEnabled;
	float stockLevel;
	/**
	 * Starts as an empty table so lookups in populateItemRows never hit null; replaced in onCreate
	 * when promotions apply.
	 */
	Hashtable itemsByUnit = new Hashtable();
	private long rowId;
	private ArrayList rowViews = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android only accepts window features before content is added, so this must run before
		// setContentView below.
		if(Integer.parseInt(getResources().getString(R.string.MENU_VERSION)) == 1)
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		super.setContentView(R.layout.editorderitemscreenlayout);

        ReceiptPrinter r = ReceiptPrinter.getInstance();
		if(r.isSpecialPlan(EditOrderItemScreen.this))
		{
			r = ReceiptPrinter.getInstance();
			r.setupDefaults();
		}

		LinearLayout titleLayout = (LinearLayout)super.findViewById(R.id.showtitle);
		if(Integer.parseInt(getResources().getString(R.string.MENU_VERSION)) == 1)
		{
            r = ReceiptPrinter.getInstance();
			// The banner only appears when MENU_VERSION is 1; any other value hides the title
			// strip and uses the plain window title.
			View iconView = r.createIconMessageView(this, R.drawable.e2ordereditictionbanner, "Add Order Item", new ActivityFinishListener2(this));
			titleLayout.addView(iconView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		else
		{
			titleLayout.setVisibility(View.GONE);
			super.setTitle("Edit Order Item");
		}
        r = ReceiptPrinter.getInstance();
		// The middle slot gets no label and no listener; Done goes to SaveItemListener and Back to
		// CancelClickListener2.
		View buttonBar = r.createThreeButtonBar(this,1,-1,1,"Done",null,"Back",new SaveItemListener(this, (byte) 0),null, new CancelClickListener2(this, (byte) 0));
		LinearLayout buttonsLayout = (LinearLayout)super.findViewById(R.id.choicebar);
		buttonsLayout.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		Bundle bundle = super.getIntent().getExtras();
        r = ReceiptPrinter.getInstance();
		settingEnabled = Boolean.parseBoolean(r.getSetting(this, 8475));
		// The launching intent must carry extras; if ROW_ID is absent, Bundle.getLong returns 0
		// and that id is looked up.
		this.rowId = bundle.getLong("ROW_ID");
		this.saleItem = SalesOrder.getInstance().getItem(this.rowId);
		// itemTax is captured once here, and showTaxDetails reads this copy of the reference
		// rather than asking saleItem again.
		this.itemTax = this.saleItem.getTax();
		LinearLayout optionTwoLayout = (LinearLayout)super.findViewById(R.id.optiontwolayout);
        r = ReceiptPrinter.getInstance();
		if(!r.isOptionTwoEnabled(this))
			optionTwoLayout.setVisibility(View.GONE);
		this.priceLayout = (LinearLayout)super.findViewById(R.id.pricelayout);
		this.itemListLayout = (LinearLayout)super.findViewById(R.id.itemlist);
		this.extrasLayout = (LinearLayout)super.findViewById(R.id.extraslayout);
		this.checkboxLayout = (LinearLayout)super.findViewById(R.id.checkboxlayout);
		this.detailsLayout = (LinearLayout)super.findViewById(R.id.detailslayout);
		this.categoryView = (TextView)super.findViewById(R.id.categoryname);
		this.categoryView.setText(this.saleItem.getCategory());
		this.itemNameView = (TextView)super.findViewById(R.id.itemname);
		this.itemNameView.setText(this.saleItem.getItemName());
		this.stockView = (TextView)super.findViewById(R.id.qtystock);
		this.discountSectionLayout = (LinearLayout)super.findViewById(R.id.discountsectionlayout);
		this.taxSectionLayout = (LinearLayout)super.findViewById(R.id.taxsectionlayout);
		this.increaseButton = (Button)super.findViewById(R.id.incbutton);
		this.decreaseButton = (Button)super.findViewById(R.id.decbutton);
		this.markUpButton = (Button)super.findViewById(R.id.markupbutton);
		this.flavourSpinner = (Spinner)super.findViewById(R.id.spnFlavours);
		this.discountAmountView = (TextView)super.findViewById(R.id.discountamountview);
		this.markupView = (TextView)super.findViewById(R.id.markupview);
		this.priceTotalView = (TextView)super.findViewById(R.id.pricetotalview);
		this.discountTotalView = (TextView)super.findViewById(R.id.discounttotalview);
		this.marginView = (TextView)super.findViewById(R.id.marginview);
		this.profitView = (TextView)super.findViewById(R.id.profitview);
		this.markupPercentView = (TextView)super.findViewById(R.id.markuppercentview);
		this.notesField = (EditText)super.findViewById(R.id.notesfield);
		// The discount section shows only when both resource strings agree: discounts set to "1"
		// and the basic-version flag set to "0".
		if(super.getApplication().getString(R.string.SETTING_DISCOUNT_ENABLED).equals("1") && super.getApplication().getString(R.string.IS_SANGRAHANA_BASIC_VERSION).equals("0"))
			this.discountSectionLayout.setVisibility(View.VISIBLE);
		else
			this.discountSectionLayout.setVisibility(View.GONE);
		String columns[] = {"STOCK_POSITION"};
		try
		{
			CursorItemReader reader = CursorItemReader.getInstance();
            r = ReceiptPrinter.getInstance();
			// The brand string serves as the commodity id in the stock query and, below, in the
			// promotion and flavour lookups.
			String str = r.quote(this.saleItem.getBrand());
            r = ReceiptPrinter.getInstance();
			// A commodity with no stock row (deleted while the order was held) leaves the stock
			// level at 0 and the stock view unset.
			ArrayList results = reader.queryRecords(this,8,columns,"COMMODITY_ID = " + str + " AND IS_PROMO_ITEM = " + r.quote("false"),null,null);
			if(results != null)
			{
				r = ReceiptPrinter.getInstance();
				// Only the first returned record is read; its volume, rounded to the configured
				// places, becomes the stock level.
				stockLevel = (float)r.roundToConfiguredPlaces(((CommoditiesItem)results.get(0)).getVolume());
				// The reference is appended with no separator, so a level of 12.5 followed by "kg"
				// displays as "12.5kg".
				stockView.setText(""+stockLevel+saleItem.reference);
			}
		}
		catch(DbException e)
		{
			e.printStackTrace();
		}
		this.costView = (TextView)super.findViewById(R.id.costcontainerview);
        r = ReceiptPrinter.getInstance();
		// The cost view is seeded with the item's line total, not with a unit cost.
		this.costView.setText(r.formatCurrency(this,(float)this.saleItem.getLineTotal()));
		this.discountView = (TextView)super.findViewById(R.id.discountcontainerview);
        r = ReceiptPrinter.getInstance();
		this.discountView.setText(r.formatCurrency(this, (float)this.saleItem.getDiscount().getDiscountAmount()));
		this.quantityField = (EditText)super.findViewById(R.id.quantityfield);
		// The quantity field is filled from unitPrice, and the amount field on the next lines from
		// quantity; the watchers attached at the end of onCreate read them under those names.
		this.quantityField.setText(""+ReceiptPrinter.roundToConfiguredPlaces(this.saleItem.unitPrice));
		this.amountField = (EditText)super.findViewById(R.id.amountfield);
		this.amountField.setText(""+ReceiptPrinter.roundToConfiguredPlaces(ReceiptPrinter.roundToConfiguredPlaces(this.saleItem.quantity)));
		this.taxNameView = (TextView)super.findViewById(R.id.taxnameview);
		this.taxNameView.setText(this.saleItem.getDiscount().getLabel());
		this.discountField = (EditText)super.findViewById(R.id.discountfield);
		// The percent is shown as stored, without the rounding applied to the price and quantity
		// fields.
		this.discountField.setText(""+this.saleItem.getDiscount().getDiscountPercent());
		this.taxCheckBox = (CheckBox)super.findViewById(R.id.checkbox1);
		this.taxCheckBox.setChecked(this.itemTax.isTaxEnabled());
		this.discountCheckBox = (CheckBox)super.findViewById(R.id.checkbox2);
		this.discountCheckBox.setChecked(this.saleItem.getDiscount().isEnabled());
		this.detailsButton = (Button)super.findViewById(R.id.detailsbutton);
		this.sectionsButton = (Button)super.findViewById(R.id.sectionsbutton);
		this.refreshButton = (Button)super.findViewById(R.id.refreshbutton);
		this.notesField.setText(this.saleItem.getNotes());
        r = ReceiptPrinter.getInstance();
		this.queriedPromotions = r.queryActivePromotions(this.saleItem.getBrand());
        r = ReceiptPrinter.getInstance();
		// Only activePromotions decides whether free item rows are built; queriedPromotions is
		// kept on the screen for the helper classes.
		this.activePromotions = r.getActivePromotions(this.saleItem.getBrand());
		if(this.activePromotions != null && this.activePromotions.size() > 0)
		{
			// The free item table is sized from the rounded quantity, and the rows are drawn right
			// after so they match it.
			this.itemsByUnit = MarginCalculator.buildOrderItems(this.saleItem, this.activePromotions,ReceiptPrinter.roundToConfiguredPlaces(this.saleItem.quantity));
			populateItemRows();
		}
		String flavoursColumns[] = {"FLAVOUR_NAME"};
		ArrayList results = null;
		try
		{
			CursorItemReader reader = DataManager.getInstance().getDatabase();
            r = ReceiptPrinter.getInstance();
			results = reader.queryRecords(this,41,flavoursColumns,"COMMODITY_ID = " + r.quote(this.saleItem.getBrand()),null,null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// A failed or empty flavour query falls back to a single "None" entry, so the spinner
		// always has something to show.
		if(results == null || results.size() == 0)
		{
			results = new ArrayList();
			AccountRecord favourTag = new AccountRecord();
			favourTag.setDisplayName("None");
			results.add(favourTag);
		}
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,results);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		flavourSpinner.setAdapter(adapter);
		flavourSpinner.setPrompt("Flavours");
		// The first flavour whose display name equals the item's HSN code is selected; with no
		// match the spinner keeps its first entry.
		for(int i = 0; i < results.size(); i++)
		{
			AccountRecord flavour = (AccountRecord)results.get(i);
			if(flavour.getDisplayName().equals(this.saleItem.getHsnCode()))
			{
				flavourSpinner.setSelection(i);
				break;
			}
		}
		// Listeners are attached only after every field has been filled, so the setText calls
		// above do not trigger the watchers.
		detailsButton.setOnClickListener(new ItemDetailsToggleListener(this));
		sectionsButton.setOnClickListener(new ToggleSectionsListener(this));
		refreshButton.setOnClickListener(new ToggleAndRefreshListener(this));
		// The tax checkbox is wired to DiscountCheckListener and the discount checkbox to
		// TaxCheckListener.
		taxCheckBox.setOnClickListener(new DiscountCheckListener(this));
		discountCheckBox.setOnClickListener(new TaxCheckListener(this));
		quantityField.addTextChangedListener(new QuantityWatcher(this));
		amountField.addTextChangedListener(new AmountWatcher(this));
		discountField.addTextChangedListener(new ValueWatcher(this));
		increaseButton.setOnClickListener(new ExpandCollapseListener(this));
		decreaseButton.setOnClickListener(new ExpandSectionClickListener(this));
		markUpButton.setOnClickListener(new ToggleVisibilityListener(this));
	}

	/**
	 * Rebuilds the free item list from the SaleItem: the old rows are cleared first so repeated
	 * calls do not stack duplicates, then one row is inflated per free item with its active
	 * checkbox, tax code, the itemsByUnit value for its unit and its rounded quantity. A unit
	 * missing from itemsByUnit shows as the text "null", since Hashtable.get returns null. Each
	 * checkbox gets an ItemCheckedListener tied to its item, and the shared margin label is set to
	 * MarginCalculator's total on every pass, ending with the same value each time.
	 */
	final void populateItemRows()
	{
		this.itemListLayout.removeAllViews();
		for(int i = 0; i < this.saleItem.getFreeItems().size(); i++)
		{
			OrderLineItem item = (OrderLineItem)this.saleItem.getFreeItems().get(i);
			LayoutInflater inflater = (LayoutInflater)super.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.activeinactiveitemsdisplay, null);
			CheckBox activeCheckBox = (CheckBox)v.findViewById(R.id.itemactivecheckbox);
			activeCheckBox.setChecked(item.isActive());
			TextView bottomText = (TextView)v.findViewById(R.id.topleftview);
			bottomText.setText(item.getTaxCode());
			TextView topText = (TextView)v.findViewById(R.id.topcenterview);
			topText.setText(""+this.itemsByUnit.get(item.getUnit()));
			TextView centerText = (TextView)v.findViewById(R.id.topcenterview2);
			String cur = String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(item.quantity));
			centerText.setText(""+cur);
			activeCheckBox.setOnClickListener(new ItemCheckedListener(this,activeCheckBox,item));
			TextView marginText = (TextView)super.findViewById(R.id.margintext);
			marginText.setVisibility(View.VISIBLE);
			marginText.setText("" +  MarginCalculator.calculateTotal(this.saleItem));
			this.itemListLayout.addView(v);
			this.rowViews.add(this.itemListLayout);
		}
	}

	/**
	 * Fills the three tax detail views with name, percent and currency-formatted amount; when
	 * itemTax is null nothing is touched and the views keep whatever they showed.
	 */
	static void showTaxDetails(EditOrderItemScreen screen)
	{
		if(screen.itemTax != null)
		{
			((TextView)screen.findViewById(2131492933)).setText(screen.itemTax.getTaxName());
			((TextView)screen.findViewById(2131492934)).setText(""+screen.itemTax.getTaxPercent());
			TextView taxAmountView = (TextView)screen.findViewById(2131492935);
			ReceiptPrinter r = ReceiptPrinter.getInstance();
			taxAmountView.setText(r.formatCurrency(screen, (float)screen.itemTax.getTaxAmount()));
		}
	}

	/**
	 * Redraws only the discount amount from the SaleItem's current discount, formatted as
	 * currency.
	 */
	static void refreshDiscountView(EditOrderItemScreen screen)
	{
		TextView discountView = screen.discountView;
		ReceiptPrinter r = ReceiptPrinter.getInstance();
		discountView.setText(r.formatCurrency(screen, (float)screen.saleItem.getDiscount().getDiscountAmount()));
	}

	// Recomputes cost, discount, free item value, profit and margin percentage for the summary views.
	static void updateMarginSummary(EditOrderItemScreen screen)
	{
		// An empty amount field, or text that parseFloat rejects such as "." or "-" alone, counts
		// as 0, as in AmountWatcher. Example: amount 3 at unit cost 12.5 gives cost 37.5.
		float amount = 0.0F;
		try
		{
			amount = Float.parseFloat(screen.amountField.getText().toString());
		}
		catch(NumberFormatException e)
		{
		}
		// Cost uses saleItem.margin as the per-unit cost, rounded before multiplying by the
		// amount.
		float cost = amount * (float)ReceiptPrinter.roundToConfiguredPlaces(screen.saleItem.margin);
		float discount = (float)screen.saleItem.getDiscount().getDiscountAmount();
		// Gross adds the discount back onto the line total: a line total of 90 with a discount of
		// 10 gives 100.
		float gross = (float)screen.saleItem.getLineTotal() + discount;
		float freeItemsTotal = MarginCalculator.calculateTotal(screen.saleItem);
		// Profit is net minus cost; with free items worth 5, that is 100 - (10 + 5) - 37.5 = 47.5.
		float profit = gross - (discount + freeItemsTotal) - cost;
		ReceiptPrinter r = ReceiptPrinter.getInstance();
		// Margin is profit over net: 47.5 / 85 * 100 ≈ 55.88 before rounding. A net of 0, as with
		// an emptied or zero price, gives 0, since rounding the Infinity of the division throws.
		float net = gross - (discount + freeItemsTotal);
		float marginPercent = net == 0 ? 0.0F : (float)r.roundToConfiguredPlaces(profit / net * 100.0F);
		TextView discountAmountView = screen.discountAmountView;
		r = ReceiptPrinter.getInstance();
		// The cost figure goes into discountAmountView.
		discountAmountView.setText(r.formatCurrency(screen, cost));
		TextView markupView = screen.markupView;
		r = ReceiptPrinter.getInstance();
		// Markup is taken straight from saleItem.markup, not recomputed from the amounts above.
		String markup = String.valueOf(r.roundToConfiguredPlaces((float)r.roundToConfiguredPlaces(screen.saleItem.markup)));
		markupView.setText(""+markup);
		TextView priceTotalView = screen.priceTotalView;
		r = ReceiptPrinter.getInstance();
		priceTotalView.setText(r.formatCurrency(screen, gross));
		TextView discountTotalView = screen.discountTotalView;
		r = ReceiptPrinter.getInstance();
		discountTotalView.setText(r.formatCurrency(screen, discount));
		TextView marginView = screen.marginView;
		r = ReceiptPrinter.getInstance();
		// marginView receives the free item total, while the margin percentage goes to
		// markupPercentView below.
		marginView.setText(r.formatCurrency(screen, freeItemsTotal));
		TextView profitView = screen.profitView;
		r = ReceiptPrinter.getInstance();
		profitView.setText(r.formatCurrency(screen, profit));
		TextView markupPercentView = screen.markupPercentView;
		r = ReceiptPrinter.getInstance();
		String percent = String.valueOf(r.roundToConfiguredPlaces(marginPercent));
		markupPercentView.setText(""+percent);
	}
}
