package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/**
 * Maps the position picked in the filter dialog to a screen. Position 0 opens FilterDetailScreen
 * with the current filterData, and 1 to 4 open AgentOrOrgCodeAskScreen.
 */
final class FilterMenuItemClickListener
  implements DialogInterface.OnClickListener
{
  final FilterMenuClickListener filterMenuClickListener;

  FilterMenuItemClickListener(FilterMenuClickListener paramFilterMenuClickListener)
  {
    this.filterMenuClickListener = paramFilterMenuClickListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent1;
    // Positions follow the order of the string array shown by FilterMenuClickListener. Request
    // codes 1026, 1025, 1024 and 1027 let the result handler tell the choices apart. Other
    // positions do nothing.
    switch (paramInt)
    {
    case 0: 
      // Position 0 uses startActivity, so no result comes back for it.
      localIntent1 = new Intent(this.filterMenuClickListener.screen, FilterDetailScreen.class);
      this.filterMenuClickListener.screen.startActivity(localIntent1.putExtra("FILTER_DATA", this.filterMenuClickListener.screen.filterData));
      return;
    case 1: 
      localIntent1 = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(localIntent1, 1026);
      return;
    case 2: 
      localIntent1 = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(localIntent1, 1025);
      return;
    case 3: 
      localIntent1 = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(localIntent1, 1024);
      return;
    case 4: 
      Intent localIntent2 = new Intent(this.filterMenuClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.filterMenuClickListener.screen.startActivityForResult(localIntent2, 1027);
      return;
    default: 
      return;
    }
  }
}
