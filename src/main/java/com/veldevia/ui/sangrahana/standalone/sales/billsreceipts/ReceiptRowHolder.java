/*
 * Caches the views of one receipt row so ReceiptsListAdapter can rebind a recycled row without
 * looking the views up again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.widget.ImageButton;
import android.widget.TextView;

final class ReceiptRowHolder {
	TextView nameView; // text2
	TextView dateView; // text3
	TextView numberView;
	TextView amountView; // text1
	ImageButton statusButton;
	TextView extraView;

	ReceiptRowHolder(ReceiptsListView listView) {
		this.listView = listView;
	}

	private final ReceiptsListView listView;
}
