package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/**
 * Same mapping as FilterMenuItemClickListener, but for the dialog from
 * CategoryOptionsClickListener. It has only four choices, so request code 1027 is never sent from
 * here.
 */
final class OrdersFilterMenuItemClickListener
  implements DialogInterface.OnClickListener
{
  final CategoryOptionsClickListener categoryOptionsClickListener;

  OrdersFilterMenuItemClickListener(CategoryOptionsClickListener paramCategoryOptionsClickListener)
  {
    this.categoryOptionsClickListener = paramCategoryOptionsClickListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent1;
    // Positions 1, 2 and 3 send 1026, 1025 and 1024. These are the same codes
    // FilterMenuItemClickListener sends for those positions.
    switch (paramInt)
    {
    case 0: 
      localIntent1 = new Intent(this.categoryOptionsClickListener.screen, FilterDetailScreen.class);
      this.categoryOptionsClickListener.screen.startActivity(localIntent1.putExtra("FILTER_DATA", this.categoryOptionsClickListener.screen.filterData));
      return;
    case 1: 
      localIntent1 = new Intent(this.categoryOptionsClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.categoryOptionsClickListener.screen.startActivityForResult(localIntent1, 1026);
      return;
    case 2: 
      localIntent1 = new Intent(this.categoryOptionsClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.categoryOptionsClickListener.screen.startActivityForResult(localIntent1, 1025);
      return;
    case 3: 
      Intent localIntent2 = new Intent(this.categoryOptionsClickListener.screen, AgentOrOrgCodeAskScreen.class);
      this.categoryOptionsClickListener.screen.startActivityForResult(localIntent2, 1024);
      return;
    default: 
      return;
    }
  }
}
