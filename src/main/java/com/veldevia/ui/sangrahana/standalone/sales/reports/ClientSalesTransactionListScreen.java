/*
 * Lists one client's TYPE=1 transactions addressed to the client id from the TYCOON_ID intent
 * extra, and can reload them for a time window. onCreate looks up the client, loads all such
 * transactions, builds the title from the client name and adds an action bar. It then hands this
 * activity to the checkbox, date-button and search listeners and to the two date-set listeners.
 * filterByDate rebuilds the list for a given window. onActivityResult starts an ExportTask for
 * request codes 1024 to 1026 on success.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class ClientSalesTransactionListScreen extends TycoonListActivity
{
	String tycoonId;
	String tycoonName;
	ArrayList transactions;
	private ArrayList tycoons;
	TransactionListAdapter adapter;
	
	Button searchButton;
	Button fromDateButton;
	Button toDateButton;
	/**
	 * Preset to the current day's bounds; filterByDate takes its window as arguments and does not
	 * read these fields.
	 */
	long fromMillis;
	long toMillis;
	
	int year;
	int month;
	int dayOfMonth;
	
	Calendar calendar;
	
	/**
	 * Final ints with constant initializers, so onCreateDialog can use them as case labels.
	 */
	private final int fromDialogId = 0;
	private final int toDialogId = 1;
	
	CheckBox receivablesCheck = null;
	CheckBox transactionsCheck = null;
	CheckBox receiptsCheck = null;
	CheckBox creditCheck = null;
	
	private final int fromDialogCode = 0;
	private final int toDialogCode = 1;
	
	@Override protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		
		// The window feature has to be requested before setContentView; is_phone_app must parse as
		// an integer.
		if (Integer.parseInt(this.getResources().getString(R.string.is_phone_app)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.report_options);
		
		tycoonId = this.getIntent().getStringExtra("TYCOON_ID");
		
		// Unlike the bills screen, all four checkboxes and the date and search buttons stay
		// visible; only the date and search buttons start disabled.
		transactionsCheck = (CheckBox)findViewById(R.id.check1);
		receiptsCheck = (CheckBox)findViewById(R.id.check2);
		receivablesCheck = (CheckBox)findViewById(R.id.check3);
		creditCheck = (CheckBox)findViewById(R.id.check4);
		
		searchButton = (Button)findViewById(R.id.search);
		fromDateButton = (Button)findViewById(R.id.date_from);
		toDateButton = (Button)findViewById(R.id.date_to);
		
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		
		transactionsCheck.setChecked(true);
		
		fromDateButton.setEnabled(false);
		toDateButton.setEnabled(false);
		searchButton.setEnabled(false);
		
		ReceiptPrinter.getInstance();
		// Default window is today, from ReceiptPrinter's start- and end-of-day helpers applied to
		// the current time.
		fromMillis = ReceiptPrinter.startOfDayMillis(Calendar.getInstance().getTimeInMillis());
		ReceiptPrinter.getInstance();
		toMillis = ReceiptPrinter.endOfDayMillis(Calendar.getInstance().getTimeInMillis());
		
		// Failures are only logged; whichever list was not assigned stays null and is handled
		// below.
		try
		{
			CursorItemReader cursor = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			tycoons = cursor.queryRecords(this, 3, null, "TYCOON_ID=" + ReceiptPrinter.quote(tycoonId), null, null);
			
			CursorItemReader reader = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			// No DATE_TIME condition here, unlike filterByDate, so the first load lists all of the
			// client's TYPE=1 records.
			transactions = reader.queryRecords(this, 
					17, 
					null, 
					"TYPE=1 AND TO_TYCOON=" + ReceiptPrinter.quote(tycoonId),
					null, 
					null);
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		
		// A null result becomes an empty list so the adapter and the size check get a list.
		if (transactions == null) transactions = new ArrayList();
		
		// The name must be resolved before the header is built, because the title below is
		// tycoonName + " Transactions"; it stays null when no client row matched.
		if (tycoons != null && !tycoons.isEmpty())
			tycoonName = ((Tycoon)tycoons.get(0)).getDisplayName();
		
		LinearLayout infoView = (LinearLayout) this.findViewById(R.id.infoview);
		// Phone builds get an icon bar whose listener finishes the activity; other builds hide
		// infoview and set the window title.
		if (Integer.parseInt(this.getResources().getString(R.string.is_phone_app)) == 1)
		{
			ReceiptPrinter.getInstance();
			View infoBar = ReceiptPrinter.createIconMessageView(
					this,
					R.drawable.info_icon, 
					tycoonName + " Transactions", 
					new ActivityFinishListener2(this));
			infoView.addView(infoBar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else
		{
			infoView.setVisibility(View.GONE);
			this.setTitle(tycoonName + " Transactions");
		}
		ReceiptPrinter.getInstance();
		// Only the first label and listener are set: an "Action" button handled by
		// ExportActionsClickListener2.
		View optionsView = ReceiptPrinter.createThreeButtonBar(this, 
				1, 
				-1, -1, 
				"Action", null, null, 
				new ExportActionsClickListener2(this), 
				null, null);
		LinearLayout actionsView = (LinearLayout) this.findViewById(R.id.actionbuttonbar);
		actionsView.addView(optionsView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		adapter = new TransactionListAdapter(this, this, transactions);
		this.setListAdapter(adapter);
		
		if (transactions.size() == 0)
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(this, this.getString(R.string.thsmsg_notransacts));
		}
		
		// Attach listeners
		
		transactionsCheck.setOnClickListener(new TransactionCompletedFilterListener(this));
		receiptsCheck.setOnClickListener(new TransactionTodayFilterListener(this));
		receivablesCheck.setOnClickListener(new TransactionLastWeekFilterListener(this));
		creditCheck.setOnClickListener(new TransactionCustomRangeListener(this));
		fromDateButton.setOnClickListener(new TransactionShowStartPickerListener(this));
		toDateButton.setOnClickListener(new ShowDialogClickListener(this));
		searchButton.setOnClickListener(new TransactionRefreshClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// For 1024, 1025 and 1026, a fresh ExportTask runs only on RESULT_OK with the code as a
		// string and the store path; anything else is ignored.
		switch (requestCode)
		{
			case 1024:
				if (resultCode == RESULT_OK)
				{
					ExportTask exportTask = new ExportTask(ClientSalesTransactionListScreen.this);
					exportTask.execute(new String [] { "1024", 
							DocumentHelper.getStorePath(ClientSalesTransactionListScreen.this) });
				}
				break;
			case 1025:
				if (resultCode == RESULT_OK)
				{
					ExportTask exportTask = new ExportTask(ClientSalesTransactionListScreen.this);
					exportTask.execute(new String [] { "1025", 
							DocumentHelper.getStorePath(ClientSalesTransactionListScreen.this) });
				}
				break;
			case 1026:
				if (resultCode == RESULT_OK)
				{
					ExportTask exportTask = new ExportTask(ClientSalesTransactionListScreen.this);
					exportTask.execute(new String [] { "1026",
							DocumentHelper.getStorePath(ClientSalesTransactionListScreen.this) });
				}
				break;
		}
	}
	
	// Reloads the client's sales transactions that lie strictly between the two times
	void filterByDate(long fromTime, long toTime)
	{
		// Example: fromTime 1000 and toTime 2000 give DATE_TIME>1000 AND DATE_TIME<2000, so
		// records at exactly 1000 or 2000 are left out. If the query throws, transactions keeps
		// its previous list, which is shown again.
		try
		{
			CursorItemReader cursor = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			transactions = cursor.queryRecords(this, 
					17, 
					null, 
					"DATE_TIME>" + fromTime + " AND DATE_TIME<" + toTime + " AND TYPE=1 AND TO_TYCOON=" + ReceiptPrinter.quote(tycoonId),
					null, 
					null);
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		
		// A null result becomes an empty list so the new adapter and the size check always get a
		// list.
		if (transactions == null) transactions = new ArrayList();
		
		// A new adapter replaces the old one instead of updating it, so the list shows only this
		// result.
		adapter = new TransactionListAdapter(this, this, transactions);
		this.setListAdapter(adapter);
		
		if (transactions.size() == 0)
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(this, this.getString(R.string.thsmsg_notransacts));
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		
		// Any id other than the two constants returns null.
		switch (id) 
		{
			case fromDialogId:
				dialog = new DatePickerDialog(this, fromDateListener, year, month, dayOfMonth);
				break;
			case toDialogId:
				dialog = new DatePickerDialog(this, toDateListener, year, month, dayOfMonth);
				break;
		}
		
		return dialog;
	}
	
	private DatePickerDialog.OnDateSetListener fromDateListener = new TransactionStartDateSetListener(this);
	private DatePickerDialog.OnDateSetListener toDateListener = new TransactionEndDateSetListener(this);
	
}
