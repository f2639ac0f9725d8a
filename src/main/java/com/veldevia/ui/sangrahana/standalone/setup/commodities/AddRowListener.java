/*
 * When the add button is tapped, shows the rows container, increments the screen's rowCount and
 * appends one criteria row through CommodityAddScreen.addFlavourRow.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class AddRowListener
        implements android.view.View.OnClickListener {

    AddRowListener(CommodityAddScreen commodityaddscreen) {
        screen = commodityaddscreen;
    }

    public final void onClick(View view) {
        screen.rowsContainer.setVisibility(View.VISIBLE);
        screen.rowCount++;
        CommodityAddScreen.addFlavourRow(screen);
    }
    
    final CommodityAddScreen screen;
}
