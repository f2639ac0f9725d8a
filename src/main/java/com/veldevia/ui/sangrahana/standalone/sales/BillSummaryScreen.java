/*
 * Shows one bill chosen by the BILL_ID extra, with its header fields taken from the first matching
 * row of record table 15 and its item lines from table 16. onCreate loads the bill, fills the
 * labels, and then calls populateItems, which needs bill to be set. onBackPressed counts all bills
 * to decide whether to show a rating prompt before closing. A RESULT_OK from request 1 also closes
 * the screen through closeWithSuccess.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class BillSummaryScreen extends TycoonActivity 
{
    /**
     * First row of the BILL_ID query; every label and the item query read from it, so it must be
     * set before populateItems runs.
     */
    Bill bill = null;

    String billId = null;
    
    ProgressDialog progressDialog;
    
   	/**
   	 * Rows returned for BILL_ID; only element 0 is used.
   	 */
   	private ArrayList billItems;

    private TextView nameView;
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must parse as an integer; requestWindowFeature has to come before setContentView to take
		// effect.
		int title_bar = Integer.parseInt(getResources().getString(2131099676));
		if (title_bar==1)
		{
			 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(2130903068);
	
		ReceiptPrinter.getInstance();
	 	// Under the special plan, ReceiptPrinter's defaults are set up before any view is built.
	 	if (ReceiptPrinter.isSpecialPlan(this))
		{
	       ReceiptPrinter.getInstance();
	       ReceiptPrinter.setupDefaults();
		}
       
		Bundle bundle = getIntent().getExtras();
		
        setTitle("Bill Details");
        LinearLayout configBar = (LinearLayout)findViewById(2131492884);
		if (title_bar==1)
		{
	        ReceiptPrinter.getInstance();
			View configView = ReceiptPrinter.createIconMessageView(this, 2130837540, "Bill Details" ,
	                   new ActivityFinishListener2(this));
	        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
	        configBar.addView(configView,cardParams);
		}
        else
        {
        	configBar.setVisibility(View.GONE);
        	
        }
	    ReceiptPrinter.getInstance();
		View topBar = ReceiptPrinter.createThreeButtonBar(this,  1, -1, 1, "More", null, "Done",
                new ShowOptionsClickListener(this, (byte) 0), null, new BackClickListener(this, (byte) 0));
		LinearLayout container = (LinearLayout)findViewById(2131492864);
        container.addView(topBar,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		   
	    // Without extras, billId and billItems stay null, which leads to the finish below.
	    if (bundle!=null)
	    {
	      billId = bundle.getString("BILL_ID");
	      try
	      {
	    	   // Query failures are only logged, leaving billItems null.
	    	   CursorItemReader startReader = DataManager.getInstance().getDatabase();
	    	   ReceiptPrinter.getInstance();
	    	   billItems = 
	    		  startReader.queryRecords(this, 15,null ,"BILL_ID="+ ReceiptPrinter.quote(billId),null,null);  
	            
	      }	      
	      catch (Exception e)
	        {
	           e.printStackTrace();
	        }
	    }

	    // Only the first matching row is used; without a matching bill the screen closes.
	    if (billItems == null || billItems.isEmpty())
	    {
	        finish();
	        return;
	    }
	    bill = (Bill)billItems.get(0);
	    
	   
		 TextView nameLabel = (TextView)findViewById(2131493157);
		 TextView branchLabel = (TextView)findViewById(2131493158);
		 TextView bankLabel = (TextView)findViewById(2131493159);
		 TextView sNoLabel = (TextView)findViewById(2131493163);
		 TextView priceLabel = (TextView)findViewById(2131493161);
		 TextView discountLabel = (TextView)findViewById(2131493162);
		 TextView rmodeLabel = (TextView)findViewById(2131493170);
		 TextView qtyLabel = (TextView)findViewById(2131493176);
		 TextView pmodeLabel = (TextView)findViewById(2131493156);
		 TextView origin = (TextView)findViewById(2131493180);
		 nameView = (TextView)findViewById(2131493179);
		 
		 rmodeLabel.setVisibility(View.VISIBLE);
		 
		 Button actionButton = (Button)findViewById(2131493175);
		 LinearLayout controlBtns = (LinearLayout)findViewById(2131493177);
	    
		 ReceiptPrinter.getInstance();
		 // Each label is fed by the Bill getter on its own line, whatever the label is called; the
		 // empty-string prefix turns the value into text.
		 nameLabel.setText(""+ReceiptPrinter.formatTimeOnly(this, bill.getUpdateTime()));
		 
		 ReceiptPrinter.getInstance();
		 branchLabel.setText(""+ReceiptPrinter.formatDateFromString(this,bill.getCategory()));
		 bankLabel.setText(bill.getBankCode()+"");
		 
		 ReceiptPrinter.getInstance();
		 priceLabel.setText(""+ReceiptPrinter.formatAmount(this, bill.getTaxAmount()));
         
		 ReceiptPrinter.getInstance();
		 sNoLabel.setText(""+ReceiptPrinter.formatAmount(this, bill.getDiscount()));
		 
		 // Balance is tax amount minus discount, e.g. 500.0 - 50.0 gives 450.0, shown through the
		 // same amount formatter.
		 float bal = bill.getTaxAmount()-bill.getDiscount();
		 ReceiptPrinter.getInstance();
		 discountLabel.setText(""+ReceiptPrinter.formatAmount(this, bal));
		 
		 rmodeLabel.setText(bill.getReceiptType());
		 nameView.setText(bill.getOwner());
		 qtyLabel.setText(""+bill.getQuantity());
		 origin.setText(bill.getAddress());
		 	 
		 // An item count of exactly 2 shows Credit; any other value, including 0, shows Cash.
		 if (bill.getItemCount()==2)
		 {
			    pmodeLabel.setText("Credit");
		 }
		 else
		 {
			    pmodeLabel.setText("Cash");
		 } 
		  
	      
	      LinearLayout statusLayout = (LinearLayout)findViewById(2131493173);
	      TextView statusLabel = (TextView)findViewById(2131493174);
	    
	      // The status row appears only for a non-empty tag; a non-empty status is appended after
	      // " , ", e.g. tag A and status B give "A , B".
	      if (bill.getTag()!=null && bill.getTag().length() >0)
	      {
		     statusLayout.setVisibility(View.VISIBLE);
		     if (bill.getStatus()!=null && bill.getStatus().length()>0)
		     statusLabel.setText(bill.getTag()+" , "+bill.getStatus());
		     else
		     statusLabel.setText(bill.getTag());
	      }
	      LinearLayout catalogLayout = (LinearLayout)findViewById(2131493171);
	    
	      // The second optional row appears when the phone is non-empty, while its text comes from
	      // getCount.
	      if (bill.getPhone()!=null && bill.getPhone().length() >0)
	      {
	    	    catalogLayout.setVisibility(View.VISIBLE);
	    	    ((TextView)findViewById(2131493172)).setText(bill.getCount());
	      }
	      
	      populateItems();
	      
		 actionButton.setOnClickListener(new ExpandToggleListener(this,actionButton,controlBtns));

	}
/**
 * Rebuilds the item list from table 16 rows whose BILL_ID equals bill.getChequeNo(), ordered by
 * SALE_SERVICE_TYPE. Old children are removed first, so a repeat call does not duplicate rows.
 */
private void populateItems()
	 {
		 int i;
         ArrayList products = null; 
      
         LinearLayout container = (LinearLayout)findViewById(2131493178);
         
         if (container.getChildCount()>0)
         {
        	 container.removeAllViews();
         }

         try
         {
        	 CursorItemReader startReader = DataManager.getInstance().getDatabase();
             ReceiptPrinter.getInstance();
        	 // Failures are logged and treated as no items, leaving the container empty.
        	 products=startReader.queryRecords(this, 16,null, "BILL_ID = "+ ReceiptPrinter.quote(bill.getChequeNo()),null,"SALE_SERVICE_TYPE ASC");

         }
         catch (Exception e)
           {
             e.printStackTrace();
           } 
         
         if (products==null)
         {
        	 products = new ArrayList();
         }
         
         for (i=0;i<products.size();i++)
         {
        	 ProductInfo2 product = (ProductInfo2)products.get(i);
        	 LayoutInflater inflater=(LayoutInflater)this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        	 LinearLayout wrapper = (LinearLayout)inflater.inflate(2130903067,null);
        	 TextView serialLabel = (TextView)wrapper.findViewById(2131493166);
             TextView descLabel = (TextView)wrapper.findViewById(2131493167);
             TextView rateLabel = (TextView)wrapper.findViewById(2131493168);
             TextView qtyLabel = (TextView)wrapper.findViewById(2131493169);
             // Serial numbers come from the loop index plus one, so the first row shows 1.
             serialLabel.setText(""+(i+1));
             descLabel.setText(product.getFinish());
             // The rate column shows the length rounded to the configured places; the quantity
             // column shows the amount.
             rateLabel.setText(""+ ReceiptPrinter.roundToConfiguredPlaces(product.getLength()));
             qtyLabel.setText(""+product.getAmount());
             container.addView(wrapper);
             
         }
	 }
	/**
	 * Only request code 1 with RESULT_OK closes the screen; other results leave it open.
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	 {
		 super.onActivityResult(requestCode,resultCode,data);
         switch(requestCode)
		   {
		     case 1:
		    	 if (resultCode==Activity.RESULT_OK)
		    	 {
		    		 closeWithSuccess();
		    	 }
		      break;
		   }
	 }
	/**
	 * Passes the loaded bill and a PrinterStatusHandler4 bound to this activity to
	 * ReceiptPrinter.printBill.
	 */
	final void printBill()
	{
		ReceiptPrinter.getInstance();
        ReceiptPrinter.printBill(this, bill, new PrinterStatusHandler4(this));
	}

	 /**
	  * super.onBackPressed is not called, so leaving goes through closeWithSuccess or through the
	  * rating dialog's buttons.
	  */
	 @Override
	 public void onBackPressed() 
	   {
		 
		    String[] COLUMNS_BILLS = new String[] {"BILL_NUMBER"};
		    	
		    ArrayList bills = null;
		    
		    try
		    {
	    	      // Only BILL_NUMBER is fetched because only the row count is used; an exception
	    	      // leaves bills null, which becomes an empty list.
	    	      bills = DataManager.getInstance().getDatabase().queryRecords(this, 15,COLUMNS_BILLS,null,null,null);  
		    }
		    catch (Exception e)
		    {
	    	
		    }
		    
		    if (bills==null)
		    {
		    	bills = new ArrayList();
		    }
			    
		    // after the third bill, ask the user to rate the app
		    if (bills.size()==3)
		    {
		    	// The check is exact equality, so the prompt appears only while the table holds
		    	// three rows; at two or four rows no dialog is shown.
		    	AlertDialog.Builder alert = new AlertDialog.Builder(this);
			     
			     alert.setTitle(getString(2131099649));
			    
			     alert.setMessage("Dear user,\n Hope you enjoyed using "+getString(2131099649)+". "
		    	      +"Please take a moment to rate it.Thanks for your support!.");
			     alert.setPositiveButton("Yes,Rate now",new PrintConfirmListener(this))
			     .setNegativeButton("No,not now", new CancelDialogListener(this));
			      
			     // Not cancelable, so the user must pick one of the two buttons to dismiss it.
			     alert.setCancelable(false);
			     alert.show();
		    }
		    else
		    {
		        closeWithSuccess();
		    }
	   
	   }
	/**
	 * RESULT_OK is set before finish, so the caller sees success on every close that goes through
	 * here.
	 */
	final void closeWithSuccess()
	{
	        setResult(Activity.RESULT_OK);
	        finish();
	}
}
