/*
 * Caches the child views of one multiple order list row, so MultipleOrdersAdapter can rebind a
 * recycled row without calling findViewById again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

final class MultipleOrdersViewHolder {
	    TextView amountView, nameView,orderNumberView,dateView,numberView,extraView;
	    ImageButton statusIcon;
	    CheckBox checkBox;
	    final MultipleOrdersChooseScreen screen;
	    
	    MultipleOrdersViewHolder(MultipleOrdersChooseScreen screen)
		{
			this.screen = screen;
		}
	    
}
