/*
 * Toggles a header section on the add-bill-item screen open and closed, using the button's own "+"
 * or "-" label as the only state. Before toggling, it copies the name of the first product in the
 * discount list into a text field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExpandToggleListener
  implements View.OnClickListener
{
  final AddBillItemScreen screen;

  ExpandToggleListener(AddBillItemScreen nearLayout)
  {
    this.screen = nearLayout;
  }
  
  @Override
  public final void onClick(View view)
  {
	  // Both the null and the size checks are needed before reading index 0. The remarks field is
	  // disabled only when option one is enabled.
	  if(this.screen.discountList != null) {
		  if(this.screen.discountList.size() > 0) {
			  if(ReceiptPrinter.getInstance().isOptionOneEnabled(screen)) {
				  this.screen.remarksEdit.setEnabled(false);
			  }
			  this.screen.taxAmountText.setText(((ProductInfo)this.screen.discountList.get(0)).getItemName());
		  }
	  }
	  // The label is compared exactly. "+" means collapsed, so a click shows the header and flips
	  // the label to "-". Any other label collapses the header.
	  if (this.screen.addDiscountButton.getText().equals("+")) {
      this.screen.addDiscountButton.setText("-");
      this.screen.headerLayout.setVisibility(View.VISIBLE);
    } else {
      this.screen.addDiscountButton.setText("+");
      this.screen.headerLayout.setVisibility(View.GONE);
    }
  }
}
