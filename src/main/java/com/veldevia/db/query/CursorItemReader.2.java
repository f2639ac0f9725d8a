package com.veldevia.db.query;

import android.database.Cursor;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.TradeRecord;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

// Reads query cursors for commodities, categories, taxes and tax rates into lists of item objects.
public final class CursorItemReader {

	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private static CursorItemReader instance;

	private DatabaseHelper database;

	/**
	 * Builds one CommoditiesItem per row, filling only the fields whose column names appear in
	 * params. Names it does not recognise are skipped without error.
	 */
	public final ArrayList readCommoditiesCached(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		
		// column indexes are looked up once and reused for every row
		final Hashtable columns = new Hashtable(15);
		
		// An empty result skips the loop and returns an empty list. With an empty params array,
		// each row still yields an item with no fields set.
		if (cur.moveToFirst()) {
			do {
				CommoditiesItem ss = new CommoditiesItem();

				// The order of names in params does not matter. A repeated name just reads the
				// same column into the same field again.
				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						// Each index is resolved on the first row that asks for it and reused for
						// later rows. The cache lives only for this call, so another query with a
						// different column order never sees these indexes.
						if (columns.get("CATEGORY_ID") == null) {
							columns.put("CATEGORY_ID", new Integer(cur.getColumnIndex("CATEGORY_ID")));	
						}						
						// Column names feed setters of other names; for example, CATEGORY_ID goes
						// to setSku and COMMODITY_NAME goes to setCategoryName. Callers read the
						// items through this mapping, so change both sides together.
						ss.setSku(cur.getString(((Integer)columns.get("CATEGORY_ID")).intValue()));
					} else if (params[j].equals("CATEGORY_NAME")) {
						if (columns.get("CATEGORY_NAME") == null) {
							columns.put("CATEGORY_NAME", new Integer(cur.getColumnIndex("CATEGORY_NAME")));	
						}	
						ss.setSupplier(cur.getString(((Integer)columns.get("CATEGORY_NAME")).intValue()));
					} else if (params[j].equals("COMMODITY_NAME")) {
						
						if (columns.get("COMMODITY_NAME") == null) {
							columns.put("COMMODITY_NAME", new Integer(cur.getColumnIndex("COMMODITY_NAME")));	
						}	
						
						ss.setCategoryName(cur.getString(((Integer)columns.get("COMMODITY_NAME")).intValue()));
					} else if (params[j].equals("DISCOUNT_PERCENTAGE")) {
						
						if (columns.get("DISCOUNT_PERCENTAGE") == null) {
							columns.put("DISCOUNT_PERCENTAGE", new Integer(cur.getColumnIndex("DISCOUNT_PERCENTAGE")));	
						}	
						
						ss.setPurchasePrice(cur.getFloat(((Integer)columns.get("DISCOUNT_PERCENTAGE")).intValue()));
					} else if (params[j].equals("AMOUNT_PER_UNIT")) {
						
						if (columns.get("AMOUNT_PER_UNIT") == null) {
							columns.put("AMOUNT_PER_UNIT", new Integer(cur.getColumnIndex("AMOUNT_PER_UNIT")));	
						}	
						
						ss.setWeight(cur.getFloat(((Integer)columns.get("AMOUNT_PER_UNIT")).intValue()));
					} else if (params[j].equals("AVG_PURCHASE_PRICE")) {
						
						if (columns.get("AVG_PURCHASE_PRICE") == null) {
							columns.put("AVG_PURCHASE_PRICE", new Integer(cur.getColumnIndex("AVG_PURCHASE_PRICE")));	
						}	
						
						ss.setDiscount(cur.getFloat(((Integer)columns.get("AVG_PURCHASE_PRICE")).intValue()));
					} else if (params[j].equals("SALES_MARKUP_PERCENT")) {
						
						if (columns.get("SALES_MARKUP_PERCENT") == null) {
							columns.put("SALES_MARKUP_PERCENT", new Integer(cur.getColumnIndex("SALES_MARKUP_PERCENT")));	
						}	
						
						ss.setMarkup(cur.getFloat(((Integer)columns.get("SALES_MARKUP_PERCENT")).intValue()));
					} else if (params[j].equals("COMMODITY_ID")) {
						 
						 if (columns.get("COMMODITY_ID") == null) {
								columns.put("COMMODITY_ID", new Integer(cur.getColumnIndex("COMMODITY_ID")));	
						  }						 
						 ss.setName(cur.getString(((Integer)columns.get("COMMODITY_ID")).intValue()));
					} else if (params[j].equals("STOCK_POSITION")) {
						 
						 if (columns.get("STOCK_POSITION") == null) {
								columns.put("STOCK_POSITION", new Integer(cur.getColumnIndex("STOCK_POSITION")));	
						  }							 
						 ss.setVolume(cur.getFloat(((Integer)columns.get("STOCK_POSITION")).intValue()));
					}  else if (params[j].equals("PRIORITY")) {
						 
						 if (columns.get("PRIORITY") == null) {
								columns.put("PRIORITY", new Integer(cur.getColumnIndex("PRIORITY")));	
						  }						 
						 ss.setUnitCount(cur.getInt(((Integer)columns.get("PRIORITY")).intValue()));
					}  else if (params[j].equals("PRICE_UNIT")) {
						 
						 if (columns.get("PRICE_UNIT") == null) {
								columns.put("PRICE_UNIT", new Integer(cur.getColumnIndex("PRICE_UNIT")));	
						  }
						 ss.setDescription(cur.getString(((Integer)columns.get("PRICE_UNIT")).intValue()));
					} else if (params[j].equals("DESCRIPTION")) {
						
						if (columns.get("DESCRIPTION") == null) {
							columns.put("DESCRIPTION", new Integer(cur.getColumnIndex("DESCRIPTION")));	
						  }				
						
						ss.setNote(cur.getString(((Integer)columns.get("DESCRIPTION")).intValue()));
					} else if (params[j].equals("TAX_ID")) {
						
						if (columns.get("TAX_ID") == null) {
							columns.put("TAX_ID", new Integer(cur.getColumnIndex("TAX_ID")));	
						  }	
						
						ss.setHsn(cur.getString(((Integer)columns.get("TAX_ID")).intValue()));
					} else if (params[j].equals("TAX_REG_ID")) {
						
						if (columns.get("TAX_REG_ID") == null) {
							columns.put("TAX_REG_ID", new Integer(cur.getColumnIndex("TAX_REG_ID")));	
						  }			
						
						ss.setColor(cur.getString(((Integer)columns.get("TAX_REG_ID")).intValue()));
					} else if (params[j].equals("TAX_REG_DB_ID")) {
						
						if (columns.get("TAX_REG_DB_ID") == null) {
							columns.put("TAX_REG_DB_ID", new Integer(cur.getColumnIndex("TAX_REG_DB_ID")));	
						  }	
						
						ss.setSize(cur.getString(((Integer)columns.get("TAX_REG_DB_ID")).intValue()));
					} else if (params[j].equals("TAX_NAME")) {
						
						if (columns.get("TAX_NAME") == null) {
							columns.put("TAX_NAME", new Integer(cur.getColumnIndex("TAX_NAME")));	
						  }	
						
						ss.setShortName(cur.getString(((Integer)columns.get("TAX_NAME")).intValue()));
					} else if (params[j].equals("TAX_PERCENTAGE")) {
						
						if (columns.get("TAX_PERCENTAGE") == null) {
							columns.put("TAX_PERCENTAGE", new Integer(cur.getColumnIndex("TAX_PERCENTAGE")));	
						  }						
						
						ss.setMrp(cur.getFloat(((Integer)columns.get("TAX_PERCENTAGE")).intValue()));
					} else if (params[j].equals("DISPLAY_NAME")) {
						
						if (columns.get("DISPLAY_NAME") == null) {
							columns.put("DISPLAY_NAME", new Integer(cur.getColumnIndex("DISPLAY_NAME")));	
						  }	
						
						ss.setModel(cur.getString(((Integer)columns.get("DISPLAY_NAME")).intValue()));
					} else if (params[j].equals("BARCODE_NUMBER")) {
						
						if (columns.get("BARCODE_NUMBER") == null) {
							columns.put("BARCODE_NUMBER", new Integer(cur.getColumnIndex("BARCODE_NUMBER")));	
						  }	
						
						ss.setImageUrl(cur.getString(((Integer)columns.get("BARCODE_NUMBER")).intValue()));
					} else if (params[j].equals("SHORTCODE_NUMBER")) {
						
						if (columns.get("SHORTCODE_NUMBER") == null) {
							columns.put("SHORTCODE_NUMBER", new Integer(cur.getColumnIndex("SHORTCODE_NUMBER")));	
						  }	
						
						ss.setLongDescription(cur.getString(((Integer)columns.get("SHORTCODE_NUMBER")).intValue()));
					} else if (params[j].equals("SALES_PRIORITY")) {
						
						if (columns.get("SALES_PRIORITY") == null) {
							columns.put("SALES_PRIORITY", new Integer(cur.getColumnIndex("SALES_PRIORITY")));	
						  }	
						
						ss.setTaxGroup(cur.getInt(((Integer)columns.get("SALES_PRIORITY")).intValue()));
					} else if (params[j].equals("MRP")) {
						
						if (columns.get("MRP") == null) {
							columns.put("MRP", new Integer(cur.getColumnIndex("MRP")));	
						  }	
						
						ss.setCommission(cur.getFloat(((Integer)columns.get("MRP")).intValue()));
					} else if (params[j].equals("SALE_SERVICE_TYPE")) {
						  
						  if (columns.get("SALE_SERVICE_TYPE") == null) {
								columns.put("SALE_SERVICE_TYPE", new Integer(cur.getColumnIndex("SALE_SERVICE_TYPE")));	
							  }	
							
						  ss.setSortIndex(cur.getInt(((Integer)columns.get("SALE_SERVICE_TYPE")).intValue()));
					}
				}
				// Every row adds an item even when no listed name matched, so the list size always
				// equals the row count.
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		// All values have been read into the items before this point, so closing the cursor leaves
		// the returned list usable.
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}	
	
	
	/**
	 * Uses the same column-to-setter mapping as readCommoditiesCached for the names they share,
	 * but looks up each column index again on every row. TAX_ID, TAX_REG_ID, TAX_REG_DB_ID,
	 * TAX_NAME, TAX_PERCENTAGE, DISPLAY_NAME, BARCODE_NUMBER, SHORTCODE_NUMBER and SALES_PRIORITY
	 * are not recognised here, so they are skipped.
	 */
	public final ArrayList readCommodities(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		if (cur.moveToFirst()) {
			do {
				CommoditiesItem ss = new CommoditiesItem();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						
						ss.setSku(cur.getString(cur.getColumnIndex("CATEGORY_ID")));
					} else if (params[j].equals("CATEGORY_NAME")) {
						ss.setSupplier(cur.getString(cur.getColumnIndex("CATEGORY_NAME")));
					} else if (params[j].equals("COMMODITY_NAME")) {
						ss.setCategoryName(cur.getString(cur.getColumnIndex("COMMODITY_NAME")));
					} else if (params[j].equals("DISCOUNT_PERCENTAGE")) {
						ss.setPurchasePrice(cur.getFloat(cur.getColumnIndex("DISCOUNT_PERCENTAGE")));
					} else if (params[j].equals("AMOUNT_PER_UNIT")) {
						ss.setWeight(cur.getFloat(cur.getColumnIndex("AMOUNT_PER_UNIT")));
					} else if (params[j].equals("AVG_PURCHASE_PRICE")) {
						ss.setDiscount(cur.getFloat(cur.getColumnIndex("AVG_PURCHASE_PRICE")));
					} else if (params[j].equals("COMMODITY_ID")) {
						 ss.setName(cur.getString(cur.getColumnIndex("COMMODITY_ID")));
					} else if (params[j].equals("STOCK_POSITION")) {
						 ss.setVolume(cur.getFloat(cur.getColumnIndex("STOCK_POSITION")));
					}  else if (params[j].equals("PRIORITY")) {
						 ss.setUnitCount(cur.getInt(cur.getColumnIndex("PRIORITY")));
					}  else if (params[j].equals("PRICE_UNIT")) {
						 ss.setDescription(cur.getString(cur.getColumnIndex("PRICE_UNIT")));
					} else if (params[j].equals("SALES_MARKUP_PERCENT")) {
						ss.setMarkup(cur.getFloat(cur.getColumnIndex("SALES_MARKUP_PERCENT")));
					} else if (params[j].equals("DESCRIPTION")) {
						ss.setNote(cur.getString(cur.getColumnIndex("DESCRIPTION")));
					} else if (params[j].equals("MRP")) {
						ss.setCommission(cur.getFloat(cur.getColumnIndex("MRP")));
					} else if (params[j].equals("SALE_SERVICE_TYPE")) {						  
						ss.setSortIndex(cur.getInt(cur.getColumnIndex("SALE_SERVICE_TYPE")));
					}
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}

	/**
	 * A reduced commodity reader. COST_PRICE is recognised only in this method, and its value goes
	 * to setSalePrice.
	 */
	public final ArrayList readCommoditySummaries(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		if (cur.moveToFirst()) {
			do {
				CommoditiesItem ss = new CommoditiesItem();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						
						ss.setSku(cur.getString(cur.getColumnIndex("CATEGORY_ID")));
					} else if (params[j].equals("CATEGORY_NAME")) {
						ss.setSupplier(cur.getString(cur.getColumnIndex("CATEGORY_NAME")));
					} else if (params[j].equals("STOCK_POSITION")) {
					     ss.setVolume(cur.getFloat(cur.getColumnIndex("STOCK_POSITION")));
					} else if (params[j].equals("COMMODITY_ID")) {
						 ss.setName(cur.getString(cur.getColumnIndex("COMMODITY_ID")));
					} else if (params[j].equals("COMMODITY_NAME")) {
						ss.setCategoryName(cur.getString(cur.getColumnIndex("COMMODITY_NAME")));
					} else if (params[j].equals("PRICE_UNIT")) {
						 ss.setDescription(cur.getString(cur.getColumnIndex("PRICE_UNIT")));
					}  else if (params[j].equals("COST_PRICE")) {
						 ss.setSalePrice(cur.getFloat(cur.getColumnIndex("COST_PRICE")));
					}   else if (params[j].equals("AVG_PURCHASE_PRICE")) {
						 ss.setDiscount(cur.getFloat(cur.getColumnIndex("AVG_PURCHASE_PRICE")));
					} 
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}
	
	/**
	 * Reads one CatagoryItem per row. The integer columns CREDIT_ALLOWED, FIXED_PRICE,
	 * TAX_CALCULATION_TYPE and SALE_SERVICE_TYPE go to setLevel, setSortOrder, setItemCount and
	 * setPosition.
	 */
	public final ArrayList readCategories(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		if (cur.moveToFirst()) {
			do {
				CatagoryItem ss = new CatagoryItem();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						
						ss.setCode(cur.getString(cur.getColumnIndex("CATEGORY_ID")));
					} else if (params[j].equals("CATEGORY_NAME")) {						
						ss.setLabel(cur.getString(cur.getColumnIndex("CATEGORY_NAME")));
					} else if (params[j].equals("CREDIT_ALLOWED")) {						
						ss.setLevel(cur.getInt(cur.getColumnIndex("CREDIT_ALLOWED")));
					} else if (params[j].equals("FIXED_PRICE")) {						
						 ss.setSortOrder(cur.getInt(cur.getColumnIndex("FIXED_PRICE")));
					}  else if (params[j].equals("TAX_CALCULATION_TYPE")) {						
						 ss.setItemCount(cur.getInt(cur.getColumnIndex("TAX_CALCULATION_TYPE")));
					}  else if (params[j].equals("SALE_SERVICE_TYPE")) {						
						 ss.setPosition(cur.getInt(cur.getColumnIndex("SALE_SERVICE_TYPE")));
					}  
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}
	
	/**
	 * Reads tax rows through rawCursor rather than rawQuery, giving one ProductInfo2 per row.
	 */
	public final ArrayList readTaxes(String query, String[] params) {
		
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawCursor(query);
		
		if (cur.moveToFirst()) {
			do {
				ProductInfo2 ss = new ProductInfo2();

				for (int j = 0; j < params.length; j++) {

					// TAX_AMOUNT does not look up its column by name. The query must select the
					// amount as its first column, or setDepth receives whatever value comes first.
					if (params[j].equals("TAX_AMOUNT")) {
						
						// the tax amount is read from the first column of the result
						ss.setDepth(cur.getFloat(0));
					} else if (params[j].equals("TAX_PERCENTAGE")) {						
						ss.setWidth(cur.getFloat(cur.getColumnIndex("TAX_PERCENTAGE")));
					} else if (params[j].equals("TAX_ID")) {						
						ss.setTaxId(cur.getString(cur.getColumnIndex("TAX_ID")));
					} else if (params[j].equals("TAX_AUTHORITY_DISPLAY_NAME")) {						
						 ss.setTaxAuthorityDisplayName(cur.getString(cur.getColumnIndex("TAX_AUTHORITY_DISPLAY_NAME")));
					} else if (params[j].equals("TAX_REG_ID")) {						
						 ss.setTaxRegId(cur.getString(cur.getColumnIndex("TAX_REG_ID")));
					}  else if (params[j].equals("CLIENT_TAX_ID")) {						
						 ss.setClientTaxId(cur.getString(cur.getColumnIndex("CLIENT_TAX_ID")));
					}  else if (params[j].equals("TAX_NAME")) {						
						 ss.setTaxName(cur.getString(cur.getColumnIndex("TAX_NAME")));
					} 
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}

	/**
	 * Reads tax rate rows through rawCursor, giving one TradeRecord per row, with the same rule
	 * that only listed names are read.
	 */
	public final ArrayList readTaxRates(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawCursor(query);

		if (cur.moveToFirst()) {
			
			do {
				TradeRecord ss = new TradeRecord();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("ID")) {
						ss.setReference(cur.getString(cur.getColumnIndex("ID")));
					} else if (params[j].equals("DISPLAY_NAME")) {						
						ss.setOwner(cur.getString(cur.getColumnIndex("DISPLAY_NAME")));
					} else if (params[j].equals("REG_ID")) {						
						ss.setCategory(cur.getString(cur.getColumnIndex("REG_ID")));
					} else if (params[j].equals("TAX_ID")) {						
						ss.setTitle(cur.getString(cur.getColumnIndex("TAX_ID")));
					} else if (params[j].equals("TAX_NAME")) {						
						ss.setLabel(cur.getString(cur.getColumnIndex("TAX_NAME")));
					} else if (params[j].equals("TAX_REG_DB_ID")) {						
						 ss.setRemarks(cur.getString(cur.getColumnIndex("TAX_REG_DB_ID")));
					} else if (params[j].equals("PERCENTAGE")) {						
						 ss.setAmount(cur.getFloat(cur.getColumnIndex("PERCENTAGE")));
					}  else if (params[j].equals("IS_ALWAYS")) {						
						 // Boolean.parseBoolean gives true only for the text "true" in any letter
						 // case. A stored 1, "yes" or a null column all give false.
						 ss.setActive(Boolean.parseBoolean(cur.getString(cur.getColumnIndex("IS_ALWAYS"))));
					}  else if (params[j].equals("VALID_FROM")) {						
						 // VALID_FROM and VALID_TO are read as whole long values and stored as the
						 // created and updated times without any conversion.
						 ss.setCreatedTime(cur.getLong(cur.getColumnIndex("VALID_FROM")));
					}  else if (params[j].equals("VALID_TO")) {						
						 ss.setUpdatedTime(cur.getLong(cur.getColumnIndex("VALID_TO")));
					} 
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}

}
