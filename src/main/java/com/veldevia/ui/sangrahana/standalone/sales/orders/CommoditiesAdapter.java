/*
 * Builds each row of the commodity list on ChooseCommoditiesScreen from a CommoditiesItem. A row
 * view is inflated once, and its child views are kept in a CommodityViewHolder stored as the
 * view's tag. Recycled rows reuse that holder. On each call the quantity field is tagged with the
 * current item and the flavour spinner is filled from a database query on the item's name. Labels
 * and an icon are set from the item and from settings, and the quantity is refilled from the
 * screen's lookupByName map. Row height starts at 70 or 90 dp and grows with optional lines.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.AccountRecord;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CommoditiesAdapter extends ArrayAdapter {
	/**
	 * Same list that is passed to super; getView reads items from it by position.
	 */
	private final ArrayList items;

	final ChooseCommoditiesScreen screen;

	public CommoditiesAdapter(ChooseCommoditiesScreen chooseCommoditiesScreen, Context context, ArrayList<?> list) {
		super(context, 2130903046, list);
		this.screen = chooseCommoditiesScreen;
		this.items = list;
	}

	@Override
	@SuppressWarnings("static-access")
	public final View getView(int position, View view, ViewGroup parent) {
		CommodityViewHolder vh;
		ArrayList vector;

		// The quantity watcher is attached only when a view is first inflated. The watcher reads
		// the item from the field's tag, which is reset on every bind, so it follows whichever
		// item the row currently shows.
		if(view == null) {
			view = ((LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903053, null);
			vh = new CommodityViewHolder(screen);
			vh.headerLayout = (LinearLayout)view.findViewById(2131493007);
			vh.detailLayout = (LinearLayout)view.findViewById(2131493008);
			vh.actionLayout = (LinearLayout)view.findViewById(2131493009);
			vh.footerLayout = (LinearLayout)view.findViewById(2131493010);
			vh.deleteButton = (ImageButton)view.findViewById(2131492954);
			vh.nameText = (TextView)view.findViewById(2131492955);
			vh.codeText = (TextView)view.findViewById(2131492956);
			vh.priceText = (TextView)view.findViewById(2131492958);
			vh.quantityText = (TextView)view.findViewById(2131492961);
			vh.quantityInput = (EditText)view.findViewById(2131492963);
			vh.unitText = (TextView)view.findViewById(2131492957);
			vh.taxText = (TextView)view.findViewById(2131492959);
			vh.taxText.setVisibility(View.VISIBLE);
			vh.totalText = (TextView)view.findViewById(2131492964);
			vh.unitSpinner = (Spinner)view.findViewById(2131493011);
			vh.quantityInput.addTextChangedListener(new QuantityTextWatcher3(this,vh));
			vh.quantityInput.setTag(this.items.get(position));
			view.setTag(vh);
		}else {
			CommodityViewHolder vh2 = (CommodityViewHolder)view.getTag();
			// The tag is set before setText further down. The watcher that setText fires then
			// updates this row's item, not the item the recycled view showed before.
			vh2.quantityInput.setTag(this.items.get(position));
		}

		String[] columns = new String[1];
		columns[0] = "FLAVOUR_NAME";
		vh = (CommodityViewHolder)view.getTag();

		// The item's name is quoted through ReceiptPrinter and placed in the COMMODITY_ID
		// condition. A failing query is printed and treated like an empty result.
		try {
			CursorItemReader database = DataManager.getInstance().getDatabase();
			vector = database.queryRecords(screen,41,columns,"COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(((CommoditiesItem) items.get(position)).getName()),null,null);
		}catch(Exception exception1) {
			vector = null;
			exception1.printStackTrace();
		}
		// With no flavours found, the spinner gets a single AccountRecord named "None", so it
		// always has one entry to select.
		if(vector == null || vector.size() == 0) {
			vector = new ArrayList();
			AccountRecord accountRecord = new AccountRecord();
			accountRecord.setDisplayName("None");
			vector.add(accountRecord);
		}
		ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(screen,android.R.layout.simple_spinner_item,vector);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		vh.unitSpinner.setAdapter(arrayAdapter);
		vh.unitSpinner.setPrompt("Flavours");
		// The adapter and listener are replaced on every bind. The spinner may then report a
		// selection for the new adapter, which writes its first entry into lookupById for this
		// item.
		vh.unitSpinner.setOnItemSelectedListener(new FlavourSelectListener(this,vh));	

		int heightDimension;
		String promoLabel = ReceiptPrinter.getInstance().queryActivePromoName(((CommoditiesItem)this.items.get(position)).getName());

		// A promo name puts "*" before the name, shows the promo line and raises the base height
		// from 70 to 90 dp. When the service check is true, the long description is added in
		// parentheses.
		if(promoLabel != null) {
			if(ReceiptPrinter.getInstance().isServiceActive(screen)) {
				vh.nameText.setText("* " + ((CommoditiesItem)this.items.get(position)).getCategoryName() + "(" + ((CommoditiesItem)this.items.get(position)).getLongDescription() + ")");
				vh.priceText.setText("Promo:" + promoLabel);
			}else {
				vh.nameText.setText("* " + ((CommoditiesItem)this.items.get(position)).getCategoryName());
				vh.priceText.setText("Promo:" + promoLabel);
			}
			vh.priceText.setVisibility(View.VISIBLE);
			heightDimension = 90;
		}else {
			if(ReceiptPrinter.getInstance().isServiceActive(screen)) {
				vh.nameText.setText(" " + ((CommoditiesItem)this.items.get(position)).getCategoryName() + "(" + ((CommoditiesItem)this.items.get(position)).getLongDescription() + ")");
				vh.priceText.setText(" ");
			}else {
				vh.nameText.setText(" " + ((CommoditiesItem)this.items.get(position)).getCategoryName());
				vh.priceText.setText(" ");
			}
			vh.priceText.setVisibility(View.GONE);
			heightDimension = 70;
		}

		vh.totalText.setText(((CommoditiesItem)this.items.get(position)).getName());
		vh.quantityText.setText(new StringBuilder().append(((CommoditiesItem)this.items.get(position)).getVolume()).toString());
		vh.codeText.setText("Rate: " + ReceiptPrinter.getInstance().formatCurrency(screen,((CommoditiesItem)this.items.get(position)).getWeight()));

		// The MRP line shows only when the setting parses as true and the sort index is 0. A sort
		// index of 1 shows "Service Item" instead. Either line adds 20 dp, so a promo row becomes
		// 90 + 20 = 110.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen,8478)) && ((CommoditiesItem)items.get(position)).getSortIndex() == 0) {
			vh.unitText.setText("MRP: " + ReceiptPrinter.getInstance().formatCurrency(screen,((CommoditiesItem)this.items.get(position)).getCommission()));
			vh.unitText.setVisibility(View.VISIBLE);
			heightDimension += 20;
		}else if(((CommoditiesItem)items.get(position)).getSortIndex() == 1) {
			vh.unitText.setText("Service Item");
			vh.unitText.setVisibility(View.VISIBLE);
			heightDimension += 20;
		}else {
			vh.unitText.setVisibility(View.GONE);
		}

		// Items with a sort index other than 1 get one drawable when volume is 0 or less, another
		// when volume is below the threshold setting, and a third otherwise; sort index 1 always
		// gets the third. The threshold goes through Integer.parseInt, so a missing or non-integer
		// setting throws here.
		if(((CommoditiesItem)this.items.get(position)).getSortIndex() != 1) {
			if(((CommoditiesItem)this.items.get(position)).getVolume() <= 0.0) {
				vh.deleteButton.setImageDrawable(screen.getResources().getDrawable(2130837530));
			}else {
				if(((CommoditiesItem)this.items.get(position)).getVolume() > 0.0) {
					if(((CommoditiesItem)this.items.get(position)).getVolume() < Integer.parseInt(ReceiptPrinter.getInstance().getSetting(screen,16649))) {
						vh.deleteButton.setImageDrawable(screen.getResources().getDrawable(2130837529));
					}else {
						vh.deleteButton.setImageDrawable(screen.getResources().getDrawable(2130837517));
					}
				}else {
					vh.deleteButton.setImageDrawable(screen.getResources().getDrawable(2130837517));
				}
			}
		}else {
			vh.deleteButton.setImageDrawable(screen.getResources().getDrawable(2130837517));
		}

		// Restores the quantity typed earlier, keyed by item name. Rows with no entry are cleared,
		// so a recycled view does not show another item's number.
		if(screen.lookupByName.containsKey(((CommoditiesItem)this.items.get(position)).getName())) {
			vh.quantityInput.setText("" + screen.lookupByName.get(((CommoditiesItem) this.items.get(position)).getName()));
		}else {
			vh.quantityInput.setText("");
		}

		// The ordered count comes from the screen's pending order quantity for this name and is
		// shown in the tax view made visible above.
		float unitsOrdered = ChooseCommoditiesScreen.getPendingOrderQuantity(this.screen, ((CommoditiesItem)this.items.get(position)).getName());
		vh.taxText.setText("Ordered:" + unitsOrdered);

		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so heightDimension plus 5 is converted from dp to
		// pixels. For example, a plain 70 dp row becomes 75 dp, which is applied to all four
		// section layouts.
		int height = (int)TypedValue.applyDimension(1, heightDimension+5, this.screen.getResources().getDisplayMetrics());
		vh.headerLayout.getLayoutParams().height = height;
		vh.detailLayout.getLayoutParams().height = height;
		vh.actionLayout.getLayoutParams().height = height;
		vh.footerLayout.getLayoutParams().height = height;

		return view;
	}
}
