/*
 * Collects a date range and client, commodity and tax selections for tax reports, and keeps the
 * dates in a FilterData field. onCreate loads the three pick lists from the database into parallel
 * name and checked arrays. It wires the checkbox, button and date-arrow listeners, then seeds both
 * dates with the current moment. updateFromDate and updateToDate keep fromDate no later than
 * toDate by copying one date into the other and calling each other. Each of them also writes
 * start-of-day and end-of-day millis into filterData. The multi-choice dialogs are built on demand
 * from the arrays.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;

public class TaxOrderAndFilterScreen extends TycoonActivity implements ViewSwitcher.ViewFactory {
    /**
     * Raw rows loaded in onCreate; row i of each list matches entry i of the matching names and
     * checked arrays.
     */
    ArrayList tycoons;
    ArrayList commodities;
    ArrayList taxes;
    /**
     * Labels handed to the multi-choice dialogs, one per loaded row.
     */
    protected CharSequence[] tycoonNames;
    protected CharSequence[] commodityNames;
    protected CharSequence[] taxNames;
    /**
     * One flag per row, all false when allocated, given to setMultiChoiceItems as each dialog's
     * check state.
     */
    protected boolean[] tycoonChecked;
    protected boolean[] commodityChecked;
    protected boolean[] taxChecked;
    /**
     * Dialog ids for onCreateDialog. The values 0, 2 and 3 equal the level numbers that the report
     * screens' switches use for taxes, clients and commodities; level 1 (month) has no dialog.
     */
    final static int TAXES_DIALOG = 0;
    final static int CLIENTS_DIALOG = 2;
    final static int COMMODITIES_DIALOG = 3;
    Calendar fromDate;
    Calendar toDate;
    /**
     * Last edge month seen while naming months: set to 0 on January and 11 on December. It is read
     * only in the month == 12 branches to choose which way to roll.
     */
    int monthWrapDirection;
    /**
     * Class-level fields, so every instance of this screen reads and writes the same values; each
     * starts at 0.
     */
    public static int groupingMode = 0;
    public static int periodMode = 0;
    public static int clientMode = 0;
    public static int commodityMode = 0;
    public static int taxMode = 0;
    public static int monthMode = 0;
    public static int reportMode = 0;
    LinearLayout tycoonSection;
    LinearLayout flatSection;
    LinearLayout commoditySection;
    LinearLayout taxSection;
    Spinner periodSpinner;
    TextView periodSummary;
    TextView flatsLabel;
    TextView commodityLabel;
    TextView taxLabel;
    private TextView flatLabel;
    private TextSwitcher fromDayView;
    private TextSwitcher fromMonthView;
    private TextSwitcher fromYearView;
    private TextSwitcher toDayView;
    private TextSwitcher toMonthView;
    private TextSwitcher toYearView;
    private Button taxButton;
    private CheckBox tycoonCheckBox;
    private CheckBox flatCheckBox;
    private CheckBox commodityCheckBox;
    private CheckBox taxCheckBox;
    private Button flatsButton;
    private Button commodityButton;
    /**
     * Created in onCreate before the first updateFromDate call, which writes the date bounds into
     * it.
     */
    FilterData filterData;
    
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.order_and_filter_screen);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        setTitle("Tax Reports");
        LinearLayout iconMessage = (LinearLayout) findViewById(R.id.icon_message_layout);
        // The resource string must parse as an integer, or onCreate stops with a
        // NumberFormatException; a value of 1 shows the header, anything else hides it.
        if (Integer.parseInt(getResources().getString(R.string.show_icon_message)) == 1) {
            iconMessage.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Sales Reports", null),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        } else {
            iconMessage.setVisibility(View.GONE);
        }
        
        // Bar with "Show" and "Back" buttons; both listeners receive this activity so they can
        // read its selections.
        View optionsBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
                1, "Show", null, "Back", new ShowReportClickListener(this, (byte) 0), null,
                new CancelClickListener(this, (byte) 0));
        LinearLayout backgroundBar = (LinearLayout) findViewById(R.id.options_bar_background);
        backgroundBar.addView(optionsBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        
        // Must exist before updateFromDate runs at the end of onCreate, since that method writes
        // into it.
        filterData = new FilterData();
        
        periodSpinner = (Spinner) findViewById(R.id.period_spinner);
        // The flag picks between the period_modes and period_modes_2 arrays; both spinners start
        // on their first entry.
        if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
            final ArrayAdapter<CharSequence> periodModeAdapter = ArrayAdapter.createFromResource(this, R.array.period_modes, 
                    android.R.layout.simple_spinner_item);
            periodModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            periodSpinner.setAdapter(periodModeAdapter);
            periodSpinner.setPrompt(getTitle().toString());
            periodSpinner.setSelection(0);
        } else {
            final ArrayAdapter<CharSequence> periodModeAdapter = ArrayAdapter.createFromResource(this, R.array.period_modes_2,
                    android.R.layout.simple_spinner_item);
            periodModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            periodSpinner.setAdapter(periodModeAdapter);
            periodSpinner.setPrompt(getTitle().toString());
            periodSpinner.setSelection(0);
        }
        
        tycoonCheckBox = (CheckBox) findViewById(R.id.period_checkbox);
        flatCheckBox = (CheckBox) findViewById(R.id.flat_checkbox);
        commodityCheckBox = (CheckBox) findViewById(R.id.status_checkbox);
        taxCheckBox = (CheckBox) findViewById(R.id.taxes_checkbox);
        
        tycoonSection = (LinearLayout) findViewById(R.id.period_section);
        flatSection = (LinearLayout) findViewById(R.id.flats_section);
        commoditySection = (LinearLayout) findViewById(R.id.status_section);
        taxSection = (LinearLayout) findViewById(R.id.taxes_section);

        flatsButton = (Button) findViewById(R.id.flat_button);
        commodityButton = (Button) findViewById(R.id.status_button);
        taxButton = (Button) findViewById(R.id.taxes_button);
        periodSummary = (TextView) findViewById(R.id.period_summary);
        flatsLabel = (TextView) findViewById(R.id.flats_label);
        commodityLabel = (TextView) findViewById(R.id.status_label);
        taxLabel = (TextView) findViewById(R.id.taxes_label);
        flatLabel = (TextView) findViewById(R.id.flat_office_label);
        // The same flag relabels the client controls as flats. "All" is appended afterwards, so
        // with the flag set the label reads "Chosen Flats :All", matching the unchecked starting
        // state.
        if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
            flatsButton.setText("Flats");
            flatsLabel.setText("Chosen Flats :");
            flatLabel.setText("Flat :");
        }
        flatsLabel.setText(flatsLabel.getText().toString() + "All");
        commodityLabel.setText(commodityLabel.getText().toString() + "All");
        taxLabel.setText(taxLabel.getText().toString() + "All");
        // The loads fill the arrays that onCreateDialog reads, so they must finish before any
        // dialog is first shown.
        loadTycoons();
        loadCommodities();
        loadTaxes();
        tycoonCheckBox.setOnCheckedChangeListener(new PeriodToggleListener(this));
        flatCheckBox.setOnCheckedChangeListener(new FlatsOrClientsToggleListener(this));
        commodityCheckBox.setOnCheckedChangeListener(new StatusAllToggleListener(this));
        taxCheckBox.setOnCheckedChangeListener(new TaxesAllToggleListener(this));
        flatsButton.setOnClickListener(new OpenDialog2Listener(this));
        commodityButton.setOnClickListener(new OpenDialog3Listener(this));
        taxButton.setOnClickListener(new OpenDialog0Listener(this));
        // Each TextSwitcher builds its child views through makeView, so the factory is set before
        // any setText call.
        fromDayView = (TextSwitcher) findViewById(R.id.from_date_day);
        fromDayView.setFactory(this);
        fromMonthView = (TextSwitcher) findViewById(R.id.from_date_month);
        fromMonthView.setFactory(this);
        fromYearView = (TextSwitcher) findViewById(R.id.from_date_year);
        fromYearView.setFactory(this);
        toDayView = (TextSwitcher) findViewById(R.id.to_date_day);
        toDayView.setFactory(this);
        toMonthView = (TextSwitcher) findViewById(R.id.to_date_month);
        toMonthView.setFactory(this);
        toYearView = (TextSwitcher) findViewById(R.id.to_date_year);
        toYearView.setFactory(this);
        // One pair of 1-second fade animations is shared by all six switchers.
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        in.setDuration(1000L);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        out.setDuration(1000L);
        fromDayView.setInAnimation(in);
        fromDayView.setOutAnimation(out);
        fromMonthView.setInAnimation(in);
        fromMonthView.setOutAnimation(out);
        fromYearView.setInAnimation(in);
        fromYearView.setOutAnimation(out);
        toDayView.setInAnimation(in);
        toDayView.setOutAnimation(out);
        toMonthView.setInAnimation(in);
        toMonthView.setOutAnimation(out);
        toYearView.setInAnimation(in);
        toYearView.setOutAnimation(out);
        // Both dates start at the current moment, so the initial range runs from today to today.
        fromDate = Calendar.getInstance();
        toDate = Calendar.getInstance();
        Button fromNext = (Button) findViewById(R.id.next_month);
        Button fromPrev = (Button) findViewById(R.id.prev_month);
        Button fromMonthUp = (Button) findViewById(R.id.from_date_month_up);
        Button fromMonthDown = (Button) findViewById(R.id.from_date_month_down);
        Button fromYearUp = (Button) findViewById(R.id.from_date_year_up);
        Button fromYearDown = (Button) findViewById(R.id.from_date_year_down);
        Button toDayUp = (Button) findViewById(R.id.to_date_day_up);
        Button toDayDown = (Button) findViewById(R.id.to_date_day_down);
        Button toMonthUp = (Button) findViewById(R.id.to_date_month_up);
        Button toMonthDown = (Button) findViewById(R.id.to_date_month_down);
        Button toYearUp = (Button) findViewById(R.id.to_date_year_up);
        Button toYearDown = (Button) findViewById(R.id.to_date_year_down);
        fromNext.setOnClickListener(new NextPeriodClickListener(this));
        fromPrev.setOnClickListener(new PreviousPeriodClickListener(this));
        fromMonthUp.setOnClickListener(new MonthUpClickListener(this));
        fromMonthDown.setOnClickListener(new MonthDownClickListener(this));
        fromYearUp.setOnClickListener(new YearUpClickListener(this));
        fromYearDown.setOnClickListener(new YearDownClickListener(this));
        toDayUp.setOnClickListener(new PeriodDayUpClickListener(this));
        toDayDown.setOnClickListener(new PeriodDayDownClickListener(this));
        toMonthUp.setOnClickListener(new PeriodMonthUpClickListener(this));
        toMonthDown.setOnClickListener(new PeriodMonthDownClickListener(this));
        toYearUp.setOnClickListener(new PeriodYearUpClickListener(this));
        toYearDown.setOnClickListener(new PeriodYearDownClickListener(this));
        // These calls fill all six date views and the summary and write the first bounds into
        // filterData; they need fromDate, toDate and filterData already set.
        updateFromDate();
        updateToDate();
        showPeriodSummary();
    }
    
    
    /**
     * Builds the client pick list from rows with ROLE=2, fetching only TYCOON_ID and NAME and
     * sorting by NAME.
     */
    private void loadTycoons() {
        tycoons = null;
        Tycoon tyco = null;
        try {
            String cols[] = new String[] { "TYCOON_ID", "NAME" };
            tycoons = DataManager.getInstance().getDatabase().queryRecords(this, 0x03, cols, "ROLE=2", null, "NAME");
            if (tycoons == null) {
                tycoons = new ArrayList();
            }
            // A "Counter Sales" entry with id "-1" is appended last, even after an empty query.
            // That is the same id ClientTaxItemClickListener gives its placeholder client.
            tyco = new Tycoon();
            tyco.setTycoonId("-1");
            tyco.setDisplayName("Counter Sales");
            tycoons.add(tyco);
        } catch (Exception e) {
            e.printStackTrace();
            // If the query threw, the list is empty and has no Counter Sales entry; if the failure
            // came later, the fetched rows are kept. Either way the arrays below are sized from
            // the list.
            if (tycoons == null) {
                tycoons = new ArrayList();
            }
        }
        tycoonChecked = new boolean[tycoons.size()];
        tycoonNames = new CharSequence[tycoons.size()];
        for (int i = 0; i < tycoons.size(); i++) {
            Tycoon tycoon = (Tycoon) tycoons.get(i);
            tycoonNames[i] = tycoon.getDisplayName();
        }

    }
    
    /**
     * Loads every commodity row sorted by COMMODITY_NAME and labels each by its category name. A
     * failure leaves an empty list, so the dialog shows no items.
     */
    private void loadCommodities() {
        commodities = null;
        try {
            commodities = DataManager.getInstance().getDatabase().queryRecords(this, 0x0c, null, null, null,
                    "COMMODITY_NAME");
            if (commodities == null) {
                commodities = new ArrayList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            commodities = new ArrayList();
        }
        commodityChecked = new boolean[commodities.size()];
        commodityNames = new CharSequence[commodities.size()];
        for (int i = 0; i < commodities.size(); i++) {
            CommoditiesItem mrp = (CommoditiesItem) commodities.get(i);
            commodityNames[i] = mrp.getCategoryName();
        }
    }
    
    /**
     * Loads every tax row sorted by TAX_NAME. Labels come from formatNameWithPrice, so each entry
     * shows its name together with its price.
     */
    private void loadTaxes() {
        taxes = null;
        try {
            taxes = DataManager.getInstance().getDatabase().queryRecords(this, 0x1d, null, null, null, "TAX_NAME");
            if (taxes == null) {
                taxes = new ArrayList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            taxes = new ArrayList();
        }
        taxChecked = new boolean[taxes.size()];
        taxNames = new CharSequence[taxes.size()];
        for (int i = 0; i < taxes.size(); i++) {
            TradeRecord seller = (TradeRecord) taxes.get(i);
            taxNames[i] = ReceiptPrinter.getInstance().formatNameWithPrice(seller);
        }
    }
    
    /**
     * The Activity calls this once per id on the first showDialog and then reuses the dialog, so
     * the checked arrays keep their state between openings. An unknown id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case TAXES_DIALOG:
            dialog = new AlertDialog.Builder(this)
                    .setTitle(getTitle().toString())
                    .setMultiChoiceItems(taxNames, taxChecked, new TaxMultiChoiceListener(this))
                    .setPositiveButton("OK", new TaxesDialogOkListener(this))
                    .create();
            break;
        case CLIENTS_DIALOG:
            dialog = new AlertDialog.Builder(this)
                    .setTitle(getTitle().toString())
                    .setMultiChoiceItems(tycoonNames, tycoonChecked, new TycoonMultiChoiceListener(this))
                    .setPositiveButton("OK", new ClientsDialogOkListener(this))
                    .create();
            break;
        case COMMODITIES_DIALOG:
            dialog = new AlertDialog.Builder(this)
                    .setTitle(getTitle().toString())
                    .setMultiChoiceItems(commodityNames, commodityChecked, new CommoditiesMultiChoiceListener(this))
                    .setPositiveButton("OK", new CommoditiesDialogOkListener(this))
                    .create();
            break;
        }
        return dialog;
    }
    
    
    /**
     * Shows fromDate's day, month name and year. If fromDate now lies after toDate, toDate is set
     * to the same instant and updateToDate redraws it; otherwise only the summary is refreshed.
     */
    public final void updateFromDate() {
        fromDayView.setText(String.valueOf(fromDate.get(Calendar.DATE)));
        fromMonthView.setText(getMonthName(fromDate.get(Calendar.MONTH)));
        fromYearView.setText(String.valueOf(fromDate.get(Calendar.YEAR)));
        // Example: from is the 10th and to is the 5th of the same month. to becomes the 10th, and
        // updateToDate finds to not before from, so it shows the summary and the recursion stops.
        if (fromDate.after(toDate)) {
            toDate.setTimeInMillis(fromDate.getTimeInMillis());
            updateToDate();
        } else {
            showPeriodSummary();
        }
        // The bounds are rewritten on every call, including after the nested update already wrote
        // them. The final values are the start of fromDate's day and the end of toDate's day.
        filterData.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(fromDate.getTimeInMillis()));
        filterData.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(toDate.getTimeInMillis()));
    }

    /**
     * Mirror of updateFromDate for toDate. The month name is worked out inline, with the same
     * table and wrap-direction bookkeeping as getMonthName.
     */
    public final void updateToDate() {
        toDayView.setText(String.valueOf(toDate.get(Calendar.DATE)));
        int month = toDate.get(Calendar.MONTH);
        CharSequence monthName = null;
        // January and December also record the edge month in monthWrapDirection.
        if (month == 0) {
            monthName = "Jan";
            monthWrapDirection = month;
        }
        if (month == 1) {
            monthName = "Feb";
        }
        if (month == 2) {
            monthName = "Mar";
        }
        if (month == 3) {
            monthName = "Apr";
        }
        if (month == 4) {
            monthName = "May";
        }
        if (month == 5) {
            monthName = "Jun";
        }
        if (month == 6) {
            monthName = "Jul";
        }
        if (month == 7) {
            monthName = "Aug";
        }
        if (month == 8) {
            monthName = "Sept";
        }
        if (month == 9) {
            monthName = "Oct";
        }
        if (month == 10) {
            monthName = "Nov";
        }
        if (month == 11) {
            monthName = "Dec";
            monthWrapDirection = month;
        }
        // Month 12 can only come from a calendar with a thirteenth month (Calendar.UNDECIMBER).
        // The code rolls back one month if the last edge seen was January, otherwise forward one,
        // then redraws.
        if (month == 12) {
            if (monthWrapDirection == 0) {
                toDate.roll(Calendar.MONTH, -1);
            } else {
                toDate.roll(Calendar.MONTH, 1);
            }
            updateToDate();
        }
        toMonthView.setText(monthName);
        toYearView.setText(String.valueOf(toDate.get(Calendar.YEAR)));
        // Keeps the range ordered from this side: a toDate moved before fromDate pulls fromDate
        // along to the same instant.
        if (toDate.before(fromDate)) {
            fromDate.setTimeInMillis(toDate.getTimeInMillis());
            updateFromDate();
        } else {
            showPeriodSummary();
        }
        filterData.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(fromDate.getTimeInMillis()));
        filterData.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(toDate.getTimeInMillis()));
    }
    

    /**
     * Writes "Chosen: From <month> <year> To <month> <year>"; the day is left out. Both month
     * names go through getMonthName and carry its side effects.
     */
    public final void showPeriodSummary() {
        StringBuffer sb = new StringBuffer();
        sb.append("Chosen:");
        sb.append(" From ");
        sb.append(getMonthName(fromDate.get(Calendar.MONTH)));
        sb.append(" ");
        sb.append(String.valueOf(fromDate.get(Calendar.YEAR)));
        sb.append(" To ");
        sb.append(getMonthName(toDate.get(Calendar.MONTH)));
        sb.append(" ");
        sb.append(String.valueOf(toDate.get(Calendar.YEAR)));
        periodSummary.setText(sb.toString());
    }
    
    /**
     * Maps 0–11 to short names, with "Sept" for 8, and returns null for other values. It also
     * updates monthWrapDirection on January or December.
     */
    private CharSequence getMonthName(int month) {
        CharSequence monthName = null;
        if (month == 0) {
            monthName = "Jan";
            monthWrapDirection = month;
        }
        if (month == 1) {
            monthName = "Feb";
        }
        if (month == 2) {
            monthName = "Mar";
        }
        if (month == 3) {
            monthName = "Apr";
        }
        if (month == 4) {
            monthName = "May";
        }
        if (month == 5) {
            monthName = "Jun";
        }
        if (month == 6) {
            monthName = "Jul";
        }
        if (month == 7) {
            monthName = "Aug";
        }
        if (month == 8) {
            monthName = "Sept";
        }
        if (month == 9) {
            monthName = "Oct";
        }
        if (month == 10) {
            monthName = "Nov";
        }
        if (month == 11) {
            monthName = "Dec";
            monthWrapDirection = month;
        }
        // This branch rolls fromDate and calls updateFromDate, whichever date's month was passed
        // in.
        if (month == 12) {
            if (monthWrapDirection == 0) {
                fromDate.roll(Calendar.MONTH, -1);
            } else {
                fromDate.roll(Calendar.MONTH, 1);
            }
            updateFromDate();
        }
        return monthName;
    }
    
    
    
    /**
     * Factory for the date TextSwitchers: each child is a 20dip TextView aligned top-centre.
     */
    public View makeView() {
        TextView t = new TextView(this);
        t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        return t;
    }


}
