/*
 * Edits general preferences: onCreate reads stored settings into a currency-symbol field, two pin
 * checkboxes with their buttons, and spinners for round-off digits, number format, date format and
 * time format. Save goes to AccessCodeClickListener and Cancel to ExitConfirmClickListener, both
 * given this activity. Results for request codes 1 and 2 come back to onActivityResult: an OK on 1
 * runs SaveSettingsTask, and an OK on 2 passes null for key 4355 and hides the first pin button.
 * Back asks for confirmation before leaving.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DateFormats;
import com.veldevia.ui.sangrahana.standalone.common.FormatIndexLookup;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TimeFormats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GeneralSettingsScreen extends TycoonActivity{
	
	/**
	 * These are the request codes compared in onActivityResult; only modeOne and modeTwo have
	 * branches there.
	 */
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	private final int modeFour = 4;
	
	EditText valueEdit;
		
	Spinner dateSpinner;
	Spinner timeSpinner;
	Spinner numberSpinner;
	Spinner roundOffSpinner;
	
	CheckBox optionOneCheck ;
	CheckBox optionTwoCheck ;
	Button optionOneButton;
	Button optionTwoButton;
	
	/**
	 * Index i holds the digit i, so the stored round-off value doubles as the spinner position: a
	 * stored "2" selects "2".
	 */
	String[] roundOffOptions = {"0", "1", "2", "3","4","5"};
	/**
	 * Must be assigned before a request-1 result with RESULT_CANCELED arrives, since that branch
	 * calls setClickable on it.
	 */
	View resultView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A value of 1 in this resource hides the system title bar; requestWindowFeature has to
		// run before setContentView or Android throws.
		if (Integer.parseInt(getResources().getString(2131099676)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(2130903138);
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(GeneralSettingsScreen.this)) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}

		LinearLayout screenHeader = (LinearLayout)this.findViewById(2131492884);
		LinearLayout vatButtonView = (LinearLayout)this.findViewById(2131493721);
		
		// The same flag decides the header: 1 puts an icon header with a finish listener into
		// screenHeader, and anything else hides that header and uses the window title instead.
		if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
			ReceiptPrinter.getInstance();
			View lbv = ReceiptPrinter.createIconMessageView(GeneralSettingsScreen.this,
					2130837540, "General Settings", 
					new ActivityFinishListener2(this));
			screenHeader.addView(lbv, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
		}
		else {
			screenHeader.setVisibility(View.GONE);
			setTitle("General Settings");
		}
		
		
		LinearLayout actionButtonsView = (LinearLayout) this
				.findViewById(2131492864);
		
		ReceiptPrinter.getInstance();
		View actionButtons = ReceiptPrinter.createThreeButtonBar(GeneralSettingsScreen.this, 
				1,
				 -1, 1,
				"Save", null, 
				"Cancel", new AccessCodeClickListener(this), null, new ExitConfirmClickListener(this));		
	
		actionButtonsView.addView(actionButtons, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		valueEdit = (EditText)this.findViewById(2131493720);
		dateSpinner = (Spinner)this.findViewById(2131493724);
		timeSpinner = (Spinner)this.findViewById(2131493725);
		numberSpinner = (Spinner)this.findViewById(2131493723);
		roundOffSpinner= (Spinner)this.findViewById(2131493722);
		optionOneCheck = (CheckBox) this.findViewById(2131493727);
		optionTwoCheck = (CheckBox) this.findViewById(2131493729);
		optionOneButton = (Button)this.findViewById(2131493728);
		optionTwoButton = (Button)this.findViewById(2131493730);
		
		// The VAT view is shown only when this string is exactly "1".
		if(getApplication().getString(2131099686).equals("1")){
			vatButtonView.setVisibility(View.VISIBLE);
		}else{
			vatButtonView.setVisibility(View.GONE);
		}	
		
		
		//Currency Symbol
		ReceiptPrinter.getInstance();
		valueEdit.setText(ReceiptPrinter.getCurrencySymbol(GeneralSettingsScreen.this));
		
		//CheckBox Click Listeners
		optionOneCheck.setOnClickListener(new AgentPinOnCheckListener(this));
		optionTwoCheck.setOnClickListener(new AgentPinOffCheckListener(this));
		
		//check if the Pin is set or not
		ReceiptPrinter.getInstance();
		// Boolean.parseBoolean is true only for "true" in any letter case, so a null or other
		// stored value leaves the checkbox unchecked and the button at its layout visibility.
		if(Boolean.parseBoolean(ReceiptPrinter.getSetting(GeneralSettingsScreen.this, 8462))) {
			optionOneButton.setVisibility(View.VISIBLE);
			optionOneCheck.setChecked(true);
		}
		
		ReceiptPrinter.getInstance();
		if(Boolean.parseBoolean(ReceiptPrinter.getSetting(GeneralSettingsScreen.this, 8506))) {
			optionTwoButton.setVisibility(View.VISIBLE);
			optionTwoCheck.setChecked(true);
		}
		
		//Button click listeners
		optionOneButton.setOnClickListener(new AgentPinSetButtonListener(this));
		optionTwoButton.setOnClickListener(new AgentPinResetButtonListener(this));
				
		// Round off number spinner data
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, roundOffOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		roundOffSpinner.setAdapter(adapter);
		roundOffSpinner.setPrompt("Round Off Selection");
		
		ReceiptPrinter.getInstance();
		// The stored value must parse as an integer, or NumberFormatException is thrown here; the
		// parsed number is used directly as the spinner position.
		roundOffSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(GeneralSettingsScreen.this, 16674)));
		
		
        //Number format spinner data
		 String[] numbers = new String[]{
				   "1,23,456.12", "123,456.12"
				 };
		
		ArrayAdapter<String> numberAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, numbers);
		numberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		numberSpinner.setPrompt("Display Number");
		numberSpinner.setAdapter(numberAdapter);
		ReceiptPrinter.getInstance();
		String savedFmt = ReceiptPrinter.getSetting(GeneralSettingsScreen.this,
				16663);
		// Only an exact "1,23,456.12" selects position 0; any other string, including
		// "123,456.12", selects 1, and a null setting would throw on equals.
		if (savedFmt.equals("1,23,456.12"))
			numberSpinner.setSelection(0);
		else
			numberSpinner.setSelection(1);

		//setup Date format spinner data
		long d = System.currentTimeMillis();
		ArrayList<String> dates = new ArrayList<String>();
		for (int i = 0; i < DateFormats.dateFormats.length; ++i)
		{
			SimpleDateFormat sd = new SimpleDateFormat(DateFormats.dateFormats[i]);
			String currentDate = sd.format(new Date(d));
			dates.add(currentDate);
		}

		ArrayList<String> times = new ArrayList<String>();
		for (int i = 0; i < TimeFormats.timeFormats.length; ++i)
		{
			SimpleDateFormat sd = new SimpleDateFormat(TimeFormats.timeFormats[i]);
			String currentTime = sd.format(new Date(d));
			times.add(currentTime);
		}

		ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, dates);
		dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dateSpinner.setPrompt("Display Date");
		dateSpinner.setAdapter(dateAdapter);
		ReceiptPrinter.getInstance();
		// FormatIndexLookup turns the stored pattern back into a position, which only works while
		// the list order above follows the pattern array.
		dateSpinner.setSelection(FormatIndexLookup.indexOfDateFormat(ReceiptPrinter.getSetting(GeneralSettingsScreen.this,
				16660)));

		ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, times);
		timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeSpinner.setPrompt("Display Time");
		timeSpinner.setAdapter(timeAdapter);
		ReceiptPrinter.getInstance();
		timeSpinner.setSelection(FormatIndexLookup.indexOfTimeFormat(ReceiptPrinter.getSetting(GeneralSettingsScreen.this,
				16661)));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
        case modeOne:
			
			// An OK result on request 1 saves the settings in a background SaveSettingsTask.
			if (resultCode == RESULT_OK) {
				new SaveSettingsTask(this).execute();
			}
			
			// A cancelled request 1 makes resultView clickable.
			if (resultCode == RESULT_CANCELED) {
				resultView.setClickable(true);
			}
			break;
			
			
        case modeTwo:
			
			if (resultCode == RESULT_OK) {
				//reset Agent Pin
				ReceiptPrinter.getInstance();
				// An OK result on request 2 passes null for key 4355 and hides the first pin
				// button; the checkbox state is left as it is.
				ReceiptPrinter.updateItemName(4355, null);
				optionOneButton.setVisibility(View.GONE);
			}
			
			break;

        default:
			break;
        }
		
	}

	@Override
		    public void onBackPressed() {
			// Back does not finish the activity itself: it shows a dialog whose Yes goes to
			// SettingsDialogFinishListener and whose No goes to SettingsDialogCancelListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(this.getTitle());
			builder.setMessage("Done with changes  (Not saved changes will be discarded.).?");
			builder.setPositiveButton("Yes", new SettingsDialogFinishListener(this)).setNegativeButton("No", new SettingsDialogCancelListener(this));

			builder.show();
		    }

	}
