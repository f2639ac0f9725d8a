/*
 * Renders each Tycoon in the clients report list as a row showing its display name, id and credit
 * limit. A recycled row view is reused when the list supplies one; otherwise the row layout is
 * inflated through the screen's layout inflater service.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;

import java.util.List;

final class ClientListAdapter extends ArrayAdapter {
    final ClientsReportScreen screen;
    /**
     * Holds the client of the row most recently bound in getView and is overwritten on each call.
     */
    Tycoon client;

    public ClientListAdapter(ClientsReportScreen parent, Context context, List objects) {
        super(context, 2130903093, objects);
        this.screen = parent;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View clientItemview = convertView;
        if (clientItemview == null) {
            clientItemview = ((LayoutInflater) this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903093, null);
        }
        try {
            this.client = (Tycoon) getItem(position);
        } catch (Exception ignored) {
        }
        // Each of the three text views is checked for null, so a layout lacking one of them still
        // fills the others.
        if (this.client != null) {
            TextView clientName = (TextView) clientItemview.findViewById(2131493458);
            TextView clientCode = (TextView) clientItemview.findViewById(2131493459);
            TextView clientCreditLimit = (TextView) clientItemview.findViewById(2131493460);
            if (clientName != null) {
                clientName.setText(this.client.getDisplayName());
            }
            if (clientCode != null) {
                // Id and credit limit are turned into text by appending them to an empty builder,
                // which gives their default string form.
                clientCode.setText(new StringBuilder().append(this.client.getTycoonId()).toString());
            }
            if (clientCreditLimit != null) {
                clientCreditLimit.setText(new StringBuilder().append(this.client.getCreditLimit()).toString());
            }
        }
        return clientItemview;
    }
}
