/*
 * List adapter that shows client records as rows on the route screen. getView inflates a row
 * layout when no recycled view is given and takes the Tycoon at the position. It then fills the
 * name, id, city and phone text views from the record's display name, tycoon id, website and
 * region.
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

final class TycoonListAdapter extends ArrayAdapter {
    /**
     * Holds the item bound by the latest getView call; it is a field shared across calls rather
     * than a local.
     */
    Tycoon item;
    final ClientsByRoute route;

    public TycoonListAdapter(ClientsByRoute route, Context context, List items) {
        // The layout id passed to the superclass differs from the one getView inflates, because
        // getView builds each row itself.
        super(context, 2130903093, items);
        this.route = route;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as given; the layout is inflated only for a new row, without
        // attaching it to a parent.
        if(convertView == null) {
            convertView = ((LayoutInflater)this.route.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null);
        }
        try {
            this.item = (Tycoon)this.getItem(position);
        }
        catch(Exception e) {
        }

        if(this.item != null) {
            TextView nameView = (TextView)convertView.findViewById(2131493019);
            TextView idView = (TextView)convertView.findViewById(2131493032);
            TextView cityView = (TextView)convertView.findViewById(2131493021);
            TextView phoneView = (TextView)convertView.findViewById(2131493022);
            TextView extraView = (TextView)convertView.findViewById(2131493218);
            // Every bound row shows these four views again, even if a recycled
            // row had hidden them.
            nameView.setVisibility(View.VISIBLE);
            cityView.setVisibility(View.VISIBLE);
            phoneView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
            if(nameView != null) {
                nameView.setText(this.item.getDisplayName());
            }

            if(idView != null) {
                // The id is copied through String.valueOf, so a null id shows as the text "null".
                idView.setText(new StringBuilder(String.valueOf(this.item.getTycoonId())).toString());
            }

            // When website or region is null, the view is cleared so no text from a recycled row
            // remains.
            if(this.item.getWebsite() != null) {
                // Labels are prefixed in code: the website value in the city view reads "City : "
                // followed by it, and the region reads "Ph : " followed by it.
                cityView.setText("City : " + this.item.getWebsite());
            }
            else {
                cityView.setText("");
            }

            if(this.item.getRegion() != null) {
                phoneView.setText("Ph : " + this.item.getRegion());
            }
            else {
                phoneView.setText("");
            }
        }

        return convertView;
    }
}
