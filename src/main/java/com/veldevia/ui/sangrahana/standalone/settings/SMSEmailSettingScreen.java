/*
 * Loads the SMS and email settings through ReceiptPrinter.getSetting into checkboxes, text fields
 * and three spinners, and shows or hides sections to match the stored flags. onCreate does all of
 * the loading. It makes the title-bar choice before setContentView, and it attaches the footer
 * bar's Save and Cancel listeners and the checkbox listeners last, each built with this activity.
 * The widget fields are package-private, so classes in this package, such as those listeners, can
 * reach them. When a started activity returns with request code 1 and RESULT_OK, onActivityResult
 * disables pendingView and runs SMSEmailSaveTask. The back key asks for confirmation before
 * leaving.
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
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Screen that provides settings for sms and email
 */
public class SMSEmailSettingScreen extends TycoonActivity {

	/**
	 * Shared by both summary spinners, so after onCreate this field holds the email spinner's
	 * adapter.
	 */
	private ArrayAdapter spinnerAdapter;
	CheckBox smsEnabledCheck;
	CheckBox emailEnabledCheck;
	/**
	 * summaryCheck and fullCheck load from settings 8485 and 8486, and either one being true makes
	 * emailOptionsLayout visible.
	 */
	CheckBox summaryCheck;
	CheckBox fullCheck;
	
	CheckBox optionOneCheck;
	CheckBox optionTwoCheck;
	CheckBox optionThreeCheck;
	CheckBox optionFourCheck;
	CheckBox optionFiveCheck;
	CheckBox optionSixCheck;
	CheckBox fullSendCheck;
	CheckBox detailsCheck;
	
	private  TextView plainLabel1;
	private  TextView detailLabel1;
	private  TextView plainLabel2;
	private  TextView detailLabel2;
	private  TextView plainLabel3;
	private  TextView detailLabel3;
	private  TextView plainLabel4;
	private  TextView detailLabel4;
	private  TextView detailLabel5;
	private  TextView plainLabel5;
	
	
	/**
	 * Each connection field is filled only when its stored setting is non-null; otherwise it keeps
	 * the text the layout gives it.
	 */
	EditText senderEmailField;
	EditText senderPasswordField;
	EditText  smtpHostField;
	EditText smtpPortField;
    EditText footerField;
    EditText emailAddressField;
    EditText phoneField;
	
	LinearLayout emailOptionsLayout;
	LinearLayout smsSectionLayout;
	LinearLayout fullSendLayout;
	private LinearLayout roundOffLayout;
	LinearLayout detailsLayout;
	LinearLayout smsDetailsLayout;
	
	Spinner smsTypeSpinner;
	Spinner emailTypeSpinner;
	Spinner roundOffSpinner;
	
	Button saveButton;
	
	private final int displayMode  = 1;
	
	/**
	 * Made non-clickable in onActivityResult just before the save task starts, so it cannot start
	 * a second save during that one.
	 */
	View pendingView;
	
	
	/**
	 * Spinner positions are the stored values: position 0 is "Full" and position 1 is "Summary",
	 * so a stored "1" selects Summary.
	 */
	public String[] summaryOptions = new String[] {"Full","Summary"};
	/**
	 * Each label equals its own position, so the stored index and the shown digit match: a stored
	 * "3" selects "3".
	 */
	String[] roundOffOptions = new String[] {"0","1","2","3","4","5"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why this check comes
		// first; the resource must parse as an integer, or Integer.parseInt throws.
		if(Integer.parseInt(getResources().getString(R.string.TITLE_DISPLAY_MODE)) == 1){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.basic_settings);
		
		// On a special plan, ReceiptPrinter sets its defaults before any of the settings below are
		// read.
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		plainLabel1 = (TextView)findViewById(R.id.plainLabel1);
		detailLabel1 = (TextView)findViewById(R.id.detailLabel1);
		plainLabel2 = (TextView)findViewById(R.id.plainLabel2);
		detailLabel2 = (TextView)findViewById(R.id.detailLabel2);
		plainLabel3 = (TextView)findViewById(R.id.plainLabel3);
		detailLabel3 = (TextView)findViewById(R.id.detailLabel3);
		plainLabel4 = (TextView)findViewById(R.id.plainLabel4);
		detailLabel4 = (TextView)findViewById(R.id.detailLabel4);
		detailLabel5 = (TextView)findViewById(R.id.detailLabel5);
		plainLabel5 = (TextView)findViewById(R.id.plainLabel5);
		
		// Only one of the two label sets is made visible, chosen by setting 8487; the other set
		// keeps its layout visibility. Boolean.parseBoolean is true only for "true" in any letter
		// case, so a null or any other value picks the plain labels.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8487) )){
			detailLabel1.setVisibility(View.VISIBLE);
            detailLabel2.setVisibility(View.VISIBLE);
            detailLabel3.setVisibility(View.VISIBLE);
            detailLabel4.setVisibility(View.VISIBLE);
            detailLabel5.setVisibility(View.VISIBLE);;
		} else{
			plainLabel1.setVisibility(View.VISIBLE);
            plainLabel2.setVisibility(View.VISIBLE);
            plainLabel3.setVisibility(View.VISIBLE);
            plainLabel4.setVisibility(View.VISIBLE);
            plainLabel5.setVisibility(View.VISIBLE);;
		}
		
		 optionOneCheck = (CheckBox) findViewById(R.id.optionOneCheck);
		 optionTwoCheck = (CheckBox) findViewById(R.id.optionTwoCheck);
		 optionThreeCheck = (CheckBox) findViewById(R.id.optionThreeCheck);
		 optionFourCheck = (CheckBox) findViewById(R.id.optionFourCheck);
		 
		 optionFiveCheck = (CheckBox) findViewById(R.id.optionFiveCheck);
		 fullSendCheck = (CheckBox) findViewById(R.id.fullSendCheck);
		 optionSixCheck = (CheckBox) findViewById(R.id.optionSixCheck);
		 
		 detailsCheck = (CheckBox) findViewById(R.id.detailsCheck);
		 saveButton = (Button)findViewById(R.id.saveButton);
		 footerField = (EditText) findViewById(R.id.footerField);
		 
		 smsSectionLayout  = (LinearLayout) findViewById(R.id.smsSectionLayout);
		 fullSendLayout  = (LinearLayout) findViewById(R.id.fullSendLayout);
		 roundOffLayout  = (LinearLayout) findViewById(R.id.roundOffLayout);
		 detailsLayout  = (LinearLayout) findViewById(R.id.detailsLayout);
		 smsDetailsLayout  = (LinearLayout) findViewById(R.id.smsDetailsLayout);
		 //set round off visibility
		 
		 if((getString(R.string.isPriceRoundOffEnabled).equals("1"))
				 && (getString(R.string.isPriceRoundOffEnabledSubscriptions).equals("1"))
				 && (getString(R.string.isPriceRoundOffEnabledSubscriptionsOption).equals("2"))
				 ){
			 // The round-off row appears only when all three resource strings match; otherwise it
			 // keeps its layout visibility.
			 roundOffLayout.setVisibility(View.VISIBLE);
		 }
		 
		 
		 
		 emailAddressField = (EditText) findViewById(R.id.emailAddressField);
		 // Settings 1 and 2 fill the address and phone fields, and setting 16689 fills the footer
		 // text.
		 emailAddressField.setText(ReceiptPrinter.getInstance().getSetting(this, 1));
		 
		 phoneField = (EditText) findViewById(R.id.phoneField);
		 phoneField.setText(ReceiptPrinter.getInstance().getSetting(this, 2));
		 
		 footerField.setText(ReceiptPrinter.getInstance().getSetting(this, 16689));
		
		 
		 
		 LinearLayout topLayout = (LinearLayout)findViewById(R.id.header_layout);
			// In title mode 1 the header gets an icon view built with an ActivityFinishListener2
			// for this activity; otherwise the header is hidden and the window title is used
			// instead.
			if(Integer.parseInt(getResources().getString(R.string.TITLE_DISPLAY_MODE)) == 1){
			topLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this,R.drawable.settings_icon,"SMS Settings", new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
			} else{
				topLayout.setVisibility(View.GONE);
				setTitle("SMS & Mail Settings");
			}
			// The bar has Save and Cancel with no middle label or listener; Save goes to
			// SMSEmailSaveClickListener and Cancel to SMSEmailBackClickListener.
			View footerBar = ReceiptPrinter.getInstance().createThreeButtonBar(
					this, 1, -1,
					1, "Save", null, "Cancel",
					new SMSEmailSaveClickListener(this), null,
					new SMSEmailBackClickListener(this));
			LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.footer_layout);
			bottomLayout.addView(footerBar, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			smsEnabledCheck = (CheckBox) findViewById(R.id.smsEnabledCheck);
			// Only a stored "true" checks the box; any other value leaves the checked state the
			// layout gives it.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8453))){
				smsEnabledCheck.setChecked(true);
			}
			smsEnabledCheck.setOnClickListener(new SmsFirstCheckListener(this));
			
			emailEnabledCheck = (CheckBox) findViewById(R.id.emailEnabledCheck);
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8454 ))){
				emailEnabledCheck.setChecked(true);
			}
			emailEnabledCheck.setOnClickListener(new SmsSecondCheckListener(this));
			
			summaryCheck = (CheckBox) findViewById(R.id.summaryCheck);
			fullCheck = (CheckBox) findViewById(R.id.fullCheck);
			senderEmailField = (EditText) findViewById(R.id.senderEmailField);
			
			senderPasswordField = (EditText) findViewById(R.id.senderPasswordField);
			smtpHostField = (EditText) findViewById(R.id.smtpHostField);
			smtpPortField = (EditText) findViewById(R.id.smtpPortField);
			
			
			emailOptionsLayout = (LinearLayout) findViewById(R.id.emailOptionsLayout);
			
			smsTypeSpinner = (Spinner) findViewById(R.id.smsTypeSpinner);
			
			// Both summary spinners use the same option array, but each gets its own adapter.
			spinnerAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, summaryOptions);
			spinnerAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			smsTypeSpinner.setAdapter(spinnerAdapter);
			smsTypeSpinner.setPrompt("SMS");
			// The stored value is used as a position and must parse as an integer: "0" shows Full
			// and "1" shows Summary.
			smsTypeSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4373)));
			
			emailTypeSpinner = (Spinner) findViewById(R.id.emailTypeSpinner);
			spinnerAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, summaryOptions);
			spinnerAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			emailTypeSpinner.setAdapter(spinnerAdapter);
			emailTypeSpinner.setPrompt("SMS");
			emailTypeSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4374)));
			
			roundOffSpinner = (Spinner) findViewById(R.id.roundOffSpinner);
		// This local variable shadows the field, so the field keeps the email spinner's adapter.
		ArrayAdapter spinnerAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, roundOffOptions);
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		roundOffSpinner.setAdapter(spinnerAdapter);
		roundOffSpinner.setPrompt("Round Off Selection");
		// Setting 16691 is the round-off position; because the labels run from "0" to "5", a
		// stored "2" shows 2.
		roundOffSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 16691)));
			
			
			// Both checkboxes are set either way. emailOptionsLayout is only ever made visible
			// here, so it stays as laid out when both flags are false.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8486))){
				fullCheck.setChecked(true);
				emailOptionsLayout.setVisibility(View.VISIBLE);
			}  else{
				fullCheck.setChecked(false);
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,8485))){
				summaryCheck.setChecked(true);
				emailOptionsLayout.setVisibility(View.VISIBLE);
			}  else{
				summaryCheck.setChecked(false);
			}
			
			
			if(ReceiptPrinter.getInstance().getSetting(this, 16896)!=null){
				senderEmailField.setText(String.valueOf((ReceiptPrinter.getInstance().getSetting(this, 16896))));
			}
			if(ReceiptPrinter.getInstance().getSetting(this, 16897)!=null){
				senderPasswordField.setText(String.valueOf((ReceiptPrinter.getInstance().getSetting(this, 16897))));
				
				}
			if(ReceiptPrinter.getInstance().getSetting(this, 16898)!=null){
				// the stored server; the Gmail one is offered until one is stored
				smtpHostField.setText(ReceiptPrinter.getInstance().getSetting(this, 16898).length() > 0
						? ReceiptPrinter.getInstance().getSetting(this, 16898) : "smtp.gmail.com");
				
			}
			// A stored empty port falls back to 465 in the same way as the host; a null port
			// leaves the field untouched.
			if(ReceiptPrinter.getInstance().getSetting(this, 16899)!=null){
				smtpPortField.setText(ReceiptPrinter.getInstance().getSetting(this, 16899).length() > 0
						? ReceiptPrinter.getInstance().getSetting(this, 16899) : "465");
				
			}
			
			
			
			// The option checkboxes are set either way from their stored flags, so they show the
			// stored state whatever the layout default is.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12584))){
				optionOneCheck.setChecked(true);
			}else{
				optionOneCheck.setChecked(false);
			}
			
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12592))){
				optionThreeCheck.setChecked(true);
				}else{
					optionThreeCheck.setChecked(false);
				}
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12593))){
				optionFourCheck.setChecked(true);
				}else{
					optionFourCheck.setChecked(false);
				}
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12585))){
				optionTwoCheck.setChecked(true);
				}else{
					optionTwoCheck.setChecked(false);
				}
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12596 ))){
				optionSixCheck.setChecked(true);
				}else{
					optionSixCheck.setChecked(false);
				}
			// Setting key 0 drives detailsCheck, and a true value opens smsDetailsLayout and
			// detailsLayout together.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 0 ))){
				detailsCheck.setChecked(true);
				smsDetailsLayout.setVisibility(View.VISIBLE);
				detailsLayout.setVisibility(View.VISIBLE);
				
				}else{
					detailsCheck.setChecked(false);
				}
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12594 ))){
				optionFiveCheck.setChecked(true);
				}else{
					optionFiveCheck.setChecked(false);
				}
			// A true value also shows fullSendLayout; a false value leaves it as laid out.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12595 ))){
				fullSendCheck.setChecked(true);
				fullSendLayout.setVisibility(View.VISIBLE);;
				}else{
					fullSendCheck.setChecked(false);
				}
			
			
			// Each of these listeners is built with this activity; the layout's save button gets
			// ExpandCollapseListener, separate from the footer bar's Save listener.
			fullSendCheck.setOnClickListener(new FieldVisibilityListener(this));
			detailsCheck.setOnClickListener(new DualVisibilityListener(this));
			saveButton.setOnClickListener(new ExpandCollapseListener(this));
			summaryCheck.setOnClickListener(new EnableVisibilityListener(this));
			fullCheck.setOnClickListener(new AlternateVisibilityListener(this));
			
		}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data); 
		// Only request code 1 with RESULT_OK starts a save; any other code or result does nothing
		// beyond the superclass call.
		switch(requestCode){
		case 1:
			if(resultCode==RESULT_OK){
				pendingView.setClickable(false);
				(new SMSEmailSaveTask(this)).execute();
				
			}
			break;
		}
	}
	
	
	
	@Override
	public void onBackPressed() {AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("SMS Settings");
	builder.setMessage("Done with changes (Not saved changes will be discarded).?");
   builder.setPositiveButton("Yes",new SMSEmailFinishListener(this))
	.setNegativeButton("No", new SMSEmailCancelListener(this));
	builder.show();	
	}

	
}
