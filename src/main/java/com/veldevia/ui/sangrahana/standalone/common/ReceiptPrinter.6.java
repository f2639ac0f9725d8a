package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.Tycoon;
import com.veldevia.util.printer.PrinterRouter;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Formats order slips as plain monospaced text and hands them to PrinterRouter. Columns are built
 * from fixed character counts, so a width change must be made in the header, the rules and the
 * item rows together, or the columns stop lining up.
 */
public final class ReceiptPrinter 
{
	private static ReceiptPrinter instance;
	
	private ArrayList itemCache;
	private ArrayList itemList;
	
	DefaultHttpClient httpClient = null;
	
	/**
	 * Builds the text of an order slip and sends it to the printer. When isServiceActive is true,
	 * one slip is printed for each category of the order.
	 * Setting 16675 equal to "1" selects the wide layout; setting 16694 equal to "0" selects the
	 * narrow column set.
	 */
	public static void printOrder(final Activity activity, Order order, Handler handler) {
		// Read once and used for every amount on every slip. Integer.parseInt throws
		// NumberFormatException when setting 16692 is not an integer, and that happens before
		// anything is queried or printed.
		int decimalPlaces = Integer.parseInt(getInstance().getSetting(activity, 16692));
		
		// The toast only warns. Execution carries on, and the slips are still built and passed to
		// printReceipt.
		if(!PrinterRouter.isConnected(activity))
			Toast.makeText(activity, activity.getResources().getString(2131099866), Toast.LENGTH_LONG).show();
		// One slip per category
		if(isServiceActive(activity)){
			StringBuilder builder = new StringBuilder();
			String[] projection = {
					"CATEGORY_ID",
					"CATEGORY_NAME"
			};
			ArrayList categoryList = null;
			try {
				// Fetches the categories of this order from table 40. Each row is cast to
				// ItemCatalogEntry, and its getModel() becomes the CATEGORY_ID filter for the item
				// query further down.
				categoryList = DatabaseManager.
						getInstance().
						getDatabase().
						queryRecords(
								activity, 
								40, 
								projection, 
								"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order.getDealerCode()), 
								ReceiptPrinter.getInstance().quote("CATEGORY_ID"), 
								null);
	
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Each category row produces one slip. The builder is cleared at the end of every
			// pass.
			for (int i = 0; i < categoryList.size(); i++)
			{
				ItemCatalogEntry itemCatalogEntry = (ItemCatalogEntry) categoryList.get(i);
				
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("TOT: ");
					builder.append(order.getRouteCode());
					// The pad count depends only on the length of the short date text. A
					// 14-character date starts k at 19, giving 22 − 19 = 3 spaces, then the fixed
					// space follows.
					for(int k = (5 + formatDateTimeShort(order.getSyncTime()).length()); k < 22; k ++)
						builder.append(" ");
					builder.append(" ");
					builder.append(formatDateTimeShort(order.getSyncTime()));
				}
				else{
					builder.append("TOT: ");
					builder.append(order.getRouteCode());
					builder.append("\n");
					builder.append(formatTimeOnly(activity, order.getSyncTime()));
				}
				builder.append("\n");	
				
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8496)))
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("Table: ");
						builder.append(order.getRouteName());
						// Seven is the length of "Table: ". Short table names are padded out to 16
						// characters, so with the two spaces after them "Waiter" starts at column
						// 18. For example, table "12" reaches 9 characters and gets 7 spaces.
						// Names that already reach 16 characters get no padding.
						for(int j = (7 + order.getRouteName().length()); j < 16; j ++)
							builder.append(" ");
						builder.append("  ");
						builder.append("Waiter : ");
						builder.append(order.getWarehouse());
						builder.append("\n");
					}
					else{
						
						builder.append("Table: ");
						builder.append(order.getRouteName());
						builder.append("\n");						
						builder.append("Waiter : ");
						builder.append(order.getWarehouse());
						builder.append("\n");
					}
				}
				else{
					builder.append("To: ");
					builder.append(order.getRouteName());
					builder.append("\n");
				}
				builder.append("Counter : ");
				// The counter line names the category this slip belongs to, from the same row that
				// drives the item filter.
				builder.append(itemCatalogEntry.getVariant());
				builder.append("\n");	
				
				// With setting 16694 equal to "0", the rules are 35 dashes (wide) or 23 (not
				// wide). Otherwise they are 62 or 35. The closing rule after the items repeats the
				// same choice.
				if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") )
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("-----------------------------------");
					}
					else
						builder.append("-----------------------");
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    Cmdty");
					else
						builder.append("Cmdty");
					if(isServiceActive(activity))
					{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("           ");
						else
							builder.append("    ");
						builder.append("Flavour");
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("  ");
						else
							builder.append("   ");
						builder.append("Qty");
					}
					else
						if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("         ");
							else
								builder.append("    ");
							builder.append("Qty");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("    ");
							else
								builder.append("   ");
							builder.append("Amt ");
					}
					else{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("       ");
						else
							builder.append("     ");
						builder.append("Qty");					
					}
					
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("-----------------------------------");
					}
					else
						builder.append("-----------------------");	
				}
				else{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("--------------------------------------------------------------");
					}
					else
						builder.append("-----------------------------------");
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    Cmdty");
					else
						builder.append("Cmdty");
					if(isServiceActive(activity))
					{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("                     ");
						else
							builder.append("        ");
						builder.append("Flavour");
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("    ");
						else
							builder.append("      ");
						builder.append("Qty");
					}
					else
						if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("                  ");
							else
								builder.append("        ");
							builder.append("Qty");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("        ");
							else
								builder.append("      ");
							builder.append("Amt ");
					}
					else{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("              ");
						else
							builder.append("          ");
						builder.append("Qty");					
					}
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("--------------------------------------------------------------");
					}
					else
						builder.append("-----------------------------------");
				}
				
				builder.append("\n");
				
				// In the rows below, getUnit() fills the Cmdty column, getImageUrl() the Flavour
				// column, getWeight() the Qty column and getLength() the Amt column, matching the
				// header labels.
				final String[] projection1 = {
						"COMMODITY_NAME", 
						"QUANTITY",
						"PRICE_PER_UNIT",
						"AMOUNT",
						"FLAVOUR_NAME"
				};
				
				ArrayList commodityList = null;
				try {
					// Restricted to this order and this category, so each slip lists only its own
					// items.
					commodityList = DatabaseManager.
							getInstance().
							getDatabase().
							queryRecords(
									activity, 
									40, 
									projection1, 
									"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order.getDealerCode()) + " AND CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(itemCatalogEntry.getModel()), 
									null, 
									null);
					
				
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
				for (int j = 0; j < commodityList.size(); j++)
				{
					ItemCatalogEntry itemCatalogEntry1 = (ItemCatalogEntry) commodityList.get(j);
					
					
					if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") )
					{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							// The name is cut or padded to exactly 18 characters (9 when not wide)
							// so the next column starts at a fixed place. A 5-character name gets
							// 13 spaces. A 25-character name keeps only its first 18.
							if(itemCatalogEntry1.getUnit().length() > 18)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 18));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 18; k ++)
								builder.append(" ");
							}
						}
						else{
							if(itemCatalogEntry1.getUnit().length() > 9)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 9));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 9; k ++)
								builder.append(" ");
							}
						}
						if(isServiceActive(activity))
						{
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
								// Flavour is forced to 9 characters (6 when not wide). The
								// quantity after it is appended at its natural width, so anything
								// following it moves with the number of digits.
								if(itemCatalogEntry1.getImageUrl().length() > 9)
									builder.append(itemCatalogEntry1.getImageUrl().substring(0, 9));
								else{
								builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 9; k ++)
										builder.append(" ");
									}
								}
								else{
									if(itemCatalogEntry1.getImageUrl().length() > 6)
										builder.append(itemCatalogEntry1.getImageUrl().substring(0, 6));
									else{
									builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 6; k ++)
										builder.append(" ");
								}
							}
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append(" ");
							else
								builder.append(" ");
							builder.append(itemCatalogEntry1.getWeight());
						}
						else
							if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							builder.append(itemCatalogEntry1.getWeight());
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("   ");
							else
								builder.append("   ");
							// Amounts use the decimal places read from setting 16692 at the start
							// of this call.
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry1.getLength(), decimalPlaces));
						}
						else{
								if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
									builder.append("  ");
								else
									builder.append("  ");
								builder.append(itemCatalogEntry1.getWeight());					
							}
					}
					else{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							// Same cut-or-pad rule for the other column set, with widths 30 (wide)
							// and 16.
							if(itemCatalogEntry1.getUnit().length() > 30)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 30));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 30; k ++)
								builder.append(" ");
							}
						}
						else{
							if(itemCatalogEntry1.getUnit().length() > 16)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 16));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 16; k ++)
								builder.append(" ");
							}
						}
						if(isServiceActive(activity))
						{
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
								if(itemCatalogEntry1.getImageUrl().length() > 16)
									builder.append(itemCatalogEntry1.getImageUrl().substring(0, 16));
								else{
								builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 16; k ++)
										builder.append(" ");
									}
								}
								else{
									if(itemCatalogEntry1.getImageUrl().length() > 12)
										builder.append(itemCatalogEntry1.getImageUrl().substring(0, 12));
									else{
									builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 12; k ++)
										builder.append(" ");
								}
							}
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append(" ");
							else
								builder.append(" ");
							builder.append(itemCatalogEntry1.getWeight());
						}
						else
							if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							builder.append(itemCatalogEntry1.getWeight());
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("   ");
							else
								builder.append("   ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry1.getLength(), decimalPlaces));
						}
						else{
								if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
									builder.append("  ");
								else
									builder.append("  ");
								builder.append(itemCatalogEntry1.getWeight());					
							}
					}
					builder.append("\n");
				}
				if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") )
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("-----------------------------------");
					}
					else
						builder.append("-----------------------");
				}
				else{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("--------------------------------------------------------------");
					}
					else
						builder.append("-----------------------------------");
				}
				
				// Each footer line starts with its own newline. The closing rule therefore ends
				// the slip without a line break when every footer option is off.
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12564)))
				{
					builder.append("\n");
					builder.append("Cmdtys: ");
					// This is the number of item rows returned for this slip, not a sum of
					// quantities.
					builder.append(commodityList.size());
				}
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12562)))
				{
					builder.append("\n");
					builder.append("Discnt: ");
					builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getWeight(), decimalPlaces));
				}
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12563)))
				{
					builder.append("\n");
					builder.append("Tax: ");
					builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getGrossAmount(), decimalPlaces));
				}
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561)))
				{
					builder.append("\n");
					builder.append("Order Amt: ");
					// Order Amt adds getWeight(), the same value printed as Discnt, to
					// getTotalAmount(). A total of 90.00 and a value of 10.00 prints 100.00.
					builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getTotalAmount() + order.getWeight(), decimalPlaces));
				}
				// getExtra5() is dereferenced before setting 8482 is read, so it must be non-null
				// even when that setting is off. Whitespace-only text is skipped because of the
				// trim.
				if(order.getExtra5().trim().length() > 0 && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8482)))
				{
					builder.append("\n");
					builder.append(order.getExtra5());
				}
				
				
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12566)))
				{
					builder.append("\n");
					Tycoon owner = ReceiptPrinter.getInstance().getOwnerTycoon(activity);
					// The owner name is capped at 30 characters, so a longer name loses its tail.
					if(owner.getDisplayName().length() > 30)
						builder.append(owner.getDisplayName().substring(0, 30));
					else
						builder.append(owner.getDisplayName());
					
					builder.append("\n");
					builder.append(" - Thank You.");
					builder.append("\n");
				}
				
				try
				{ 
					// The title is the support tycoon's display name in upper case. A failure here
					// is shown as a toast, and the loop still goes on to the next category.
					PrinterRouter.printReceipt(activity, ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName().toUpperCase(), builder.toString(), null ,handler);
		        } 
				catch (Exception e) 
				{ 
					e.printStackTrace();
					showShortToast(activity, e.getMessage());
		        }
				
				// Pause between category slips
				try 
				{
					// This blocks the calling thread for 4 seconds after every slip, including the
					// last one. Three categories add at least 12 seconds. An interrupt only ends
					// the current pause, and the loop carries on.
					Thread.sleep(4000);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				
				// Clears the slip so the next category starts empty. Without this, every slip
				// would repeat the earlier ones.
				builder.setLength(0);
				
			}

		}
		
		else{
		StringBuilder builder = new StringBuilder();
		
		// In the single-slip form, the order number and time sit on separate lines, followed by a
		// blank line.
		builder.append("Order No: ");
		builder.append(order.getRouteCode());
		builder.append("\n");
		builder.append(formatTimeOnly(activity, order.getSyncTime()));
		builder.append("\n");	
		builder.append("\n");
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8496)))
		{
			builder.append("Table: ");
			builder.append(order.getRouteName());
			builder.append("\n");
		}
		else{
			builder.append("To: ");
			builder.append(order.getRouteName());
			builder.append("\n");
		}
		// The waiter line depends on the same setting 8496 as the Table line, so both appear or
		// neither does.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8496)))
		{
			builder.append("Waiter : ");
			builder.append(order.getWarehouse());
			builder.append("\n");
		}
		if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0")){
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("-----------------------------------");
			}
			else
				builder.append("-----------------------");
			builder.append("\n");
			builder.append("Cmdty");
			if(isServiceActive(activity)){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("        ");
				else
					builder.append("    ");
				builder.append("Flavour");
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("        ");
				else
					builder.append("   ");
				builder.append("Qty");
				// The Price heading appears only in the wide layout. Rows below add the sale price
				// under the same condition.
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("   ");
					builder.append("Price");
				}
			}
			else if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("       ");
					builder.append("Qty");
					builder.append("  ");
					builder.append("Price");
					builder.append("    ");
					builder.append("Amt ");}
				else{
					builder.append("      ");
					builder.append("Qty");
					builder.append("  ");
					builder.append("Amt ");					
				}
			}else {
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("            ");
					builder.append("Qty");
					builder.append("    ");
					builder.append("Price");}
				else{
					builder.append("            ");
					builder.append("Qty");					
				}
				
			}
			builder.append("\n");
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("-----------------------------------");
			}
			else
				builder.append("-----------------------");
		}
		else{
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("--------------------------------------------------------------");
			}
			else
				builder.append("-----------------------------------");
			builder.append("\n");
			builder.append("Cmdty");
			if(isServiceActive(activity)){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("                   ");
				else
					builder.append("            ");
				builder.append("Flavour");
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("                    ");
				else
					builder.append("         ");
				builder.append("Qty");
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("                ");
					builder.append("Price");}
			}
			else if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("                         ");
					builder.append("Qty");
					builder.append("     ");
					builder.append("Price");
					builder.append("       ");
					builder.append("Amt ");}
				else{
					builder.append("              ");
					builder.append("Qty");
					builder.append("   ");
					builder.append("Amt ");					
				}
			}else {
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("                         ");
					builder.append("Qty");
					builder.append("         ");
					builder.append("Price");}
				else{
					builder.append("                   ");
					builder.append("Qty");					
				}
				
			}
			builder.append("\n");
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("--------------------------------------------------------------");
			}
			else
				builder.append("-----------------------------------");
		}
		builder.append("\n");
		
		final String[] projection = {
				"COMMODITY_NAME", 
				"QUANTITY",
				"PRICE_PER_UNIT",
				"AMOUNT",
				"FLAVOUR_NAME"
		};
		
		ArrayList commodityList = null;
		try {
			// There is no category filter and no ordering here, so every item of the order goes on
			// one slip in the order the query returns it.
			commodityList = DatabaseManager.
					getInstance().
					getDatabase().
					queryRecords(
							activity, 
							40, 
							projection, 
							"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order.getDealerCode()), 
							null, 
							null);
			
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < commodityList.size(); i++)
		{
			ItemCatalogEntry itemCatalogEntry = (ItemCatalogEntry) commodityList.get(i);
			
			if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") ){
				if(isServiceActive(activity))
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("  ");
					else
						builder.append("  ");
					builder.append(itemCatalogEntry.getImageUrl());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("  ");
					else
						builder.append("  ");
					builder.append(itemCatalogEntry.getWeight());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append(" ");
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));}
				}
				else
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
						
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							// Column widths for the wide amount layout: name 12, then quantity and
							// price passed to padRight with 5 and 8, then the amount at its
							// natural width.
							if(itemCatalogEntry.getUnit().length() > 12)
								builder.append(itemCatalogEntry.getUnit().substring(0, 12));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 12; k ++)
									builder.append(" ");
							}						
							builder.append(padRight(5, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(padRight(8, ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces)));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
						else{
							// In the non-wide amount layout there is no price column. The name is
							// 11 wide, one space follows, and the quantity is given 4 to padRight.
							if(itemCatalogEntry.getUnit().length() > 11)
								builder.append(itemCatalogEntry.getUnit().substring(0, 11));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 11; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(padRight(4, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
				}
				else{
					
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						// Without the amount setting, the wide row is name 17, a space, quantity
						// given 7 to padRight, then the sale price directly after it.
						if(itemCatalogEntry.getUnit().length() > 17)
							builder.append(itemCatalogEntry.getUnit().substring(0, 17));
						else{
							builder.append(itemCatalogEntry.getUnit());
							for(int k = itemCatalogEntry.getUnit().length(); k < 17; k ++)
								builder.append(" ");
							}
						builder.append(" ");
						builder.append(padRight(7, String.valueOf(itemCatalogEntry.getWeight())));
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));
						}
						else{
							if(itemCatalogEntry.getUnit().length() > 16)
								builder.append(itemCatalogEntry.getUnit().substring(0, 16));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 16; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(itemCatalogEntry.getWeight());
						}
				}
			}
			
			else {
				if(isServiceActive(activity))
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    ");
					else
						builder.append("    ");
					builder.append(itemCatalogEntry.getImageUrl());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    ");
					else
						builder.append("    ");
					builder.append(itemCatalogEntry.getWeight());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("    ");
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));}
				}
				else
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
						
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							// Same column order as the narrow set, but wider: name 29, quantity 7,
							// price 11, then the amount.
							if(itemCatalogEntry.getUnit().length() > 29)
								builder.append(itemCatalogEntry.getUnit().substring(0, 29));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 29; k ++)
									builder.append(" ");
							}						
							builder.append(padRight(7, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(padRight(11, ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces)));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
						else{
							if(itemCatalogEntry.getUnit().length() > 18)
								builder.append(itemCatalogEntry.getUnit().substring(0, 18));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 18; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(padRight(5, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
				}
				else{
					
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						if(itemCatalogEntry.getUnit().length() > 29)
							builder.append(itemCatalogEntry.getUnit().substring(0, 29));
						else{
							builder.append(itemCatalogEntry.getUnit());
							for(int k = itemCatalogEntry.getUnit().length(); k < 29; k ++)
								builder.append(" ");
							}
						builder.append(" ");
						// The quantity is given 12 to padRight and the price follows with no
						// separating space, so the gap comes entirely from that width.
						builder.append(padRight(12, String.valueOf(itemCatalogEntry.getWeight())));
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));
						}
						else{
							if(itemCatalogEntry.getUnit().length() > 24)
								builder.append(itemCatalogEntry.getUnit().substring(0, 24));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 24; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(itemCatalogEntry.getWeight());
						}
				}
			}
			builder.append("\n");
		}
		
		if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") ){
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("-----------------------------------");
			}
			else
				builder.append("-----------------------");
		}
		else{
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("--------------------------------------------------------------");
			}
			else
				builder.append("-----------------------------------");
		}
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12564)))
		{
			builder.append("\n");
			builder.append("Cmdtys: ");
			builder.append(commodityList.size());
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12562)))
		{
			builder.append("\n");
			builder.append("Discnt: ");
			builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getWeight(), decimalPlaces));
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12563)))
		{
			builder.append("\n");
			builder.append("Tax: ");
			builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getGrossAmount(), decimalPlaces));
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561)))
		{
			builder.append("\n");
			builder.append("Order Amt: ");
			builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getTotalAmount() + order.getWeight(), decimalPlaces));
		}
		if(order.getExtra5().trim().length() > 0 && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8482)))
		{
			builder.append("\n");
			builder.append(order.getExtra5());
		}
		
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12566)))
		{
			builder.append("\n");
			Tycoon owner = ReceiptPrinter.getInstance().getOwnerTycoon(activity);
			if(owner.getDisplayName().length() > 30)
				builder.append(owner.getDisplayName().substring(0, 30));
			else
				builder.append(owner.getDisplayName());
			
			builder.append("\n");
			// Unlike the per-category slips, the closing line ends without a trailing newline.
			builder.append(" - Thank You.");
		}
		
		try
		{ 
			// This form passes getLineBreakString(activity) where the per-category slips pass
			// null. A failure is reported by toast and is not rethrown.
			PrinterRouter.printReceipt(activity, ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName().toUpperCase(), builder.toString(), getLineBreakString(activity) ,handler);
        } 
		catch (Exception e) 
		{ 
			e.printStackTrace();
			showShortToast(activity, e.getMessage());
        }
		
    }
	}
	
}
