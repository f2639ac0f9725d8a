/*
 * Loads one tax scheme by the TAX_ID extra and prefills the scheme layout for editing: name, rate,
 * the owning registration's name, the active flag and both dates. The scheme record's getRemarks
 * value serves as the registration ID for a second lookup that only fills a label. Separate from
 * and to date fields seed two independent pickers in onCreateDialog, and the listener classes and
 * EditTaxSchemeTask are all built with this activity. onActivityResult runs EditTaxSchemeTask on
 * RESULT_OK and makes pendingView clickable again on RESULT_CANCELED.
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

public class EditTaxScheme extends TycoonActivity {
    Calendar fromDate;

    /**
     * Unlike the add screen, the end date has its own Calendar and picker seed fields, so the to
     * dialog opens at toYear, toMonth and toDay.
     */
    private Calendar toDate;

    String taxId;

    EditText nameInput, rateInput;

    CheckBox defaultCheckBox;

    Button fromDateButton;

    Button toDateButton;

    View pendingView;

    int fromYear;

    int fromMonth;

    int fromDay;

    int toYear;

    int toMonth;

    int toDay;

    /**
     * Both start as the record's creation time in milliseconds, read from the Calendars built in
     * onCreate.
     */
    long fromMillis;
    long toMillis;

    /**
     * Constant-initialized finals, which lets onCreateDialog use them as switch case labels.
     */
    private final int fromDialogId = 0;

    private final int toDialogId = 1;

    private DatePickerDialog.OnDateSetListener fromDateListener = new EditTaxSchemeFromDateListener(this);

    private DatePickerDialog.OnDateSetListener toDateListener = new EditTaxSchemeToDateListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView; the orientation resource value 1
        // also chooses the icon header instead of the window title.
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
                    "Edit Tax Scheme", new ActivityFinishListener2(this));

            titleBoxLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        } else {
            titleBoxLayout.setVisibility(View.GONE);
            setTitle("Edit Tax Scheme");
        }

        ReceiptPrinter.getInstance().promptAutoTimeSetting(this);

        View buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
                1, "Save", null, "Cancel", new EditTaxSchemeSaveClickListener(this), null,
                new EditTaxSchemeCancelClickListener(this));

        LinearLayout buttonBoxLayout = (LinearLayout) findViewById(R.id.button_box_layout);
        buttonBoxLayout.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        Bundle b = getIntent().getExtras();
        // Scheme key from the caller, quoted into the TAX_ID filter of the record query.
        taxId = b.getString("TAX_ID");

        ArrayList<TradeRecord> recs = null;
        // No field list is passed, so all columns load, since getLabel, getAmount, getRemarks,
        // getCreatedTime and isActive are all read below; an exception is only printed.
        try {
            CursorItemReader db = DataManager.getInstance().getDatabase();
            recs = db.queryRecords(this, 29, null, "TAX_ID = "
                    + ReceiptPrinter.getInstance().quote(taxId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TradeRecord rec = recs.get(0);

        nameInput = (EditText) findViewById(R.id.one_edit_hidden_input);
        nameInput.setVisibility(View.VISIBLE);
        nameInput.setText(rec.getLabel());

        findViewById(R.id.text);

        TextView regNameView = (TextView) findViewById(R.id.text_hidden_input);
        regNameView.setVisibility(View.VISIBLE);

        rateInput = (EditText) findViewById(R.id.two_edit_label_hidden_input);
        rateInput.setVisibility(View.VISIBLE);
        // The amount is turned into text by string concatenation before going into the rate box.
        rateInput.setText(rec.getAmount() + "");

        String[] fieldsToLoad = new String[] { "DISPLAY_NAME", "REG_ID" };

        ArrayList<TradeRecord> taxRegRecs = null;
        try {
            CursorItemReader db = DataManager.getInstance().getDatabase();
            // getRemarks is used as the id of the owning registration; only DISPLAY_NAME and
            // REG_ID are fetched, and the label shows the first match's getOwner.
            taxRegRecs = db.queryRecords(this, 28, fieldsToLoad, "ID = "
                    + ReceiptPrinter.getInstance().quote(rec.getRemarks()), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (taxRegRecs != null) {
            regNameView.setText(((TradeRecord) taxRegRecs.get(0)).getOwner());
        }

        // Both Calendars start at the record's creation time, so both buttons and both pickers
        // show the same day until changed; for a creation time on March 5 each gets month 2 and
        // day 5.
        fromDate = Calendar.getInstance();
        fromDate.setTimeInMillis(rec.getCreatedTime());
        fromYear = fromDate.get(Calendar.YEAR);
        fromMonth = fromDate.get(Calendar.MONTH);
        fromDay = fromDate.get(Calendar.DAY_OF_MONTH);

        toDate = Calendar.getInstance();
        toDate.setTimeInMillis(rec.getCreatedTime());

        toYear = toDate.get(Calendar.YEAR);
        toMonth = toDate.get(Calendar.MONTH);
        toDay = toDate.get(Calendar.DAY_OF_MONTH);

        fromDateButton = (Button) findViewById(R.id.date_input_from);
        toDateButton = (Button) findViewById(R.id.date_input_to);

        fromMillis = fromDate.getTimeInMillis();
        toMillis = toDate.getTimeInMillis();

        fromDateButton.setText(ReceiptPrinter.getInstance().formatDate(this, fromMillis));
        toDateButton.setText(ReceiptPrinter.getInstance().formatDate(this, toMillis));

        LinearLayout fromDateLayout = (LinearLayout) findViewById(R.id.date_input_from_layout);
        // The date row is shown when the record is inactive, matching the checkbox left unchecked
        // just below; an active record keeps the layout's own visibility.
        if (!rec.isActive()) {
            fromDateLayout.setVisibility(View.VISIBLE);
        }

        defaultCheckBox = (CheckBox) findViewById(R.id.two_edit_label_hidden_checkbox);
        defaultCheckBox.setChecked(rec.isActive());

        // The toggle listener receives the same fromDateLayout whose visibility was set above.
        defaultCheckBox.setOnClickListener(new EditTaxSchemeToggleListener(this, fromDateLayout));

        fromDateButton.setOnClickListener(new EditTaxSchemeFirstDateClickListener(this));

        toDateButton.setOnClickListener(new EditTaxSchemeSecondDateClickListener(this));

    }

    /**
     * Any result code other than RESULT_OK or RESULT_CANCELED leaves the screen as is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            new EditTaxSchemeTask(this).execute();
        }
        if (resultCode == RESULT_CANCELED) {
            pendingView.setClickable(true);
        }
    }

    /**
     * Each picker opens at its own seed fields; unknown ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case fromDialogId:
                return new DatePickerDialog(this, fromDateListener, fromYear, fromMonth, fromDay);

            case toDialogId:
                return new DatePickerDialog(this, toDateListener, toYear, toMonth, toDay);

            default:
                return null;
        }

    }

}
