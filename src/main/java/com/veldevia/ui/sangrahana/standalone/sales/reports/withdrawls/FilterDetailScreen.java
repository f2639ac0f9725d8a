/*
 * Shows, read-only, the report name and date range of the FilterData passed under FILTER_DATA,
 * with only a Back button in its bar.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class FilterDetailScreen extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.filter_detail_screen );

		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		setTitle("Filter");

		LinearLayout iconTextBox =  (LinearLayout) findViewById(R.id.parentLayout);
		// The icon header is always hidden here, unlike the list screens, which check
		// show_back_img_in_list.
		iconTextBox.setVisibility(View.GONE);

		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(
				this,
				-1,
				Color.WHITE,
				1,
				null,
				null,
				"Back",
				null,
				null,
				new FilterDetailCloseListener(this)
		);
		LinearLayout shell = (LinearLayout) findViewById(R.id.buttonbar);
		shell.addView(buttonBar, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));



		TextView repType = (TextView) findViewById(R.id.reportType);

		TextView fromDate = (TextView) findViewById(R.id.from_date);
		TextView toDate = (TextView) findViewById(R.id.to_date);

		Intent i = getIntent();
		// The filter must be present and its type must be 0 or 1, because getFilterName indexes a
		// fixed name array.
		FilterData filter = i.getParcelableExtra("FILTER_DATA");

		repType.setText(FilterData.getFilterName(filter.getFilterType()));

		// With all dates selected, the stored range is ignored and both fields read "All".
		// Otherwise each bound is formatted through ReceiptPrinter.
		if (filter.isAllDates()) {
			fromDate.setText("All");
			toDate.setText("All");
		}
		else {
			fromDate.setText(ReceiptPrinter.getInstance().formatDate(this, filter.getFromDate()));
			toDate.setText(ReceiptPrinter.getInstance().formatDate(this, filter.getToDate()));
		}
	}


}
