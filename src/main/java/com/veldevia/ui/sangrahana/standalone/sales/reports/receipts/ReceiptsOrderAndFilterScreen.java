/*
 * Lets the user set up a receipts report from a date range chosen with two date pickers, plus
 * client, status and payment-mode selections made in multi-choice dialogs, each group with an
 * "All" checkbox. onCreate builds the header, the Show/Back button bar, the date filter spinner
 * and the selectable lists, then wires every button and checkbox to a listener constructed with
 * this screen. Those listeners and the dialogs share state through the package-visible fields
 * here: the filterData object, the index-aligned name and checked arrays, and the fromTime/toTime
 * bounds. Dialogs are built by id in onCreateDialog from those same arrays.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;

public class ReceiptsOrderAndFilterScreen extends TycoonActivity {

    /**
     * Holds the date at creation; year, month and day seed both date pickers in onCreateDialog.
     */
    Calendar calendar;
    int year;
    int month;
    int day;
    FilterData filterData;

    /**
     * Clients loaded by loadTycoons, ending with a "Counter Sales" entry; tycoonNames and
     * tycoonChecked are index-aligned with this list.
     */
    ArrayList tycoons;
    protected CharSequence[] tycoonNames,statusNames,paymentModeNames;
    /**
     * Payment-mode codes, index-aligned with paymentModeNames and paymentModeChecked.
     */
    protected Integer[] paymentModeValues; 
    /**
     * Checked flags handed to the multi-choice dialogs, which update them in place as items are
     * ticked.
     */
    protected boolean[] tycoonChecked,statusChecked,paymentModeChecked;
    Spinner filterSpinner;
    private CheckBox tycoonCheckBox;
    private CheckBox statusCheckBox;
    private CheckBox flatCheckBox;
    private CheckBox paymentModeCheckBox;

    LinearLayout tycoonLayout;
    LinearLayout statusLayout;
    LinearLayout flatLayout;
    LinearLayout paymentModeLayout;
    private Button flatsButton, statusButton, paymentModeButton;

    Button fromDateButton;
    Button toDateButton;
    TextView tycoonsLabel;
    TextView flatsLabel;
    TextView statusLabel;
    TextView paymentModeLabel;
    private TextView flatLabel;

    /**
     * Range bounds in milliseconds, set in onCreate to the start and end of the current day.
     */
    long fromTime,toTime;
    /**
     * Created at field initialisation, so each date picker reuses one callback bound to this
     * screen.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = new StartDateSetListener(this);
    private DatePickerDialog.OnDateSetListener endDateListener = new EndDateSetListener(this);

    @ Override

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipts_order_filter);

        ReceiptPrinter.getInstance();
        if(ReceiptPrinter.isSpecialPlan(ReceiptsOrderAndFilterScreen.this)){
            ReceiptPrinter.getInstance();
            ReceiptPrinter.setupDefaults();
        }
        setTitle("Receipts Reports");
        LinearLayout logosContainer = (LinearLayout) findViewById(R.id.logos);
        // The resource string must parse as an integer, or parseInt throws. A value of 1 adds the
        // header icon view; any other value hides the logos container.
        if (Integer.parseInt(getResources().getString(R.string.isExternalFeedback_pos)) == 1){
            ReceiptPrinter.getInstance();
            logosContainer.addView(ReceiptPrinter.createIconMessageView(this,-1, "Sales Reports", null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }else{
            logosContainer.setVisibility(View.GONE); 
        }

        ReceiptPrinter.getInstance();
        // Button bar with "Show" handled by FilterSubmitClickListener and "Back" by
        // CloseScreenListener; the middle slot gets no label or listener.
        View modeSelector = ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "Show",null, "Back",  new FilterSubmitClickListener(this, (byte) 0), null, new CloseScreenListener(this, (byte) 0));
        LinearLayout modeSelectorContainer = (LinearLayout) findViewById(R.id.mode_selector);
        modeSelectorContainer.addView(modeSelector,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // A new FilterData is created each time the screen is created.
        filterData = new FilterData();

        filterSpinner = (Spinner) findViewById(R.id.filterDateList);
        ReceiptPrinter.getInstance();
        // The flag picks which date-filter string array the spinner shows; both branches start on
        // the first entry.
        if(ReceiptPrinter.isFlagThreeSet(ReceiptsOrderAndFilterScreen.this)){
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource( this, R.array.date_filter, android.R.layout.simple_spinner_item );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            filterSpinner.setAdapter(adapter);
            filterSpinner.setPrompt(getTitle().toString());
            filterSpinner.setSelection(0);
        }else{
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource( this, R.array.date_filter_no_flats, android.R.layout.simple_spinner_item );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            filterSpinner.setAdapter(adapter);
            filterSpinner.setPrompt(getTitle().toString());
            filterSpinner.setSelection(0);
        }

        tycoonCheckBox = (CheckBox)findViewById(R.id.clients_all);
        statusCheckBox = (CheckBox)findViewById(R.id.status_all);
        flatCheckBox = (CheckBox)findViewById(R.id.flats_all);
        paymentModeCheckBox = (CheckBox)findViewById(R.id.payment_mode_all);

        tycoonLayout = (LinearLayout)findViewById(R.id.clients_layout);
        statusLayout = (LinearLayout)findViewById(R.id.status_layout);
        flatLayout = (LinearLayout)findViewById(R.id.flats_layout);
        paymentModeLayout = (LinearLayout)findViewById(R.id.payment_mode_layout);

        flatsButton = (Button)findViewById(R.id.flats_button);
        statusButton = (Button)findViewById(R.id.status_button);
        paymentModeButton = (Button)findViewById(R.id.payment_mode_button);

        fromDateButton = (Button)findViewById(R.id.fromDate);
        toDateButton = (Button)findViewById(R.id.toDate);

        tycoonsLabel = (TextView)findViewById(R.id.chosen_clients);
        flatsLabel = (TextView)findViewById(R.id.chosen_flats);
        statusLabel = (TextView)findViewById(R.id.chosen_status);
        paymentModeLabel = (TextView)findViewById(R.id.chosen_payment_modes);
        flatLabel = (TextView)findViewById(R.id.flat_label);

        ReceiptPrinter.getInstance();
        // With the flag set, the flat controls get these texts; otherwise they keep the texts from
        // the layout.
        if(ReceiptPrinter.isFlagThreeSet(ReceiptsOrderAndFilterScreen.this)){
            flatsButton.setText("Flats");
            flatsLabel.setText("Chosen Flats :");
            flatLabel.setText("Flat :");
        }

        // Appends "All" to each label's layout text, so "Chosen Flats :" becomes "Chosen Flats
        // :All".
        tycoonsLabel.setText((new StringBuilder( tycoonsLabel.getText().toString() ) ).append("All").toString() );
        flatsLabel.setText((new StringBuilder( flatsLabel.getText().toString() ) ).append("All").toString() );
        statusLabel.setText((new StringBuilder( statusLabel.getText().toString() ) ).append("All").toString() );
        paymentModeLabel.setText((new StringBuilder( paymentModeLabel.getText().toString() ) ).append("All").toString() );

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        ReceiptPrinter.getInstance();
        String text = ReceiptPrinter.formatDate(this, Calendar.getInstance().getTimeInMillis());
        fromDateButton.setText(text);
        toDateButton.setText(text);

        ReceiptPrinter.getInstance();
        // fromTime and toTime take the day bounds of the current time, matching the date written
        // on both buttons.
        fromTime = ReceiptPrinter.startOfDayMillis(Calendar.getInstance().getTimeInMillis());
        ReceiptPrinter.getInstance();
        toTime = ReceiptPrinter.endOfDayMillis(Calendar.getInstance().getTimeInMillis());

        loadTycoons();         

        // Statuses are fixed: index 0 is Complete and index 1 is Cancelled.
        statusChecked = new boolean[2];
        statusNames  = new CharSequence[2];
        statusNames[0] =  "Complete";
        statusNames[1] =  "Cancelled";

        // When is_netbanking is "1", a fourth mode, Card with code 3, is offered; otherwise only
        // Cash 0, Check 1 and DD 2 are offered.
        if(getApplication().getString(R.string.is_netbanking).equals("1")){
            paymentModeChecked = new boolean[4];
            paymentModeNames  = new CharSequence[4];
            paymentModeValues  = new Integer[4];

            paymentModeNames[0] =  "Cash";
            paymentModeNames[1] =  "Check";
            paymentModeNames[2] =  "DD";
            paymentModeNames[3] =  "Card";

            paymentModeValues[0] =  0;
            paymentModeValues[1] =  1;
            paymentModeValues[2] =  2;
            paymentModeValues[3] =  3;                                
        }else{
            paymentModeChecked = new boolean[3];
            paymentModeNames  = new CharSequence[3];
            paymentModeValues  = new Integer[3];

            paymentModeNames[0] =  "Cash";
            paymentModeNames[1] =  "Check";
            paymentModeNames[2] =  "DD";

            paymentModeValues[0] =  0;
            paymentModeValues[1] =  1;
            paymentModeValues[2] =  2;
        }

        // Each button and checkbox gets a listener constructed with this screen, so it can reach
        // the fields above.
        fromDateButton.setOnClickListener(new StatusDialogButtonClickListener(this));
        toDateButton.setOnClickListener(new PaymentModeDialogButtonClickListener(this));

        tycoonCheckBox.setOnCheckedChangeListener(new PeriodAllCheckedListener(this));
        statusCheckBox.setOnCheckedChangeListener(new FlatsAllCheckedListener(this));
        flatCheckBox.setOnCheckedChangeListener(new StatusAllCheckedListener(this));
        paymentModeCheckBox.setOnCheckedChangeListener(new PaymentModeAllCheckedListener(this));

        flatsButton.setOnClickListener(new ClientsDialogButtonClickListener(this));
        statusButton.setOnClickListener(new StartDateButtonClickListener(this));
        paymentModeButton.setOnClickListener(new EndDateButtonClickListener(this));
    }

    @ Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
        case 2:
            dialog = new AlertDialog.Builder(ReceiptsOrderAndFilterScreen.this)
                .setTitle(getTitle().toString())
                .setMultiChoiceItems(tycoonNames, tycoonChecked, new ClientsMultiChoiceListener(this))
                .setPositiveButton("OK", new ClientsDialogClickListener(this))
                .create();
            break;

        case 3:
            dialog = new AlertDialog.Builder(ReceiptsOrderAndFilterScreen.this)
                .setTitle(getTitle().toString())
                .setMultiChoiceItems(statusNames, statusChecked, new StatusMultiChoiceListener(this))
                .setPositiveButton("OK", new StatusDialogListener(this))
                .create();
            break;

        case 4:
            dialog = new AlertDialog.Builder(ReceiptsOrderAndFilterScreen.this)
                .setTitle(getTitle().toString())
                .setMultiChoiceItems(paymentModeNames, paymentModeChecked, new PaymentModeMultiChoiceListener(this))
                .setPositiveButton("OK", new PaymentModeDialogListener(this))
                .create();
            break;

        case 5:
            // Both pickers open on the year, month and day fields rather than on fromTime or
            // toTime.
            dialog = new DatePickerDialog( this, startDateListener, year, month, day );
            break;

        case 6:
            dialog = new DatePickerDialog( this, endDateListener, year, month, day );
            break;
        }
        return dialog;
    }

    /**
     * Fills tycoons with the TYCOON_ID and NAME of records in table 3 whose ROLE is 2, sorted by
     * NAME. It then appends a "Counter Sales" entry with id "-1" and rebuilds the name and checked
     * arrays to the same length. For example, three clients from the query give four entries, with
     * Counter Sales last. A null result becomes an empty list, so Counter Sales alone is offered.
     */
    private void loadTycoons() {
        // The list is cleared first so that the null check in the catch block detects a query that
        // threw before assigning it.
        tycoons=null;	
        try {
            String[] returnCols = new String[] {"TYCOON_ID", "NAME"};
            String selection = "ROLE=2";
            String orderBy = "NAME";
            tycoons = DataManager.getInstance().getDatabase().queryRecords(ReceiptsOrderAndFilterScreen.this, 3, returnCols, selection, null, orderBy);

            if(tycoons==null ) {
                tycoons = new ArrayList(); 
            }
            // Extra entry that stands for counter sales
            com.veldevia.db.items.Tycoon noTycoon = new com.veldevia.db.items.Tycoon();
            noTycoon.setTycoonId("-1");
            noTycoon.setDisplayName("Counter Sales");
            tycoons.add(noTycoon);
        } catch(Exception e) {
            e.printStackTrace();
            // If the query threw, an empty list lets the array sizing below proceed.
            if(tycoons==null ) {
                tycoons = new ArrayList();
            }
        }
        // The checked flags are recreated here so they match the current list length, all starting
        // unticked.
        tycoonChecked = new boolean[tycoons.size()];
        tycoonNames  = new CharSequence[tycoons.size()];
        for(int i=0;i < tycoons.size();i++) {
            tycoonNames[i] = ( (com.veldevia.db.items.Tycoon)tycoons.get(i) ).getDisplayName();
        }
    }
}
