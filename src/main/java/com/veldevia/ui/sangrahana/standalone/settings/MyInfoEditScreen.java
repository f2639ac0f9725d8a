/*
 * Lets the user edit the contact and address details of one record, picked by the TYCOON_ID intent
 * extra. onCreate first queries record kind 5 and, if that finds nothing, kind 6, which sets
 * isCompanyInfo and shows the company-only rows; it then fills the EditTexts from the loaded
 * Tycoon. Save starts OrgCodeAskScreen for a result. On RESULT_OK, onActivityResult copies the
 * fields into a new Tycoon and updates the row for tycoonId; in company mode it also writes
 * setting 1032. The fields tycoonId, isCompanyInfo and actionView carry state from onCreate and
 * the click handler into onActivityResult.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class MyInfoEditScreen extends TycoonActivity {

	EditText nameField;
	EditText displayNameField;
	EditText phoneField;
	EditText emailField;
	EditText addressLine1Field;
	EditText cityField;
	EditText stateField;
	EditText countryField;
	EditText zipField;
	View actionView;
	
	private String tycoonId;
	private EditText idField;
	
	private EditText registrationField;
	private EditText companySloganField;
	private EditText addressLine2Field;
	
	private boolean isCompanyInfo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The IS_TABLET resource string is parsed as an int, and only the value 1 counts as a
		// tablet; requestWindowFeature has to run before setContentView, which is why this check
		// comes first.
		if (Integer.parseInt(getResources().getString(R.string.IS_TABLET)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.my_info_edit_screen);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		

		// The caller must pass TYCOON_ID in the intent extras; the same value keys both load
		// queries, the update in onActivityResult, and the text of idField.
		tycoonId = getIntent().getExtras().getString("TYCOON_ID");

		ArrayList tycoons = null;
		// A failed query is logged and closes the screen instead of falling back to the
		// company record.
		try {
			tycoons = DataManager.getInstance().getDatabase()
					.queryRecords(this, 5, null,
							"TYCOON_ID = " + ReceiptPrinter.getInstance().quote(tycoonId), null, null);
		} catch (Exception e) {
			e.printStackTrace();
			ReceiptPrinter.getInstance().showShortToast(this, "Could not load User Info.");
			finish();
			return;
		}
		
		// No user record for this ID: edit the company record instead
		if(tycoons == null || tycoons.size() == 0) {
			isCompanyInfo = true;
			// Unlike the first query, a failure here is only printed, without the toast and finish
			// used above.
			try {
				tycoons = DataManager.getInstance().getDatabase()
						.queryRecords(this, 6, null,
								"TYCOON_ID = " + ReceiptPrinter.getInstance().quote(tycoonId), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Add the title bar
		
		LinearLayout companyInfoFields = (LinearLayout)findViewById(R.id.my_info_edit_screen_company_layout);
		LinearLayout companyInfoRecFields = (LinearLayout)findViewById(R.id.my_info_edit_screen_rec_number);
		
		View titleBar = null;
		
		// Company mode shows both company layouts; user mode hides only the registration-number
		// layout, so the company layout keeps the visibility set in the XML.
		if(isCompanyInfo) {
			titleBar = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.create_ic,
					"Company Info", new ActivityFinishListener2(this));
			
			companyInfoFields.setVisibility(View.VISIBLE);
			companyInfoRecFields.setVisibility(View.VISIBLE);
		}
		else {
			titleBar = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.create_ic,
					"User Info", new ActivityFinishListener2(this));
			
			companyInfoRecFields.setVisibility(View.GONE);
		}
		
		LinearLayout titleBarHolder = (LinearLayout) findViewById(R.id.tycoon_list_action_title);
		// Tablets get the icon title view inside the holder; phones hide the holder and put the
		// same text in the window title, which on tablets was removed with FEATURE_NO_TITLE.
		if (Integer.parseInt(getResources().getString(R.string.IS_TABLET)) == 1) {
			titleBarHolder.addView(titleBar, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else {
			titleBarHolder.setVisibility(View.GONE);
			if(isCompanyInfo) {
				setTitle("Company Info");
			}
			else {
				setTitle("User Info");
			}				
		}

		// Add action bar
		View boxActionBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				1, -1, 1,
				"Save", null, "Cancel",
				new ValidateInfoClickListener(), null, new CancelEditClickListener());
		// The bar above gets 1, -1, 1 with labels Save, null, Cancel, so Save goes to
		// ValidateInfoClickListener, Cancel to CancelEditClickListener, and the middle slot has no
		// label or listener.
		LinearLayout actionHolder = (LinearLayout) findViewById(R.id.tycoon_list_action_bar);
		actionHolder.addView(boxActionBar, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// Both queries filter on one TYCOON_ID, so the first row is the record being edited.
		Tycoon tycoon = (Tycoon) tycoons.get(0);
		

		
		TextView idTitle = (TextView) findViewById(R.id.my_info_edit_screen_tycoon_id_title);
		idTitle.setText("ID:");
		
		TextView nameTitle = (TextView) findViewById(R.id.my_info_edit_screen_name_title);
		nameTitle.setText("Name:*");

		TextView displayNameTitle = (TextView) findViewById(R.id.my_info_edit_screen_display_name_title);
		displayNameTitle.setText("Display Name:*");
		
		TextView companySloganTitle = (TextView) findViewById(R.id.my_info_edit_screen_company_slogan_title);
		companySloganTitle.setText("Company Slogan:");

		TextView phoneTitle = (TextView) findViewById(R.id.my_info_edit_screen_phone_title);
		phoneTitle.setText("Phone:*");

		TextView emailTitle = (TextView) findViewById(R.id.my_info_edit_screen_email_title);
		emailTitle.setText("Email:*");
			
		TextView registrationTitle = (TextView) findViewById(R.id.my_info_edit_screen_registration_number_title);
		registrationTitle.setText("Registration/Certification");

		TextView addressLine1Title = (TextView) findViewById(R.id.my_info_edit_screen_address_line1_title);
		addressLine1Title.setText("Address Line 1:*");
		
		TextView addressLine2Title = (TextView) findViewById(R.id.my_info_edit_screen_address_line2_title);
		addressLine2Title.setText("Address Line 2:");

		TextView cityTitle = (TextView) findViewById(R.id.my_info_edit_screen_city_title);
		cityTitle.setText("City:*");

		TextView stateTitle = (TextView) findViewById(R.id.my_info_edit_screen_state_title);
		stateTitle.setText("State:*");

		TextView countryTitle = (TextView) findViewById(R.id.my_info_edit_screen_country_title);
		countryTitle.setText("Country:*");

		TextView zipTitle = (TextView) findViewById(R.id.my_info_edit_screen_zip_code_title);
		zipTitle.setText("Zip:*");


		// The ID is read-only because on save it is the key in the WHERE condition, not a value
		// written back.
		idField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_id);
		idField.setVisibility(View.VISIBLE);
		idField.setEnabled(false);
		idField.setText(tycoonId);

		nameField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_name);
		nameField.setVisibility(View.VISIBLE);
		// Each field is loaded through the same getter and setter pair that onActivityResult uses
		// to save it; for example, phoneField reads getRegion and saves with setRegion, and
		// addressLine1Field reads getPhone and saves with setPhone, so any new field must keep
		// both sides paired.
		nameField.setText(tycoon.getDisplayName());
		
		displayNameField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_display_name);
		displayNameField.setVisibility(View.VISIBLE);
		displayNameField.setText(tycoon.getNickname());
		
		// The registration field is not filled from the record; its text comes from setting 1032
		// further down.
		registrationField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_registration_number);
		registrationField.setVisibility(View.VISIBLE);
		
		companySloganField = (EditText) findViewById(R.id.my_info_edit_screen_company_slogan);
		companySloganField.setVisibility(View.VISIBLE);
		companySloganField.setText(tycoon.getAlias());

		phoneField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_phone);
		phoneField.setVisibility(View.VISIBLE);
		phoneField.setText(tycoon.getRegion());

		emailField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_email);
		emailField.setVisibility(View.VISIBLE);
		emailField.setText(tycoon.getZone());

		addressLine1Field = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_address_line1);
		addressLine1Field.setVisibility(View.VISIBLE);
		addressLine1Field.setText(tycoon.getPhone() /* addressLine1 */);
		
		addressLine2Field = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_address_line2);
		addressLine2Field.setVisibility(View.VISIBLE);
		addressLine2Field.setText(tycoon.getEmail());

		cityField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_city);
		cityField.setVisibility(View.VISIBLE);
		cityField.setText(tycoon.getWebsite());

		stateField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_state);
		stateField.setVisibility(View.VISIBLE);
		stateField.setText(tycoon.getContactPerson() /* state */);

		countryField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_country);
		countryField.setVisibility(View.VISIBLE);
		countryField.setText(tycoon.getAddress());

		zipField = (EditText) findViewById(R.id.my_info_edit_screen_tycoon_zip);
		zipField.setVisibility(View.VISIBLE);
		zipField.setText(tycoon.getExtraInfo());
		
		// When setting 1032 is null the field keeps its layout text; the company branch of
		// onActivityResult writes the same number back.
		if(ReceiptPrinter.getInstance().getSetting(this, 1032) != null) {
			registrationField.setText(ReceiptPrinter.getInstance().getSetting(this, 1032));
		}
		
		boolean optionOneEnabled = ReceiptPrinter.getInstance().isOptionOneEnabled(this);
		// With option one off, the ID row is hidden, but tycoonId still drives the queries and the
		// save.
		if(!optionOneEnabled) {
			idTitle.setVisibility(View.GONE);
			idField.setVisibility(View.GONE);
		}
	}
	
	// Opens the verify screen; the result is handled in onActivityResult
	private class ValidateInfoClickListener implements OnClickListener {
		public void onClick(View v) {
			// Disabled until the verify screen returns
			actionView = v;
			// The clicked button is kept in actionView so onActivityResult can make it clickable
			// again after a cancel or a failed save.
			v.setClickable(false);

			// Request code 2 must match the check in onActivityResult, or the result is ignored.
			startActivityForResult(new Intent(MyInfoEditScreen.this,
					OrgCodeAskScreen.class), 2);
		}
	}

	private class CancelEditClickListener implements OnClickListener {
		public void onClick(View v) {
			// Closes without saving and without setting a result for the caller.
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2, started by Save, is handled; RESULT_OK means the verify screen
		// passed and the edits are written.
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				
				String[] columns = { "NAME",
						"DISPLAY_NAME", 
						"MOBILE", 
						"EMAIL",
						"ADDRESS_LINE1",
						"ADDRESS_LINE2", 
						"CITY",
						"STATE",
						"COUNTRY", 
						"ZIP_CODE" };

				// This is the same list as columns plus COMPANY_SLOGAN; only the company branch
				// passes it, so the user update carries no slogan column.
				String[] columnsWithSlogan = { "NAME",
						"DISPLAY_NAME", 
						"MOBILE", 
						"EMAIL",
						"ADDRESS_LINE1",
						"ADDRESS_LINE2", 
						"CITY",
						"STATE",
						"COUNTRY", 
						"ZIP_CODE", 
						"COMPANY_SLOGAN"};
								
				// The new Tycoon holds only the edited values and no ID; the row to update is
				// picked by the TYCOON_ID condition.
				Tycoon tycoon = new Tycoon();

				tycoon.setDisplayName(nameField.getText().toString());
				tycoon.setNickname(displayNameField.getText().toString());
				tycoon.setAlias(companySloganField.getText().toString());

				tycoon.setRegion(phoneField.getText().toString());
				tycoon.setZone(emailField.getText().toString());
				tycoon.setPhone(addressLine1Field.getText().toString());
				tycoon.setEmail(addressLine2Field.getText().toString());
				tycoon.setWebsite(cityField.getText().toString());
				tycoon.setContactPerson(stateField.getText().toString());
				tycoon.setAddress(countryField.getText().toString());
				tycoon.setExtraInfo(zipField.getText().toString());
				try {
					
					// isCompanyInfo, set in onCreate when the kind-5 query found nothing, selects
					// kind 6 with columnsWithSlogan; otherwise kind 5 with the plain list is
					// updated.
					if(isCompanyInfo) {
						// An empty field passes an empty string for 1032, so clearing the field
						// clears the stored registration text; this is written before the record
						// update.
						if(registrationField.length() > 0) {
							ReceiptPrinter.getInstance().updateItemName(1032, registrationField.getText().toString());
						}
						else {
							ReceiptPrinter.getInstance().updateItemName(1032, "");
						}
						
						DataManager.getInstance()
								.getDatabase()
								.updateRecord(
										6,
										columnsWithSlogan,
										tycoon,
										"TYCOON_ID = " + ReceiptPrinter.getInstance().quote(tycoonId),
										false);
						ReceiptPrinter.getInstance().showShortToast(this, "Company Info saved successfully.");
					}
					else {
						DataManager.getInstance()
							.getDatabase()
							.updateRecord(
									5,
									columns,
									tycoon,
									"TYCOON_ID = " + ReceiptPrinter.getInstance().quote(tycoonId),
									false);
						ReceiptPrinter.getInstance().showShortToast(this, "User Info saved successfully.");
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					// On failure the screen stays open with the edits in place and Save clickable
					// again, so the user can retry.
					ReceiptPrinter.getInstance().showShortToast(this, "Info could not be saved.");
					actionView.setClickable(true);
					return;
				}
				// Reached only when the save succeeds.
				finish();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				// Backing out of the verify screen only re-enables Save; nothing is written.
				actionView.setClickable(true);
			}
		}
	}

}
