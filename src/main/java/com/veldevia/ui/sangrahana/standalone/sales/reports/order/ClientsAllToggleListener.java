package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Enumeration;

/**
 * Switch for "all clients". It shows and hides statusRow and writes statusLabel.
 */
final class ClientsAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  ClientsAllToggleListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    FilterData localFilterData = this.screen.filterData;
    boolean bool1 = paramBoolean;
    localFilterData.setAllClients(bool1);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (paramBoolean)
    {
      this.screen.statusRow.setVisibility(8);
      this.screen.statusLabel.setText("Chosen Clients : All");
      return;
    }
    // i counts names already appended, so a comma goes before every name but the first. Three
    // names give "A,B,C" with no spaces.
    int i = 0;
    this.screen.statusRow.setVisibility(0);
    this.screen.statusLabel.setText("Chosen Clients : ");
    Enumeration localEnumeration = this.screen.filterData.getClients().keys();
    // Append each chosen name, comma separated
    for (;;)
    {
      if (!localEnumeration.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        TextView localTextView1 = this.screen.statusLabel;
        String str1 = this.screen.statusLabel.getText().toString();
        String str2 = str1 + ",";
        localTextView1.setText(str2);
      }
      TextView localTextView2 = this.screen.statusLabel;
      StringBuilder localStringBuilder2 = new StringBuilder();
      String str3 = this.screen.statusLabel.getText().toString();
      StringBuilder localStringBuilder3 = localStringBuilder2.append(str3);
      // Each key from the enumeration is looked up in filterData.getClients() again to get the text that is
      // appended.
      String str4 = (String)this.screen.filterData.getClients().get(localEnumeration.nextElement());
      StringBuilder localStringBuilder4 = localStringBuilder3.append(str4);
      String str5 = localStringBuilder4.toString();
      localTextView2.setText(str5);
      i += 1;
    }
  }
}
