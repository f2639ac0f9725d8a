/*
 * Drives an Android screen for adding order line items: the user enters a short code or picks an
 * item through a chooser activity, then enters quantity and rate with an on-screen keypad.
 * onCreate builds the title and button bars, binds the views and attaches listeners, each given
 * this activity. An item returned by the chooser is stored in selectedItem, and refreshFlavours
 * reads it to fill the flavour spinner. The replaceText flag is shared by all three entry fields,
 * so the next digit either replaces or extends whichever field has focus.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.AccountRecord;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The methods that are not private can be called by other classes in this package; they change the
 * entry fields and the replaceText flag.
 */
public class OrderItemChooseOnShortCodeScreen extends TycoonActivity {

	/**
	 * Set in onActivityResult from the chooser's result and read by refreshFlavours; null until an
	 * item has been chosen.
	 */
	CommoditiesItem selectedItem;

	 Spinner flavourSpinner;

	private LinearLayout detailsLayout;
EditText shortCodeField;
private TextView nameView;
private TextView stockView;
private TextView rateView;
private TextView promoView;
private TextView mrpView;
private Button chooseButton;
private Button addButton;
 ArrayList itemList;
 EditText quantityField;
 EditText rateField; 
private Button clearAllButton;
	private Hashtable itemCache;
	private Button nextFieldButton;
	private Button backspaceButton;
	private Button keypadButtonN;
	private Button keypadButtonO;
	private Button keypadButtonP;
	private Button keypadButtonQ;
	private Button keypadButtonR;
	private Button keypadButtonS;
	private Button keypadButtonT;
	private Button saveButton;
	private Button lineItemsButton;
	private Button closeButton;
	private final int initialMode=0;
	private final int altMode=1;
	private final int defaultMode=initialMode;
	
	/**
	 * True means the next keypad digit overwrites the focused field instead of being appended; it
	 * is set to true by clearEntries and by backspacing the short code field down to empty.
	 */
	boolean replaceText=true;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903145);

		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(this)) {
		    ReceiptPrinter.getInstance();
		    ReceiptPrinter.setupDefaults();
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.biller_screen_tipBarGroup);
		// Integer.parseInt throws NumberFormatException if the screen_mode string is not a number;
		// mode 1 puts a custom icon title bar into the tip bar group, and any other value hides
		// that group and uses the window title.
		if (Integer.parseInt(getResources().getString(R.string.screen_mode)) == 1) {
			ReceiptPrinter printer = ReceiptPrinter.getInstance();
			View titleBar = printer.createIconMessageView(this,
					R.drawable.icon, "Add Order Item(s)", new ActivityFinishListener2(this));
		
			layout.addView(titleBar,
					new LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT));
		} else {
			layout.setVisibility(View.GONE);
			setTitle("Add Order Item(s)");
		}
		layout = (LinearLayout) findViewById(R.id.biller_screen_buttonGroup);
		
		ReceiptPrinter.getInstance();
		View escapeButton =ReceiptPrinter.createThreeButtonBar(this, 1, 1, 1, "Done", "Add", "Back",
				new CancelOrderItemListener(this, (byte) 0), new ConfirmOrderItemListener(this, (byte) 0),
				new ActivityFinishListener2(this));

		layout.addView(escapeButton, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		shortCodeField = (EditText) findViewById(R.id.biller_screen_commodityEntryField);
		quantityField = (EditText) findViewById(R.id.biller_screen_commodityQuantityField);
		rateField = (EditText) findViewById(R.id.biller_screen_commodityRateField);

		nameView = (TextView) findViewById(R.id.biller_screen_selectedCommodityLabel);
		chooseButton = (Button) findViewById(R.id.biller_screen_chooseCommodityButton);

		flavourSpinner = (Spinner) findViewById(R.id.biller_screen_flavourField);

		mrpView = (TextView) findViewById(R.id.biller_screen_commodityMrpCaption);
		stockView = (TextView) findViewById(R.id.biller_screen_commodityStockCaption);
		rateView = (TextView) findViewById(R.id.biller_screen_commodityRateCaption);
		promoView = (TextView) findViewById(R.id.biller_screen_promoCaption);
		detailsLayout = (LinearLayout) findViewById(R.id.biller_screen_commodityDetailsLayout);
		addButton = (Button) findViewById(R.id.billerScreen_addCommodityButton);
		ReceiptPrinter.getInstance();
		// The flavour spinner is shown only while ReceiptPrinter reports the service as active;
		// otherwise it takes no space in the layout.
		if (ReceiptPrinter.isServiceActive(this)) {
			flavourSpinner.setVisibility(View.VISIBLE);
		} else {
			flavourSpinner.setVisibility(View.GONE);
		}
		// The item list is loaded once when the screen is created, and the item cache starts out
		// empty.
		itemList = ReceiptPrinter.getInstance().loadCommodities(this, true, null);
		itemCache = new Hashtable();
		clearAllButton = (Button)findViewById(R.id.biller_screen_keypadClearAllButton);
		nextFieldButton = (Button)findViewById(R.id.biller_screen_keypadNextEntryButton);
		backspaceButton = (Button)findViewById(R.id.biller_screen_keypadBackspaceButton);
		keypadButtonN = (Button)findViewById(R.id.biller_screen_keypadButtonN);
		keypadButtonO = (Button)findViewById(R.id.biller_screen_keypadButtonO);
		keypadButtonP = (Button)findViewById(R.id.biller_screen_keypadButtonP);
		keypadButtonQ = (Button)findViewById(R.id.biller_screen_keypadButtonQ);
		keypadButtonR = (Button)findViewById(R.id.biller_screen_keypadButtonR);
		keypadButtonS = (Button)findViewById(R.id.biller_screen_keypadButtonS);
		keypadButtonT = (Button)findViewById(R.id.biller_screen_keypadButtonT);
		closeButton = (Button)findViewById(R.id.biller_screen_keypadCloseButton);
		saveButton = (Button)findViewById(R.id.biller_screen_keypadSaveButton);
		lineItemsButton = (Button)findViewById(R.id.biller_screen_keypadLineItemsButton);
		clearAllButton.setOnClickListener(new KeypadKey0Listener(this));
		nextFieldButton.setOnClickListener(new KeypadKey1Listener(this));
		backspaceButton.setOnClickListener(new KeypadKey2Listener(this));
		keypadButtonN.setOnClickListener(new KeypadKey3Listener(this));
		keypadButtonO.setOnClickListener(new KeypadKey4Listener(this));
		keypadButtonP.setOnClickListener(new KeypadKey5Listener(this));
		keypadButtonQ.setOnClickListener(new KeypadKey6Listener(this));
		keypadButtonR.setOnClickListener(new KeypadKey7Listener(this));
		keypadButtonS.setOnClickListener(new KeypadKey8Listener(this));
		keypadButtonT.setOnClickListener(new KeypadKey9Listener(this));
		closeButton.setOnClickListener(new DecimalPointListener(this));
		saveButton.setOnClickListener(new ClearKeyListener(this));
		lineItemsButton.setOnClickListener(new BackspaceKeyListener(this));
		chooseButton.setOnClickListener(new OpenCommodityChooserListener(this));
		addButton.setOnClickListener(new OpenShortCodeOrderListener(this));
		shortCodeField.addTextChangedListener(new CommoditySearchWatcher(this));
		quantityField.addTextChangedListener(new QuantityTextWatcher(this));
		rateField.addTextChangedListener(new RateTextWatcher(this));
		TextView tipView = (TextView) findViewById(R.id.biller_screen_tipMessageField);
		// The tip text is built line by line with blank lines between the steps so that it reads
		// as spaced paragraphs in the tip field.
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append("\n");
		sb.append("Tip:");
		sb.append("\n");
		sb.append("\n");
		sb.append("\n");sb.append("Enter the short code of Item or use Choose button to pick if you don't remember the short code.");sb.append("\n");sb.append("\n");
		sb.append("Enter quantity once Choosen.");sb.append("\n");sb.append("\n");
		sb.append("Edit the price of the item if you want to.");sb.append("\n");sb.append("\n");
		sb.append("Use Tab button switch between quantity & rate boxes.");sb.append("\n");sb.append("\n");
		sb.append("Press Add button for adding this item to your line items.");sb.append("\n");sb.append("\n");
		sb.append("Repeat the same to add all your line items.");sb.append("\n");sb.append("\n");
		sb.append("Say Done,once you added all your items.");sb.append("\n");sb.append("\n");
		sb.append("Any time you can see your added Items, by pressing Line Items.");sb.append("\n");sb.append("\n");sb.append("\n");
		tipView.setText(sb.toString());
		
		
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with RESULT_OK is handled; any other code or a cancelled result
		// leaves the screen unchanged.
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				Bundle extras = data.getExtras();
				selectedItem = extras.getParcelable("COMMODITY_ITEM");
				// If the item has no long description, its details are shown at once; otherwise
				// the long description is written into the short code field, which fires that
				// field's text watcher.
				if ((selectedItem.getLongDescription()).length()==0) {
				showItemDetails(selectedItem);
				}
				else 
				  shortCodeField.setText(selectedItem.getLongDescription());

				refreshFlavours();
				
				// Focus moves to quantity so that the next keypad digit goes into the quantity
				// box.
				quantityField.requestFocus();
				
			}

		}
	}
	final void refreshFlavours() {
	    ArrayList flavours = null;
	    if (selectedItem != null) {
		// Any database failure is printed and leaves flavours null, so the code below falls back
		// to the placeholder.
		try {
		    CursorItemReader db = DataManager.getInstance().getDatabase();
		    ReceiptPrinter.getInstance();
		    flavours = db.queryRecords(this, 
			    41,
			    new String[] {"FLAVOUR_NAME"}, "COMMODITY_ID = " +
			    	ReceiptPrinter.quote(selectedItem.getName()),
				    null, null);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }

	    // When no item is selected or it has no flavour rows, a single "None" record is used so
	    // the spinner always has one entry to show.
	    if (flavours == null || flavours.size() == 0) {
		flavours = new ArrayList();
		AccountRecord blank = new AccountRecord();
		blank.setDisplayName("None");
		flavours.add(blank);
	    }

	    ArrayAdapter flavourFilter = new ArrayAdapter(this,
		    android.R.layout.simple_spinner_item, flavours);
	    flavourFilter.setDropDownViewResource(
		    android.R.layout.simple_spinner_dropdown_item);
	    flavourSpinner.setAdapter(flavourFilter);
	    flavourSpinner.setPrompt("Flavours");
	}
	/**
	 * Precondition: s must be non-empty, or substring throws; every caller here checks that the
	 * length is above 1 first.
	 */
	private static String trimLastChar(String s){
		return s.substring(0,s.length()-1);
		
	}

	/**
	 * Lets the next keypad digit be appended instead of replacing the text.
	 */
	void stopReplacingText() {
		replaceText = false;
	}

	/**
	 * Shows the details of the given commodity item for the listeners of this screen.
	 */
	void displayItemDetails(CommoditiesItem item) {
		showItemDetails(item);
	}

	/**
	 * Shows details, if any, of the selected commodity item
	 * 
	 */
	private void showItemDetails(CommoditiesItem item) {

		// A null item resets the captions to their bare labels and clears the rate box; a non-null
		// item fills them and uses its rate as the rate box hint.
		if (item != null) {
			rateField.setHint(item.getWeight()+"");
			detailsLayout.setVisibility(View.VISIBLE);
			// For example, category "Soap" with long description "Rose" shows "Soap (Rose)"; a
			// blank long description shows just "Soap".
			if (item.getLongDescription().trim().length() > 0) {

				nameView.setText(item.getCategoryName() + " ("
						+ item.getLongDescription() + ")");
			} else {
				nameView.setText(item.getCategoryName());
			}
			nameView.setVisibility(View.VISIBLE);
			stockView.setText("Stock: " + item.getVolume());
			stockView.setVisibility(View.VISIBLE);
			rateView.setText("Rate: " + item.getWeight());
			rateView.setVisibility(View.VISIBLE);
			ReceiptPrinter.getInstance();
			String promo = ReceiptPrinter.queryActivePromoName(item.getName());
			// With no active promo, the caption is reset but its visibility is left as it was.
			if (promo != null) {
				promoView.setText("Promo: " + promo);
				promoView.setVisibility(View.VISIBLE);
			} else
				promoView.setText("Promo: ");
			ReceiptPrinter.getInstance();
			// Boolean.parseBoolean is true only for the text "true" in any case, so a missing or
			// other setting skips the MRP line; sort index 0 shows the commission as MRP, and sort
			// index 1 shows "Service Item".
			if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this,
					8478))
					&& item.getSortIndex() == 0) {
				mrpView.setText("MRP: " + item.getCommission());
				mrpView.setVisibility(View.VISIBLE);
			} else if (item.getSortIndex() == 1) {
				mrpView.setText("Service Item");
				mrpView.setVisibility(View.VISIBLE);
			} else
				mrpView.setText("MRP: ");
		} else {
			nameView.setText("None");
			mrpView.setText("MRP: ");
			rateView.setText("Rate: ");
			stockView.setText("Stock: ");
			promoView.setText("Promo: ");
			rateField.setText("");
		}

		// postInvalidate schedules a redraw of each caption.
		nameView.postInvalidate();
		mrpView.postInvalidate();
		stockView.postInvalidate();
		rateView.postInvalidate();
		promoView.postInvalidate();
	}

	/**
	 * Types a keypad digit into the focused field; the first digit after a reset replaces the text.
	 */
	void appendDigit(int digit) {
		// Focus is checked in this order: quantity, rate, then the short code field as the
		// fallback. Example: with replaceText true and quantity focused, digit 5 gives "5" and
		// digit 2 then gives "52".
		if (quantityField.isFocused()) {
			if (replaceText) {
				quantityField.setText(String.valueOf(digit));
				replaceText = false;
			} else {
				quantityField.setText(quantityField.getText().toString() + digit);
			}
		} else if (rateField.isFocused()) {
			if (replaceText) {
				rateField.setText(String.valueOf(digit));
				replaceText = false;
			} else {
				rateField.setText(rateField.getText().toString() + digit);
			}
		} else if (replaceText) {
			shortCodeField.setText(String.valueOf(digit));
			replaceText = false;
		} else {
			shortCodeField.setText(shortCodeField.getText().toString() + digit);
		}
	}

	/**
	 * Handles the keypad edit keys: 0 removes the last character of the focused field,
	 * 1 moves the focus to the next field.
	 */
	void handleEditKey(int key) {
		switch (key) {
		case 0:
			if (shortCodeField.isFocused()) {
				// The text is trimmed before the last character is removed, so "12 " becomes "1";
				// text of one character or less clears the field.
				String text = shortCodeField.getText().toString().trim();
				if (text.length() > 1) {
					shortCodeField.setText(trimLastChar(text));
					break;
				}
				// Only the short code branch resets replaceText when the field empties, so the
				// next digit starts a fresh code.
				replaceText = true;
				shortCodeField.setText("");
				shortCodeField.requestFocus();
				break;
			}
			if (quantityField.isFocused()) {
				String text = quantityField.getText().toString().trim();
				if (text.length() > 1) {
					quantityField.setText(trimLastChar(text));
					break;
				}
				quantityField.setText("");
				break;
			}
			// This branch runs whenever neither the short code nor the quantity field has focus,
			// whichever view is focused.
			String text = rateField.getText().toString().trim();
			if (text.length() > 1) {
				rateField.setText(trimLastChar(text));
				break;
			}
			rateField.setText("");
			break;
		// Focus cycles quantity, then rate, then short code, then quantity again; from the short
		// code field or any other view it goes to quantity.
		case 1:
			if (quantityField.isFocused()) {
				rateField.requestFocus();
				break;
			}
			if (rateField.isFocused()) {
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
	 * Clears all entry fields and returns the focus to the short code field.
	 */
	void clearEntries() {
		replaceText = true;
		shortCodeField.setText("");
		quantityField.setText("");
		rateField.setText("");
		// The rate hint, which showItemDetails sets to the item's rate, goes back to the "Rate"
		// placeholder.
		rateField.setHint("Rate");
		shortCodeField.requestFocus();
	}

}
