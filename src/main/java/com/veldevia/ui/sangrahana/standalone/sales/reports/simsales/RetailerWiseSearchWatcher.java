/*
 * Filters RetailerWiseSIMSaleScreen's retailers as the search text changes, keeping those whose
 * remark contains the text regardless of case. The matches are put in the screen's emptyRetailers,
 * a new RetailerWiseSimAdapter is built over them and set on the list, and blank text puts back an
 * adapter over the full retailers list. Nothing happens while retailers is null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.ShipmentInfo;

import java.util.ArrayList;

final class RetailerWiseSearchWatcher implements
		TextWatcher
{
	final RetailerWiseSIMSaleScreen screen;

	RetailerWiseSearchWatcher(RetailerWiseSIMSaleScreen parentScreen)
	{
		screen = parentScreen;
	}

	public final void afterTextChanged(Editable s)
	{
	}

	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence s,
			int start, int before, int count)
	{
		if (screen.retailers != null)
		{
			String str = s.toString();
			// Trimmed length decides, so text made only of spaces shows the full list.
			if (str.trim().length() > 0)
			{
				screen.emptyRetailers.clear();
				// The loop has no end test of its own; the check below ends it when i passes the
				// last retailer.
				for (int i = 0;; i++)
				{
					// When the scan is done, one or more matches break out to the adapter built
					// below; no match replaces emptyRetailers with a fresh empty list and sets an
					// adapter over it.
					if (i >= screen.retailers.size())
					{
						if (screen.emptyRetailers.size() != 0) break;
						screen.emptyRetailers = new ArrayList<ShipmentInfo>();
						RetailerWiseSIMSaleScreen target = screen;
						RetailerWiseSimAdapter newAdapter = new RetailerWiseSimAdapter(
								screen, screen, screen.emptyRetailers);
						target.adapter = newAdapter;
						screen.setListAdapter(screen.adapter);
						return;
					}
					ShipmentInfo retailer = (ShipmentInfo) screen.retailers
							.get(i);
					// Both sides are lowercased: remarks "Alpha Mobiles" and "Beta Tel" with text
					// "TEL" leave only "Beta Tel".
					if (!retailer.getRemark().toLowerCase()
							.contains(str.toLowerCase()))
						continue;
					screen.emptyRetailers.add(retailer);
				}
				RetailerWiseSIMSaleScreen target = screen;
				RetailerWiseSimAdapter newAdapter = new RetailerWiseSimAdapter(screen,
						screen, screen.emptyRetailers);
				target.adapter = newAdapter;
				screen.setListAdapter(screen.adapter);
				return;
			}
			if (screen.retailers == null)
			{
				screen.retailers = new ArrayList<ShipmentInfo>();
				RetailerWiseSIMSaleScreen target = screen;
				RetailerWiseSimAdapter newAdapter = new RetailerWiseSimAdapter(
						screen, screen, screen.retailers);
				target.adapter = newAdapter;
				screen.setListAdapter(screen.adapter);
				return;
			}
			// Blank text rebuilds the adapter over the unfiltered retailers list.
			RetailerWiseSIMSaleScreen target = screen;
			RetailerWiseSimAdapter newAdapter = new RetailerWiseSimAdapter(screen,
					screen, screen.retailers);
			target.adapter = newAdapter;
			screen.setListAdapter(screen.adapter);
			return;
		}
	}
}
