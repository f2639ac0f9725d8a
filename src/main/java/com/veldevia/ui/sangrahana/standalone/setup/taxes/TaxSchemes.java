/*
 * Lists the taxes of one registration, whose id arrives as the TAX_REG_DB_ID extra. onCreate
 * builds the bars, shows the registration's display name as a header, sets long-press to
 * SchemeLongClickListener and calls loadTaxes. loadTaxes queries the type-29 records for
 * registrationId and sets a fresh adapter. A tap opens TaxSchemeDetail with the item's title as
 * TAX_ID. onRestart and the delete listener call loadTaxes(false), so returns and deletes refresh
 * the list without the tip dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class TaxSchemes extends TycoonListActivity {

	/**
	 * Set once in onCreate. Every query on this screen filters on it, so it must be read before
	 * loadTaxes runs.
	 */
	String registrationId;
	
	private TextView hintView;
	private TaxSchemeListAdapter adapter;
	private ArrayList taxes;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        
        // The no-title request has to come before setContentView, and the resource string must
        // parse as an integer.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        
        setContentView(2130903252);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
        	ReceiptPrinter.getInstance().setupDefaults();   
        }
        
        LinearLayout topLL = (LinearLayout) findViewById(R.id.topBarLayout);
        if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
	        topLL.addView(ReceiptPrinter.getInstance().createIconMessageView(this, 2130837540, "Taxes",
	        		new ActivityFinishListener2(this)),
	        		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        } else {
        	topLL.setVisibility(View.GONE);
        	setTitle("Taxes");
        }
        
        // The intent must carry extras, or getExtras returns null and the next line fails.
        Bundle data = getIntent().getExtras();
        registrationId = data.getString("TAX_REG_DB_ID");

        LinearLayout moreLL = (LinearLayout) findViewById(R.id.current_status_table);
        
        LinearLayout bottomLL = (LinearLayout) findViewById(R.id.bottom_table);
        View button;
        // With option one enabled, only Back is offered and the current_status_table row is
        // hidden. Otherwise More opens TaxSchemesOptionsClickListener and that row is shown.
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
        	button = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1,
        			null, null,
        			"Back", null,
        			null, new ActivityFinishListener2(this));
        	moreLL.setVisibility(View.GONE);
        } else {
        	button = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1,
        			"More", null,
        			"Back", new TaxSchemesOptionsClickListener(this),
        			null, new ActivityFinishListener2(this));
        	moreLL.setVisibility(View.VISIBLE);
        }
        bottomLL.addView(button,
        		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    	
        hintView = (TextView) findViewById(R.id.inoutTV);
    	hintView.setText("Long hold on a element for more options.");
    	TextView nameHeader = (TextView) findViewById(R.id.nameSubHeaderTV);
    	
    	nameHeader.setVisibility(View.VISIBLE);
        // Looks up the registration's DISPLAY_NAME by ID and shows the first record's owner value.
        // On a failed query or no match, the header keeps its layout text.
        ArrayList registrations = null;
        String[] colsToReturn = {"DISPLAY_NAME"};
        try {
        	registrations = DataManager.getInstance().getDatabase()
        		.queryRecords(this, 28, colsToReturn, "ID = " + ReceiptPrinter.getInstance().quote(registrationId), null, null);
        } catch (Exception ex1) {
        	ex1.printStackTrace();
        }
        
    	if (registrations != null && !registrations.isEmpty()) {
    		nameHeader.setText(((TradeRecord) registrations.get(0)).getOwner());
    	}
    	
    	ListView lv = (ListView) findViewById(android.R.id.list);
    	// Long-press is set on the ListView directly, while plain taps go through onListItemClick.
    	lv.setOnItemLongClickListener(new SchemeLongClickListener(this));
    	
    	// Passing true allows the empty-list tip dialog on this first load only; later reloads
    	// pass false.
    	loadTaxes(true);
        
    }
    
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        
    	super.onListItemClick(l, v, position, id);

    	TradeRecord item = (TradeRecord) l.getItemAtPosition(position);
    	Intent i = new Intent(this, TaxSchemeDetail.class);
    	// The tax's title serves as its TAX_ID, the same key the delete listeners match on.
    	i.putExtra("TAX_ID", item.getTitle());
    	startActivity(i);
    	
    }
   
	
    @Override
    protected void onRestart() {
    	
    	super.onRestart();
    	loadTaxes(false);
    	
    }
    
    /**
     * Re-queries the taxes and builds a new adapter each call instead of updating the old one;
     * showDialog only decides whether the empty tip dialog appears.
     */
    final void loadTaxes(boolean showDialog) {
    	
        // taxes is not cleared first, so if the query throws it still holds the list from the
        // previous load.
        try {
        	taxes = DataManager.getInstance().getDatabase().
        		queryRecords(this, 29, null,
        				"TAX_REG_DB_ID = " + ReceiptPrinter.getInstance().quote(registrationId), null, null);
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        
        // Only a null result counts as empty here. A non-null empty list takes the else branch and
        // keeps the long-press hint.
        if (taxes == null) {
        	hintView.setText("Use \"More\" option below to add new.");
        	if (showDialog) {
        		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        		builder.setTitle(getTitle());
        		builder.setMessage("Tip: No Taxes exist.Use \"More\" option below to add new. Refer Help at \"More\" for quick guide.");
        		builder.setNeutralButton("OK", new TaxSchemesEmptyDialogListener(this));
        		builder.show();
        	}
        	
        	// Replaced by an empty list so the adapter below is never given null.
        	taxes = new ArrayList();
        } else {
        	hintView.setText("Long hold on a element for more options.");
        }
        adapter = new TaxSchemeListAdapter(this, this, taxes);
        setListAdapter(adapter);

    }
        
}
