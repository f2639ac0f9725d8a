package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

/**
 * Switch for "all commodities". It shows and hides commodityRow and writes commodityLabel.
 */
final class CommoditiesAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  CommoditiesAllToggleListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.screen.filterData.setAllCommodities(isChecked);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (isChecked)
    {
      this.screen.commodityRow.setVisibility(View.GONE);
      this.screen.commodityLabel.setText("Chosen Commodities : All");
      return;
    }
    // i counts entries already appended, so a comma goes before every entry but the first. Three
    // entries give "A,B,C" with no spaces.
    int i = 0;
    this.screen.commodityRow.setVisibility(View.VISIBLE);
    this.screen.commodityLabel.setText("Chosen Commodities : ");
    Enumeration keys = this.screen.filterData.getCommodities().keys();
    // Append each chosen commodity, comma separated
    for (;;)
    {
      if (!keys.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        this.screen.commodityLabel.setText(this.screen.commodityLabel.getText().toString() + ",");
      }
      // Each key from the enumeration is looked up in filterData.getCommodities() again to get the text that is
      // appended.
      this.screen.commodityLabel.setText(this.screen.commodityLabel.getText().toString() + (String)this.screen.filterData.getCommodities().get(keys.nextElement()));
      i += 1;
    }
  }
}
