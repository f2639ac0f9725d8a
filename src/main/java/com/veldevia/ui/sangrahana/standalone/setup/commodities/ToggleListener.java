/*
 * Shows or hides the add screen's notes field on each tap of the toggle button.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class ToggleListener
    implements android.view.View.OnClickListener
{

    ToggleListener(CommodityAddScreen commodityaddscreen)
    {
        screen = commodityaddscreen;
    }

    public final void onClick(View view)
    {
        // The button label holds the state: + means the notes are hidden, so any other label hides
        // the notes and resets the label to +.
        if(screen.toggleButton.getText().equals("+"))
        {
            screen.notesField.setVisibility(View.VISIBLE);
            screen.toggleButton.setText("-");
            return;
        } else
        {
        	screen.notesField.setVisibility(View.GONE);
        	screen.toggleButton.setText("+");
        	return;
        }
    }

    final CommodityAddScreen screen;
}
