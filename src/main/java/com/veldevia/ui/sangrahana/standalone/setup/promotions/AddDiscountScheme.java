/*
 * Screen for entering a new discount scheme: a title, a value, the "discount on" and "discount in"
 * choices, a start and end date, and a growing list of criteria rows. onCreate builds the title
 * bar and a Help/Save/Cancel button bar and fills both spinners from PromotionOptions. It also
 * wires the checkboxes, the add-criteria button and the date buttons to listener classes, each of
 * which is handed this activity. The date pickers are built in onCreateDialog for ids 0 and 1,
 * both seeded with the creation date. Any activity result of RESULT_OK runs a
 * DiscountSchemeSaveTask.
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

public class AddDiscountScheme extends TycoonActivity {
	
	CheckBox primaryCheck, secondaryCheck;
	Spinner discountOnSpinner, discountInSpinner;
	Button startDateButton, endDateButton;
	LinearLayout criteriaContainer;
	LinearLayout optionalLayout;
	View criteriaView;
	EditText titleEdit, valueEdit;
	int criteriaIndex;

    /**
     * The date at creation, read once in onCreate and used only to seed both date pickers.
     */
    Calendar calendar;
    int year, month, day;
    long startTime;
    long endTime;
    /**
     * Gains one entry each time addCriteriaView adds a row.
     */
    ArrayList criteriaViews;

    /**
     * Ids matched in onCreateDialog: 0 builds the start picker and 1 builds the end picker.
     */
    private final int startDialogId = 0;
    private final int endDialogId = 1;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState); 
    	// The showTitle resource must hold an integer. When it is 1, the default window title is
    	// removed so that the custom view added below is the only title. requestWindowFeature must
    	// run before setContentView, which is why this step comes first.
    	if (Integer.parseInt(getResources().getString(
		R.string.showTitle)) == 1)
     requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.discount_scheme_item);

	    // For special plans, setupDefaults is called on the shared ReceiptPrinter before the form
	    // is built.
	    if (ReceiptPrinter.getInstance().isSpecialPlan(this))
	     ReceiptPrinter.getInstance().setupDefaults();

	    getIntent().getExtras();
	
	    /* Title Bar : setup start*/
	    LinearLayout ll = (LinearLayout) findViewById(R.id.tb);
	
	    // Uses the same showTitle test. A value of 1 places the custom title view in tb; any other
	    // value hides it and uses the window title instead.
	    if (Integer.parseInt(getResources().getString(
				R.string.showTitle)) == 1)
	    	ll.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Add Discount ", null),
	     new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
	     LinearLayout.LayoutParams.FILL_PARENT));
	    else {
	    	ll.setVisibility(View.GONE);
	    	setTitle("Add Discount ");
	    }
	    
	    LinearLayout tb = (LinearLayout) findViewById(R.id.th);
	    // Help, Save and Cancel are bound, in that order, to the image, submit and close
	    // listeners.
	    tb.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1,
	     1, "Help", "Save", "Cancel",
	     new DiscountSchemeImageListener(this, (byte) 0),
	     new SchemeSubmitListener(this, (byte) 0),
	     new DiscountSchemeCloseListener(this, (byte) 0)), new LinearLayout.LayoutParams(
	     LinearLayout.LayoutParams.FILL_PARENT,
	     LinearLayout.LayoutParams.FILL_PARENT));
	    
	    
	    titleEdit = (EditText) findViewById(R.id.editPromoTitle);
	    titleEdit.setVisibility(View.VISIBLE);
	    valueEdit = (EditText) findViewById(R.id.editDiscountValue);
	    valueEdit.setVisibility(View.VISIBLE);
	    optionalLayout = (LinearLayout) findViewById(R.id.optionalContainer);
	    primaryCheck = (CheckBox) findViewById(R.id.primaryCheckBox);
	    // The primary checkbox starts checked, and its click listener receives the criteria
	    // layout.
	    primaryCheck.setChecked(true);
	    secondaryCheck = (CheckBox) findViewById(R.id.optionalCheckBox);
	    discountOnSpinner = (Spinner) findViewById(R.id.discountOnSpinner);
	    discountOnSpinner.setVisibility(View.VISIBLE);
	    discountInSpinner = (Spinner) findViewById(R.id.discountInSpinner);
	    discountInSpinner.setVisibility(View.VISIBLE);
	    startDateButton = (Button) findViewById(R.id.startDateButton);
	    endDateButton = (Button) findViewById(R.id.endDateButton);
	    
	    Button criteriaAddButton = (Button) findViewById(R.id.schemeAddCriteria);
	
	    LinearLayout criteriaLayout = (LinearLayout) findViewById(R.id.criteriaContainer);
	    calendar = Calendar.getInstance();
	    year = calendar.get(Calendar.YEAR);
	    month = calendar.get(Calendar.MONTH);
	    day = calendar.get(Calendar.DAY_OF_MONTH);
	    criteriaContainer = (LinearLayout) findViewById(R.id.schemeCriteriaContainer);
	
	    // "Discount On" lists PromotionOptions.criteriaTypes and "Discount In" lists
	    // PromotionOptions.discountTypes, each using the platform's simple spinner layouts.
	    ArrayAdapter criteriaTypeAdapter = new ArrayAdapter(this,
	     android.R.layout.simple_spinner_item,
	     PromotionOptions.criteriaTypes);
	
	    criteriaTypeAdapter
	     .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    discountOnSpinner.setAdapter(criteriaTypeAdapter);
	    discountOnSpinner.setPrompt("Discount On");
	
	    ArrayAdapter discountTypeAdapter = new ArrayAdapter(this,
	     android.R.layout.simple_spinner_item,
	     PromotionOptions.discountTypes);
	
	    discountTypeAdapter
	     .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    discountInSpinner.setAdapter(discountTypeAdapter);
	    discountInSpinner.setPrompt("Discount In");
	
	    // Created before the add-criteria listener is attached, because addCriteriaView appends to
	    // this list.
	    criteriaViews = new ArrayList();
	    
	    primaryCheck.setOnClickListener(new CriteriaVisibilityListener(this, criteriaLayout));
	    secondaryCheck.setOnClickListener(new DiscountModeListener(this, criteriaAddButton));
	    criteriaAddButton.setOnClickListener(new AddCriteriaListener(this));
	
	    // Both dates start at the current time, so the two buttons first show the same formatted
	    // date.
	    startTime = System.currentTimeMillis();
	    endTime = startTime;
	
	    startDateButton.setText(ReceiptPrinter.getInstance().formatDate(this, startTime));
	    endDateButton.setText(ReceiptPrinter.getInstance().formatDate(this, endTime));
	
	    startDateButton.setOnClickListener(new FirstDialogClickListener(this));
	    endDateButton.setOnClickListener(new SecondDialogClickListener(this));
    }

    /* Adds a numbered criteria row to the criteria container */
    static void addCriteriaView(AddDiscountScheme scheme, int criteriaNumber)
    {
	    // The row is inflated with no parent and then added to criteriaContainer. Its own checkbox
	    // starts checked and its title reads "Criteria n:"; for example, criteriaNumber 2 gives
	    // "Criteria 2:".
	    View view = ((LayoutInflater) scheme.getSystemService(LAYOUT_INFLATER_SERVICE))
	     .inflate(R.layout.discount_criteria_item, null);
	    ((CheckBox) view.findViewById(R.id.primaryCheckBox)).setChecked(true);
	    ((TextView) view.findViewById(R.id.criteriaTitle)).setText("Criteria " + criteriaNumber + ":");
	    scheme.criteriaContainer.addView(view);
	    scheme.criteriaViews.add(scheme.criteriaContainer);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) 
    {
	    // The ids come from final fields initialised with constants, so they are valid case
	    // labels. Any other id returns null, and no dialog is created.
	    switch (id)
	    {
		    case startDialogId: 
			    return new DatePickerDialog(this, startDateListener, year, month, day);    	    
		
		    case endDialogId:
			    return new DatePickerDialog(this, endDateListener, year, month, day);
		
		    default :
			    break;
	    }
	    return null;
    }
    
    /**
     * The start picker reports to AddDiscountDateListener and the end picker to
     * AddSchemeStartDateListener, and each is given this activity.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = new AddDiscountDateListener(this);

    private DatePickerDialog.OnDateSetListener endDateListener = new AddSchemeStartDateListener(this);
    
    @Override
    protected void onActivityResult(int code, int result, Intent i)
    {
	    super.onActivityResult(code, result, i);
	    // RESULT_OK from any request code starts a DiscountSchemeSaveTask.
	    if (result == RESULT_OK) 
	    {
		
		    new DiscountSchemeSaveTask(this, (byte) 0).execute(new Void[0]);
	    }
	    // RESULT_CANCELED makes criteriaView clickable again. This relies on criteriaView having
	    // been assigned elsewhere, since this class never assigns it.
	    if (result == RESULT_CANCELED)
	     criteriaView.setClickable(true);
    }

}
