/*
 * Lists receipt totals grouped by client as one level of a receipts drill-down. onCreate takes the
 * FilterData from the intent, marks level 2 as this screen's level, runs the query from
 * buildReceiptsQuery and shows the rows. A row click narrows a clone of the filter to that client,
 * then either opens the single pending level's screen or asks which one. onActivityResult starts
 * export, send or export-and-share tasks, and onBackPressed undoes this level's marks before
 * closing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class ClientWiseReceipts extends TycoonListActivity {
	/**
	 * Filter read from the intent in onCreate; every query and drill step derives from it.
	 */
	FilterData filter;
	ArrayList receipts;
	ArrayList tycoons = null;
	ClientWiseReceiptsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903206);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		LinearLayout header = (LinearLayout) findViewById(2131492884);
		// The header appears only when this resource string parses to 1. Any other number hides
		// it, and a non-numeric value makes parseInt throw.
		if (Integer.parseInt(getResources()
				.getString(2131099676)) == 1)
			header.addView(ReceiptPrinter.getInstance().createIconMessageView(
					this, -1, getTitle().toString(), null),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		else
			header.setVisibility(View.GONE);
		// The labels "More", none and "Back" pair in that order with the options listener, no
		// listener and the back listener.
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(
				this, 1, -1,
				1, "More", null, "Back",
				new ClientWiseOptionsClickListener(this, (byte) 0), null,
				new ClientWiseBackClickListener(this, (byte) 0));
		LinearLayout footerContainer = (LinearLayout) findViewById(2131492864);
		footerContainer.addView(buttonBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		// The intent must carry FILTER_DATA; without it the next line fails on a null filter.
		filter = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
		// Level 2 is this screen's index in the drill switch below, where case 2 opens
		// ClientWiseReceipts. onBackPressed reverses these two marks.
		filter.setLevelCompleted(2, true);
		filter.setReportType(2);
		filter.updateDrillPath(2, true);
		setTitle("Receipts Report" + filter.getTitleSuffix());
		TextView filterBar = (TextView) findViewById(2131494243);
		// The breadcrumb bar is shown only when the text is not blank; otherwise it keeps its
		// layout visibility.
		if (filter.buildBreadcrumb(this).trim().length() > 0) {
			filterBar.setVisibility(View.VISIBLE);
			filterBar.setText(filter.buildBreadcrumb(this));
		}
		receipts = DataManager.getInstance().getDatabase()
				.fetchBillHeaders(buildReceiptsQuery(filter));
		adapter = new ClientWiseReceiptsAdapter(this, this, receipts);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Rows are read as OrderFormSettings; getEmail is the value matched against the NAME
		// column below.
		OrderFormSettings entry = (OrderFormSettings) getListAdapter().getItem(
				position);
		String[] tycoonProjection = { "TYCOON_ID",
				"NAME" };
		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			// Looks up the tycoon whose NAME equals the quoted value. A thrown exception is
			// swallowed, leaving tycoons as it was.
			tycoons = db
					.queryRecords(
							this,
							3,
							tycoonProjection,
							"NAME"
									+ " = "
									+ ReceiptPrinter.getInstance().quote(
											entry.getEmail()), null, null);
		} catch (Exception e) {
			// execution will continue with default value
		}
		// With no pending levels, the click goes nowhere.
		if (filter.getPendingLevels().length != 0) {
			if (filter.getPendingLevels().length == 1) {
				FilterData nextLevel = null;
				try {
					// The clone leaves this screen's filter untouched, while the next screen gets
					// one narrowed to the clicked client only.
					nextLevel = (FilterData) filter.clone();
					nextLevel.clearTycoons();
					if (tycoons != null)
						nextLevel.addTycoon((Tycoon) tycoons.get(0));
					else {
						// With no lookup result, a Tycoon with id "-1" and the clicked value as
						// its display name is added instead.
						Tycoon tycoon = new Tycoon();
						tycoon.setTycoonId("-1");
						tycoon.setDisplayName(entry.getEmail());
						nextLevel.addTycoon(tycoon);
					}
					// With all-tycoons off, buildReceiptsQuery adds the TO_TYCOON IN condition for
					// the chosen tycoon.
					nextLevel.setAllTycoons(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The pending level index selects the screen: 0 ReceiptsList, 1 DateWiseReceipts,
				// 2 ClientWiseReceipts, 3 StatusWiseReceipts, 4 PaymentModeWiseReceipts. Other
				// values open nothing.
				switch (filter.getPendingLevels()[0]) {
				case 0:
					startActivity(new Intent(this, ReceiptsList.class)
							.putExtra("FILTER_DATA", nextLevel));
					break;
				case 1:
					startActivity(new Intent(this, DateWiseReceipts.class)
							.putExtra("FILTER_DATA", nextLevel));
					break;
				case 2:
					startActivity(new Intent(this, ClientWiseReceipts.class)
							.putExtra("FILTER_DATA", nextLevel));
					break;
				case 3:
					startActivity(new Intent(this, StatusWiseReceipts.class)
							.putExtra("FILTER_DATA", nextLevel));
					break;
				case 4:
					startActivity(new Intent(this,
							PaymentModeWiseReceipts.class).putExtra(
							"FILTER_DATA", nextLevel));
					break;
				}
			} else {
				// With several pending levels, names are listed in getPendingLevels order, and
				// ClientFilterClickListener receives the clicked entry to act on the choice.
				String[] nextReportNames = new String[filter.getPendingLevels().length];
				for (int i = 0; i < filter.getPendingLevels().length; i++) {
					nextReportNames[i] = FilterData
							.getReportTypeName(filter.getPendingLevels()[i]);
				}
				AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
				myDialog.setTitle("Report By");
				myDialog.setItems(nextReportNames, new ClientFilterClickListener(this, entry));
				myDialog.setNegativeButton("Cancel", new ClientWiseDialogDismissListener(this));
				myDialog.show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK acts: 1024 runs the export task, 1025 the send task and 1026
		// export-and-share. Other codes, such as 1027, do nothing here.
		switch (requestCode) {
		case 1024:
			if (resultCode == RESULT_OK)
				new ClientWiseExportTask(this, (byte) 0).execute(new String[] { null });
			break;
		case 1025:
			if (resultCode == RESULT_OK)
				new ClientWiseSendTask(this, (byte) 0).execute(new String[] { "" });
			break;
		case 1026:
			if (resultCode == RESULT_OK)
				new ClientWiseExportAndShareTask(this, (byte) 0).execute(new String[] { null });
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Undoes the level 2 marks set in onCreate on this screen's filter before closing.
		filter.setLevelCompleted(2, false);
		filter.updateDrillPath(2, false);
		finish();
	}

	/**
	 * Builds SELECT SUM(AMOUNT),CLIENT_NAME from getTableName(17) WHERE TYPE = "1", adds one AND
	 * condition per restricted filter part, then groups by CLIENT_NAME and orders by DATE
	 * descending. With only dates restricted, from f to t, the WHERE part is TYPE = "1" AND
	 * DATE_TIME >= f AND DATE_TIME <= t.
	 */
	private static String buildReceiptsQuery(FilterData data) {
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM("
				+ "AMOUNT"
				+ ")");
		query.append(",");
		query.append("CLIENT_NAME");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(17));
		query.append(" WHERE ");
		query.append("TYPE");
		query.append(" = ");
		query.append("\"" + 1 + "\"");
		if (!data.getAllDates()) {
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");
			query.append(data.getFromDate());
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" <= ");
			query.append(data.getToDate());
		}
		if (!data.getAllTycoons()) {
			query.append(" AND ");
			query.append("TO_TYCOON");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration<String> selectedTycoonIds = data.getSelectedTycoons()
					.keys();
			int count = 0;
			// count puts " , " before every id but the first, so ids a and b give ( quote(a) ,
			// quote(b) ). An empty selection leaves an empty IN list.
			while (selectedTycoonIds.hasMoreElements()) {
				count++;
				if (count > 1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote(
						selectedTycoonIds.nextElement()));
			}
			query.append(" ) ");
		}
		if (!data.getAllStatuses()) {
			query.append(" AND ");
			query.append("STATUS");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration<String> selectedStatuses = data.getSelectedStatuses()
					.keys();
			int count = 0;
			while (selectedStatuses.hasMoreElements()) {
				count++;
				if (count > 1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote(
						selectedStatuses.nextElement()));
			}
			query.append(" ) ");
		}
		// Read from the field rather than a getter; payment modes are Integer keys appended
		// without quoting.
		if (!data.allPaymentModes) {
			query.append(" AND ");
			query.append("PAYMENT_TYPE");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration<Integer> selectedModes = data.getSelectedPaymentModes()
					.keys();
			int count = 0;
			while (selectedModes.hasMoreElements()) {
				count++;
				if (count > 1)
					query.append(" , ");
				query.append(selectedModes.nextElement());
			}
			query.append(" ) ");
		}
		query.append(" GROUP BY ");
		query.append("CLIENT_NAME");
		query.append(" ORDER BY ");
		query.append("DATE");
		query.append(" DESC");
		return query.toString();
	}

	/**
	 * Returns only the condition text, with no WHERE keyword. It has the same TYPE, date, status
	 * and payment-mode parts as buildReceiptsQuery but never the TO_TYCOON condition, so a change
	 * to a shared part must be made in both builders.
	 */
	static String buildFilterClause(FilterData data) {
		StringBuffer query = new StringBuffer();
		query.append("TYPE");
		query.append(" = ");
		query.append("\"" + 1 + "\"");
		if (!data.getAllDates()) {
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");
			query.append(data.getFromDate());
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" <= ");
			query.append(data.getToDate());
		}
		if (!data.getAllStatuses()) {
			query.append(" AND ");
			query.append("STATUS");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration<String> selectedStatuses = data.getSelectedStatuses()
					.keys();
			int count = 0;
			while (selectedStatuses.hasMoreElements()) {
				count++;
				if (count > 1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote(
						selectedStatuses.nextElement()));
			}
			query.append(" ) ");
		}
		if (!data.allPaymentModes) {
			query.append(" AND ");
			query.append("PAYMENT_TYPE");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration<Integer> selectedModes = data.getSelectedPaymentModes()
					.keys();
			int count = 0;
			while (selectedModes.hasMoreElements()) {
				count++;
				if (count > 1)
					query.append(" , ");
				query.append(selectedModes.nextElement());
			}
			query.append(" ) ");
		}
		return query.toString();
	}

}
