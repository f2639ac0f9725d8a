package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.view.View;

final class ExportMenuClickListener2 implements View.OnClickListener {
	final CategoryWiseSales sales;

	private ExportMenuClickListener2(CategoryWiseSales sales) {
		this.sales = sales;
	}

	ExportMenuClickListener2(CategoryWiseSales sales, byte paramByte) {
		this(sales);
	}

	/**
	 * The option's position in the string array decides the action in ExportOptionClickListener,
	 * so reordering that array changes what each entry does.
	 */
	public final void onClick(View paramView) {
		String[] arrayOfString = sales.getResources().getStringArray(2131230763);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(sales);
		localBuilder.setTitle(sales.getTitle().toString());
		localBuilder.setItems(arrayOfString, new ExportOptionClickListener(
				this));
		localBuilder.setNegativeButton("Cancel",
				new DismissDialogClickListener(this));
		localBuilder.show();
	}
}
