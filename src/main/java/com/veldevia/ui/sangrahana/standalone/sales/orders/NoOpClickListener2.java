package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

/**
* Does nothing when the dialog button is clicked.
*/
final class NoOpClickListener2 implements DialogInterface.OnClickListener 
{
	/**
	 * The dialog closes itself after a button click, so nothing is needed here.
	 */
	public final void onClick(DialogInterface dialog, int whichButton) 
      {
	}
}
