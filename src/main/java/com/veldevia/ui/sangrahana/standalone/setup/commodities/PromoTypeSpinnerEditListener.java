/*
 * Refills the edit screen's promotion spinner whenever the promotion type spinner changes.
 * Position 0 offers only "None". Position 1 lists promotions whose PROMO_TYPE is not "Free",
 * position 2 lists those that are, and each reads them through the shared DataManager database.
 * Each position also sets offerLabel to match. When promotions are already linked to the
 * commodity, the row with the same item code as the first one is preselected, so an existing
 * commodity opens with its promotion shown.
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

final class PromoTypeSpinnerEditListener implements AdapterView.OnItemSelectedListener
{
	private final CommodityEditScreen screen;
	/**
	 * Promotions already linked to the commodity. Only the first one's item code is used for
	 * preselection, and a null or empty list skips it.
	 */
	private final ArrayList<ProductInfo> promos; 

	PromoTypeSpinnerEditListener(final CommodityEditScreen screen, final ArrayList<ProductInfo> promos)
	{
		this.screen = screen;
		this.promos = promos;
	}
	
	@Override
	public final void onItemSelected(final AdapterView<?> spinner, final View view, final int position, final long id)
	{
		switch(position)
		{
			case 0: 
					String[] promo = new String[]{"None"};
					final ArrayAdapter<String> productsAdapter = new ArrayAdapter<String>(this.screen, android.R.layout.simple_spinner_item, promo);
					productsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					this.screen.promotionInSpinner.setAdapter(productsAdapter);
					this.screen.offerLabel.setText("");
					break;
					
			   case 1: 
					// Only the PROMO_ID and NAME columns are requested; the ArrayAdapter displays
					// each ProductInfo through its toString.
					final String[] COLS = new String[] {"PROMO_ID", "NAME"};
					ArrayList<ProductInfo> list=null;
					ArrayAdapter<ProductInfo> products = null;
					try 
					{
						final CursorItemReader reader = DataManager.getInstance().getDatabase();
						ReceiptPrinter.getInstance();
						list = reader.queryRecords(this.screen, 33, COLS, "PROMO_TYPE <> " + ReceiptPrinter.quote("Free"),null, null);
					} 
					catch (final Exception ex) 
					{
						// A failed query is only printed; list stays null and the else branch
						// shows "None" instead.
						ex.printStackTrace();
					}
					ArrayAdapter<String> noProducts ;
					if(list != null)
					{
						products = new ArrayAdapter<ProductInfo>(this.screen, android.R.layout.simple_spinner_item, list);
						this.screen.promotionInSpinner.setAdapter(products);
						if((promos != null)&& (promos.size()!=0)){
							// The loop does not stop at a match, so the last matching row wins;
							// for example, codes A, B, A with a first linked code of A select
							// index 2.
							for (int i = 0; i < list.size(); i++) {
								if(promos.get(0).getItemCode().equals(list.get(i).getItemCode())){
									this.screen.promotionInSpinner.setSelection(i);
								}
							}
						}
						// Setting the dropdown layout after setAdapter still takes effect, since
						// the spinner asks the adapter for dropdown views only when it opens.
						products.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					}
					else
					{
						// promo is the array declared under case 0; switch cases share one scope,
						// so it is reassigned here and must not become final there.
						promo = new String[]{"None"};
						noProducts = new ArrayAdapter<String>(this.screen, android.R.layout.simple_spinner_item, promo);
						this.screen.promotionInSpinner.setAdapter(noProducts);
						noProducts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					}
					this.screen.offerLabel.setText("Discount :");
					break;


			   // Free promotions: same flow as case 1 with the filter flipped to PROMO_TYPE equal
			   // to the quoted "Free".
			   case 2: 
					final String[] Free = new String[] {"PROMO_ID", "NAME"};
					ArrayList<ProductInfo> listPro = null;
					ArrayAdapter<ProductInfo> pro = null;
					try 
					{
						final CursorItemReader reader = DataManager.getInstance().getDatabase();
						ReceiptPrinter.getInstance();
						listPro = reader.queryRecords(this.screen, 33, Free, "PROMO_TYPE = " + ReceiptPrinter.quote("Free"), null, null);
					} 
					catch (final Exception ex) 
					{
						ex.printStackTrace();
					}
					ArrayAdapter<String> free;
					if(listPro != null)
					{
						 pro = new ArrayAdapter<ProductInfo>(this.screen, android.R.layout.simple_spinner_item, listPro);
						 this.screen.promotionInSpinner.setAdapter(pro);
						 if((promos != null)&&(promos.size()!=0)){
								for (int i = 0; i < listPro.size(); i++) {
									if(promos.get(0).getItemCode().equals(listPro.get(i).getItemCode())){
										this.screen.promotionInSpinner.setSelection(i);
									}
								}
						}
						 pro.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					}
					else
					{
						promo = new String[]{"None"};
						 free = new ArrayAdapter<String>(this.screen, android.R.layout.simple_spinner_item, promo);
						 this.screen.promotionInSpinner.setAdapter(free);
						 free.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					}
					this.screen.offerLabel.setText("Offer :");
					break;
					
			   // Positions past 2 leave the promotion spinner and label unchanged.
			   default:
					
					break;
		}
	}
	
	@Override
	public final void onNothingSelected(final AdapterView<?> arg0)
	{
		
	}
}
