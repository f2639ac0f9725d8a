/*
 * Lets the user pick a topup report type, an operator filter, and either all dates or a from–to
 * date range. onCreate builds the header icon and a Show/Back button bar, fills both spinners from
 * string arrays and starts both date buttons at today, with fromMillis and toMillis at the start
 * and end of today. The date buttons, the all-dates checkbox and the Show button hand their clicks
 * to separate listener classes that hold this activity. onCreateDialog builds the date pickers for
 * dialog ids 5 and 6.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

public class TopupSalesOrderAndFilterScreen extends TycoonActivity {

  Calendar calendar;

  Button fromDateButton;

  Button toDateButton;

  /**
   * year, month and day seed both date pickers; month holds the zero-based value that
   * Calendar.MONTH returns.
   */
  int year;

  int month;

  int day;

  /**
   * Created fresh in onCreate, so each launch of this screen starts with a new FilterData.
   */
  FilterData filterData;

  Spinner reportSpinner;

  Spinner filterSpinner;

  private CheckBox allDatesCheckBox;

  LinearLayout dateRangeLayout;

  TextView typeLabel;

  /**
   * fromMillis and toMillis hold the chosen range in epoch milliseconds and start as
   * ReceiptPrinter's startOfDayMillis and endOfDayMillis for the current time.
   */
  long fromMillis;

  long toMillis;

  /**
   * Both date listeners are created when the activity object is built, before onCreate, and are
   * handed to the pickers in onCreateDialog.
   */
  private DatePickerDialog.OnDateSetListener fromDateListener =
      new StartDateListener(this);

  private DatePickerDialog.OnDateSetListener toDateListener =
      new EndDateListener(this);

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.topup_sales_main_filter_screen);

    // Change Title of the screen
    setTitle("Topup Sales");

    // On a special plan, ReceiptPrinter defaults are set up before the icon and button bar are
    // created through it.
    if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {

      ReceiptPrinter.getInstance().setupDefaults();

    }

    // Set Icon
    final LinearLayout iconBackground =
        (LinearLayout) findViewById(2131492884);

    // app_plan must parse as an integer or parseInt throws; plan 1 adds the icon view, and any
    // other value hides the icon area.
    if (Integer.parseInt(getResources().getString(R.string.app_plan)) == 1) {

      final View icon =
          ReceiptPrinter.getInstance().createIconMessageView(this,
              -1, "Sales Reports", null);

      iconBackground.addView(icon, new LinearLayout.LayoutParams(
          LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

    }

    else
      iconBackground.setVisibility(View.GONE);

    // Create Bottom Buttons

    final View bottomButtons =
        ReceiptPrinter.getInstance().createThreeButtonBar(this,
            1, -1, 1, "Show", null, "Back",
            new SalesTypeClickListener(this, (byte) 0), null,
            new ScreenCloseClickListener(this, (byte) 0));

    ((LinearLayout) findViewById(R.id.topup_sales_main_filter_screen_linear_bottom))
        .addView(bottomButtons, new LinearLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

    filterData = new FilterData();

    reportSpinner =
        (Spinner) findViewById(R.id.topup_sales_main_filter_screen_spinner_type);
    filterSpinner =
        (Spinner) findViewById(R.id.topup_sales_main_filter_screen_spinner_filter);

    ArrayAdapter<CharSequence> adapter1 =
        ArrayAdapter.createFromResource(this, R.array.topup_sales_types,
            android.R.layout.simple_spinner_item);

    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    reportSpinner.setAdapter(adapter1);

    reportSpinner.setPrompt(getTitle().toString());

    // Both spinners start at position 0.
    reportSpinner.setSelection(0);

    ArrayAdapter<CharSequence> adapter2 =
        ArrayAdapter.createFromResource(this, R.array.topup_filter_names,
            android.R.layout.simple_spinner_item);

    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    filterSpinner.setAdapter(adapter2);

    filterSpinner.setPrompt(getTitle().toString());

    filterSpinner.setSelection(0);

    allDatesCheckBox =
        ((CheckBox) findViewById(R.id.topup_sales_main_filter_screen_check_all_dates));

    dateRangeLayout =
        ((LinearLayout) findViewById(R.id.topup_sales_main_filter_screen_linear_date_range));

    fromDateButton =
        (Button) findViewById(R.id.topup_sales_main_filter_screen_btn_start_date);
    toDateButton =
        (Button) findViewById(R.id.topup_sales_main_filter_screen_btn_end_date);

    typeLabel =
        (TextView) findViewById(R.id.topup_sales_main_filter_screen_text_selected_type);

    // Appends All to whatever text the layout gives the label, so it reads as that prefix followed
    // by All.
    typeLabel.setText(typeLabel.getText().toString() + "All");

    // Get the current date
    calendar = Calendar.getInstance();

    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    day = calendar.get(Calendar.DAY_OF_MONTH);

    final String todayStr =
        (ReceiptPrinter.getInstance()).formatDate(this, Calendar
            .getInstance().getTimeInMillis());

    // Both buttons show today's date formatted by ReceiptPrinter until a picker changes them.
    fromDateButton.setText(todayStr);
    toDateButton.setText(todayStr);

    fromMillis =
        (ReceiptPrinter.getInstance()).startOfDayMillis(Calendar
            .getInstance().getTimeInMillis());

    toMillis =
        (ReceiptPrinter.getInstance()).endOfDayMillis(Calendar
            .getInstance().getTimeInMillis());

    fromDateButton.setOnClickListener(new StartDateClickListener(this));
    toDateButton.setOnClickListener(new EndDateClickListener(this));

    allDatesCheckBox.setOnCheckedChangeListener(new DateRangeToggleListener(
        this));

  }

  // Creates the date picker dialog for the requested id
  @Override
  protected Dialog onCreateDialog(final int id) {
    // Id 5 builds the from-date picker and id 6 the to-date picker; both open at the date held in
    // year, month and day, and any other id returns null.
    switch (id) {
      case 5:
        return new DatePickerDialog(this, fromDateListener, year, month,
            day);
      case 6:
        return new DatePickerDialog(this, toDateListener, year, month, day);
    }
    return null;
  }

}
