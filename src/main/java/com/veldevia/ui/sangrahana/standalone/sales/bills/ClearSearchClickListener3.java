/*
 * Empties the order choose screen's search box on click, which also fires any TextWatcher attached
 * to that box.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ClearSearchClickListener3 implements View.OnClickListener
{

	final OrderChooseScreen screen;
	
	ClearSearchClickListener3(OrderChooseScreen screen)
	{
		this.screen = screen;
	}
	public final void onClick(View view)
	{
		this.screen.searchBox.setText("");
        
	}
}
