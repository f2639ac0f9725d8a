/*
 * Shows one order, looked up by the ORDER_NUMBER extra, with its header fields and a list of its
 * line items. onCreate sets up the header, bottom bar and integration section, then loadOrder
 * fills the summary and calls loadLineItems to rebuild the item rows. A result with request code 1
 * and RESULT_OK repeats loadOrder. On back, the number of bill rows decides between a rating
 * dialog and closeWithResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class OrderDetailScreen  extends TycoonActivity
{
	ProgressDialog progressDialog;
  /**
   * Set to the first matching row by loadOrder and stays null when none is found. loadLineItems
   * reads its dealer code, so it must be set before that call.
   */
  Order order = null;
  /**
   * Filled from the launching intent. It stays null when there are no extras, and loadOrder still
   * runs with it.
   */
  private String orderNumber = null;
  private ArrayList orders;
  private TextView totalText;
 
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    if(Integer.parseInt(getResources().getString(R.string.show_title)) == 1) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
    
    setContentView(R.layout.order_summary);
    if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
		ReceiptPrinter.getInstance().setupDefaults();
	}
    
    Bundle extras = getIntent().getExtras();
    
    this.setTitle("Order Details");
    LinearLayout headerLayout = (LinearLayout) findViewById(R.id.topLayout);
   	
   	if(Integer.parseInt(getResources().getString(R.string.show_title)) == 1) {
   		headerLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.tycoon_store_48, "Order Details", new ActivityFinishListener2(this)), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
   	} else {
   		headerLayout.setVisibility(View.GONE);
   	}
   	
   	LinearLayout viewIntegrationLayout = (LinearLayout)findViewById(R.id.showIntegrationLayout);
   	// This only ever makes the integration section visible. Otherwise the layout's own visibility
   	// applies.
   	if(ReceiptPrinter.getInstance().isServiceActive(this)) {
   		viewIntegrationLayout.setVisibility(View.VISIBLE);
   	}
   	
   	View view = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ExportClickListener(this), null, new BackClickListener(this));
   	LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottombar);
   	bottomLayout.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
   	
   	if (extras != null) {
   		orderNumber = extras.getString("ORDER_NUMBER");
   	}
   	loadOrder();
}
  
  /**
   * Uses the first row for the order number and stops early when there is none. This also runs
   * again from onActivityResult, so every step here must be safe to repeat.
   */
  private void loadOrder() 
  {
    try {
      CursorItemReader dbConnection = DataManager.getInstance().getDatabase();
      // A failed query is printed and leaves orders unchanged, so on a repeat call the guard below
      // sees the previous list.
      this.orders = dbConnection.queryRecords(this, 39, null, "ORDER_NUMBER=" + ReceiptPrinter.getInstance().quote(orderNumber), null, null);
    } catch(Exception e) {
      e.printStackTrace();
    }  
    if (this.orders == null || this.orders.isEmpty()) {
      return;
    }
    this.order = (Order) this.orders.get(0);
    
    TextView dtimeText = (TextView) findViewById(R.id.ledtimeText);
    TextView refnoText = (TextView) findViewById(R.id.dpTypeText);
    TextView deltimeText = (TextView) findViewById(R.id.deltimeText);
    TextView frequencyText = (TextView) findViewById(R.id.orderFreq);
    TextView routeText = (TextView) findViewById(R.id.routeText);
    TextView itemCountText = (TextView) findViewById(R.id.itemCountText);
    TextView extra5Text = (TextView) findViewById(R.id.orderDate);
    this.totalText = (TextView) findViewById(R.id.grandTotalText);
    
    frequencyText.setVisibility(View.VISIBLE);
    Button expandButton = (Button) findViewById(R.id.expandButton);
    LinearLayout dropDown = (LinearLayout) findViewById(R.id.dropDown);
    // Each view gets the value set here, not what its id suggests. For example, the deltime view
    // shows the formatted total, the dpType view shows the route code, and the grand total view
    // shows the email.
    dtimeText.setText(""+ReceiptPrinter.getInstance().formatTimeOnly(this,this.order.getSyncTime()));
	refnoText.setText(""+this.order.getRouteCode());
	deltimeText.setText(""+ReceiptPrinter.getInstance().formatCurrency(this, this.order.getTotalAmount()));
	double TotalVal = this.order.getTotalAmount();
	double TaxVal = this.order.getTaxAmount();
	frequencyText.setText(this.order.getRouteName());	
	routeText.setText(this.order.getWarehouse());
	this.totalText.setText(this.order.getEmail());
	itemCountText.setText(""+this.order.getItemCount());
	extra5Text.setText(this.order.getExtra5());

	LinearLayout remarksLayout = (LinearLayout)findViewById(R.id.remarksLayout);
	// Remarks come from extra3. The block is hidden when that is null or empty and shown
	// otherwise, so a reload updates the visibility either way.
	if(this.order.getExtra3()!= null && this.order.getExtra3().length() > 0){
	remarksLayout.setVisibility(View.VISIBLE);
	TextView remarksText = (TextView)findViewById(R.id.remarksText);
	remarksText.setText(this.order.getExtra3());
	} else {
	remarksLayout.setVisibility(View.GONE);
	}
	// Called only after order is set, because the line item query keys on this order's dealer
	// code.
	loadLineItems();
	
	// A new toggle listener is attached on each loadOrder. setOnClickListener replaces the
	// previous one, so reloads do not stack handlers.
	expandButton.setOnClickListener(new DetailsToggleClickListener(this,expandButton,dropDown));
	
  }
  private void loadLineItems()
  {
	  LinearLayout itemList = (LinearLayout)findViewById(R.id.bListContainer);
	  // Existing rows are cleared first so a reload from onActivityResult does not add duplicates.
	  if(itemList.getChildCount() > 0) {
		  itemList.removeAllViews();
	  }
	    ArrayList lineItems = null;
	    try {
	      CursorItemReader dbConnection = DataManager.getInstance().getDatabase();
	      // Line items are matched by ORDER_ID against the order's dealer code and sorted by
	      // SALE_SERVICE_TYPE ascending. A failure is printed and results in an empty list.
	      lineItems = dbConnection.queryRecords(this, 40, null, "ORDER_ID = " + ReceiptPrinter.getInstance().quote(this.order.getDealerCode()), null, "SALE_SERVICE_TYPE ASC");
	    } catch(Exception e) {
	      e.printStackTrace();
	    }
	    
	  if (lineItems == null) lineItems = new ArrayList();
	 for (int i = 0;i< lineItems.size();i++) {
	 ItemCatalogEntry entry = (ItemCatalogEntry)lineItems.get(i);	 
	 LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	 LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.order_lineitem_item, null);
	 TextView serialText = (TextView)layout.findViewById(R.id.serialText);
	 TextView itemnameText = (TextView)layout.findViewById(R.id.batchnoText);
	 TextView productText = (TextView)layout.findViewById(R.id.itemText);
	 TextView qtyText = (TextView)layout.findViewById(R.id.qtyText);
	 // Rows are numbered from 1 in query order.
	 serialText.setText(""+(i+1));
	 
		 productText.setText(""+entry.getWeight());
	 
	 // The quantity column shows weight minus margin, so weight 12 with margin 2 shows 10. The
	 // item column shows the raw weight and the batch column shows the unit.
	 qtyText.setText(""+(entry.getWeight()-entry.getMargin()));	 
	 itemnameText.setText(entry.getUnit());	 
	 
	 itemList.addView(layout);
			 }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    
    // Only request code 1 with RESULT_OK reloads; any other result leaves the screen
    // unchanged.
    if((requestCode == 1) && (resultCode == RESULT_OK)) {
      loadOrder();
    }
  }

  final void closeWithResult()
  {
    // Sets RESULT_OK with no intent data before finishing, so the caller gets a result with no
    // extras.
    setResult(Activity.RESULT_OK);
    finish();
  }
 
@Override
public void onBackPressed(){
	
	// Only BILL_NUMBER is requested, since only the row count is used.
	String [] cols = {"BILL_NUMBER"};
	ArrayList results = null;
	
	try {
		DataManager dataManager1 = DataManager.getInstance();
		CursorItemReader dbConnection = dataManager1.getDatabase();
		// A failed query is ignored and counts as zero rows, which leads to closing below.
		results = dbConnection.queryRecords(this, 15, cols,null,null, null);
	} catch (Exception e) {	
		
	}
	
	if(results == null) {
		results = new ArrayList();
	}
	
	// Ask for a rating once exactly three bills exist
	if(results.size() == 3) {
		// With three rows the activity is not finished here, so it stays open unless a button
		// listener closes it. Because of setCancelable(false), back cannot dismiss the dialog.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getString(R.string.app_name));
		dialog.setMessage("Dear user,\n Hope you enjoyed using " + getString(R.string.app_name) + ". Please take a moment to rate it.Thanks for your support!.");
		dialog.setPositiveButton("Yes,Rate now", new DeleteConfirmClickListener(this)).setNegativeButton("No,not now", new CancelDialogClickListener(this));
		dialog.setCancelable(false);
		dialog.show();

	} else {
		// Any other count, including zero after a failed query or four or more, closes at once.
		closeWithResult();
	}
}
}
