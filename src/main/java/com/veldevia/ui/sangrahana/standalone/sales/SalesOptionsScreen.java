package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.widget.Button;

import com.veldevia.ui.activity.TycoonActivity;

/**
 * Sales home screen. Its menu layout and listeners are set up by the sales part; the fields below
 * are the ones its listeners and handlers share.
 */
public class SalesOptionsScreen extends TycoonActivity {
	/** Shown by the cancel, export and mail handlers while they work. */
	ProgressDialog progressDialog;
	/** The Reports menu button, disabled while the licence check runs. */
	Button reportsButton;
	/** Receiver of operator sales SMSes while listening is on; null otherwise. */
	BroadcastReceiver smsReceiver;
}
