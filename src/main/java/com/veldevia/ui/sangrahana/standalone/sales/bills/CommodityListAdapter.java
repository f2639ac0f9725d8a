/*
 * Builds each row of the commodity picker list from a CommoditiesItem and reuses row views through
 * a CommodityViewHolder stored as the view's tag. A row shows the category name, stock count,
 * rate, an optional MRP or service line, an optional promotion line, a stock-colour icon and an
 * editable quantity. The quantity field's tag is pointed at the row's current item. A
 * QuantityTextWatcher reads that tag to write quantities into the screen's selectedItems map, and
 * getView reads that map back to refill the field. Row height is worked out again on every call
 * from how many optional lines are visible.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CommodityListAdapter extends ArrayAdapter
{
    /**
     * The same list is handed to the ArrayAdapter superclass, so positions used here match the
     * positions the list view asks for.
     */
    private final ArrayList    items;
    final ChooseCommoditiesScreen screen;

    public CommodityListAdapter(ChooseCommoditiesScreen screen,Context context, ArrayList items)
    {
        super(context, R.layout.commodity_main_line,items);
        this.screen = screen;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        CommodityViewHolder holder;
        if (v == null)
        {
            LayoutInflater vi = 
            	      (LayoutInflater)screen.getSystemService(
            	        Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.commodity_main_line, null);
            holder = new CommodityViewHolder(screen);
            holder.layoutHeader = (LinearLayout) v.findViewById(R.id.commodity_header_layout);
            holder.layoutBody = (LinearLayout) v.findViewById(R.id.commodity_body_layout);
            holder.layoutFooter = (LinearLayout) v.findViewById(R.id.commodity_footer_layout);
            holder.stockIcon = (ImageButton) v.findViewById(R.id.commodity_stock_icon);
            holder.nameText = (TextView) v.findViewById(R.id.commodity_name);
            holder.rateText = (TextView) v.findViewById(R.id.commodity_rate);
            holder.stockText = (TextView) v.findViewById(R.id.commodity_stock);
            holder.amountText = (TextView) v.findViewById(R.id.commodity_amount);
            holder.quantityInput = (EditText) v.findViewById(R.id.commodity_quantity);
            holder.mrpText = (TextView) v.findViewById(R.id.commodity_mrp);
            // The watcher is attached only when a row is first inflated and stays with the view
            // when it is recycled, so it must find its item through the field's tag, never through
            // a captured position.
            holder.quantityInput.addTextChangedListener(new QuantityTextWatcher(this,holder));
            holder.quantityInput.setTag(items.get(position));
            v.setTag(holder);
        }
        else
        {
        	holder = (CommodityViewHolder) v.getTag();
            // The tag is moved to the new item before the quantity text is set further down; that
            // setText fires the watcher, which would otherwise store the quantity under the
            // previous item.
            holder.quantityInput.setTag(items.get(position));
        }
        holder = (CommodityViewHolder) v.getTag();

        // Row height in dip; grows for each extra line shown
        int layoutHeight = 50;
        ReceiptPrinter.getInstance();
		// A non-null promotion name marks the row with a leading "* " and reuses the stock line to
		// show that name, adding one extra line of height.
		String promoName = ReceiptPrinter.queryActivePromoName(((CommoditiesItem)items.get(position)).getName());
		if(promoName != null)
		{
	        holder.nameText.setText("* " + ((CommoditiesItem)items.get(position)).getCategoryName());
	        holder.stockText.setText(promoName);
	        holder.stockText.setVisibility(View.VISIBLE);
	        layoutHeight += 20;
		}
		else
		{
	        holder.nameText.setText(" " + ((CommoditiesItem)items.get(position)).getCategoryName());
	        holder.stockText.setText("");
	        holder.stockText.setVisibility(View.GONE);
		}
        holder.amountText.setText(""+((CommoditiesItem)items.get(position)).getVolume());
        ReceiptPrinter.getInstance();
		holder.rateText.setText("Rate: " + ReceiptPrinter.formatCurrency(screen, ((CommoditiesItem)items.get(position)).getWeight()));
        // Goods (sort index 0) show the MRP line only when setting 8478 parses as true, i.e. reads
        // "true" in any case; sort index 1 always shows "Service Item"; any other row hides the
        // line.
        if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8478))
		&& ((CommoditiesItem)items.get(position)).getSortIndex()==0)
        {
	        holder.mrpText.setText("MRP: " + ReceiptPrinter.formatCurrency(screen, ((CommoditiesItem)items.get(position)).getCommission()));
	        holder.mrpText.setVisibility(View.VISIBLE);
	        layoutHeight += 20;
        }
		else if(((CommoditiesItem)items.get(position)).getSortIndex()==1)
		{
			holder.mrpText.setText("Service Item");
	        holder.mrpText.setVisibility(View.VISIBLE);
	        layoutHeight += 20;
		}
		else
		{
	        holder.mrpText.setVisibility(View.GONE);
		}

        // Service items are always green; otherwise a volume of 0 or less is red, and a positive
        // volume below the integer in setting 16649 is orange. For example, with a threshold of
        // 10, a volume of 4 is orange and 10 is green. That setting must hold an integer string,
        // because parseInt throws on anything else.
        if(((CommoditiesItem)items.get(position)).getSortIndex()==1)
        {
        	holder.stockIcon.setImageDrawable(screen.getResources()
    				.getDrawable(R.drawable.green));
        }
        else
        {
	        if(((CommoditiesItem)items.get(position)).getVolume()<=0)
	        {
								holder.stockIcon.setImageDrawable(screen.getResources()
												.getDrawable(R.drawable.red));
	        }
	        else if(((CommoditiesItem)items.get(position)).getVolume() 
	        		> 0)
	        {
	        	if(((CommoditiesItem)items.get(position)).getVolume() <
		        	Integer.parseInt(ReceiptPrinter.getInstance().
																getSetting(screen, 16649)))
		        {
										holder.stockIcon.setImageDrawable(screen.getResources()
														.getDrawable(R.drawable.orange));
	        	}
	        	else
	        	{
										holder.stockIcon.setImageDrawable(screen.getResources()
														.getDrawable(R.drawable.green));
	        	}
	        }
	        else
	        {
								holder.stockIcon.setImageDrawable(screen.getResources()
												.getDrawable(R.drawable.green));
	        }
        }
        
        // Quantities are keyed by item name, so a value entered earlier reappears after scrolling
        // or filtering; the setText also makes the watcher store the value again for this item.
        if(screen.selectedItems.containsKey(((CommoditiesItem)items.get(position)).getName()))
        {
				  holder.quantityInput.setText(""+screen.selectedItems.get(((CommoditiesItem)items.get(position)).getName()));
        }
        else
        {
				  holder.quantityInput.setText("");
        }


        // Base 50 dip plus 20 for each optional line plus 5, converted by the display density;
        // promotion and MRP lines together give 95 dip, which is 190 px at density 2.0.
        int pixels = (int) TypedValue.applyDimension(
        		TypedValue.COMPLEX_UNIT_DIP, layoutHeight+5 , 
        		screen.getResources().getDisplayMetrics());
        holder.layoutHeader.getLayoutParams().height=pixels;
        holder.layoutBody.getLayoutParams().height=pixels;
        holder.layoutFooter.getLayoutParams().height=pixels;
        return v;
    }

}
