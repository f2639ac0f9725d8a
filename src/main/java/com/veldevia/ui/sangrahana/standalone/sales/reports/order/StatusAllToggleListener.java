package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Enumeration;

/**
 * Switch for "all statuses". It shows and hides categoryRow and writes categoryLabel.
 */
final class StatusAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  StatusAllToggleListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    FilterData localFilterData = this.screen.filterData;
    boolean bool1 = paramBoolean;
    localFilterData.setAllStatuses(bool1);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (paramBoolean)
    {
      this.screen.categoryRow.setVisibility(8);
      this.screen.categoryLabel.setText("Chosen Status : All");
      return;
    }
    // i counts entries already appended, so a comma goes before every entry but the first. Three
    // entries give "A,B,C" with no spaces.
    int i = 0;
    this.screen.categoryRow.setVisibility(0);
    this.screen.categoryLabel.setText("Chosen Status : ");
    Enumeration localEnumeration = this.screen.filterData.getStatuses().keys();
    // Append each chosen status, comma separated
    for (;;)
    {
      if (!localEnumeration.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        TextView localTextView1 = this.screen.categoryLabel;
        String str1 = this.screen.categoryLabel.getText().toString();
        String str2 = str1 + ",";
        localTextView1.setText(str2);
      }
      TextView localTextView2 = this.screen.categoryLabel;
      StringBuilder localStringBuilder2 = new StringBuilder();
      String str3 = this.screen.categoryLabel.getText().toString();
      StringBuilder localStringBuilder3 = localStringBuilder2.append(str3);
      // Each key from the enumeration is looked up in filterData.getStatuses() again to get the text that is
      // appended.
      String str4 = (String)this.screen.filterData.getStatuses().get(localEnumeration.nextElement());
      StringBuilder localStringBuilder4 = localStringBuilder3.append(str4);
      String str5 = localStringBuilder4.toString();
      localTextView2.setText(str5);
      i += 1;
    }
  }
}
