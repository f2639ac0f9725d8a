/*
 * Binds Tycoon records to rows of the clients list, showing name, id, city and phone. getView
 * inflates a row when the list offers none to recycle, then fills its text views from the item at
 * that position.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;

import java.util.List;

final class TycoonListAdapter2 extends ArrayAdapter<Tycoon> {

    /**
     * Holds the item bound by the latest getView call. It is a field shared across calls and is
     * overwritten each time getItem succeeds.
     */
    Tycoon currentItem;
    final TycoonClientsScreen screen;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. City and phone are cleared when null, so they never
        // keep the text of the row shown there before.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(2130903158, null);
        }
        // An exception from getItem is swallowed, which leaves currentItem as it was after the
        // previous call.
        try {
            currentItem = getItem(position);
        } catch (Exception ex) {
        }
        if (currentItem != null) {
            final TextView contactNameView = (TextView) convertView.findViewById(2131493019);
            final TextView contactIdView = (TextView) convertView.findViewById(2131493032);
            final TextView flatView = (TextView) convertView.findViewById(2131493021);
            final TextView contactPhoneView = (TextView) convertView.findViewById(2131493022);
            final TextView extraView = (TextView) convertView.findViewById(2131493218);

            contactNameView.setVisibility(View.VISIBLE);
            flatView.setVisibility(View.VISIBLE);
            contactPhoneView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
            // The name and id views are set only when the row layout contains them.
            if (contactNameView != null) {
                contactNameView.setText(currentItem.getDisplayName());
            }
            if (contactIdView != null) {
                // The id is written as decimal text, so an id of 42 shows as "42".
                contactIdView.setText(new StringBuilder(String.valueOf(currentItem.getTycoonId())).toString());
            }
            // getWebsite feeds the City label and getRegion feeds the Ph label; a website value of
            // Pune gives "City : Pune".
            if (currentItem.getWebsite() != null) {
                flatView.setText("City : " + currentItem.getWebsite());
            } else {
                flatView.setText("");
            }
            if (currentItem.getRegion() != null) {
                contactPhoneView.setText("Ph : " + currentItem.getRegion());
            } else {
                contactPhoneView.setText("");
            }
        }
        return convertView;
    }

    /**
     * The layout id given to super differs from the one getView inflates. Because getView is
     * overridden, rows come from getView's own layout.
     */
    public TycoonListAdapter2(TycoonClientsScreen screen, final Context context, final List<Tycoon> posList) {
        super(context, 2130903093, posList);
        this.screen = screen;
    }

}
