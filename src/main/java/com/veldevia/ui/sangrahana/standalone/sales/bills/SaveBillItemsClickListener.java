/*
 * Turns the quantities entered on the commodity picker into lines on the current SalesBill, then
 * closes the screen with RESULT_OK. It loads the commodities again for the bill's customer and
 * keeps those whose name is in selectedItems, putting the rounded quantity in each item's
 * taxPercent field. For each kept item it builds a SaleItem: it copies item fields, looks up the
 * credit flag, checks tax validity against today and attaches a client tax code for unpaid bills.
 * It then applies the first matching slab discount and any active offers. Each item is built
 * inside its own try, so a failure skips only that line.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SaveBillItemsClickListener implements
		View.OnClickListener
{
	final ChooseCommoditiesScreen screen;
	
	SaveBillItemsClickListener(ChooseCommoditiesScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(View v)
	{
		// The button stays unclickable from here on, so a second tap cannot start another pass
		// while the screen finishes.
		v.setClickable(false);
		ArrayList items = new ArrayList();
		
		ArrayList commodities = ReceiptPrinter.getInstance().loadCommodities(screen,false,SalesBill.getInstance().
				getCustomer().partyName);
		if(commodities == null)
		{
			commodities = new ArrayList();
		}
		// With nothing selected the screen closes without setting a result.
		if(screen.selectedItems.size()==0)
		{
			screen.finish();
			return;
		}
		// Only names found in both the loaded list and selectedItems become bill lines; a selected
		// name missing from the loaded list is dropped.
		for(int i=0;i<commodities.size();i++)
		{
			if(screen.selectedItems.containsKey(((CommoditiesItem)commodities.
					get(i)).getName()))
			{
				CommoditiesItem item = (CommoditiesItem)commodities.get(i);
				ReceiptPrinter.getInstance();
				item.setTaxPercent((float)
						ReceiptPrinter.getInstance().roundToConfiguredPlaces(
						((Float)screen.selectedItems.get(((CommoditiesItem)commodities.
						get(i)).getName())).floatValue()));
				items.add(item);
			}
		}
		if(items.size()>0)
		{
			for(int i=0;i<items.size();i++)
			{
				try
				{
					CommoditiesItem item = (CommoditiesItem)items.get(i);
					
					SaleItem billItem = SalesBill.getInstance().createItem();
					ReceiptPrinter.getInstance();
			        // The sale flag is true only when setting 8474 exists and reads "true" in any
			        // case; a missing or other value gives false.
			        if(ReceiptPrinter.getInstance().getSetting(screen,
			             8474)!=null)
			        {
			         if(Boolean.parseBoolean(ReceiptPrinter.getInstance().
			               getSetting(screen,
			               8474)))
			         {
			        	billItem.setSaleItem(true);
			         }
			         else
			         {
			        	 billItem.setSaleItem(false);
			         }
			        }
			        else
			        {
			        	 billItem.setSaleItem(false);
			        }
			        
					billItem.setCode(item.getSku());
					billItem.setBrand(item.getSupplier());
					billItem.setUnit(item.getName());
					billItem.setCategory(item.getCategoryName());
					billItem.description = item.getDescription();
			        ReceiptPrinter.getInstance();
					billItem.setQuantity(
							ReceiptPrinter.getInstance().roundToConfiguredPlaces(item.getTaxPercent()));
					billItem.setHsnCode(item.getNote());
					billItem.sequence = item.getSortIndex();
					billItem.setFreeValue(item.getVolume());
					
					//Determine whether an item is sold to credit or not
					  String[] columns = new String[1];
				      columns[0] = "CREDIT_ALLOWED";
				      CursorItemReader reader = DataManager.getInstance().getDatabase();
				      ReceiptPrinter.getInstance();
						String criteria = "CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(item.getSku());
				      ArrayList query = reader.queryRecords(screen,
				                         10,
				                         columns,criteria,null,null);
				      // Only the first returned row is used, and credit is allowed only when its
				      // level is 1; no row means no credit. This query sits outside any inner try,
				      // so a failure here skips the whole item.
				      CatagoryItem category = (query!=null && query.size()>0) ? (CatagoryItem)query.get(0) : null;
				      if(category!=null && category.getLevel()==1)
				      {
				    	  billItem.setCredit(true);
				      }
				      else
				      {
				    	  billItem.setCredit(false);
				      }
				      
					billItem.setMaxPrice(item.getDiscount());
					billItem.setCost(item.getMarkup());
					billItem.setUnitPrice(item.getWeight());
					billItem.purchasePrice = item.getCommission();
					BillDiscount tax = billItem.getTax();
					tax.setPercent(item.getMrp());
					tax.setCategory(item.getModel());
					tax.setReference(item.getShortName());
					tax.setSubcategory(item.getHsn());
					tax.setName(item.getColor());
					
					
					// An HSN of "-1" skips the tax validity lookup, so the tax keeps whatever
					// enabled state createItem gave it.
					if(!item.getHsn().equals("-1"))
					{
						String[] cols = new String[3];
						cols[0] = "IS_ALWAYS";
						cols[1] = "VALID_FROM";
						cols[2] = "VALID_TO";
					  ArrayList contacts = null;
					  try
					  {
					      CursorItemReader rdr = DataManager.getInstance().getDatabase();
					      ReceiptPrinter.getInstance();
							String criteria1 = 
								"TAX_ID = " + ReceiptPrinter.getInstance().quote(item.getHsn());
					      contacts = rdr.queryRecords(screen,
					                         29,
					                         cols,criteria1,null,null);
					  }
					  catch (Exception e)
					  {
						  e.printStackTrace();
					  }					
					  // If the lookup failed or found nothing, the tax's enabled state is left as
					  // it was.
					  TradeRecord taxRecord = (contacts!=null && contacts.size()>0) ? (TradeRecord)contacts.get(0) : null;
					  // An inactive record enables the tax only when its created time is no later
					  // than the end of today and its updated time is no earlier than the start of
					  // today. A record created yesterday and updated tomorrow therefore enables
					  // it, and an active record always does.
					  if(taxRecord!=null && !taxRecord.isActive())
					  {
					    long currentTime = System.currentTimeMillis();
					    if(taxRecord.getCreatedTime() > 
					    		ReceiptPrinter.getInstance().endOfDayMillis(currentTime))
					    {
					    	tax.setEnabled(false);
					    }
					    else if(taxRecord.getUpdatedTime() < 
					    		ReceiptPrinter.getInstance().startOfDayMillis(currentTime))
					    {
					    	tax.setEnabled(false);
					    }
					    else
					    {
					    	tax.setEnabled(true);
					    }
					  }
					  else if(taxRecord!=null)
					  {
					  	tax.setEnabled(true);
					  }
					}
					
					// Client tax registration is looked up only for unpaid bills, matched on the
					// customer and the item's size value; the first row's contact name becomes the
					// tax code.
					if(!SalesBill.getInstance().isPaid())
					{
						String cols[] = new String[1];
	
						cols[0] = "CLIENT_TAX_REG_NUMBER";
	
						String clientId = SalesBill.getInstance().getCustomer().partyName;
						
						CursorItemReader handl = DataManager.getInstance().getDatabase();
						ReceiptPrinter.getInstance();
						String clientCriteria = 
							"CLIENT_ID = " + 
							ReceiptPrinter.getInstance().quote(clientId) 
							+ " AND TAX_REG_DB_ID = " + ReceiptPrinter.getInstance().quote(item.getSize());
						
						ArrayList taxRegs = handl.queryRecords(screen,
								31,
								cols, clientCriteria, null, null);
						if(taxRegs!=null && taxRegs.size()>0)
						{
							ContactInfo customerData = (ContactInfo)taxRegs.get(0);
							tax.setCode(customerData.getContactName());
						}
					}
					
					//Fetches the discounts and attached the associated discounts
					//Matching discount tier shall apply to the given amount based tiered approach
					ArrayList discountInfo = ReceiptPrinter.getInstance().queryActivePromotions(item.getName());
					if(discountInfo != null && discountInfo.size()>0)
					{
						ProductInfo discountData = (ProductInfo)discountInfo.get(0);
						billItem.getDiscount().setLabel(discountData.getItemCode());
						billItem.getDiscount().setDescription(discountData.getItemName());
			            
			            // Line value is quantity times unit rate; 3 units at 40 give 120, which
			            // goes to the slab calculation together with the quantity 3.
			            double itemPrice = item.getTaxPercent()*item.getWeight();
			            //Determine the applicable discount for given amount
			            double discountApplicable = BillGenerator.calculateSlabDiscount(discountInfo, itemPrice, item.getTaxPercent());
							billItem.getDiscount().setPercent(discountApplicable);
						long currentTime = System.currentTimeMillis();
						// The first promotion row decides the state: active means enabled,
						// otherwise it uses the same today window as the tax check above.
						if(discountData.isActive())
						{
							billItem.getDiscount().setEnabled(true);
						}
						else if(discountData.getCreatedAt() <= ReceiptPrinter.getInstance().endOfDayMillis(currentTime))
						{
							if(discountData.getUpdatedAt() >= ReceiptPrinter.getInstance().startOfDayMillis(currentTime))
							{
								billItem.getDiscount().setEnabled(true);
							}
							else
							{
								billItem.getDiscount().setEnabled(false);
							}
						}
						else
						{
							billItem.getDiscount().setEnabled(false);
						}
					}
					else
					{
						billItem.getDiscount().setEnabled(false);
					}

					//Fetch the active promotions
					ArrayList promoInfo = ReceiptPrinter.getInstance().getActivePromotions(item.getName());
					// Offers are applied only when at least one active promotion exists for the
					// item name.
					if(promoInfo != null && promoInfo.size()>0)
					{
						BillGenerator.applyOffers(billItem,promoInfo,item.getTaxPercent());
					}
					
					SalesBill.getInstance().addItem(billItem);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		// RESULT_OK is set even when some items failed inside the loop and were skipped.
		screen.setResult(Activity.RESULT_OK);
		screen.finish();
	}
}
