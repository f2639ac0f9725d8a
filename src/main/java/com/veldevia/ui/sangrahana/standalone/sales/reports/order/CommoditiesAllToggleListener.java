package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Enumeration;

/**
 * Switch for "all commodities". It shows and hides periodRow and writes periodLabel.
 */
final class CommoditiesAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  CommoditiesAllToggleListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    FilterData localFilterData = this.screen.filterData;
    boolean bool1 = paramBoolean;
    localFilterData.setAllCommodities(bool1);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (paramBoolean)
    {
      this.screen.periodRow.setVisibility(8);
      this.screen.periodLabel.setText("Chosen Commodities : All");
      return;
    }
    // i counts entries already appended, so a comma goes before every entry but the first. Three
    // entries give "A,B,C" with no spaces.
    int i = 0;
    this.screen.periodRow.setVisibility(0);
    this.screen.periodLabel.setText("Chosen Commodities : ");
    Enumeration localEnumeration = this.screen.filterData.getCommodities().keys();
    // Append each chosen commodity, comma separated
    for (;;)
    {
      if (!localEnumeration.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        TextView localTextView1 = this.screen.periodLabel;
        String str1 = this.screen.periodLabel.getText().toString();
        String str2 = str1 + ",";
        localTextView1.setText(str2);
      }
      TextView localTextView2 = this.screen.periodLabel;
      StringBuilder localStringBuilder2 = new StringBuilder();
      String str3 = this.screen.periodLabel.getText().toString();
      StringBuilder localStringBuilder3 = localStringBuilder2.append(str3);
      // Each key from the enumeration is looked up in filterData.getCommodities() again to get the text that is
      // appended.
      String str4 = (String)this.screen.filterData.getCommodities().get(localEnumeration.nextElement());
      StringBuilder localStringBuilder4 = localStringBuilder3.append(str4);
      String str5 = localStringBuilder4.toString();
      localTextView2.setText(str5);
      i += 1;
    }
  }
}
