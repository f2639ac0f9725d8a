/*
 * Routes a choice from the filter menu dialog by its position. Position 0 opens
 * FilterDetailScreen, passing the screen's filterData as the FILTER_DATA extra. Positions 1
 * through 4 each open AgentOrOrgCodeAskScreen for a result with its own request code, so the reply
 * reaches the screen's onActivityResult tagged by which entry was picked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class FilterMenuItemClickListener
  implements DialogInterface.OnClickListener
{
  final FilterMenuClickListener filterMenuClickListener;

  FilterMenuItemClickListener(FilterMenuClickListener filterMenuClickListener)
  {
    this.filterMenuClickListener = filterMenuClickListener;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent;
    // Positions follow the order of the menu's string array, so reordering that array changes
    // which action each label triggers; any other position does nothing.
    switch (which)
    {
    case 0: 
      intent = new Intent(this.filterMenuClickListener.screen, FilterDetailScreen.class);
      this.filterMenuClickListener.screen.startActivity(intent.putExtra("FILTER_DATA", this.filterMenuClickListener.screen.filterData));
      return;
    case 1: 
      intent = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(intent, 1026);
      return;
    case 2: 
      intent = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(intent, 1025);
      return;
    case 3: 
      intent = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(intent, 1024);
      return;
    case 4: 
      intent = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(intent, 1027);
      return;
    default: 
      return;
    }
  }
}
