/*
 * Fills an About screen with the app label and version from the package manager, a mode line
 * chosen by ReceiptPrinter.isOptionOneEnabled, a credits string, fixed branding text and two
 * license lines. Both license lines follow the isLicensable string resource. The values "0", "1"
 * and "2" each pick their own type text, and any other value gets a default. Only "1" also pulls
 * the days left from ReceiptPrinter.getDaysRemaining. The three-button bar carries a single Back
 * button that ends the screen.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;

public class AboutScreen extends TycoonActivity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_screen);
		setTitle("About");
		// Only the "Back" label is given to the bar, with the flags -1, -1, 1 and
		// ActivityFinishListener2 as its one listener.
		LinearLayout buttonBar = (LinearLayout) findViewById(R.id.id3ButtonBarContainer);
		buttonBar.addView(ReceiptPrinter
				.getInstance()
				.createThreeButtonBar(this, -1, -1, 1,
						null, null, "Back", null, null,
						new ActivityFinishListener2(this)),
				new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.FILL_PARENT));
		TextView nameView = (TextView) findViewById(R.id.name_view);
		TextView modeView = (TextView) findViewById(R.id.mode_view);
		TextView versionView = (TextView) findViewById(R.id.version_view);
		TextView copyrightView = (TextView) findViewById(R.id.copyright_view);
		final TextView licenseType_view = (TextView) findViewById(R.id.licenseType_view);
		final TextView licenseStatues_view = (TextView) findViewById(R.id.License_status_view);
		final TextView BrandingView = (TextView) findViewById(R.id.Brand_view);

		final PackageManager pm = getApplicationContext().getPackageManager();
		ApplicationInfo appInfo = null;
		String labelInfo = null;

		// Both lookups share one try block, and appInfo is assigned only after both succeed. So if
		// either one throws, the name shows "(unknown)" and labelInfo stays null for the version
		// view.
		try {
			ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), 0);
			PackageInfo infoD = pm.getPackageInfo(getPackageName(), 0);
			labelInfo = infoD.versionName;
			appInfo = applicationInfo;

		} catch (final Exception e) {
			// name and version stay unknown
		}
		final String applicationName = (String) (appInfo != null ? pm
				.getApplicationLabel(appInfo) : "(unknown)");

		nameView.setText(applicationName);
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(AboutScreen.this)) {
			modeView.setText("WS");
		} else {
			modeView.setText("Invoice App");
		}
		versionView.setText(labelInfo);
		copyrightView.setText(getString(R.string.app_credits));
		// Example: isLicensable "1" with app_trial_days "30" gives "30 Days Trial" here and
		// "<days> Days Left" below. "2" gives "Free" and "Limited". "0" gives " Life Time" (with a
		// leading space) and "Life Time". Any other value gives "Paid" with "Life Time".
		if (getString(R.string.isLicensable).equals("0")) {
			licenseType_view.setText(" Life Time");
		} else if (getString(R.string.isLicensable).equals("1")) {
			licenseType_view.setText(getString(R.string.app_trial_days)
					+ " Days Trial");
		} else if (getString(R.string.isLicensable).equals("2")) {
			licenseType_view.setText("Free");
		} else {
			licenseType_view.setText("Paid");
		}

		if (getString(R.string.isLicensable).equals("1")) {
			long appDaysLeft = ReceiptPrinter.getInstance().getDaysRemaining(
					this);
			licenseStatues_view.setText(appDaysLeft + " Days Left");
		} else if (getString(R.string.isLicensable).equals("2")) {
			licenseStatues_view.setText("Limited");
		} else {
			licenseStatues_view.setText("Life Time");
		}

		BrandingView
				.setText("Acme Widgets Inc \n http://www.acme.example \n © Acme Widgets Inc, \n All rights reserved.");
		getString(R.string.app_contact);

	}
}
