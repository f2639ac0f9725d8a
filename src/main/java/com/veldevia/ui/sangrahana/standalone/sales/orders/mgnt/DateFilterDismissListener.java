/*
 * Closes the date filter dialog when Cancel is pressed, so the list keeps its current contents.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class DateFilterDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    DateFilterDismissListener(DateFilterClickListener datefilterclicklistener)
    {
        filter = datefilterclicklistener;
    }

    final DateFilterClickListener filter;
}
