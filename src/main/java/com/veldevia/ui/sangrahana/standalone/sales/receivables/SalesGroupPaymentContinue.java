/*
 * Collects the payment details for bills handed over in a nested bundle and submits them, with a
 * cheque or DD receipt when one of those payment types is chosen. onCreate unpacks the bundle,
 * adds a Receive/Back bar and calls initializeViews, which fills the summary and sets defaults for
 * the name, date and payment type. A RECEIVE_REQUEST_CODE OK result builds the optional
 * ReceiptRecord and an OrderFormSettings header from the client and owner records, then calls
 * submitOrderForm with PaymentSubmitCallback. A FINISH_REQUEST_CODE result returns OK to the
 * caller and closes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Confirmation screen for sales group payment.
 */
public class SalesGroupPaymentContinue extends TycoonActivity {

    /**
     * Reassigned to a fresh instance inside initializeViews before the date picker is set up.
     */
    Calendar calendar;
    private int month;
    private int year;
    TextView clientNameView;
    private TextView billCountView;
    private TextView balanceView;
    private TextView receivedView;
    EditText nameField;
    EditText bankField;
    EditText branchField;
    Spinner paymentTypeSpinner;
    LinearLayout datePickerContainer;
    private DatePicker datePicker;
    private EditText referenceField;
    private EditText remarksField;
    private final int CHEQUE_REQUEST_CODE = 1;
    private String clientName;
    private String clientId;
    int billCount = 0;
    private float balanceAmount = 0;
    float receivedAmount = 0;
    private int day;
    private ArrayList bills;
    /**
     * Holds the time of day when initializeViews ran, and is stored in the receipt's paid-amount
     * field when a cheque or DD is submitted.
     */
    long paymentDateMillis;
    private final int RECEIVE_REQUEST_CODE = 4;
    private final int FINISH_REQUEST_CODE = 5;
    ProgressDialog myProgressDialog;
    Bill bill;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.sales_group_payment_continue_screen);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        setTitle("Bills Payment");

        calendar = Calendar.getInstance();
        Bundle myExtras = getIntent().getExtras();
        // All values arrive in the "BUNDLE" extra, and the key spellings, including
        // "RECEIEVEDAMOUNT", must match the sender exactly.
        Bundle mybundleExtras = myExtras.getBundle("BUNDLE");
        bills = mybundleExtras.getParcelableArrayList("billListArray");
        billCount = mybundleExtras.getInt("NOFBILLS");
        balanceAmount = mybundleExtras.getFloat("BALANCEAMOUNT");
        receivedAmount = mybundleExtras.getFloat("RECEIEVEDAMOUNT");
        clientName = mybundleExtras.getString("CLIENT_NAME");
        clientId = mybundleExtras.getString("CLIENT_ID");

        // The first slot gets -1 with no label and no listener, so only Receive and Back are
        // wired.
        View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, 1, 1, null, "Receive", "Back",
                null, new ReceiveButtonListener(this, (byte) 0), new BackButtonListener(this, (byte) 0));
        ((LinearLayout) findViewById(R.id.linearlayout01)).addView(buttons,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // Runs after bills and calendar are set, because initializeViews reads both.
        initializeViews();
    }

    private void initializeViews() {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        clientNameView = (TextView) findViewById(R.id.textview1);
        billCountView = (TextView) findViewById(R.id.textViewBillsCountValue);
        balanceView = (TextView) findViewById(R.id.textview4);
        receivedView = (TextView) findViewById(R.id.textViewAmountReceivedValue);
        nameField = (EditText) findViewById(R.id.EditTextDrawerName);
        bankField = (EditText) findViewById(R.id.edittext3);
        branchField = (EditText) findViewById(R.id.edittext4);
        datePickerContainer = (LinearLayout) findViewById(R.id.linearlDrawerDate);
        datePicker = (DatePicker) findViewById(R.id.DatePickerDrawerDate);
        referenceField = (EditText) findViewById(R.id.edittext6);
        remarksField = (EditText) findViewById(R.id.EditText01);
        paymentTypeSpinner = (Spinner) findViewById(R.id.Spinner01);

        // The summary amounts are set only when the list is non-empty, and the values do not
        // depend on i.
        for (int i = 0; i < bills.size(); i++) {
            receivedView.setText(receivedAmount + "");
            balanceView.setText(balanceAmount + "");
        }
        clientNameView.setText(clientName + "");
        billCountView.setText(billCount + "");
        if (bills != null) {
            // The first bill is kept in the bill field; an empty list would make get(0) throw.
            bill = (Bill) bills.get(0);
        }
        // The name field defaults to the support tycoon's display name and can be edited.
        nameField.setText(ReceiptPrinter.getInstance().getSupportTycoon(SalesGroupPaymentContinue.this).getDisplayName());
        Date currDate = new Date(Calendar.getInstance().getTimeInMillis());
        calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        // The picker starts at today's date and reports changes to DateChangeListener2.
        paymentDateMillis = calendar.getTimeInMillis();
        datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DateChangeListener2(this));
        // Payment types come from the gr_payment_types array, and positions 1 and 2 are the ones
        // handled as Check and DD on submit.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.gr_payment_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentTypeSpinner.setAdapter(adapter);
        paymentTypeSpinner.setPrompt(this.getTitle().toString());
        paymentTypeSpinner.setOnItemSelectedListener(new PaymentTypeSelectionListener2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECEIVE_REQUEST_CODE && resultCode == RESULT_OK) {
            ReceiptRecord receipt = null;
            // Any other spinner position leaves receipt null, so the submission carries no
            // receipt.
            if (paymentTypeSpinner.getSelectedItemPosition() == 1
                    || paymentTypeSpinner.getSelectedItemPosition() == 2) {
                receipt = new ReceiptRecord();
                // Field mapping: name to store name, bank to phone, branch to address, date millis
                // to paid amount, received amount to change due, and reference to payment type.
                receipt.setStoreName(nameField.getText().toString());
                receipt.setPhone(bankField.getText().toString());
                receipt.setAddress(branchField.getText().toString());
                receipt.setPaidAmount(paymentDateMillis);
                receipt.setChangeDue(receivedAmount);
                receipt.setPaymentType(referenceField.getText().toString());
                if (paymentTypeSpinner.getSelectedItemPosition() == 1) {
                    receipt.setCashier("Check");
                } else if (paymentTypeSpinner.getSelectedItemPosition() == 2) {
                    receipt.setCashier("DD");
                }
                // An empty reference stores "" as the receipt email rather than leaving it unset.
                if (referenceField.length() != 0) {
                    receipt.setEmail(referenceField.getText().toString());
                } else {
                    receipt.setEmail("");
                }
            }
            try {
                OrderFormSettings settingObject = new OrderFormSettings();
                // The title is the current epoch milliseconds as a string. Notes carry the owner
                // tycoon's id, and the subtitle and email carry the client's id and name.
                settingObject.setTitle(Calendar.getInstance().getTimeInMillis() + "");
                settingObject.setSubtitle(clientId);
                settingObject.setNotes(ReceiptPrinter.getInstance().getOwnerTycoon(SalesGroupPaymentContinue.this).getTycoonId());
                settingObject.setPageSize(1);
                settingObject.setQuantityRatio(receivedAmount);
                settingObject.setMinDiscount(0.0F);
                settingObject.setEmail(clientName);
                // Blank remarks are sent as an empty string.
                if (remarksField.length() != 0) {
                    settingObject.setRemarks(remarksField.getText().toString());
                } else {
                    settingObject.setRemarks("");
                }
                ArrayList tycoonList = null;
                try {
                    // A failed lookup leaves tycoonList null, and the get(0) below then throws
                    // into the outer catch.
                    tycoonList = DataManager.getInstance().getDatabase().queryRecords(this, 3,
                            null, "TYCOON_ID"
                                    + " = " + ReceiptPrinter.getInstance().quote(clientId), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tycoon tycoon = (Tycoon) tycoonList.get(0);
                // Joins the non-empty contact parts with a newline after phone, email and contact
                // person, a comma after website and address, and nothing after extra info.
                StringBuilder builder = new StringBuilder();
                if (tycoon.getPhone() != null && !tycoon.getPhone().equals("")) {
                    builder.append(tycoon.getPhone()).append("\n");
                }
                if (tycoon.getEmail() != null && !tycoon.getEmail().equals("")) {
                    builder.append(tycoon.getEmail()).append("\n");
                }
                if (tycoon.getWebsite() != null && !tycoon.getWebsite().equals("")) {
                    builder.append(tycoon.getWebsite()).append(",");
                }
                if (tycoon.getContactPerson() != null && !tycoon.getContactPerson().equals("")) {
                    builder.append(tycoon.getContactPerson()).append("\n");
                }
                if (tycoon.getAddress() != null && !tycoon.getAddress().equals("")) {
                    builder.append(tycoon.getAddress()).append(",");
                }
                if (tycoon.getExtraInfo() != null && !tycoon.getExtraInfo().equals("")) {
                    builder.append(tycoon.getExtraInfo());
                }

                settingObject.setRecipient(builder.toString());
                settingObject.setMaxDiscount(tycoon.getCreditLimit());
                settingObject.setUpdatedAt(System.currentTimeMillis());
                settingObject.setDescription("Credit Bill");
                // The bundle's bill list is passed through unchanged, together with the receipt,
                // which may be null.
                DataManager.getInstance().getCache().submitOrderForm(SalesGroupPaymentContinue.this, settingObject, bills, receipt, new PaymentSubmitCallback(SalesGroupPaymentContinue.this));
            } catch (Exception e) {
                Log.i("BILL SUBMIT", "inside catch" + e);
                // The database transaction is ended before the retry message appears.
                DataManager.getInstance().getDatabase().endTransaction();
                ReceiptPrinter.getInstance().showMessageDialog(null, SalesGroupPaymentContinue.this
                        , "Payment Failed Please Retry");
            }
        }
        // Reports OK to the caller on any result code for this request, so the previous screen
        // closes as well.
        if (requestCode == FINISH_REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
