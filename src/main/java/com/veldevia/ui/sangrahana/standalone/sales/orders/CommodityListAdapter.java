package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Adapter to populate the views displayed as items in the list.
 * 
 */
final class CommodityListAdapter extends ArrayAdapter {

	final ChooseCommodityScreen screen;

	/**
	 * Instantiates a new commodity list adapter.
	 * 
	 * @param commoditiesForDisplay
	 *            the commodities for display
	 */
	public CommodityListAdapter(ChooseCommodityScreen screen, Context cntx, int rowViewResourceId,
			ArrayList commoditiesForDisplay) {
		super(cntx, rowViewResourceId, commoditiesForDisplay);
		this.screen = screen;

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parentView) {

		// Rows are recycled, so a view keeps what the previous item set unless a branch below
		// overwrites it. uomVal is cleared for items that show neither MRP nor "Service Item".
		View line = convertView;
		if (line == null) {
			LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			line = inflater.inflate(R.layout.commodity_line_oa, null);
		}
		CommoditiesItem commodity = (CommoditiesItem) getItem(position);
		if (commodity != null) {

			ImageButton stockButton = (ImageButton) line.findViewById(R.id.statusImage);
			// Service items (type 1) always get the tick, whatever their stock. Otherwise stock at
			// or below 0 shows an error and stock under setting 16649 shows a warning. With a
			// threshold of 5, stock 3 warns and stock 5 ticks. The setting must parse as an
			// integer, or NumberFormatException is thrown.
			if (commodity.getSortIndex() == 1){
				stockButton.setImageDrawable(screen.getResources().getDrawable(R.drawable.tick_24));
			}else if(commodity.getVolume() <= 0){
				stockButton.setImageDrawable(screen.getResources().getDrawable(R.drawable.error_24));
			}
			else{
				if(commodity.getVolume() > 0 && commodity.getVolume()<Integer.parseInt(ReceiptPrinter.getInstance()
						.getSetting(screen, 16649))){stockButton.setImageDrawable(screen.getResources().getDrawable(R.drawable.n_miraster_warning_24));
				}else{
					stockButton.setImageDrawable(screen.getResources().getDrawable(R.drawable.tick_24));
				}
			}
			TextView nameText = (TextView) line.findViewById(R.id.commodityName);
			nameText.setVisibility(View.VISIBLE);
			// A non-null promo name adds a "* " prefix. When setting 12552 is true and the short code
			// isn't blank, the short code is appended in parentheses, for example "* Soap(8901)".
			String promotionName = ReceiptPrinter.getInstance().queryActivePromoName(commodity.getName());
			if(promotionName!=null && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12552)) && commodity.getLongDescription().trim().length()>0){
				nameText.setText("* "+commodity.getCategoryName() + "(" + commodity.getLongDescription() + ")");
			}else if(promotionName!=null){
				nameText.setText("* " + commodity.getCategoryName() );
			}else if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12552)) && commodity.getLongDescription().trim().length()>0){
				nameText.setText(commodity.getCategoryName() + "(" + commodity.getLongDescription() + ")");
			}else{
				nameText.setText(commodity.getCategoryName());
			}
			
			TextView detailsText = (TextView) line.findViewById(2131493218);
			detailsText.setVisibility(View.VISIBLE);
			TextView stockText = (TextView) line.findViewById(R.id.stockLabel);
			stockText.setVisibility(View.VISIBLE);
			
			// A null unit drops the suffix: "Stock : 12 kg" versus "Stock : 12".
			if(commodity.getDescription() !=null){
				stockText.setText("Stock : "+commodity.getVolume() + " " + commodity.getDescription());    
			}else{
				stockText.setText("Stock : "+commodity.getVolume());    
			}
			TextView VATText = (TextView) line.findViewById(R.id.ppArLabel);
			VATText.setVisibility(View.VISIBLE);
			VATText.setText("Rate : "+ReceiptPrinter.getInstance().formatAmount(screen, commodity.getWeight()));
			
			TextView promoName = (TextView) line.findViewById(R.id.promoNameLabel);
			promoName.setVisibility(View.VISIBLE);
			// The promo label is made visible even when promotionName is null.
			promoName.setText(promotionName); 
			
			TextView detailsText1 = (TextView) line.findViewById(R.id.uomVal);
			// MRP is shown only for type 0 items while setting 8478 is true. Type 1 shows "Service
			// Item". Any other case clears the text of this view.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8478)) && commodity.getSortIndex() == 0){
			detailsText1.setText("MRP: "+ReceiptPrinter.getInstance().formatAmount(screen,commodity.getCommission()));
			detailsText1.setVisibility(View.VISIBLE);
			}else if(commodity.getSortIndex() == 1){
				detailsText1.setText("Service Item");
				detailsText1.setVisibility(View.VISIBLE);
			}else{
				detailsText1.setText("");
			}
		}
		return line;
	}

}
