/*
 * Handles promotion type changes for CommodityAddScreen, the same way as the edit screen's
 * listener but without any preselection. Position 0 puts a single "None" entry in
 * promotionInSpinner, position 1 loads promotions whose type is not "Free", and position 2 loads
 * the "Free" ones. offerLabel is set to match each position. SaveCommodityTask relies on the
 * "None" text: it casts the selected entry to ProductInfo and stores a promotion link only when
 * neither spinner shows "None".
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class PromoTypeSpinnerListener implements AdapterView.OnItemSelectedListener
{
	private final CommodityAddScreen screen;

	PromoTypeSpinnerListener(final CommodityAddScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onItemSelected(final AdapterView<?> spinner, final View view, final int position, final long id)
	{
		switch(position)
		{
			case 0: 
					final String[] promo = new String[]{"None"};
					final ArrayAdapter<String> productsAdapter = new ArrayAdapter<String>(this.screen, android.R.layout.simple_spinner_item, promo);
					productsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					this.screen.promotionInSpinner.setAdapter(productsAdapter);
					this.screen.offerLabel.setText("");
					break;
					
			   case 1: 
					// Only PROMO_ID and NAME are fetched; the ArrayAdapter renders each
					// ProductInfo through its toString, which is what the dropdown shows.
					final String[] COLS = new String[] {"PROMO_ID", "NAME"};
					ArrayList<ProductInfo> list=null;
					ArrayAdapter<ProductInfo> products = null;
					try 
					{
						final CursorItemReader reader = DataManager.getInstance().getDatabase();
						ReceiptPrinter.getInstance();
						list = reader.queryRecords(this.screen, 33, COLS, "PROMO_TYPE <> " + ReceiptPrinter.quote("Free"), null, null);
					} 
					catch (final Exception ex) 
					{
						// A failed query is only printed; list stays null and the else branch
						// below shows "None" instead.
						ex.printStackTrace();
					}
					ArrayAdapter<String> noProducts ;
					// Only a null result falls back to "None"; an empty list yields a spinner with
					// no entries.
					if(list != null)
					{
						products = new ArrayAdapter<ProductInfo>(this.screen, android.R.layout.simple_spinner_item, list);
						products.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						this.screen.promotionInSpinner.setAdapter(products);
					}
					else
					{
						final String[] promos = new String[]{"None"};
						noProducts = new ArrayAdapter<String>(this.screen, android.R.layout.simple_spinner_item, promos);
						noProducts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						this.screen.promotionInSpinner.setAdapter(noProducts);
					}
					this.screen.offerLabel.setText("Discount :");
					break;


			   // Free promotions: same steps as case 1 with the filter flipped to PROMO_TYPE equal
			   // to the quoted "Free".
			   case 2: 
					final String[] PRO= new String[] {"PROMO_ID", "NAME"};
				 	ArrayList<ProductInfo> listPro = null;
					ArrayAdapter<ProductInfo> pro = null;
					try 
					{
						final CursorItemReader reader = DataManager.getInstance().getDatabase();
						ReceiptPrinter.getInstance();
						listPro = reader.queryRecords(this.screen, 33, PRO, "PROMO_TYPE = " + ReceiptPrinter.quote("Free"), null, null);
					} 
					catch (final Exception ex) 
					{
						ex.printStackTrace();
					}
					ArrayAdapter<String> free;
					if(listPro != null)
					{
						 pro = new ArrayAdapter<ProductInfo>(this.screen, android.R.layout.simple_spinner_item, listPro);
						 pro.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						 this.screen.promotionInSpinner.setAdapter(pro);
					}
					else{
						String[] promo2 = new String[]{"None"};
						 free = new ArrayAdapter<String>(this.screen, android.R.layout.simple_spinner_item, promo2);
						 free.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						this.screen.promotionInSpinner.setAdapter(free);
					}
					// The label changes even when the query failed and only "None" is listed.
					this.screen.offerLabel.setText("Offer :");
					break;
					
			   // Any position past 2 leaves the spinner and the label as they were.
			   default:

					break;
		}
	}
	
	@Override
	public final void onNothingSelected(final AdapterView<?> arg0)
	{
		
	}
}
