/*
 * Lists one client's bills that are not cancelled, for the client id given in the TYCOON_ID intent
 * extra. onCreate builds the header and action bar, looks up the client row and its bills, and
 * hands this activity to the listeners on the checkboxes, date buttons and search button and to
 * the two date-set listeners. The list state they receive lives in this class's package-private
 * fields. Export results come back through onActivityResult, which starts a BillsExportTask for
 * the returned request code and the document store path.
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
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class ClientSalesBillsScreen extends TycoonListActivity 
{
	/**
	 * Client id from the TYCOON_ID extra; getStringExtra gives null when the extra is absent, and
	 * the value is quoted into both queries.
	 */
	String tycoonId;
	String tycoonName;
	ArrayList bills;
	private ArrayList tycoons;
	ClientBillsAdapter adapter;
	
	Button searchButton;
	Button fromDateButton;
	Button toDateButton;
	long fromMillis;
	long toMillis;
	
	/**
	 * Date parts captured once in onCreate; both pickers open on this date, with month zero-based
	 * as Calendar.MONTH returns it.
	 */
	int year;
	int month;
	int dayOfMonth;
	
	Calendar calendar;
	
	/**
	 * These ids are final ints with constant initializers, which is what lets onCreateDialog use
	 * them as case labels.
	 */
	private final int fromDialogId = 0;
	private final int toDialogId = 1;
	
	CheckBox receivablesCheck = null;
	CheckBox billsCheck = null;
	CheckBox receiptsCheck = null;
	CheckBox creditCheck = null;
	
	private final int fromDialogCode = 0;
	private final int toDialogCode = 1;
	
	@Override protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		
		// requestWindowFeature must run before setContentView, so this check comes first; the
		// is_phone_app string must parse as an integer or parseInt throws.
		if (Integer.parseInt(this.getResources().getString(R.string.is_phone_app)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.report_options);
		
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(ClientSalesBillsScreen.this))
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		LinearLayout infoView = (LinearLayout) this.findViewById(R.id.infoview);
		// Phone builds show an icon message bar inside infoview; other builds hide infoview and
		// put "Bills" in the window title instead.
		if (Integer.parseInt(this.getResources().getString(R.string.is_phone_app)) == 1)
		{
			ReceiptPrinter.getInstance();
			View infoBar = ReceiptPrinter.createIconMessageView(
					ClientSalesBillsScreen.this, 
					R.drawable.info_icon, 
					this.getResources().getString(R.string.all_to_print_text),
					null);
			infoView.addView(infoBar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else
		{
			infoView.setVisibility(View.GONE);
			this.setTitle("Bills");
		}
		
		tycoonId = this.getIntent().getStringExtra("TYCOON_ID");
		
		billsCheck = (CheckBox)findViewById(R.id.check1);
		receiptsCheck = (CheckBox)findViewById(R.id.check2);
		receivablesCheck = (CheckBox)findViewById(R.id.check3);
		creditCheck = (CheckBox)findViewById(R.id.check4);
		
		searchButton = (Button)findViewById(R.id.search);
		fromDateButton = (Button)findViewById(R.id.date_from);
		toDateButton = (Button)findViewById(R.id.date_to);
		
		// Only the bills and receipts checkboxes stay visible; the other two checks, both date
		// buttons and the search button are hidden here and disabled below.
		receivablesCheck.setVisibility(View.GONE);
		creditCheck.setVisibility(View.GONE);
		
		searchButton.setVisibility(View.GONE);
		fromDateButton.setVisibility(View.GONE);
		toDateButton.setVisibility(View.GONE);
		
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		
		// Bills starts checked while the list loaded below holds every non-cancelled bill of the
		// client.
		billsCheck.setChecked(true);
		
		fromDateButton.setEnabled(false);
		toDateButton.setEnabled(false);
		searchButton.setEnabled(false);
		
		ReceiptPrinter.getInstance();
		// The default range is the current day: fromMillis and toMillis come from ReceiptPrinter's
		// start- and end-of-day helpers applied to now.
		fromMillis = ReceiptPrinter.startOfDayMillis(Calendar.getInstance().getTimeInMillis());
		ReceiptPrinter.getInstance();
		toMillis = ReceiptPrinter.endOfDayMillis(Calendar.getInstance().getTimeInMillis());
		
		// A DbException is only logged; a list not yet assigned stays null, and both nulls are
		// dealt with after this block.
		try
		{
			CursorItemReader cursor = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			tycoons = cursor.queryRecords(this, 3, null, "TYCOON_ID=" + ReceiptPrinter.quote(tycoonId), null, null);
			
			CursorItemReader reader = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			// Keeps bills whose TO_TYCOON is this client unless STATUS equals "Cancelled" exactly.
			bills = reader.queryRecords(this, 15, null, "TO_TYCOON=" + ReceiptPrinter.quote(tycoonId) + " AND STATUS<>\"Cancelled\"", null, null);
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		
		// tycoonName stays null when no client row matched or the lookup failed.
		if (tycoons != null && !tycoons.isEmpty())
			tycoonName = ((Tycoon)tycoons.get(0)).getDisplayName();
		
		ReceiptPrinter.getInstance();
		// Only the first label and listener of the bar are set: an "Action" button whose clicks go
		// to ExportActionsClickListener.
		View optionsView = ReceiptPrinter.createThreeButtonBar(this, 
				1, 
				-1, -1, 
				"Action", null, null, 
				new ExportActionsClickListener(ClientSalesBillsScreen.this), 
				null, null);
		LinearLayout actionsView = (LinearLayout) this.findViewById(R.id.actionbuttonbar);
		actionsView.addView(optionsView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// A failed query becomes an empty list, so the adapter and bills.size() get a list and the
		// no-bills toast is shown.
		if (bills == null) bills = new ArrayList();
		adapter = new ClientBillsAdapter(this, this, bills);
		this.setListAdapter(adapter);
		
		if (bills.size() == 0)
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(this, this.getString(R.string.thsmsg_nobills));
		}
		
		// Attach listeners
		
		billsCheck.setOnClickListener(new AllBillsFilterClickListener(this));
		receiptsCheck.setOnClickListener(new TodayDueBillsClickListener(this));
		receivablesCheck.setOnClickListener(new ClientBillsWeekFilterListener(this));
		creditCheck.setOnClickListener(new ClientBillsCustomRangeListener(this));
		fromDateButton.setOnClickListener(new ClientBillsShowStartPickerListener(this));
		toDateButton.setOnClickListener(new ClientBillsShowEndPickerListener(this));
		searchButton.setOnClickListener(new ClientBillsDateRangeSearchListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Each of 1024, 1025 and 1026 starts a fresh BillsExportTask only on RESULT_OK, passing
		// its own code as a string plus the store path; other codes and cancelled results do
		// nothing.
		switch (requestCode)
		{
			case 1024:
				if (resultCode == RESULT_OK)
				{
					BillsExportTask exportTask = new BillsExportTask(ClientSalesBillsScreen.this);
					exportTask.execute(new String [] { "1024", 
							DocumentHelper.getStorePath(ClientSalesBillsScreen.this) });
				}
				break;
			case 1025:
				if (resultCode == RESULT_OK)
				{
					BillsExportTask exportTask = new BillsExportTask(ClientSalesBillsScreen.this);
					exportTask.execute(new String [] { "1025", 
							DocumentHelper.getStorePath(ClientSalesBillsScreen.this) });
				}
				break;
			case 1026:
				if (resultCode == RESULT_OK)
				{
					BillsExportTask exportTask = new BillsExportTask(ClientSalesBillsScreen.this);
					exportTask.execute(new String [] { "1026",
							DocumentHelper.getStorePath(ClientSalesBillsScreen.this) });
				}
				break;
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		
		// Ids other than the two constants fall through and return null.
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
	
	private DatePickerDialog.OnDateSetListener fromDateListener = new StartDateSetListener(this);
	private DatePickerDialog.OnDateSetListener toDateListener = new EndDateSetListener(this);
	
}
