/*
 * Collects a report type, an all-dates choice and a from/to date range before a report is shown.
 * The spinner is filled from the report_types_all array. Both date buttons start at today's date,
 * with fromDate and toDate set to the boundaries of today. Picking a date goes through dialogs 5
 * and 6, which onCreateDialog builds. The Show and Back buttons, the date buttons and the
 * all-dates checkbox pass their events to separate listener classes that receive this activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

public class DepositeOrderAndFilterScreen extends TycoonActivity {

    // Spinner element
    Spinner typeSpinner;
    private CheckBox allDatesCheckBox;
    TextView allText;
    LinearLayout filterLayout;
    private Button showButton;
    private Button backButton;
    Button fromDateButton, toDateButton;
    /**
     * Boundaries of the chosen days in milliseconds; onCreate sets them to the start and end of
     * today.
     */
    long fromDate, toDate;
    Calendar c;
    /**
     * The date the picker dialogs open at. The month is zero-based as Calendar returns it, so
     * January is 0.
     */
    int year, month, day;
    /**
     * Created with FilterData's defaults, so it starts with all dates selected and a zero range,
     * separate from the fromDate and toDate fields above.
     */
    FilterData filterData;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.sales_reports );
        setTitle("Withdrawal & Receipt Reports");
        if (ReceiptPrinter.getInstance().isSpecialPlan( this )) {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        // Background image view
        LinearLayout iconTextBox =  (LinearLayout) findViewById(R.id.parentLayout);
        if ( Integer.parseInt( getResources().getString(R.string.show_back_img_in_list) ) == 1 ) {
            View iconTextView = ReceiptPrinter.getInstance().createIconMessageView(
                    this,
                    Color.WHITE,
                    "Sales Reports",
                    null
                );
            iconTextBox.addView(iconTextView, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));
        }
        else {
            iconTextBox.setVisibility(View.GONE);
        }

        View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(
                this,
                1,
                Color.WHITE,
                1,
                "Show",
                null,
                "Back",
                new DepositeOrderNextClickListener(this),
                null,
                new DepositeOrderCloseClickListener(this)
            );
        LinearLayout shell = (LinearLayout) findViewById(R.id.buttonbar);
        shell.addView(buttonBar, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));

        filterData = new FilterData();
        typeSpinner = (Spinner) findViewById(R.id.typelist);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.report_types_all, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        // The prompt reuses the screen title, and selection 0 makes the first report type the
        // default.
        typeSpinner.setPrompt(getTitle().toString());
        typeSpinner.setSelection(0);


        allDatesCheckBox = (CheckBox) findViewById(R.id.all_period);
        filterLayout = (LinearLayout) findViewById(R.id.filter_diloag);
        showButton = (Button) findViewById(R.id.sales_report_show);
        backButton = (Button) findViewById(R.id.sales_report_cancel);
        fromDateButton = (Button) findViewById(R.id.from_date);
        toDateButton = (Button) findViewById(R.id.to_date);
        allText = (TextView) findViewById(R.id.allText);
        // Appends to whatever text the layout gives the label instead of replacing it.
        allText.setText( allText.getText().toString() + "All");

        // Get current date by calendar
        c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Display current date in the button
        String curDateStr = ReceiptPrinter.getInstance().formatDate(this, Calendar.getInstance().getTimeInMillis());
        fromDateButton.setText(curDateStr);
        toDateButton.setText(curDateStr);
        fromDate = ReceiptPrinter.getInstance().startOfDayMillis(Calendar.getInstance().getTimeInMillis());
        toDate = ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis());

        fromDateButton.setOnClickListener(new DepositeOrderFromPickerClickListener(this));
        toDateButton.setOnClickListener(new DepositeOrderToPickerClickListener(this));
        allDatesCheckBox.setOnCheckedChangeListener(new DepositeOrderAllPeriodListener(this));
    }

    /**
     * The framework creates each managed dialog once per id and reuses it on later shows, so each
     * picker is built with the year, month and day held when it is first requested. Any id other
     * than 5 or 6 yields null.
     */
    @Override
    protected Dialog onCreateDialog( int id ) {
        Dialog dialog = null;
        switch ( id ) {
            case 5:
                dialog = new DatePickerDialog(this, fromDateListener, year, month, day) ;
                break;
            case 6:
                dialog = new DatePickerDialog(this, toDateListener, year, month, day);
                break;
        }
        return dialog;
    }


    /**
     * Field initializers run at construction, before onCreate, so both listeners already exist
     * whenever onCreateDialog asks for them.
     */
    private DatePickerDialog.OnDateSetListener fromDateListener = new DepositeOrderFromDateSetListener(this);

    private DatePickerDialog.OnDateSetListener toDateListener = new DepositeOrderToDateSetListener(this);
}
