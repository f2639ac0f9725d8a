/*
 * Collects stock report options and opens the chosen report. onCreate wires the layout, two
 * spinners, three "all" checkboxes and three buttons whose multi-choice dialogs come from
 * onCreateDialog. Separate listener classes read and write this activity's package-private views,
 * label arrays and its one FilterData object: row ticks update filterData, OK presses and the
 * checkboxes rewrite the summary texts, and Show validates filterData and passes it to a report
 * screen. The category and commodity lists are loaded once, before any dialog can open.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class StockOrderAndFilterScreen extends TycoonActivity {

    /**
     * Read by ViewReportClickListener: position 0 opens the category-wise report, 1 the
     * commodity-wise one.
     */
    Spinner reportTypeSpinner;

    /**
     * Position 0 or 1 sets the free-item flag to false or true when Show is pressed.
     */
    Spinner stockStatusSpinner;

    private CheckBox allStocksCheck;

    private CheckBox allCategoriesCheck;

    private CheckBox allCommoditiesCheck;

    /**
     * Hidden while the matching "all" box is ticked and shown when it is not; the check listeners
     * toggle these.
     */
    LinearLayout stocksLayout;

    LinearLayout categoriesLayout;

    LinearLayout commoditiesLayout;

    private Button stockButton;

    private Button categoryButton;

    private Button commodityButton;

    /**
     * Summary lines written by the check and OK listeners as a fixed prefix plus comma-joined
     * names, or the prefix plus "All".
     */
    TextView stocksText;

    TextView categoriesText;

    TextView commoditiesText;

    /**
     * Row labels for the three dialogs; index i of each is the row position the choice listeners
     * receive.
     */
    protected CharSequence stockLabels[];

    protected CharSequence categoryLabels[];

    protected CharSequence commodityLabels[];

    /**
     * Checked state handed to setMultiChoiceItems; each array has the same length as its labels
     * array.
     */
    protected boolean stockChecked[];

    protected boolean categoryChecked[];

    protected boolean commodityChecked[];

    /**
     * Database records in query order; entry i is the record behind categoryLabels[i] and row i of
     * dialog 0, and commodityItems lines up the same way with dialog 1.
     */
    ArrayList categoryItems;

    ArrayList commodityItems;

    /**
     * The one filter object every listener shares; created in onCreate before any listener is
     * attached and sent whole to the report screen.
     */
    FilterData filterData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.scr_sales_reports_stock_filter);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        reportTypeSpinner = (Spinner) findViewById(R.id.report_type_spinner);
        stockStatusSpinner = (Spinner) findViewById(R.id.stock_status_spinner);
        setTitle("Stock Reports");
        LinearLayout iconMessageView = (LinearLayout) findViewById(R.id.icon_message_view);
        // SHOW_ICON_LOGOS must be an integer string, since parseInt throws otherwise; 1 adds the
        // header view and any other number hides the container.
        if (Integer.parseInt(this.getResources().getString(R.string.SHOW_ICON_LOGOS)) == 1) {
            View headerView = ReceiptPrinter.getInstance().createIconMessageView(this, Color.WHITE, "Stock Reports", null);
            iconMessageView.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        } else {
            iconMessageView.setVisibility(View.GONE);
        }
        // The three listeners follow the label order, so Help opens the image viewer, Show the
        // report and Back closes this screen.
        View buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, "Help", "Show", "Back", new HelpImageClickListener(this), new ViewReportClickListener(this), new FinishClickListener(this));
        LinearLayout buttonContainer = (LinearLayout) findViewById(R.id.button_container);
        buttonContainer.addView(buttonView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // Created before the listeners are registered below, since each reads or writes it through
        // this activity.
        filterData = new FilterData();
        // Spinner positions follow the stock_reports array order; ViewReportClickListener acts
        // only on positions 0 and 1.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.stock_reports, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reportTypeSpinner.setAdapter(adapter);
        reportTypeSpinner.setPrompt(getTitle().toString());
        reportTypeSpinner.setSelection(0);

        adapter = ArrayAdapter.createFromResource(this, R.array.stock_status, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stockStatusSpinner.setAdapter(adapter);
        stockStatusSpinner.setPrompt(getTitle().toString());
        stockStatusSpinner.setSelection(0);

        allStocksCheck = (CheckBox) findViewById(R.id.stock_all_check);
        allCategoriesCheck = (CheckBox) findViewById(R.id.category_all_check);
        allCommoditiesCheck = (CheckBox) findViewById(R.id.commodity_all_check);
        stocksLayout = (LinearLayout) findViewById(R.id.stock_layout);
        categoriesLayout = (LinearLayout) findViewById(R.id.category_layout);
        commoditiesLayout = (LinearLayout) findViewById(R.id.commodity_layout);
        stockButton = (Button) findViewById(R.id.stock_button);
        categoryButton = (Button) findViewById(R.id.category_button);
        commodityButton = (Button) findViewById(R.id.commodity_button);

        stocksText = (TextView) findViewById(R.id.stock_text);
        categoriesText = (TextView) findViewById(R.id.category_text);
        commoditiesText = (TextView) findViewById(R.id.commodity_text);
        // Appends "All" to whatever text the layout gives each summary line; the listeners later
        // replace the whole text with their own prefix.
        stocksText.setText(stocksText.getText().toString() + "All");
        categoriesText.setText(categoriesText.getText().toString() + "All");
        commoditiesText.setText(commoditiesText.getText().toString() + "All");

        // Both loads must finish before onCreateDialog runs, as it passes these label and checked
        // arrays to the dialogs.
        loadCategories();
        loadCommodities();
        // Three fixed stock rows; their indexes 0 to 2 become the keys StockChoiceListener stores.
        stockChecked = new boolean[3];
        stockLabels = new CharSequence[3];
        stockLabels[0] = "In Stock";
        stockLabels[1] = "Low Stock";
        stockLabels[2] = "No Stock";

        allStocksCheck.setOnCheckedChangeListener(new StockCheckListener(this));
        allCategoriesCheck.setOnCheckedChangeListener(new CategoryCheckListener(this));
        allCommoditiesCheck.setOnCheckedChangeListener(new CommodityCheckListener(this));
        stockButton.setOnClickListener(new ShowStockDialogListener(this));
        categoryButton.setOnClickListener(new ShowCategoryDialogListener(this));
        commodityButton.setOnClickListener(new ShowCommodityDialogListener(this));
    }

    /**
     * Builds the dialog for each id the show-dialog listeners pass: 0 categories, 1 commodities, 2
     * stock positions, each with only an OK button. showDialog calls this once per id and reuses
     * the result, and any other id yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        AlertDialog.Builder builder;
        switch (id) {
            case 0:
                builder = new AlertDialog.Builder(this);
                builder.setTitle(getTitle().toString())
                        .setMultiChoiceItems(categoryLabels, categoryChecked, new CategoryChoiceListener(this))
                        .setPositiveButton("OK", new CategoryDialogOkListener(this));
                dialog = builder.create();
                break;

            case 1:
                builder = new AlertDialog.Builder(this);
                builder.setTitle(getTitle().toString())
                        .setMultiChoiceItems(commodityLabels, commodityChecked, new CommodityChoiceListener(this))
                        .setPositiveButton("OK", new CommodityDialogOkListener(this));
                dialog = builder.create();
                break;

            case 2:
                builder = new AlertDialog.Builder(this);
                builder.setTitle(getTitle().toString())
                        .setMultiChoiceItems(stockLabels, stockChecked, new StockChoiceListener(this))
                        .setPositiveButton("OK", new StockDialogOkListener(this));
                dialog = builder.create();
                break;

            default:
                dialog = null;
        }
        return dialog;
    }

    /**
     * Fills categoryItems from the database, then sizes categoryChecked and categoryLabels to the
     * list and copies each record's label, so 5 records give two arrays of length 5.
     */
    private void loadCategories() {
        categoryItems = null;
        try {
            // record type 9 holds the categories
            categoryItems = DataManager.getInstance().getDatabase().queryRecords(this, 9, null, null, null, "CATEGORY_NAME");
            // A null result becomes an empty list, so the arrays get length 0 and dialog 0 shows
            // no rows.
            if (categoryItems == null) categoryItems = new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        categoryChecked = new boolean[categoryItems.size()];
        categoryLabels = new CharSequence[categoryItems.size()];
        for (int i = 0; i < categoryItems.size(); i++) {
            CatagoryItem catagoryItem = (CatagoryItem) categoryItems.get(i);
            categoryLabels[i] = catagoryItem.getLabel();
        }
    }

    /**
     * Same steps as loadCategories for the commodity records: query, a null result turned into an
     * empty list, then arrays sized to the list.
     */
    private void loadCommodities() {
        commodityItems = null;
        try {
            // record type 12 holds the commodities
            commodityItems = DataManager.getInstance().getDatabase().queryRecords(this, 12, null, null, null, "COMMODITY_NAME");
            if (commodityItems == null) commodityItems = new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        commodityChecked = new boolean[commodityItems.size()];
        commodityLabels = new CharSequence[commodityItems.size()];
        // Labels are copied index by index, which is what lets CommodityChoiceListener map row i
        // back to commodityItems.get(i).
        for (int i = 0; i < commodityItems.size(); i++) {
            CommoditiesItem commoditiesItem = (CommoditiesItem) commodityItems.get(i);
            commodityLabels[i] = commoditiesItem.getCategoryName();
        }
    }
}
