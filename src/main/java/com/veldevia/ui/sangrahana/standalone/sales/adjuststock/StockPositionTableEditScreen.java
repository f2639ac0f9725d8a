/*
 * Edits stock positions for a list of commodities, either all of them or one category, and either
 * regular or promo items, then saves them on request. Tapping a row opens StockEditDialog; its
 * reply updates the in-memory item and records the new value in quantityChanges, keyed by
 * commodity id. A request 1 reply writes every pending value to the database and finishes the
 * screen. The cache maps search text to a list, with the unfiltered list under the empty key, and
 * the reply handler redraws from it. Other replies start add, clear, import and export tasks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class StockPositionTableEditScreen extends TycoonListActivity{
	EditText searchBox;
	/**
	 * Holds all rows for the current mode; both loaders replace a null result with an empty list.
	 */
	ArrayList commodities;
	ArrayList filteredList;
	CommodityListAdapter adapter;
	View pendingView;
	/**
	 * Pending, unsaved stock values mapped from commodity id to Float, one entry per id, with the
	 * last edit winning.
	 */
	Hashtable quantityChanges;
	Handler handler;
	private Button filterButton;
	private CommoditySearchWatcher2 printer;
	private LinearLayout container;
	private Spinner modeSpinner;
	String categoryId=null;
	Hashtable cache;
	ListView listView;
	String isPromoItem;
	int selectedPosition=0;
	/**
	 * Saved on each row tap and restored after the list adapter is swapped.
	 */
	Parcelable listState;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The compatibility_mode string resource is parsed as an integer; 1 hides the title, and
		// this must happen before setContentView.
		if (Integer.parseInt(getResources().getString(R.string.compatibility_mode))==1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.stock_table_edit);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		isPromoItem=this.getIntent().getExtras().getString("IS_PROMO_ITEM");
		listView=(ListView)findViewById(android.R.id.list);
		// Focusable views inside rows get focus first; the list takes it only when none of them
		// want it.
		listView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
		container=(LinearLayout)findViewById(R.id.CONTAINER_VIEW);
		quantityChanges=new Hashtable();
		LinearLayout processBar=(LinearLayout)findViewById(R.id.PROCESS_BAR);
		LayoutInflater inflater1=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View progressBar=inflater1.inflate(R.layout.search_bar,null);
		LinearLayout.LayoutParams dummyParams=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		processBar.addView(progressBar,dummyParams);
		searchBox=(EditText)findViewById(R.id.FILTER_BOX);
		StringBuffer hint=new StringBuffer("Search Commodity");
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551))){
			hint.append("/Barcode");
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552))){
			hint.append("/Shortcode");
		}
		searchBox.setHint(hint);
		printer=new CommoditySearchWatcher2(this, (byte) 0);
		searchBox.addTextChangedListener(printer);
		filterButton=(Button)findViewById(R.id.CLEAR_TEXT);
		filterButton.setOnClickListener(new ClearTextListener(this));
		handler=new ProgressHandler(this);
		filteredList=new ArrayList();
		modeSpinner=(Spinner)findViewById(R.id.MANAGE_STOCK_MODE);
		TextView categoryTitle=(TextView)findViewById(R.id.CATEGORY_TITLE);
		LinearLayout menuBar=(LinearLayout)findViewById(R.id.MENU_BAR);
		menuBar.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, this.getString(R.string.cols_commodityname),"Receive", "Back",new AdjustStockMenuClickListener(this, (byte) 0), new ReceiveStockClickListener(this, (byte) 0),new DoneAdjustClickListener(this, (byte) 0)),new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		categoryId=this.getIntent().getStringExtra("CATEGORY_ID");
		String values[]=this.getResources().getStringArray(R.array.manage_stock_choice);
		ArrayAdapter spinnerAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, values);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner.setAdapter(spinnerAdapter);
		modeSpinner.setPrompt("Manage Stock");
		// The spinner mirrors the incoming flag: position 1 for promo items, 0 otherwise.
		if(Boolean.parseBoolean(isPromoItem)){
			modeSpinner.setSelection(1);
		}else{
			modeSpinner.setSelection(0);
		}
		cache=new Hashtable();
		cache.clear();
		// With no CATEGORY_ID extra, the title is left as laid out.
		if(categoryId!=null){
			categoryTitle.setText(ReceiptPrinter.getInstance().getCategoryName(this, categoryId));
		}
		modeSpinner.setOnItemSelectedListener(new PromoToggleListener(this));
	}
	
	/**
	 * Loads all commodities, or one category's when categoryId is set, replaces a null result with
	 * an empty list, and rebuilds the adapter over it.
	 */
	final void loadStockCommodities(){
		if(categoryId==null){
			commodities=ReceiptPrinter.getInstance().loadCommodities(this, true, null);
		}else{
			commodities=ReceiptPrinter.getInstance().getCommoditiesForCategory(categoryId);
		}
		if(commodities==null){
			commodities=new ArrayList();
		}
		// the unfiltered list is cached under the empty search text
		cache.put("", commodities);
		adapter=new CommodityListAdapter(this, this, commodities);
		setListAdapter(adapter);
	}
	
	/**
	 * Follows the same flow as loadStockCommodities, but over promo commodities, either all of
	 * them or those for categoryId.
	 */
	final void loadPromoCommodities(){
		if(categoryId==null){
			commodities=ReceiptPrinter.getInstance().getPromoCommodities();
		}else{
			commodities=ReceiptPrinter.getInstance().getPromoCommoditiesForCategory(categoryId);
		}
		if(commodities==null){
			commodities=new ArrayList();
		}
		// the unfiltered list is cached under the empty search text
		cache.put("", commodities);
		adapter=new CommodityListAdapter(this, this, commodities);
		setListAdapter(adapter);
	}
	
	/**
	 * Tapping a row opens the quantity dialog for it; its answer comes back as request 2.
	 */
	@Override
	protected void onListItemClick(ListView l,View v,int position,long id){
		super.onListItemClick(l, v, position, id);
		CommoditiesItem item=(CommoditiesItem)l.getItemAtPosition(position);
		// Saved here so the reply to request 2 can bring the list back to the same scroll place.
		listState=l.onSaveInstanceState();
		// COMMODITY_NAME carries the item's category name field, which StockEditDialog shows as
		// its title line, and STOCK carries its volume.
		startActivityForResult(new Intent(this,StockEditDialog.class).putExtra("COMMODITY_ID", item.getName())
				.putExtra("COMMODITY_NAME", item.getCategoryName()).putExtra("STOCK", item.getVolume()),2);
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// A reply with no intent is dropped for every request code, cancelled ones included.
		if (data!=null) {
			switch (requestCode) {
			case 0:
				if(resultCode==RESULT_OK)
					new AddStockTask(this, (byte) 0).execute(new Void[]{null});
				// Cancelling makes pendingView, which must be set before request 0 starts,
				// clickable again.
				if(resultCode==RESULT_CANCELED){
					pendingView.setClickable(true);
				}
				break;
			case 1:
				// save and return to home page
				if (resultCode==RESULT_OK) {
					// Each change writes only STOCK_POSITION. A failing row is logged and the loop
					// moves on, so some rows can be saved while others are not. The map is cleared
					// only when every row is saved.
					boolean saveFailed=false;
					Enumeration iterator=quantityChanges.keys();
					while (iterator.hasMoreElements()) {
						String key=(String)iterator.nextElement();
						float quantity=(Float)quantityChanges.get(key);
						CommoditiesItem item=new CommoditiesItem();
						item.setName(key);
						item.setVolume(quantity);
						String fields[]=new String[]{"STOCK_POSITION"};
						try {
							CursorItemReader reader=CursorItemReader.getInstance();
							// The condition is built from the commodity id passed through
							// ReceiptPrinter's quote.
							reader.updateRecord(8, fields, item, "COMMODITY_ID="+ReceiptPrinter.getInstance().quote(key),false);
						} catch (Exception e) {
							e.printStackTrace();
							saveFailed=true;
						}
					}
					if (saveFailed) {
						ReceiptPrinter.getInstance().showShortToast(this, "Stock positions could not be saved.");
						// On any failure both the map and the screen stay, so a later save retries
						// every change, including those already written.
						break;
					}
					quantityChanges.clear();
					ReceiptPrinter.getInstance().showShortToast(this, "New stock positions saved successfully.");
					finish();
					
					
				}
				break;
			
			case 2:
				listView.onRestoreInstanceState(listState);
				// This case runs whatever the result code, as long as an intent came back; the
				// extra read is the entered QUANTITY.
				float newPrice=data.getExtras().getFloat("QUANTITY");
				String commodityId=data.getExtras().getString("COMMODITY_ID");
					// Every row whose name matches gets the new stock volume. With no match, only
					// the pending change below is recorded.
					for (int i = 0; i < commodities.size(); i++) {
						if (((CommoditiesItem)commodities.get(i)).getName().equals(commodityId)) {
							((CommoditiesItem)commodities.get(i)).setVolume(newPrice);
						}
					}
					ArrayList filter=new ArrayList();
					// The rows shown are the cached list for the current search text; with an
					// empty search box this is commodities itself, so the volumes just set appear
					// at once.
					filter=(ArrayList)cache.get(searchBox.getText().toString());
					adapter=new CommodityListAdapter(this, this, filter);
					setListAdapter(adapter);
					selectedPosition=0;
					// Restored after setListAdapter, because installing a new adapter resets the
					// scroll place.
					listView.onRestoreInstanceState(listState);
					// Example: editing id X to 5 and then to 7 leaves X mapped to 7 only, and
					// request 1 later writes 7.
					quantityChanges.put(commodityId, newPrice);
				break;
			case 3:
				if (resultCode==RESULT_OK) {
					new ClearStockTask(this, (byte) 0).execute(new Void[]{null});
				}
				break;
			case 4:
				if (resultCode==RESULT_OK) {
					// Opens the file explorer with type 4 and the request code passed on; its
					// reply comes back as request 6, which imports the chosen PATH.
					startActivityForResult(new Intent(this,AndroidExplorer.class).putExtra("EXPLORER_TYPE",4).putExtra("REQUEST", requestCode),6);
				}
				break;
			case 1024:
				if (resultCode==RESULT_OK) {
					// Each export code, 1024 to 1026, is passed as the task's first string, with
					// the store path second.
					new ExportStockTask2(this, (byte) 0).execute(new String[]{"1024",DocumentHelper.getStorePath(StockPositionTableEditScreen.this)});
				}
				break;
			case 1025:
				if (resultCode==RESULT_OK) {
					new ExportStockTask2(this, (byte) 0).execute(new String[]{"1025",DocumentHelper.getStorePath(StockPositionTableEditScreen.this)});
				}
			
				break;
			case 1026:
				if (resultCode==RESULT_OK) {
					new ExportStockTask2(this, (byte) 0).execute(new String[]{"1026",DocumentHelper.getStorePath(StockPositionTableEditScreen.this)});
				}
				
				break;
			case 6:
				if (resultCode==RESULT_OK) {
					new StockImportTask(this, (byte) 0).execute(new String[]{data.getExtras().getString("PATH")});
				}
				break;
			default:
				break;
			}
		}
		
		
	}
	
	
	public final void printStockPosition(){
		// Asks before printing only when a printer is connected; otherwise it just shows the
		// no-devices message.
		if (!PrinterRouter.isConnected(this)) {
			ReceiptPrinter.getInstance().showShortToast(this, this.getString(R.string.err_nodevices));
		}else{
			AlertDialog.Builder dialog=new AlertDialog.Builder(this);
			dialog.setMessage("Do you want to print current stock position..?");
			dialog.setPositiveButton("Yes", new PrintStockListener(this));
			dialog.setNeutralButton("No", new CancelScreenListener(this));
			dialog.show();
		}
	}
	/**
	 * Back only shows a Yes/No dialog; what Yes does is left to ConfirmClearListener, and nothing
	 * in quantityChanges is written here.
	 */
	@Override
	public void onBackPressed(){
		AlertDialog.Builder dialog=new AlertDialog.Builder(this);
		dialog.setTitle("Adjust Stock");
		dialog.setMessage("Done with adjust stock (Not saved changes will be discarded) .? ");
		dialog.setPositiveButton("Yes", new ConfirmClearListener(this));
		dialog.setNeutralButton("No", new CancelClearListener(this));
		dialog.show();
	}
	
	/**
	 * Returns RESULT_OK with the current IS_PROMO_ITEM flag; StockCommodityList reads that extra
	 * in its request 8 reply to choose its list.
	 */
	final void finishAdjust(){
		Intent result=new Intent();
		result.putExtra("IS_PROMO_ITEM", isPromoItem);
		setResult(RESULT_OK, result);
		finish();
	}

}
