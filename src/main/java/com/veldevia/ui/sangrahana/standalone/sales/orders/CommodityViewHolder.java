/*
 * Plain holder for the widgets of one row, plus the owning ChooseCommoditiesScreen. It has no
 * behaviour, and its view fields start null because nothing here assigns them.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

final class CommodityViewHolder {
	Spinner unitSpinner;
	TextView codeText;
	TextView nameText;
	ImageButton deleteButton;
	TextView priceText;
	TextView quantityText;
	TextView taxText;
	TextView totalText;
	TextView unitText;
	EditText quantityInput;
	LinearLayout footerLayout;
	LinearLayout headerLayout;
	LinearLayout detailLayout;
	LinearLayout actionLayout;
	final ChooseCommoditiesScreen screen;

	CommodityViewHolder(ChooseCommoditiesScreen screen) {
		this.screen = screen;
	}
}
