/*
 * Activity that shows a month-wise summary table. onCreate sets the layout, applies ReceiptPrinter
 * defaults under a special plan, adds a More/Back button bar and starts ReportLoadTask once
 * summaryItems is found. createSummaryRows turns a list of InventoryLevel records into inflated
 * table rows whose sections open further listeners. When a screen started with request code 1026,
 * 1025 or 1024 returns RESULT_OK, onActivityResult starts the share, list export or report export
 * task. formatMonthYear turns month-name text into a two-digit month and the year.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.InventoryLevel;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class MonthWiseSummaryReport extends TycoonActivity
{
	/**
	 * Looked up in onCreate after setContentView, so it is null before then.
	 */
	TableLayout summaryItems;
	ArrayList table;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_main);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
		{
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		setTitle("Summary - Month Wise");

		// Only the More and Back slots get a label and a listener; the middle slot gets null for
		// both.
		View controls = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1,
				-1, 1, "More", null, "Back", new ExportMenuClickListener(this), 
				null, new FinishClickListener(this));

		// Add button controls to the main container.
		LinearLayout mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
		mainContainer.addView(controls, new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		summaryItems = (TableLayout) findViewById(R.id.TableLayout);
		
		// Started last, after summaryItems is assigned; the task is given only this activity.
		new ReportLoadTask(this).execute();
	}

	// Builds one table row for each month in the list.
	static LinearLayout createSummaryRows(MonthWiseSummaryReport report, ArrayList months)
	{
		// An empty list gives an empty vertical layout. Every element must be an InventoryLevel or
		// the cast below throws.
		LinearLayout rows = new LinearLayout(report);
		rows.setOrientation(LinearLayout.VERTICAL);
		
		for (int i = 0; i < months.size(); i++)
		{
			// The inflater is fetched again for each row, and each row is inflated with no parent;
			// the cast needs the layout's root to be a TableRow.
			TableRow row = (TableRow) ((LayoutInflater) report.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(2130903117, null);
			
			TextView serialText = (TextView) row.findViewById(2131493034);
			TextView monthText = (TextView) row.findViewById(2131493621);
			TextView receiptAmountText = (TextView) row.findViewById(2131493636);
			TextView receiptCountText = (TextView) row.findViewById(2131493635);
			TextView billCountText = (TextView) row.findViewById(2131493624);
			TextView completeCountText = (TextView) row.findViewById(2131493627);
			TextView billAmountText = (TextView) row.findViewById(2131493625);
			TextView completeAmountText = (TextView) row.findViewById(2131493628);
			TextView cancelledCountText = (TextView) row.findViewById(2131493638);
			TextView cancelledAmountText = (TextView) row.findViewById(2131493639);
			TextView pendingCountText = (TextView) row.findViewById(2131493630);
			TextView pendingAmountText = (TextView) row.findViewById(2131493631);
			TextView withdrawalText = (TextView) row.findViewById(2131493641);
			TextView balanceText = (TextView) row.findViewById(2131493633);
			LinearLayout receiptsLayout = (LinearLayout) row.findViewById(2131493634);
			LinearLayout billsLayout = (LinearLayout) row.findViewById(2131493623);
			LinearLayout completeLayout = (LinearLayout) row.findViewById(2131493626);
			LinearLayout cancelledLayout = (LinearLayout) row.findViewById(2131493637);
			LinearLayout pendingLayout = (LinearLayout) row.findViewById(2131493629);
			LinearLayout withdrawalsLayout = (LinearLayout) row.findViewById(2131493640);
			LinearLayout balanceLayout = (LinearLayout) row.findViewById(2131493632);
			
			InventoryLevel summary = (InventoryLevel) months.get(i);
			// The serial shown is 1-based, so the first month in the list shows 1.
			serialText.setText("" + (i + 1));
			monthText.setText(summary.getName());
			
			// The values are appended to the labels defined in the layout.
			receiptAmountText.setText(receiptAmountText.getText().toString() + summary.getAverageUsage());
			// Appending reads the text already in the view, so this relies on a freshly inflated
			// row; running it again on the same row would append a second value. Each view gets
			// the InventoryLevel getter shown on its own line.
			receiptCountText.setText(receiptCountText.getText().toString() + summary.getTargetLevel());
			billCountText.setText(billCountText.getText().toString() + summary.getOnHand());
			billAmountText.setText(billAmountText.getText().toString() + summary.getReorderLevel());
			completeCountText.setText(completeCountText.getText().toString() + summary.getDaysOfSupply());
			completeAmountText.setText(completeAmountText.getText().toString() + summary.getLeadTime());
			pendingCountText.setText(pendingCountText.getText().toString() + summary.getBackorderCount());
			pendingAmountText.setText(pendingAmountText.getText().toString() + summary.getUnitCost());
			cancelledCountText.setText(cancelledCountText.getText().toString() + summary.getCapacity());
			cancelledAmountText.setText(cancelledAmountText.getText().toString() + summary.getFillRate());
			withdrawalText.setText(withdrawalText.getText().toString() + summary.getSpoilageRate());
			balanceText.setText(balanceText.getText().toString() + summary.getSafetyStock());
			
			rows.addView(row);
			
			// The listeners get only the report, not this row's index or InventoryLevel.
			monthText.setOnClickListener(new MonthWiseDateClickListener(report));
			billsLayout.setOnClickListener(new MonthWiseBillsClickListener(report));
			completeLayout.setOnClickListener(new MonthWiseReceiptsClickListener(report));
			cancelledLayout.setOnClickListener(new ExpensesClickListener(report));
			pendingLayout.setOnClickListener(new DepositesClickListener(report));
			withdrawalsLayout.setOnClickListener(new ProfitLossDetailClickListener(report));
			receiptsLayout.setOnClickListener(new CommoditySalesClickListener(report));
			balanceLayout.setOnClickListener(new TaxesClickListener(report));
		}
		
		// The layout is returned without being attached to any parent.
		return rows;
	}
	
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult (requestCode, resultCode, data);
		
		// Any other request code, or any result other than RESULT_OK, does nothing beyond the
		// superclass call.
		switch (requestCode) 
		{
			case 1024: 
			{
				if (resultCode == RESULT_OK) 
				{
					// The cast makes the varargs call pass a one-element array holding null
					// instead of a null array.
					new ReportExportTask(this).execute((String)null);
				}
				break;
			}
			case 1025: 
			{
				if (resultCode == RESULT_OK) 
				{
					new ListExportTask(this).execute();
				}
				break;
			}
			case 1026: 
			{
				if (resultCode == RESULT_OK) 
				{
					new ReportShareTask(this).execute();
				}
				break;
			}
		}
	}
	
	/**
	 * Expects text that, after trimming, has a three-letter English month name in positions 0 to 2
	 * and a four-digit year in positions 5 to 8. For example, Mar, yyyy gives 03 yyyy. Text
	 * shorter than 9 characters after trimming throws StringIndexOutOfBoundsException, and null
	 * throws NullPointerException.
	 */
	public static String formatMonthYear(String dtxtDate) 
	{
		dtxtDate = dtxtDate.trim();
		
		String month = dtxtDate.substring(0, 3);
		String year = dtxtDate.substring(5, 9);
		
		StringBuffer formatedDate = new StringBuffer();
		// The month names are distinct, so at most one branch appends; an unknown or differently
		// cased name appends nothing.
		if (month.equals("Jan"))
			formatedDate.append("01");
		
		if (month.equals("Feb"))
			formatedDate.append("02");
		
		if (month.equals("Mar"))
			formatedDate.append("03");

		if (month.equals("Apr"))
			formatedDate.append("04");

		if (month.equals("May"))
			formatedDate.append("05");

		if (month.equals("Jun"))
			formatedDate.append("06");

		if (month.equals("Jul"))
			formatedDate.append("07");

		if (month.equals("Aug"))
			formatedDate.append("08");

		if (month.equals("Sep"))
			formatedDate.append("09");

		if (month.equals("Oct"))
			formatedDate.append("10");

		if (month.equals("Nov"))
			formatedDate.append("11");

		if (month.equals("Dec"))
			formatedDate.append("12");

		// With no month match, only a space and the year are returned.
		return formatedDate.append(" ").append(year).toString();
	}
}
