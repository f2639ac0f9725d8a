/*
 * Maps a numeric table id to the column-name array of that table, with one switch case for each id
 * from 1 to 56. Each case calls the matching class's static getColumns, so the caller receives
 * whatever array that class hands out. The ids follow the positions in DataTableNames, so
 * getTableName(id) and getColumns(id) together give a table's name and its columns.
 */
package com.veldevia.db;

public final class TableColumnsLookup {

	public static String[] getColumns(int resourceId){

		// Cases 27, 37 and 42 are present here too, and DataTableNames.getTableName still names
		// them by position, so every id from 1 to 56 resolves to both a name and a column list.
		switch(resourceId){
		case 1:
			return DataColumns.getColumns();
		case 2:
			return VoucherSettingsDataColumns.getColumns();
		case 3:
			return ClientColumns.getColumns();
		case 4:
			return SuppliersDataColumns.getColumns();
		case 5:
			return UserColumns.getColumns();
		case 6:
			return TycoonProfileColumns.getColumns();
		case 7:
			return ImageColumns.getColumns();
		case 8:
			return StockPositionColumns.getColumns();
		case 9:
			return CategoryColumns.getColumns();
		case 10:
			return CategoryCreditSettingColumns.getColumns();
		case 11:
			return CategoryCreditColumns.getColumns();
		case 12:
			return CommodityColumns.getColumns();
		// Example: id 13 returns the ten-name CommoditiesSalesDataColumns array, and
		// getTableName(13) gives Commodities_Sales_Data.
		case 13:
			return CommoditiesSalesDataColumns.getColumns();
		case 14:
			return CommodityPriceColumns.getColumns();
		case 15:
			return SalesBillDataColumns.getColumns();
		case 16:
			return SalesBillLineItemsColumns.getColumns();
		case 17:
			return SalesActionDataColumns.getColumns();
		case 18:
			return SalesTransactionItemsColumns.getColumns();
		case 19:
			return SalesReturnBillDataColumns.getColumns();
		case 20:
			return SalesReturnBillItemsColumns.getColumns();
		case 21:
			return PurchaseBillDataColumns.getColumns();
		case 22:
			return PurchaseBillLineItemsColumns.getColumns();
		case 23:
			return PurchaseActionDataColumns.getColumns();
		case 24:
			return PurchaseTransactionItemsColumns.getColumns();
		case 25:
			return PurchaseReturnBillDataColumns.getColumns();
		case 26:
			return PurchaseReturnBillItemsColumns.getColumns();
		case 27:
			return UserLicenseDataColumns.getColumns();
		case 28:
			return TaxRegistrationsColumns.getColumns();
		case 29:
			return TaxesColumns.getColumns();
		case 30:
			return CommodityTaxColumns.getColumns();
		case 31:
			return ClientTaxRegColumns.getColumns();
		case 32:
			return TaxCategoryColumns.getColumns();
		case 33:
			return PromotionSchemesColumns.getColumns();
		case 34:
			return PromotionDataColumns.getColumns();
		case 35:
			return PromotionCommoditiesColumns.getColumns();
		case 36:
			return ChequePaymentColumns.getColumns();
		case 37:
			return TransactionColumns.getColumns();
		case 38:
			return CardPaymentColumns.getColumns();
		case 39:
			return SalesOrderDataColumns.getColumns();
		case 40:
			return SalesOrderLineItemsColumns.getColumns();
		case 41:
			return CommodityFlavourColumns.getColumns();
		case 42:
			return MessageTimestampColumns.getColumns();
		case 43:
			return ClientBalanceColumns.getColumns();
		case 44:
			return SalesTargetDataColumns.getColumns();
		case 45:
			return CustomerActivationColumns.getColumns();
		case 46:
			return SmsColumns.getColumns();
		case 47:
			return MessageColumns.getColumns();
		case 48:
			return RetailerColumns.getColumns();
		case 49:
			return ClientTransactionColumns.getColumns();
		// Id 50 yields the three route columns, and DataTableNames names that id Routes_Data.
		case 50:
			return RoutesColumns.getColumns();
		case 51:
			return TopupDocomoTableColumns.getColumns();
		case 52:
			return TopupAirtelTableColumns.getColumns();
		case 53:
			return TopupAircelTableColumns.getColumns();
		case 54:
			return TopupIdeaTableColumns.getColumns();
		case 55:
			return TopupVodafoneTableColumns.getColumns();
		case 56:
			return ClientCommodityColumns.getColumns();
		// An id of 0, a negative id or one above 56 falls through to null, so callers must check
		// for null before reading the array.
		default:
			return null;
		}
	}
}
