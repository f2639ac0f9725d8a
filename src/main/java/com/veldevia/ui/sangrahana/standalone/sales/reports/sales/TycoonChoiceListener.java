/*
 * Mirrors the client multi-choice dialog into screen.filter. Row which adds or removes
 * screen.tycoons.get(which), so that list must match the dialog rows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;

public final class TycoonChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final SalesOrderAndFilterScreen screen;

    public TycoonChoiceListener(SalesOrderAndFilterScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which, boolean isChecked)
    {
        if(isChecked)
            screen.filter.addClient((Tycoon)screen.tycoons.get(which));
        else
            screen.filter.removeClient((Tycoon)screen.tycoons.get(which));
    }
}
