/*
 * Builds and fills the sales settings form. onCreate picks a title style from the R.string.layout
 * resource, adds a Save/Cancel button bar, and shows or hides optional sections by string resource
 * flags. It then binds every widget and loads each value from ReceiptPrinter settings, which are
 * read by numeric key. Finally it attaches click listeners that receive this activity and reach
 * its widget fields. A result for request code 1 with RESULT_OK starts SalesSettingSaveTask, and
 * the back key asks for confirmation before leaving.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * The widget fields below are null until onCreate binds them, so any listener that reaches back
 * into this activity depends on onCreate having run through its findViewById calls.
 */
public class SalesSettingScreen extends TycoonActivity{
	
	/**
	 * Each checkbox mirrors one stored flag. Its initial checked state comes from
	 * ReceiptPrinter.getSetting in onCreate, and several of them also reveal a section layout when
	 * their flag is true.
	 */
	CheckBox enableTaxInclusive; 
	CheckBox enableRoundOff;
	CheckBox enableDiscount;
	CheckBox enableDiscountField;
	CheckBox enableCashDiscount;
	CheckBox enableCoupon;
	CheckBox enableRounding;
	CheckBox enableStockCheck;
	CheckBox enableLogo;
	private CheckBox enablePreviewToggle;
	CheckBox enableAutoPrint;
	CheckBox enableSignature;
	CheckBox enableNotes;
	CheckBox enableTermsText;
	CheckBox enableBillFooter;
	CheckBox enableBillHeader;
	CheckBox enableCreditMode;
	CheckBox enableReminder;
	CheckBox enableUpi;
	CheckBox enableCardPayment;
	CheckBox enableCashPayment;
	CheckBox enableAutoTax;
	CheckBox enableChequePayment;
	CheckBox enableShipping;
	private CheckBox enableEmailAlert;
	CheckBox enableSmsAlert;
	CheckBox enableCustomerPay;
	private CheckBox enableItemTax;
	CheckBox enableHideCost;
	
	/**
	 * Text fields filled from stored settings in onCreate. The prefix and limit fields take the
	 * stored text as-is, while billPrefixField is reformatted through Float.
	 */
	EditText taxRateField;
	EditText discountField;
	EditText invoicePrefixField;
	EditText quotePrefixField;
	EditText orderPrefixField;
	EditText returnPrefixField;
	EditText receiptPrefixField;
	EditText challanPrefixField;
	EditText creditLimitField;
	EditText reminderTextField;
	EditText reminderDaysField;
	EditText cashLimitField;
	EditText chequeLimitField;
	
	/**
	 * The three spinners are backed by string arrays from PaymentOptions. Each selection is the
	 * index that PaymentOptions returns for the stored setting.
	 */
	Spinner lineItemsSpinner;
	Spinner creditPeriodSpinner;
	Spinner billTypeSpinner;
	View resultView;
	EditText billPrefixField;
	/**
	 * Section containers that onCreate makes visible when their related flag loads as true. A
	 * false flag leaves each one in whatever visibility the inflated layout gives it.
	 */
	LinearLayout discountSectionLayout;
	LinearLayout taxSectionLayout;
	LinearLayout printSectionLayout;
	LinearLayout emailSectionLayout;
	LinearLayout shippingSectionLayout;
	LinearLayout notesSectionLayout;
	LinearLayout roundingSectionLayout;
	LinearLayout smsSectionLayout;
	LinearLayout creditLimitLayout;
	LinearLayout reminderLayout;
	LinearLayout cashLayout;
	LinearLayout chequeLayout;
	LinearLayout cardLayout;
	LinearLayout upiLayout;
	private LinearLayout wholesaleLayout;
	private LinearLayout hiddenLayout;
	/**
	 * Compared with the integer parsed from the R.string.layout resource to choose between the
	 * custom header view and the window's own title bar.
	 */
	private final int layoutVariant = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws once
		// content has been set. That is why this check sits ahead of the inflate. A layout string
		// that is not an integer makes Integer.parseInt throw here.
		if(Integer.parseInt(getResources().getString(R.string.layout)) == layoutVariant) {
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.linearlayout_sangrahana_settings_sales);
		// Runs before any getSetting call below, so whatever setupDefaults stores is in place when
		// the form reads its values.
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_header_layout);
		if(Integer.parseInt(getResources().getString(R.string.layout)) == layoutVariant) {
			// In the custom layout variant, the header becomes an icon-and-message view titled
			// "Sales Settings" whose listener gets this activity. Otherwise the header container
			// is hidden and the same text goes into the activity title.
			headerLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.icon_sangrahana_settings_sales, 
					"Sales Settings", new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.MATCH_PARENT));	
		}else {
			headerLayout.setVisibility(View.GONE);
			this.setTitle("Sales Settings");
		}
		
		
		
		
		
		
		
		
		 // Save is wired to SubmitValidationListener and Cancel to CancelConfirmListener. The
		 // middle slot has a null label and null listener. The bar is only built here and is
		 // attached to buttonLayout further down.
		 View buttonBarLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this, 
				 1, 
				 -1, 
				 1,
				 "Save", 
				 null, 
				 "Cancel", 
				 new SubmitValidationListener(this),
				 null,
				 new CancelConfirmListener(this)
				 );
		LinearLayout buttonLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_common_button_layout);
		LinearLayout shippingLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_shipping);
		wholesaleLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_wholesale_layout);
		hiddenLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_hidden);
		
		
		// Each optional section follows the same rule: it is visible only when its resource string
		// equals exactly "1". Any other value, such as "0", "true" or "yes", hides it with GONE so
		// it takes no space.
		if(getApplication().getString(R.string.app_enable_wholesale).equals("1")) {
			wholesaleLayout.setVisibility(View.VISIBLE);
		}else {
			wholesaleLayout.setVisibility(View.GONE);
		}
		
		if(getApplication().getString(R.string.enable_shippingfield).equals("1")) {
			shippingLayout.setVisibility(View.VISIBLE);
		}else {
			shippingLayout.setVisibility(View.GONE);
		}
		
		LinearLayout priceTypeLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_pricetype);
		if(getApplication().getString(R.string.enable_pricetype).equals("1")) {
			priceTypeLayout.setVisibility(View.VISIBLE);
		}else {
			priceTypeLayout.setVisibility(View.GONE);
		}
		LinearLayout logLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_log_viewer);
		if(getApplication().getString(R.string.enable_log_view).equals("1")) {
			logLayout.setVisibility(View.VISIBLE);
		}else {
			logLayout.setVisibility(View.GONE);
		}
		LinearLayout backupLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_backup_restore);
		if(getApplication().getString(R.string.enable_backup).equals("1")) {
			backupLayout.setVisibility(View.VISIBLE);
		}else {
			backupLayout.setVisibility(View.GONE);
		}
		
		LinearLayout dndLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_dnd);
		if(getApplication().getString(R.string.enable_dnd).equals("1")) {
			dndLayout.setVisibility(View.VISIBLE);
		}else {
			dndLayout.setVisibility(View.GONE);
		}
		
		LinearLayout soundLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_sound);
		if(getApplication().getString(R.string.enable_sound).equals("1")) {
			soundLayout.setVisibility(View.VISIBLE);
		}else {
			soundLayout.setVisibility(View.GONE);
		}
		
		LinearLayout updateLayout = (LinearLayout) this.findViewById(R.id.linearlayout_sangrahana_settings_sales_update);
		if(getApplication().getString(R.string.enable_update).equals("1")) {
			updateLayout.setVisibility(View.VISIBLE);
		}else {
			updateLayout.setVisibility(View.GONE);
		}
		
		// These two sections are looked up by raw numeric view and string ids rather than R
		// constants, but they follow the same exact "1" visibility rule.
		LinearLayout optionalFeatureLayout = (LinearLayout) this.findViewById(2131494301);
		if(getApplication().getString(2131099688).equals("1")) {
			optionalFeatureLayout.setVisibility(View.VISIBLE);
		}else {
			optionalFeatureLayout.setVisibility(View.GONE);
		}
		
		LinearLayout optionalExtraLayout = (LinearLayout) this.findViewById(2131494331);
		if(getApplication().getString(2131099703).equals("1")) {
			optionalExtraLayout.setVisibility(View.VISIBLE);
		}else {
			optionalExtraLayout.setVisibility(View.GONE);
		}
		
		
		
		
		// The button bar is attached only after the section visibility pass, filling the common
		// button container in both directions.
		buttonLayout.addView(buttonBarLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT));
		// The casts must match the widget types declared in the inflated XML, or a
		// ClassCastException is thrown.
		enableTaxInclusive = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_tax_inclusive);
		enableDiscount = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_discount_enable);
		enableRoundOff = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_tax_roundoff);
		enableDiscountField = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_discount_enable_field);
		enableCashDiscount = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_cash_discount);
		enableCoupon = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_coupon_enable);
		enableRounding = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_rounding_off_enable);
		enableStockCheck = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_stock_enable);
		enableItemTax = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_item_tax);
		enableEmailAlert = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_email_alert);
		enableSmsAlert = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_sms_alert);
		enablePreviewToggle = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_preview);
		enableHideCost = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_hide_costprice);
		enableLogo = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enable_logo);
		lineItemsSpinner = (Spinner) findViewById(R.id.view_sangrahana_settings_sales_items_per_bill);
		creditPeriodSpinner = (Spinner) findViewById(R.id.view_sangrahana_settings_sales_credit_period);
		billTypeSpinner = (Spinner) findViewById(R.id.view_sangrahana_settings_sales_defaultbilltype);
		enableAutoPrint = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_auto_print_enable);
		enableShipping = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enable_shipping);
		discountSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_discount_layout);
		taxSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_tax_layout);
		printSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_print_layout);
		emailSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_email_layout);
		shippingSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_shipping_layout);
		notesSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_notes_detail_layout);
		roundingSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_roundingoff_layout);
		smsSectionLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_sms_layout);
		
		enableBillHeader = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_bill_header_enable);
		enableBillFooter = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_bill_footer_enable);
		enableSignature = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_digitalsign_enable);
		enableNotes = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_notes_enable);
		enableUpi = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_upi_enable);
		enableTermsText = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_terms_enable);
		enableCustomerPay = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_customerpays);
		billPrefixField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_bill_prefix);
		discountField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_discount);
		taxRateField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_taxrate);
		invoicePrefixField =  (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_invoice_prefix);
		quotePrefixField =  (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_quotation_prefix);
		orderPrefixField =  (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_order_prefix);
		challanPrefixField =  (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_challan_prefix);
		returnPrefixField =  (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_return_prefix);
		receiptPrefixField =  (EditText) findViewById(R.id.view_sangrahana_settings_sales_field_receipt_prefix);
		creditLimitLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_creditlimit_layout);
		reminderLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_reminder_layout);
		cashLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_cash_layout);
		chequeLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_cheque_layout);
		cardLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_card_layout);
		upiLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_upi_layout);
		enableCreditMode = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enablecreditmode);
		enableReminder = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enable_reminder);
		enableCardPayment = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enable_cardpayment);
		enableAutoTax = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enable_autotax);
		enableChequePayment = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enable_chequepayment);
		enableCashPayment = (CheckBox) findViewById(R.id.view_sangrahana_settings_sales_enable_cashpayment);
		creditLimitField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_creditlimit);
		reminderTextField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_reminder_text);
		reminderDaysField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_reminder_umgani);
		cashLimitField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_cash_limit);
		chequeLimitField = (EditText) findViewById(R.id.view_sangrahana_settings_sales_cheque_limit);
		// Text fields are filled straight from stored settings keyed by number, with no parsing,
		// so the user sees exactly the stored text.
		invoicePrefixField.setText(ReceiptPrinter.getInstance().getSetting(this, 16676));
		quotePrefixField.setText(ReceiptPrinter.getInstance().getSetting(this, 16677));
		orderPrefixField.setText(ReceiptPrinter.getInstance().getSetting(this, 16678));
		challanPrefixField.setText(ReceiptPrinter.getInstance().getSetting(this, 16688));
		returnPrefixField.setText(ReceiptPrinter.getInstance().getSetting(this, 16681));
		receiptPrefixField.setText(ReceiptPrinter.getInstance().getSetting(this, 16708));
		taxRateField.setText(ReceiptPrinter.getInstance().getSetting(this, 16664));
		creditLimitField.setText(ReceiptPrinter.getInstance().getSetting(this, 16712));
		reminderTextField.setText(ReceiptPrinter.getInstance().getSetting(this, 16720));
		reminderDaysField.setText(ReceiptPrinter.getInstance().getSetting(this, 16713));
		cashLimitField.setText(ReceiptPrinter.getInstance().getSetting(this, 16721));
		chequeLimitField.setText(ReceiptPrinter.getInstance().getSetting(this, 16722));
		
		// These three containers are locals. discountDetailLayout and billTypeLayout are handed to
		// listeners further down instead of being kept in fields.
		LinearLayout discountDetailLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_discount);
		LinearLayout billTypeLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_billtype_layout);
		LinearLayout hiddenFlagLayout = (LinearLayout) findViewById(R.id.linearlayout_sangrahana_settings_sales_hidden_flags);
		
		// When this check is true, hiddenLayout is forced to GONE. Otherwise it keeps its inflated
		// visibility.
		if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			hiddenLayout.setVisibility(View.GONE);
		}
		
		// The adapter draws the closed spinner with simple_spinner_item and the open list with
		// simple_spinner_dropdown_item. The same pattern is repeated for the other two spinners.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, 
				PaymentOptions.paymentTypes); //selected item will look like a spinner set from XML
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		billTypeSpinner.setAdapter(spinnerArrayAdapter);
		billTypeSpinner.setPrompt("Default Bill Type");
		// The stored bill type is turned into a list position by
		// PaymentOptions.indexOfPaymentType. This selection can be overridden to position 0
		// further down when the 8471 flag is true.
		billTypeSpinner.setSelection(PaymentOptions.indexOfPaymentType(ReceiptPrinter.getInstance().getSetting(this, 4369)));
		billTypeSpinner.setOnItemSelectedListener(new SalesSettingSpinnerListener(this,billTypeLayout));
		
		ArrayAdapter<String> billItemsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, 
				PaymentOptions.amountLimits); //selected item will look like a spinner set from XML
		billItemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		lineItemsSpinner.setAdapter(billItemsAdapter);
		lineItemsSpinner.setPrompt("Line Items Per Bill");
		lineItemsSpinner.setSelection(PaymentOptions.indexOfAmountLimit(ReceiptPrinter.getInstance().getSetting(this, 
				16650)));
		
		
		ArrayAdapter<String> creditPeriodAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, 
				PaymentOptions.creditPeriods); //selected item will look like a spinner set from XML
		creditPeriodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		creditPeriodSpinner.setAdapter(creditPeriodAdapter);
		creditPeriodSpinner.setPrompt("Default Credit Period");
		creditPeriodSpinner.setSelection(PaymentOptions.indexOfCreditPeriod(ReceiptPrinter.getInstance().getSetting(this, 
				4368)));
		
		discountField.setText(ReceiptPrinter.getInstance().getSetting(this, 16649));
		// A null setting leaves the field as inflated. A stored value passes through Float, so "5"
		// shows as "5.0" and "2.50" as "2.5", while non-numeric text makes Float.parseFloat throw
		// a NumberFormatException.
		if(ReceiptPrinter.getInstance().getSetting(this, 4371) != null) {
			billPrefixField.setText(""+Float.parseFloat(ReceiptPrinter.getInstance().getSetting(this, 4371)));
		}
		// This box depends only on whether the setting exists, not on its value. A stored "false"
		// still checks it, because only a null result leaves it unchecked.
		if(ReceiptPrinter.getInstance().getSetting(this, 8457) != null) {
			enableRoundOff.setChecked(true);
		}else {
			enableRoundOff.setChecked(false);
		}
		
		// Boolean.parseBoolean is true only for "true" in any case. For example, "TRUE" checks the
		// box, but "1", "yes", an empty string or null leave it unchecked. When true, the discount
		// detail section is also shown; when false, that section is not hidden here.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8469))) {
			enableDiscount.setChecked(true);
			discountDetailLayout.setVisibility(View.VISIBLE);
		}else {
			enableDiscount.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8468))) {
			enableTaxInclusive.setChecked(true);
		}else {
			enableTaxInclusive.setChecked(false);
		}
		
		// When this flag is true, the bill type spinner is reset to position 0. Because this runs
		// after the earlier setSelection, it replaces the selection derived from the stored bill
		// type.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8471))) {
			enableCashDiscount.setChecked(true);
			billTypeSpinner.setSelection(0);
		}else {
			enableCashDiscount.setChecked(false);
		}
		
		// When true, the tax rate field is also made visible, even though the flag drives
		// enableDiscountField. When false, the field's visibility is left as inflated.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8472))) {
			enableDiscountField.setChecked(true);
			taxRateField.setVisibility(View.VISIBLE);
		}else {
			enableDiscountField.setChecked(false);
		}
		
		// The extra null check gives the same result that parseBoolean alone would: null and any
		// non-"true" value both leave the coupon box unchecked.
		if(ReceiptPrinter.getInstance().getSetting(this, 8474) != null) {
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8474))) {
				enableCoupon.setChecked(true);
			}else {
				enableCoupon.setChecked(false);
			}
		}else {
			enableCoupon.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8475))) {
			enableRounding.setChecked(true);
		}else {
			enableRounding.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8478))) {
			enableStockCheck.setChecked(true);
		}else {
			enableStockCheck.setChecked(false);
		}
		
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551))) {
			enableItemTax.setChecked(true);
		}else {
			enableItemTax.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552))) {
			enableEmailAlert.setChecked(true);
		}else {
			enableEmailAlert.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12597))) {
			enableShipping.setChecked(true);
		}else {
			enableShipping.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12565))) {
			enableLogo.setChecked(true);
		}else {
			enableLogo.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12553))) {
			enablePreviewToggle.setChecked(true);
		}else {
			enablePreviewToggle.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8496))) {
			enableHideCost.setChecked(true);
		}else {
			enableHideCost.setChecked(false);
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12582))) {
			enableAutoPrint.setChecked(true);
		}else {
			enableAutoPrint.setChecked(false);
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12599))) {
			enableTermsText.setChecked(true);
		}else {
			enableTermsText.setChecked(false);
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12567))) {
			enableCustomerPay.setChecked(true);
		}else {
			enableCustomerPay.setChecked(false);
		}
		
		
		// The header and credit-mode boxes exclude each other. When telephony is present and both
		// 12568 and 12600 are "true", both boxes load unchecked and no section is revealed. If
		// telephony is absent, both boxes end up unchecked whatever is stored.
		if(ReceiptPrinter.getInstance().hasTelephony(this) && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12568))
				&& ReceiptPrinter.getInstance().hasTelephony(this) && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12600))) {
			enableBillHeader.setChecked(false);
			enableCreditMode.setChecked(false);
		}else {
			// With only 12568 true, the header box is checked, the discount, tax, shipping and
			// rounding sections are shown, and the credit-mode box is hidden.
			if(ReceiptPrinter.getInstance().hasTelephony(this) && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12568))) {
				enableBillHeader.setChecked(true);
				discountSectionLayout.setVisibility(View.VISIBLE);
				taxSectionLayout.setVisibility(View.VISIBLE);
				shippingSectionLayout.setVisibility(View.VISIBLE);
				roundingSectionLayout.setVisibility(View.VISIBLE);
				enableCreditMode.setVisibility(View.GONE);
			}else {
				enableBillHeader.setChecked(false);
			}
			// With only 12600 true, the credit-mode box is checked, the credit limit section is
			// shown, and the header box is hidden. That mirrors the previous branch, so at most
			// one of the two boxes stays visible.
			if(ReceiptPrinter.getInstance().hasTelephony(this) && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12600))) {
				enableCreditMode.setChecked(true);
				creditLimitLayout.setVisibility(View.VISIBLE);
				enableBillHeader.setVisibility(View.GONE);
			}else {
				enableCreditMode.setChecked(false);
			}
		}
		
			// Each block below checks one box and reveals the layout paired with it in code. For
			// example, a true 12611 checks enableCashPayment and shows upiLayout, and a true 12609
			// checks enableCardPayment and shows cashLayout. A false value only unchecks the box.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12601))) {
				enableReminder.setChecked(true);
				reminderLayout.setVisibility(View.VISIBLE);
			}else {
				enableReminder.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12611))) {
				enableCashPayment.setChecked(true);
				upiLayout.setVisibility(View.VISIBLE);
			}else {
				enableCashPayment.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12609))) {
				enableCardPayment.setChecked(true);
				cashLayout.setVisibility(View.VISIBLE);
			}else {
				enableCardPayment.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12608))) {
				enableAutoTax.setChecked(true);
				chequeLayout.setVisibility(View.VISIBLE);
			}else {
				enableAutoTax.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12610))) {
				enableChequePayment.setChecked(true);
				cardLayout.setVisibility(View.VISIBLE);
			}else {
				enableChequePayment.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12569))) {
				enableBillFooter.setChecked(true);
				printSectionLayout.setVisibility(View.VISIBLE);
			}else {
				enableBillFooter.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12576))) {
				enableSignature.setChecked(true);
				emailSectionLayout.setVisibility(View.VISIBLE);
			}else {
				enableSignature.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12598))) {
				enableUpi.setChecked(true);
				smsSectionLayout.setVisibility(View.VISIBLE);
			}else {
				enableUpi.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12583))) {
				enableNotes.setChecked(true);
				notesSectionLayout.setVisibility(View.VISIBLE);
			}else {
				enableNotes.setChecked(false);
			}
			
			// Visibility of the hidden-flags section comes from the app_version resource string:
			// it is shown only when that string is exactly "1".
			if(this.getString(R.string.app_version).equals("1")) {
				hiddenFlagLayout.setVisibility(View.VISIBLE);
			}else {
				hiddenFlagLayout.setVisibility(View.GONE);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8487))) {
				enableSmsAlert.setChecked(true);
			}else {
				enableSmsAlert.setChecked(false);
			}
		
			
			// The three boxes are hidden after their checked state has already been loaded, so
			// their stored values stay in the widgets even though the user cannot see or change
			// them.
			if(ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
				enableCashDiscount.setVisibility(View.GONE);
				enableRounding.setVisibility(View.GONE);
				enableCustomerPay.setVisibility(View.GONE);
			}
		// Click listeners are attached only after every initial setChecked call. OnClickListener
		// fires on user taps, not on setChecked, so loading the form triggers none of them. Each
		// listener gets this activity to reach its fields, and LayoutVisibilityListener also gets
		// the discount detail section.
		enableCashDiscount.setOnClickListener(new SpinnerResetListener(this));
		enableDiscountField.setOnClickListener(new NoteVisibilityListener(this));
		enableDiscount.setOnClickListener(new LayoutVisibilityListener(this,discountDetailLayout));
		enableItemTax.setOnClickListener(new SecondFlagStatusListener(this));
		enableEmailAlert.setOnClickListener(new ThirdFlagStatusListener(this));
		enableBillHeader.setOnClickListener(new MultiViewToggleListener(this));
		enableCreditMode.setOnClickListener(new QueueToggleListener(this));
		enableReminder.setOnClickListener(new ToggleRVisibilityListener(this));
		enableCardPayment.setOnClickListener(new SalesSettingCheckListener(this));
		enableAutoTax.setOnClickListener(new PhoneOptionAToggleListener(this));
		enableChequePayment.setOnClickListener(new PhoneOptionBToggleListener(this));
		enableCashPayment.setOnClickListener(new PhoneOptionCToggleListener(this));
		enableBillFooter.setOnClickListener(new ToggleKVisibilityListener(this));
		enableSignature.setOnClickListener(new ToggleLVisibilityListener(this));
		enableUpi.setOnClickListener(new ToggleMVisibilityListener(this));
		enableNotes.setOnClickListener(new ToggleOVisibilityListener(this));
		enablePreviewToggle.setOnClickListener(new FirstFlagStatusListener(this));
	}
	
	/**
	 * Only request code 1 is handled. RESULT_OK starts SalesSettingSaveTask with this activity,
	 * and other request codes reach only the superclass handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
			case 1: {
				if(resultCode == Activity.RESULT_OK) {
					new SalesSettingSaveTask(this).execute();
				}
				if(resultCode == Activity.RESULT_CANCELED) {
					resultView.setClickable(true);
				}
			}
			break;
		}
	}
	/**
	 * The default back behaviour is replaced: super.onBackPressed is never called. The activity
	 * closes only if the "Yes" listener finishes it, while "No" goes to CancelDialogListener2. The
	 * dialog title reuses the current activity title.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getTitle());
		builder.setMessage("Done with changes (Not saved changes will be discarded).?");
		builder.setPositiveButton("Yes",new FinishActivityListener(this))
				.setNegativeButton("No",new CancelDialogListener2(this));
		builder.show();
	}
}
