/*
 * Shows one client's sales bills that still carry a nonzero balance and are not Cancelled, and
 * lets the user open a bill for collection. onCreate reads the client id, name, amount, date
 * filter and order type from the launching extras, queries table 15 and binds the rows through
 * BillListAdapter. onRestart and onActivityResult run the same filtered query again and rebuild
 * the adapter. All three use one filter choice: a filterDate of "OrderByClientEvent" selects every
 * matching bill of the client, otherwise orderType decides between DUE_DATE and BILL_DATE. The
 * fields clientId, filterDate and orderType are set in onCreate and reused by the later callbacks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class ClientSalesBillsListScreen extends TycoonListActivity {

	/**
	 * Column list passed to the queries in onCreate and onRestart; the reload in onActivityResult
	 * passes null in its place.
	 */
	String[] billColumns = { "BILL_NUMBER", "AGENT_BILL_NUMBER",
			"DUE_DATE", "BILL_ID", "STATUS", "BALANCE_AMOUNT",
			"BILL_AMOUNT", "BILL_DATE", "DATE_TIME", "CLIENT_NAME" };

	/**
	 * Sum shown in the header after a restart; onRestart sets it back to 0 before summing, so
	 * repeated restarts do not add onto the previous total.
	 */
	private float totalBalance;
	/**
	 * Request codes checked in onActivityResult: 2 deletes every bill in the current filter, and 3
	 * deletes the bill whose AGENT_BILL_NUMBER matches agentBillNumber.
	 */
	private final int initialCode = 2;
	private final int secondCode = 3;
	/**
	 * Used as the start index of the total loop and as the index of the client record read on item
	 * click.
	 */
	private final int zeroCode = 0;
	private final int oneCode = 1;

	private final int fourCode = 4;

	private boolean isReport = false;
	private Button searchButton, reportButton;
	EditText searchInput;
	/**
	 * Inserted between quotes into the delete condition for request code 3.
	 */
	private String agentBillNumber;

	private TextView totalAmountView, dateView, countView;

	String filterDate;
	String clientId;
	String clientName;
	/**
	 * Amount passed in under "_KEY"; it is shown in the header at first, and a value of 0 blocks
	 * collection on item click.
	 */
	float paymentAmount;
	/**
	 * Current query result; it stays null if the query fails on the first load, and onCreate and
	 * onActivityResult then replace it with an empty list.
	 */
	ArrayList<Bill> bills = null;
	ArrayList<Bill> billBuffer = null;
	/**
	 * A value that contains "Due" filters by DUE_DATE; any other value filters by BILL_DATE.
	 */
	String orderType = "Due";

	BillListAdapter billAdapter;
	ListView billListView;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A resource string parsed as an integer; when it is 1, the window title is removed and
		// the custom top bar below is built instead.
		if (Integer.parseInt(this.getResources().getString(2131099676)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);

		
		this.setContentView(2130903085);

		ReceiptPrinter.getInstance();
		// In special-plan mode, ReceiptPrinter defaults are set up before any views that use them
		// are built.
		if (ReceiptPrinter.isSpecialPlan(this)) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}

		setTitle("Receivables");

		final LinearLayout topBarLayout0 = (LinearLayout) this
				.findViewById(2131492884);

		if (Integer.parseInt(this.getResources().getString(2131099676)) == 1) {
			ReceiptPrinter.getInstance();
			final View topBarView = ReceiptPrinter
					.createIconMessageView(this, -1, getTitle()
							.toString(),
							new ActivityFinishListener2(this));

			topBarLayout0.addView(topBarView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));

		} else
			topBarLayout0.setVisibility(LinearLayout.GONE);

		ReceiptPrinter.getInstance();
		// Wires "More" to SalesBillsOptionsClickListener and "Back" to SalesBillsCloseListener;
		// the middle slot gets no label and no listener.
		final View buttonBarView = ReceiptPrinter
				.createThreeButtonBar(this, 1, -1, 1,
						"More", null, "Back",
						new SalesBillsOptionsClickListener(this),
						null, new SalesBillsCloseListener(
								this));

		final LinearLayout buttonLayout = (LinearLayout) this
				.findViewById(2131492864);

		buttonLayout.addView(buttonBarView,
				new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));


		final LinearLayout dateLayout = (LinearLayout) findViewById(2131493012);
		dateLayout.setVisibility(View.VISIBLE);

		billListView = (ListView) this.findViewById(android.R.id.list);


		final LinearLayout layout = (LinearLayout) this
				.findViewById(2131492971);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchBarView = inflater.inflate(2130903214, null);

		layout.addView(searchBarView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		searchInput = (EditText) this.findViewById(2131494363);
		searchInput.setHint("Search Bill");
		searchButton = (Button) this.findViewById(2131494364);

		billBuffer = new ArrayList<Bill>();

		final TextView topBarText = (TextView) this.findViewById(2131493403);
		totalAmountView = (TextView) findViewById(2131493404);
		dateView = (TextView) findViewById(2131493406);
		countView = (TextView) findViewById(2131493407);
		// All data loading is inside this branch, so without extras bills stays null and the
		// screen shows an empty list with "Bills : 0".
		final Bundle intent = this.getIntent().getExtras();
		if (intent != null) {
			try {
				orderType = intent.getString("ORDER");
			} catch (Exception e) {
			}

			// A missing "ORDER" extra gives null, and the default of "Due" keeps the later
			// orderType.contains calls from failing.
			if (orderType == null) {
				orderType = "Due";
			}

			filterDate = intent.getString("KEY1");

			clientId = intent.getString("KEY");

			paymentAmount = intent.getFloat("_KEY");

			clientName = intent.getString("KEY_");

			topBarText.setText(clientName + "  ");
			// The header starts with the passed-in amount; onRestart replaces it with the sum
			// computed from the reloaded bills.
			totalAmountView.setText(ReceiptPrinter.getInstance()
					.formatCurrency(ClientSalesBillsListScreen.this, paymentAmount));

			isReport = intent.getBoolean("REPORT");
			reportButton = (Button) this.findViewById(2131493408);
			dateView.setText("Date : " + filterDate);
			// Report mode hides reportButton, and onListItemClick then ignores taps.
			if (isReport == true) {

				reportButton.setVisibility(LinearLayout.GONE);
			}
			totalBalance = 0;
			
			try {

			// Worked case: with orderType "Due" and filterDate D, the condition becomes
			// TO_TYCOON=<quoted id> AND DUE_DATE=<quoted D> AND BALANCE_AMOUNT<>0 AND
			// STATUS<>"Cancelled".
			if (filterDate.equals("OrderByClientEvent")) {
					bills = DataManager
							.getInstance()
							.getDatabase()
							.queryRecords(
								this,
									15,
									billColumns,
									"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
									null, null);
						
				} else {
					      if(orderType.contains("Due"))
					    	  bills = DataManager
								.getInstance()
								.getDatabase()
								.queryRecords(
									this,
										15,
										billColumns,
										"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND DUE_DATE="+ReceiptPrinter.getInstance().quote(filterDate)+" AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
										null, null);
					      else
					    	  bills = DataManager
										.getInstance()
										.getDatabase()
										.queryRecords(
											this,
											  15,
												billColumns,
												"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND BILL_DATE="+ReceiptPrinter.getInstance().quote(filterDate)+" AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
												 null, null);
					      
					      }
			} catch (Exception e) {
					// On failure the error is only logged, and bills keeps its earlier value,
					// which is null on the first load.
					Log.i("CLIENT SCREEN", "inside catch" + e);
				}	
			
		}

		// Gives the count label and the adapter a non-null list even when the query failed.
		if (bills == null) {
			bills = new ArrayList<Bill>();
		}
		countView.setText("Bills : " + bills.size());
		billAdapter = new BillListAdapter(this, this,
				2130903086, bills);
		this.setListAdapter(billAdapter);
		// Long presses go to BillLongClickListener, text changes in the search box go to
		// BillFilterWatcher, and the search button goes to ClearSearchClickListener.
		billListView.setOnItemLongClickListener(new BillLongClickListener(this));

		searchInput.addTextChangedListener(new BillFilterWatcher(this));
		searchButton.setOnClickListener(new ClearSearchClickListener(this));
	}
	


	@Override
	protected void onRestart() {
		super.onRestart();
		totalBalance = 0;
		try {

		// Runs the same three-way filter as onCreate when the activity comes back to the
		// foreground, so changes made in SalesBillSubmit are shown.
		if (filterDate.equals("OrderByClientEvent")) {
				bills = DataManager
						.getInstance()
						.getDatabase()
						.queryRecords(
							this,
								15,
								billColumns,
								"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
								null, null);
					
			} else {
				      if(orderType.contains("Due"))
				    	  bills = DataManager
							.getInstance()
							.getDatabase()
							.queryRecords(
								this,
								  15,
									billColumns,
									"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND DUE_DATE="+ReceiptPrinter.getInstance().quote(filterDate)+" AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
									 null, null);
				      else
				    	  bills = DataManager
									.getInstance()
									.getDatabase()
									.queryRecords(
										this,
										  15,
											billColumns,
											"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND BILL_DATE="+ReceiptPrinter.getInstance().quote(filterDate)+" AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
											 null, null);
				      
				      }
		} catch (Exception e) {
				Log.i("CLIENT SCREEN", "inside catch" + e);
			}	
		// The header total is the sum of getDiscount over the reloaded bills; for example, bills
		// returning 150 and 50 show a total of 200.
		if (bills != null) {
			for (int i = zeroCode; i < bills.size(); i++) {
				Bill bill = bills.get(i);
				totalBalance = totalBalance + bill.getDiscount();
			}
			totalAmountView.setText(ReceiptPrinter.getInstance()
					.formatCurrency(ClientSalesBillsListScreen.this, totalBalance));

			countView.setText("Bills : " + bills.size());
			billAdapter = new BillListAdapter(this, this,
					2130903086, bills);
		} else {
			totalAmountView.setText(ReceiptPrinter.getInstance()
					.formatCurrency(ClientSalesBillsListScreen.this, totalBalance));

			countView.setText("Bills : 0");
			billAdapter.clear();
		}

		this.setListAdapter(billAdapter);
	}

	@Override
	protected void onListItemClick(final ListView l, final View v,
			final int position, final long id) {

		// A tap does something only outside report mode and when the passed-in amount is nonzero.
		if (isReport == false) {
			if (paymentAmount == 0) {
				ReceiptPrinter.getInstance()
						.showShortToast(
								ClientSalesBillsListScreen.this,
								"No amount for Payment.");
			} else {

				ArrayList<Tycoon> purchases = null;
				try {
					// Looks up the client record (type 3) by TYCOON_ID; on a DbException purchases
					// stays null and the tap goes on to the submit screen.
					purchases = CursorItemReader.getInstance()
							.queryRecords(
									this,
									3,
									null,
									"TYCOON_ID=" + ReceiptPrinter.getInstance().quote(clientId), null, null);
				} catch (DbException e) {
					e.printStackTrace();
				}

				// If the first matching client record is not active, collection is refused with a
				// toast.
				if (purchases != null && !purchases.get(zeroCode).isActive()) {
					ReceiptPrinter
							.getInstance()
							.showShortToast(
									ClientSalesBillsListScreen.this,
									"Collection is not allowed to this client.");
				} else {
					final Intent intent = new Intent(this, SalesBillSubmit.class);
					final Bill listedBill = (Bill) l
							.getItemAtPosition(position);
					// Only bills with a nonzero getTaxAmount open SalesBillSubmit, keyed by
					// getChequeNo; it is started without a request code, so the list is refreshed
					// through onRestart rather than onActivityResult.
					if (listedBill.getTaxAmount() != 0) {
						intent.putExtra("KEY",
								listedBill.getChequeNo());
						intent.putExtra("_KEY", clientName);

						intent.putExtra("CLIENT_ID", clientId);
						this.startActivity(intent);
					}
				}

			}
		}

	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		// Every case acts only on RESULT_OK, and the reload after the switch runs whatever the
		// code or result is.
		switch (requestCode) {

		case initialCode:
			if (resultCode == Activity.RESULT_OK) {

				try {

					// Uses the same three-way filter as the list query, but the delete condition
					// is BILL_AMOUNT<>0 rather than the balance and status conditions.
					if (filterDate.equals("OrderByClientEvent")) {
						CursorItemReader.getInstance().deleteRecords(
								15,
								"TO_TYCOON="
										+ ReceiptPrinter
												.getInstance()
												.quote(clientId)
										+ " AND BILL_AMOUNT<>0");
					} else {
						if (orderType.contains("Due"))
							CursorItemReader.getInstance().deleteRecords(
									15,
									"TO_TYCOON="
											+ ReceiptPrinter
													.getInstance()
													.quote(clientId)
											+ " AND DUE_DATE=" + ReceiptPrinter.getInstance().quote(filterDate)
											+ " AND BILL_AMOUNT<>0");
						else
							CursorItemReader
									.getInstance()
									.deleteRecords(
											15,
											"TO_TYCOON="
													+ ReceiptPrinter
															.getInstance()
															.quote(clientId)
													+ " AND BILL_DATE="
													+ ReceiptPrinter.getInstance().quote(filterDate)
													+ " AND BILL_AMOUNT<>0");

					}
					// The success toast is shown only if none of the delete calls threw.
					ReceiptPrinter.getInstance().showShortToast(this,
							"Bills deleted Successfully..");
				} catch (Exception e) {
					Log.i("CLIENT SCREEN", "inside catch" + e);
				}
			}
			break;

		case secondCode:
			if (resultCode == Activity.RESULT_OK) {

				try {
					CursorItemReader.getInstance().deleteRecords(
							15,
							"AGENT_BILL_NUMBER=\"" + agentBillNumber + "\"");

					ReceiptPrinter.getInstance().showShortToast(this,
							"Bill deleted Successfully..");
				} catch (DbException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		case 1024:

			if (resultCode == Activity.RESULT_OK) {
				// Codes 1024 and 1025 start ExportBillsTask and SalesBillsExportTask, each with a
				// single empty-string argument.
				new ExportBillsTask(this).execute("");
			}
			break;

		case 1025:
			if (resultCode == Activity.RESULT_OK) {
				new SalesBillsExportTask(this).execute("");
			}
			break;

		case 1026:
			if (resultCode == Activity.RESULT_OK) {
				// Code 1026 writes the current bills under <store path>/Reports/<app string>/Print
				// and then opens the workbook there; for owner "A" and client "B", the name is
				// "A_<setting 16640>_bills_B.xls" before sanitizing.
				String path = String.valueOf(DocumentHelper.getStorePath(this));
				String fullPath = path +File.separator+"Reports"+File.separator+getString(2131099928)+File.separator+"Print";
				ReportExporter.export(this, bills, 1026, fullPath, clientName, false, null, null);
				ReceiptPrinter.getInstance();
				ReceiptPrinter.getInstance();
				String ownerName = String.valueOf(
						ReceiptPrinter.getOwnerTycoon(this).getDisplayName());

				ReceiptPrinter.getInstance();
				String toTycoonName = ReceiptPrinter
						.sanitizeFileName(ownerName + "_"
								+ ReceiptPrinter.getSetting(this,
										16640) + "_bills_" + clientName + ".xls");
				DocumentHelper.openExcel(this,"Reports"+File.separator+getString(2131099928)+File.separator+"Print",toTycoonName);
				
			}
			break;

		}

		// Reloads the list with all columns (null column list) after every result, including
		// cancelled or unmatched ones.
		try {

			if (filterDate.equals("OrderByClientEvent")) {
				bills = DataManager
						.getInstance()
						.getDatabase()
						.queryRecords(
							this,
								15,
								null,
								"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
								null, null);
						
				} else {
					      if(orderType.contains("Due"))
					    	  bills = DataManager
								.getInstance()
								.getDatabase()
								.queryRecords(
									this,
										15,
										null,
										"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND DUE_DATE="+ReceiptPrinter.getInstance().quote(filterDate)+" AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
										null, null);
					      else
					    	  bills = DataManager
										.getInstance()
										.getDatabase()
										.queryRecords(
											this,
											  15,
												null,
												"TO_TYCOON=" + ReceiptPrinter.getInstance().quote(clientId) + " AND BILL_DATE="+ReceiptPrinter.getInstance().quote(filterDate)+" AND BALANCE_AMOUNT<>0 AND STATUS<>\"Cancelled\"",
												 null, null);
					      
					      }
			}
		
		catch (Exception e) {
			Log.i("CLIENT SCREEN", "inside catch" + e);
		}
		if (bills == null) {
			bills = new ArrayList<Bill>();
		}

		// The old adapter is emptied before a new one is built over the reloaded list.
		billAdapter.clear();

		billAdapter = new BillListAdapter(this, this,
				2130903086, bills);
		this.setListAdapter(billAdapter);
	}

	
}
