/*
 * Lists the lines of the shared SalesBill session, with an item count and a formatted total, and
 * keeps that display in step after every change by rebuilding the adapter in refreshList. The
 * bottom bar offers Bill, Add Items and More, and tapping a sale line opens its edit screen. When
 * the bill has no lines on creation, it opens either the short-code entry screen or the name-based
 * chooser, depending on setting 12552. onActivityResult uses the request codes to decide whether
 * to refresh, finish with RESULT_OK, or save the bill.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class BillItems extends TycoonListActivity
{
	private TextView itemCountView;
	private TextView amountView;
    private CheckBox selectAllCheckBox;
    SalesBill session;
    String clientId;
    /**
     * Read when request 6 comes back cancelled, so it must be set before that request is started.
     */
    View pendingView;
    String pendingMessage = null;
    Tycoon tycoon;
    BillItemAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_items);
    	// Requires the launching intent to carry extras; getExtras() must not be null here.
    	clientId = this.getIntent().getExtras().getString("CLIENT_ID");
        
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
        }
		
		this.setTitle("Bill Items");
        
		// The single SalesBill instance is shared with the entry screens, so lines they add show
		// up after refreshList.
		session = SalesBill.getInstance();
		
		LinearLayout topPanel = (LinearLayout)findViewById(R.id.top_panel);
        String initialScreen = this.getResources().getString(R.string.app_use_initial_screen);
        if(Integer.parseInt(initialScreen) == 1) {
        	View iconTitlePanel = ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Bill Items", null);
        	topPanel.addView(iconTitlePanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }
        else {
        	topPanel.setVisibility(View.GONE);
        }
        
        // Bill, Add Items and More each get a listener holding this activity.
        View billNavBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, "Bill", "Add Items", "More", new BillConfirmClickListener(this), new ItemChooseClickListener(this), new OptionsMenuClickListener(this));
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.bottom_panel);
		linearLayout.addView(billNavBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        
        itemCountView = (TextView)findViewById(R.id.bill_items_item_count);
        amountView = (TextView)findViewById(R.id.bill_items_amount);
        selectAllCheckBox = (CheckBox)findViewById(R.id.select_all_checkbox);
        ArrayList selectedSales = new ArrayList();
        
        itemCountView.setText("Items : " + session.getItemCount());
        amountView.setText("Amt : " + ReceiptPrinter.getInstance().formatCurrency(this, (float)session.getItemsTotal()));
        ArrayList itemsList = session.getAllLines();
        System.out.println();
        // The checked state is set before the listener is attached, so restoring it from setting
        // 8474 does not fire select-all logic.
        if(ReceiptPrinter.getInstance().getSetting(this, 8474) != null && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8474)))
            selectAllCheckBox.setChecked(true);
        else
            selectAllCheckBox.setChecked(false);
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckedListener(this));

        if(adapter != null)
        	adapter.clear();
        adapter = new BillItemAdapter(this, this, itemsList);
        setListAdapter(adapter);
        
        //If no items added, ask user to choose items to sell
        if(itemsList.size() == 0) {
        	// Both entry screens use request code 5, so a RESULT_OK from either refreshes the
        	// list.
        	if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552))) {
        		//Use short code based entry.
        		startActivityForResult(new Intent(this, BillItemChooseOnShortCodeScreen.class), 5);
        	} else {
        		//Use name based entry.
        		startActivityForResult(new Intent(this, ChooseCommoditiesScreen.class), 5);
        	}
        }
    }
    
    /**
     * Rebuilds the count, total and adapter from the session each time, rather than updating the
     * old adapter, so edits made on other screens are picked up.
     */
    final void refreshList() {
    	ArrayList selectedSales = new ArrayList();

        itemCountView.setText("Items : " + session.getItemCount());
        amountView.setText("Amt : " + ReceiptPrinter.getInstance().formatCurrency(this, (float)session.getItemsTotal()));
        ArrayList itemsList = session.getAllLines();
        
        if(adapter != null)
        	adapter.clear();
        adapter = new BillItemAdapter(this, this, itemsList);
        setListAdapter(adapter);
        
    }
    
    // Selects every item whose quantity is within stock, or every item when the setting allows it.
    void selectAllItems() {
    	// For each line, rounded quantity and freeValue are compared. A line with quantity 5 and
    	// freeValue 3 is skipped unless setting 8475 parses true, while quantity 2 and freeValue 3
    	// is always marked.
    	for(int i = 0; i < session.getItems().size(); i++) {
    		try {
    			// Both sides go through the same rounding, so values that differ only beyond the
    			// configured places count as equal.
    			if(!(ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)session.getItems().get(i)).quantity)
    					<= ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)session.getItems().get(i)).freeValue))) {
    				if(!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8475))) {
    					continue;
    				}
    			}
    			((SaleItem)session.getItems().get(i)).setSaleItem(true);
    		} catch(Exception e) {}
    	}
    	// Refreshes once after the loop, so a line that throws is skipped without stopping the
    	// others.
    	refreshList();
    }
    
    /**
     * Empties the adapter before clearing the session, then rebuilds from the now-empty line list.
     */
    void clearAllItems() {
    	if(adapter != null) {
    		adapter.clear();
    	}
    	session.clearItems();
    	refreshList();
    }
    
    /**
     * Unmarks each line, ignoring per-line exceptions, then redraws once.
     */
    void deselectAllItems() {
    	for(int i = 0; i < session.getItems().size(); i++) {
    		try {
    			((SaleItem)session.getItems().get(i)).setSaleItem(false);
    		} catch(Exception e) {}
    	}
    	refreshList();
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int pos, long id)
    {
        super.onListItemClick(listView, view, pos, id);
        // Only SaleItem rows open the editor; clicks on other FreeSelectable rows do nothing
        // beyond the superclass call.
        FreeSelectable item = (FreeSelectable)listView.getItemAtPosition(pos);
        if(item instanceof SaleItem) {
            SaleItem saleItem = (SaleItem)item;
    		Intent intent = new Intent(this, EditBillItemScreen.class);
    		// The line's creation value serves as its row identifier for the edit screen. The
    		// result comes back as request 4 and refreshes the list.
    		intent.putExtra("ROW_ID", saleItem.getCreatedAt());
    		startActivityForResult(intent, 4);
        }
    }
    
    @Override
    protected void onRestart() {
    	// Refreshes whenever the activity comes back to the foreground, even when no result was
    	// delivered.
    	super.onRestart();
        refreshList();
    }
    
    @Override
    protected void onActivityResult(int reqCode, int retCode, Intent intent) {
    	super.onActivityResult(reqCode, retCode, intent);
    	// Codes 1, 4 and 5 refresh on RESULT_OK. Codes 2 and 3 pass RESULT_OK up to this screen's
    	// caller and close it.
    	switch(reqCode) {
    	case 1:
    		if(retCode == RESULT_OK) {
    			refreshList();
    		}
    		break;
    	case 2:
    		if(retCode == RESULT_OK) {
    			setResult(RESULT_OK);
    			finish();
    		}
    		break;
    	case 3:
    		if(retCode == RESULT_OK) {
    			setResult(RESULT_OK);
    			finish();
    		}
    		break;
    	case 4:
    		if(retCode == RESULT_OK) {
    			refreshList();
    		}
    		break;
    	case 5:
    		if(retCode == RESULT_OK) {
    			refreshList();
    		}
    		break;
    	case 6:
    		if(retCode == RESULT_OK) {
    			// Saves the session bill on RESULT_OK without closing this screen or refreshing
    			// the list.
    			BillGenerator.saveBill(this, session, null);
    		}
    		if(retCode == RESULT_CANCELED) {
    			// A cancelled request 6 makes pendingView clickable again so the user can retry.
    			pendingView.setClickable(true);
    		}
    		break;
		default:
			break;
    	}
	}
}
