/*
 * On a long-press in the Routes list, records the pressed route's id on the screen and then offers
 * a menu. When isOptionOneEnabled is true the menu holds only Details, handled by
 * RoutesDetailsDialogListener. Otherwise it holds Details and Delete, handled by
 * RoutesItemActionListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.RoutesData;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RoutesItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    final Routes routes;

    public final boolean onItemLongClick(AdapterView adapterview, View view2, int index, long l) {
        RoutesData routesData = (RoutesData)routes.getListAdapter().getItem(index);
        // The id is stored before either menu is shown, because the menu handlers and the delete
        // check read selectedRouteId later.
        routes.selectedRouteId = routesData.getStartPoint();
        AlertDialog.Builder builder = new AlertDialog.Builder(routes);
        ReceiptPrinter.getInstance();
        if(ReceiptPrinter.isOptionOneEnabled(routes)) {
            String details[] = {
                "Details"
            };
            builder.setTitle(routesData.getName());
            builder.setItems(details, new RoutesDetailsDialogListener(this));
            builder.show();
        } else {
            String info[] = {
                "Details", "Delete"
            };
            builder.setTitle(routesData.getName());
            builder.setItems(info, new RoutesItemActionListener(this, routesData));
            builder.show();
        }
        // Returning false tells the AdapterView that this long-press was not consumed.
        return false;
    }

    RoutesItemLongClickListener(Routes routesScreen) {
        super();
        routes = routesScreen;
    }
}
