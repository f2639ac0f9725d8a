/*
 * Activity that edits a route's name on the same form layout as the add screen, with the id row
 * shown but locked. It loads the record named by the ROUTE_ID extra, fills both fields, and
 * finishes at once if the query gave no list. Saving goes through RouteEditOrgCodeListener. A
 * later result with request code 1 and RESULT_OK starts RouteEditSaveTask if the name is
 * non-empty, or puts an error on the name field if it is empty.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.db.RoutesData;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class RouteEditScreen extends TycoonActivity {

  private ArrayList routeList;
  Button saveButton;
  EditText nameField;
  private final int requestCode = 1;
  String routeId;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
  	if(Integer.parseInt(this.getResources().getString(2131099676))==1) requestWindowFeature(Window.FEATURE_NO_TITLE);
  	setContentView(2130903049);
  	// Setup Defaults
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
  	Bundle bundle = getIntent().getExtras();
  	
  	ReceiptPrinter.getInstance();
  	if(ReceiptPrinter.isTrialMode(this)) {
	    LinearLayout trialBannerView = (LinearLayout) findViewById(2131492994);
	    trialBannerView.setVisibility(View.VISIBLE);
	}

		//Show the id row and its value
		LinearLayout codeRow = (LinearLayout) findViewById(2131492986);

		// The id row is made visible, and its field is disabled, unclickable and unfocusable, so
		// the id can be read but not changed.
		codeRow.setVisibility(View.VISIBLE);
		EditText orgcode = (EditText) findViewById(2131492995);
		//Make the id field read only
        orgcode.setEnabled(false);
        orgcode.setClickable(false);
        orgcode.setFocusable(false);



  	nameField = (EditText) findViewById(2131492997);
  	
  	routeId = bundle.getString("ROUTE_ID");
  	
  	//Retrieve the selected route details
  	try {
  		routeList = DataManager.getInstance().getDatabase().queryRecords(this, 50, null, "ROUTE_ID = " + ReceiptPrinter.getInstance().quote(routeId), null, null);
  	} catch (DbException e) {
  		e.printStackTrace();
  	}
  	// A null list, for example after a DbException, closes the screen. The return keeps the rest
  	// of onCreate from using the missing data.
  	if (routeList == null) {
  		finish();
  		return;
  	}
  	// The first returned record is taken as the route to edit; its start point fills the id field
  	// and its name fills the name field.
  	RoutesData routeData = (RoutesData) routeList.get(0);
  	orgcode.setText("" + routeData.getStartPoint());
	nameField.setText("" + routeData.getName());
  	
  	Button cancelButton  = (Button) findViewById(2131492979);
  	saveButton = (Button) findViewById(2131492978);
  	saveButton.setOnClickListener(new RouteEditOrgCodeListener(this));  	
  	cancelButton.setOnClickListener(new RouteEditCloseListener(this));
  }
  
  @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    switch(requestCode) {	        
	        case 1:
			if(resultCode == Activity.RESULT_OK ) {
			    if(nameField.getText().toString() != null && nameField.getText().length() != 0) {
				// The save button is made unclickable before the task starts, so later taps on it
				// are ignored.
				saveButton.setClickable(false);
				new RouteEditSaveTask(this, (byte) 0).execute();
			    } else {
				nameField.setError("Please Enter Route Name.",
					getResources().getDrawable(android.R.drawable.alert_light_frame));
				nameField.requestFocus();
			    }//if
			}//if
			break;		    
	    
	    default:
	        break;
	    }
    }
}
