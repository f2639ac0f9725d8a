/*
 * Lists the commodities of one category, given by the CATEGORY_ID extra, and drives the actions on
 * them. onCreate builds the header, the button bar and the search box, then loads the list through
 * ReceiptPrinter and shows a tip when the result is null or empty. Tapping an item opens
 * CommoditiesDetailScreen. onActivityResult turns results for the refresh, delete, file-pick,
 * import-path and export request codes into reloads, database deletes, or background import and
 * export tasks. The items list and adapter are shared by all these paths and are rebuilt after
 * each change, and again in onRestart.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * Raw ArrayList fields and casts are used throughout the class, so rawtypes and unchecked warnings
 * are suppressed for all of it.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class CommoditiesByCatagories extends TycoonListActivity {
    // Holds the current commodity list for categoryId; it is null when getCommoditiesForCategory
    // returns null. Each reload replaces it, except delete-all, which clears it in place.
    ArrayList items;
    CommodityListAdapter adapter;
    // Set once in onCreate from the CATEGORY_ID extra and used as the filter for every reload and
    // for delete-all.
    String categoryId;
    private ListView listView;
    EditText searchBox;
    private Button searchButton;
    Handler handler;
    ArrayList searchResults;
    TextView emptyHint;
    // Request codes for startActivityForResult. They are final ints initialised with constants,
    // which makes them constant expressions, the only kind Java accepts as case labels in
    // onActivityResult.
    private final int requestRefresh = 1;
    private final int requestDeleteAll = 2;
    private final int requestPickFile = 3;
    private final int requestImportPath = 4;
    private final int requestDeleteOne = 5;
    // Commodity removed by the requestDeleteOne branch. This class never assigns it, so it has to
    // be set before that request is started.
    String selectedCommodityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why this check comes
        // first. The resource string must parse as an integer, otherwise parseInt throws.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903104);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this))
            ReceiptPrinter.getInstance().setupDefaults();
        Bundle extras = getIntent().getExtras();
        LinearLayout header = (LinearLayout) findViewById(2131492884);
        // The same flag chooses between an in-layout header view and the plain window title.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
            header.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Commodities", null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        else {
            header.setVisibility(View.GONE);
            setTitle("Commodities");
        }
        LinearLayout options = (LinearLayout) findViewById(2131492864);
        LinearLayout moreLayout = (LinearLayout) findViewById(2131493012);
        View bar;
        // With option one enabled, only Back is offered and moreLayout is hidden. Otherwise the
        // bar also carries a button labelled from a string resource and handled by
        // CommoditiesMenuClickListener.
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            bar = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null,
                    null, new ActivityFinishListener2(this));
            moreLayout.setVisibility(View.GONE);
        } else {
            bar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1,
                    getString(2131099990), null, "Back", new CommoditiesMenuClickListener(this), null, new ActivityFinishListener2(this));
            moreLayout.setVisibility(View.VISIBLE);
        }
        options.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        emptyHint = (TextView) findViewById(2131493529);
        emptyHint.setText("Long hold on a Commodity for more options.");
        // extras is read without a null check, so this screen has to be started with a CATEGORY_ID
        // extra.
        categoryId = extras.getString("CATEGORY_ID");
        TextView clientsHeader = (TextView) findViewById(2131493530);
        clientsHeader.setVisibility(View.VISIBLE);
        clientsHeader.setText(ReceiptPrinter.getInstance().getCategoryName(this, categoryId));
        listView = (ListView) findViewById(android.R.id.list);
        handler = new ProgressHandler(this);
        searchResults = new ArrayList();
        LinearLayout searchHeader = (LinearLayout) findViewById(2131492971);
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(2130903214, null);
        searchHeader.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        searchBox = (EditText) findViewById(2131494363);
        // The hint grows with each setting that parses true; with both set it reads "Search
        // Commodity/Barcode/Shortcode". Boolean.parseBoolean yields false for null or any text
        // other than "true", ignoring case.
        StringBuffer sb = new StringBuffer();
        sb.append("Search Commodity");
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551)))
            sb.append("/Barcode");
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552)))
            sb.append("/Shortcode");
        searchBox.setHint(sb);
        searchBox.addTextChangedListener(new CommoditySearchWatcher(this));
        searchButton = (Button) findViewById(2131494364);
        searchButton.setOnClickListener(new ClearSearchClickListener(this));
        listView.setOnItemLongClickListener(new CommodityLongClickListener(this));
        // A null result and an empty list are handled apart. Null shows the longer import tip and
        // sets no adapter, while an empty list shows a short tip and still gets an adapter.
        items = ReceiptPrinter.getInstance().getCommoditiesForCategory(categoryId);
        if (items == null) {
            emptyHint.setText("Use \"More\" option below to add new.");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getTitle());
            builder.setMessage("Tip: No Items Exist.Use \"More\" option below to add new.Refer Help at \"More\" for quick guide.You can import commodities of this category as XLS. Sample XLS is there at App Folder > Imports > Sample Imports of your device memory.");
            builder.setNeutralButton("OK", new IgnoreDialogClickListener(this));
            builder.show();
        } else {
            if (items.size() == 0) {
                emptyHint.setText("Use \"More\" option below to add new.");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getTitle());
                builder.setMessage("Tip: No Items Exist.Use \"More\" option below to add.");
                builder.setNeutralButton("OK", new DismissDialogClickListener(this));
                builder.show();
            }
            adapter = new CommodityListAdapter(this, this, 2130903105, items);
            this.setListAdapter(adapter);
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The row's object is cast to CommoditiesItem, and its getName value is sent as
        // COMMODITY_ID. The detail screen filters all its queries by that value.
        CommoditiesItem item = (CommoditiesItem) l.getItemAtPosition(position);
        Intent intent = new Intent(this, CommoditiesDetailScreen.class);
        intent.putExtra("COMMODITY_ID", item.getName());
        // The screen is started under requestRefresh, so a RESULT_OK from the detail screen
        // triggers the reload below.
        this.startActivityForResult(intent, requestRefresh);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestRefresh:
                // Only RESULT_OK reloads; any other result leaves the list and the hint as they
                // were.
                if (resultCode == RESULT_OK) {
                    items = ReceiptPrinter.getInstance().getCommoditiesForCategory(categoryId);
                    adapter = new CommodityListAdapter(this, this, 2130903120, items);
                    this.setListAdapter(adapter);
                    emptyHint.setText("Long hold on a Commodity for more options.");
                }
                break;
            // The same category filter is applied to three deleteRecords calls, with the id passed
            // through quote before it is joined into the filter. On an exception a failure toast is
            // shown and the list is left as it is.
            case requestDeleteAll:
                if (resultCode == RESULT_OK) {
                    try {
                        CursorItemReader.getInstance().deleteRecords(12, "CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(categoryId));
                        CursorItemReader.getInstance().deleteRecords(13, "CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(categoryId));
                        CursorItemReader.getInstance().deleteRecords(8, "CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(categoryId));
                    } catch (DbException e) {
                        e.printStackTrace();
                        ReceiptPrinter.getInstance().showShortToast(this, "Commodities could not be deleted.");
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ReceiptPrinter.getInstance().showShortToast(this, "Commodities could not be deleted.");
                        break;
                    }
                    ReceiptPrinter.getInstance().showShortToast(this, "All commodities deleted successfully.");
                    // items is null when the category had no list at load time, hence the guard.
                    // clear empties the same list object instead of querying again, and the new
                    // adapter is built over it.
                    if (items != null)
                        items.clear();
                    adapter = new CommodityListAdapter(this, this, 2130903120, items);
                    this.setListAdapter(adapter);
                    emptyHint.setText("Use \"More\" option below to add new.");
                }
                break;
            // First import step: on RESULT_OK a file explorer of type 4 is opened, and the path it
            // returns comes back under requestImportPath.
            case requestPickFile:
                if (resultCode == RESULT_OK) {
                    Intent intentActivity = new Intent(this, AndroidExplorer.class);
                    intentActivity.putExtra("EXPLORER_TYPE", 4);
                    this.startActivityForResult(intentActivity, requestImportPath);
                }
                break;
            case requestImportPath:
                if (resultCode == RESULT_OK) {
                    // The chosen path arrives in the PATH extra. data is read without a null
                    // check, so a RESULT_OK here must carry extras. The import then runs in
                    // ImportCommoditiesTask with the path as its single argument.
                    String path = data.getExtras().getString("PATH");
                    new ImportCommoditiesTask(this).execute(new String[]{path});
                }
                break;
            case requestDeleteOne:
                if (resultCode == RESULT_OK) {
                    // deleted starts true and turns false on any exception. The toast then reports
                    // failure, but the list is still reloaded from the database either way.
                    boolean deleted = true;
                    try {
                        CursorItemReader.getInstance().deleteRecords(12, "COMMODITY_ID=" + ReceiptPrinter.getInstance().quote(selectedCommodityId));
                        CursorItemReader.getInstance().deleteRecords(13, "COMMODITY_ID=" + ReceiptPrinter.getInstance().quote(selectedCommodityId));
                        CursorItemReader.getInstance().deleteRecords(8, "COMMODITY_ID=" + ReceiptPrinter.getInstance().quote(selectedCommodityId));
                    } catch (Exception e) {
                        e.printStackTrace();
                        deleted = false;
                    }
                    items = ReceiptPrinter.getInstance().getCommoditiesForCategory(categoryId);
                    // Unlike delete-all, this branch queries the list again, and the hint switches
                    // only when nothing is left.
                    if (items == null || items.size() == 0)
                        emptyHint.setText("Use \"More\" option below to add new.");
                    adapter = new CommodityListAdapter(this, this, 2130903120, items);
                    this.setListAdapter(adapter);
                    ReceiptPrinter.getInstance().showShortToast(this, deleted ? "Commodity deleted Successfully." : "Commodity could not be deleted.");
                }
                break;
            // export requests write into the Exports/Commodities folder of the app storage
            case 1024:
                if (resultCode == RESULT_OK)
                    new ExportCommoditiesTask(this, requestCode).execute(new String[]{
                            String.valueOf(requestCode), DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Commodities"});
                break;
            case 1025:
                if (resultCode == RESULT_OK)
                    new ExportCommoditiesTask(this, requestCode).execute(new String[]{
                            String.valueOf(requestCode), DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Commodities"});
                break;
            case 1026:
                if (resultCode == RESULT_OK)
                    new ExportCommoditiesTask(this, requestCode).execute(new String[]{
                            String.valueOf(requestCode), DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Commodities"});
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns after being stopped. The list is reloaded and a
        // new adapter set, but emptyHint is left unchanged.
        items = ReceiptPrinter.getInstance().getCommoditiesForCategory(categoryId);
        adapter = new CommodityListAdapter(this, this, 2130903120, items);
        this.setListAdapter(adapter);
    }
}
