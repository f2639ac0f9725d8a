/*
 * Shows the licence text from a bundled asset with an Accept/Reject bar, where the unlabelled
 * first slot gets a no-op listener. The asset is read line by line into a buffer and then set on
 * the text view. An IOException is only printed and leaves the view with its layout text.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EulaScreen extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.eula);
		setTitle("End User License Agreement");

		// This shows 2 buttons "Accept" & "Reject"
		ReceiptPrinter rp = ReceiptPrinter.getInstance();
		View bbar = rp.createThreeButtonBar(this,
				-1, 1, 1, null, "Accept", "Reject", new NoOpEulaListener(this),
				new AcceptEulaListener(this), new CancelEulaListener(this));

		LinearLayout layout = (LinearLayout) findViewById(R.id.bbuttons);
		layout.addView(bbar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		TextView myTextView = (TextView) findViewById(R.id.eulaTextArea);

		AssetManager am = this.getAssets();
		InputStream inputStream;
		try {
			StringBuffer accumulator = new StringBuffer();

			inputStream = am
					.open("EULA_English_Sangrahana_Retail_Offline.txt");
			BufferedReader in = new BufferedReader(new InputStreamReader(
					inputStream));
			String readLine;
			// readLine strips line terminators and append adds none, so the lines are joined end
			// to end.
			while ((readLine = in.readLine()) != null) {
				accumulator.append(readLine);
			}

			// Set only after the whole file has been read; an exception partway through leaves the
			// view unchanged.
			myTextView.setText(accumulator.toString());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
