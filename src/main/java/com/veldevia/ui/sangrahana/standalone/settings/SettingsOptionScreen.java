/*
 * Builds the settings menu: a header or a plain window title, a footer bar with More and Back,
 * eight labelled buttons that each open their own area through a dedicated click listener, and a
 * guide text. The buttons are labelled before the guide is built, because the guide reads each
 * heading back with getText. Renaming a button therefore also renames its guide heading.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Screen that shows settings
 */
public class SettingsOptionScreen extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView; the same resource value later
		// decides between the header view and the window title.
		if(Integer.parseInt(getResources().getString(R.string.TITLE_DISPLAY_MODE)) == 1){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.help);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		final LinearLayout topLayout = (LinearLayout)findViewById(R.id.header_layout);
		// When title mode is anything other than 1, the header layout is hidden and the window
		// title shows "Settings"; in mode 1 the header gets an icon view built with an
		// ActivityFinishListener2.
		if(Integer.parseInt(getResources().getString(R.string.TITLE_DISPLAY_MODE)) != 1){
			topLayout.setVisibility(View.GONE);
			setTitle("Settings");
		}
		else{
		topLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this,R.drawable.settings_icon,"Settings",new ActivityFinishListener2(this)),
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));
		}
		final LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.footer_layout);
		// More goes to HelpMenuClickListener and Back to an ActivityFinishListener2 for this
		// activity; the middle slot has no label or listener.
		View footerBar = ReceiptPrinter.getInstance().createThreeButtonBar(
				this, 1, -1,
				1, "More", null, "Back",
				new HelpMenuClickListener(this), null,
				new ActivityFinishListener2(this));
		bottomLayout.addView(footerBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		// The labels are set here first so that the guide text below can reuse them as section
		// headings.
		Button btn1 = (Button) findViewById(R.id.btn1);
		btn1.setText("General");
		Button btn2 = (Button) findViewById(R.id.btn2);
		btn2.setText("Vouchers");
		Button btn4 = (Button) findViewById(R.id.btn4);
		btn4.setText("Sales");
		Button btn7 = (Button) findViewById(R.id.btn7);
		btn7.setText("My Info");
		Button btn9 = (Button) findViewById(R.id.btn9);
		btn9.setText("PDF");
		Button btn8 = (Button) findViewById(R.id.btn8);
		btn8.setText("SMS & Mail");
		Button btn10 = (Button) findViewById(R.id.btn10);
		btn10.setText("Housekeeping");
		Button btn11 = (Button) findViewById(R.id.btn11);
		btn11.setText("Portable Printer");
		
		// Each listener is constructed with this activity, and each button has its own listener
		// class.
		btn1.setOnClickListener(new GeneralSettingsClickListener(this));
		btn2.setOnClickListener(new VoucherSettingsClickListener(this));
		btn4.setOnClickListener(new SalesSettingClickListener(this));
		btn7.setOnClickListener(new MyInfoClickListener(this));
		btn8.setOnClickListener(new SmsEmailClickListener(this));
		btn9.setOnClickListener(new PdfSettingClickListener(this));
		btn10.setOnClickListener(new HouseKeepingClickListener(this));
		btn11.setOnClickListener(new PrinterSettingsClickListener(this));
		// Each section heading is a button label read back with getText, so the headings always
		// match the buttons as labelled above.
		TextView guideView = (TextView)findViewById(R.id.guide);
		guideView.setText("\n"+ "\n"+
				"Guide:" + "\n"+
				"\n"+ "\n"+
				"This is application's settings area. The options with functionalities are :" + "\n"+
				"\n"+
				 btn1.getText() +":" + "\n"+
				 "\n"+
				" -You can set currency, number formats, date & time formats." + "\n"+
				" -Set your app access code here, which is app lock for securing your app being misused." + "\n"+
				"\n"+
				 btn2.getText() +":" + "\n"+
				 "\n"+
				" -You can set your bill, receipt and payment voucher number formats." + "\n"+
				" -You need to set the start number of the sequence so that on every transaction value will be incremented." + "\n"+
				" -You must also have to set the period till this format and generation sequence is valid." + "\n"+
				"\n"+
				 btn4.getText() +":" + "\n"+
				 "\n"+
				" -Set your default bill type so that while billing selected will be picked." + "\n"+
				" -Set your comfort line items per bill." + "\n"+
				" -Can set to automatic generation and back up of all your bills & receipts in PDF format." + "\n"+
				" -Set your comfort line items per bill." + "\n"+
				" -Can set minimum stock alert while billing, so that low stock items are notified." + "\n"+
				"\n"+
				" -You can set your bill description under note. Note will be printed in all your PDF bills." + "\n"+
				"\n"+
				 btn8.getText() +":" + "\n"+
				 "\n"+
				" -Can set to send bill/receipt summary SMS to customer." + "\n"+
				" -Can set to send bill/receipt summary SMS back to your orgnaization." + "\n"+"\n"+
				
				 btn10.getText() +":" + "\n"+
				 "\n"+
				" -Can set the default external path to save/backup all your app files & data.." + "\n"+"\n"+
				
				 btn11.getText() +":" + "\n"+
				 "\n"+
				" -You can configure Portable Thermal Mobile Printer here." + "\n"+
				" -Tycoon printer enables you on the move billing & receipts." + "\n"+"\n"+
				"If you need further assistance please use app home - \"More\" menu options to contact us." + "\n"+"\n"+"\n" );

	}
}
