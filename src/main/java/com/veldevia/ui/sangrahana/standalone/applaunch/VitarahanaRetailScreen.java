/*
 * Shows a closing message on the finisher_screen layout with the banner hidden, the app name as
 * title, and a bar whose only labelled button, Thank You, is handled by
 * RetailConfirmClickListener. The body is one long text: usage guidance, a numbered seven-step
 * setup order, viewer requirements, contact lines and a closing line that names the app mode. The
 * mode wording comes from a build-time string resource. Back asks for exit confirmation.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class VitarahanaRetailScreen extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.finisher_screen);

		LinearLayout top = (LinearLayout)findViewById(R.id.banner);
		top.setVisibility(View.GONE);

		setTitle(getString(R.string.system_name));

		LinearLayout layout = (LinearLayout) findViewById(R.id.bbuttons);
				ReceiptPrinter rp= ReceiptPrinter.getInstance();
		// Only the middle slot gets a label and a listener; both side slots get null for each.
		View bbar = rp.createThreeButtonBar(this,
				-1, 1, -1, null, "Thank You!", null,
						                  null, new RetailConfirmClickListener(this), null);
		layout.addView(bbar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT));

		TextView message = (TextView) findViewById(R.id.finishMessage);
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("You are all set to bill.For quick learning "
				+ "kindly check the help menu there at most of the app places.");
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("Start with application's \"Set Up\" option "
				+ "to set up your business configurations and operational data further as sequenced below.");
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("Set Up:");
		buffer.append("\n");
		buffer.append("1. Currency, date, time and number formats at General Settings.");
		buffer.append("\n");
		buffer.append("2. Voucher number sequence, format and validity at Voucher Settings.");
		buffer.append("\n");
		buffer.append("3. PDF bills and receipts formats, company logo, seal and your sign at PDF Settings.");
		buffer.append("\n");
		buffer.append("4. Your tax registrations and tax schemes at Taxes.");
		buffer.append("\n");
		buffer.append("5. Sales promotions such as discounts & Offers at Promotions.");
		buffer.append("\n");
		buffer.append("6. Customers at Clients.");
		buffer.append("\n");		    		
		buffer.append("7. Groups/Categories & Commodities/Items at Commodities.");
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("For using all features of our app, you require to have "
				   + "suitable Excel Viewer (Recommended :Kingsoft Office from Kingsoft Office Software Corporation Limited) "
				   + "and PDF Reader (Recommended :Adobe Reader from Adobe Systems) installed on your device. "
				   + "If you dont have them, kindly download and install. "
				   + "There are plenty of them freely available @ Play Store.");
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("Kindly contact us at sales@vendor.example for further assistance, feedback and suggestions.");
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("Your feedback and suggestions are extremely worth to us for enhancing and tuning the application exactly as you expect.");
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("Happy Using");
		// "0" gives "Life Time Free", "1" inserts the trial-days resource, "2" gives "Free", and
		// anything else "Paid"; e.g. mode "1" with trial days "30" yields "Happy Using 30 Days
		// Trail Version of <name>...".
		if (getString(R.string.compile_time_app_mode_choice)
				.equals("0")) {
			buffer.append(" Life Time Free");
		} else if (getString(
				R.string.compile_time_app_mode_choice).equals("1")) {
			// The space separates "Happy Using" from the days value, which is appended right after
			// it.
			buffer.append(" ");
			buffer.append(getString(R.string.compile_time_set_days_trial));
			buffer.append(" Days Trail");
		} else if (getString(
				R.string.compile_time_app_mode_choice).equals("2")) {
			buffer.append(" Free");
		} else {
			buffer.append(" Paid");
		}

		// No branch above ends with a space, so this text begins with one.
		buffer.append(" Version of ").append(
				getString(R.string.system_name))
				.append("...");
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("Development and Support Team");
		buffer.append("\n");
		buffer.append(getString(R.string.system_name));
		buffer.append("\n");
		buffer.append("Vendor Software.");
		buffer.append("\n");
		buffer.append("www.vendor.example");

		// The whole text is built before being set, so the view is updated once.
		message.setText(buffer.toString());
	}

	@Override
	public void onBackPressed() {
		// Back only shows the confirmation; the Yes and No listeners decide whether to leave.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getString(R.string.system_name));
		adb.setMessage("Do you want to exit ?");
		adb.setPositiveButton("Yes", new RetailCancelListener(this))
										.setNegativeButton("No", new RetailDismissListener(this));
		adb.show();
	}
}
