/*
 * Closes the order item screen when its view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	final ShortCodeOrderItemScreen screen;
	
	  private FinishClickListener(final ShortCodeOrderItemScreen cActivity)
	   {
	        screen = cActivity;
	   }
	  
	  /**
	   * The byte argument is ignored; this constructor only passes the screen on to the private
	   * one.
	   */
	  FinishClickListener(final ShortCodeOrderItemScreen cActivity, byte unused)
	   {
	        this(cActivity);
	   }
	  
	  public final void onClick(View view)
	  {
	        screen.finish();
	   }
}
