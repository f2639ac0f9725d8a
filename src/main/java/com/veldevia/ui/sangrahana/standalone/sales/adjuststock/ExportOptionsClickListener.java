/*
 * Shows an Options list over the sales target screen when the attached view is clicked, and passes
 * the picked index to ExportOptionSelectListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsClickListener implements View.OnClickListener{
		final AdjustAllSalesTargetCategoryWise owner;
		private ExportOptionsClickListener(AdjustAllSalesTargetCategoryWise owner){
			this.owner=owner;
		}
		ExportOptionsClickListener(AdjustAllSalesTargetCategoryWise owner, byte marker){
			this(owner);
		}
		@Override
		public final void onClick(View v) {
			AlertDialog.Builder list=new AlertDialog.Builder(owner);
			// The order of these labels fixes the indexes that ExportOptionSelectListener switches
			// on.
			String items[]=new String[]{"Export XLS","Mail XLS","View XLS","Clear All"};
			list.setTitle("Options");
			list.setItems(items, new ExportOptionSelectListener(this));
			list.show();
		}
	}
