/*
 * Runs the filter chosen from the commodity filter dialog by rebuilding the screen's commodities
 * list and installing a new CommodityListAdapter on it. Every filter case clears the search text
 * and queries the list again. Most cases then drop commodities whose category name equals the
 * category of a line already on the current SalesBill. The sales cases narrow the result by
 * whether the item has a quantity in selectedItems. selectedItems itself survives filtering, so
 * entered quantities reappear in the rebuilt rows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

import java.util.ArrayList;

final class FilterOptionClickListener implements
		DialogInterface.OnClickListener
{
	final FilterMenuClickListener listener;

	FilterOptionClickListener(FilterMenuClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			// All commodities, minus those already on the bill.
			case 0 :
				listener.screen.searchInput.setText("");
				listener.screen.commodities = ChooseCommoditiesScreen
						.queryCommoditiesByStock(listener.screen);
				// Hide commodities that are already on the bill
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < listener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) listener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							// Removing at i shifts the next element into slot i; decrementing i
							// makes the loop check that slot again. Removing B from [A, B, B] at i
							// = 1 leaves [A, B], and i goes back to 1 to test the second B.
							listener.screen.commodities.remove(i--);
						}
					}
				}
				listener.screen.commodityAdapter = new CommodityListAdapter(
						listener.screen, listener.screen,
						listener.screen.commodities);
				listener.screen
						.setListAdapter(listener.screen.commodityAdapter);
			break;
			// In-stock commodities, minus those already on the bill.
			case 1 :
				listener.screen.searchInput.setText("");
				listener.screen.commodities = ChooseCommoditiesScreen
						.queryInStockCommodities(listener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < listener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) listener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							listener.screen.commodities.remove(i--);
						}
					}
				}
				listener.screen.commodityAdapter = new CommodityListAdapter(
						listener.screen, listener.screen,
						listener.screen.commodities);
				listener.screen
						.setListAdapter(listener.screen.commodityAdapter);
			break;
			// Out-of-stock commodities are shown without removing the ones already on the bill.
			case 2 :
				listener.screen.searchInput.setText("");
				listener.screen.commodities = ChooseCommoditiesScreen
						.queryOutOfStockCommodities(listener.screen);
				listener.screen.commodityAdapter = new CommodityListAdapter(
						listener.screen, listener.screen,
						listener.screen.commodities);
				listener.screen
						.setListAdapter(listener.screen.commodityAdapter);
			break;
			// Low-stock commodities, minus those already on the bill.
			case 3 :
				listener.screen.searchInput.setText("");
				listener.screen.commodities = ChooseCommoditiesScreen
						.queryLowStockCommodities(listener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < listener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) listener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							listener.screen.commodities.remove(i--);
						}
					}
				}
				listener.screen.commodityAdapter = new CommodityListAdapter(
						listener.screen, listener.screen,
						listener.screen.commodities);
				listener.screen
						.setListAdapter(listener.screen.commodityAdapter);
			break;
			// Keeps only commodities not yet on the bill that already have a quantity entered in
			// selectedItems.
			case 4 :
				listener.screen.searchInput.setText("");
				ArrayList selected = new ArrayList();
				listener.screen.commodities = ChooseCommoditiesScreen
						.queryCommoditiesByStock(listener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < listener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) listener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							listener.screen.commodities.remove(i--);
						}
					}
				}
				for (int i = 0; i < listener.screen.commodities.size(); i++)
				{
					if (listener.screen.selectedItems
							.containsKey(((CommoditiesItem) listener.screen.commodities
									.get(i)).getName()))
					{
						selected.add(listener.screen.commodities.get(i));
					}
				}
				listener.screen.commodities = selected;
				listener.screen.commodityAdapter = new CommodityListAdapter(
						listener.screen, listener.screen,
						listener.screen.commodities);
				listener.screen
						.setListAdapter(listener.screen.commodityAdapter);
			break;
			// The complement of case 4: commodities not yet on the bill that have no quantity
			// entered.
			case 5 :
				listener.screen.searchInput.setText("");
				ArrayList unselected = new ArrayList();
				listener.screen.commodities = ChooseCommoditiesScreen
						.queryCommoditiesByStock(listener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < listener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) listener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							listener.screen.commodities.remove(i--);
						}
					}
				}
				for (int i = 0; i < listener.screen.commodities.size(); i++)
				{
					if (!listener.screen.selectedItems
							.containsKey(((CommoditiesItem) listener.screen.commodities
									.get(i)).getName()))
					{
						unselected.add(listener.screen.commodities.get(i));
					}
				}
				listener.screen.commodities = unselected;
				listener.screen.commodityAdapter = new CommodityListAdapter(
						listener.screen, listener.screen,
						listener.screen.commodities);
				listener.screen
						.setListAdapter(listener.screen.commodityAdapter);
			break;
			// Discards every entered quantity and redraws the list that is currently showing,
			// without querying again or clearing the search text, then resets the category spinner
			// to its first entry.
			case 6 :
				listener.screen.selectedItems.clear();
			listener.screen.commodityAdapter = new CommodityListAdapter(
					listener.screen, listener.screen,
					listener.screen.commodities);
			listener.screen
					.setListAdapter(listener.screen.commodityAdapter);
			listener.screen.categorySpinner.setSelection(0);
			break;
			// Opens the image viewer with the help drawable's resource id passed as the "ID"
			// extra.
			case 7 :
				Intent intent = new Intent(listener.screen,
						TycoonImageViewer.class);
				intent.putExtra("ID", R.drawable.tycoon_help_topic);
				listener.screen.startActivity(intent);
			break;
		}
	}
}
