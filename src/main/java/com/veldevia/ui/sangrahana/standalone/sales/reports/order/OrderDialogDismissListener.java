package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * <p>
 * The Dialog.OnClickListener class used to dismiss the dialog.
 * </p>
 * <p/>
 * @see android.content.DialogInterface.OnClickListener
 */
final class OrderDialogDismissListener implements DialogInterface.OnClickListener {
    final CategoryOptionsClickListener owner;

	OrderDialogDismissListener( final CategoryOptionsClickListener owner ) {
		this.owner=owner;
	}

	@Override
	public final void onClick( final DialogInterface dialog, final int which ) {
        // Only closes the dialog. No filter selection is changed by this button.
        dialog.dismiss();
    }



}
