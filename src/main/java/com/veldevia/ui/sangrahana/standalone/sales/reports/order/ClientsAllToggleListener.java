package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

/**
 * Switch for "all clients". It shows and hides clientRow and writes clientLabel.
 */
final class ClientsAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  ClientsAllToggleListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.screen.filterData.setAllClients(isChecked);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (isChecked)
    {
      this.screen.clientRow.setVisibility(View.GONE);
      this.screen.clientLabel.setText("Chosen Clients : All");
      return;
    }
    // i counts names already appended, so a comma goes before every name but the first. Three
    // names give "A,B,C" with no spaces.
    int i = 0;
    this.screen.clientRow.setVisibility(View.VISIBLE);
    this.screen.clientLabel.setText("Chosen Clients : ");
    Enumeration keys = this.screen.filterData.getClients().keys();
    // Append each chosen name, comma separated
    for (;;)
    {
      if (!keys.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        this.screen.clientLabel.setText(this.screen.clientLabel.getText().toString() + ",");
      }
      // Each key from the enumeration is looked up in filterData.getClients() again to get the text that is
      // appended.
      this.screen.clientLabel.setText(this.screen.clientLabel.getText().toString() + (String)this.screen.filterData.getClients().get(keys.nextElement()));
      i += 1;
    }
  }
}
