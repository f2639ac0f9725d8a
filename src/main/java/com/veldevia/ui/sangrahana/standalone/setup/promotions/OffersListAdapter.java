/*
 * Adapts a list of ProductInfo offers for OffersList, where each row shows a status icon, the
 * offer name and a term line. The icon depends on the offer's active flag and on its created and
 * updated timestamps compared with the current time. The term is fetched for each row by a
 * database query on the offer's item code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OffersListAdapter extends ArrayAdapter
{

    public OffersListAdapter(OffersList offerslist, Context context, ArrayList arraylist)
    {
        // The layout resource passed to the superclass is the same one inflated in getView.
        super(context, 0x7f030072, arraylist);
        offersList = offerslist;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1;
        // A new row is inflated only when the ListView offers no recycled one; otherwise the given
        // view is rebound in place.
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)offersList.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = layoutinflater.inflate(0x7f030072, null);
        } else
        {
            view1 = view;
        }
        ProductInfo productinfo = (ProductInfo)getItem(i);
        if(productinfo != null)
        {
            ImageButton imagebutton = (ImageButton)view1.findViewById(0x7f0c005a);
            // The first drawable is used when the offer is not marked active and now lies outside
            // createdAt..updatedAt, for example when updatedAt has already passed. An active
            // offer, or an inactive one whose window contains now, gets the second drawable.
            if(!productinfo.isActive() && (productinfo.getUpdatedAt() < System.currentTimeMillis() || productinfo.getCreatedAt() > System.currentTimeMillis()))
                imagebutton.setImageDrawable(offersList.getResources().getDrawable(0x7f02001a));
            else
                imagebutton.setImageDrawable(offersList.getResources().getDrawable(0x7f02000d));
            TextView textview = (TextView)view1.findViewById(0x7f0c009b);
            // Recycled rows are made visible again every time they are bound.
            textview.setVisibility(View.VISIBLE);
            textview.setText(productinfo.getItemName());
            TextView textview1 = (TextView)view1.findViewById(0x7f0c0162);
            textview1.setVisibility(View.VISIBLE);
            String as[] = {
                "PROMO_TERM"
            };
            // Null means the query failed, and it takes the else branch below just like an empty
            // result.
            ArrayList arraylist = null;
            try
            {
                CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
                OffersList offerslist = offersList;
                ReceiptPrinter.getInstance();
                arraylist = cursoritemreader.queryRecords(offerslist, 34, as, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(productinfo.getItemCode())).toString(), null, null);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            TextView textview2 = (TextView)view1.findViewById(0x7f0c009d);
            // Only the first returned row's unit is shown, prefixed with "Term : ". With no row
            // the text is set empty, while its visibility stays whatever the recycled view had.
            if(arraylist != null && !arraylist.isEmpty())
            {
                textview2.setVisibility(View.VISIBLE);
                textview2.setText((new StringBuilder("Term : ")).append(((ProductInfo)arraylist.get(0)).getUnit()).toString());
            } else
            {
                textview2.setText("");
            }
        }
        return view1;
    }

    final OffersList offersList;
}
