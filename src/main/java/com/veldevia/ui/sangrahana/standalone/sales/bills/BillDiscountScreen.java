/*
 * Shows the totals of the current sales bill held by the SalesBill singleton and lets the user
 * adjust the discount, adjustment and received amounts before the bill is saved. onCreate fills
 * every summary view from SalesBill and writes the payable amount back as the amount received. It
 * may then apply a rounding adjustment, and finally attaches text watchers and listeners, each
 * constructed with this activity. Results come back through onActivityResult: a card-payment
 * response becomes a ReceiptRecord that is saved, request 3 either starts a card payment or saves
 * directly, and request 2 closes this screen with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obronex.sdk.ObronexPayApis;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.util.Calendar;

import org.json.JSONObject;

public class BillDiscountScreen extends TycoonActivity {
    Spinner paymentSpinner;
    Button confirmButton;
    LinearLayout discountLayout;
    EditText discountAmountField;
    private EditText cashDiscountField;
    EditText cardDiscountField;
    private EditText otherDiscountField;
    EditText amountField;
    EditText customerNameField;
    EditText phoneField;
    EditText emailField;
    LinearLayout cardLayout;
    private DatePicker datePicker;
    EditText remarksField;
    EditText extraField;
    /**
     * Holds the formatted rounding difference, but only when setting 12553 parses as true;
     * otherwise it stays null.
     */
    String amountText = null;
    Calendar calendar;
    /**
     * Set once in onCreate to the current time in milliseconds, taken from the same calendar that
     * seeds the date picker.
     */
    long dateMillis;
    double discountValue = 0;
    ReceiptRecord billItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_discount);
        // Defaults for the special plan are set up before any view is built, so the settings read
        // below already see them.
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        setTitle("Bill Discount");

        // Common message bar implemented in layout xml file.
        LinearLayout messageBar = (LinearLayout) findViewById(R.id.message_bar);

        // The display_images resource must parse as an integer, or onCreate throws
        // NumberFormatException; only the value 1 shows the icon message view.
        if (Integer.parseInt(getResources().getString(R.string.display_images)) == 1) {
            View messageView = ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Bill Discount", null);
            messageBar.addView(messageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            messageBar.setVisibility(View.GONE);
        }

        // The first and third slots get flag 1 with the labels "Bill" and "Back" and their
        // listeners; the middle slot gets -1, no label and no listener.
        View buttonBar2 = ReceiptPrinter.getInstance().createThreeButtonBar(this,
                1,
                -1,
                1,
                "Bill",
                null,
                "Back",
                new BillDiscountSaveListener(this),
                null,
                new BillDiscountCloseListener(this)
        );

        /*
         * Button layout is common to all screens and doesn't need to be specific
         * to an activity. Just add it to the parent layout.
         */
        LinearLayout bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
        bottom_layout.addView(buttonBar2, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        discountLayout = (LinearLayout) findViewById(R.id.discount_layout);
        confirmButton = (Button) findViewById(R.id.confirm);
        paymentSpinner = (Spinner) findViewById(R.id.payment_spinner1);
        ArrayAdapter<CharSequence> adapter;
        // The card_names string picks the spinner entries: "1" loads card_names1, anything else
        // loads payment_modes1. onActivityResult tests position 3 of whichever array was loaded.
        if (getResources().getString(R.string.card_names).equals("1")) {
            adapter = ArrayAdapter.createFromResource(this,
                    R.array.card_names1, android.R.layout.simple_spinner_item);
        } else {
            adapter = ArrayAdapter.createFromResource(this,
                    R.array.payment_modes1, android.R.layout.simple_spinner_item);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentSpinner.setAdapter(adapter);
        paymentSpinner.setPrompt(getTitle().toString());
        confirmButton.setOnClickListener(new DiscountToggleListener(this));
        TextView clientView = (TextView) findViewById(R.id.bill_client);
        clientView.setText(SalesBill.getInstance().getCustomer().partyCode);
        TextView modeView = (TextView) findViewById(R.id.bill_mode);
        modeView.setText(SalesBill.getInstance().getPaymentMode());
        TextView itemsView = (TextView) findViewById(R.id.bill_items);
        // Concatenating with "" makes a String, so a numeric value is shown as text and not looked
        // up as a resource id by setText.
        itemsView.setText("" + SalesBill.getInstance().getItemCount());
        TextView qtyView = (TextView) findViewById(R.id.bill_qty);
        qtyView.setText("" + ReceiptPrinter.roundToConfiguredPlaces(SalesBill.getInstance().getTotalQuantity()));
        TextView taxTotalView = (TextView) findViewById(R.id.bill_tax_total);
        taxTotalView.setText("" + SalesBill.getInstance().getTotalTax());
        TextView discountTotalView = (TextView) findViewById(R.id.bill_total_discount);
        // Totals are narrowed to float before formatting, and float keeps only about seven
        // significant digits.
        discountTotalView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                (float) (SalesBill.getInstance().getTotalDiscount())));
        TextView cashView = (TextView) findViewById(R.id.cash_total);
        cashView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                (float) (SalesBill.getInstance().getCashItemsTotal())));
        TextView creditView = (TextView) findViewById(R.id.credit_total);
        creditView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                (float) (SalesBill.getInstance().getCreditItemsTotal())));
        TextView cashIndicator = (TextView) findViewById(R.id.cash_indicator);
        TextView creditIndicator = (TextView) findViewById(R.id.credit_indicator);
        // The cash and credit breakdown, with its labels, is shown only when option one is
        // enabled.
        if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            cashView.setVisibility(View.GONE);
            creditView.setVisibility(View.GONE);
            cashIndicator.setVisibility(View.GONE);
            creditIndicator.setVisibility(View.GONE);
        }
        TextView totalView = (TextView) findViewById(R.id.items_total);
        totalView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                (float) (SalesBill.getInstance().getItemsTotal())));
        discountAmountField = (EditText) findViewById(R.id.discount_amount);
        discountAmountField.setText(ReceiptPrinter.getInstance().formatAmount
                ((float) SalesBill.getInstance().getPayableAmount()));
        // The amount received starts equal to the payable amount; the rounding branch below may
        // replace it.
        SalesBill.getInstance().setAmountReceived(SalesBill.getInstance().getPayableAmount());
        TextView billTotalView = (TextView) findViewById(R.id.grand_total);
        billTotalView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                (float) SalesBill.getInstance().getGrandTotal()));
        TextView balanceView = (TextView) findViewById(R.id.balance_amount);
        balanceView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                (float) SalesBill.getInstance().getBalance()));
        cashDiscountField = (EditText) findViewById(R.id.cash_discount);
        cardDiscountField = (EditText) findViewById(R.id.card_discount);
        amountField = (EditText) findViewById(R.id.amount);
        // Editing is locked only when option one is enabled and setting 16724 is not "true";
        // parseBoolean gives false for null or any other text.
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 16724))) {
                amountField.setEnabled(false);
                cashDiscountField.setEnabled(false);
                cardDiscountField.setEnabled(false);
            }
        }
        // The rounding difference of the items total becomes the adjustment. It is formatted first
        // and then parsed back, so the stored adjustment has the same precision as the displayed
        // figure. The payable amount and grand total are read again after setAdjustment.
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().
                getSetting(this, 12553))) {
            amountText = ReceiptPrinter.getInstance().formatAmount((float)
                    ReceiptPrinter.roundingDifference(SalesBill.getInstance().getItemsTotal()));
            SalesBill.getInstance().setAdjustment(Double.parseDouble(amountText));
            discountAmountField.setText(ReceiptPrinter.getInstance().formatAmount((float) SalesBill.getInstance().getPayableAmount()));
            amountField.setText("" + SalesBill.getInstance().getAdjustment());
            billTotalView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                    (float) SalesBill.getInstance().getGrandTotal()));
            // Parsing the field text makes the amount received equal the rounded payable figure
            // the user sees.
            SalesBill.getInstance().setAmountReceived(Double.parseDouble(
                    discountAmountField.getText().toString()));
        } else {
            // Without rounding, the existing adjustment is only displayed and SalesBill is left
            // unchanged.
            amountField.setText(ReceiptPrinter.getInstance().formatAmount
                    ((float) SalesBill.getInstance().getAdjustment()));
            discountAmountField.setText(ReceiptPrinter.getInstance().formatAmount
                    ((float) SalesBill.getInstance().getPayableAmount()));
            billTotalView.setText(ReceiptPrinter.getInstance().formatCurrency(this,
                    (float) SalesBill.getInstance().getGrandTotal()));
        }
        // Discount and tax are prefilled only when positive, so a zero value leaves the field
        // empty.
        if (SalesBill.getInstance().getDiscount() > 0)
            cardDiscountField.setText("" + SalesBill.getInstance().getDiscount());
        otherDiscountField = (EditText) findViewById(R.id.value_added_tax);
        if (SalesBill.getInstance().getTax() > 0)
            otherDiscountField.setText("" + SalesBill.getInstance().getTax());
        customerNameField = (EditText) findViewById(R.id.customer_name);
        phoneField = (EditText) findViewById(R.id.customer_mobile);
        emailField = (EditText) findViewById(R.id.customer_email);
        cardLayout = (LinearLayout) findViewById(R.id.card_layout);
        datePicker = (DatePicker) findViewById(R.id.order_date);
        remarksField = (EditText) findViewById(R.id.customer_gstin);
        extraField = (EditText) findViewById(R.id.customer_address);
        customerNameField.setText(ReceiptPrinter.getInstance().getSupportTycoon(this).getDisplayName());
        Date prototype;
        // A java.sql.Date keeps the full milliseconds, so the calendar and dateMillis hold the
        // current instant. Calendar.MONTH is zero-based, which matches what DatePicker.init
        // expects.
        prototype = new Date(Calendar.getInstance().getTimeInMillis());
        calendar = Calendar.getInstance();
        calendar.setTime(prototype);
        dateMillis = calendar.getTimeInMillis();
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE), new BillDateListener(this));
        // The watchers are attached only after every prefill setText above, so filling the screen
        // does not trigger them.
        cashDiscountField.addTextChangedListener(new DiscountPercentWatcher(this));
        cardDiscountField.addTextChangedListener(new DiscountAmountWatcher(this));
        otherDiscountField.addTextChangedListener(new DiscountValueWatcher(this));
        // The totals watcher gets the balance and grand-total views so it can refresh them.
        discountAmountField.addTextChangedListener(new DiscountTotalsWatcher(this, balanceView, billTotalView));
        amountField.addTextChangedListener(new DiscountRateWatcher(this, billTotalView));
        paymentSpinner.setOnItemSelectedListener(new PaymentTypeSelectedListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card payment response arrives as JSON in the "responseData" extra. If data is null,
        // a key is missing, or parsing or saving fails, the error is printed and told to the user.
        if (resultCode == 2001) {
            try {
                JSONObject jsonObject = new JSONObject(data.getStringExtra("responseData"));
                ReceiptRecord billItem = new ReceiptRecord();
                // Each JSON key is copied into one ReceiptRecord setter. getDouble and getLong
                // throw when a key is missing or not numeric, which sends control to the catch
                // below.
                billItem.setChangeDue((float) jsonObject.getDouble("amount"));
                billItem.setFooter(jsonObject.getString("cardLastFourDigit"));
                billItem.setIssuedTime(jsonObject.getLong("txnId"));
                billItem.setStoreName(jsonObject.getString("nameOnCard"));
                // The payment type is fixed to "Card" for every record built from this response.
                billItem.setPaymentType("Card");
                BillGenerator.saveBill(this, SalesBill.getInstance(), billItem);
            } catch (Exception e) {
                e.printStackTrace();
                ReceiptPrinter.getInstance().showLongToast(this, "The card bill could not be saved.");
            }
        }
        // When request 3 returns RESULT_OK, spinner position 3 starts a card payment that reports
        // back with code 2001; any other position saves the bill directly.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (paymentSpinner.getSelectedItemPosition() == 3) {
                    ObronexPayApis.create(ReceiptPrinter.getInstance().getObronexConfig())
                            .startCardPayment(this, 2001, "9292929292", SalesBill.getInstance().getAmountReceived(),
                            "RNO" + System.currentTimeMillis(), 0.0,
                            "" + SalesBill.getInstance().getCustomer().getBillingAddress().addressLine2,
                            SalesBill.getInstance().getCustomer().getShippingAddress().city,
                            "externalReference2", "externalReference3", null);
                } else {
                    BillGenerator.saveBill(this, SalesBill.getInstance(), billItem);
                }
            }
        }
        // When request 2 returns RESULT_OK, that result is passed on to this screen's caller and
        // the screen finishes.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Both lifecycle overrides only call the superclass, so the totals shown stay as onCreate
     * computed them.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
