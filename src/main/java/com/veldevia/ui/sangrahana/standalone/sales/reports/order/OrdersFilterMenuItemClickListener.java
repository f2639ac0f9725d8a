/*
 * Routes a choice from a filter menu dialog reached through CategoryOptionsClickListener, by its
 * position. Position 0 opens FilterDetailScreen with the screen's filterData as the FILTER_DATA
 * extra. Positions 1 to 3 open AgentOrOrgCodeAskScreen for a result with request codes 1026, 1025
 * and 1024, so the screen's onActivityResult can tell the entries apart. Any other position does
 * nothing, so unlike FilterMenuItemClickListener there is no code-asking entry at position 4.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class OrdersFilterMenuItemClickListener
  implements DialogInterface.OnClickListener
{
  final CategoryOptionsClickListener categoryOptionsClickListener;

  OrdersFilterMenuItemClickListener(CategoryOptionsClickListener categoryOptionsClickListener)
  {
    this.categoryOptionsClickListener = categoryOptionsClickListener;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent;
    switch (which)
    {
    case 0: 
      intent = new Intent(this.categoryOptionsClickListener.screen, FilterDetailScreen.class);
      this.categoryOptionsClickListener.screen.startActivity(intent.putExtra("FILTER_DATA", this.categoryOptionsClickListener.screen.filterData));
      return;
    case 1: 
      intent = new Intent(this.categoryOptionsClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.categoryOptionsClickListener.screen.startActivityForResult(intent, 1026);
      return;
    case 2: 
      intent = new Intent(this.categoryOptionsClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.categoryOptionsClickListener.screen.startActivityForResult(intent, 1025);
      return;
    case 3: 
      intent = new Intent(this.categoryOptionsClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.categoryOptionsClickListener.screen.startActivityForResult(intent, 1024);
      return;
    default: 
      return;
    }
  }
}
