/*
 * Shows one Tycoon record read-only, chosen by the TYCOON_ID intent extra. loadDetails queries
 * record type 5 for that ID and, when that gives nothing, queries type 6 and sets isCompanyInfo,
 * which reveals the groups and VAT views and switches the header or title to company wording. It
 * then fills fixed captions and value fields from the first record, shows setting 1032 in one
 * field, and adds a Back-only or Edit/Back button bar depending on isOptionOneEnabled. onRestart
 * calls loadDetails again so the fields are reread when the activity comes back.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class MyInfoDetailScreen extends TycoonActivity{
	
	/**
	 * Only ever set to true, by the fallback in loadDetails, so once set it stays true for this
	 * activity instance, including reloads from onRestart.
	 */
	private boolean isCompanyInfo = false;
	/**
	 * The ID string from the intent, used in both queries and shown in the ID field.
	 */
	String tycoonId;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Integer.parseInt(getResources().getString(2131099676)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903169);
		
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(MyInfoDetailScreen.this)) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		
		// The intent must carry extras; a missing TYCOON_ID yields null, which then goes to
		// ReceiptPrinter.quote.
		tycoonId = getIntent().getExtras().getString("TYCOON_ID");
		
		loadDetails();
	}
	
	private void loadDetails() {
		
		ArrayList items = null;
			try{
				CursorItemReader cir = DataManager.getInstance().getDatabase();
				ReceiptPrinter.getInstance();
				// The filter is "TYCOON_ID = " followed by the quoted ID; a query exception is
				// printed and leaves items null, which the fallback below treats like an empty
				// result.
				items = cir.queryRecords(MyInfoDetailScreen.this, 5, null, "TYCOON_ID = " + ReceiptPrinter.quote(tycoonId), null, null);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			
			// Not found among the user's records: fall back to the supported company records
			if (items == null || items.size() == 0) {
				isCompanyInfo = true;
				try{
					CursorItemReader cir = DataManager.getInstance().getDatabase();
					ReceiptPrinter.getInstance();
					// Exceptions here are printed too, leaving items null or empty if this query
					// also fails.
					items = cir.queryRecords(MyInfoDetailScreen.this, 6, null, "TYCOON_ID = " + ReceiptPrinter.quote(tycoonId), null, null);
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			
			View layout;
			
			LinearLayout groupsView = (LinearLayout)this.findViewById(2131493989);
			LinearLayout vatView = (LinearLayout)this.findViewById(2131493999);
		
			
			// Company records show both the groups and VAT views; user records hide the VAT view
			// and leave the groups view at its layout visibility.
			if(isCompanyInfo) {
				ReceiptPrinter.getInstance();
				layout = ReceiptPrinter.createIconMessageView(MyInfoDetailScreen.this, 2130837540, " Company Info", 
						new ActivityFinishListener2(this));
				groupsView.setVisibility(View.VISIBLE);
				vatView.setVisibility(View.VISIBLE);
			}else  {
				ReceiptPrinter.getInstance();
				layout = ReceiptPrinter.createIconMessageView(MyInfoDetailScreen.this, 2130837540, " User Info", 
						new ActivityFinishListener2(this));
				vatView.setVisibility(View.GONE);
			}
			LinearLayout screenHeader = (LinearLayout)this.findViewById(2131492884);
			// Resource flag 1 puts the icon header into screenHeader; any other value hides it and
			// sets the window title to the matching wording instead.
			if (Integer.parseInt(getResources().getString(2131099676)) == 1)
				screenHeader.addView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			else {
				screenHeader.setVisibility(View.GONE);
				if (isCompanyInfo)
					setTitle("Company Info");
				else
					setTitle("User Info");
			}
			LinearLayout buttonsView = (LinearLayout)this.findViewById(2131492864);
			View ap;
			ReceiptPrinter.getInstance();
			// With option one enabled only Back is offered; otherwise an Edit button wired to
			// OpenEditClickListener takes the first slot.
			if (ReceiptPrinter.isOptionOneEnabled(MyInfoDetailScreen.this)) {
				ReceiptPrinter.getInstance();
				ap = ReceiptPrinter.createThreeButtonBar(MyInfoDetailScreen.this, 
						-1, -1, 
						1, null, null, "Back",
						null, null, new CloseClickListener(this));
			}
			else {
				ReceiptPrinter.getInstance();
				ap = ReceiptPrinter.createThreeButtonBar(MyInfoDetailScreen.this, 
						1, -1, 
						1, "Edit", null, "Back",
						new OpenEditClickListener(this), null, new CloseClickListener(this));
			}
			buttonsView.addView(ap, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
		
			// At least one of the two queries must return a record; if both come back null or
			// empty, this line throws.
			Tycoon current = (Tycoon) items.get(0);
			// These set the caption texts; the value fields below are made visible and filled from
			// the record's getters.
			TextView t = (TextView)findViewById(2131493978);
			t.setText("ID");
			t  = (TextView)findViewById(2131493981);
			t.setText("Name:");
			t  = (TextView)findViewById(2131493985);
			t.setText("Display Name:");
			t  = (TextView)findViewById(2131493990);
			t.setText("Company Slogan:");
			t  = (TextView)findViewById(2131493993);
			t.setText("Phone:");
			t  = (TextView)findViewById(2131493996);
			t.setText("Email:");
			t  = (TextView)findViewById(2131494000);
			t.setText("Registration/Certification");
			t  = (TextView)findViewById(2131494004);
			t.setText("Address Line 1:");
			t  = (TextView)findViewById(2131494007);
			t.setText("Address Line 2:");
			t  = (TextView)findViewById(2131494010);
			t.setText("City:");
			t  = (TextView)findViewById(2131494013);
			t.setText("State:");
			t  = (TextView)findViewById(2131494016);
			t.setText("Country:");
			t  = (TextView)findViewById(2131494019);
			t.setText("Zip:");
			
			t  = (TextView)findViewById(2131493979);
			t.setVisibility(View.VISIBLE);
			t.setText(tycoonId);
			t  = (TextView)findViewById(2131493982);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getDisplayName());
			t  = (TextView)findViewById(2131493987);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getNickname());
			t  = (TextView)findViewById(2131493991);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getAlias());
			t  = (TextView)findViewById(2131493994);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getRegion());
			t  = (TextView)findViewById(2131493997);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getZone());
			t  = (TextView)findViewById(2131494005);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getPhone());
			t  = (TextView)findViewById(2131494008);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getEmail());
			t  = (TextView)findViewById(2131494011);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getWebsite());
			t  = (TextView)findViewById(2131494014);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getContactPerson());
			t  = (TextView)findViewById(2131494017);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getAddress());
			t  = (TextView)findViewById(2131494020);
			t.setVisibility(View.VISIBLE);
			t.setText(current.getExtraInfo());

			t  = (TextView)findViewById(2131494002);
			t.setVisibility(View.VISIBLE);
			ReceiptPrinter.getInstance();
			// Setting 1032 fills this field when it is non-null, and the field is set to an empty
			// string otherwise.
			if (ReceiptPrinter.getSetting(MyInfoDetailScreen.this, 1032) != null) {
				ReceiptPrinter.getInstance();
				t.setText(ReceiptPrinter.getSetting(MyInfoDetailScreen.this, 1032));
			}
			else
				t.setText("");
			
			ReceiptPrinter.getInstance();
			// When option one is off the ID caption and value are hidden, so the ID shows only in
			// the option-one layout.
			if (!ReceiptPrinter.isOptionOneEnabled(MyInfoDetailScreen.this)) {
				t = (TextView)findViewById(2131493978);
				t.setVisibility(View.GONE);
				t = (TextView)findViewById(2131493979);
				t.setVisibility(View.GONE);
			}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		loadDetails();
	}
}
