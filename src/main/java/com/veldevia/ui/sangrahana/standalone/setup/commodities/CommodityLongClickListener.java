/*
 * Handles a long press on a commodity row, unless ReceiptPrinter reports option one enabled for
 * the screen. It records the pressed commodity's name as the screen's selected id, reads that
 * commodity's stock position from the database, and asks the user to confirm deletion. The Yes
 * button gets a DeleteConfirmClickListener, which is given the stock value and the item. The No
 * button gets a DeleteCancelClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CommodityLongClickListener implements AdapterView.OnItemLongClickListener
{
  final CommoditiesByCatagories screen;

  CommodityLongClickListener(CommoditiesByCatagories commoditiesbycatagories)
  {
    screen = commoditiesbycatagories;
  }

  public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
  {
    if (!ReceiptPrinter.getInstance().isOptionOneEnabled(screen))
    {
      CommoditiesItem commoditiesitem = (CommoditiesItem) screen.getListAdapter().getItem(i);
      // selectedCommodityId is shared state on the screen. DeleteConfirmClickListener reads it
      // later to look up records for this commodity, so it is set before the dialog exists.
      screen.selectedCommodityId = commoditiesitem.getName();
      String as[] = { "STOCK_POSITION" };
      ArrayList obj = null;
      try
      {
        CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
        ReceiptPrinter.getInstance();
        Object obj1 = ReceiptPrinter.quote(screen.selectedCommodityId);
        // The id passes through ReceiptPrinter.quote before it goes into the COMMODITY_ID filter.
        // A query failure is only printed and leaves obj null.
        obj = cursoritemreader.queryRecords(screen, 8, as, (new StringBuilder("COMMODITY_ID = ")).append((String)obj1).toString(), null, null);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
      // With no stock row found, no dialog is shown and nothing further happens.
      if (obj == null || obj.isEmpty())
      {
        return false;
      }
      float f = ((CommoditiesItem) obj.get(0)).getVolume();

      AlertDialog.Builder builder= new AlertDialog.Builder(screen);
      builder.setTitle(commoditiesitem.getCategoryName());
      builder.setMessage(screen.getString(0x7f060114));
      builder.
      setPositiveButton("Yes",
     		 new DeleteConfirmClickListener(this, f, commoditiesitem)).
      setNegativeButton("No",
     		 new DeleteCancelClickListener(this));
     AlertDialog alert = builder.create();
     alert.show();
    }
    // Returns false on every path, so the long press is never reported as consumed.
    return false;
  }
}
