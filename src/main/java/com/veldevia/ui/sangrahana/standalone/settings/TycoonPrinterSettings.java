/*
 * Loads stored printer settings into the spinners and check boxes of a printer settings screen,
 * adds a title bar and a Save/Set/Back button bar, and attaches a listener object, each built with
 * this activity, to the buttons, check boxes and printer-type spinner. Settings are read by
 * numeric key through ReceiptPrinter.getSetting, and printer state comes from PrinterRouter. The
 * printer name label and the choice between the Configure and Clear buttons come from the stored
 * printer name and PrinterRouter.isConnected, and onRestart refreshes them. When an activity
 * result for request code 1 comes back OK, a background thread waits for Bluetooth to be enabled
 * and then starts PrinterRouter.connect on the UI thread behind a progress dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

public class TycoonPrinterSettings extends TycoonActivity {
	/**
	 * The page size spinner shows these entries, and onCreate parses the stored value as a
	 * position in this array, so only "0" or "1" matches an entry.
	 */
	String[] pageSizes={"2 inch","3 inch"};
	Spinner pageSizeSpinner;
	Spinner roundOffSpinner;
	Spinner titleFontSpinner;
	Spinner regularFontSpinner;
	Spinner printerTypeSpinner;
	
	CheckBox showLogoCheck;
	CheckBox showHeaderCheck;
	CheckBox autoPrintCheck;
	TextView printerNameView;
	/**
	 * onActivityResult compares the request code with this value. As a final int set from a
	 * constant, it is a compile-time constant and can serve as a case label.
	 */
	private final int printerModeCode=1;
	Button configureButton;
	Button clearButton;
	
	
	private CheckBox boldTitleCheck;
	private CheckBox invertCheck;
	private CheckBox centerTextCheck;
	private CheckBox underlineCheck;

	CheckBox cutPaperCheck;
	/**
	 * The stored value is used as a position, and each entry equals its own position, so position
	 * 3 shows "3".
	 */
	String[] roundOffValues={"0","1","2","3","4","5"};
	String[] fontNames={"Big","Small"};
	/**
	 * The order matters: the spinner is positioned from PrinterRouter.getPrinterType, and onCreate
	 * treats position 2, "Serial", as a special case.
	 */
	String[] printerTypes={"Tycoon","Epson","Serial","NGX_NIX"};
	/**
	 * This list is used when the activation resource is not "1". With a single entry the spinner
	 * can only be at position 0, so the position-2 test in onCreate then depends only on the
	 * stored printer name.
	 */
	String[] defaultPrinterTypes={"Tycoon"};

	TextView headerView;
	LinearLayout headerLayout;
	LinearLayout footerLayout;
	LinearLayout bodyLayout;
	LinearLayout spacingLayout;
	private ArrayAdapter pageSizeAdapter;
	ArrayAdapter printerTypeAdapter;

	View saveButton;
	ProgressDialog connectDialog;
	private CheckBox condensedCheck;
	private CheckBox doubleWidthCheck;
	private CheckBox doubleHeightCheck;
	private CheckBox openDrawerCheck;
	private CheckBox beepCheck;
	private CheckBox feedLinesCheck;
	private CheckBox compactCheck;
	/**
	 * Set to true just before each programmatic setSelection of the printer-type spinner, and
	 * never cleared anywhere in this class.
	 */
	boolean ignoreSpinnerEvent;
	CheckBox reprintCheck;
	CheckBox previewCheck;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// requestWindowFeature has to run before setContentView on Android. The same resource is
		// parsed again below to choose between a custom title view and setTitle, and parseInt
		// throws if the resource is not an integer.
		if(Integer.parseInt(getResources().getString(R.string.custom_title_bar))==1){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}		
		setContentView(R.layout.tycoonprintersettings);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)==true){	
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout titleBarHolder = (LinearLayout)findViewById(R.id.titleBar);
		if(Integer.parseInt(getResources().getString(R.string.custom_title_bar))==1){
			View titleBar = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.printer,  "Tycoon Printer", new ActivityFinishListener2(this));
			titleBarHolder.addView(titleBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}else{
			titleBarHolder.setVisibility(View.GONE);  
			this.setTitle("Tycoon Printer");
		}
		// The bar's three buttons are Save, Set and Back, each paired with its listener in the
		// same order. The 1,1,1 flags are passed as they are.
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,1,1,1, "Save", "Set", "Back",new PrinterSettingsSaveListener(this), new PrinterManagerLaunchListener(this), new ActivityFinishListener2(this));
		LinearLayout buttonHandler=(LinearLayout)findViewById(R.id.ButtonHandler);
		buttonHandler.addView(buttonBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		headerLayout = (LinearLayout)findViewById(R.id.headerLayout);
		footerLayout = (LinearLayout)findViewById(R.id.footerLayout);
		bodyLayout = (LinearLayout)findViewById(R.id.bodyLayout);
		headerView= (TextView)findViewById(R.id.headerTextView);
		
		spacingLayout = (LinearLayout) findViewById(R.id.SpacingLayout);
		 
		showLogoCheck = (CheckBox) findViewById(R.id.ShowLogoCheck);
		showHeaderCheck = (CheckBox) findViewById(R.id.ShowHeaderCheck);
		autoPrintCheck = (CheckBox) findViewById(R.id.AutoPrintCHeck);
		printerNameView = (TextView) findViewById(R.id.PrinterNameView);
		configureButton = (Button) findViewById(R.id.ConfigureButton);
		clearButton = (Button) findViewById(R.id.ClearButton);
		boldTitleCheck = (CheckBox) findViewById(R.id.BoldTitleCheck);
		compactCheck = (CheckBox) findViewById(R.id.CompactCheck);
		
		cutPaperCheck = (CheckBox) findViewById(R.id.CutPaperCheck);
		centerTextCheck = (CheckBox) findViewById(R.id.CenterTextCheck);
		underlineCheck = (CheckBox) findViewById(R.id.UnderlineCheck);
		invertCheck = (CheckBox) findViewById(R.id.InvertCheck);
		condensedCheck = (CheckBox) findViewById(R.id.CondensedCheck);
		doubleWidthCheck = (CheckBox) findViewById(R.id.DoubleWidthCheck);
		doubleHeightCheck = (CheckBox) findViewById(R.id.DoubleHeightCheck);
		openDrawerCheck = (CheckBox) findViewById(R.id.OpenDrawerCheck);
		feedLinesCheck = (CheckBox) findViewById(R.id.FeedLinesCheck);
		beepCheck = (CheckBox) findViewById(R.id.BeepCheck);
		reprintCheck = (CheckBox)findViewById(R.id.ReprintCheck);
		previewCheck = (CheckBox)findViewById(R.id.PreviewCheck);
		
		pageSizeSpinner = (Spinner) findViewById(R.id.default_paper_size);
		LinearLayout spinnerHolder1 = (LinearLayout) findViewById(R.id.DefaultPaperSizeLayout1);
		LinearLayout spinnerHolder2 = (LinearLayout) findViewById(R.id.DefaultPaperSizeLayout2);
		pageSizeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, pageSizes);
		pageSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pageSizeSpinner.setAdapter(pageSizeAdapter);
		pageSizeSpinner.setPrompt("Print Page Size");
		// The stored setting is parsed with Integer.parseInt, so it must be a decimal integer
		// string. A null or non-numeric value throws NumberFormatException and onCreate fails.
		pageSizeSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,16675)));
		
		roundOffSpinner = (Spinner) findViewById(R.id.round_off_selection);
		ArrayAdapter roundOffAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, roundOffValues);
		roundOffAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		roundOffSpinner.setAdapter(roundOffAdapter);
		roundOffSpinner.setPrompt("Round Off Selection");
		roundOffSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,16692)));
		
		titleFontSpinner = (Spinner) findViewById(R.id.TitleFontSpinner);
		regularFontSpinner = (Spinner) findViewById(R.id.RegularFontSpinner);
		printerTypeSpinner = (Spinner) findViewById(R.id.PrinterTypeSpinner);

		// Each font spinner gets its own adapter instance. The variable is reassigned for the
		// second spinner and is not shared between them.
		ArrayAdapter leselectionAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, fontNames);
		leselectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		titleFontSpinner.setAdapter(leselectionAdapter);
		titleFontSpinner.setPrompt("Title Font Selection");
		titleFontSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,16693)));
		
		leselectionAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, fontNames);
		leselectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		regularFontSpinner.setAdapter(leselectionAdapter);
		regularFontSpinner.setPrompt("Regular Font Selection");
		regularFontSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,16694)));
		
	
		// Only the resource value "1" enables the four-entry type list positioned from
		// PrinterRouter. Any other value shows only "Tycoon" at position 0.
		if (getApplication().getString(R.string.activate_tycoon_printer).equals("1")) {
			printerTypeAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, printerTypes);
			printerTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			printerTypeSpinner.setAdapter(printerTypeAdapter);
			printerTypeSpinner.setPrompt("Printer Type Selection");
			ignoreSpinnerEvent=true;
			printerTypeSpinner.setSelection(PrinterRouter.getPrinterType(this));
		} else {
			printerTypeAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, defaultPrinterTypes);
			printerTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			printerTypeSpinner.setAdapter(printerTypeAdapter);
			printerTypeSpinner.setPrompt("Printer Type Selection");
			ignoreSpinnerEvent=true;
			printerTypeSpinner.setSelection(0);
		}
		// In both branches the listener is attached only after the initial setSelection has been
		// made.
		printerTypeSpinner.setOnItemSelectedListener(new PrinterSpinnerListener(this));
		
		// Boolean.parseBoolean returns true only for "true" in any letter case. Null or any other
		// text gives false, so a missing setting hides both spinner holders.
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8487))) {
			spinnerHolder1.setVisibility(View.VISIBLE);
			spinnerHolder2.setVisibility(View.VISIBLE);
		} else {
			spinnerHolder1.setVisibility(View.GONE);
			spinnerHolder2.setVisibility(View.GONE);
		}
		
		
		
		// Position 2 is "Serial" in the full list. The second test covers any printer type once a
		// name is stored: for example, Epson with a stored name shows that name, and isConnected
		// then picks Clear over Configure.
		if(printerTypeSpinner.getSelectedItemPosition()==2 || ReceiptPrinter.getInstance().getSetting(this,16641)!=null){
			
			printerNameView.setText(ReceiptPrinter.getInstance().getSetting(this,16641));
			if (PrinterRouter.isConnected(this)) {
				configureButton.setVisibility(View.GONE);
				clearButton.setVisibility(View.VISIBLE);
			} else {
				clearButton.setVisibility(View.GONE);
				configureButton.setVisibility(View.VISIBLE);
			}
		}else{
			// This branch runs with no stored name and a type other than Serial. Clear stays
			// hidden, and Configure shows only when the setting read next is exactly "3"; equals
			// is called on that returned value directly.
			printerNameView.setText("NOT SET");
			configureButton.setVisibility(View.GONE);
			if(ReceiptPrinter.getInstance().getSetting(this,16696).equals("3")){
				configureButton.setVisibility(View.VISIBLE);
			}  
			clearButton.setVisibility(View.GONE);
		}
		
		// These first six boxes are only ever set to checked here. A false or missing setting
		// leaves the checked state declared in the layout.
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8456))) {
			showLogoCheck.setChecked(true);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8509))){
			autoPrintCheck.setChecked(true);
		}
		
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8470))) {
			showHeaderCheck.setChecked(true);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,12560))){
			cutPaperCheck.setChecked(true);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,12564))){
			reprintCheck.setChecked(true);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,12566))){
			previewCheck.setChecked(true);
		}
		
		// From here on, each box is set explicitly in both directions, so its state always matches
		// the stored setting.
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8479))) {
			boldTitleCheck.setChecked(true);
		} else {
			boldTitleCheck.setChecked(false);
		}
		
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8508))) {
			compactCheck.setChecked(true);
		} else {
			compactCheck.setChecked(false);
		}
		
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8480))) {
			centerTextCheck.setChecked(true);
		} else {
			centerTextCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8481))){
			underlineCheck.setChecked(true);
		} else {
			underlineCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8482))){
			invertCheck.setChecked(true);
		} else {
			invertCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8483))){
			condensedCheck.setChecked(true);
		} else {
			condensedCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8484))){
			doubleWidthCheck.setChecked(true);
		} else {
			doubleWidthCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,12561))){
			openDrawerCheck.setChecked(true);
		} else {
			openDrawerCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,12563))){
			beepCheck.setChecked(true);
		} else {
			beepCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8488))){
			doubleHeightCheck.setChecked(true);
		} else {
			doubleHeightCheck.setChecked(false);
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,12562))){
			feedLinesCheck.setChecked(true);
		} else {
			feedLinesCheck.setChecked(false);
		}
		
		configureButton.setOnClickListener(new PrinterConnectClickListener(this));
		clearButton.setOnClickListener(new PrinterDisconnectClickListener(this));
		// Each listener class carries the key number its box was loaded from, for example
		// boldTitleCheck from 8479 and SettingCheckBox8479Listener.
		boldTitleCheck.setOnClickListener(new SettingCheckBox8479Listener(this));
		compactCheck.setOnClickListener(new SettingCheckBox8508Listener(this));
		centerTextCheck.setOnClickListener(new SettingCheckBox8480Listener(this));
		underlineCheck.setOnClickListener(new SettingCheckBox8481Listener(this));
		invertCheck.setOnClickListener(new SettingCheckBox8482Listener(this));
		condensedCheck.setOnClickListener(new SettingCheckBox8483Listener(this));
		doubleWidthCheck.setOnClickListener(new SettingCheckBox8484Listener(this));
		doubleHeightCheck.setOnClickListener(new SettingCheckBox8488Listener(this));
		openDrawerCheck.setOnClickListener(new SettingCheckBox12561Listener(this));
		feedLinesCheck.setOnClickListener(new SettingCheckBox12562Listener(this));
		beepCheck.setOnClickListener(new SettingCheckBox12563Listener(this));
		
	}



	@Override
	protected void onRestart() {
		super.onRestart();
		// This repeats the refresh from onCreate but tests only the stored name, not spinner
		// position 2. So Serial with no stored name shows "NOT SET" here.
		if(ReceiptPrinter.getInstance().getSetting(this,16641)!=null){
			printerNameView.setText(ReceiptPrinter.getInstance().getSetting(this,16641));
			if(PrinterRouter.isConnected(this)){
				configureButton.setVisibility(View.GONE);
				clearButton.setVisibility(View.VISIBLE);
			}else{
				clearButton.setVisibility(View.GONE);
				configureButton.setVisibility(View.VISIBLE);
			}
		}else{
			printerNameView.setText("NOT SET");
			configureButton.setVisibility(View.GONE);
			if(ReceiptPrinter.getInstance().getSetting(this,16696).equals("3")){
				configureButton.setVisibility(View.VISIBLE);
			}
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a request code equal to printerModeCode is handled. Any other code passes through
		// the switch with no action.
		switch (requestCode) {
		case printerModeCode:
			if (resultCode == RESULT_OK) {
				// The indeterminate dialog is kept in connectDialog, and nothing in this class
				// dismisses it.
				connectDialog = ProgressDialog.show(TycoonPrinterSettings.this, "",
						"Connecting Please wait...", true);
				// The wait loop sleeps, so it runs on a new thread to keep the UI thread free
				// while Bluetooth turns on.
				new Thread(() -> {
					try {
						BluetoothAdapter bluetoothAdpater = BluetoothAdapter
								.getDefaultAdapter();
						// This polls every 500 ms, off the UI thread, until the default adapter
						// reports enabled, and only then starts the connection on the UI thread. An
						// interrupt ends the wait early, and the connect call still runs.
						while (!bluetoothAdpater.isEnabled()) {
							Thread.sleep(500);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Inside the lambda, this refers to the enclosing activity, so connect gets
					// the activity and a handler built with it.
					runOnUiThread(() -> PrinterRouter.connect(this, new ConnectionStatusHandler(this)));
				}).start();
				
			} else {
				// Any result code other than RESULT_OK only shows this toast and starts no
				// connection attempt.
				ReceiptPrinter.getInstance().showShortToast(this, "Bluetooth not connected.");
			}
			break;
		}
	}



	@Override
	protected void onDestroy() {
		PrinterRouter.getPrinterType(this);
		super.onDestroy();
	}
	
	
}
