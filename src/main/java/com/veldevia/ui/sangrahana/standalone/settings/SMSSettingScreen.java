/*
 * Shows only the SMS and email enable checkboxes, loaded from settings 8453 and 8454, with the
 * same header choice and Save and Cancel footer bar used elsewhere in this package. onCreate
 * requests the no-title window before setContentView when title mode is 1. When a started activity
 * returns with request code 1 and RESULT_OK, onActivityResult disables saveView and runs
 * SMSSettingSaveTask. The back key asks for confirmation through a Yes/No dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Screen that provides settings for sms and email
 */
public class SMSSettingScreen extends TycoonActivity {

	CheckBox smsCheck;
	CheckBox emailCheck;
	/**
	 * Made non-clickable in onActivityResult as the save task starts, so it cannot be pressed
	 * again during that save.
	 */
	View saveView;
	private final int displayMode = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Integer.parseInt(getResources().getString(R.string.TITLE_DISPLAY_MODE)) == 1){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.basic_settings);
		
		// On a special plan, ReceiptPrinter sets its defaults before the two flags below are read.
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		 
		 
		 LinearLayout topLayout = (LinearLayout)findViewById(R.id.header_layout);
			if(Integer.parseInt(getResources().getString(R.string.TITLE_DISPLAY_MODE)) == 1){
				topLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this,R.drawable.settings_icon,"SMS Settings", new ActivityFinishListener2(this)),
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT));
			}
			else{
				topLayout.setVisibility(View.GONE);
				setTitle("SMS Settings");
				}
			// Save goes to SMSSettingOrgCodeClickListener and Cancel to
			// SMSSettingBackClickListener; the middle slot has no label or listener.
			View footerBar = ReceiptPrinter.getInstance().createThreeButtonBar(
					this, 1, -1,
					1, "Save", null, "Cancel",
					new SMSSettingOrgCodeClickListener(this), null,
					new SMSSettingBackClickListener(this));
			LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.footer_layout);
			bottomLayout.addView(footerBar, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			smsCheck = (CheckBox) findViewById(R.id.smsEnabledCheck);
			// A box is checked only for a stored "true" in any letter case; a null or any other
			// value keeps the layout's state.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8453 ))){
				smsCheck.setChecked(true);
			}
			smsCheck.setOnClickListener(new SMSCapableFirstCheckListener(this));
			
			emailCheck = (CheckBox) findViewById(R.id.emailEnabledCheck);
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8454 ))){
				emailCheck.setChecked(true);
			}
			emailCheck.setOnClickListener(new SMSCapableSecondCheckListener(this));
		}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data); 
		switch(requestCode){
		case 1:
			// Only request code 1 with RESULT_OK disables saveView and starts the save task.
			if(resultCode==RESULT_OK){
				saveView.setClickable(false);
				(new SMSSettingSaveTask(this)).execute();
				
			}
			break;
		}
	}
	
	
	
	@Override
	public void onBackPressed() {AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("SMS Settings");
	builder.setMessage("Done with changes (Not saved changes will be discarded).?");
   builder.setPositiveButton("Yes",new SMSSettingFinishListener(this))
	.setNegativeButton("No", new SMSSettingCancelListener(this));
	builder.show();	
	}

	
	}
