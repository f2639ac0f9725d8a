package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

/**
 * <p>
 * Listener that offers the view, export, mail and print options of the report
 * </p>
 */
final class ReportOptionsClickListener implements View.OnClickListener {

	ReportOptionsClickListener( final OrdersOrderAndFilterScreen orderItemsOrderAndFilterScreen ) {
		this.screen=orderItemsOrderAndFilterScreen;
	}

	@Override
	public final void onClick( final View view ) {
        // Array positions 0 to 3 are the indices ReportOptionSelectListener switches on.
        // Reordering or inserting entries changes which action each row triggers.
        final String[] options = { "View XLS",
                "Export XLS",
                "Mail XLS",
                "Print-PrinterShare" };
        final AlertDialog.Builder builder = new AlertDialog.Builder( this.screen );
        builder.setTitle( "All Order" );
        builder.setItems( options, new ReportOptionSelectListener(this) );
        builder.setNegativeButton( "Cancel", new ReportOptionsCancelListener(this) );
        builder.show();

    }

    /**
     * Stores the reference to outer instance
     */
    final OrdersOrderAndFilterScreen screen;
}
