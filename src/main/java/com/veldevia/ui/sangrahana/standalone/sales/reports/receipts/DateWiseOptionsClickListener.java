/*
 * Shows the options dialog for the date-wise receipts screen, using items from a string-array
 * resource. Picks go to DateWiseOptionsItemListener and Cancel goes to
 * DateWiseOptionsCancelListener. Both reach the activity through this listener's receipts field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseOptionsClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String[] options = receipts.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        builder.setItems(options, new DateWiseOptionsItemListener(this));
        builder.setNegativeButton("Cancel", new DateWiseOptionsCancelListener(this));
        builder.show();
    }

    DateWiseOptionsClickListener(DateWiseReceipts receipts)
    {
        this.receipts = receipts;
    }

    /**
     * Delegates to the single-argument constructor, so only the activity is kept.
     */
    DateWiseOptionsClickListener(DateWiseReceipts receipts, byte marker)
    {
        this(receipts);
    }

    final DateWiseReceipts receipts;
}
