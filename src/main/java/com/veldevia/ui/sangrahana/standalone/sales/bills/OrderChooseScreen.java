/*
 * Lists pending orders, newest first, and returns the one tapped to the caller as an activity
 * result. onCreate builds the header, a single-button bottom bar and a search box, then loadOrders
 * queries the database and installs the adapter. onRestart reloads, so the list reflects changes
 * made while the screen was hidden. A tap puts the chosen Order in the result under ORDER with
 * RESULT_OK and finishes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class OrderChooseScreen extends TycoonListActivity
{
  TextView statusText;
  /**
   * orders holds the rows from the latest loadOrders call and is replaced on each reload.
   * filteredOrders is created empty in onCreate.
   */
  ArrayList orders, filteredOrders;
  OrderChooseAdapter adapter;
  ListView listView;
  private Button searchButton;
  EditText searchBox;

  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // The show_title resource is parsed as an integer, and 1 removes the window title in favour of
    // the custom header added below. requestWindowFeature has to run before setContentView for
    // this to take effect.
    if(Integer.parseInt(getResources().getString(R.string.show_title)) == 1) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
    
    setContentView(R.layout.generic_list);
    if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
		ReceiptPrinter.getInstance().setupDefaults();
	}
    listView = (ListView) findViewById(android.R.id.list);
	
	LinearLayout headerLayout = (LinearLayout) findViewById(R.id.topLayout);
	if(Integer.parseInt(getResources().getString(R.string.show_title)) == 1) {
		headerLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.tycoon_store_48, "Orders", new ActivityFinishListener2(this)), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	} else {
		headerLayout.setVisibility(View.GONE);
		this.setTitle("Orders");
	}
	
	// Only the middle slot gets a label and a listener. The other two slots are passed null labels
	// and null listeners.
	View view = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null, new ActivityFinishListener2(this));
	LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottombar);
	bottomLayout.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	
    Bundle extras = getIntent().getExtras();
    
    statusText = (TextView) findViewById(R.id.statusText);
    statusText.setVisibility(View.GONE);
    
   LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentBox);
   LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   // The search layout is attached to the content box before its edit text and button are looked
   // up, since findViewById only finds views already in the hierarchy.
   contentLayout.addView(inflater.inflate(R.layout.search_list, null), new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
   searchBox = (EditText) findViewById(R.id.searchedit);
   searchBox.setHint("Search Order");
   searchButton = (Button) findViewById(R.id.searchbutton);
	filteredOrders = new ArrayList();
	searchButton.setOnClickListener(new ClearSearchClickListener3(this));
	searchBox.addTextChangedListener(new OrderSearchTextWatcher(this));
    loadOrders();

 
  }

  private void loadOrders()  
  {
    try {
      CursorItemReader dbConnection = DataManager.getInstance().getDatabase();
      // Pending orders are selected by STATUS and sorted by DATE_TIME descending. A thrown
      // exception is ignored and leaves orders as it was, which on a reload means the previous
      // list.
      this.orders = dbConnection.queryRecords(this, 39, null, "STATUS = " + ReceiptPrinter.getInstance().quote("Pending"), null, "DATE_TIME DESC");
      
    } catch(Exception e) {
    }
    // A null result shows a toast and falls back to an empty list, so the adapter always receives
    // a list.
    if (this.orders == null) { 
    	ReceiptPrinter.getInstance().showShortToast(this,"No orders to show..");
    	this.orders = new ArrayList();
    }
    
    this.adapter = new OrderChooseAdapter(this, this, R.layout.order_item, this.orders);
    setListAdapter(this.adapter);
  }
  
 
  @Override
  protected void onListItemClick(ListView listView, View view, int position, long id)
  {
    super.onListItemClick(listView, view, position, id);

    // The item comes from the list view's adapter at the tapped position and must be an Order for
    // the cast to succeed.
    Order order = (Order) listView.getItemAtPosition(position);
    
    Intent data = new Intent();
    data.putExtra("ORDER", order);
    setResult(Activity.RESULT_OK, data);
    
    this.finish();   
  }
  
  @Override
  protected void onRestart()
  {
    super.onRestart();
    // Runs loadOrders again on return, which builds a new adapter from a fresh query.
    loadOrders();
  }
}
