/*
 * Activity that builds the housekeeping settings screen: memory and storage figures, a backup
 * path, clear-data check boxes with their option layouts, and five spinners whose positions come
 * from stored settings. onCreate does all setup in a fixed order: optional title removal before
 * setContentView, then the header and a Save/Cancel bar, view lookup, stored values and listeners.
 * onActivityResult writes a folder path returned for request code 1 into pathEdit, and
 * onBackPressed asks before leaving. Settings are read from ReceiptPrinter by numeric key, and
 * HousekeepingOptions turns each stored value into a spinner index.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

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
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.StorageStats;

public class HouseKeeping extends TycoonActivity
{
	/**
	 * Shows the backup folder; onCreate fills it from setting 16658 and onActivityResult updates
	 * it when a path comes back.
	 */
	EditText pathEdit;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView below, or Android throws. The flag
		// is a string resource parsed as an int, so a non-numeric value throws
		// NumberFormatException.
		if (Integer.parseInt(getResources().getString(2131099676)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(2130903147);

		ReceiptPrinter.getInstance();
		// On the special plan, setupDefaults runs before any of the settings below are read.
		if (ReceiptPrinter.isSpecialPlan(this))
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}

		LinearLayout helpLayout = (LinearLayout) findViewById(2131492884);
		// This reads the same flag as above. With 1, the header view stands in for the hidden
		// title. Otherwise the header is removed and the plain window title is set.
		if (Integer.parseInt(getResources().getString(2131099676)) == 1)
		{
			ReceiptPrinter.getInstance();
			helpLayout.addView(
				ReceiptPrinter.createIconMessageView(
					this,
					2130837540,
					"HouseKeeping",
					new ActivityFinishListener2(this)
				),
				new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)
			);
		}
		else
		{
			helpLayout.setVisibility(View.GONE);
			setTitle("Housekeeping");
		}

		LinearLayout buttonLayout = (LinearLayout) findViewById(2131492864);
		ReceiptPrinter.getInstance();
		// Bar with Save and Cancel only, because the middle slot gets a null label and a null
		// listener. Save goes to SaveClickListener and Cancel to DiscardConfirmListener.
		buttonLayout.addView(
			ReceiptPrinter.createThreeButtonBar(
				this,
				1,
				-1,
				1,
				"Save",
				null,
				"Cancel",
				new SaveClickListener(this, (byte) 0),
				null,
				new DiscardConfirmListener(this, (byte) 0)
			),
			new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)
		);

		// Lookups only work after setContentView. Each cast assumes the layout's view type, or a
		// ClassCastException is thrown.
		appDataCheck = (CheckBox) findViewById(2131493846);
		externalDataCheck = (CheckBox) findViewById(2131493850);
		cacheCheck = (CheckBox) findViewById(2131493856);
		obbDataCheck = (CheckBox) findViewById(2131493854);
		externalMemSpinner = (Spinner) findViewById(2131493841);
		internalMemSpinner = (Spinner) findViewById(2131493844);
		dbBackupSpinner = (Spinner) findViewById(2131493848);
		clearAppDataSpinner = (Spinner) findViewById(2131493852);
		clearExternalDataSpinner = (Spinner) findViewById(2131493858);
		spaceTotalText = (TextView) findViewById(2131493842);
		spaceUsedText = (TextView) findViewById(2131493843);
		memTotalText = (TextView) findViewById(2131493839);
		memUsedText = (TextView) findViewById(2131493840);
		pathEdit = (EditText) findViewById(2131493837);

		// Option layouts that the check box listeners toggle, and that the stored flags below may
		// reveal when option one is enabled.
		LinearLayout appDataOuter = (LinearLayout) findViewById(2131493851);
		LinearLayout extDataOuter = (LinearLayout) findViewById(2131493853);
		LinearLayout cacheOuter = (LinearLayout) findViewById(2131493857);
		LinearLayout appDataInner = (LinearLayout) findViewById(2131493847);
		LinearLayout intLayout = (LinearLayout) findViewById(2131493845);
		LinearLayout extLayout = (LinearLayout) findViewById(2131493849);
		LinearLayout basePathLayout = (LinearLayout) findViewById(2131493855);

		ReceiptPrinter.getInstance();
		// With option one enabled, the rows held in intLayout, extLayout and basePathLayout are
		// hidden.
		if (ReceiptPrinter.isOptionOneEnabled(this))
		{
			intLayout.setVisibility(View.GONE);
			extLayout.setVisibility(View.GONE);
			basePathLayout.setVisibility(View.GONE);
		}

    	Button bPathBrowseButton = (Button) findViewById(2131493838);

		pathEdit.setText(ReceiptPrinter.getInstance().getSetting(this, 16658));
		memTotalText.setText(StorageStats.getMemoryTotal() + " MB");
		// Used share as a percentage: the *1.0 makes the division floating point, so 512 of 2048
		// MB gives 25.0 before formatAmount, and parseFloat turns the formatted text back into a
		// float for display. A zero total gives NaN or Infinity instead of an exception.
		memUsedText.setText(
			StorageStats.getMemoryUsed() +
			" MB & " +
			Float.parseFloat(
				ReceiptPrinter.getInstance().formatAmount(
					(float) (StorageStats.getMemoryUsed() * 1.0 / (StorageStats.getMemoryTotal() * 1.0) * 100.0)
				)
			) +
			"%"
		);
		// The same used/total percentage calculation, applied to storage space.
		spaceTotalText.setText(StorageStats.getSpaceTotal() + " MB");
		spaceUsedText.setText(
			StorageStats.getSpaceUsed() +
			" MB & " +
			Float.parseFloat(
				ReceiptPrinter.getInstance().formatAmount(
					(float) (StorageStats.getSpaceUsed() * 1.0 / (StorageStats.getSpaceTotal() * 1.0) * 100.0)
				)
			) +
			"%"
		);
		// Boolean.parseBoolean is true only for "true" in any case, and false for null or any
		// other text, so a missing setting leaves the box unchecked.
		appDataCheck.setChecked(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8463)));
		externalDataCheck.setChecked(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8464)));
		cacheCheck.setChecked(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8466)));
		obbDataCheck.setChecked(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8465)));
		ReceiptPrinter.getInstance();
		// These three blocks only ever set layouts to VISIBLE. With option one disabled, the
		// layouts keep their layout-file visibility until a check box listener changes them.
		if (ReceiptPrinter.isOptionOneEnabled(this))
		{
			ReceiptPrinter.getInstance();
			if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8463)))
				appDataInner.setVisibility(View.VISIBLE);
		}
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isOptionOneEnabled(this))
		{
			ReceiptPrinter.getInstance();
			// Flag 8464 reveals both appDataOuter and extDataOuter, the same two layouts that
			// DualCheckToggleListener receives below.
			if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8464)))
			{
				appDataOuter.setVisibility(View.VISIBLE);
				extDataOuter.setVisibility(View.VISIBLE);
			}
		}
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isOptionOneEnabled(this))
		{
			ReceiptPrinter.getInstance();
			if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8466)))
				cacheOuter.setVisibility(View.VISIBLE);
		}
		// Each box is paired with the layouts its stored flag reveals above: 8463 with
		// appDataInner, 8464 with appDataOuter and extDataOuter, 8466 with cacheOuter.
		// obbDataCheck gets no listener here.
		appDataCheck.setOnClickListener(
			new SingleCheckToggleListener(this, appDataInner)
		);
		externalDataCheck.setOnClickListener(
			new DualCheckToggleListener(this, appDataOuter, extDataOuter)
		);

		cacheCheck.setOnClickListener(
			new LayoutToggleListener(this, cacheOuter)
		);

		// Five labels, so getPageSizeCode must turn setting 4361 into a position from 0 to 4.
		String[] extMemListText = new String[] {
			"20 % is Available",
			"25 % is Available",
			"30 % is Available",
			"40 % is Available",
			"50 % is Available"
		};
		ArrayAdapter extMemAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, extMemListText);
		extMemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		externalMemSpinner.setPrompt("External Mem Alert When Only");
		externalMemSpinner.setAdapter(extMemAdapter);

		ReceiptPrinter.getInstance();
		externalMemSpinner.setSelection(HousekeepingOptions.getPageSizeCode(ReceiptPrinter.getSetting(this, 4361)));

		// Four labels, so getRetentionCode must turn setting 4362 into a position from 0 to 3.
		String[] intMemListText = new String[] {
			"10 % is Available",
			"15 % is Available",
			"20 % is Available",
			"30 % is Available"
		};
		ArrayAdapter intMemAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, intMemListText);
		intMemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		internalMemSpinner.setPrompt("Internal Mem Alert When Only");
		internalMemSpinner.setAdapter(intMemAdapter);

		ReceiptPrinter.getInstance();
		internalMemSpinner.setSelection(HousekeepingOptions.getRetentionCode(ReceiptPrinter.getSetting(this, 4362)));

		// The labels come from HousekeepingOptions, and each get...Code call must return an index
		// into the same array that feeds its adapter.
		ArrayAdapter dbBackupAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, HousekeepingOptions.frequencyNames);
		dbBackupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dbBackupSpinner.setPrompt("DB Backup");
		dbBackupSpinner.setAdapter(dbBackupAdapter);

		ReceiptPrinter.getInstance();
		dbBackupSpinner.setSelection(HousekeepingOptions.getFrequencyCode(ReceiptPrinter.getSetting(this, 4365)));

		ArrayAdapter clearAppDataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, HousekeepingOptions.periodNames);
		clearAppDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		clearAppDataSpinner.setPrompt("Clear App Data");
		clearAppDataSpinner.setAdapter(clearAppDataAdapter);

		ReceiptPrinter.getInstance();
		clearAppDataSpinner.setSelection(HousekeepingOptions.getPeriodCode(ReceiptPrinter.getSetting(this, 4363)));

		ArrayAdapter clearExternalDataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, HousekeepingOptions.unitNames);
		clearExternalDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		clearExternalDataSpinner.setPrompt("Clear App External Data");
		clearExternalDataSpinner.setAdapter(clearExternalDataAdapter);

		ReceiptPrinter.getInstance();
		clearExternalDataSpinner.setSelection(HousekeepingOptions.getUnitCode(ReceiptPrinter.getSetting(this, 4364)));

		// Browsing for a folder is handled by OpenExplorerListener.
		bPathBrowseButton.setOnClickListener(
			new OpenExplorerListener(this)
		);

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is acted on; every other code reaches default and does nothing.
		switch (requestCode)
		{
			default:
				break;
			case 1:
				// the chosen backup folder comes back as "PATH"
				if (resultCode == RESULT_OK)
				{
					// A null Intent or a null extras bundle would throw NullPointerException here.
					// selectedPath keeps the last folder returned.
					selectedPath = data.getExtras().getString("PATH");

					pathEdit.setText(selectedPath);
					pathEdit.postInvalidate();
				}
				break;
		}
	}

	/**
	 * Back does not finish the activity directly: it shows a Yes/No dialog, where Yes goes to
	 * ExitClickListener and No to CancelDialogListener.
	 */
	public void onBackPressed()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getTitle());
		builder.setMessage("Done with changes (Not saved changes will be discarded).?");
		builder.setPositiveButton(
			"Yes",
			new ExitClickListener(this)
		).setNegativeButton(
			"No",
			new CancelDialogListener(this)
		);
		builder.show();
	}

	/**
	 * These fields are package-visible, unlike the private views below, so other classes in this
	 * package can reach them.
	 */
	CheckBox appDataCheck;
	CheckBox externalDataCheck;
	CheckBox cacheCheck;
	CheckBox obbDataCheck;
	Spinner clearExternalDataSpinner;
	Spinner clearAppDataSpinner;
	Spinner dbBackupSpinner;
	private Spinner internalMemSpinner;
	private Spinner externalMemSpinner;
	private TextView spaceTotalText;
	private TextView spaceUsedText;
	private TextView memTotalText;
	private TextView memUsedText;
    private final int limitFlag = 1;

	/**
	 * Written only in onActivityResult, with the folder returned for request code 1.
	 */
	private String selectedPath;
}
