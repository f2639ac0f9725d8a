/*
 * Closes the tax report screen when its view is clicked by finishing the activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
    final CommodityWiseTax tax;

    FinishClickListener(CommodityWiseTax screen)
    {
        tax = screen;
    }

    FinishClickListener(CommodityWiseTax screen, byte marker)
    {
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
        tax.finish();
    }
}
