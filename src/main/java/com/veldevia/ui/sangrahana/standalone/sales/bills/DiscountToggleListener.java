/*
 * Shows or hides the screen's discount layout on each click, keeping the state in the confirm
 * button's text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class DiscountToggleListener implements View.OnClickListener{

	final BillDiscountScreen screen;
	
	DiscountToggleListener(BillDiscountScreen screen){
		this.screen = screen;
	}
	
	@Override
	public final void onClick(View v) {
		// "+" shows the layout and sets "-"; any other text hides it and sets "+".
		if(screen.confirmButton.getText().equals("+")){
			this.screen.discountLayout.setVisibility(View.VISIBLE);
			screen.confirmButton.setText("-");
		}else{
			this.screen.discountLayout.setVisibility(View.GONE);
			screen.confirmButton.setText("+");
		}
	}
}
