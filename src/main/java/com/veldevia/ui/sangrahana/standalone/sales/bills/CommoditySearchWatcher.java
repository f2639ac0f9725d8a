/*
 * Rebuilds the commodity list each time the search text changes. With non-blank text it keeps
 * items whose category name contains the text, ignoring case. When the matching setting is on, it
 * also keeps items whose image URL or long description equals the text exactly. It then installs a
 * new adapter over the matches. Blank text puts back an adapter over the full commodities list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

/**
 * Filters the commodities list by the search text.
 */
final class CommoditySearchWatcher extends SimpleTextWatcher{

    final ChooseCommoditiesScreen screen;

    CommoditySearchWatcher(ChooseCommoditiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextEdited(Editable s) {
        // Nothing happens until the screen has loaded commodities.
        if(screen.commodities != null){
            String currentTxt = s.toString();
            if(currentTxt.trim().length() > 0){
                screen.resultList.clear();
                for(int i = 0 ; i < screen.commodities.size() ; i++){
                    final CommoditiesItem item = (CommoditiesItem) screen.commodities.get(i);
                    // Example: the text "ri" matches the category "Rice" through the
                    // case-insensitive contains, but the exact checks need the whole text, so "ri"
                    // never matches an image URL "rice".
                    if(item.getCategoryName().toLowerCase().contains(currentTxt.toLowerCase())){
                        screen.resultList.add(item);
                    }else{
                        // Settings 12551 and 12552 are read only for items that the category test
                        // did not match, and the checks run in order, so each item is added at
                        // most once.
                        if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12551))
                                && item.getImageUrl().equals(currentTxt)){
                            screen.resultList.add(item);
                        }else{
                            if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12552))
                                    && item.getLongDescription().equals(currentTxt)){
                                screen.resultList.add(item);
                            }
                        }
                    }
                }
                if(screen.resultList.size() == 0){
                    screen.resultList = new ArrayList<>();
                }
                screen.commodityAdapter = new CommodityListAdapter(screen, screen, screen.resultList);
                screen.setListAdapter(screen.commodityAdapter);
            }else{
                if(screen.commodities == null){
                    screen.commodities = new ArrayList<>();
                    screen.commodityAdapter = new CommodityListAdapter(screen, screen, screen.commodities);
                    screen.setListAdapter(screen.commodityAdapter);
                }else{
                    screen.commodityAdapter = new CommodityListAdapter(screen, screen, screen.commodities);
                    screen.setListAdapter(screen.commodityAdapter);
                }
            }
        }
    }

}
