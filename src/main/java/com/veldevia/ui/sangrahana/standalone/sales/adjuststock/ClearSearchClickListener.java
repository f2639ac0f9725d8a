/*
 * Empties the owning price screen's search box whenever the attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener{
		final AdjustAllCommodityPriceScreen owner;
		ClearSearchClickListener(AdjustAllCommodityPriceScreen owner){
			this.owner=owner;
		}
		@Override
		public final void onClick(View v) {
			owner.searchBox.setText("");
		}
	}
