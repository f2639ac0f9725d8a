/*
 * Activity that shows one route's id and name read-only, with a button bar offering Edit and Back,
 * or only Back when isOptionOneEnabled is true. The route id comes from the ROUTE_ID extra.
 * loadRoute queries the database for it on create and again on each restart, so edits made on
 * another screen appear when the user comes back.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.RoutesData;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class RouteDetails extends TycoonActivity {
  
  private ArrayList routeList;
  String routeId;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
  	if(Integer.parseInt(this.getResources().getString(2131099676))==1) requestWindowFeature(Window.FEATURE_NO_TITLE);
  	setContentView(2130903204);
  	
		// Setup Defaults
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
  	
  	Bundle bundle = getIntent().getExtras();
  	LinearLayout headerSection = (LinearLayout) findViewById(2131492884);
	if(Integer.parseInt(this.getResources().getString(2131099676))==1){
		  headerSection.addView(ReceiptPrinter.getInstance().createIconMessageView(this, 2130837540, "Route Detail",new ActivityFinishListener2(this)),new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}
  	else{
		  headerSection.setVisibility(View.GONE);
	      setTitle("Route Detail");
	  }
  	
  	LinearLayout buttonBarSection = (LinearLayout) findViewById(2131492864);
  	// The Edit-and-Back bar is built first and is replaced by a Back-only bar when option one is
  	// enabled, so only one of the two is added below.
  	View buttonBarLeft = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, -1, "Edit", "Back", null, new RouteDetailsEditListener(this, (byte) 0), new RouteDetailsCloseListener(this, (byte) 0), null);
  	ReceiptPrinter.getInstance();
  	if(ReceiptPrinter.isOptionOneEnabled(this)){
  		ReceiptPrinter.getInstance();
  		buttonBarLeft = ReceiptPrinter.createThreeButtonBar(this, -1, 1, -1, null, "Back", null,null, new RouteDetailsCloseListener(this, (byte) 0), null);
  	}
  	buttonBarSection.addView(buttonBarLeft, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
  	// routeId must be set before loadRoute runs, because loadRoute puts it into the query
  	// condition.
  	routeId = bundle.getString("ROUTE_ID");
  	loadRoute();
  }

	private void loadRoute() {
		TextView code = (TextView) findViewById(2131494240);
		TextView name = (TextView) findViewById(2131493377);
		
		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isTrialMode(this)) {
		    LinearLayout trialBannerView = (LinearLayout) findViewById(2131492994);
		    trialBannerView.setVisibility(View.VISIBLE);
		}
		
		//Retrieve the selected route details
		try {
			// The id is passed through quote before it is appended to the ROUTE_ID condition. On a
			// DbException the trace is printed and routeList keeps its previous value.
			routeList = DataManager.getInstance().getDatabase().queryRecords(this, 50, null, "ROUTE_ID = " + ReceiptPrinter.getInstance().quote(routeId), null, null);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// With no matching rows, both text views keep whatever text they already had.
		if (routeList == null || routeList.isEmpty()) {
			return;
		}
		RoutesData routeData = (RoutesData) routeList.get(0);
		// Only the first matching record is shown. Concatenating with an empty string turns each
		// value into text, so a null value prints as null.
		code.setText("" + routeData.getStartPoint());
		name.setText("" + routeData.getName());
	}

	@Override
	protected void onRestart() {	  
	  super.onRestart();
	  loadRoute();
	}
}
