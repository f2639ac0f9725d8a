/*
 * Collects the settings for the bills report before it is shown. onCreate builds the header and a
 * Show/Back button bar, and fills the order spinner from one of two string arrays depending on
 * isFlagThreeSet. It also looks up the checkboxes, rows, buttons and summary labels, marks every
 * summary as All and sets the date range to today. It then loads the agent list with an added
 * Counter Sales entry, fixes the payment types to Cash and Credit, and fixes the statuses to
 * Complete, Pending and Cancelled. onCreateDialog turns the name and selection arrays into
 * multi-choice dialogs and opens date pickers at today's date, with listener classes that each
 * receive this screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;

public class BillsOrderAndFilterScreen extends TycoonActivity
{

	/**
	 * Today's date, captured in onCreate; month is zero-based as Calendar returns it, which is the
	 * form DatePickerDialog takes. Both date pickers start at this date.
	 */
	int year;
	int month;
	int day;
	

	/**
	 * Range bounds in milliseconds, initially the start and end of the current day as returned by
	 * ReceiptPrinter's startOfDayMillis and endOfDayMillis.
	 */
	long fromDate;
	long toDate;
	private CheckBox agentsCheckBox;
	TextView agentsSummary;
	TextView flatsSummary;
	private Button agentsButton;
	LinearLayout agentsRow;
	TextView counterSummary;
	private CheckBox counterCheckBox;
	LinearLayout counterRow;
	Spinner orderSpinner;
	private CheckBox flatsCheckBox;
	private Button flatsButton;
	LinearLayout flatsRow;
	private CheckBox paymentCheckBox;
	LinearLayout paymentRow;
	private Button paymentButton;
	private CheckBox statusCheckBox;
	LinearLayout statusRow;
	private Button statusButton;
	TextView paymentSummary;
	TextView statusSummary;
	Button fromDateButton;
	Button toDateButton;
	
	Calendar calendar;
	private TextView flatLabel;
	private LinearLayout counterSection;

	/**
	 * Each names array is parallel to the boolean array of the same kind below: index i of
	 * agentNames is shown checked when agentSelected[i] is true.
	 */
	protected CharSequence[] agentNames;
	protected CharSequence[] flatNames;
	protected CharSequence[] paymentTypeNames;
	protected CharSequence[] statusNames;
	/**
	 * Tycoon records from loadAgents, with the Counter Sales entry always last.
	 */
	ArrayList agents;

	protected boolean[] agentSelected;
	protected boolean[] flatSelected;
	protected boolean[] paymentTypeSelected;
	protected boolean[] statusSelected;
	/**
	 * ChoiceItems in the same order as paymentTypeNames: code 1 for Cash and code 2 for Credit.
	 */
	ArrayList paymentTypes;
	/**
	 * A new FilterData is created on every onCreate; nothing is read from the intent here.
	 */
	FilterData filterData;

	/**
	 * These listeners are created at field initialization with this screen passed in, and the same
	 * objects serve every date dialog built later.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener = new BillsDatePickerListener(this);

	private DatePickerDialog.OnDateSetListener toDateListener = new PeriodDateSetListener(this);

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f030027);
        if(ReceiptPrinter.getInstance().isSpecialPlan(this))
            ReceiptPrinter.getInstance().setupDefaults();
        setTitle("Bills Reports");
        LinearLayout linearlayout = (LinearLayout)findViewById(0x7f0c0014);
        // The header here always reads Sales Reports rather than the screen title.
        if(Integer.parseInt(getResources().getString(0x7f06001c)) == 1)
            linearlayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, 0xffffffff, "Sales Reports", null), new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        else
            linearlayout.setVisibility(View.GONE);
        // Show goes to FilterSubmitListener and Back goes to CancelClickListener; the middle slot
        // is left empty.
        View view = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "Show", null, "Back", new FilterSubmitListener(this), null, new CancelClickListener(this));
        ((LinearLayout)findViewById(0x7f0c0000)).addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        filterData = new FilterData();
        orderSpinner = (Spinner)findViewById(0x7f0c01c1);
        // The flag picks which string array fills the order spinner; either way, the first entry
        // is selected.
        if(ReceiptPrinter.getInstance().isFlagThreeSet(this))
        {
            android.widget.ArrayAdapter arrayadapter = ArrayAdapter.createFromResource(this, 0x7f080005, 0x1090008);
            arrayadapter.setDropDownViewResource(0x1090009);
            orderSpinner.setAdapter(arrayadapter);
            orderSpinner.setPrompt(getTitle().toString());
            orderSpinner.setSelection(0);
        } else
        {
            android.widget.ArrayAdapter arrayadapter1 = ArrayAdapter.createFromResource(this, 0x7f080004, 0x1090008);
            arrayadapter1.setDropDownViewResource(0x1090009);
            orderSpinner.setAdapter(arrayadapter1);
            orderSpinner.setPrompt(getTitle().toString());
            orderSpinner.setSelection(0);
        }
        agentsCheckBox = (CheckBox)findViewById(0x7f0c01c2);
        flatsCheckBox = (CheckBox)findViewById(0x7f0c01d0);
        paymentCheckBox = (CheckBox)findViewById(0x7f0c01c5);
        statusCheckBox = (CheckBox)findViewById(0x7f0c01d4);
        agentsRow = (LinearLayout)findViewById(0x7f0c01c3);
        flatsRow = (LinearLayout)findViewById(0x7f0c01d1);
        paymentRow = (LinearLayout)findViewById(0x7f0c01c6);
        statusRow = (LinearLayout)findViewById(0x7f0c01d5);
        flatsButton = (Button)findViewById(0x7f0c01d2);
        agentsButton = (Button)findViewById(0x7f0c01c7);
        paymentButton = (Button)findViewById(0x7f0c01d6);
        fromDateButton = (Button)findViewById(0x7f0c01b6);
        toDateButton = (Button)findViewById(0x7f0c01b7);
        agentsSummary = (TextView)findViewById(0x7f0c01c4);
        flatsSummary = (TextView)findViewById(0x7f0c01d3);
        paymentSummary = (TextView)findViewById(0x7f0c01c8);
        statusSummary = (TextView)findViewById(0x7f0c01d7);
        statusButton = (Button)findViewById(0x7f0c01cd);
        counterRow = (LinearLayout)findViewById(0x7f0c01cc);
        counterCheckBox = (CheckBox)findViewById(0x7f0c01cb);
        counterSummary = (TextView)findViewById(0x7f0c01ce);
        flatLabel = (TextView)findViewById(0x7f0c01c9);
        counterSection = (LinearLayout)findViewById(0x7f0c01ca);
        // The same flag relabels the flats controls, and this happens before the summary text gets
        // its All suffix.
        if(ReceiptPrinter.getInstance().isFlagThreeSet(this))
        {
            flatsButton.setText("Flats");
            flatsSummary.setText("Chosen Flats :");
            flatLabel.setText("Flat :");
        }
        // Each summary keeps its current label and gets All appended; with the flag set, "Chosen
        // Flats :" becomes "Chosen Flats :All".
        agentsSummary.setText((new StringBuilder(String.valueOf(agentsSummary.getText().toString()))).append("All").toString());
        flatsSummary.setText((new StringBuilder(String.valueOf(flatsSummary.getText().toString()))).append("All").toString());
        paymentSummary.setText((new StringBuilder(String.valueOf(paymentSummary.getText().toString()))).append("All").toString());
        statusSummary.setText((new StringBuilder(String.valueOf(statusSummary.getText().toString()))).append("All").toString());
        counterSummary.setText((new StringBuilder(String.valueOf(counterSummary.getText().toString()))).append("All").toString());
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Both date buttons show today's formatted date, matching the default fromDate and toDate
        // set next.
        String s = ReceiptPrinter.getInstance().formatDate(this, Calendar.getInstance().getTimeInMillis());
        fromDateButton.setText(s);
        toDateButton.setText(s);
        fromDate = ReceiptPrinter.getInstance().startOfDayMillis(Calendar.getInstance().getTimeInMillis());
        toDate = ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis());
        // loadAgents fills agentNames and agentSelected, which the agent multi-choice dialog reads
        // when it is built.
        loadAgents();
        paymentTypes = new ArrayList();
        ChoiceItem choiceitem = new ChoiceItem(this);
        choiceitem.code = 1;
        choiceitem.label = "Cash";
        paymentTypes.add(choiceitem);
        ChoiceItem choiceitem1 = new ChoiceItem(this);
        choiceitem1.code = 2;
        choiceitem1.label = "Credit";
        paymentTypes.add(choiceitem1);
        // New boolean arrays start all false, so no payment type or status is checked at first.
        // Names and flags share an index: for example, index 1 is Credit.
        paymentTypeSelected = new boolean[2];
        paymentTypeNames = new CharSequence[2];
        paymentTypeNames[0] = "Cash";
        paymentTypeNames[1] = "Credit";
        statusSelected = new boolean[3];
        statusNames = new CharSequence[3];
        statusNames[0] = "Complete";
        statusNames[1] = "Pending";
        statusNames[2] = "Cancelled";
        fromDateButton.setOnClickListener(new OpenDialog10Listener(this));
        toDateButton.setOnClickListener(new OpenDialog11Listener(this));
        agentsCheckBox.setOnCheckedChangeListener(new AllPeriodToggleListener(this));
        paymentCheckBox.setOnCheckedChangeListener(new TypesToggleListener(this));
        counterCheckBox.setOnCheckedChangeListener(new RoutesToggleListener(this));
        flatsCheckBox.setOnCheckedChangeListener(new ClientsToggleListener(this));
        statusCheckBox.setOnCheckedChangeListener(new StatusToggleListener(this));
        agentsButton.setOnClickListener(new OpenDialog4Listener(this));
        flatsButton.setOnClickListener(new OpenDialog3Listener(this));
        paymentButton.setOnClickListener(new OpenDialog5Listener(this));
        statusButton.setOnClickListener(new BillsFilterClickListener(this));
    }

    @Override
    protected android.app.Dialog onCreateDialog(int i)
    {
        AlertDialog alertdialog;
        // Android builds the dialog for an id once and reuses it on later showDialog calls with
        // the same id.
        switch(i)
        {
        // Dialog ids are 4 for payment type (type button), 3 for clients, 5 for status (status
        // button), 2 for routes (route button), and 10 and 11 for the from and to dates. Any other
        // id yields null.
        case 4: // type button
            // Shows paymentTypeNames with checks from paymentTypeSelected; ItemChoiceListener gets
            // each tick and TypeChoiceListener gets the OK button.
            alertdialog = (new android.app.AlertDialog.Builder(this)).setTitle(getTitle().toString()).setMultiChoiceItems(paymentTypeNames, paymentTypeSelected, new ItemChoiceListener(this)).setPositiveButton("OK", new TypeChoiceListener(this)).create();
            break;

        case 3: // '\003'
            // Shows agentNames, Counter Sales included, with checks from agentSelected.
            alertdialog = (new android.app.AlertDialog.Builder(this)).setTitle(getTitle().toString()).setMultiChoiceItems(agentNames, agentSelected, new TycoonChoiceListener(this)).setPositiveButton("OK", new ClientsDialogOkListener(this)).create();
            break;

        case 5: // status button
            alertdialog = (new android.app.AlertDialog.Builder(this)).setTitle(getTitle().toString()).setMultiChoiceItems(statusNames, statusSelected, new StringChoiceListener(this)).setPositiveButton("OK", new StatusChoiceListener(this)).create();
            break;

        case 2: // route button
            alertdialog = (new android.app.AlertDialog.Builder(this)).setTitle(getTitle().toString()).setMultiChoiceItems(flatNames, flatSelected, new StringChoiceListener(this)).setPositiveButton("OK", new StatusChoiceListener(this)).create();
            break;

        case 10: // '\n'
            // Both pickers open at the date captured in onCreate, not at the currently chosen
            // fromDate or toDate.
            alertdialog = new DatePickerDialog(this, fromDateListener, year, month, day);
            break;

        case 11: // '\013'
            alertdialog = new DatePickerDialog(this, toDateListener, year, month, day);
            break;

        default:
            alertdialog = null;
            break;
        }
        return alertdialog;
    }

    private void loadAgents()
    {
        // The list is cleared first so that a failed query cannot leave an earlier list in place.
        agents = null;
        try
        {
        	String[] columns = {"TYCOON_ID", "NAME"};
            // Record type 3, filtered by ROLE=2 and ordered by NAME, supplies TYCOON_ID and NAME
            // for each agent.
            agents = DataManager.getInstance().getDatabase().queryRecords(this, 3, columns, "ROLE=2", null, "NAME");
            // A null result and an exception both fall back to an empty list, so the Counter Sales
            // entry below can always be added.
            if(agents == null)
            {
            	agents = new ArrayList();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            agents = new ArrayList();
        }
        // Extra entry for sales made at the counter.
        Tycoon t1 = new Tycoon();
        // Its id is "-1", and it is appended after the sorted query rows, so it always sits at the
        // last index.
        t1.setTycoonId("-1");
        t1.setDisplayName("Counter Sales");
        agents.add(t1);
        // Arrays are sized after the extra entry is added: three agents give length 4, with
        // Counter Sales at index 3 and every entry unchecked.
        agentSelected = new boolean[agents.size()];
        agentNames = new CharSequence[agents.size()];
        // Names come from getDisplayName in list order, so positions match agents and
        // agentSelected.
        for(int i = 0; i < agents.size(); i++)
        	agentNames[i] = ((Tycoon)agents.get(i)).getDisplayName();
    }

}
