/*
 * Holds the child views of one order choose row, found once at inflate time, so OrderChooseAdapter
 * can reuse them for recycled rows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.widget.ImageButton;
import android.widget.TextView;

final class OrderChooseViewHolder {
	    TextView amountView, nameView,orderNumberView,dateView,numberView,extraView;
	    ImageButton statusIcon;
	    final OrderChooseScreen screen;
	    
	    OrderChooseViewHolder(OrderChooseScreen screen)
		{
			this.screen = screen;
		}
	    
}
