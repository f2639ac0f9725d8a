package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

/**
 * Switch for "all categories". It shows and hides categoryRow and writes categoryLabel.
 */
final class CategoriesAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  CategoriesAllToggleListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.screen.filterData.setAllCategories(isChecked);
    // When checked, the row is set to GONE (8) and the label reads All.
    if (isChecked)
    {
      this.screen.categoryRow.setVisibility(View.GONE);
      this.screen.categoryLabel.setText("Chosen Categories : All");
      return;
    }
    // i counts entries already appended, so a comma goes before every entry but the first. Three
    // entries give "A,B,C" with no spaces.
    int i = 0;
    this.screen.categoryRow.setVisibility(View.VISIBLE);
    this.screen.categoryLabel.setText("Chosen Categories : ");
    Enumeration keys = this.screen.filterData.getCategories().keys();
    // Append each chosen category, comma separated
    for (;;)
    {
      if (!keys.hasMoreElements()) {
        return;
      }
      if (i > 0)
      {
        this.screen.categoryLabel.setText(this.screen.categoryLabel.getText().toString() + ",");
      }
      // Each key from the enumeration is looked up in filterData.getCategories() again to get the text that is
      // appended.
      this.screen.categoryLabel.setText(this.screen.categoryLabel.getText().toString() + (String)this.screen.filterData.getCategories().get(keys.nextElement()));
      i += 1;
    }
  }
}
