/*
 * Builds the sales reports menu: a header, a Back bar, a set of report buttons whose labels,
 * visibility and click listeners depend on app settings and resources, and a fixed guide text.
 * Each button hands off to a listener class that receives this activity. Results come back through
 * onActivityResult. On RESULT_OK the returned FROM_DATE and TO_DATE are kept in fields. Request
 * code 6 then opens NewMNPSimSalesTabGenerator with that range, and request codes 1024, 1025 and
 * 1026 start the export task chosen by reportIndex, passing the request code as text together with
 * the store path.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.NewMNPSimSalesTabGenerator;
import com.veldevia.util.storage.DocumentHelper;

/**
 * Holds the chosen report and date range between launching a picker and receiving its result; the
 * fields have no access modifier, so classes in this package can read and set them.
 */
public class AllSalesReports extends TycoonActivity {

    /**
     * Selects the export task in onActivityResult; the values 1 to 5 and 7 to 9 start a task and
     * any other value starts nothing, so it must be set before the result for codes 1024 to 1026
     * arrives.
     */
    int reportIndex;
    /**
     * The range from the last RESULT_OK result; a result with any other code leaves the previous
     * values in place.
     */
    long fromDate;
    long toDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The device_density resource, parsed as an int, decides the header: 1 hides the window
        // title and shows an icon header, other values hide the header area and set the window
        // title instead.
        int m_intDeviceDensity = Integer.parseInt(this.getResources().getString(R.string.device_density));

        if(m_intDeviceDensity == 1) {
            // requestWindowFeature has to run before setContentView, or Android throws an
            // AndroidRuntimeException.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.sales_reports_main_menu);

        // setupDefaults runs for accounts that isSpecialPlan reports, before any setting below is
        // read.
        if( ReceiptPrinter.getInstance().isSpecialPlan(this) ) {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        LinearLayout appLogoLayout = (LinearLayout) findViewById(R.id.appLogoLayoutID);

        if( m_intDeviceDensity == 1 ) {
            appLogoLayout.addView(
                    ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.tycoon_icon_sales, "Sales Reports", new ActivityFinishListener(this, (byte) 0)),
                    new LinearLayout.LayoutParams(	LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        } else {
            appLogoLayout.setVisibility(View.GONE);
            setTitle("Sales Reports");
        }

        ReceiptPrinter.getInstance().promptAutoTimeSetting(this);

        // Only a Back label is given, and it is handled by ActivityFinishListener2.
        View topLayout = ReceiptPrinter.getInstance().createThreeButtonBar(
                this,
                Color.WHITE, Color.WHITE,
                1,
                null, null, "Back", null, null,
                new ActivityFinishListener2(this));

        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottompanelID);
        bottomLayout.addView(topLayout,	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        Button summaryBtn = (Button) findViewById(R.id.summaryReportButton);
        summaryBtn.setText("Summary");

        Button profitLossBtn = (Button)findViewById(R.id.profitLossButton);
        profitLossBtn.setText("Profit & Loss");

        Button salesOrderBtn = (Button) findViewById(R.id.salesOrderReportButton);
        // Setting 8487 goes through Boolean.parseBoolean, so only a case-insensitive true selects
        // the Sales & Order label, while null or any other text gives the resource label. The same
        // setting is read again below to pick the listener, which keeps label and action in step.
        if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8487)) ) {
            salesOrderBtn.setText("Sales & Order");
        } else {
            salesOrderBtn.setText(getString(R.string.menu_items_salesorder_report));
        }

        Button stockOrderBtn = (Button) findViewById(R.id.stockOrderReportButton);
        stockOrderBtn.setText(getString(R.string.menu_items_stockorder));

        Button billReportBtn = (Button) findViewById(R.id.billReportButton);
        billReportBtn.setText(getString(R.string.menu_items_bills_report));

        Button rechargeReportBtn = (Button) findViewById(R.id.rechargeReportButton);
        rechargeReportBtn.setText(getString(R.string.menu_items_recharge_report));

        Button expensesReportBtn = (Button) findViewById(R.id.expensesReportButton);
        // The resource label is overwritten on the next line, so the button always reads Expenses.
        expensesReportBtn.setText(getString(R.string.menu_items_allexpenses_report));
        expensesReportBtn.setText("Expenses");
        // Expenses and Profit & Loss are shown only when the sales_reports_expense_option string
        // is exactly 1; their listeners are attached either way.
        if( getString(R.string.sales_reports_expense_option).equals("1")) {
            expensesReportBtn.setVisibility(View.VISIBLE);
            profitLossBtn.setVisibility(View.VISIBLE);
        } else {
            expensesReportBtn.setVisibility(View.GONE);
            profitLossBtn.setVisibility(View.GONE);
        }

        Button depositReportBtn = (Button) findViewById(R.id.depositReportButton);
        depositReportBtn.setText(getString(R.string.menu_items_deposit_report));

        Button taxButton = (Button) findViewById(R.id.taxReportButton);
        taxButton.setText(getString(R.string.menu_items_taxreport));

        Button monthlySalesSummaryBtn = (Button) findViewById(R.id.monthlySalesSummaryButton);
        monthlySalesSummaryBtn.setText(getString(R.string.menu_items_monthly_summary));

        Button allSalesReportBtn = (Button) findViewById(R.id.allSalesReportButton);
        allSalesReportBtn.setText("All Sales");

        Button totalSalesReportBtn = (Button) findViewById(R.id.totalSalesReportButton);
        totalSalesReportBtn.setText("Total Sales");

        Button exportOptionsBtn = (Button) findViewById(R.id.exportOptionsButton);
        exportOptionsBtn.setText(getString(R.string.menu_items_export_options));

        Button exportReportsBtn = (Button) findViewById(R.id.reportsExportButton);
        exportReportsBtn.setText(getString(R.string.menu_items_export_reports));

        Button exportRetailerOptionsBtn = (Button) findViewById(R.id.retailerExportButton);
        exportRetailerOptionsBtn.setText(getString(R.string.menu_items_exportretailer_options));

        Button mailMiscIncome = (Button) findViewById(R.id.miscReportExportButton);
        mailMiscIncome.setText(getString(R.string.menu_items_misc_income_export));

        Button mailTallyReport = (Button) findViewById(R.id.tallyReportExportButton);
        mailTallyReport.setText(getString(R.string.menu_items_tally_report_export));

        Button inboxExportBtn = (Button) findViewById(R.id.inboxExportButton);
        inboxExportBtn.setText(getString(R.string.menu_items_inbox_export));

        Button ledgerExportBtn = (Button) findViewById(R.id.ledgerReportButton);
        ledgerExportBtn.setText(getString(R.string.menu_items_ledger_report));

        Button changeSettings = (Button) findViewById(R.id.reportHelp);
        changeSettings.setText("Help");

        // Setting 12568 shows or hides all eight export and Help buttons together, with the same
        // true-only parsing as 8487; hidden buttons still get listeners below.
        if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12568)) ) {

            exportOptionsBtn.setVisibility(View.VISIBLE);
            exportRetailerOptionsBtn.setVisibility(View.VISIBLE);
            mailTallyReport.setVisibility(View.VISIBLE);
            exportReportsBtn.setVisibility(View.VISIBLE);
            mailMiscIncome.setVisibility(View.VISIBLE);
            inboxExportBtn.setVisibility(View.VISIBLE);
            ledgerExportBtn.setVisibility(View.VISIBLE);
            changeSettings.setVisibility(View.VISIBLE);

        } else {
            exportOptionsBtn.setVisibility(View.GONE);
            exportRetailerOptionsBtn.setVisibility(View.GONE);
            mailTallyReport.setVisibility(View.GONE);
            exportReportsBtn.setVisibility(View.GONE);
            mailMiscIncome.setVisibility(View.GONE);
            inboxExportBtn.setVisibility(View.GONE);
            ledgerExportBtn.setVisibility(View.GONE);
            changeSettings.setVisibility(View.GONE);
        }

        // Second read of setting 8487: true attaches SalesOrderMenuListener, anything else
        // SalesOrderScreenListener.
        if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8487)) ) {

            salesOrderBtn.setOnClickListener(new SalesOrderMenuListener(this));

        } else {

            salesOrderBtn.setOnClickListener(new SalesOrderScreenListener(this));
        }

        billReportBtn.setOnClickListener(new BillsReportClickListener(this));
        rechargeReportBtn.setOnClickListener(new ReceiptsReportClickListener(this));
        taxButton.setOnClickListener(new TaxReportClickListener(this));
        depositReportBtn.setOnClickListener(new DepositReportClickListener(this));
        summaryBtn.setOnClickListener(new MonthWiseSummaryClickListener(this));
        allSalesReportBtn.setOnClickListener(new AllSalesExportMenuListener(this));
        totalSalesReportBtn.setOnClickListener(new TotalSalesExportMenuListener(this));
        exportOptionsBtn.setOnClickListener(new ExportOptionsListener(this));
        exportRetailerOptionsBtn.setOnClickListener(new RetailerExportListener(this));
        monthlySalesSummaryBtn.setOnClickListener(new SalesSummaryListener(this));
        mailMiscIncome.setOnClickListener(new MiscReportListener(this));
        inboxExportBtn.setOnClickListener(new InboxSmsListener(this));
        // The Help button is wired to ComingSoonListener.
        changeSettings.setOnClickListener(new ComingSoonListener(this));
        exportReportsBtn.setOnClickListener(new ReportExportListener(this));
        ledgerExportBtn.setOnClickListener(new MonthlyLedgerListener(this));
        mailTallyReport.setOnClickListener(new TallyReportListener(this));
        stockOrderBtn.setOnClickListener(new StockOrderListener(this));
        expensesReportBtn.setOnClickListener(new ExpensesReportClickListener(this));
        profitLossBtn.setOnClickListener(new ProfitLossReportClickListener(this));

        TextView statusDirections = (TextView) findViewById(R.id.directionsTxtView);
        StringBuffer directions = new StringBuffer();
        directions.append("\n").append("\n");
        directions.append("Guide:").append("\n").append("\n").append("\n");
        directions.append("This is application's report area:").append("\n").append("\n");
        directions.append(" -You can view all your kinds of reports here.").append("\n");
        directions.append(" -Can generate, view, mail all reports.").append("\n");
        directions.append(" -Use filter options to generate the reports in all perspective.").append("\n").append("\n");
        // The guide reuses the monthly summary button's current text, so its heading follows the
        // menu_items_monthly_summary resource.
        directions.append(monthlySalesSummaryBtn.getText()+ ":").append("\n").append("\n");
        directions.append(" -This is innovative way of report, which helps you to review all your sales/customers at one view.").append("\n");
        directions.append(" -This report helps you improve your sales item wise, customer wise etc .").append("\n").append("\n");
        directions.append("Please use app home - \"More\" menu options to write us for other type of reports you are looking at. Northwind would happy to serve you.").append("\n").append("\n");

        statusDirections.setText(directions.toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dates are read only on RESULT_OK; data then has to carry extras, and a missing FROM_DATE
        // or TO_DATE key yields 0 from getLong.
        if (resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();
            fromDate = bundle.getLong("FROM_DATE");
            toDate = bundle.getLong("TO_DATE");
        }

        // The request code picks the follow-up action; codes other than 6, 1024, 1025 and 1026
        // only store the dates.
        switch(requestCode) {
            case 6:

                if (resultCode == RESULT_OK) {

                    // Forwards the range just returned, as longs under the same keys, to the tab
                    // generator activity.
                    Intent allSalesMenu = new Intent(this, NewMNPSimSalesTabGenerator.class);
                    allSalesMenu.putExtra("FROM_DATE", fromDate);
                    allSalesMenu.putExtra("TO_DATE", toDate);
                    startActivity(allSalesMenu);
                }
                break;

            case 1024:

                // Each branch checks RESULT_OK again, so a cancelled picker starts no export.
                if (resultCode == RESULT_OK) {

                    // reportIndex maps to export tasks: 1 day ledger, 2 all sales, 3 recharge
                    // ledger, 4 summary, 5 total sales, 7 report, 8 tally, 9 inbox SMS; index 6
                    // and any other value start nothing. execute receives the request code as a
                    // string and the path from DocumentHelper.getStorePath.
                    switch(reportIndex) {
                        case 1:

                            new DayLedgerExportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));

                            break;

                        case 2:

                            new AllSalesExportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));

                            break;

                        case 3:

                            new RechargeLedgerExportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));

                            break;

                        case 4:

                            new SummaryExportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));

                            break;
                        case 5:

                            new ExportTotalSalesTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));

                            break;
                        case 7:

                            new ExportReportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));

                            break;
                        case 8:
                            new ExportTallyReportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));
                            break;

                        case 9:

                            new InboxSmsExportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));
                            break;
                    }
                }
                break;

            case 1025:

                if (resultCode == RESULT_OK) {

                    // Same mapping as the 1024 branch; the only difference is the first execute
                    // argument, 1025.
                    switch(reportIndex) {
                        case 1:

                            new DayLedgerExportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));

                            break;

                        case 2:

                            new AllSalesExportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));

                            break;

                        case 3:

                            new RechargeLedgerExportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));

                            break;

                        case 4:

                            new SummaryExportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));

                            break;
                        case 5:

                            new ExportTotalSalesTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));

                            break;
                        case 7:

                            new ExportReportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));

                            break;
                        case 8:
                            new ExportTallyReportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));
                            break;

                        case 9:

                            new InboxSmsExportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));
                            break;
                    }
                }
                break;

            case 1026:

                if (resultCode == RESULT_OK) {

                    // Same mapping again, with 1026 as the first execute argument.
                    switch(reportIndex) {
                        case 1:

                            new DayLedgerExportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));

                            break;

                        case 2:

                            new AllSalesExportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));

                            break;

                        case 3:

                            new RechargeLedgerExportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));

                            break;

                        case 4:

                            new SummaryExportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));

                            break;
                        case 5:

                            new ExportTotalSalesTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));

                            break;
                        case 7:

                            new ExportReportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));

                            break;
                        case 8:
                            new ExportTallyReportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));
                            break;

                        case 9:

                            new InboxSmsExportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));
                            break;
                    }
                }
                break;
        }
    }
}
