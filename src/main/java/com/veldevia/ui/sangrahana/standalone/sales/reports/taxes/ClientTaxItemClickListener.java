/*
 * Handles a tap in the "report by" list of the client-wise tax screen. It copies the screen's
 * FilterData and narrows the copy to one client: the first entry of the screen's client list, or,
 * when that list is null, a placeholder client with id "-1" named after the bill's receipt type.
 * It then opens the report screen for the chosen level, passing the copy as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Tycoon;

final class ClientTaxItemClickListener implements DialogInterface.OnClickListener {
    final ClientWiseTax taxScreen;
    private final Bill bill;

    ClientTaxItemClickListener(ClientWiseTax clientWiseTax,
            Bill object) {
        taxScreen = clientWiseTax;
        bill = object;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FilterData fdata = null;
        try {
            // The clone keeps the parent screen's filter unchanged. If anything in this block
            // throws, the trace is printed and the Intent carries whatever fdata holds by then.
            fdata = (FilterData) taxScreen.filterData.clone();
            fdata.clearClients();
            if (taxScreen.clients != null) {
                fdata.addClient((Tycoon) taxScreen.clients.get(0));
            } else {
                Tycoon tycoon = new Tycoon();
                tycoon.setTycoonId("-1");
                tycoon.setDisplayName(bill.getReceiptType());
                fdata.addClient(tycoon);
            }
            fdata.setAllClients(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // `which` indexes the filter's disabled levels. Levels 0–3 open the tax list, month-wise,
        // client-wise and commodity-wise screens in turn; any other value opens nothing.
        switch (taxScreen.filterData.getDisabledLevels()[which]) {
        case 0:
            taxScreen.startActivity(new Intent(taxScreen, TaxesList.class).putExtra("FILTER_DATA", fdata));
            break;
        case 1:
            taxScreen.startActivity(new Intent(taxScreen, MonthWiseTax.class).putExtra("FILTER_DATA", fdata));
            break;
        case 2:
            taxScreen.startActivity(new Intent(taxScreen, ClientWiseTax.class).putExtra("FILTER_DATA", fdata));
            break;
        case 3:
            taxScreen.startActivity(new Intent(taxScreen, CommodityWiseTax.class).putExtra("FILTER_DATA", fdata));
            break;
        }
    }
}
