package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

import java.util.ArrayList;

/**
 * Applies the chosen filter by rebuilding screen.commodities and setting a fresh adapter. Each
 * list filter first clears the search box.
 */
final class FilterOptionClickListener implements
		DialogInterface.OnClickListener
{
	final FilterMenuClickListener localFilterMenuClickListener;

	FilterOptionClickListener(FilterMenuClickListener localFilterMenuClickListener)
	{
		this.localFilterMenuClickListener = localFilterMenuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			// All commodities, minus those already on the bill. Matching compares the commodity's
			// category name with each sale item's category.
			case 0 :
				localFilterMenuClickListener.screen.searchInput.setText("");
				localFilterMenuClickListener.screen.commodities = ChooseCommoditiesScreen
						.queryCommoditiesByStock(localFilterMenuClickListener.screen);
				// Hide commodities that are already on the bill
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < localFilterMenuClickListener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) localFilterMenuClickListener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							localFilterMenuClickListener.screen.commodities.remove(i--);
						}
					}
				}
				// A new adapter is needed because screen.commodities now points to a different
				// list.
				localFilterMenuClickListener.screen.commodityAdapter = new CommodityListAdapter(
						localFilterMenuClickListener.screen, localFilterMenuClickListener.screen,
						localFilterMenuClickListener.screen.commodities);
				localFilterMenuClickListener.screen
						.setListAdapter(localFilterMenuClickListener.screen.commodityAdapter);
			break;
			// In-stock commodities, with the same removal of items already on the bill.
			case 1 :
				localFilterMenuClickListener.screen.searchInput.setText("");
				localFilterMenuClickListener.screen.commodities = ChooseCommoditiesScreen
						.queryInStockCommodities(localFilterMenuClickListener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < localFilterMenuClickListener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) localFilterMenuClickListener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							localFilterMenuClickListener.screen.commodities.remove(i--);
						}
					}
				}
				localFilterMenuClickListener.screen.commodityAdapter = new CommodityListAdapter(
						localFilterMenuClickListener.screen, localFilterMenuClickListener.screen,
						localFilterMenuClickListener.screen.commodities);
				localFilterMenuClickListener.screen
						.setListAdapter(localFilterMenuClickListener.screen.commodityAdapter);
			break;
			// Out-of-stock commodities. There is no removal pass, so items already on the bill
			// stay listed.
			case 2 :
				localFilterMenuClickListener.screen.searchInput.setText("");
				localFilterMenuClickListener.screen.commodities = ChooseCommoditiesScreen
						.queryOutOfStockCommodities(localFilterMenuClickListener.screen);
				localFilterMenuClickListener.screen.commodityAdapter = new CommodityListAdapter(
						localFilterMenuClickListener.screen, localFilterMenuClickListener.screen,
						localFilterMenuClickListener.screen.commodities);
				localFilterMenuClickListener.screen
						.setListAdapter(localFilterMenuClickListener.screen.commodityAdapter);
			break;
			// Low-stock commodities, with the same removal of items already on the bill.
			case 3 :
				localFilterMenuClickListener.screen.searchInput.setText("");
				localFilterMenuClickListener.screen.commodities = ChooseCommoditiesScreen
						.queryLowStockCommodities(localFilterMenuClickListener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < localFilterMenuClickListener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) localFilterMenuClickListener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							localFilterMenuClickListener.screen.commodities.remove(i--);
						}
					}
				}
				localFilterMenuClickListener.screen.commodityAdapter = new CommodityListAdapter(
						localFilterMenuClickListener.screen, localFilterMenuClickListener.screen,
						localFilterMenuClickListener.screen.commodities);
				localFilterMenuClickListener.screen
						.setListAdapter(localFilterMenuClickListener.screen.commodityAdapter);
			break;
			// Only unbilled commodities that have a quantity entered on this screen.
			case 4 :
				localFilterMenuClickListener.screen.searchInput.setText("");
				ArrayList selected = new ArrayList();
				localFilterMenuClickListener.screen.commodities = ChooseCommoditiesScreen
						.queryCommoditiesByStock(localFilterMenuClickListener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < localFilterMenuClickListener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) localFilterMenuClickListener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							localFilterMenuClickListener.screen.commodities.remove(i--);
						}
					}
				}
				for (int i = 0; i < localFilterMenuClickListener.screen.commodities.size(); i++)
				{
					if (localFilterMenuClickListener.screen.selectedItems
							.containsKey(((CommoditiesItem) localFilterMenuClickListener.screen.commodities
									.get(i)).getName()))
					{
						selected.add(localFilterMenuClickListener.screen.commodities.get(i));
					}
				}
				// Replacing the list after filtering keeps the removal pass working on the full
				// list.
				localFilterMenuClickListener.screen.commodities = selected;
				localFilterMenuClickListener.screen.commodityAdapter = new CommodityListAdapter(
						localFilterMenuClickListener.screen, localFilterMenuClickListener.screen,
						localFilterMenuClickListener.screen.commodities);
				localFilterMenuClickListener.screen
						.setListAdapter(localFilterMenuClickListener.screen.commodityAdapter);
			break;
			// Only unbilled commodities with no quantity entered on this screen.
			case 5 :
				localFilterMenuClickListener.screen.searchInput.setText("");
				ArrayList unselected = new ArrayList();
				localFilterMenuClickListener.screen.commodities = ChooseCommoditiesScreen
						.queryCommoditiesByStock(localFilterMenuClickListener.screen);
				for (int j = 0; j < SalesBill.getInstance().getItems().size(); j++)
				{
					for (int i = 0; i < localFilterMenuClickListener.screen.commodities
							.size(); i++)
					{
						if (((CommoditiesItem) localFilterMenuClickListener.screen.commodities
								.get(i)).getCategoryName().equals(
								((SaleItem) SalesBill.getInstance().getItems().get(j))
										.getCategory()))
						{
							localFilterMenuClickListener.screen.commodities.remove(i--);
						}
					}
				}
				for (int i = 0; i < localFilterMenuClickListener.screen.commodities.size(); i++)
				{
					if (!localFilterMenuClickListener.screen.selectedItems
							.containsKey(((CommoditiesItem) localFilterMenuClickListener.screen.commodities
									.get(i)).getName()))
					{
						unselected.add(localFilterMenuClickListener.screen.commodities.get(i));
					}
				}
				localFilterMenuClickListener.screen.commodities = unselected;
				localFilterMenuClickListener.screen.commodityAdapter = new CommodityListAdapter(
						localFilterMenuClickListener.screen, localFilterMenuClickListener.screen,
						localFilterMenuClickListener.screen.commodities);
				localFilterMenuClickListener.screen
						.setListAdapter(localFilterMenuClickListener.screen.commodityAdapter);
			break;
			// Clears every entered quantity but keeps the current list. The new adapter redraws
			// rows with empty boxes.
			case 6 :
				localFilterMenuClickListener.screen.selectedItems.clear();
			localFilterMenuClickListener.screen.commodityAdapter = new CommodityListAdapter(
					localFilterMenuClickListener.screen, localFilterMenuClickListener.screen,
					localFilterMenuClickListener.screen.commodities);
			localFilterMenuClickListener.screen
					.setListAdapter(localFilterMenuClickListener.screen.commodityAdapter);
			// The category spinner goes back to its first entry.
			localFilterMenuClickListener.screen.categorySpinner.setSelection(0);
			break;
			// Opens the help image in TycoonImageViewer, with the drawable id passed as the "ID"
			// extra.
			case 7 :
				Intent intent = new Intent(localFilterMenuClickListener.screen,
						TycoonImageViewer.class);
				intent.putExtra("ID", R.drawable.tycoon_help_topic);
				localFilterMenuClickListener.screen.startActivity(intent);
			break;
		}
	}
}
