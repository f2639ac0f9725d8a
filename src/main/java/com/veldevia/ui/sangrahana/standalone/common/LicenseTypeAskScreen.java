/*
 * Runs ReceiptPrinter's auto-time prompt and memory-card check, then shows the days left from
 * getDaysRemaining. It also wires the trial-payment and continue texts to their listeners.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;

public class LicenseTypeAskScreen extends TycoonActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_options_layout);

		final TextView daysLeft_view = (TextView) findViewById(R.id.daysLeft_view);
		ReceiptPrinter.getInstance().promptAutoTimeSetting(this);
		ReceiptPrinter.getInstance().checkMemoryCard(this);
		final long appDaysLeft = ReceiptPrinter.getInstance().getDaysRemaining(
				this);
		daysLeft_view.setText("Days Left" + " : " + appDaysLeft);
		// A negative count is shown as 0, so -3 reads "Days Left : 0", but the continue listener
		// still receives the raw value.
		if (appDaysLeft <= 0) {
			daysLeft_view.setText("Days Left" + " : " + 0);
		}

		final TextView trialPayment = (TextView) findViewById(R.id.trial_payment);
		trialPayment.setOnClickListener(new TrialPaymentClickListener(this));
		final TextView continueButton = (TextView) findViewById(R.id.continue_button);
		continueButton.setOnClickListener(new LicenseContinueClickListener(
				LicenseTypeAskScreen.this, appDaysLeft));
	}
}
