/*
 * Lists tax records as the taxes level of a drill-down tax report. It takes FilterData from the
 * FILTER_DATA extra and marks level 0 as used in it. A tap on a tax narrows a copy of the filter
 * to that tax and opens the next report level, directly or through a "Report By" dialog.
 * buildTaxQuery turns a filter into the selection text for tax rows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class TaxesList extends TycoonListActivity {

    /**
     * Every tax record, unfiltered; never null after onCreate.
     */
    ArrayList taxes;
    FilterData filterData;
    TaxesListAdapter adapter;
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.icon_message_and_list);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        LinearLayout iconMessage = (LinearLayout) findViewById(R.id.icon_message_layout);
        if (Integer.parseInt(getResources().getString(R.string.show_icon_message)) == 1) {
            iconMessage.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        } else {
            iconMessage.setVisibility(View.GONE);
        }
        
        View optionsBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
                1, "More", null, "Back", new ReportOptionsClickListener(this, (byte) 0), null,
                new FinishActivityClickListener(this, (byte) 0));
        LinearLayout backgroundBar = (LinearLayout) findViewById(R.id.options_bar_background);
        backgroundBar.addView(optionsBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        // The screen requires a FILTER_DATA extra; the calls that follow dereference it.
        filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
        // Marks level 0 as used, sets report type 0 and adds this level to the drill path;
        // onBackPressed undoes the level flag and the path step.
        filterData.setLevelEnabled(0, true);
        filterData.setReportType(0);
        filterData.updateDrillPath(0, true);
        setTitle("Tax Report" + filterData.describeReportType());
        TextView drillPathText = (TextView) findViewById(R.id.drillpath_text);
        // The drill-path line is shown only when its text is not blank; otherwise it keeps the
        // layout's visibility.
        if (filterData.describeDrillPath(this).trim().length() > 0) {
            drillPathText.setVisibility(View.VISIBLE);
            drillPathText.setText(filterData.describeDrillPath(this));
        }
        // No selection or sort is passed. Exceptions are swallowed, and a null result becomes an
        // empty list.
        try {
            taxes = DataManager.getInstance().getDatabase()
                    .queryRecords(this, 0x1d, null, null, null, null);
        } catch (Exception e) {
        }
        if (taxes == null) {
            taxes = new ArrayList();
        }
        adapter = new TaxesListAdapter(this, this, taxes);
        setListAdapter(adapter);
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        TradeRecord item = (TradeRecord) getListAdapter().getItem(position);
        // The disabled levels are the report levels still open for drilling. None means a tap does
        // nothing, one opens that screen at once, and several bring up a chooser.
        if (filterData.getDisabledLevels().length != 0) {
            if (filterData.getDisabledLevels().length == 1) {
                FilterData fdata = null;
                try {
                    // The clone keeps this screen's filter unchanged; the copy holds only the
                    // tapped tax.
                    fdata = (FilterData) filterData.clone();
                    fdata.clearTaxes();
                    fdata.addTax(item);
                    fdata.setAllTaxes(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (filterData.getDisabledLevels()[0]) {
                case 0:
                    startActivity(new Intent(this, TaxesList.class).putExtra("FILTER_DATA", fdata));
                    break;
                case 1:
                    startActivity(new Intent(this, MonthWiseTax.class).putExtra("FILTER_DATA", fdata));
                    break;
                case 2:
                    startActivity(new Intent(this, ClientWiseTax.class).putExtra("FILTER_DATA", fdata));
                    break;
                case 3:
                    startActivity(new Intent(this, CommodityWiseTax.class).putExtra("FILTER_DATA", fdata));
                    break;
                }
            } else {
                // Labels follow the disabled-levels order, so the dialog's `which` index maps back
                // to the same level.
                String[] disabledLevels = new String[filterData.getDisabledLevels().length];
                for (int i = 0; i < filterData.getDisabledLevels().length; i++) {
                    disabledLevels[i] = FilterData.getReportTypeName(filterData.getDisabledLevels()[i]);
                }
                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setTitle("Report By");
                b.setItems(disabledLevels, new TaxReportOptionClickListener(this, item));
                b.setNegativeButton("Cancel", new DismissDialogListener2(this));
                b.show();
            }
        }
    }
    
    
    
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Request codes 1024–1027 each start a background task when the result is RESULT_OK; other
        // codes, and cancelled results, are ignored.
        switch (reqCode) {
        case 1024:
            if (resultCode == Activity.RESULT_OK) {
                new ExportTaxReportTask(this).execute(new String[] { null });
            }
            break;
        case 1025:
            if (resultCode == Activity.RESULT_OK) {
                new EmailTaxReportTask(this).execute(new String[] { "" });
            }
            break;
        case 1026:
            if (resultCode == Activity.RESULT_OK) {
                new ViewTaxReportTask(this).execute(new String[] { null });
            }
            break;
        case 1027:
            if (resultCode == Activity.RESULT_OK) {
                new TaxesListReportTask(this, (byte) 0).execute(new String[] { null });
            }
            break;
        }
    }
    
    /**
     * Builds a WHERE clause for tax rows with TAX_AMOUNT > 0 and a status other than
     * quote("Cancelled"). Date bounds are added unless all dates are allowed, then one IN list for
     * each of clients, commodities and taxes unless that dimension is "all". Example: one client
     * key "7" and all else open adds " AND CLIENT_ID IN  ( " + quote("7") + " ) ".
     */
    public static String buildTaxQuery(FilterData filterData) {
        StringBuffer selBuff = new StringBuffer();
        selBuff.append("TAX_AMOUNT").append(" > ").append(0);
        selBuff.append(" AND ").append("STATUS").append(" <> ").append(ReceiptPrinter.getInstance().quote("Cancelled"));
        if (!filterData.isAllDates()) {
            selBuff.append(" AND ").append("DATE_TIME").append(" >= ").append(filterData.getFromDate())
            .append(" AND ").append("DATE_TIME").append(" <= ").append(filterData.getToDate());
        }
        if (!filterData.isAllClients()) {
            selBuff.append(" AND ").append("CLIENT_ID").append(" IN ").append(" ( ");
            // The counter puts a comma before every key after the first; key order follows the
            // enumeration.
            int c = 0;
            Enumeration clients = filterData.getClients().keys();
            while (clients.hasMoreElements()) {
                c++;
                if (c > 1) {
                    selBuff.append(" , ");
                }
                selBuff.append(ReceiptPrinter.getInstance().quote((String) clients.nextElement()));
            }
            selBuff.append(" ) ");
        }
        if (!filterData.isAllCommodities()) {
            selBuff.append(" AND ").append("COMMODITY_ID").append(" IN ").append(" ( ");
            int c = 0;
            Enumeration commodities = filterData.getCommodities().keys();
            while (commodities.hasMoreElements()) {
                c++;
                if (c > 1) {
                    selBuff.append(" , ");
                }
                selBuff.append(ReceiptPrinter.getInstance().quote((String) commodities.nextElement()));
            }
            selBuff.append(" ) ");
        }
        if (!filterData.isAllTaxes()) {
            selBuff.append(" AND ").append("TAX_ID").append(" IN ").append(" ( ");
            int c = 0;
            Enumeration taxes = filterData.getTaxes().keys();
            while (taxes.hasMoreElements()) {
                c++;
                if (c > 1) {
                    selBuff.append(" , ");
                }
                // Unlike client and commodity keys, tax keys are appended without quote().
                selBuff.append((String) taxes.nextElement());
            }
            selBuff.append(" ) ");
        }
        return selBuff.toString();
    }
    
    
    @Override
    public void onBackPressed() {
        filterData.setLevelEnabled(0, false);
        filterData.updateDrillPath(0, false);
        finish();
    }
}
