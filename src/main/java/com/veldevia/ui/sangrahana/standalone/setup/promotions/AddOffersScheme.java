/*
 * Screen for entering a new offer scheme, laid out like the discount scheme screen but with a
 * single offer-type spinner filled from PromotionOptions.criteriaModes. onCreate builds the title
 * and Help/Save/Cancel bars and sets both dates to the current time. It wires the checkboxes, the
 * add-criteria button, the spinner and the date buttons to listeners that receive this activity.
 * addCriteriaView picks the row layout from the spinner's current position; for position 1 it adds
 * one free-item spinner per count read from a stored setting. An activity result of RESULT_OK
 * starts an OffersSchemeSaveTask.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;

public class AddOffersScheme extends TycoonActivity {

	CheckBox primaryCheck, secondaryCheck;
	Spinner offerTypeSpinner;
	LinearLayout criteriaContainer;
	View criteriaView;
	EditText titleEdit, valueEdit;
	int criteriaIndex;
	Button startDateButton, endDateButton;

    /**
     * The date read once in onCreate, used to seed both date pickers.
     */
    Calendar calendar;
    int year, month, day;
    /**
     * Start and end in epoch milliseconds, both equal to the creation time at first.
     */
    long startTime;
    long endTime;
    /**
     * Gains an entry for every row addCriteriaView adds.
     */
    ArrayList criteriaViews;
    /**
     * Ids handled by onCreateDialog: 0 for the start picker and 1 for the end picker.
     */
    private final int startDialogId = 0;
    private final int endDialogId = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// showTitle must parse as an integer. A value of 1 removes the window title before
    	// setContentView, as requestWindowFeature requires, so the custom title view below
    	// replaces it.
    	if (Integer.parseInt(getResources().getString(R.string.showTitle)) == 1)
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.offers_scheme_item);

	    // Special-plan setups reset the ReceiptPrinter defaults before the form is built.
	    if (ReceiptPrinter.getInstance().isSpecialPlan(this))
	    	ReceiptPrinter.getInstance().setupDefaults();

	    /* Title Bar : setup start*/
	    LinearLayout ll = (LinearLayout) findViewById(R.id.tb);
	
	    // Uses the same showTitle value. A value of 1 adds the "Add Offer " icon view; any other
	    // value hides tb and uses the window title.
	    if (Integer.parseInt(getResources().getString(
			R.string.showTitle)) == 1)
	    	ll.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Add Offer ",
	     null), new LinearLayout.LayoutParams(
	     LinearLayout.LayoutParams.FILL_PARENT,
	     LinearLayout.LayoutParams.FILL_PARENT));
	    else {
	    	ll.setVisibility(View.GONE);
	    	setTitle("Add Offer ");
	    }
	    
	    LinearLayout tb = (LinearLayout) findViewById(R.id.th);
	    
	    // Help, Save and Cancel are bound, in that order, to the image, save and close listeners.
	    tb.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1,
	     1, "Help", "Save", "Cancel", new OffersSchemeImageListener(this, (byte) 0),
	     new OffersSaveClickListener(this, (byte) 0),
	     new OffersSchemeCloseListener(this, (byte) 0)), new LinearLayout.LayoutParams(
	     LinearLayout.LayoutParams.FILL_PARENT,
	     LinearLayout.LayoutParams.FILL_PARENT));
	    
	    primaryCheck = (CheckBox) findViewById(R.id.primaryCheckBox);
	    // The primary checkbox starts checked, and its listener receives criteriaLayout.
	    primaryCheck.setChecked(true);
	    secondaryCheck = (CheckBox) findViewById(R.id.optionalCheckBox);
	    titleEdit = (EditText) findViewById(R.id.editPromoTitle);
	    titleEdit.setVisibility(View.VISIBLE);
	    valueEdit = (EditText) findViewById(R.id.editDiscountValue);
	    valueEdit.setVisibility(View.VISIBLE);
	    // criteriaLayout and optionalLayout are only handed to listeners. The activity keeps just
	    // criteriaContainer as a field, and addCriteriaView fills it.
	    LinearLayout criteriaLayout = (LinearLayout) findViewById(R.id.criteriaContainer);
	    criteriaContainer = (LinearLayout) findViewById(R.id.schemeCriteriaContainer);
	    LinearLayout optionalLayout = (LinearLayout) findViewById(R.id.offersOptionalLayout);
	    startDateButton = (Button) findViewById(R.id.offersStartDate);
	    endDateButton  = (Button) findViewById(R.id.offersEndDate);
	    Button criteriaAddButton = (Button) findViewById(R.id.offersAddCriteria);
	    offerTypeSpinner = (Spinner) findViewById(R.id.discountOnSpinner);
	    offerTypeSpinner.setVisibility(View.VISIBLE);    
	   
	    ArrayAdapter criteriaTypeAdapter = new ArrayAdapter(this,
	     android.R.layout.simple_spinner_item,
	     PromotionOptions.criteriaModes);
	
	    criteriaTypeAdapter
	     .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    offerTypeSpinner.setAdapter(criteriaTypeAdapter);
	    // Position 0 is selected up front, so addCriteriaView builds the simple row until another
	    // offer type is chosen.
	    offerTypeSpinner.setSelection(0);
	    offerTypeSpinner.setPrompt("Offer Type");
	    calendar = Calendar.getInstance();
	    year = calendar.get(Calendar.YEAR);
	    month = calendar.get(Calendar.MONTH);
	    day = calendar.get(Calendar.DAY_OF_MONTH);
	    
	    criteriaViews = new ArrayList();
	    primaryCheck.setOnClickListener(new OffersToggleListener(
	     this, criteriaLayout));
	    
	    // The mode listener receives both the add button and the optional layout. The add-criteria
	    // listener below also receives the optional layout.
	    secondaryCheck
	     .setOnClickListener(new OffersModeListener(
	      this, criteriaAddButton, optionalLayout));
	    
	    criteriaAddButton.setOnClickListener(new OffersAddCriteriaListener(
	     this, optionalLayout));
	    
	    // The spinner's current position, tracked by this listener's activity, decides which row
	    // addCriteriaView builds.
	    offerTypeSpinner
	     .setOnItemSelectedListener(new OffersCriteriaSpinnerListener(
	      this));
	
	    // Both dates start at the current time, so the two buttons first show the same formatted
	    // date.
	    startTime = System.currentTimeMillis();
	    endTime = startTime;
	
	    startDateButton.setText(ReceiptPrinter.getInstance().formatDate(this,startTime));
	    endDateButton.setText(ReceiptPrinter.getInstance().formatDate(this,endTime));
	
	    startDateButton
	     .setOnClickListener(new OffersStartDialogListener(this));
	    endDateButton
	     .setOnClickListener(new OffersEndDialogListener(this));
    }

    /* Adds a criteria row matching the selected offer type */
    static void addCriteriaView(AddOffersScheme scheme, int criteriaNumber) {
	    // Position 0 adds a simple row with its title hidden, and position 1 adds a titled row
	    // with free-item spinners. Any other position adds nothing.
	    switch (scheme.offerTypeSpinner.getSelectedItemPosition()) {
	    case 0: {
		    View view = ((LayoutInflater) scheme.getSystemService(LAYOUT_INFLATER_SERVICE))
		     .inflate(R.layout.offers_criteria_simple, null);
		    ((TextView) view.findViewById(R.id.offersCriteriaTitle)).setVisibility(View.GONE);
		    scheme.criteriaContainer.addView(view);
		    scheme.criteriaViews.add(scheme.criteriaContainer);
		    break;
	    }
	    case 1: {
		    View view = ((LayoutInflater) scheme.getSystemService(LAYOUT_INFLATER_SERVICE))
		     .inflate(R.layout.offers_criteria_item, null);
		    ((TextView) view.findViewById(R.id.offersCriteriaTitle)).setText("Criteria " + criteriaNumber + ":");
		    LinearLayout freeItemsLayout = (LinearLayout) view.findViewById(R.id.freeItemsContainer);
		    // Fetched once and shared as the adapter data of every free-item spinner in this row.
		    ArrayList freeItems = ReceiptPrinter.getInstance().getPromoCommodities();
		    // one free item spinner per configured count
		    for (int i = 0; i < Integer.parseInt(ReceiptPrinter.getInstance().getSetting(scheme, 4372)); i++) {
			    View itemView = ((LayoutInflater) scheme.getSystemService(LAYOUT_INFLATER_SERVICE))
			     .inflate(R.layout.offers_free_item, null);
			    Spinner spinner = (Spinner) itemView.findViewById(R.id.freeItemSpinner);
			    ArrayAdapter freeItemsAdapter = new ArrayAdapter(scheme,
			     android.R.layout.simple_spinner_item, freeItems);
			    freeItemsAdapter
			     .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			    spinner.setAdapter(freeItemsAdapter);
			    spinner.setPrompt("Free Items");
			    // Each free-item row fills the width and takes the height of its content.
			    freeItemsLayout.addView(itemView, new LinearLayout.LayoutParams(
			     LinearLayout.LayoutParams.FILL_PARENT,
			     LinearLayout.LayoutParams.WRAP_CONTENT));
		    }
		    scheme.criteriaContainer.addView(view);
		    scheme.criteriaViews.add(scheme.criteriaContainer);
		    break;
	    }
	    default:
		    break;
	    }
    }
    
    @Override
    protected void onActivityResult(int code, int result, Intent i) {
	    super.onActivityResult(code, result, i);
	    // RESULT_OK from any request code starts an OffersSchemeSaveTask; the if body is the
	    // single statement after the blank line.
	    if (result == RESULT_OK)

	     new OffersSchemeSaveTask(this, (byte) 0).execute(new Void[0]);
	
	    // RESULT_CANCELED re-enables criteriaView, which this class never assigns, so it must be
	    // set elsewhere before this point.
	    if (result == RESULT_CANCELED)
	     criteriaView.setClickable(true);
    }
    
    /**
     * The start picker reports to OffersStartDateListener and the end picker to
     * OffersEndDateListener.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = new OffersStartDateListener(this);

    private DatePickerDialog.OnDateSetListener endDateListener = new OffersEndDateListener(this);

    @Override
    protected Dialog onCreateDialog(int id) {
	    // The case labels are constant final fields; any other id returns null, and no dialog is
	    // shown.
	    switch (id) {
	    case startDialogId:
		    return new DatePickerDialog(this, startDateListener, year, month, day);
	
	    case endDialogId:
		    return new DatePickerDialog(this, endDateListener, year, month, day);
	
	    default:
		    break;
	    }
	
	    return null;
    }

}
