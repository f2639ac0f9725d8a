/*
 * Collects the company's details on the company_user_info layout, with a More/Next/Exit bar whose
 * Next button is handled by SaveCompanyListener. An optional section is made visible when
 * ReceiptPrinter reports option one enabled. The inputs are held in fields rather than locals, and
 * the company name field gets a watcher that receives this activity. If records can be loaded, the
 * first one pre-fills most fields. Back asks for exit confirmation.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class CompanyInfoScreen extends TycoonActivity {

	EditText orgIdInput;

	EditText companyNameInput;

	EditText displayNameInput;

	EditText taxIdInput;

	EditText addressInput;

	EditText cityInput;

	EditText stateInput;

	EditText pinCodeInput;

	EditText phoneInput;

	EditText mailInput;

	EditText websiteInput;

	EditText bankInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.company_user_info);
		setTitle("Company Information");

		View barview = (ReceiptPrinter.getInstance()).createThreeButtonBar(
				this, 1, 1, 1, "More", "Next", "Exit",
				new ShowOptionsClickListener(this),
				new SaveCompanyListener(this), new ExitClickListener(this));
		LinearLayout layout = (LinearLayout) findViewById(R.id.bbuttons);
		layout.addView(barview, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// controlling UI 1 visibility
		ReceiptPrinter.getInstance();
		// The section is only ever made visible here; when the check fails it keeps whatever
		// visibility the layout gives it.
		if (ReceiptPrinter.isOptionOneEnabled(this)) {
			LinearLayout ui_1 = (LinearLayout) findViewById(R.id.stndln_com_usr_ui_1);
			ui_1.setVisibility(View.VISIBLE);
		}

		findViewById(2131493564);
		TextView cmpId = (TextView) findViewById(R.id.tv_02);
		cmpId.setText("Id of your organization.");
		TextView companyNameTip = (TextView) findViewById(R.id.tv_0);
		companyNameTip.setText("Your Company/Shop/Unit name as required in bills and receipts.");
		
		orgIdInput = (EditText) findViewById(R.id.et_01);
		companyNameInput = (EditText) findViewById(R.id.et_0);
		displayNameInput = (EditText) findViewById(R.id.et_03);
		taxIdInput = (EditText) findViewById(R.id.et_04);
		addressInput = (EditText) findViewById(R.id.et_1);
		cityInput = (EditText) findViewById(R.id.et_2);
		stateInput = (EditText) findViewById(R.id.et_3);
		pinCodeInput = (EditText) findViewById(R.id.et_4);
		phoneInput = (EditText) findViewById(R.id.et_5);
		mailInput = (EditText) findViewById(R.id.et_6);
		websiteInput = (EditText) findViewById(R.id.et_7);
		bankInput = (EditText) findViewById(R.id.et_8);

		companyNameInput.addTextChangedListener(new CompanyNameWatcher(this));

		// listOrg stays null if the query throws, and then every field is left empty; the printed
		// stack trace is the only record of the failure.
		ArrayList<Tycoon> listOrg = null;
		try {
			listOrg = (ArrayList<Tycoon>) DataManager.getInstance()
					.getDatabase().queryRecords(this, 6,
									null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listOrg != null) {
			// Only the first record is used; a non-null but empty list would make get(0) throw.
			Tycoon org = listOrg.get(0);
			// orgIdInput, taxIdInput, addressInput and cityInput are not pre-filled; each of the
			// other eight fields is set from a getter of the record.
			companyNameInput.setText(org.getDisplayName());
			displayNameInput.setText(org.getNickname());
			stateInput.setText(org.getPhone());
			pinCodeInput.setText(org.getEmail());
			phoneInput.setText(org.getWebsite());
			mailInput.setText(org.getContactPerson());
			websiteInput.setText(org.getAddress());
			bankInput.setText(org.getExtraInfo());
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity directly; the Yes and No listeners decide what
		// follows.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getString(R.string.system_name));
		adb.setMessage("Do you want to exit ?");
		adb.setPositiveButton("Yes",
				new CompanyInfoOkListener(this)).setNegativeButton(
				"No", new CompanyInfoCancelListener(this));
		adb.show();
	}
}
