/*
 * Adjusts commodity prices in bulk. onCreate builds a three-button bar and a search box, loads
 * either the commodities of one category, when an "ID" extra is given, or all commodities, and
 * hands them to AdjustAllCommodityPriceAdapter. Importing and exporting mark-up data run as
 * background tasks, started from onActivityResult once an earlier step returns RESULT_OK. The
 * static helpers applyMarkUp and calculateMarkUpPercent convert between a price and a mark-up
 * percentage, both rounded through ReceiptPrinter. Leaving the screen goes through a confirmation
 * dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

public class AdjustAllCommodityPriceScreen extends TycoonListActivity
{
    Handler handler;
    EditText searchBox;
    private SearchTextWatcher3 textWatcher;
    private Button searchButton;
    AdjustAllCommodityPriceAdapter adapter;
    ArrayList items;
    ArrayList selectedItems;
    String commodityId;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Cleared before setup so that, without an "ID" extra, the code further down loads every
    	// commodity.
    	this.commodityId = null;
        super.onCreate(savedInstanceState);
        this.setContentView(2130903056);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        ((LinearLayout)this.findViewById(2131492884)).setVisibility(View.GONE);
        final LinearLayout linearLayout = (LinearLayout)this.findViewById(2131492864);
        final View threeButtonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, this.getString(2131099990), "Save", "Cancel", new AdjustOptionsClickListener(this, (byte)0), new AdjustAllPriceClickListener(this, (byte)0), new BackButtonListener(this, (byte)0));
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(threeButtonBar, layoutParams);
        final LinearLayout linearLayout2 = (LinearLayout)this.findViewById(2131492971);
        final View inflate = ((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903214, null);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1,
                -1);
        linearLayout2.addView(inflate, layoutParams2);
        this.searchBox = (EditText)this.findViewById(2131494363);
        // The hint grows with the search modes turned on in settings: with both flags true it
        // reads "Search Commodity/Barcode/Shortcode", and with only the second true it reads
        // "Search Commodity/Shortcode". A setting that is null or not "true" counts as false,
        // because Boolean.parseBoolean returns false for it.
        final StringBuffer sb = new StringBuffer("Search Commodity");
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551))) {
            sb.append("/Barcode");
        }
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552))) {
            sb.append("/Shortcode");
        }
        this.searchBox.setHint(sb);
        this.textWatcher = new SearchTextWatcher3(this, (byte)0);
        this.searchBox.addTextChangedListener(this.textWatcher);
        (this.searchButton = (Button)this.findViewById(2131494364)).setOnClickListener(new ClearSearchClickListener(this));
        this.handler = new ProgressHandler(this);
        this.selectedItems = new ArrayList();
        if (this.getIntent().getExtras() != null) {
            this.commodityId = this.getIntent().getExtras().getString("ID");
        }
        if (this.commodityId != null) {
            this.items = ReceiptPrinter.getInstance().getCommoditiesForCategory(this.commodityId);
        }
        else {
            this.items = ReceiptPrinter.getInstance().loadCommodities(this, true, null);
        }
        // Either loader may return null, and an empty list keeps null away from the adapter; the
        // list then shows no rows.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.adapter = new AdjustAllCommodityPriceAdapter(this, this, 2130903055, this.items);
        this.setListAdapter(this.adapter);
    }
    
    /**
     * Every branch acts only on RESULT_OK. Cancelling any step does nothing.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            default: {
                break;
            }
            case 1: {
                if (resultCode == RESULT_OK) {
                    // First import step: once request 1 succeeds, a file explorer of type 4 opens
                    // under request 3, with the original request code sent as the REQUEST extra.
                    this.startActivityForResult(new Intent(this, AndroidExplorer.class).putExtra("EXPLORER_TYPE", 4).putExtra("REQUEST", requestCode), 3);
                    return;
                }
                return;
            }
            case 3: {
                // Second import step: the picked file arrives as the PATH extra and is imported in
                // the background. The result intent must carry extras, because getExtras() would
                // otherwise return null here.
                if (resultCode == RESULT_OK) {
                    (new ImportStockMarkUpTask(this, (byte)0)).execute(new String[] { intent.getExtras().getString("PATH") });
                    return;
                }
                return;
            }
            // Requests 1024, 1025 and 1026 run the same export task, with the request code as the
            // first string and the store path as the second, so the three differ only in that
            // first argument.
            case 1024: {
                if (resultCode == RESULT_OK) {
                    (new ExportStockMarkUpTask(this, (byte)0)).execute(new String[] { "1024", DocumentHelper.getStorePath(this) });
                    return;
                }
                return;
            }
            case 1025: {
                if (resultCode == RESULT_OK) {
                    (new ExportStockMarkUpTask(this, (byte)0)).execute(new String[] { "1025", DocumentHelper.getStorePath(this) });
                    return;
                }
                return;
            }
            case 1026: {
                if (resultCode == RESULT_OK) {
                    (new ExportStockMarkUpTask(this, (byte)0)).execute(new String[] { "1026", DocumentHelper.getStorePath(this) });
                    return;
                }
            }
        }
    }

    // Price increased by the given mark-up percentage.
    static float applyMarkUp(float price, float markUpPercent) {
        ReceiptPrinter.getInstance();
        // For example, a price of 200 with a mark-up of 10 gives 200 + 200 × 10 × 0.01 = 220
        // before rounding. The sum is worked out in double and cast to float for the rounding
        // call.
        return (float) ReceiptPrinter.roundToConfiguredPlaces((float) (price + price * markUpPercent * 0.01));
    }

    // Mark-up percentage of the selling price over the cost; 100 when the cost is zero.
    static float calculateMarkUpPercent(float costPrice, float sellingPrice) {
        float percent;
        // The zero-cost branch is taken only when sellingPrice is not negative; a zero cost with a
        // negative selling price goes on to the division.
        if (sellingPrice >= 0.0 && costPrice == 0.0) {
            ReceiptPrinter.getInstance();
            percent = (float) ReceiptPrinter.roundToConfiguredPlaces(100.0);
        } else {
            ReceiptPrinter.getInstance();
            // A cost of 80 and a selling price of 100 give (100 / 80 − 1) × 100 = 25; a selling
            // price below cost gives a negative percentage.
            percent = (float) ReceiptPrinter.roundToConfiguredPlaces((sellingPrice / costPrice - 1.0F) * 100.0F);
        }
        return percent;
    }
    
    public void onBackPressed() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(this.getTitle());
        alertDialog.setMessage("Done with adjust price (Not saved changes will be discarded) .? ");
        alertDialog.setPositiveButton("Yes", new FinishClickListener(this));
        alertDialog.setNeutralButton("No", new AdjustPriceCancelListener(this));
        alertDialog.show();
    }
}
