/*
 * Lists topup amounts summed per SQL_DATE_TIME batch from the table DataTableNames gives for 55.
 * Rows are limited to the report type from the intent and, unless all dates are chosen, to the
 * filter's time range. onCreate reads TYPE and FILTER_DATA from the intent, marks filter screen 5
 * visible, builds and runs the query and hands the rows to a VodafoneTopupAdapter. A row click
 * opens DatewiseVodafoneDetails for that row, results for request codes 1024 to 1026 start one of
 * three report tasks, and Back hides screen 5 again before finishing.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class VodafoneTopupSales extends TycoonListActivity {

  FilterData filterData;

  /**
   * The adapter for the activity.
   */
  VodafoneTopupAdapter adapter;

  /**
   * Rows returned for the query built in onCreate; the adapter shows this same list.
   */
  ArrayList items;

  /**
   * Transfer, Receive, Bonus or All picks the TYPE condition; it must be non-null, since equals is
   * called on it.
   */
  String reportType;

  /**
   * Called when the activity is created.
   */
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set the layout
    setContentView(R.layout.topup_sales_generic_screen);

    if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {

      ReceiptPrinter.getInstance().setupDefaults();

    }

    // Set the Icon

    final String iconLabel = getTitle().toString();

    final LinearLayout iconBackground =
        (LinearLayout) findViewById(2131492884);

    // app_plan must parse as an integer; plan 1 adds an icon labelled with the screen title, and
    // any other value hides the icon area.
    if (Integer.parseInt(getResources().getString(R.string.app_plan)) == 1) {

      final View icon =
          ReceiptPrinter.getInstance().createIconMessageView(this,
              -1, iconLabel, null);

      iconBackground.addView(icon, new LinearLayout.LayoutParams(
          LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

    }

    else
      iconBackground.setVisibility(View.GONE);

    // Create Bottom Buttons

    final View bottomButtons =
        ReceiptPrinter.getInstance().createThreeButtonBar(this,
            1, -1, 1, "More", null, "Back",
            new VodafoneOrgCodeDialogClickListener(this, (byte) 0), null,
            new VodafoneCloseClickListener(this, (byte) 0));

    ((LinearLayout) findViewById(R.id.topup_sales_generic_screen_linear_bottom))
        .addView(bottomButtons, new LinearLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

    // Extract the report type

    Bundle bundle = getIntent().getExtras();

    // getExtras returns null for an intent without extras and this line then throws, so the caller
    // must supply the TYPE extra.
    reportType = bundle.getString("TYPE");

    // Extract the filter data

    filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");

    // Screen 5 is made visible, chosen as the filter index and added to history; onBackPressed
    // later reverses the visibility and history steps by passing false.
    filterData.setVisible(5, true);
    filterData.setFilterIndex(5);
    filterData.updateHistory(5, true);

    setTitle("Topup Report" + filterData.getTitleSuffix());

    final TextView breadcrumbs =
        (TextView) findViewById(R.id.topup_sales_generic_screen_text_breadcrumbs);

    // The breadcrumb must be non-null; the breadcrumb line is shown only when its trimmed text is
    // non-empty.
    if (filterData.getBreadcrumb().trim().length() > 0) {
      breadcrumbs.setVisibility(View.VISIBLE);
      breadcrumbs.setText(filterData.getBreadcrumb());
    }

    // Get the list

    final CursorItemReader reader =
        DataManager.getInstance().getDatabase();

    String table = DataTableNames.getTableName(55);

    // RECEIVE_DATE_TIME is both returned and compared against the range bounds, while rows are
    // grouped by SQL_DATE_TIME.
    String date = "RECEIVE_DATE_TIME";

    String batchID = "SQL_DATE_TIME";

    String amount = "AMOUNT";

    final StringBuffer selectClause = new StringBuffer();

    // For type Receive with a range, the finished query reads SELECT SUM(AMOUNT) AS AMOUNT ,
    // RECEIVE_DATE_TIME FROM <table> WHERE  ( TYPE='Receive') AND RECEIVE_DATE_TIME >= <start> AND
    // RECEIVE_DATE_TIME <= <end> GROUP BY SQL_DATE_TIME.
    selectClause.append("SELECT ");

    selectClause.append("SUM(");
    selectClause.append(amount);
    selectClause.append(")");
    selectClause.append(" AS ");
    selectClause.append(amount);
    selectClause.append(" , ");

    selectClause.append(date);
    selectClause.append(" FROM ");
    selectClause.append(table);
    selectClause.append(" WHERE ");

    selectClause.append(" ( ");

    selectClause.append("TYPE");
    selectClause.append("=");
    // Only one of the four blocks below matches; a type outside them leaves TYPE= with no value
    // after it.
    if (reportType.equals("Transfer")) {
      selectClause.append("'");
      selectClause.append("Transfer");
      selectClause.append("'");
    }

    if (reportType.equals("Receive")) {
      selectClause.append("'");
      selectClause.append("Receive");
      selectClause.append("'");
    }

    if (reportType.equals("Bonus")) {
      selectClause.append("'");
      selectClause.append("Bonus");
      selectClause.append("'");
    }
    
    // All joins the three types with OR; the surrounding parentheses keep the ORs together so the
    // date bounds added with AND apply to every type.
    if (reportType.equals("All")) {
      selectClause.append("'");
      selectClause.append("Transfer");
      selectClause.append("'");
      selectClause.append(" OR ");
      selectClause.append("TYPE");
      selectClause.append("=");
      selectClause.append("'");
      selectClause.append("Receive");
      selectClause.append("'");
      selectClause.append(" OR ");
      selectClause.append("TYPE");
      selectClause.append("=");
      selectClause.append("'");
      selectClause.append("Bonus");
      selectClause.append("'");
    }

    selectClause.append(")");

    // The start and end times are appended unquoted, and both bounds are inclusive.
    if (!filterData.isAllDates()) {

      selectClause.append(" AND ");
      selectClause.append(date);
      selectClause.append(" >= ");
      selectClause.append(filterData.getStartTime());

      selectClause.append(" AND ");
      selectClause.append(date);
      selectClause.append(" <= ");
      selectClause.append(filterData.getEndTime());

    }

    // Each result row is one SQL_DATE_TIME group with its AMOUNT values summed.
    selectClause.append(" GROUP BY ");
    selectClause.append(batchID);

    items = reader.fetchWeekRows(selectClause.toString());

    /* Make the ArrayAdapter for the ListView */
    adapter =
        new VodafoneTopupAdapter(this, this, items);

    setListAdapter(adapter);
  }

  @Override
  protected void onListItemClick(final ListView l, final View v, final int position,
      final long id) {
    super.onListItemClick(l, v, position, id);

    // Get the selected List Item

    ItemTransfer selectedItem =
        (ItemTransfer) getListAdapter().getItem(position);

    // The row must be an ItemTransfer or the cast fails; its getQuantityMoved value is sent as the
    // DATE extra in string form.
    String date = Long.toString(selectedItem.getQuantityMoved());

    // Open the details for the selected date

    startActivity(new Intent(this, DatewiseVodafoneDetails.class)
        .putExtra("DATE", date)
        .putExtra("FILTER_DATA", filterData).putExtra(
            "TYPE", reportType.toString()));

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A matching request code starts a new task only on RESULT_OK: 1024 runs VodafoneReportTask2
    // with a null argument, 1025 runs VodafoneEmailReportTask with an empty string, and 1026 runs
    // VodafoneSaveReportTask with a null argument. Any other code or result does nothing.
    switch (requestCode) {
      case 1024:
        if (resultCode == Activity.RESULT_OK) {

          new VodafoneReportTask2(this, (byte) 0).execute(new String[] { null });

        }
        return;
      case 1025:
        if (resultCode == Activity.RESULT_OK) {
          final VodafoneEmailReportTask task =
              new VodafoneEmailReportTask(this, (byte) 0);

          task.execute(new String[] { "" });
        }
        return;
      case 1026:
        if (resultCode == Activity.RESULT_OK) {

          final VodafoneSaveReportTask task =
              new VodafoneSaveReportTask(this, (byte) 0);

          task.execute(new String[] { null });

        }
        return;
    }
  }

  // On back, screen 5 is marked as no longer visible in the filter data

  @Override
  public void onBackPressed() {

    // Reverses the screen 5 visibility and history set in onCreate, then finishes without calling
    // super.onBackPressed.
    filterData.setVisible(5, false);
    filterData.updateHistory(5, false);
    finish();
  }

}
