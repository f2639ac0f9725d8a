/*
 * Builds the screen for adding a tax scheme under one tax registration, whose database id arrives
 * in the TAX_REG_DB_ID extra and whose name is looked up for display. onCreate fills the fields
 * that the listener classes and AddTaxSchemeTask, all constructed with this activity, work with:
 * the name and rate inputs, the default checkbox, the from and to date buttons and their
 * millisecond values. onCreateDialog builds both date pickers from the fromYear, fromMonth and
 * fromDay fields. When a started activity returns, onActivityResult runs AddTaxSchemeTask on
 * RESULT_OK or makes pendingView clickable again on RESULT_CANCELED.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;

public class AddTaxScheme extends TycoonActivity {
    Calendar fromDate;

    /**
     * Registration id from the TAX_REG_DB_ID extra, quoted into the ID lookup that fills the
     * registration name label.
     */
    String taxRegDbId;

    EditText nameInput, rateInput;

    CheckBox defaultCheckBox;

    Button fromDateButton;

    Button toDateButton;

    /**
     * Assigned outside this class; onActivityResult makes it clickable again on RESULT_CANCELED,
     * so it has to be set before a result with that code can arrive.
     */
    View pendingView;

    /**
     * Date picker seed values; Calendar.MONTH is zero based, as DatePickerDialog expects, so March
     * 5 is stored as month 2 and day 5.
     */
    int fromYear;

    int fromMonth;

    int fromDay;

    long fromMillis;
    long toMillis;

    /**
     * Final fields with constant initializers are constant expressions, which is what lets
     * onCreateDialog use them as case labels.
     */
    private final int fromDialogId = 0;

    private final int toDialogId = 1;

    private DatePickerDialog.OnDateSetListener fromDateListener = new AddTaxSchemeDateListener(this);

    private DatePickerDialog.OnDateSetListener toDateListener = new AddTaxSchemeDateListener2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before setContentView, so the title bar is
        // dropped first when the application_orientation resource parses to 1; the same value
        // later picks the icon header over the plain window title.
        if (Integer.parseInt(getResources().getString(R.string.application_orientation)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.one_button_textbox_screen);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        LinearLayout titleBoxLayout = (LinearLayout) findViewById(R.id.title_box_layout);

        if (Integer.parseInt(getResources().getString(R.string.application_orientation)) == 1) {
            View headerView = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.tax,
                    "Add Tax Scheme", new ActivityFinishListener2(this));

            titleBoxLayout.addView(headerView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        } else {
            titleBoxLayout.setVisibility(View.GONE);
            setTitle("Add Tax Scheme");
        }

        View buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1,
                -1, 1, "Save", null, "Cancel", new AddTaxSchemeSaveClickListener(this), null,
                new AddTaxSchemeCancelClickListener(this));

        LinearLayout buttonBoxLayout = (LinearLayout) findViewById(R.id.button_box_layout);
        buttonBoxLayout.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        // getExtras is read without a null check, so the caller has to supply the TAX_REG_DB_ID
        // extra.
        Bundle b = getIntent().getExtras();
        ReceiptPrinter.getInstance().promptAutoTimeSetting(this);

        taxRegDbId = b.getString("TAX_REG_DB_ID");

        nameInput = (EditText) findViewById(R.id.one_edit_hidden_input);
        nameInput.setVisibility(View.VISIBLE);

        TextView regNameView = (TextView) findViewById(R.id.text_hidden_input);
        regNameView.setVisibility(View.VISIBLE);

        rateInput = (EditText) findViewById(R.id.two_edit_label_hidden_input);
        rateInput.setVisibility(View.VISIBLE);

        defaultCheckBox = (CheckBox) findViewById(R.id.two_edit_label_hidden_checkbox);
        defaultCheckBox.setChecked(true);

        fromDateButton = (Button) findViewById(R.id.date_input_from);

        toDateButton = (Button) findViewById(R.id.date_input_to);

        LinearLayout fromDateLayout = (LinearLayout) findViewById(R.id.date_input_from_layout);

        // Only DISPLAY_NAME is requested; the label shows the first matching record's getOwner
        // value.
        String[] fieldsToLoad = new String[] { "DISPLAY_NAME" };

        ArrayList<TradeRecord> recs = null;
        // A failed query is only printed, leaving recs null so the label keeps its layout text.
        try {
            CursorItemReader db = DataManager.getInstance().getDatabase();
            recs = db.queryRecords(this, 28, fieldsToLoad, "ID = "
                    + ReceiptPrinter.getInstance().quote(taxRegDbId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (recs != null) {
            regNameView.setText(recs.get(0).getOwner());
        }

        // Today's date seeds the pickers; there are no separate to-date fields, so the to dialog
        // also opens at these values.
        fromDate = Calendar.getInstance();
        fromYear = fromDate.get(Calendar.YEAR);
        fromMonth = fromDate.get(Calendar.MONTH);
        fromDay = fromDate.get(Calendar.DAY_OF_MONTH);

        // The checkbox was set checked above; its click listener receives fromDateLayout along
        // with this activity.
        defaultCheckBox.setOnClickListener(new AddTaxSchemeToggleListener(this, fromDateLayout));

        // Both range ends start at the current instant, so each button first shows today's date as
        // formatted by ReceiptPrinter.formatDate.
        fromMillis = System.currentTimeMillis();
        toMillis = fromMillis;

        fromDateButton.setText(ReceiptPrinter.getInstance().formatDate(this, fromMillis));
        toDateButton.setText(ReceiptPrinter.getInstance().formatDate(this, toMillis));
        fromDateButton.setOnClickListener(new AddTaxSchemeFirstDateClickListener(this));

        toDateButton.setOnClickListener(new AddTaxSchemeSecondDateClickListener(this));

    }

    /**
     * The framework calls this for an id passed to showDialog; ids other than the two constants
     * yield null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case fromDialogId:
                return new DatePickerDialog(this, fromDateListener, fromYear, fromMonth, fromDay);

            case toDialogId:
                return new DatePickerDialog(this, toDateListener, fromYear, fromMonth, fromDay);

            default:
                return null;
        }

    }

    /**
     * RESULT_OK starts AddTaxSchemeTask, which works from this activity's fields; RESULT_CANCELED
     * only restores pendingView's clickability, and any other code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            new AddTaxSchemeTask(this).execute();
        }
        if (resultCode == RESULT_CANCELED) {
            pendingView.setClickable(true);
        }
    }

}
