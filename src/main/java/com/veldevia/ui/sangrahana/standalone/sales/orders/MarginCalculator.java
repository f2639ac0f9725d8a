/*
 * Holds the pricing rules used while an order is built: a credit-limit check, slab discounts, free
 * promotional items and stock and line-count warnings. Free items come from buildOrderItems, which
 * groups offers by size and returns the stock left for each promo name. buildStockWarning then
 * needs that same map for the same line. OrderGenerationHandler sets and dismisses the static
 * progressDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public final class MarginCalculator
{

	static ProgressDialog progressDialog;
	
	/**
	 * Shows a dialog and returns true when the customer's open bills and the
	 * current order balance exceed the customer's credit limit.
	 */
	 public static boolean checkCreditLimit(final Activity activity, SalesOrder order) 
	  {
		// Orders that may be placed without a customer skip the check and return false.
		if (!order.isAllowWithoutCustomer()) 
		{
		    float     creditLimit   = -1;
		    try
		    {
		    	// The margin of the first record of kind 3 whose TYCOON_ID matches the quoted
		    	// customer code serves as the credit limit.
		    	final  Tycoon tycoon = (Tycoon) CursorItemReader.getInstance().queryRecords(activity, 
		    		3, null, "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(order.getCustomer().customerCode), null,null).get(0);
				    creditLimit  = tycoon.getMargin();
		    } catch (DbException e) {
		    	e.printStackTrace();
		    	creditLimit = -1;
		    }

		    // A negative limit, including the -1 left by a failed query, means no limit applies.
		    if (creditLimit < 0) 
		      return false;

		      float  customerCredit = 0;
		      customerCredit += order.getBalanceDue();
		      ArrayList<Bill> bills=null;
		    	  try 
		    	  {
		    		    // Only this customer's bills with BALANCE_AMOUNT above zero are fetched.
		    		    // If the query fails, bills stays null and only the order balance counts.
		    		    bills = CursorItemReader.getInstance().queryRecords(activity,
				    		15, null, "TO_TYCOON = " + ReceiptPrinter.getInstance().quote(order.getCustomer().customerCode)+" AND BALANCE_AMOUNT > 0", null,null);
		    		  
				} catch (DbException e) {
					e.printStackTrace();
				}

		      if (bills != null && bills.size() > 0) 
		      {
		        for (int i = 0; i < bills.size(); i++) 
		          {
		            Bill bill = bills.get(i);
		            customerCredit += bill.getDiscount();
		          }
		      }

		      // The order is blocked only when credit is strictly above the limit. Example: a
		      // limit of 5000, a balance due of 1200 and open bills adding 4000 give 5200, so the
		      // dialog shows and true is returned; a total of exactly 5000 passes.
		      if (customerCredit > creditLimit) 
		      {

		      	StringBuffer message = new StringBuffer("Can not order. Customer credit limit exceeds.");
				message.append("\n");
				message.append("Credit Limit : ");
				message.append(ReceiptPrinter.getInstance().formatCurrency(activity, creditLimit));
				message.append("\n");
				message.append("Current Credit : ");
				message.append(ReceiptPrinter.getInstance().formatCurrency(activity, customerCredit));
				message.append("\n");
				message.append( "Current Bill Balance:");
				message.append(ReceiptPrinter.getInstance().formatCurrency(activity, (float) order.getBalanceDue()));
				
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Order");
				builder.setMessage( message.toString());
				
				builder.setNegativeButton("Ok", new NoOpClickListener2());
				builder.show();
		        
		        return true;
		      }
		    
		}

		return false;
	  }
	/**
	 * Returns the discount percentage that the given discount slabs give for
	 * an amount and a quantity.
	 */
	public static double calculateDiscount(ArrayList discountCommodities, double amount, double quantity)
  {
    // A zero amount or quantity returns 0 before any slab is read, which also keeps the final
    // division away from zero.
    if (amount == 0 || quantity == 0)
      return 0;

    double totalDiscount = 0;
    double discount      = 0;
    double temp          = 0;
    double amountTemp=amount;
    int instances;
    ProductInfo commodity=null;
    
    // Slabs are read in list order. getPrice is the threshold and getCost the value. "Volume" in
    // the category counts quantity instead of amount, and "Percentage" in the unit gives a percent
    // instead of a fixed amount.
    for (int i = 0; i < discountCommodities.size(); i++)
    {
    	commodity = (ProductInfo)discountCommodities.get(i);
      // A threshold of -1 marks a flat slab that ends the search at once. It returns its
      // percentage, or its fixed amount expressed as a percent of the full amount.
      if (commodity.getPrice() == -1) 
        return commodity.getUnit().contains("Percentage") ? commodity.getCost() : (commodity.getCost() / amount) * 100;

      if((commodity.getCategory()).contains("Volume"))
      {
    	  instances = (int)(quantity / commodity.getPrice());
      }else 
      {
    	  instances = (int) (amountTemp / commodity.getPrice());
      }
      
      if (instances >= 1) 
      {
        // The first matched percentage slab wins outright and drops any fixed amounts gathered
        // from earlier slabs.
        if (commodity.getUnit().contains("Percentage"))
          return commodity.getCost();

        discount += (double) (instances * commodity.getCost());

        // Only the remainder goes on to later slabs. Example: amount slabs 1000→50 and 500→20 with
        // an amount of 2700. The first slab gives 2×50 and leaves 700, the second gives 1×20 and
        // leaves 200, so the result is 120/2700×100 ≈ 4.44.
        if(commodity.getCategory().contains("Volume"))
      	quantity %= commodity.getPrice();
          else amountTemp %= commodity.getPrice();
      }

      if((commodity.getCategory()).contains("Volume"))
    	  temp=quantity; else temp=amountTemp;
      
      if (temp == 0)
        break;
    }

    // Fixed amounts become a percent of the original amount, not of the remainder.
    totalDiscount = (discount / amount) * 100;

    return totalDiscount;
  }
	/**
	 * Sums rate times price over the free items of the line.
	 */
	public static float calculateTotal(SaleItem line)
  {
    float lineTotal 	= 0.0f;

    // Adds margin times quantity, each rounded first, for every free item; a line with no free
    // items totals 0.
    for (int i = 0; i < line.getFreeItems().size(); i++)
    {
    	OrderLineItem  item  = (OrderLineItem)line.getFreeItems().get(i);
      lineTotal += (ReceiptPrinter.roundToConfiguredPlaces(item.margin) * ReceiptPrinter.roundToConfiguredPlaces(item.quantity));
    }

    return lineTotal;
  }
	/**
	 * Groups the offers by size and works out the free stock each size gives
	 * for the given quantity.
	 */
	private static ArrayList consolidateItems(ArrayList commodities, float quantity)
  {
    ProductInfo mainItem        = null;
    ProductInfo currentCommodity   = null;
    Hashtable 		uniqueRates        = new Hashtable();
    float         itemsQuantity      = 0;

    for (int i = 0; i < commodities.size(); i++)
      {
    	currentCommodity = (ProductInfo)commodities.get(i);
    	mainItem = null;

        try {
        	
        	mainItem = currentCommodity.copy();
			
        } catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

        // Sizes already stored are skipped. A size that earned nothing is not stored, so it is
        // worked out again, with the same zero result, at its next offer.
        if (!uniqueRates.containsKey(mainItem.getSize()))
        {
          float itemQuantity = quantity;
          itemsQuantity = 0;
          ProductInfo commodity = null;
          // All offers of this size are walked in list order. Each takes whole multiples of its
          // threshold from the quantity and passes the remainder on. Example: quantity 25 with
          // offers 10→2 and 3→1 gives 2×2 free and leaves 5, then 1×1, so the stock is 5.
          for (int j = 0; j < commodities.size(); j++)
          {
        	  commodity = (ProductInfo)commodities.get(j);
            if (mainItem.getSize().equals(commodity.getSize()))
            {
              int instance = (int) (itemQuantity / commodity.getPrice());
              if (instance >= 1)
              {
                itemsQuantity += (instance * commodity.getStock());
                itemQuantity  %= commodity.getPrice();
              }

              if (itemQuantity == 0)
                break;
            }
          }

          if (itemsQuantity > 0)
          {
            mainItem.setStock(itemsQuantity);
            uniqueRates.put(mainItem.getSize(), mainItem);
          }
        }
      }

      // The result follows Hashtable key order, not the input order; sizes with no free stock are
      // absent.
      Enumeration e          = uniqueRates.keys();
      ArrayList   consolidatedList = new ArrayList();

      while (e.hasMoreElements())
        consolidatedList.add(uniqueRates.get(e.nextElement()));

    return consolidatedList;
  }
	
	/**
	 * Rebuilds the free items of the line and returns the stock still
	 * available for each free commodity.
	 */
	public static Hashtable buildOrderItems(SaleItem orderLine, ArrayList commodities, double quantity)
  {
	// Clearing first makes each call a full rebuild, so free items from earlier edits do not pile
	// up.
	orderLine.freeItems.clear();
    ArrayList consolidatedItems = consolidateItems(commodities, (float) quantity);
    Hashtable requiredItems     = new Hashtable();
    ArrayList extraCommodities;
    CommoditiesItem selectedCommodity;
    ProductInfo   currentItem;

    for (int i = 0; i < consolidatedItems.size(); i++)    
     {	
    	currentItem=(ProductInfo)consolidatedItems.get(i);
        
        // An offer size of "-1" means promo commodities are looked up by the line's brand instead
        // of by size.
        if (currentItem.getSize().equals("-1"))
          extraCommodities = ReceiptPrinter.getInstance().getPromoCommodities(orderLine.getBrand());
	     else
	        extraCommodities = ReceiptPrinter.getInstance().getPromoCommodities(currentItem.getSize());
    	
        // Only the first promo commodity is used. This lookup sits outside the try, so its
        // failures reach the caller.
        selectedCommodity = (CommoditiesItem)extraCommodities.get(0);

        try  
         {
        	
        	OrderLineItem extraItem = orderLine.createFreeItem();
        	extraItem.setName(selectedCommodity.getSku());
        	extraItem.setCode(selectedCommodity.getSupplier());
        	// The promo commodity's name becomes the item's unit, and buildStockWarning uses that
        	// unit as the key to find the stock left.
        	extraItem.setUnit(selectedCommodity.getName());
        	extraItem.setTaxCode(selectedCommodity.getCategoryName());
        	extraItem.notes=selectedCommodity.getDescription();
        	extraItem.unitPrice = ReceiptPrinter.roundToConfiguredPlaces(selectedCommodity.getWeight());
        	extraItem.margin = ReceiptPrinter.roundToConfiguredPlaces(selectedCommodity.getDiscount());
        	// Quantity carries the consolidated free stock. buildStockWarning compares it with the
        	// stock left.
        	extraItem.quantity = ReceiptPrinter.roundToConfiguredPlaces(currentItem.getStock());
        	extraItem.setDescription(selectedCommodity.getNote());
        	extraItem.markup=selectedCommodity.getCommission();
        	extraItem.lineNumber=selectedCommodity.getSortIndex();
        	extraItem.setFree(true);
        	
        	// The stock left is the commodity's volume minus what the whole order already holds
        	// under that unit. Example: a volume of 40 with 15 ordered gives 25.
        	requiredItems.put(selectedCommodity.getName(), (float) (selectedCommodity.getVolume() - SalesOrder.getInstance().getTotalByCode(extraItem.getUnit())));
    		
            orderLine.freeItems.put(extraItem.createdAt, extraItem);
            extraItem.getCreatedAt();

        } catch (Exception e) {e.printStackTrace();}
      }

	return requiredItems;
  }
	/**
	 * Lists the free items whose price exceeds the stock left for them, or
	 * returns null when there are none.
	 */
	public static String buildStockWarning(SaleItem orderLine, Hashtable requiredItems)
  {
    StringBuilder  products 	 = new StringBuilder();
    OrderLineItem item      	 = null;
    float         allowedQuantity = 0;

	  for (int i = 0; i < orderLine.getFreeItems().size(); i++)
    {
		  item 	                   		 = (OrderLineItem)orderLine.getFreeItems().get(i);
      // Every free item's unit must be a key of requiredItems, as buildOrderItems ensures, because
      // the value is unboxed to float.
      allowedQuantity            = (Float)requiredItems.get(item.getUnit());

      // An item is flagged when its rounded quantity is above the stock left; an equal quantity is
      // allowed. The flagged item's tax code, which holds the promo category name, is listed one
      // per line.
      if (ReceiptPrinter.roundToConfiguredPlaces(item.quantity) > allowedQuantity)
      {
        products.append(item.getTaxCode());
        products.append("\n");
      }
    }

    return products.length() == 0 ? null : products.toString();
  }
	/**
	 * Warns when the order holds more line items than the configured limit.
	 */
	public static void checkLineItemLimit(Activity activity)
  {
	  int itemCount = SalesOrder.getInstance().getItemCount();
	  // The limit is setting 16650 parsed as an int, so a non-numeric value throws. Reaching
	  // exactly the limit gives no warning, and going over it only shows a toast.
	  if (itemCount > Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16650)))
      ReceiptPrinter.getInstance().showLongToast(activity, "Warning:Reached your number of line items limit.May increase the limit at sales settings.");
  }
}
