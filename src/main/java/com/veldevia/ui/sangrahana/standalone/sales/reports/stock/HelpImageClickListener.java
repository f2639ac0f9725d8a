/*
 * Opens TycoonImageViewer when the bar's Help button is clicked, handing it the stockreportsfilter
 * drawable's resource id under the "ID" extra; the extra is an int, so it has to be read back as
 * one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.Intent;
import android.view.View;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class HelpImageClickListener
    implements View.OnClickListener
{

    final StockOrderAndFilterScreen screen;

    HelpImageClickListener(StockOrderAndFilterScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view)
    {
        screen.startActivity((new Intent(screen, TycoonImageViewer.class)).putExtra("ID", R.drawable.stockreportsfilter));
    }
}
