/*
 * Lists every line of the current shared SalesBill in a list whose row taps do nothing. An OK
 * button sits in the bottom bar, and back finishes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ShortCodeBillItemScreen extends TycoonListActivity {
	
	ShortCodeBillItemAdapter lineItemAdapter;
	/**
	 * The SalesBill singleton read in onCreate. The adapter is built once from its lines, and
	 * nothing here refreshes it while the screen is open.
	 */
	SalesBill bill;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
    	
    	setContentView(R.layout.short_code_list);
    	
    	if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
    		ReceiptPrinter.getInstance().setupDefaults();
    	}
    	
    	LinearLayout headerLayout = (LinearLayout) findViewById(R.id.topLayout);
    	
    	if(Integer.parseInt(getResources().getString(R.string.show_title)) == 1) {
    		// This header has no icon (-1) and no click listener. It is built before setTitle
    		// below, so it shows the title the activity had at this point.
    		headerLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, this.getTitle().toString(), null), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    	} else {
    		headerLayout.setVisibility(View.GONE);
    	}
    	
    	Bundle extras = getIntent().getExtras();
    	
    	View view = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "OK", null, null, new FinishClickListener2(this));
    	LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottombar);
    	bottomLayout.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    	this.setTitle("Bill Line Items");
    	
    	bill = SalesBill.getInstance();
    	ArrayList results = new ArrayList();
    	results = bill.getAllLines();
    	
    	// The adapter is given this screen twice, plus the list returned by getAllLines.
    	lineItemAdapter = new ShortCodeBillItemAdapter(this, this, results);
    	setListAdapter(lineItemAdapter);
    }
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {}

	@Override
	public void onBackPressed()
    {
		// Back only finishes. Without a result set here, the caller sees RESULT_CANCELED unless a
		// result was set earlier.
		finish();
    }
	
}
