package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Class responsible for handling long click of a tax registration detail in registrations list
 *
 */
final class TaxRegistrationLongClickListener implements AdapterView.OnItemLongClickListener{

	/** holds a reference to registrations view to which this listener belongs*/
	final TaxRegistrations registrations;
	
	TaxRegistrationLongClickListener(TaxRegistrations taxRegistrationsView) {
		this.registrations = taxRegistrationsView;
	}

    /**
	 * @overrides
	 */
	@Override
	public final boolean onItemLongClick(AdapterView parent, View viewLv,
			int positionLv, long idLv) {
		final ListAdapter adapter = this.registrations
				.getListAdapter();

		// Assumes every adapter item is a TradeRecord; any other type throws ClassCastException.
		final TradeRecord tax = (TradeRecord) adapter
				.getItem(positionLv);
		// Without option one the menu offers Details and Delete, titled with the owner; with it
		// only Details is offered, titled with the activity title.
		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(
				this.registrations)) {

			// created the alert builder
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.registrations);
			String[] items = new String[] { "Details",
					"Delete" };
			builder.setTitle(tax.getOwner());

			// The chosen record is handed to the menu listener so the action applies to this row.
			builder.setItems(items, new RegistrationMenuClickListener(this, tax));

			builder.setNegativeButton("Cancel", new RegistrationListDismissListener(this));
			builder.show(); // show the list of choices dialog box

		} else {
			// created the alert builder
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.registrations);
			String[] items = new String[] { "Details" };
			builder.setTitle(this.registrations.getTitle());

			builder.setItems(items, new RegistrationDetailsClickListener(this, tax));

			builder.setNegativeButton("Cancel", new RegistrationMenuDismissListener(this));
			builder.show(); // show the list of choices dialog box
		}

	
		// Returns false, so the long click is not reported as consumed.
		return false;
	}

}
