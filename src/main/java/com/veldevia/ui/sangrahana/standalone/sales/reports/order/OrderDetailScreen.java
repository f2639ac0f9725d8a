/*
 * Shows one order and its line items, looked up by the ORDER_NUMBER extra. onCreate builds the
 * header and a More/Back footer, then loadOrder queries the order, fills the summary views and
 * calls loadItems. loadItems rebuilds the item rows from a second query. onActivityResult reruns
 * loadOrder when a screen started with request code 1 returns RESULT_OK, and each path of
 * onBackPressed ends in finishWithResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class OrderDetailScreen extends TycoonActivity {
	
	Order order=null;
	ProgressDialog progressDialog;
	private TextView paymentLabel;
	private String orderNumber = null;
	private ArrayList orders;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The resource string is parsed as an int. A value of 1 removes the window title, and the
		// header row then shows an icon view in its place. Any other value hides the header.
		if (Integer.parseInt(getResources().getString(R.string.app_using_titlebar)) == 1)
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sangrahana_stock_warehouse_salesman_view);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
	  		  ReceiptPrinter.getInstance().setupDefaults();
	  	  }
		
		Bundle b=getIntent().getExtras();
		
		    setTitle("Order Details");
			LinearLayout hv=(LinearLayout)findViewById(R.id.header_viewer);
			if(Integer.parseInt(this.getResources().getString(R.string.app_using_titlebar)) == 1){
				hv.addView(ReceiptPrinter.getInstance().createIconMessageView(this,
						R.drawable.battery_low,"Order Details",new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			}else
				hv.setVisibility(View.GONE);
			LinearLayout credit_info = (LinearLayout)findViewById(R.id.credit_info);
			// credit_info keeps its layout visibility unless the service is active.
			if(ReceiptPrinter.getInstance().isServiceActive(this))
				credit_info.setVisibility(View.VISIBLE);
			View v = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More",
					null, "Back", new OrderDetailMenuClickListener(this),
					null, new BackButtonClickListener(this));
			LinearLayout footer=(LinearLayout) findViewById(R.id.footer_flipper);
			footer.addView(v, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			
		// Without extras, orderNumber stays null and is still passed to quote in loadOrder.
		if(b!=null){
			orderNumber = b.getString("ORDER_NUMBER");
		}
		loadOrder();
	}
	
	private void loadOrder(){
		try {
			// Fetches the records whose ORDER_NUMBER equals the quoted number. Only the first
			// match is used, so an empty result makes orders.get(0) throw
			// IndexOutOfBoundsException.
			orders=DataManager.getInstance().getDatabase().queryRecords(this,
					39, null, "ORDER_NUMBER"
							+ "=" + ReceiptPrinter.getInstance().quote(orderNumber),
					null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		order = ((Order)orders.get(0));
		TextView dateTv=(TextView)findViewById(R.id.order_entry_date);
		
		TextView lastBillNo=(TextView)findViewById(R.id.wh_total_sale_qty);
        TextView balanceTv=(TextView)findViewById(R.id.wh_total_sale_amt);
        TextView routeName=(TextView)findViewById(R.id.item_count);
        TextView openBalance=(TextView)findViewById(R.id.wh_pending_qty);
        
        TextView ordersCount=(TextView)findViewById(R.id.wh_requisition_qty);
        TextView extra1 = (TextView)findViewById(R.id.item_name);
        paymentLabel = (TextView)findViewById(R.id.wh_requisition_bill_number);
        routeName.setVisibility(View.VISIBLE);
        Button btnItems = (Button)findViewById(R.id.items);
        LinearLayout Itemsview = (LinearLayout)findViewById(R.id.item_page);
        
        // Variable names follow the layout's view ids, not the data they show. lastBillNo receives
        // the route code, balanceTv the formatted total, openBalance the warehouse and
        // paymentLabel the email.
        dateTv.setText(""+ReceiptPrinter.getInstance().formatTimeOnly(this, order.getSyncTime()));
        lastBillNo.setText(""+order.getRouteCode());
        balanceTv.setText(""+ReceiptPrinter.getInstance().formatAmount(this, order.getTotalAmount()));
        order.getTotalAmount();
        order.getTaxAmount();
        routeName.setText(order.getRouteName());
        openBalance.setText(order.getWarehouse());
        
        paymentLabel.setText(order.getEmail());
        ordersCount.setText(""+order.getItemCount());
        extra1.setText(order.getExtra5());
        
        LinearLayout nextonnext = (LinearLayout)findViewById(R.id.orderdate_view);
		// This row is shown only when extra3 has a value; a reload with an empty extra3 hides it.
		if(order.getExtra3()!=null&&order.getExtra3().length()>0){
			
        	nextonnext.setVisibility(View.VISIBLE);
        	TextView tv = (TextView)this.findViewById(R.id.order_next_orer_date);
        	
        	tv.setText(order.getExtra3());
        }else{
        	nextonnext.setVisibility(View.GONE);
        }
		
     // Items load after order is set, because loadItems reads the order's dealer code.
     loadItems();  
	// Each reload attaches a new listener. setOnClickListener replaces the previous one, so the
	// button never holds two.
	btnItems.setOnClickListener(new ToggleSectionClickListener(this,btnItems,Itemsview));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		// Only RESULT_OK from request code 1 reloads the order. Other results leave the screen
		// unchanged.
		case 1:if(resultCode==RESULT_OK){
			    loadOrder();
			break;
		}
	}
	}
	
	private void loadItems(){
		LinearLayout itemsLayout = (LinearLayout)this.findViewById(R.id.wh_items);
		// Clearing the old rows first stops a reload from onActivityResult from appending a second
		// copy of the list.
		if(itemsLayout.getChildCount()>0){
			itemsLayout.removeAllViews();
		}
		ArrayList itemsList=null;
		try {
			// Items are matched on ORDER_ID against the order's dealer code and sorted by
			// SALE_SERVICE_TYPE in ascending order. A failed query is printed and then handled as
			// an empty list.
			itemsList=DataManager.getInstance().getDatabase().queryRecords(this,
					40, null, "ORDER_ID"
							+ " = " + ReceiptPrinter.getInstance().quote(order.getDealerCode()),
					null, "SALE_SERVICE_TYPE ASC");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(itemsList == null){
			itemsList=new ArrayList();
		}
		
		for(int i=0;i<itemsList.size();i++)
		{
			ItemCatalogEntry item=(ItemCatalogEntry)itemsList.get(i);
			LinearLayout rWh_Items=(LinearLayout)((LayoutInflater)this
					.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sangrahana_stock_warehouse_salesman_rec_item,null);
		
			TextView tvItemSerial = (TextView)rWh_Items.findViewById(R.id.wh_item_serial);
			TextView tvItemname = (TextView)rWh_Items.findViewById(R.id.wh_item_name);
			TextView itemrqty = (TextView)rWh_Items.findViewById(R.id.wh_recieved_itemqty);
			TextView itempqty = (TextView)rWh_Items.findViewById(R.id.wh_pending_itemqty);
			
			tvItemSerial.setText(""+(i+1));
			tvItemname.setText(item.getUnit());
			itemrqty.setText(""+item.getWeight());
			// The pending column shows weight minus margin. For example, a weight of 10 and a
			// margin of 3 show 7.
			itempqty.setText(""+(item.getWeight()-item.getMargin()));
			itemsLayout.addView(rWh_Items);
		}
	}
	@Override
	public void onBackPressed() {
		ArrayList al = null;
		try {
			// A failed query is ignored, and the count is then handled as zero records.
			al = DataManager.getInstance().getDatabase().queryRecords(this, 15, new String[]{"BILL_NUMBER"}, null, null, null);
		
		} catch (Exception e) {
		}
		if(al == null){
			al = new ArrayList();
		}
		// Exactly three BILL_NUMBER records bring up a dialog that back and outside taps cannot
		// dismiss. Both of its buttons only call finishWithResult, so the outcome is the same
		// either way. Any other count finishes at once.
		if(al.size()==3){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.app_name));
			builder.setMessage("Dear user,\n Hope you enjoyed using " + getString(R.string.app_name) + ". Please take a moment"
					+ " to rate it.Thanks for your support!.");
			DialogInterface.OnClickListener buttonlistener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,int which) {
					try{
						finishWithResult();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			};
			builder.setPositiveButton("Yes,Rate now", buttonlistener)
			.setNegativeButton("No,not now",
					new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							try{
								finishWithResult();
							}catch (Exception e) {
								e.printStackTrace();
							}
				}
			});
			builder.setCancelable(false);
			builder.show();
		}else{
			finishWithResult();
		}
	}
	final void finishWithResult(){
		// setResult must come before finish for the caller's onActivityResult to receive
		// RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}
	
}
