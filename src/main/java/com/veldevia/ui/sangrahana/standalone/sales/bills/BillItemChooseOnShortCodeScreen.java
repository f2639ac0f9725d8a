/*
 * Lets the user pick one commodity for the current sales bill, either by typing a short code with
 * an on-screen keypad or by opening a chooser, and then enter a quantity and rate for it. onCreate
 * builds the header, the Done/Add/Back bar and the keypad, loads the commodity list for the bill's
 * customer, and hooks listener objects and text watchers to the three fields. The keypad helpers
 * appendDigit, handleSpecialKey and clearEntry edit whichever of the short code, quantity or rate
 * field has focus. They share the replaceOnNextInput flag, and showItem fills the info labels for
 * a found item or resets them for null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class BillItemChooseOnShortCodeScreen extends TycoonActivity
{
	private TextView nameView;
	private TextView stockView;
	private TextView rateView;
	private TextView promoView;
	private TextView mrpView;
	private Button chooseButton;
	private Button addButton;
    private LinearLayout infoLayout;
    /**
     * Parsed from setting 8475; Boolean.parseBoolean yields false for null or any text other than
     * "true". Package-private, so other classes in this package can read it.
     */
    boolean autoFill;
    
    EditText shortCodeField;
    EditText quantityField;
    EditText rateField;
    /**
     * Commodity list loaded once in onCreate for the bill's customer. It is not reloaded while the
     * screen stays open.
     */
    ArrayList commodities;
    /**
     * Set from the chooser's result in onActivityResult; package-private so same-package classes
     * can read it.
     */
    CommoditiesItem selectedItem;
    
    private Button key1Button;
    private Button key2Button;
    private Button key3Button;
    private Button key4Button;
    private Button key5Button;
    private Button key6Button;
    private Button key7Button;
    private Button key8Button;
    private Button key9Button;
    private Button key0Button;
    private Button backspaceButton;
    private Button tabButton;
    private Button clearButton;
    /**
     * These two values match the cases 0 and 1 that handleSpecialKey switches on.
     */
    private final int backspaceCode = 0;
    private final int tabCode = 1;
    /**
     * Starts true. One flag is shared by all three fields: after a digit is typed into the short
     * code, moving to quantity appends rather than replaces until clearEntry or a full short-code
     * backspace sets it true again.
     */
    boolean replaceOnNextInput = true;
    private final int initialMode = backspaceCode;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_items_choose_at_billing_time);
        
    	// Runs before any view is built, so the defaults are in place when the settings below are
    	// read.
    	if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
    		ReceiptPrinter.getInstance().setupDefaults();
    	}
        
		LinearLayout topPanel = (LinearLayout)findViewById(R.id.top_panel);
        String initialScreen = this.getResources().getString(R.string.app_use_initial_screen);
        // The resource string must hold an integer, or parseInt throws. Value 1 shows an icon
        // header with a finish action; any other value hides the panel and uses the window title.
        if(Integer.parseInt(initialScreen) == 1) {
        	View iconTitlePanel = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.bill_card48, "Add Bill Item(s)", new ActivityFinishListener2(this));
        	topPanel.addView(iconTitlePanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }
        else {
        	topPanel.setVisibility(View.GONE);
        	this.setTitle("Add Bill Item(s)");
        }

		LinearLayout bottomBar = (LinearLayout)findViewById(R.id.bottom_panel);
        // Done, Add and Back each get their own listener holding this activity; Back uses the same
        // finish listener as the header.
        View billNavBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, "Done", "Add", "Back", new DoneClickListener(this), new AddBillItemClickListener2(this), new ActivityFinishListener2(this));
        bottomBar.addView(billNavBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        shortCodeField = (EditText)findViewById(R.id.item_short_code);
        quantityField = (EditText)findViewById(R.id.item_quantity);
        rateField = (EditText)findViewById(R.id.item_rate);
        
        nameView = (TextView)findViewById(R.id.item_desc);
        chooseButton = (Button)findViewById(R.id.choose_commodity_button);
        
        mrpView = (TextView)findViewById(R.id.item_mrp);
        stockView = (TextView)findViewById(R.id.item_stock);
        rateView = (TextView)findViewById(R.id.item_rate_label);
        promoView = (TextView)findViewById(R.id.item_promotion);
        infoLayout = (LinearLayout)findViewById(R.id.item_info_panel);
        addButton = (Button)findViewById(R.id.add_item_button);
        
        // Needs SalesBill to already have a customer, because its partyName is passed to the
        // loader.
        commodities = ReceiptPrinter.getInstance().loadCommodities(this, true, SalesBill.getInstance().getCustomer().partyName);
        autoFill = Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8475));
        
        key1Button = (Button)findViewById(R.id.one_button);
        key2Button = (Button)findViewById(R.id.two_button);
        key3Button = (Button)findViewById(R.id.three_button);
        key4Button = (Button)findViewById(R.id.four_button);
        key5Button = (Button)findViewById(R.id.five_button);
        key6Button = (Button)findViewById(R.id.six_button);
        key7Button = (Button)findViewById(R.id.seven_button);
        key8Button = (Button)findViewById(R.id.eight_button);
        key9Button = (Button)findViewById(R.id.nine_button);
        key0Button = (Button)findViewById(R.id.zero_button);
        clearButton = (Button)findViewById(R.id.clear_button);
        backspaceButton = (Button)findViewById(R.id.backspace_button);
        tabButton = (Button)findViewById(R.id.tab_button);
        
        // Each keypad button gets its own listener instance holding this activity, so those
        // listeners can reach the package-private fields and helpers below.
        key1Button.setOnClickListener(new Option0ClickListener(this));
        key2Button.setOnClickListener(new Option1ClickListener(this));
        key3Button.setOnClickListener(new Option2ClickListener(this));
        key4Button.setOnClickListener(new Option3ClickListener(this));
        key5Button.setOnClickListener(new ShortCodeKey4Listener(this));
        key6Button.setOnClickListener(new ShortCodeKey5Listener(this));
        key7Button.setOnClickListener(new ShortCodeKey6Listener(this));
        key8Button.setOnClickListener(new ShortCodeKey7Listener(this));
        key9Button.setOnClickListener(new Key8ClickListener(this));
        key0Button.setOnClickListener(new Key9ClickListener(this));
        clearButton.setOnClickListener(new DecimalPointClickListener(this));
        backspaceButton.setOnClickListener(new ModeZeroClickListener(this));
        tabButton.setOnClickListener(new ModeOneClickListener(this));
        
        chooseButton.setOnClickListener(new ChooseCommodityClickListener(this));
        addButton.setOnClickListener(new OpenShortCodeItemListener(this));

        // Android fires these watchers on every text change, including the setText calls made by
        // the keypad helpers and by onActivityResult.
        shortCodeField.addTextChangedListener(new ItemNameSearchWatcher(this));
        quantityField.addTextChangedListener(new QuantityCursorWatcher(this));
        rateField.addTextChangedListener(new RateCursorWatcher(this));

        TextView billTipsView = (TextView)findViewById(R.id.bill_items_tips);
        StringBuffer message = new StringBuffer();
        message.append("\n" +
        "\n" + "Tip:" +
        "\n" +
        "\n" +
        "\n" + "Enter the short code of Item you want to bill or use Choose button to pick if you don't remember the short code." +
        "\n" +
        "\n" + "Enter quantity once Choosen." +
        "\n" +
        "\n" + "Edit the price of the item if you want to." +
        "\n" +
        "\n" + "Use Tab button switch between quantity & rate boxes." +
        "\n" +
        "\n" + "Press Add button for adding this item to your line items." +
        "\n" +
        "\n" + "Repeat the same to add all your line items." +
        "\n" +
        "\n" + "Say Done,once you added all your items." +
        "\n" +
        "\n" + "Any time you can see your added Items, by pressing Line Items." +
        "\n" +
        "\n" +
        "\n");
        billTipsView.setText(message.toString());
    }

    @Override
    protected void onActivityResult(int reqCode, int retCode, Intent intent) {
    	// Request code 0 is the only one handled here; results for any other code are ignored.
    	switch(reqCode) {
    	case 0:
    		if(retCode == RESULT_OK) {
    			Bundle extras = intent.getExtras();
    			selectedItem = (CommoditiesItem)extras.getParcelable("COMMODITY_ITEM");
    			// With an empty long description the item is shown straight away. Otherwise that
    			// description is written into the short-code field, so the field's watcher handles
    			// it like typed input.
    			if(selectedItem.getLongDescription().length() == 0) {
    				this.showItem(selectedItem);
    			} else {
    				shortCodeField.setText(selectedItem.getLongDescription());
    			}
    			// Moves focus to quantity so the next keypad digit goes there.
    			quantityField.requestFocus();
    		}
    		break;
    	default:
    		break;
    	}
    }
    
    /**
     * Lets callers make the next digit append to the focused field instead of replacing it.
     */
    void disableReplaceOnNextInput() {
    	replaceOnNextInput = false;
    }
    
    /**
     * For a non-null item, fills the rate hint and the name, stock, rate, promo and MRP labels and
     * shows the info panel. For null, it only resets label texts and clears the rate field,
     * leaving visibility unchanged.
     */
    void showItem(CommoditiesItem foundItem)
    {
        if(foundItem != null){
        	// The item's weight value is used as the suggested rate, so an empty rate field still
        	// shows it.
        	rateField.setHint(new StringBuilder().append(foundItem.getWeight()).toString());
            infoLayout.setVisibility(View.VISIBLE);
            // The long description is appended in parentheses only when it is not blank after
            // trimming; category "Rice" with description "R12" shows "Rice (R12)", while
            // description "  " shows just "Rice".
            if(foundItem.getLongDescription().trim().length() > 0) {
    			nameView.setText(new StringBuilder().append(foundItem.getCategoryName()).append(" (").append(foundItem.getLongDescription()).append(")").toString());
    		} else {
    			nameView.setText(foundItem.getCategoryName());    			
    		}
        	nameView.setVisibility(View.VISIBLE);
            stockView.setText("Stock: " + foundItem.getVolume());
            stockView.setVisibility(View.VISIBLE);
            rateView.setText("Rate: " + foundItem.getWeight());
        	rateView.setVisibility(View.VISIBLE);
        	// The promo label becomes visible only when a name is found; otherwise its text is
        	// reset but its visibility is left as it was.
        	String promoName = ReceiptPrinter.getInstance().queryActivePromoName(foundItem.getName());
        	if(promoName != null) {
        	   promoView.setText("Promo: " + promoName);
        	   promoView.setVisibility(View.VISIBLE);
        	}
        	else {
        	   promoView.setText("Promo: ");
        	}        	
        	
        	// Sort index 0 shows the commission value as MRP only when setting 8478 parses as
        	// true. Sort index 1 always shows "Service Item", and every other combination leaves
        	// "MRP: ".
        	if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8478)) && foundItem.getSortIndex()==0)
        	{
            	mrpView.setText("MRP: " + foundItem.getCommission());
            	mrpView.setVisibility(View.VISIBLE);
        	}else if(foundItem.getSortIndex()==1){
        		mrpView.setText("Service Item");
        		mrpView.setVisibility(View.VISIBLE);
            }
            else{
            	mrpView.setText("MRP: ");
            }
        }
        else{
            // Clearing rateField here fires its watcher; the rate hint and shortCodeField keep
            // their previous content.
            nameView.setText("None");
            mrpView.setText("MRP: ");
            rateView.setText("Rate: ");
            stockView.setText("Stock: ");
            promoView.setText("Promo: ");
            rateField.setText("");
        }
        // Requests a redraw of each label on both the found and the null path.
        nameView.postInvalidate();
        mrpView.postInvalidate();
    	stockView.postInvalidate();
    	rateView.postInvalidate();
    	promoView.postInvalidate();
    }
    
    // Types a digit into the focused field; the first digit after a reset replaces its content.
    void appendDigit(int digit) {
    	// Focus is checked in the order quantity, rate, then short code. With none focused, digits
    	// go to the short-code field. With the flag true and quantity focused, pressing 3 then 5
    	// gives "3" then "35".
    	if(quantityField.isFocused()) {
    		if(replaceOnNextInput) {
    			quantityField.setText(String.valueOf(digit));
    			replaceOnNextInput = false;
    		} else {
    			quantityField.setText(quantityField.getText().toString() + digit);
    		}
    	}
    	else if(rateField.isFocused()) {
    		if(replaceOnNextInput) {
    			rateField.setText(String.valueOf(digit));
    			replaceOnNextInput = false;
    		} else {
    			rateField.setText(rateField.getText().toString() + digit);
    		}
    	}
    	else if(replaceOnNextInput) {
    		shortCodeField.setText(String.valueOf(digit));
    		replaceOnNextInput = false;
    	}
    	else {
    		shortCodeField.setText(shortCodeField.getText().toString() + digit);
    	}
    }
    
    // 0 removes the last character of the focused field, 1 moves focus to the next field.
    void handleSpecialKey(int keyCode) {
    	// Only codes 0 and 1 act; any other code does nothing.
    	switch(keyCode) {
    	case 0:
    		if(shortCodeField.isFocused()) {
    			// The text is trimmed first, so trailing spaces are dropped along with the last
    			// character. For example, "12" becomes "1", and a one-character or empty text is
    			// cleared.
    			String text = shortCodeField.getText().toString().trim();
    			if(text.length() > 1) {
    				shortCodeField.setText(trimLastChar(text));
    				break;
    			}
    			// Only a cleared short code resets replaceOnNextInput; clearing quantity or rate
    			// below leaves the flag as it is.
    			replaceOnNextInput = true;
    			shortCodeField.setText("");
    			shortCodeField.requestFocus();
    			break;
    		}
    		if(quantityField.isFocused()) {
    			String text = quantityField.getText().toString().trim();
    			if(text.length() > 1) {
    				quantityField.setText(trimLastChar(text));
    				break;
    			}
    			quantityField.setText("");
    			break;
    		}
    		// Reached when neither short code nor quantity has focus, so the rate field is edited
    		// even if it is not focused.
    		String text = rateField.getText().toString().trim();
    		if(text.length() > 1) {
    			rateField.setText(trimLastChar(text));
    			break;
    		}
    		rateField.setText("");
    		break;
    	case 1:
    		// Tab cycles focus quantity → rate → short code → quantity, and goes to quantity when
    		// none of them is focused.
    		if(quantityField.isFocused()) {
    			rateField.requestFocus();
    			break;
    		}
    		if(rateField.isFocused()) {
    			shortCodeField.requestFocus();
    			break;
    		}
    		quantityField.requestFocus();
    		break;
    	default:
    		break;
    	}
    }
    
    /**
     * Resets all three fields and restores the "Rate" hint that showItem replaced. selectedItem
     * and the info labels are left unchanged.
     */
    void clearEntry() {
    	replaceOnNextInput = true;
    	shortCodeField.setText("");
    	quantityField.setText("");
    	rateField.setText("");
    	rateField.setHint("Rate");
    	shortCodeField.requestFocus();
    }
    
    /**
     * Callers pass only strings longer than one character, so the substring end is always at least
     * 1.
     */
    private static String trimLastChar(String _str) {
        String str = _str.substring(0, _str.length() - 1);
        return str;
    }
}
