/*
 * Handles the Details and Delete menu shown on a long-press in the Routes list. Details opens
 * RouteDetails for the route captured at construction. Delete first queries table code 3 for rows
 * that reference the selected route. It then either asks for confirmation, which
 * RoutesDeleteConfirmListener continues, or shows a message refusing the delete.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.RoutesData;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class RoutesItemActionListener implements android.content.DialogInterface.OnClickListener {

    final RoutesItemLongClickListener owner;
    /**
     * The long-pressed route; its start point serves as the route id and its name titles the
     * delete prompt.
     */
    private final RoutesData routeData;

    public final void onClick(DialogInterface dialog, int which) {
        ArrayList clientCollection = null;
        switch(which)
        {
            case 0:
                Intent intent = new Intent(owner.routes,RouteDetails.class);
                // Details uses routeData's id, while Delete reads selectedRouteId; the long-click
                // handler set both from the same row.
                intent.putExtra("ROUTE_ID", routeData.getStartPoint());
                owner.routes.startActivity(intent);
                break;
            // A route may be deleted only when no client rows reference it through
            // ROUTE_ID_STRING. If the query throws, nothing is offered.
            case 1:
                try
                {
                    ReceiptPrinter.getInstance();
                    clientCollection = DataManager.getInstance().getDatabase().queryRecords(owner.routes, 3, null, (new StringBuilder("ROUTE_ID_STRING=")).append(ReceiptPrinter.quote(owner.routes.selectedRouteId)).toString(), null, null);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    break;
                }
                // A null result counts the same as an empty one, so the delete prompt is offered.
                if(clientCollection == null || clientCollection.size() == 0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.routes);
                    builder.setTitle(routeData.getName());
                    builder.setMessage(owner.routes.getString(0x7f060114));
                    // No is handled by CancelDialogListener, and Yes moves on to the
                    // request-code-5 step in RoutesDeleteConfirmListener.
                    builder.setPositiveButton("Yes", new RoutesDeleteConfirmListener(this)).setNegativeButton("No", new CancelDialogListener(this));
                    builder.show();
                }
                else
                {
                    ReceiptPrinter.getInstance().showMessageDialog(null, owner.routes, "Can not delete route until clients exist under it.");
                }
                break;
            default:
                break;
        }
    }

    RoutesItemActionListener(RoutesItemLongClickListener routes, RoutesData routesData) {
        super();
        owner = routes;
        this.routeData = routesData;
    }
}
