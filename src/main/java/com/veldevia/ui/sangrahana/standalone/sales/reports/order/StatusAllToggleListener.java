package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

/**
 * Switch for "all statuses". It shows and hides statusRow and writes statusLabel.
 */
final class StatusAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  StatusAllToggleListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.screen.filterData.setAllStatuses(isChecked);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (isChecked)
    {
      this.screen.statusRow.setVisibility(View.GONE);
      this.screen.statusLabel.setText("Chosen Status : All");
      return;
    }
    // i counts entries already appended, so a comma goes before every entry but the first. Three
    // entries give "A,B,C" with no spaces.
    int i = 0;
    this.screen.statusRow.setVisibility(View.VISIBLE);
    this.screen.statusLabel.setText("Chosen Status : ");
    Enumeration keys = this.screen.filterData.getStatuses().keys();
    // Append each chosen status, comma separated
    for (;;)
    {
      if (!keys.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        this.screen.statusLabel.setText(this.screen.statusLabel.getText().toString() + ",");
      }
      // Each key from the enumeration is looked up in filterData.getStatuses() again to get the text that is
      // appended.
      this.screen.statusLabel.setText(this.screen.statusLabel.getText().toString() + (String)this.screen.filterData.getStatuses().get(keys.nextElement()));
      i += 1;
    }
  }
}
