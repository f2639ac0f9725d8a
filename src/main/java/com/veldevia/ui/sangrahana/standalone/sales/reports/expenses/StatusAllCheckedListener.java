/*
 * Keeps the all-statuses checkbox, filterData and the status summary in step. Checked hides the
 * status picker and shows All; unchecked shows the picker again and lists the statuses already
 * selected.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class StatusAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ExpensesOrderAndFilterScreen screen;

	StatusAllCheckedListener(ExpensesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		screen.filterData.setAllStatuses(isChecked);
		if (isChecked) {
			screen.statusLayout.setVisibility(View.GONE);
			screen.statusText.setText("Chosen Status : All");
		} else {
			screen.statusLayout.setVisibility(View.VISIBLE);
			screen.statusText.setText("Chosen Status : ");
			// The text is rebuilt by reading the TextView back and appending to it, with a comma
			// before each value after the first. Example: A and B give "Chosen Status : A,B" in
			// keys() order. With nothing selected the text stays "Chosen Status : ".
			Enumeration enumeration = screen.filterData.getSelectedStatuses()
					.keys();
			for (int i = 0; enumeration.hasMoreElements(); i++) {
				if (i > 0) {
					screen.statusText.setText((new StringBuilder(String
							.valueOf(screen.statusText.getText().toString())))
							.append(",").toString());
				}
				screen.statusText
						.setText((new StringBuilder(String.valueOf(screen.statusText
								.getText().toString())))
								.append((String) screen.filterData.getSelectedStatuses()
										.get(enumeration.nextElement()))
										.toString());
			}
		}
	}
}
