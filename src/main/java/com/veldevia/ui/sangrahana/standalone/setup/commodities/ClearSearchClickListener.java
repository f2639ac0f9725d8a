/*
 * Empties the commodity list screen's search box on click by setting its text to an empty string.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener
{
    final CommoditiesByCatagories screen;

    ClearSearchClickListener(CommoditiesByCatagories commoditiesbycatagories)
    {
        screen = commoditiesbycatagories;
    }

    public final void onClick(View view)
    {
        screen.searchBox.setText("");
    }
}
