/*
 * Validates the filter choices and then opens one of four tax report activities, passing the
 * screen's filter data along under the FILTER_DATA key. The client check runs first, then the tax
 * check, so only one toast is shown per tap and no report opens until both pass. The report is
 * picked by the period spinner's position.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ShowReportClickListener implements View.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    private ShowReportClickListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    ShowReportClickListener(TaxOrderAndFilterScreen aScreen, byte unused) {
        this(aScreen);
    }

    @Override
    public final void onClick(View button) {
        // A selection passes when its all-flag is set or it holds at least one entry; commodities
        // are not checked here.
        if (!screen.filterData.isAllClients() && screen.filterData.getClients().size() == 0) {
            //check for clients selection > 0
            if (ReceiptPrinter.getInstance().isFlagThreeSet(screen)) {
                ReceiptPrinter.getInstance().showShortToast(screen, "Please select the Flats.");
            } else {
                ReceiptPrinter.getInstance().showShortToast(screen, "Please select the Clients.");
            }
        } else if (!screen.filterData.isAllTaxes() && screen.filterData.getTaxes().size() == 0) {
            //ceck for tax selection > 0 if not "all"
            ReceiptPrinter.getInstance().showShortToast(screen, "Please select the Taxes.");
        } else {
            //show the required activity
            switch (screen.periodSpinner.getSelectedItemPosition()) {
                // Positions 0 to 3 map to list, month-wise, client-wise and commodity-wise
                // reports; any other position opens nothing.
                case 0:
                    //list of taxes
                    screen.startActivity(new Intent(screen, TaxesList.class).putExtra("FILTER_DATA", screen.filterData));
                    break;

                case 1:
                    //monthWiseTaxes
                    screen.startActivity(new Intent(screen, MonthWiseTax.class).putExtra("FILTER_DATA", screen.filterData));
                    break;

                case 2:
                    //clientWiseTaxes
                    screen.startActivity(new Intent(screen, ClientWiseTax.class).putExtra("FILTER_DATA", screen.filterData));
                    break;

                case 3:
                    //commodityWiseTaxes
                    screen.startActivity(new Intent(screen, CommodityWiseTax.class).putExtra("FILTER_DATA", screen.filterData));
            }
        }
    }
}
