package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Enumeration;

/**
 * Switch for "all categories". It shows and hides commodityRow and writes commodityLabel.
 */
final class CategoriesAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  CategoriesAllToggleListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    FilterData localFilterData = this.screen.filterData;
    boolean bool1 = paramBoolean;
    localFilterData.setAllCategories(bool1);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (paramBoolean)
    {
      this.screen.commodityRow.setVisibility(8);
      this.screen.commodityLabel.setText("Chosen Categories : All");
      return;
    }
    // i counts entries already appended, so a comma goes before every entry but the first. Three
    // entries give "A,B,C" with no spaces.
    int i = 0;
    this.screen.commodityRow.setVisibility(0);
    this.screen.commodityLabel.setText("Chosen Categories : ");
    Enumeration localEnumeration = this.screen.filterData.getCategories().keys();
    // Append each chosen category, comma separated
    for (;;)
    {
      if (!localEnumeration.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        TextView localTextView1 = this.screen.commodityLabel;
        String str1 = this.screen.commodityLabel.getText().toString();
        String str2 = str1 + ",";
        localTextView1.setText(str2);
      }
      TextView localTextView2 = this.screen.commodityLabel;
      StringBuilder localStringBuilder2 = new StringBuilder();
      String str3 = this.screen.commodityLabel.getText().toString();
      StringBuilder localStringBuilder3 = localStringBuilder2.append(str3);
      // Each key from the enumeration is looked up in filterData.getCategories() again to get the text that is
      // appended.
      String str4 = (String)this.screen.filterData.getCategories().get(localEnumeration.nextElement());
      StringBuilder localStringBuilder4 = localStringBuilder3.append(str4);
      String str5 = localStringBuilder4.toString();
      localTextView2.setText(str5);
      i += 1;
    }
  }
}
