/*
 * Shows a splash with the title hidden and a title and subtitle chosen from build-flag string
 * resources, then hands off in one of two ways. When ReceiptPrinter.isServiceActive returns true,
 * a SplashDelayTask runs on a new thread. Otherwise SplashFinishTask is posted to a Handler and
 * runs on the main thread after 3000 ms.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class SplashScreen extends TycoonActivity {

	TextView titleView;

	TextView subtitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// no title bar on the splash
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash_screen);

		titleView = (TextView) findViewById(R.id.tv_01);
		subtitleView = (TextView) findViewById(2131494451);

		// This check stands alone, so a later matching flag overwrites its text; the checks that
		// follow form one chain in which the first match wins.
		if (getString(R.string.compile_time_generate_flat_apartment_maintenance_app).equals("1")) {
			titleView.setText("Apartment");
			subtitleView.setText("Maintanance");
		}
		if (getString(R.string.compile_time_generate_tycoon_vatarahana_app).equals("1")) {
			titleView.setText("Vendor");
			subtitleView.setText("LastMile...");
		} else if (getString(R.string.compile_time_generate_recognition_feedback_app).equals("1")) {
			// Only product config 1 sets text; any other number leaves the current text, and a
			// non-numeric value makes parseInt throw.
			switch (Integer.parseInt(getString(R.string.compile_time_set_product_config))) {
			case 1:
				titleView.setText("Telecom");
				subtitleView.setText("FSE...");
				break;
			}
		} else if (getString(R.string.compile_time_generate_recognition_topup_app).equals("1")) {
			switch (Integer.parseInt(getString(R.string.compile_time_set_product_config))) {
			case 1:
				titleView.setText("Telecom");
				subtitleView.setText("Topupper...");
				break;
			}
		}
		// check it has to wait
		ReceiptPrinter rp = ReceiptPrinter.getInstance();
		if (rp.isServiceActive(this)) {
			// The task gets this activity and runs off the main thread.
			SplashDelayTask delayTask = new SplashDelayTask(this);
			Thread th = new Thread(delayTask);
			th.start();
		} else {
			// schedule task to do something after 3 seconds
			(new Handler()).postDelayed(new SplashFinishTask(this),3000);
		}
	}

}
