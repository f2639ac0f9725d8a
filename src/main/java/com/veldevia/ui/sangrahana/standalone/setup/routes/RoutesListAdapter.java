/*
 * Binds each RoutesData to a row showing its name, its start point and a count of client (or flat)
 * records under it. The count comes from one CursorItemReader query per row bind. A start point of
 * "0" or "Default" marks the catch-all row, titled "All Routes", which counts every record with a
 * non-null TYCOON_ID. Any other start point counts only records whose ROUTE_ID_STRING matches it.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.RoutesData;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes list adapter to show each route with its id and the number of
 * clients (or flats) under it
 */
final class RoutesListAdapter extends ArrayAdapter<RoutesData> {
    /**
     * Source of the LayoutInflater and the Context for each count query.
     */
    final Routes routes;

    /**
     * In the callers shown, routesScreen and context are the same Routes screen; the resource ID
     * only reaches ArrayAdapter, since getView inflates its own layout.
     */
    public RoutesListAdapter(final Routes routesScreen,
                             final Context context, final int textViewResourceId,
                             final List<RoutesData> objects) {
        super(context, textViewResourceId, objects);
        this.routes = routesScreen;
    }

    @Override
    public final View getView(final int position, final View convertView,
                              final ViewGroup parent) {
        View view = convertView;
        // Recycled rows are reused as they are; a new row is inflated without a parent.
        if (view == null) {
            final LayoutInflater vi = (LayoutInflater) this.routes
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(2130903158, null);
        }

        // get references to ui views
        TextView routeNameView = (TextView) view
                .findViewById(2131493019);
        TextView abbreviation = (TextView) view.findViewById(2131493021);
        TextView orgNameView = (TextView) view.findViewById(2131493218);
        TextView orgNoView = (TextView) view.findViewById(2131493032);

        routeNameView.setVisibility(View.VISIBLE);
        abbreviation.setVisibility(View.VISIBLE);
        orgNameView.setVisibility(View.VISIBLE);

        try {
            final RoutesData route = this.getItem(position);
            // Start point "0" and "Default" both become the All Routes row; a null start point
            // throws here and is caught below.
            if (route.getStartPoint().equals("0")
                    || route.getStartPoint().equals("Default")) {
                routeNameView.setText("All Routes");
            } else {
                routeNameView.setText(route.getName() + "");
            }
            orgNoView.setText(route.getStartPoint() + "");

            ArrayList clients = null;

            if (route.getStartPoint().equals("0")
                    || route.getStartPoint().equals("Default")) {
                clients = CursorItemReader.getInstance().queryRecords(
                        this.routes, 3, null,
                        "TYCOON_ID Is NOT NULL",
                        null, null);
            } else {
                clients = CursorItemReader.getInstance().queryRecords(
                        this.routes, 3, null,
                        "ROUTE_ID_STRING = "
                                + ReceiptPrinter.getInstance().quote(route.getStartPoint())
                                + " AND TYCOON_ID Is NOT NULL", null, null);
            }
            // A null query result shows a count of 0, for example "Clients : 0", or "Flats : 0"
            // when isFlagThreeSet holds.
            if (clients == null) {
                if (ReceiptPrinter.getInstance().isFlagThreeSet(
                        this.routes)) {
                    abbreviation.setText("Flats : 0");
                } else {
                    abbreviation.setText("Clients : 0");
                }
            } else {
                if (ReceiptPrinter.getInstance().isFlagThreeSet(
                        this.routes)) {
                    abbreviation.setText("Flats : " + clients.size());
                } else {
                    abbreviation.setText("Clients : " + clients.size());
                }
            }
        } catch (Exception e) {
            // A failure in the lookup or the query is only logged; the row is still returned with
            // whatever text was set before the failure.
            e.printStackTrace();
        }

        return view;
    }

}
