/*
 * Shows a list of entries, each the newest row of one database table, and opens a date selection
 * screen for the tapped entry. onCreate builds the header and footer bars, attaches a long click
 * listener and loads the list. loadBalances fills the shared items list and replaces the adapter,
 * and onRestart calls it again so the list is read afresh each time the screen comes back to the
 * front. The list position of a tapped entry is passed on as the "pos" extra.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.db.DataTableNames;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DashboardBalanceScreen extends TycoonListActivity {
	ItemAttributes topupRecord = null;
	ItemAudit bonusRecord = null;
	ItemNote dailyRecord = null;
	ItemRoute weeklyRecord = null;
	ItemTransfer monthlyRecord = null;
	private BalanceListAdapter adapter;
	private ArrayList items = new ArrayList();
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	// The same integer resource decides both whether the window has a title and, below, whether
	// the icon bar is shown; requestWindowFeature has to run before setContentView or Android
	// throws.
	if(Integer.parseInt(getResources().getString(2131099676))==1)
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903252);
        if(ReceiptPrinter.getInstance().isSpecialPlan(this))
        	ReceiptPrinter.getInstance().setupDefaults();
        LinearLayout mainArea = (LinearLayout) findViewById(2131492884);
        
        // With the value 1 the icon bar sits in mainArea in place of the title; otherwise mainArea
        // is hidden and the normal window title carries the text.
        if(Integer.parseInt(getResources().getString(2131099676))==1){
        View buttonBar = ReceiptPrinter.getInstance().createIconMessageView(
				this, 2130837540, "Tax Registrations",
				new ActivityFinishListener2(this));
        mainArea.addView(buttonBar, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }
        else{
            mainArea.setVisibility(View.GONE);
            this.setTitle("Topupper Dashboard");
        }
        LinearLayout footer = (LinearLayout) findViewById(2131492864);
        // Only the "Back" button is given, and its listener finishes this activity.
        View footerView = ReceiptPrinter.getInstance().createThreeButtonBar(
				this, -1, -1, 1, null, null, "Back", null, null,
				new ActivityFinishListener2(this));
		footer.addView(footerView, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		 final ListView lv = (ListView) findViewById(android.R.id.list);
		lv.setOnItemLongClickListener(new BalanceItemLongClickListener(this));
    	this.loadBalances();
	}
    
    /**
	 * @overrides
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intt = new Intent(this, DashboardDateSelection.class);
		// The position follows the order in which loadBalances adds its entries, so the next
		// screen can tell which entry was tapped.
		intt.putExtra("pos", position);
		startActivity(intt);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
		this.loadBalances();
	}

	/**
	 * To load the balances
	 */
	final void loadBalances() {
		// drop the entries of an earlier load before reading them again
		this.items.clear();
		try {
			
			// Each of the five queries takes the single most recent row of one table by
			// RECEIVE_DATE_TIME, and each table is read through its own fetch method, so the type
			// of entry differs by list position.
			StringBuffer sql = new StringBuffer("SELECT ");
			sql.append(" * ");
			sql.append(" FROM ");
			sql.append(DataTableNames.getTableName(53));
			sql.append(" ORDER BY ");
			sql.append("RECEIVE_DATE_TIME");
			sql.append(" DESC ");
			sql.append(" LIMIT ");
			sql.append(" 1 ");
			
			this.items.add(DataManager.getInstance()
					.getDatabase().fetchAuditEntry(sql.toString()));
			
			sql = new StringBuffer("SELECT ");
			sql.append(" * ");
			sql.append(" FROM ");
			sql.append(DataTableNames.getTableName(52));
			sql.append(" ORDER BY ");
			sql.append("RECEIVE_DATE_TIME");
			sql.append(" DESC ");
			sql.append(" LIMIT ");
			sql.append(" 1 ");
			
			this.items.add(DataManager.getInstance()
					.getDatabase().fetchSettings(sql.toString()));
			
			sql = new StringBuffer("SELECT ");
			sql.append(" * ");
			sql.append(" FROM ");
			sql.append(DataTableNames.getTableName(51));
			sql.append(" ORDER BY ");
			sql.append("RECEIVE_DATE_TIME");
			sql.append(" DESC ");
			sql.append(" LIMIT ");
			sql.append(" 1 ");
			
			this.items.add(DataManager.getInstance()
					.getDatabase().fetchConfig(sql.toString()));
			
			sql = new StringBuffer("SELECT ");
			sql.append(" * ");
			sql.append(" FROM ");
			sql.append(DataTableNames.getTableName(54));
			sql.append(" ORDER BY ");
			sql.append("RECEIVE_DATE_TIME");
			sql.append(" DESC ");
			sql.append(" LIMIT ");
			sql.append(" 1 ");
			
			this.items.add(DataManager.getInstance()
					.getDatabase().fetchProfile(sql.toString()));
			
			sql = new StringBuffer("SELECT ");
			sql.append(" * ");
			sql.append(" FROM ");
			sql.append(DataTableNames.getTableName(55));
			sql.append(" ORDER BY ");
			sql.append("RECEIVE_DATE_TIME");
			sql.append(" DESC ");
			sql.append(" LIMIT ");
			sql.append(" 1 ");
			
			this.items.add(DataManager.getInstance()
					.getDatabase().fetchAccount(sql.toString()));
			
		} catch (Exception e) {
			// When a query throws, the entries already added stay, the later ones are skipped, and
			// the adapter below is still built from the shorter list.
			e.printStackTrace();
		}
		// A new adapter is set on every load rather than refreshing the old one.
		adapter = new BalanceListAdapter(this, this, items);
		setListAdapter(adapter);
	}
}
