package com.veldevia.ui.sangrahana.standalone.common;

import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;

import com.veldevia.db.DataTableNames;

/**
 * Static helpers that build commodity queries for one category and hand them to the DataManager
 * database for row mapping.
 */
public final class ReceiptPrinter
{
	private static ReceiptPrinter instance;

	DefaultHttpClient httpClient = null;

	public static ArrayList getCommoditiesForCategory(String categoryId)
	    {
	    

		// Every name here is also selected below, and the array is passed to the row fetcher
		// together with the SQL, so a column must be added or dropped in both places. The select
		// lists the columns in a different order from the array.
		String data[] = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT",
				"PRIORITY", "PRICE_UNIT", "STOCK_POSITION", "TAX_ID", "TAX_REG_DB_ID", "TAX_REG_ID", "TAX_NAME", "TAX_PERCENTAGE",
				"DISPLAY_NAME", "AVG_PURCHASE_PRICE","SALES_MARKUP_PERCENT","DESCRIPTION","BARCODE_NUMBER","MRP","SALE_SERVICE_TYPE","SHORTCODE_NUMBER","SALES_PRIORITY"  };

		StringBuffer sb = new StringBuffer();
		
		// The outer select wraps the joined rows as commodities_data so that GROUP BY and ORDER BY
		// can use bare column names. The inner select must qualify every column because
		// CATEGORY_ID and COMMODITY_ID exist in several of the joined tables.
		sb.append("Select SHORTCODE_NUMBER ,SALES_PRIORITY , "+data[0]+" , "+data[1]+" , "+data[2]+" , "+data[3]+" , "+data[18]+" ," +data[20]+" ," + data[4]+" ," +data[5]+" , "+ data[6]+" , "+data[7]+" , "+data[15]+" , "+data[16]+" , "+data[17]+" , "+data[19]+" , " + data[8]+" , "+data[9] + " ," + data[10] +" ," +data[11]+ " ," +data[12]+ " , " +data[13]+ " , " +data[14]+ " from (");

		sb.append("SELECT ");
		
		sb.append(DataTableNames.getTableName(12)+".SHORTCODE_NUMBER");
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12)+".SALES_PRIORITY");
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(9) + "." + data[0]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(9) + "." + data[1]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[2]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[3]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[18]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[20]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[4]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[5]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[6]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[7]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[15]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[16]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[17]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[19]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(8) + "." + data[8]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[9]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[10]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[11]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[12]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[13]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(28) + "." + data[14]);
		sb.append(" FROM ");
		sb.append(DataTableNames.getTableName(9));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(8));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30));
		// Only table 28 is outer-joined, so a commodity with no match there is still listed, with
		// a null DISPLAY_NAME. A commodity missing from table 8 or 30 is dropped by the WHERE
		// equalities.
		sb.append(" LEFT JOIN ");
		sb.append(DataTableNames.getTableName(28));
		sb.append(" ON ");
		sb.append(DataTableNames.getTableName(30) + ".TAX_REG_DB_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(28) + ".ID");
		sb.append(" WHERE ");
		sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(30) + ".COMMODITY_ID");
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
		sb.append(" = ");
		// IS_PROMO_ITEM is compared as quoted text, not as a boolean literal.
		sb.append(getInstance().quote("false"));
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		sb.append(" = "); 
		sb.append(getInstance().quote(categoryId));
		// Grouping by COMMODITY_ID keeps one row per commodity when the joins yield several rows
		// for it.
		sb.append( " ) as commodities_data Group by COMMODITY_ID");
		
		sb.append(" ORDER BY ");
		// Sort order comes from the stored settings
		if ((Boolean.parseBoolean(getInstance().getSetting( null,12565))))
		{
			sb.append("SALES_PRIORITY ASC");
		}
		else
		{
			// Integer.parseInt throws NumberFormatException if setting 16711 is null or not a
			// number. Value 0 sorts by name, 1 by stock from high to low, and 2 by sales priority,
			// the same as the flag above.
			switch (Integer.parseInt(getInstance().getSetting( null,16711)))
			{
				case 0:
					sb.append(data[3]);
					break;
				case 1:
					sb.append(data[8]+" DESC");
					break;
				case 2:
					sb.append("SALES_PRIORITY ASC");
					break;
				default:
					break;
			}
		}

		return DataManager.getInstance().getDatabase().fetchCommodityRows(sb.toString(), data);

	}
	
	
	/**
	 * Returns promo items only: IS_PROMO_ITEM must match "true" here. The tax tables are not
	 * joined, so no tax columns come back.
	 */
	public static ArrayList getPromoCommoditiesForCategory(String categoryId)
	{
	
	// This array has a shorter layout than the other two, so data[9] here is AVG_PURCHASE_PRICE,
	// not TAX_ID. Indices cannot be copied between methods.
	String data[] = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT",
			"PRIORITY", "PRICE_UNIT", "STOCK_POSITION", "AVG_PURCHASE_PRICE", "SALES_MARKUP_PERCENT"  };

	StringBuffer sb = new StringBuffer();
	sb.append("SELECT ");
	sb.append(DataTableNames.getTableName(9) + "." + data[0]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(9) + "." + data[1]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[2]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[3]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[4]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[5]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[6]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[7]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[9]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[10]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8) + "." + data[8]);
	sb.append(" FROM ");
	sb.append(DataTableNames.getTableName(9));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8));
	sb.append(" WHERE ");
	sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
	sb.append(" = ");
	sb.append(getInstance().quote("true"));
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
	sb.append(" = "); 
	sb.append(getInstance().quote(categoryId));
	// No derived table wraps this query, so the sort column keeps its table prefix. Rows are not
	// grouped, so each join row is returned as it comes.
	sb.append(" ORDER BY "+DataTableNames.getTableName(8)+".STOCK_POSITION DESC");
	
	return DataManager.getInstance().getDatabase().fetchPromoCommodityRows(sb.toString(), data);

	}
	
	
	/**
	 * Selects the same columns and joins as getCommoditiesForCategory, but without the grouping
	 * wrapper or any ORDER BY. Rows come back in database order and are not collapsed per
	 * commodity.
	 */
	public static ArrayList getNonPromoCommoditiesForCategory(String categoryId)
	{
	
	String data[] = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT",
			"PRIORITY", "PRICE_UNIT", "STOCK_POSITION", "TAX_ID", "TAX_REG_DB_ID", "TAX_REG_ID", "TAX_NAME", "TAX_PERCENTAGE",
				"DISPLAY_NAME", "AVG_PURCHASE_PRICE","SALES_MARKUP_PERCENT" ,"DESCRIPTION","BARCODE_NUMBER","MRP","SALE_SERVICE_TYPE","SHORTCODE_NUMBER","SALES_PRIORITY"};

	StringBuffer sb = new StringBuffer();
	sb.append("SELECT ");
	
	sb.append(DataTableNames.getTableName(12)+".SHORTCODE_NUMBER");
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12)+".SALES_PRIORITY");
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(9) + "." + data[0]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(9) + "." + data[1]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[2]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[3]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[18]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[20]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[4]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[5]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[6]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[7]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[15]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[16]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[17]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[19]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8) + "." + data[8]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[9]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[10]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[11]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[12]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[13]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(28) + "." + data[14]);
	sb.append(" FROM ");
	sb.append(DataTableNames.getTableName(9));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30));
	sb.append(" LEFT JOIN ");
	sb.append(DataTableNames.getTableName(28));
	sb.append(" ON ");
	sb.append(DataTableNames.getTableName(30) + ".TAX_REG_DB_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(28) + ".ID");
	sb.append(" WHERE ");
	sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(30) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
	sb.append(" = ");
	sb.append(getInstance().quote("false"));
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = "); 
	sb.append(getInstance().quote(categoryId));
	
	return DataManager.getInstance().getDatabase().fetchCommodityRows(sb.toString(), data);

	}
	
	
	
	}
