/*
 * Collects the header of a new sales bill: its date, its payment mode, whether it is marked paid,
 * and the customer's details, storing them on the shared SalesBill session. onCreate wires views
 * and listeners and then calls populateHeader. populateHeader seeds the session from stored
 * settings and shows either fixed counter-sales text or the chosen tycoon's details. A chosen
 * tycoon returns through request 1, which reloads the record from the database and fills the form;
 * request 2 with RESULT_OK discards the session through resetBill. A back press asks for
 * confirmation.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;

public class BillHeaderScreen extends TycoonActivity {
    Button clearButton;
    Button itemsButton2;
    Button backButton;
    Button itemsButton;
    Button dateButton;
    EditText nameField;
    EditText phoneField;
    EditText addressField;
    EditText cityField;
    EditText stateField;
    EditText pinField;
    EditText gstField;
    EditText panField;
    EditText emailField;
    EditText referenceField;
    EditText contactField;
    EditText remarksField;
    TextView tycoonNameLabel;
    EditText creditField;
    CheckBox creditCheckBox;
    LinearLayout detailsLayout;
    LinearLayout itemsLayout;
    TextView dateLabel;
    Button selectTycoonButton;
    /**
     * Points at the SalesBill singleton; resetBill reassigns it after clearInstance so it never
     * keeps the discarded bill.
     */
    SalesBill session = null;
    Spinner paymentSpinner;
    /**
     * onActivityResult declares a local variable with the same name that shadows this field, so
     * query results are never stored here.
     */
    private ArrayList tycoonList;
    Calendar calendar;
    /**
     * Set once in onCreate from today's date; onCreateDialog opens the date picker at these
     * values.
     */
    int pickerYear;
    int pickerMonth;
    int pickerDay;
    /**
     * Stays null until a tycoon is chosen; while it is null, fillFromTycoon clears the fields.
     */
    private Tycoon selectedTycoon = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_header);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        setTitle("Bill Header");
        session = SalesBill.getInstance();
        creditCheckBox = (CheckBox) findViewById(R.id.header_credit);
        dateLabel = (TextView) findViewById(R.id.bill_date);
        dateButton = (Button) findViewById(R.id.dialog);
        paymentSpinner = (Spinner) findViewById(R.id.payment_spinner);
        selectTycoonButton = (Button) findViewById(R.id.choose_client);
        creditField = (EditText) findViewById(R.id.credit_period);
        tycoonNameLabel = (TextView) findViewById(R.id.client_name);
        detailsLayout = (LinearLayout) findViewById(R.id.details_layout);
        nameField = (EditText) findViewById(R.id.display_name);
        phoneField = (EditText) findViewById(R.id.phone_digits);
        addressField = (EditText) findViewById(R.id.address_field);
        cityField = (EditText) findViewById(R.id.city_field);
        stateField = (EditText) findViewById(R.id.state_field);
        pinField = (EditText) findViewById(R.id.pin_field);
        clearButton = (Button) findViewById(R.id.header_clear);
        itemsButton2 = (Button) findViewById(R.id.header_items1);
        itemsLayout = (LinearLayout) findViewById(R.id.items_layout);
        gstField = (EditText) findViewById(R.id.gstin_field);
        panField = (EditText) findViewById(R.id.pan_field);
        emailField = (EditText) findViewById(R.id.email_number);
        referenceField = (EditText) findViewById(R.id.reference_number);
        contactField = (EditText) findViewById(R.id.contact_person);
        remarksField = (EditText) findViewById(R.id.remarks);
        backButton = (Button) findViewById(R.id.header_back1);
        itemsButton = (Button) findViewById(R.id.header_items);
        // Common message bar implemented in layout xml file.
        LinearLayout messageBar = (LinearLayout) findViewById(R.id.message_bar);

        if (Integer.parseInt(getResources().getString(R.string.display_images)) == 1) {
            View messageView = ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null);
            messageBar.addView(messageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            messageBar.setVisibility(View.GONE);
        }

        // All three slots get flag 1, labelled Clear, Items and Back, each with its own listener.
        View buttonBar2 = ReceiptPrinter.getInstance().createThreeButtonBar(this,
                1,
                1,
                1,
                "Clear",
                "Items",
                "Back",
                new ClearBillListener(this),
                new BillHeaderNextListener(this),
                new BillHeaderBackListener(this)
        );

        /*
         * Button layout is common to all screens and doesn't need to be specific
         * to an activity. Just add it to the parent layout.
         */
        LinearLayout bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
        bottom_layout.addView(buttonBar2, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DATE);
        // populateHeader assumes position 0 of payment_modes is the cash entry and position 1 the
        // other mode.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.payment_modes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentSpinner.setAdapter(adapter);
        paymentSpinner.setPrompt(getTitle().toString());
        tycoonList = new ArrayList();
        creditCheckBox.setOnCheckedChangeListener(new PaymentModeCheckedListener(this));
        selectTycoonButton.setOnClickListener(new ClientChooseListener(this));
        // These layout buttons get panel listeners that are separate from the bottom bar's Clear,
        // Items and Back handlers.
        clearButton.setOnClickListener(new ShowFirstPanelListener(this));
        itemsButton2.setOnClickListener(new HideFirstPanelListener(this));
        backButton.setOnClickListener(new ShowSecondPanelListener(this));
        itemsButton.setOnClickListener(new HideSecondPanelListener(this));
        dateButton.setOnClickListener(new CreditDialogListener(this));
        // Runs last because it touches nearly every view found above.
        populateHeader();
    }

    /**
     * Settings 8471 and 4369 seed the paid flag and the payment mode. The current time in
     * milliseconds becomes both the bill id and the date shown.
     */
    private void populateHeader() {
        session.setPaid(Boolean.parseBoolean(ReceiptPrinter.getInstance().
                getSetting(this, 8471)));
        session.setPaymentMode(ReceiptPrinter.getInstance().getSetting(this, 4369));
        session.setBillId(Calendar.getInstance().getTimeInMillis());

        // The comparison is exact and case-sensitive: only "Cash" selects position 0, and any
        // other text, such as "cash", selects position 1.
        if (session.getPaymentMode().equals("Cash")) {
            paymentSpinner.setSelection(0);
        } else {
            paymentSpinner.setSelection(1);
        }
        dateLabel.setText(ReceiptPrinter.getInstance().formatDate(this, session.getBillId()));
        // A paid bill is locked to spinner position 0 and hides tycoon selection. Its original id
        // is the end of the current day, and the date button shows the effective id.
        if (session.isPaid()) {
            creditCheckBox.setChecked(true);
            tycoonNameLabel.setVisibility(View.GONE);
            selectTycoonButton.setVisibility(View.GONE);
            creditField.setVisibility(View.VISIBLE);
            paymentSpinner.setSelection(0);
            paymentSpinner.setClickable(false);
            session.setOriginalId(ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis()));
            dateButton.setText(ReceiptPrinter.getInstance().formatDate(this, session.getEffectiveId()));
            fillCounterSales();
        } else {
            creditCheckBox.setChecked(false);
            tycoonNameLabel.setVisibility(View.VISIBLE);
            selectTycoonButton.setVisibility(View.VISIBLE);
            creditField.setVisibility(View.GONE);
            paymentSpinner.setClickable(true);
            fillFromTycoon();
        }
        // The checkbox listener was attached in onCreate, so setChecked above fires it whenever
        // the state changes. This second pass reapplies the visibilities, and for paid bills the
        // counter-sales text, from the session flag after those calls.
        paymentSpinner.setOnItemSelectedListener(new PaymentTypeSelectedListener2(this));
        if (session.isPaid()) {
            creditCheckBox.setChecked(true);
            tycoonNameLabel.setVisibility(View.GONE);
            selectTycoonButton.setVisibility(View.GONE);
            creditField.setVisibility(View.VISIBLE);
            fillCounterSales();
        } else {
            creditCheckBox.setChecked(false);
            tycoonNameLabel.setVisibility(View.VISIBLE);
            selectTycoonButton.setVisibility(View.VISIBLE);
            creditField.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receipt-number expiry is checked only when the bill-number check returns false.
        ReceiptPrinter.getInstance().promptAutoTimeSetting(this);
        if (!ReceiptPrinter.getInstance().
                checkBillNumberExpiry(this)) {
            ReceiptPrinter.getInstance().checkReceiptNumberExpiry(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The tycoon from the "TYCOON" extra is looked up again by its quoted id, ordered
                // by NAME. If the query throws DbException, tycoonList stays null and the object
                // from the extra is used.
                selectedTycoon = (Tycoon) data.getExtras().get("TYCOON");
                ArrayList tycoonList = null;
                try {
                    CursorItemReader reader = DataManager.getInstance().getDatabase();
                    tycoonList = reader.queryRecords(this,
                            3,
                            null,
                            "TYCOON_ID=" +
                                    ReceiptPrinter.getInstance().quote(selectedTycoon.getTycoonId()),
                            null,
                            "NAME");
                } catch (DbException ex) {
                    ex.printStackTrace();
                }
                if (tycoonList != null) selectedTycoon = (Tycoon) tycoonList.get(0);
                // BillDiscountScreen shows partyCode as the client, so partyCode receives the
                // display name here.
                session.getCustomer().partyName = selectedTycoon.getTycoonId();
                session.getCustomer().partyCode = selectedTycoon.getDisplayName();
                tycoonNameLabel.setText(selectedTycoon.getDisplayName());
                fillFromTycoon();
            }
        }
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                resetBill();
            }
        }
    }
    
    /**
     * Each of the twelve fields takes one tycoon getter, paired as below. A null tycoon clears all
     * twelve fields instead.
     */
    final void fillFromTycoon() {
        if (selectedTycoon != null) {
            nameField.setText(selectedTycoon.getPhone());
            phoneField.setText(selectedTycoon.getEmail());
            addressField.setText(selectedTycoon.getWebsite());
            cityField.setText(selectedTycoon.getContactPerson());
            stateField.setText(selectedTycoon.getAddress());
            pinField.setText(selectedTycoon.getExtraInfo());
            gstField.setText(selectedTycoon.getOwnerEmail());
            panField.setText(selectedTycoon.getLogoUrl());
            emailField.setText(selectedTycoon.getGstNumber());
            referenceField.setText(selectedTycoon.getPanNumber());
            contactField.setText(selectedTycoon.getBankName());
            remarksField.setText(selectedTycoon.getBankAccount());
        } else {
            clearFields();
        }
    }

    /**
     * contactField is not touched, so whatever it held before stays. The name and gstField both
     * show "Counter Sales".
     */
    final void fillCounterSales() {
        nameField.setText("Counter Sales");
        phoneField.setText("");
        addressField.setText("");
        cityField.setText("");
        stateField.setText("");
        pinField.setText("");
        gstField.setText("Counter Sales");
        panField.setText("");
        emailField.setText("");
        referenceField.setText("");
        remarksField.setText("");
    }

    /**
     * Unlike fillCounterSales, this also blanks contactField.
     */
    private void clearFields() {
        nameField.setText("");
        phoneField.setText("");
        addressField.setText("");
        cityField.setText("");
        stateField.setText("");
        pinField.setText("");
        gstField.setText("");
        panField.setText("");
        emailField.setText("");
        referenceField.setText("");
        contactField.setText("");
        remarksField.setText("");
    }

    /**
     * The order matters: clear the singleton, fetch the new instance into session, and drop the
     * tycoon before populateHeader seeds the fresh bill with a new id.
     */
    final void resetBill() {
        SalesBill.clearInstance();
        session = SalesBill.getInstance();
        selectedTycoon = null;
        tycoonNameLabel.setText("");
        clearFields();
        populateHeader();
    }

    /**
     * The id is ignored; every dialog requested here is a date picker opened at pickerYear,
     * pickerMonth and pickerDay.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return new DatePickerDialog(this, dateSetListener, pickerYear, pickerMonth, pickerDay);
    }

    /**
     * This initializer runs when the activity object is constructed, before onCreate, and passes
     * the activity to the listener.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener =
            new BillHeaderDateListener(this);

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled, so only the Yes or No listener can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getTitle());
        builder.setMessage("Are you sure you want to exit from Billing ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new BillHeaderExitYesListener(this))
                .setNegativeButton("No", new BillHeaderCancelListener(this));
        builder.show();
    }
}
