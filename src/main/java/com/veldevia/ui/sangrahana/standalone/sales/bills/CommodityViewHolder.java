/*
 * Caches the views of one commodity row so that a recycled row is refilled without looking its
 * children up again; the list adapter fills it once at inflate time and keeps it as the row view's
 * tag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CommodityViewHolder
{
     TextView mrpText;
     ImageButton stockIcon;
     TextView amountText;
     TextView stockText;
     LinearLayout layoutFooter;
     EditText quantityInput;
     LinearLayout layoutBody;
     TextView rateText;
     LinearLayout layoutHeader;
     TextView nameText;
     final ChooseCommoditiesScreen screen;

     CommodityViewHolder(ChooseCommoditiesScreen screen)
     {
    	 this.screen = screen;
     }
}
