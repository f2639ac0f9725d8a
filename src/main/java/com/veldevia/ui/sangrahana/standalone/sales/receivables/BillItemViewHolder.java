/*
 * Groups the text views, check box and amount input of one bill row in a single object, so all of
 * them can be reached together.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

final class BillItemViewHolder {

	TextView amountView;
	TextView balanceView;
	CheckBox selectBox;
	TextView dueView;
	EditText amountInput;
	TextView nameView;

	BillItemViewHolder() {
	}
}
