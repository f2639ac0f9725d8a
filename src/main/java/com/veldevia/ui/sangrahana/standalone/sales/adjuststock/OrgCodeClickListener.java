/*
 * Opens OrgCodeAskScreen from the sales target screen when the attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OrgCodeClickListener implements View.OnClickListener{
		final AdjustAllSalesTargetCategoryWise owner;
		private OrgCodeClickListener(AdjustAllSalesTargetCategoryWise owner){
			this.owner=owner;
		}
		OrgCodeClickListener(AdjustAllSalesTargetCategoryWise owner, byte marker){
			this(owner);
		}

		@Override
		public final void onClick(View v) {
			// Started for a result with request code 0, so the reply reaches the owner's
			// onActivityResult under that code.
			owner.startActivityForResult(new Intent(owner,OrgCodeAskScreen.class), 0);
		}
	}
