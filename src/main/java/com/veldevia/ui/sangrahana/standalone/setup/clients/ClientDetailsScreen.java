/*
 * Shows one client record read-only, with its linked accounts and photo, and lets the user replace
 * the mobile number, the telephone number and the photo through child screens. onCreate builds the
 * title and button bar, reads the client and route ids from the launching intent and calls
 * loadTycoon. loadTycoon fills every view from three queries keyed by that client id, and
 * onRestart calls it again so values saved elsewhere show up. onActivityResult writes each
 * returned value to a single column and updates only its own view, without a full reload. The
 * client id, the saved intent and the mobile, telephone and photo views are the state these
 * methods share.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ClientDetailsScreen extends TycoonActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The usescreentitle string resource must parse as an integer; a value of 1 drops the
		// system title bar in favour of the custom title built below, and the window feature has
		// to be requested before setContentView.
		if(Integer.parseInt(getResources().getString(R.string.usescreentitle)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.clientdetailsview);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();	
		}
		
		LinearLayout titleLayout = (LinearLayout)findViewById(R.id.clientDetailsTitleLayout);
		
		// The same resource is checked again: 1 adds the custom icon title to titleLayout, while
		// any other value hides that layout and uses the system title, worded for flats when flag
		// three is set.
		if(Integer.parseInt(getResources().getString(R.string.usescreentitle)) == 1) {
			
			titleLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.productimage, "Client Details", new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
			
		} else {
			titleLayout.setVisibility(View.GONE);
			if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
				setTitle("Flat Details");
			} else {
				setTitle("Client Details");
			}
		}
		
		LinearLayout buttonLayout = (LinearLayout)findViewById(R.id.clientDetailsButtonsLayout);
		
		// The default bar offers Edit and Back; when option one is enabled it is replaced by a bar
		// with only Back, so Edit is not offered in that mode.
		View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, -1, "Edit", "Back", null, new ClientDetailsEditListener(this, (byte) 0), new ClientDetailsBackListener(this, (byte) 0), null);
		
		if(ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, 1, -1, null, "Back", null, null, new ClientDetailsBackListener(this, (byte) 0), null);
		}
		
		buttonLayout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		// The intent is kept in a field because onActivityResult reads TYCOON_ID from it again and
		// hands it back through setResult; both ids must be read before loadTycoon, which builds
		// every query from tycoonId.
		intent = getIntent();
		tycoonId = intent.getStringExtra("TYCOON_ID");
		routeId = intent.getStringExtra("ROUTE_ID_STRING");
		
		loadTycoon();
		
	}
	
	/**
	 * Fills the screen for tycoonId and runs from both onCreate and onRestart, so each step must
	 * be repeatable. It queries records of kind 3 for the fields, kind 31 for linked accounts and
	 * kind 7 for the photo. A failure on the first or last of these returns at once, leaving the
	 * later views as they were and, in the last case, the Set Image button without its listener.
	 */
	private void loadTycoon() { 
		
		ArrayList tycoons;
		
		try {
			tycoons = DataManager.getInstance().getDatabase().queryRecords(this, 3, null, "TYCOON_ID" + "=" + ReceiptPrinter.getInstance().quote(tycoonId), null, null);
		} catch (Exception e) {
			return;
		}
		
		// Only the first matching record is used, and the views are looked up only after the
		// query, so a failed query leaves the screen untouched.
		tycoon = (Tycoon)tycoons.get(0);
		
		TextView id = (TextView)findViewById(R.id.clientDetailsIdText);
		TextView name = (TextView)findViewById(R.id.clientDetailsNameText);
		TextView zone = (TextView)findViewById(R.id.clientDetailsZoneText);
		TextView zoneLabel = (TextView)findViewById(R.id.clientDetailsZoneLabel);
		TextView phone = (TextView)findViewById(R.id.clientDetailsPhoneText);
		TextView email = (TextView)findViewById(R.id.clientDetailsEmailText);
		TextView website = (TextView)findViewById(R.id.clientDetailsWebsiteText);
		TextView contactPerson = (TextView)findViewById(R.id.clientDetailsContactPersonText);
		TextView address = (TextView)findViewById(R.id.clientDetailsAddressText);
		TextView extraInfo = (TextView)findViewById(R.id.clientDetailsExtraInfoText);
		TextView region = (TextView)findViewById(R.id.clientDetailsRegionText);
		TextView companyName = (TextView)findViewById(R.id.clientDetailsCompanyNameText);
		TextView ownerEmail = (TextView)findViewById(R.id.clientDetailsOwnerEmailText);
		TextView logoUrl = (TextView)findViewById(R.id.clientDetailsLogoText);
		TextView gst = (TextView)findViewById(R.id.clientDetailsGstText);
		TextView pan = (TextView)findViewById(R.id.clientDetailsPanText);
		TextView bankName = (TextView)findViewById(R.id.clientDetailsBankNameText);
		TextView bankAccount = (TextView)findViewById(R.id.clientDetailsBankAcctText);
		TextView bankIfsc = (TextView)findViewById(R.id.clientDetailsBankIfscText);
		TextView bankBranch = (TextView)findViewById(R.id.clientDetailsBranchText);
		TextView marginText = (TextView)findViewById(R.id.clientDetailsMarginText);
		CheckBox active = (CheckBox)findViewById(R.id.clientDetailsActiveCheck);
		// The box only reflects the stored flag; making it unclickable stops the user toggling a
		// value this screen never writes back.
		active.setClickable(false);
		
		accountsLayout = (LinearLayout)findViewById(R.id.clientDetailsAccountsLayout);
		// Clearing first matters because loadTycoon reruns on restart; without it each restart
		// would append another copy of every linked-account row.
		accountsLayout.removeAllViews();
		
		// Flag three switches the label from zone to block, matching the flat wording used in the
		// titles.
		if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			zoneLabel.setText("Block:");
		}
		
		id.setText(tycoon.getTycoonId());
		name.setText(tycoon.getDisplayName());
		zone.setText(tycoon.getZone());
		phone.setText(tycoon.getPhone());
		email.setText(tycoon.getEmail());
		website.setText(tycoon.getWebsite());
		contactPerson.setText(tycoon.getContactPerson());
		address.setText(tycoon.getAddress());
		extraInfo.setText(tycoon.getExtraInfo());
		region.setText(tycoon.getRegion());
		companyName.setText(tycoon.getCompanyName());
		// The mobile and telephone rows open the number screens; their results 3 and 4 come back to onActivityResult.
		(mobileText = region).setOnClickListener(v -> startActivityForResult(new Intent(this, SetMobileNumberScreen.class), 3));
		(telephoneText = companyName).setOnClickListener(v -> startActivityForResult(new Intent(this, SetTelNumberScreen.class), 4));
		ownerEmail.setText(tycoon.getOwnerEmail());
		logoUrl.setText(tycoon.getLogoUrl());
		gst.setText(tycoon.getGstNumber());
		pan.setText(tycoon.getPanNumber());
		bankName.setText(tycoon.getBankName());
		bankAccount.setText(tycoon.getBankAccount());
		bankIfsc.setText(tycoon.getIfscCode());
		bankBranch.setText(tycoon.getBranchName());
		
		billingLayout = (LinearLayout)findViewById(R.id.clientDetailsBillingLayout);
		contactLayout = (LinearLayout)findViewById(R.id.clientDetailsContactLayout);
		
		// Billing and contact sections stay visible only when option one is enabled, the same mode
		// in which the Edit button is dropped.
		if(!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			billingLayout.setVisibility(View.GONE);
			contactLayout.setVisibility(View.GONE);
		}	
		
		// Setting 12599 is read as text; Boolean.parseBoolean gives true only for "true" in any
		// letter case, so a null or other value leaves the route row as the layout defines it. The
		// route name is looked up from the ROUTE_ID_STRING extra.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12599))) {
			TextView routeName = (TextView)findViewById(R.id.clientDetailsRouteText);
			((LinearLayout)findViewById(R.id.clientDetailsRouteLayout)).setVisibility(View.VISIBLE);
			
			routeName.setText(ReceiptPrinter.getInstance().getRouteName(this, routeId));
		}
		
		// A negative margin is shown as an empty field, so 0 still displays as "0" and 5 as "5",
		// but -1 displays nothing.
		if(tycoon.getMargin() < 0) {
			marginText.setText("");
		}
		else {
			marginText.setText(tycoon.getMargin()+"");
		}
		
		ArrayList accounts = null;
		
		// The accounts query is optional: a failure is logged and leaves accounts null, so the
		// section stays empty and loading carries on.
		try {
			accounts = DataManager.getInstance().getDatabase().queryRecords(this, 31, null, "CLIENT_ID = " + ReceiptPrinter.getInstance().quote(tycoonId) , null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(accounts != null && accounts.size() > 0) {
			addLinkedAccounts(accounts);
		}
		
		if(tycoon.isActive()) {
			active.setChecked(true);
		}
		else {
			active.setChecked(false);
		}
		
		Button imgButton = (Button)findViewById(R.id.clientDetailsSetImageButton);
		photoButton = (ImageButton)findViewById(R.id.clientDetailsImageButton);
		LinearLayout photoLayout = (LinearLayout)findViewById(R.id.clientDetailsImageLayout);
		
		ArrayList tycoonRecords;
		
		// The photo comes from a separate query of kind 7, keyed by ID rather than TYCOON_ID; a
		// failure here returns before the image button gets its listener.
		try {
			tycoonRecords = DataManager.getInstance().getDatabase().queryRecords(this, 7, null, "ID" + "=" + ReceiptPrinter.getInstance().quote(tycoonId) , null, null);
		} catch (Exception e) {
			return;
		}
		
		Bitmap scaledBitmap;
		
		// A stored photo is decoded as dithered ARGB_8888 and then stretched to 120 by 120
		// whatever its shape, so a 600 by 400 image loses its aspect ratio; without a photo the
		// whole image row is hidden.
		if(((Tycoon)tycoonRecords.get(0)).getPhoto() != null) {
			photoLayout.setVisibility(View.VISIBLE);
			byte[] data = ((Tycoon)tycoonRecords.get(0)).getPhoto();
			Options bitmapOptions = new Options();
			bitmapOptions.inDither = true;
			bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, bitmapOptions);
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
			photoButton.setImageBitmap(scaledBitmap);
		}
		else{
			photoLayout.setVisibility(View.GONE);
		}
		
		imgButton.setOnClickListener(new ClientDetailsImageListener(this));
	}
	
	/**
	 * Returning to this screen after it was stopped reloads every field, so changes saved by other
	 * screens appear.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		
		loadTycoon();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results 3 and 4 are recognised by resultCode alone, whatever request produced them; each
		// writes one column and updates only its own view.
		if(resultCode == 3) {
			
			String[] parameters = {"BILLING_MOBILE"};
			
			// A fresh Tycoon carries only the new value, the parameters array names BILLING_MOBILE
			// as the sole column, and the number travels in the region property, the same one
			// loadTycoon shows in this view.
			Tycoon tycoon = new Tycoon();
			tycoon.setRegion(data.getStringExtra("NUMBER"));
			try {
				// The client id is read again from the saved intent; on a database error the view
				// keeps its old text and the rest of this method is skipped.
				DataManager.getInstance().getDatabase().updateRecord(3, parameters, tycoon, "TYCOON_ID=" + ReceiptPrinter.getInstance().quote(intent.getStringExtra("TYCOON_ID")), false);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			
			// Here the view gains a "Mobile: " prefix, whereas loadTycoon shows the bare value.
			mobileText.setText("Mobile: " + data.getStringExtra("NUMBER"));
			mobileText.postInvalidate();		
		}
		
		if(resultCode == 4) {
			
			String[] parameters = {"BILLING_TELEPHONE"};
			
			Tycoon tycoon = new Tycoon();
			// The telephone number travels in the company name property, mirroring how loadTycoon
			// fills this view.
			tycoon.setCompanyName(data.getStringExtra("NUMBER"));
			try {
				DataManager.getInstance().getDatabase().updateRecord(3,  parameters, tycoon, "TYCOON_ID=" + ReceiptPrinter.getInstance().quote(intent.getStringExtra("TYCOON_ID")), false);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			
			telephoneText.setText("Tel: " + tycoon.getCompanyName());
			telephoneText.postInvalidate();
		}
		
		// Request 1 returns a bitmap under the data extra. Two copies are made: 120 by 120 for the
		// button and 600 by 600 for storage as PNG, where the quality argument 0 has no effect
		// because PNG is lossless.
		if(requestCode == 1 && resultCode == RESULT_OK) {	
			Bitmap bitmap = (Bitmap)data.getExtras().get("data");
		
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
			
			Bitmap photoBitmap = Bitmap.createScaledBitmap(bitmap, 600, 600, true);

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			photoBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
			byte[] photoData = stream.toByteArray();
			
			Tycoon tycoon = new Tycoon();
			tycoon.setPhoto(photoData);
			
			String[] parameters = {"IMAGE"};
			
			try {
				// The button image and the caller's result change only after the IMAGE column is
				// written, so a failed write leaves both as they were; the result passes back the
				// intent this screen was started with.
				DataManager.getInstance().getDatabase().updateRecord(7, parameters, tycoon,  "ID=" + ReceiptPrinter.getInstance().quote(tycoonId), false);
				photoButton.setImageBitmap(scaledBitmap);
				setResult(Activity.RESULT_OK, intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Adds one disabled row per linked contact that resolves to a record of kind 28, matched by ID
	 * against the contact's address value; the label is the owner of the first match and the field
	 * holds the contact name. Contacts with no match or a failed query are skipped, so fewer rows
	 * than accounts.size() can appear.
	 */
	private void addLinkedAccounts(ArrayList accounts) {
		
		for(int i = 0; i < accounts.size(); i++) {
			
			ArrayList accs = null;
			
			ContactInfo info = (ContactInfo)accounts.get(i);
			
			try {
				accs = DataManager.getInstance().getDatabase().queryRecords(this, 28, null, "ID = " + ReceiptPrinter.getInstance().quote(info.getAddress()) , null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(accs != null && accs.size() > 0) {
				
				LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
				
				View layout1 = inflater.inflate(R.layout.twolabeledfields, null);
				
				TextView label = (TextView)layout1.findViewById(R.id.twoLabeledFieldsLabel);
				EditText field = (EditText)layout1.findViewById(R.id.twoLabeledFieldsText);
				field.setEnabled(false);
				
				field.setText(info.getContactName());
				label.setText(((TradeRecord)accs.get(0)).getOwner());
				
				accountsLayout.addView(layout1);
			}
		}
	}
	
	/**
	 * Emptied and refilled on each loadTycoon call.
	 */
	LinearLayout accountsLayout;

	String tycoonId;
	String routeId;
	private Tycoon tycoon;
	private ImageButton photoButton;
	
	private Intent intent;
	
	private LinearLayout billingLayout;
	private LinearLayout contactLayout;
	/**
	 * These alias the region and company name views assigned in loadTycoon, so onActivityResult
	 * updates the same views the loaded values appear in.
	 */
	private TextView mobileText;
	private TextView telephoneText;
	
	public final int tycoonTableId = 7;

	public final int defaultSelector = 1;
	
}
