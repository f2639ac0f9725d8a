/*
 * Applies the filter picked in the dialog by replacing the chooser screen's commodities list and
 * installing a fresh CommoditiesAdapter over it. Most choices clear the search field, load a stock
 * query, then drop every commodity whose category name matches the category of an item already in
 * the SalesOrder singleton. The sales and no-sales choices further split that result on whether
 * the commodity's name is a key of the screen's lookupByName map. It reads and overwrites the
 * screen's fields directly, reaching the screen through the button listener that built the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

import java.util.ArrayList;

final class FilterOptionListener implements DialogInterface.OnClickListener {

    /**
     * The button listener that created the dialog; its screen field is the chooser whose list and
     * maps every case changes.
     */
    final FilterButtonListener owner;

    FilterOptionListener(FilterButtonListener filterbuttonlistener) {
        owner = filterbuttonlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // i is the tapped row's index in the dialog's label array, 0 to 7; any other value matches
        // no case and leaves the screen unchanged.
        switch (i) {
            case 0:
                owner.screen.searchField.setText("");
                owner.screen.commodities = ChooseCommoditiesScreen.queryAllStock(owner.screen);
                // The switch value is no longer needed, so i is reused as the index over the
                // order's items.
                i = 0;
                for (; i < SalesOrder.getInstance().getItems().size(); i++) {
                    for (int j = 0; j < owner.screen.commodities.size(); j++) {
                        if (((CommoditiesItem)owner.screen.commodities.get(j)).getCategoryName().equals(((SaleItem)SalesOrder.getInstance().getItems().get(i)).getCategory())) {
                            // The post-decrement keeps j on the element that shifts into the
                            // removed slot; without it that element would be skipped. Example:
                            // with [A, B, C] where A and B match, removing at 0 gives [B, C] and j
                            // becomes -1, the loop step makes it 0, so B is checked and removed
                            // too.
                            owner.screen.commodities.remove(j--);
                        }
                    }
                }
                // A new adapter over the replaced list is stored in itemAdapter and set on the
                // screen, so the screen field and the shown list stay the same object.
                owner.screen.itemAdapter = new CommoditiesAdapter(owner.screen, owner.screen, owner.screen.commodities);
                owner.screen.setListAdapter(owner.screen.itemAdapter);
                break;
            case 1:
                owner.screen.searchField.setText("");
                owner.screen.commodities = ChooseCommoditiesScreen.queryInStock(owner.screen);
                i = 0;
                for (; i < SalesOrder.getInstance().getItems().size(); i++) {
                    for (int k = 0; k < owner.screen.commodities.size(); k++) {
                        if (((CommoditiesItem)owner.screen.commodities.get(k)).getCategoryName().equals(((SaleItem)SalesOrder.getInstance().getItems().get(i)).getCategory())) {
                            owner.screen.commodities.remove(k--);
                        }
                    }
                }
                owner.screen.itemAdapter = new CommoditiesAdapter(owner.screen, owner.screen, owner.screen.commodities);
                owner.screen.setListAdapter(owner.screen.itemAdapter);
                break;
            // Unlike the other stock queries, no category removal runs here, so out-of-stock
            // commodities in categories already on the order stay listed.
            case 2:
                owner.screen.searchField.setText("");
                owner.screen.commodities = ChooseCommoditiesScreen.queryOutOfStock(owner.screen);
                owner.screen.itemAdapter = new CommoditiesAdapter(owner.screen, owner.screen, owner.screen.commodities);
                owner.screen.setListAdapter(owner.screen.itemAdapter);
                break;
            case 3:
                owner.screen.searchField.setText("");
                owner.screen.commodities = ChooseCommoditiesScreen.queryLowStock(owner.screen);
                i = 0;
                for (; i < SalesOrder.getInstance().getItems().size(); i++) {
                    for (int l = 0; l < owner.screen.commodities.size(); l++) {
                        if (((CommoditiesItem)owner.screen.commodities.get(l)).getCategoryName().equals(((SaleItem)SalesOrder.getInstance().getItems().get(i)).getCategory())) {
                            owner.screen.commodities.remove(l--);
                        }
                    }
                }
                owner.screen.itemAdapter = new CommoditiesAdapter(owner.screen, owner.screen, owner.screen.commodities);
                owner.screen.setListAdapter(owner.screen.itemAdapter);
                break;
            case 4:
                owner.screen.searchField.setText("");
                // Collects, after category removal, only commodities whose name is a key of
                // lookupByName.
                ArrayList arraylist1 = new ArrayList();
                owner.screen.commodities = ChooseCommoditiesScreen.queryAllStock(owner.screen);
                int i1 = 0;
                for (; i1 < SalesOrder.getInstance().getItems().size(); i1++) {
                    for (int i2 = 0; i2 < owner.screen.commodities.size(); i2++) {
                        if (((CommoditiesItem)owner.screen.commodities.get(i2)).getCategoryName().equals(((SaleItem)SalesOrder.getInstance().getItems().get(i1)).getCategory())) {
                            owner.screen.commodities.remove(i2--);
                        }
                    }
                }
                for (int j1 = 0; j1 < owner.screen.commodities.size(); j1++) {
                    // Case 4 keeps names present in lookupByName and case 5 keeps names absent
                    // from it, so for the same maps the two results split the category-filtered
                    // list with no overlap.
                    if (owner.screen.lookupByName.containsKey(((CommoditiesItem)owner.screen.commodities.get(j1)).getName())) {
                        arraylist1.add((CommoditiesItem)owner.screen.commodities.get(j1));
                    }
                }
                owner.screen.commodities = arraylist1;
                owner.screen.itemAdapter = new CommoditiesAdapter(owner.screen, owner.screen, owner.screen.commodities);
                owner.screen.setListAdapter(owner.screen.itemAdapter);
                break;
            case 5:
                owner.screen.searchField.setText("");
                ArrayList arraylist2 = new ArrayList();
                owner.screen.commodities = ChooseCommoditiesScreen.queryAllStock(owner.screen);
                int k1 = 0;
                for (; k1 < SalesOrder.getInstance().getItems().size(); k1++) {
                    for (int l1 = 0; l1 < owner.screen.commodities.size(); l1++) {
                        if (((CommoditiesItem)owner.screen.commodities.get(l1)).getCategoryName().equals(((SaleItem)SalesOrder.getInstance().getItems().get(k1)).getCategory())) {
                            owner.screen.commodities.remove(l1--);
                        }
                    }
                }
                for (int i2 = 0; i2 < owner.screen.commodities.size(); i2++) {
                    if (!owner.screen.lookupByName.containsKey(((CommoditiesItem)owner.screen.commodities.get(i2)).getName())) {
                        arraylist2.add((CommoditiesItem)owner.screen.commodities.get(i2));
                    }
                }
                owner.screen.commodities = arraylist2;
                owner.screen.itemAdapter = new CommoditiesAdapter(owner.screen, owner.screen, owner.screen.commodities);
                owner.screen.setListAdapter(owner.screen.itemAdapter);
                break;
            case 6:
                // Clear All empties both selection maps but neither re-queries nor clears the
                // search field; the adapter is rebuilt over the current commodities list and the
                // category spinner is reset to its first entry.
                owner.screen.lookupByName.clear();
                owner.screen.lookupById.clear();
                owner.screen.itemAdapter = new CommoditiesAdapter(owner.screen, owner.screen, owner.screen.commodities);
                owner.screen.setListAdapter(owner.screen.itemAdapter);
                owner.screen.categorySpinner.setSelection(0);
                break;
            case 7:
                // Opens TycoonImageViewer as a new activity with a fixed integer under the "ID"
                // extra; the list and maps are left as they were.
                owner.screen.startActivity((new Intent(owner.screen, TycoonImageViewer.class)).putExtra("ID", 0x7f050000));
                break;
        }
    }
}
