/*
 * Shows the welcome screen: a three-button bar with More, Next and Exit, a sentence naming the
 * app's edition, and fixed registration notes. The edition words come from the mobphone_usermode
 * and usermode_duration string resources, and whether the ReceiptPrinter option is on. Button
 * handling lives in the three Welcome listener classes, each built with a byte argument.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class WelcomeScreen extends TycoonActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.welcome_screen);

		setTitle("Welcome");

		// Labels and listeners are paired by position: More with WelcomeOptionsClickListener, Next
		// with WelcomeConfirmClickListener, Exit with WelcomeCancelClickListener.
		View welcomeActionView = ReceiptPrinter.getInstance().createThreeButtonBar(
				this, 1, 1, 1, "More", "Next", "Exit",
				new WelcomeOptionsClickListener(this, (byte) 0), new WelcomeConfirmClickListener(this, (byte) 0),
				new WelcomeCancelClickListener(this, (byte) 0));

		// The bar is added to the holder layout to fill it in both directions.
		LinearLayout welcomeButtons = (LinearLayout) findViewById(R.id.welcome_buttonsHolder);
		welcomeButtons.addView(welcomeActionView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		TextView welcomeText = (TextView) findViewById(R.id.welcome_screenNote);
		StringBuffer sb = new StringBuffer();
		sb.append("Thank you for downloading and installing the");
		// mobphone_usermode picks the edition words: "0", "1" with a day count, "2", or any other
		// value as paid; for example "1" with usermode_duration "30" gives "installing the 30 Days
		// Trail Version of".
		if (getString(R.string.mobphone_usermode).equals("0")) {
			sb.append(" Life Time Free");
		} else if (getString(R.string.mobphone_usermode).equals("1")) {
			sb.append(" ");
			sb.append(getString(R.string.usermode_duration));
			sb.append(" Days Trail");
		} else if (getString(R.string.mobphone_usermode).equals("2")) {
			sb.append(" Free");
		} else {
			sb.append(" Paid");
		}
		sb.append(" Version of ");
		sb.append(getString(R.string.app_name));
		// When the ReceiptPrinter option is off, " -an Invoice" goes between the app name and "
		// application.".
		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			sb.append(" -an Invoice");
		}
		sb.append(" application.");
		
		welcomeText.setText(sb.toString());
		
		// The second TextView gets a fixed note built fresh; each pair of '\n' appends leaves a
		// blank line between paragraphs.
		welcomeText = (TextView) findViewById(R.id.welcome_otherNotes);
		sb = new StringBuffer();
		sb.append('\n');
		sb.append("Registraion Check Points:");
		sb.append('\n');
		sb.append('\n');
		sb.append("1. Please make sure your device connected to internet. Registration & activation for this application requires internet.");
		sb.append('\n');
		sb.append('\n');
		sb.append("2. During next steps make sure you enter the correct email address. On registration an activation code will be sent at this email address. You have to enter this received activation code to complete the registration process.");
		sb.append('\n');
		sb.append('\n');
		sb.append("Other Suggestions:");
		sb.append('\n');
		sb.append('\n');
		sb.append("1.Make sure your device is network time enabled for automatic time update. You can enable this at Device Settings - Date & Time.");
		sb.append('\n');
		sb.append('\n');
		sb.append("2.Make sure you have memory(SD) card in place, app requires this to backup most of your business data.");
		sb.append('\n');
		sb.append('\n');
		sb.append("3.You can generate, view & mail all bills & receipts in PDF format. We suggest you to install the best PDF reader before using our app. There are plenty of them freely available at Google Play Store. We recommend you to download & install Adobe Reader from Adobe Systems for better results.");
		sb.append('\n');
		sb.append('\n');
		sb.append("4.You can also generate, view & mail all your business reports in XLS format. We suggest you to install the best XLS Viewer before using our app. There are plenty of them freely available at Google Play Store. We recommend you to download & install Kingsoft Office from Kingsoft Office Software Corporation Limited for better results.");
		sb.append('\n');
		sb.append('\n');
		sb.append('\n');
		welcomeText.setText(sb.toString());
	}
}
