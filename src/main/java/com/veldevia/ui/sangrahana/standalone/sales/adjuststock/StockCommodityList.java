/*
 * Lists commodities with their stock and sends the user on to per-item stock adjustment, reloading
 * on return. onCreate builds the search bar and three-button menu, then loadCommodities fills the
 * list, while reloadCommodities shows promo commodities instead. The isPromoItem flag, set from a
 * request 8 reply, picks which loader runs on restart and on that reply. Replies 1024 to 1026
 * start an ExportStockTask, and reply 9 prints a stock report of the current list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

public class StockCommodityList extends TycoonListActivity{
	
	/**
	 * Backs the adapter and the stock report; each load reassigns it, so after a null load it is
	 * null while the old adapter stays.
	 */
	ArrayList commodities;
	ArrayList selectedItems;
	CommodityStockAdapter2 adapter;
	EditText searchBox;
	Handler handler;
	private StockSearchWatcher searchWatcher;
	private Button filterButton;
	private int screenType;
	private final int requestEditStock=3;
	private final int requestSearchFilter=4;
	private final int requestPromoItem=8;
	private final int requestSaleItem=9;
	private final int requestNewSale=10;
	/**
	 * Kept as text; Boolean.parseBoolean treats only "true", in any case, as true, so null or any
	 * other text means the full list.
	 */
	String isPromoItem="false";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_stockmgmt_list);
    	if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout processBar=(LinearLayout)findViewById(R.id.PROCESS_BAR);
		LayoutInflater inflater1=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View progressBar=inflater1.inflate(R.layout.search_bar,null);
		LinearLayout.LayoutParams dummyParams=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		processBar.addView(progressBar,dummyParams);
		searchBox=(EditText)findViewById(R.id.FILTER_BOX);
		// The hint grows with the enabled lookups: with both settings true it reads Search
		// Commodity/Barcode/Shortcode.
		StringBuffer hint=new StringBuffer("Search Commodity");
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551))){
			hint.append("/Barcode");
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552))){
			hint.append("/Shortcode");
		}
		searchBox.setHint(hint);
		searchWatcher=new StockSearchWatcher(this, (byte) 0);
		searchBox.addTextChangedListener(searchWatcher);
		filterButton=(Button)findViewById(R.id.CLEAR_TEXT);
		filterButton.setOnClickListener(new ClearSearchClickListener4(this));
		handler=new ProgressHandler(this);
		selectedItems=new ArrayList();
		Bundle bundle=this.getIntent().getExtras();
		
		LinearLayout scanPanel=(LinearLayout)findViewById(R.id.SCAN_PANEL);
		scanPanel.setVisibility(View.GONE);
		
		LinearLayout menuBar=(LinearLayout)findViewById(R.id.MENU_BAR);
		// Both branches add the same labels and listeners; only the first two numeric arguments
		// differ, -1 when option one is on and 1 otherwise.
		if(ReceiptPrinter.getInstance().isOptionOneEnabled(this)){
			menuBar.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, this.getString(R.string.cols_commodityname),"Filter", "Back",new AdjustAllMenuClickListener(this, (byte) 0), new ManageStockClickListener2(this, (byte) 0),new FinishClickListener3(this, (byte) 0)),new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));	
		}else{
			menuBar.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, this.getString(R.string.cols_commodityname),"Filter", "Back",new AdjustAllMenuClickListener(this, (byte) 0), new ManageStockClickListener2(this, (byte) 0),new FinishClickListener3(this, (byte) 0)),new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));	

		}
		screenType=bundle.getInt("WHICH SCREEN");
		// Passing true lets this first load show the empty-list dialog or the Adjust All tip
		// toast.
		loadCommodities(true);
		
    }
    @Override
    protected void onListItemClick(ListView list,View v,int row,long id){
    	super.onListItemClick(list, v, row, id);
    	// Rows open the per-item adjust screen only while option one is off; otherwise a tap does
    	// nothing beyond the default handling.
    	if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
    		CommoditiesItem item=(CommoditiesItem)list.getItemAtPosition(row);
    			// The item's name is sent as COMMODITY_ID together with the current promo flag,
    			// and no result is requested.
    			startActivity(new Intent(StockCommodityList.this,EachCommodityStockAdjust.class)
    			 .putExtra("COMMODITY_ID",item.getName())
    			 .putExtra("IS_PROMO_ITEM",isPromoItem));
    		
    		
    		
    	}
    	
    	
    }
    
   
    @Override
    protected void onRestart(){
    	super.onRestart();
    	// Returning from another screen reads again the list the flag selects, without tips.
    	if(Boolean.parseBoolean(isPromoItem)){
    		reloadCommodities();
    	}else{
    		loadCommodities(false);
    	}
    	
    }
	/**
	 * Loads every commodity through ReceiptPrinter and rebuilds the adapter; with tips set, an
	 * empty result shows a dialog whose text depends on option one, and a non-empty one may show a
	 * toast. Empty and null are told apart: an empty list still gets an adapter, while a null list
	 * keeps the old one.
	 */
	final void loadCommodities(boolean tips){
		commodities=ReceiptPrinter.getInstance().loadCommodities(this, true, null);
		if(commodities!=null){
			if(commodities.size()==0){
				if (tips) {
					AlertDialog.Builder builder=new AlertDialog.Builder(this);
						builder.setTitle(getTitle());
						if(ReceiptPrinter.getInstance().isOptionOneEnabled(this)){
							builder.setMessage("Tip: No items exist.Please contact your manager..");
						}else{
							builder.setMessage("Tip: No items exist.Add items at app home > Setup > Commodities.");
						}
						builder.setNeutralButton("OK", new StockListNoOpClickListener(this));
					builder.show();
				}	
			}else{
				if (tips) {
					// The Adjust All tip appears only with option one off, matching the case in
					// which rows open the adjust screen.
					if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
						ReceiptPrinter.getInstance().showShortToast(this, "Tip: Use More > Adjust All options to update stock & price quickly.");
					}
				}
			}
			adapter=new CommodityStockAdapter2(this, this, R.layout.commodity_list_record, commodities);
			setListAdapter(adapter);
		}else{
			if (tips) {
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setTitle(getTitle());
				if(ReceiptPrinter.getInstance().isOptionOneEnabled(this)){
					builder.setMessage("Tip: No items exist.Please contact your manager..");
				}else{
					builder.setMessage("Tip: No items exist.Add items at app home > Setup > Commodities.");
				}
				
				builder.setNeutralButton("OK", new StockListNoOpCancelListener(this));
				builder.show();
			}
		}
		
		
			
	}
	final void reloadCommodities(){
		// The promo list comes from ReceiptPrinter with no context; a null result leaves the
		// current adapter in place.
		commodities=ReceiptPrinter.getInstance().getPromoCommodities();
		if(commodities!=null){
			adapter=new CommodityStockAdapter2(this, this, R.layout.commodity_list_record, commodities);
			setListAdapter(adapter);
		}
		
	}
	@Override
	protected void onActivityResult (int requestCode,int resultCode,Intent data){
   		super.onActivityResult(requestCode, resultCode,data);
   		switch (requestCode) {
   		// The reply's IS_PROMO_ITEM extra becomes the new flag; for example "true" switches to the
   		// promo list, while "false" reloads the full list without tips.
   		case requestPromoItem:
   			if (resultCode==RESULT_OK) {
   				isPromoItem=data.getExtras().getString("IS_PROMO_ITEM");
   				if(Boolean.parseBoolean(isPromoItem)){
   		    		reloadCommodities();
   		    	}else{
   		    		loadCommodities(false);
   		    	}
			}
   			break;
   		case requestSaleItem:
   			if (resultCode==RESULT_OK) {
				// Prints the list currently held in commodities, with the fixed labels Sale Item,
				// All and All.
				ReceiptPrinter.getInstance().printStockReport(this, commodities, "Sale Item", "All", "All");
			}
   			break;
   		case 1024:
			if (resultCode==RESULT_OK) {
				// The code goes in twice, to the task constructor and as the first execute
				// argument, followed by the store path.
				new ExportStockTask(this,1024,(byte) 0).execute(new String[]{"1024",DocumentHelper.getStorePath(StockCommodityList.this)});
			}
			break;
		case 1025:
			if (resultCode==RESULT_OK) {
				new ExportStockTask(this,1025,(byte) 0).execute(new String[]{"1025",DocumentHelper.getStorePath(StockCommodityList.this)});
			}
			break;
		case 1026:
			if (resultCode==RESULT_OK) {
				new ExportStockTask(this,1026,(byte) 0).execute(new String[]{"1026",DocumentHelper.getStorePath(StockCommodityList.this)});
			}
			
			break;
		}
	}
	
	
}
