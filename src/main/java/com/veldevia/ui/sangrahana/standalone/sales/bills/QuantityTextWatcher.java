/*
 * Turns each edit of a row's quantity field into an entry in the screen's selectedItems map, keyed
 * by item name. The item comes from the field's tag, so the adapter must set the tag before it
 * changes the text. Blank input removes the entry, zero leaves it as it is, and positive amounts
 * for goods are checked against stock unless quickEntry is on. When a value is rejected, the
 * field's text is set again, which runs this watcher a second time.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class QuantityTextWatcher implements TextWatcher
{
	private final CommodityViewHolder holder;
	final CommodityListAdapter adapter;

	QuantityTextWatcher(CommodityListAdapter adapter, CommodityViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		CommoditiesItem item = (CommoditiesItem)holder.quantityInput.getTag();
		// A blank field or a lone "." cannot be parsed as a number, so it is treated as removing
		// the selection.
		if(s.toString().trim().equals("") || s.toString().trim().equals("."))
		{
			if(adapter.screen.selectedItems.containsKey(item.getName()))
			{
				adapter.screen.selectedItems.remove(item.getName());
			}
		}
		else
		{
			float volume = Float.parseFloat(s.toString());
			// Zero changes nothing. Typing "0.5" passes through "0" and "0.", both parsing to 0,
			// and only "0.5" is stored.
			if(volume != 0)
			{
				// Stock limits apply only to goods outside quick entry
				if(!adapter.screen.quickEntry && item.getSortIndex()==0)
				{
					// With no stock the field is blanked; that setText runs this watcher again
					// with empty text, which removes any stored quantity before the return.
					if(item.getVolume()==0)
	 				{
						holder.quantityInput.setText("");
						ReceiptPrinter.getInstance();
		 				ReceiptPrinter.showLongToast(adapter.screen, "No stock,Please update stock at app home > Stock & Price.");
		 				return;
	 				}
					// If the amount exceeds stock, the field goes back to the stored quantity, or
					// is blanked when none is stored. With stock 3 and a stored 2, typing "25"
					// puts 2 back and the toast reports 3.
					if(volume > item.getVolume())
	 				{
	 					if(adapter.screen.selectedItems.containsKey(item.getName()))
	 					{
	 						ReceiptPrinter.getInstance();
							holder.quantityInput.setText(""+ReceiptPrinter.getInstance().roundToConfiguredPlaces(((Float)adapter.screen.selectedItems.get(item.getName())).floatValue()));
	 					}
	 					else
	 					{
	 						holder.quantityInput.setText("");
	 					}
	 					ReceiptPrinter.getInstance();
						ReceiptPrinter.showShortToast(adapter.screen, "Stock Available with you is: " + item.getVolume());
						return;
	 				}
				}
	 			// The map keeps the value rounded to the configured places, while the item keeps
	 			// the raw parsed value through setTaxPercent.
	 			adapter.screen.selectedItems.put(item.getName(), (float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(volume));
				item.setTaxPercent(Float.parseFloat(s.toString()));
			}
		}
	}
}
