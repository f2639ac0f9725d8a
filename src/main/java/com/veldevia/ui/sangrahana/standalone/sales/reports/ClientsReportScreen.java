/*
 * Shows every record with ROLE=2, sorted by NAME. Tapping a row offers Bills, Receipts,
 * Receivables and Credit Info for that record through ClientActionsListener. onCreate builds the
 * header, a Back button bar, the adapter and a search field whose text changes go to
 * ClientSearchTextWatcher. onRestart and onResume each clear the adapter and refill it from a
 * fresh query, so the list picks up changes made on screens opened from here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.HashMap;

public class ClientsReportScreen extends TycoonListActivity 
{
	/**
	 * Result of the first query in onCreate, handed to the adapter.
	 */
	ArrayList tycoons;
	/**
	 * Starts empty in onCreate; onRestart and onResume replace it with each reloaded query result.
	 */
	ArrayList filteredTycoons;
	private Drawable divider;
	private int dividerHeight;
	private ListView listView;
	ClientListAdapter adapter;
	private EditText searchField;
	public HashMap keyedCache = new HashMap();
	
	@Override protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		
		// The window feature must be requested before setContentView below.
		if (Integer.parseInt(this.getResources().getString(R.string.is_phone_app)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.tycoon_list);
		
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(ClientsReportScreen.this))
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		
		LinearLayout infoView = (LinearLayout) this.findViewById(R.id.infoview);
		if (Integer.parseInt(this.getResources().getString(R.string.is_phone_app)) == 1)
		{
			ReceiptPrinter.getInstance();
			View infoBar = ReceiptPrinter.createIconMessageView(
					this,
					R.drawable.info_icon, 
					"Clients List", 
					new ActivityFinishListener2(this));
			infoView.addView(infoBar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else
		{
			infoView.setVisibility(View.GONE);
			this.setTitle("Clients List");
		}
		
		// Set up buttons
		ReceiptPrinter.getInstance();
		// Only the third label and listener are set: a "Back" button that goes to
		// ActivityFinishListener2.
		View optionsView = ReceiptPrinter.createThreeButtonBar(this, 
				-1, 
				-1, 
				1, 
				null, null, "Back", 
				null, null, 
				new ActivityFinishListener2(this));
		LinearLayout actionsView = (LinearLayout) this.findViewById(R.id.actionbuttonbar);
		actionsView.addView(optionsView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		actionsView.setVisibility(View.VISIBLE);
		
		listView = (ListView)findViewById(android.R.id.list);
		
		filteredTycoons = new ArrayList();
		
		if (divider == null)
		{
			divider = listView.getDivider();
			dividerHeight = listView.getDividerHeight();
		}
		else
		{
			listView.setDivider(divider);
			listView.setDividerHeight(dividerHeight);
		}
		
		// The same four columns are requested again in onRestart and onResume.
		String columns[] = new String[]{"TYCOON_ID", "NAME", "TYCOON_IMAGE", "CREDIT_AMOUNT"};
	    
	    try
	    {
	    	CursorItemReader cursor = DataManager.getInstance().getDatabase();
	    	// ROLE=2 records, ordered by the NAME column.
	    	tycoons = cursor.queryRecords(this, 3, columns, "ROLE=2", null, "NAME");
	    }
	    catch (DbException e)
	    {
	    	e.printStackTrace();
	    }
	    
	    // Only a null result shows this toast; a query that returns an empty list gives an empty
	    // screen with no message.
	    if (tycoons == null)
	    {
	    	tycoons = new ArrayList();
	    	ReceiptPrinter.getInstance();
	    	ReceiptPrinter.showLongToast(ClientsReportScreen.this, "Nothing Found. Use Menu options to set it up.");
	    }
	    
	    adapter = new ClientListAdapter(this, this, tycoons);
	    this.setListAdapter(adapter);
	    
	    searchField = (EditText)findViewById(R.id.search_field);
	    searchField.addTextChangedListener(new ClientSearchTextWatcher(ClientsReportScreen.this));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		
		// The row is read from the current list adapter, so position indexes whatever the adapter
		// holds at tap time.
		Tycoon tycoon = (Tycoon)this.getListAdapter().getItem(position);
		
		// Dialog rows are numbered 0 to 3 in this order, and ClientActionsListener receives the
		// tapped record.
		String [] options = new String[]{"Bills", "Receipts", "Receivables", "Credit Info"};
		
	    AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(this);
	    choiceBuilder
	    .setTitle("")
	    .setItems(options, new ClientActionsListener(this, tycoon))
	    .setNegativeButton("Cancel", new ClientsReportDialogListener(this));
	    AlertDialog choiceDialog = choiceBuilder.create();
	    choiceDialog.show();
	}
	
	/**
	 * These values equal the positions of the matching entries in the options array.
	 */
	private final int optionBills = 0;
	private final int optionReceipts = 1;
	private final int optionReceivables = 2;
	private final int optionCreditInfo = 3;
	
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		
		// The adapter is cleared before the query, so if anything throws the screen is left empty
		// rather than showing old rows; Exception is caught here, wider than the DbException in
		// onCreate.
		adapter.clear();
		filteredTycoons.clear();
		
		ArrayList tycoonList;
		try
		{
			String columns[] = new String[]{"TYCOON_ID", "NAME", "TYCOON_IMAGE", "CREDIT_AMOUNT"};
			CursorItemReader reader = DataManager.getInstance().getDatabase();
			tycoonList = reader.queryRecords(this, 3, columns, "ROLE=2", null, "NAME");
			
			// filteredTycoons now refers to the new query result; a null result becomes an empty
			// list, so the loop adds nothing.
			filteredTycoons = tycoonList;
			if (filteredTycoons == null)
				filteredTycoons = new ArrayList();
			
			for (int i=0; i < filteredTycoons.size(); i++)
				adapter.add(filteredTycoons.get(i));
			
			this.setListAdapter(adapter);
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onResume() 
	{
		// Android calls onResume after onCreate and after each onRestart, so this reload runs on
		// first display and again after the onRestart reload.
		super.onResume();
		
		// Cleared first, so a failed query leaves an empty list instead of stale rows.
		adapter.clear();
		filteredTycoons.clear();
		
		ArrayList tycoonList;
		try
		{
			String columns[] = new String[]{"TYCOON_ID", "NAME", "TYCOON_IMAGE", "CREDIT_AMOUNT"};
			CursorItemReader reader = DataManager.getInstance().getDatabase();
			tycoonList = reader.queryRecords(this, 3, columns, "ROLE=2", null, "NAME");
			
			// A null result becomes an empty list and the loop then adds no rows.
			filteredTycoons = tycoonList;
			if (filteredTycoons == null)
				filteredTycoons = new ArrayList();
			
			for (int i=0; i < filteredTycoons.size(); i++)
				adapter.add(filteredTycoons.get(i));
			
			this.setListAdapter(adapter);
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
