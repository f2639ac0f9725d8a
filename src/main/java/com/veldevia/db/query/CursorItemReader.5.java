package com.veldevia.db.query;

import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.RoutesData;
import com.veldevia.db.TableColumnsLookup;
import com.veldevia.db.items.ActivationRequest;
import com.veldevia.db.items.AppMessage;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.BillLineItem;
import com.veldevia.db.items.BillPayment;
import com.veldevia.db.items.BillSummary;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ClientTaxRegistration;
import com.veldevia.db.items.CollectionRecord;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.CommodityTax;
import com.veldevia.db.items.CustomerTrail;
import com.veldevia.db.items.DataRecord;
import com.veldevia.db.items.Expense;
import com.veldevia.db.items.Flavour;
import com.veldevia.db.items.LicenseInfo;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderLineItem;
import com.veldevia.db.items.PaymentDetail;
import com.veldevia.db.items.Promotion;
import com.veldevia.db.items.ReturnItem;
import com.veldevia.db.items.SaleRecord;
import com.veldevia.db.items.SalesTarget;
import com.veldevia.db.items.SmsMessage;
import com.veldevia.db.items.SmsRecord;
import com.veldevia.db.items.TaxInfo;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.items.VoucherSeries;
import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Maps item objects to ContentValues keyed by column name and writes them through DatabaseHelper.
 * It also runs raw SQL and deletes rows. The int fetchType picks both the table, through
 * DataTableNames, and which case builds the values. Several fetchTypes share an item type but
 * write a different set of columns.
 */
public final class CursorItemReader {

	/**
	 * Every operation below dereferences this, so it must be set before any of them runs. When it
	 * is unset, updateRecord lets the NullPointerException escape, runSql and runSqlSafely swallow
	 * it, and deleteRecords turns it into a plain Exception.
	 */
	private DatabaseHelper database = null;
	/**
	 * SimpleDateFormat keeps parsing state in the instance and is not thread-safe. This shared
	 * field needs outside locking if it is used from more than one thread. The pattern gives a
	 * four-digit year, then a two-digit month and day, joined by hyphens.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Writes fields of object into the rows of the fetchType's table that match whereCond. Only
	 * names found in columns are written. When columns is null, the full list from
	 * TableColumnsLookup is used. A name that the case does not test for is ignored, and an empty
	 * array writes nothing from the loop. Cases 1 and 27 do not look at columns at all.
	 * ContentValues holds one value per key, so a later put for the same key replaces an earlier
	 * one. With insert set and no matching row, the record is inserted through insertRecord
	 * instead.
	 */
	public final void updateRecord(final int fetchType, String columns[],
			final Object object, final String whereCond, final boolean insert) throws Exception {
		final ContentValues values = new ContentValues();
		// Only null triggers the lookup. An empty array is used as given and yields no values from
		// the loop.
		if (columns == null) {
			columns = TableColumnsLookup.getColumns(fetchType);
		}
		// Each case casts the object to the type its fetchType expects and fills values inside its
		// own try. A failed cast, a null entry in columns, or a null value that is then
		// dereferenced is printed and dropped, and the loop stops at that column. Whatever was put
		// before that point is still written by the update below. A fetchType with no case here
		// leaves values empty, and the update is still attempted.
		switch (fetchType) {
		// Writes ID and DATA on every call, whatever columns holds.
		case 1:
			try {
				final DataRecord info = (DataRecord) object;
				values.put("ID", info.getLevel());
				values.put("DATA", info.getLabel());

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				final VoucherSeries info = (VoucherSeries) object;
				// The ifs have no else, so every name test runs for each column. Matching is exact
				// and case-sensitive, so a name spelled differently, or one that belongs to
				// another case, is skipped without notice. Each column is tied to one getter, and
				// the getter names do not follow the column names. Go by these pairs when tracing
				// where a stored value comes from.
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getQuantity());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getUnit());
					if (columns[i].equals("RESET_DATE"))
						values.put("RESET_DATE", info.getLastUpdated());
					if (columns[i].equals("RUNNING_NUMBER"))
						values.put("RUNNING_NUMBER", info.getMinStock());
					if (columns[i].equals("RESET_PEROID"))
						values.put("RESET_PEROID", info.getMaxStock());
					if (columns[i].equals("RESET_NUMBER"))
						values.put("RESET_NUMBER", info.getReorderPoint());
					if (columns[i].equals("VOUCHER_LENGTH"))
						values.put("VOUCHER_LENGTH", info.getPriority());
					if (columns[i].equals("PREFIX"))
						values.put("PREFIX", info.getLocation());
					if (columns[i].equals("SUFFIX"))
						values.put("SUFFIX", info.getBarcode());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// This case holds the widest Tycoon mapping. Case 4 writes a subset of these same pairs,
		// and cases 5 and 6 use a separate set of unprefixed address columns.
		case 3:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("BILLING_ADDRESS_LINE1"))
						values.put("BILLING_ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("BILLING_ADDRESS_LINE2"))
						values.put("BILLING_ADDRESS_LINE2", info.getEmail());
					if (columns[i].equals("BILLING_CITY"))
						values.put("BILLING_CITY", info.getWebsite());
					if (columns[i].equals("BILLING_STATE"))
						values.put("BILLING_STATE", info.getContactPerson());
					if (columns[i].equals("BILLING_COUNTRY"))
						values.put("BILLING_COUNTRY", info.getAddress());
					if (columns[i].equals("BILLING_ZIP_CODE"))
						values.put("BILLING_ZIP_CODE", info.getExtraInfo());
					if (columns[i].equals("BILLING_MOBILE"))
						values.put("BILLING_MOBILE", info.getRegion());
					if (columns[i].equals("BILLING_TELEPHONE"))
						values.put("BILLING_TELEPHONE", info.getCompanyName());
					if (columns[i].equals("SHIPPING_ADDRESS_LINE1"))
						values.put("SHIPPING_ADDRESS_LINE1", info.getOwnerEmail());
					if (columns[i].equals("SHIPPING_ADDRESS_LINE2"))
						values.put("SHIPPING_ADDRESS_LINE2", info.getLogoUrl());
					if (columns[i].equals("SHIPPING_CITY"))
						values.put("SHIPPING_CITY", info.getGstNumber());
					if (columns[i].equals("SHIPPING_STATE"))
						values.put("SHIPPING_STATE", info.getPanNumber());
					if (columns[i].equals("SHIPPING_COUNTRY"))
						values.put("SHIPPING_COUNTRY", info.getBankName());
					if (columns[i].equals("SHIPPING_ZIP_CODE"))
						values.put("SHIPPING_ZIP_CODE", info.getBankAccount());
					if (columns[i].equals("SHIPPING_MOBILE"))
						values.put("SHIPPING_MOBILE", info.getIfscCode());
					if (columns[i].equals("SHIPPING_TELEPHONE"))
						values.put("SHIPPING_TELEPHONE", info.getBranchName());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getRank());
					if (columns[i].equals("MAX_OFFLINE_EXECUTES"))
						values.put("MAX_OFFLINE_EXECUTES", info.getMaxUsers());
					if (columns[i].equals("CREDIT_LIMIT"))
						values.put("CREDIT_LIMIT", info.getMargin());
					if (columns[i].equals("CREDIT_AMOUNT"))
						values.put("CREDIT_AMOUNT", info.getCreditLimit());
					if (columns[i].equals("TAX_ID_NUMBER"))
						values.put("TAX_ID_NUMBER", info.getToken());
					// When DATA is listed, it is always set to the empty string and never to a
					// field of the object. An update that lists it replaces whatever DATA held
					// before.
					if (columns[i].equals("DATA"))
						values.put("DATA", "");
					if (columns[i].equals("TYCOON_IMAGE"))
						values.put("TYCOON_IMAGE", info.getPhoto());
					if (columns[i].equals("ROUTE_ID_STRING"))
						values.put("ROUTE_ID_STRING", info.getBalance());
					if (columns[i].equals("ROUTE_NAME"))
						values.put("ROUTE_NAME", info.getPinCode());
					if (columns[i].equals("LAST_BILL_DATE_TIME"))
						values.put("LAST_BILL_DATE_TIME", info.getLastSync());
					// The else belongs to the inner if, so IS_LIVE is written only when it is in
					// columns, and then always as the text "true" or "false", not as 1 or 0. Any
					// braces added here must keep that pairing. Every boolean column below has the
					// same shape, and anything reading these columns back has to compare strings.
					if (columns[i].equals("IS_LIVE"))
						if (info.isActive())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");
					if (columns[i].equals("COLLECTION_ONLY"))
						if (info.isVerified())
							values.put("COLLECTION_ONLY", "true");
						else
							values.put("COLLECTION_ONLY", "false");
					if (columns[i].equals("SAME_AS_BILLING_ADDRESS"))
						if (info.isDeleted())
							values.put("SAME_AS_BILLING_ADDRESS", "true");
						else
							values.put("SAME_AS_BILLING_ADDRESS", "false");
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// This case uses the same getter for each column as case 3 but covers only eleven columns.
		// Any other column in the list is ignored, even if the table has it.
		case 4:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("BILLING_ADDRESS_LINE1"))
						values.put("BILLING_ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("BILLING_CITY"))
						values.put("BILLING_CITY", info.getWebsite());
					if (columns[i].equals("BILLING_TELEPHONE"))
						values.put("BILLING_TELEPHONE", info.getCompanyName());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("BILLING_MOBILE"))
						values.put("BILLING_MOBILE", info.getRegion());
					if (columns[i].equals("CREDIT_LIMIT"))
						values.put("CREDIT_LIMIT", info.getMargin());
					if (columns[i].equals("CREDIT_AMOUNT"))
						values.put("CREDIT_AMOUNT", info.getCreditLimit());
					if (columns[i].equals("TAX_ID_NUMBER"))
						values.put("TAX_ID_NUMBER", info.getToken());
					if (columns[i].equals("LAST_BILL_DATE_TIME"))
						values.put("LAST_BILL_DATE_TIME", info.getLastSync());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Tycoon with TYCOON_ID and unprefixed address columns. Case 6 is this set plus
		// TAX_ID_NUMBER and COMPANY_SLOGAN.
		case 5:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("TYCOON_ID"))
						values.put("TYCOON_ID", info.getTycoonId());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("DISPLAY_NAME"))
						values.put("DISPLAY_NAME", info.getNickname());
					if (columns[i].equals("ADDRESS_LINE1"))
						values.put("ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("ADDRESS_LINE2"))
						values.put("ADDRESS_LINE2", info.getEmail());
					if (columns[i].equals("CITY"))
						values.put("CITY", info.getWebsite());
					if (columns[i].equals("STATE"))
						values.put("STATE", info.getContactPerson());
					if (columns[i].equals("COUNTRY"))
						values.put("COUNTRY", info.getAddress());
					if (columns[i].equals("ZIP_CODE"))
						values.put("ZIP_CODE", info.getExtraInfo());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getRegion());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 6:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("TYCOON_ID"))
						values.put("TYCOON_ID", info.getTycoonId());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("DISPLAY_NAME"))
						values.put("DISPLAY_NAME", info.getNickname());
					if (columns[i].equals("ADDRESS_LINE1"))
						values.put("ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("ADDRESS_LINE2"))
						values.put("ADDRESS_LINE2", info.getEmail());
					if (columns[i].equals("CITY"))
						values.put("CITY", info.getWebsite());
					if (columns[i].equals("STATE"))
						values.put("STATE", info.getContactPerson());
					if (columns[i].equals("COUNTRY"))
						values.put("COUNTRY", info.getAddress());
					if (columns[i].equals("ZIP_CODE"))
						values.put("ZIP_CODE", info.getExtraInfo());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getRegion());
					if (columns[i].equals("TAX_ID_NUMBER"))
						values.put("TAX_ID_NUMBER", info.getToken());
					if (columns[i].equals("COMPANY_SLOGAN"))
						values.put("COMPANY_SLOGAN", info.getAlias());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Writes only the ID and IMAGE columns of a Tycoon.
		case 7:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getTycoonId());
					if (columns[i].equals("IMAGE"))
						values.put("IMAGE", info.getPhoto());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Four columns of a CommoditiesItem. IS_PROMO_ITEM follows getColumns() as text.
		case 8:
			try {
				final CommoditiesItem commoditiesSupplierInfo = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", commoditiesSupplierInfo.getName());
					if (columns[i].equals("STOCK_POSITION"))
						values.put("STOCK_POSITION", commoditiesSupplierInfo.getVolume());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", commoditiesSupplierInfo.getSku());
					if (columns[i].equals("IS_PROMO_ITEM"))
						if (commoditiesSupplierInfo.getColumns())
							values.put("IS_PROMO_ITEM", "true");
						else
							values.put("IS_PROMO_ITEM", "false");
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// CatagoryItem naming columns. Cases 10 and 11 write a different set of four pairs.
		case 9:
			try {
				final CatagoryItem info = (CatagoryItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCode());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getLabel());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getPosition());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Same four pairs as case 11. Only the table that DataTableNames returns for this
		// fetchType differs.
		case 10:
			try {
				final CatagoryItem info = (CatagoryItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCode());
					if (columns[i].equals("CREDIT_ALLOWED"))
						values.put("CREDIT_ALLOWED", info.getLevel());
					if (columns[i].equals("FIXED_PRICE"))
						values.put("FIXED_PRICE", info.getSortOrder());
					if (columns[i].equals("TAX_CALCULATION_TYPE"))
						values.put("TAX_CALCULATION_TYPE", info.getItemCount());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Same four pairs as case 10, written to this fetchType's table.
		case 11:
			try {
				final CatagoryItem info = (CatagoryItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCode());
					if (columns[i].equals("CREDIT_ALLOWED"))
						values.put("CREDIT_ALLOWED", info.getLevel());
					if (columns[i].equals("FIXED_PRICE"))
						values.put("FIXED_PRICE", info.getSortOrder());
					if (columns[i].equals("TAX_CALCULATION_TYPE"))
						values.put("TAX_CALCULATION_TYPE", info.getItemCount());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Naming and code columns of a CommoditiesItem. Pricing columns are written by cases 13
		// and 14.
		case 12:
			try {
				final CommoditiesItem info = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getName());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getCategoryName());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getSku());
					if (columns[i].equals("BARCODE_NUMBER"))
						values.put("BARCODE_NUMBER", info.getImageUrl());
					if (columns[i].equals("SHORTCODE_NUMBER"))
						values.put("SHORTCODE_NUMBER", info.getLongDescription());
					if (columns[i].equals("SALES_PRIORITY"))
						values.put("SALES_PRIORITY", info.getTaxGroup());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getSortIndex());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Pricing columns of a CommoditiesItem. Case 14 writes only the first six of these pairs.
		case 13:
			try {
				final CommoditiesItem info = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getName());
					if (columns[i].equals("AMOUNT_PER_UNIT"))
						values.put("AMOUNT_PER_UNIT", info.getWeight());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getSku());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getPurchasePrice());
					if (columns[i].equals("PRIORITY"))
						values.put("PRIORITY", info.getUnitCount());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getDescription());
					// IS_TAX_NONE follows getEnabled() as text.
					if (columns[i].equals("IS_TAX_NONE"))
						if (info.getEnabled())
							values.put("IS_TAX_NONE", "true");
						else
							values.put("IS_TAX_NONE", "false");
					if (columns[i].equals("AVG_PURCHASE_PRICE"))
						values.put("AVG_PURCHASE_PRICE", info.getDiscount());
					if (columns[i].equals("SALES_MARKUP_PERCENT"))
						values.put("SALES_MARKUP_PERCENT", info.getMarkup());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getNote());
					if (columns[i].equals("MRP"))
						values.put("MRP", info.getCommission());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 14:
			try {
				final CommoditiesItem info = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getName());
					if (columns[i].equals("AMOUNT_PER_UNIT"))
						values.put("AMOUNT_PER_UNIT", info.getWeight());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getSku());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getPurchasePrice());
					if (columns[i].equals("PRIORITY"))
						values.put("PRIORITY", info.getUnitCount());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getDescription());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Bill row with client columns. Case 21 writes a smaller set from the same getters and has
		// SUPPLIER_NAME where this case has CLIENT_NAME; both come from getReceiptType().
		case 15:
			try {
				final Bill info = (Bill) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getChequeNo());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBankCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimestamp());
					if (columns[i].equals("TOTAL_LINE_ITEMS"))
						values.put("TOTAL_LINE_ITEMS", info.getQuantity());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getDiscount());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getCustomerName());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getCardNumber());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getCategory());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getToTycoon());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getCount());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getFromTycoon());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getNote());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getCount2());
					if (columns[i].equals("LAST_TRANSACTION_TIME"))
						values.put("LAST_TRANSACTION_TIME", info.getVersion());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getOwner());
					if (columns[i].equals("BILL_TYPE"))
						values.put("BILL_TYPE", info.getItemCount());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getCreatedTime());
					if (columns[i].equals("AGENT_BILL_ID"))
						values.put("AGENT_BILL_ID", info.getBranch());
					if (columns[i].equals("AGENT_BILL_NUMBER"))
						values.put("AGENT_BILL_NUMBER", info.getAgentBillNumber());
					if (columns[i].equals("ID"))
						values.put("ID", info.getBankName());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getReceiptType());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getTotal());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getPriceUnit());
					if (columns[i].equals("BILL_DISCOUNT_AMOUNT"))
						values.put("BILL_DISCOUNT_AMOUNT", info.getWeight());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getPaidAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdateTime());
					if (columns[i].equals("DUE_DATE_TIME"))
						values.put("DUE_DATE_TIME", info.getBillTimestamp2());
					// Calling toString() on a null getDueDate() throws inside the try and ends the
					// loop at this column. Columns listed before it in the array are kept and
					// columns after it are not written. The stored text is whatever that object's
					// toString() returns.
					if (columns[i].equals("SQL_BILL_DATE_TIME"))
						values.put("SQL_BILL_DATE_TIME", info.getDueDate().toString());
					if (columns[i].equals("SHIPPING_ADDRESS"))
						values.put("SHIPPING_ADDRESS", info.getNote2());
					if (columns[i].equals("BILLING_ADDRESS"))
						values.put("BILLING_ADDRESS", info.getReference());
					if (columns[i].equals("ROUND_OFF_AMOUNT"))
						values.put("ROUND_OFF_AMOUNT", info.getAddress());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getAddress2());
					if (columns[i].equals("ORDER_NUMBER"))
						values.put("ORDER_NUMBER", info.getTag());
					if (columns[i].equals("CUSTOMER_PO_NUMBER"))
						values.put("CUSTOMER_PO_NUMBER", info.getStatus());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// BillLineItem with client columns. Case 22 uses SUPPLIER_ID and SUPPLIER_NAME with the
		// getters used here for CLIENT_ID and CLIENT_NAME. It leaves out the line, promo and
		// tax-registration columns, SQL_BILL_DATE_TIME, and most price columns.
		case 16:
			try {
				final BillLineItem info = (BillLineItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("LINE_ITEM_ID"))
						values.put("LINE_ITEM_ID", info.getLineItemId());
					if (columns[i].equals("PROMO_ITEM_ID"))
						values.put("PROMO_ITEM_ID", info.getPromoItemId());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getProductCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimeTakenToBill());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getProductName());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategoryId());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getCategoryName());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getCategory());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getSubcategory());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getMaterial());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getFinish());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getLength2());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getPublishedTime());
					if (columns[i].equals("BILL_DATE_STRING"))
						values.put("BILL_DATE_STRING", info.getBarcode());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getRetiredTime());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getLength());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getPriceUnit());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getDepth());
					if (columns[i].equals("CLIENT_TAX_ID"))
						values.put("CLIENT_TAX_ID", info.getClientTaxId());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getTaxId());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getTaxRegId());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getTaxName());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWidth());
					if (columns[i].equals("TAX_AUTHORITY_DISPLAY_NAME"))
						values.put("TAX_AUTHORITY_DISPLAY_NAME", info.getTaxAuthorityDisplayName());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getVolumeOrWeightKg());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getVolume());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getRevision());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getSequence());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getSerialNumber());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getLastSyncTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getBrand());
					// Same rule as the SQL date column in case 15: a null value ends the loop
					// here, and the earlier puts stay.
					if (columns[i].equals("SQL_BILL_DATE_TIME"))
						values.put("SQL_BILL_DATE_TIME", info.getSqlBillDateTime().toString());
					if (columns[i].equals("AVG_PURCHASE_PRICE"))
						values.put("AVG_PURCHASE_PRICE", info.getMinPrice());
					if (columns[i].equals("SALES_MARKUP_PERCENT"))
						values.put("SALES_MARKUP_PERCENT", info.getMaxPrice());
					if (columns[i].equals("PRICE_PER_UNIT"))
						values.put("PRICE_PER_UNIT", info.getMaxLoad());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getDescription());
					if (columns[i].equals("MRP"))
						values.put("MRP", info.getAverageCost());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getSaleServiceType());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// OrderFormSettings row. Case 23 repeats the first part of this mapping, puts
		// SUPPLIER_NAME in place of CLIENT_NAME, and ends at CANCEL_REASON.
		case 17:
			try {
				final OrderFormSettings info = (OrderFormSettings) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getExecuteLabel());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getTitle());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdatedAt());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getRowId());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getDisplayName());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getSubtitle());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getNotes());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("LINK_REQ_ID"))
						values.put("LINK_REQ_ID", info.getLastModified());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getStartTime());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getEndTime());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getLineCount());
					if (columns[i].equals("PAYMENT_TYPE"))
						values.put("PAYMENT_TYPE", info.getQuantity());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getEmail());
					if (columns[i].equals("CLIENT_ALIAS_NAME"))
						values.put("CLIENT_ALIAS_NAME", info.getContact());
					if (columns[i].equals("CANCEL_REASON"))
						values.put("CANCEL_REASON", info.getLabel());
					if (columns[i].equals("CLIENT_ADDRESS"))
						values.put("CLIENT_ADDRESS", info.getRecipient());
					if (columns[i].equals("CASH_IN_HAND"))
						values.put("CASH_IN_HAND", info.getTaxRate());
					if (columns[i].equals("ON_ACCOUNT_OF"))
						values.put("ON_ACCOUNT_OF", info.getDescription());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getRemarks());
					// A null getExpiryDate() stops the loop here; only columns placed earlier in
					// the array get written.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getExpiryDate().toString());
					if (columns[i].equals("PENALTY_DISCOUNT_AMOUNT"))
						values.put("PENALTY_DISCOUNT_AMOUNT", info.getMinDiscount());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// BillPayment row. Case 24 writes only the first four pairs and DATE_TIME.
		case 18:
			try {
				final BillPayment info = (BillPayment) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getCode());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getName());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getNote());
					if (columns[i].equals("RECEIVED_AMOUNT"))
						values.put("RECEIVED_AMOUNT", info.getRate());
					if (columns[i].equals("PENALTY_DISCOUNT_AMOUNT"))
						values.put("PENALTY_DISCOUNT_AMOUNT", info.getMaxValue());
					if (columns[i].equals("PENDING_AMOUNT"))
						values.put("PENDING_AMOUNT", info.getMinValue());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTimestamp());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getKind());
					// A null getDueDate() stops the loop at this column; since it is the last
					// test, the earlier puts for this column position are unaffected.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getDueDate().toString());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// BillSummary with client columns. Case 25 is the same with SUPPLIER_ID and SUPPLIER_NAME
		// in their place.
		case 19:
			try {
				final BillSummary info = (BillSummary) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getStockId());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBatchNo());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getQuantity());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getExpiresAt());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getLocation());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getSupplier());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getGrade());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getSalePrice());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getCostPrice());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ReturnItem with client columns. Case 26 is the same with supplier columns in their
		// place.
		case 20:
			try {
				final ReturnItem info = (ReturnItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getInvoiceNo());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getCustomerName());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getInvoiceDate());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getPaymentMode());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getPaidAmount());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getRoundOff());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getTerminal());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getGrandTotal());
					if (columns[i].equals("RETURN_REASON"))
						values.put("RETURN_REASON", info.getCashier());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getDueAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTaxTotal());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getInvoiceNote());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getDiscountTotal());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 15, using the same getter for each shared column.
		case 21:
			try {
				final Bill info = (Bill) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getChequeNo());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBankCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimestamp());
					if (columns[i].equals("TOTAL_LINE_ITEMS"))
						values.put("TOTAL_LINE_ITEMS", info.getQuantity());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getDiscount());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getCustomerName());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getCardNumber());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getCategory());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getToTycoon());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getFromTycoon());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getOwner());
					if (columns[i].equals("BILL_TYPE"))
						values.put("BILL_TYPE", info.getItemCount());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getCreatedTime());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getReceiptType());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getTotal());
					if (columns[i].equals("BILL_DISCOUNT_AMOUNT"))
						values.put("BILL_DISCOUNT_AMOUNT", info.getWeight());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getPaidAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdateTime());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 16, using the same getter for each shared column.
		case 22:
			try {
				final BillLineItem info = (BillLineItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getProductCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimeTakenToBill());
					if (columns[i].equals("SUPPLIER_ID"))
						values.put("SUPPLIER_ID", info.getProductName());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategoryId());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getCategoryName());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getCategory());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getSubcategory());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getMaterial());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getFinish());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getLength2());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getPublishedTime());
					if (columns[i].equals("BILL_DATE_STRING"))
						values.put("BILL_DATE_STRING", info.getBarcode());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getRetiredTime());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getLength());
					if (columns[i].equals("PRICE_PER_UNIT"))
						values.put("PRICE_PER_UNIT", info.getMaxLoad());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getDepth());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWidth());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getVolumeOrWeightKg());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getVolume());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getRevision());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getSequence());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getSerialNumber());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getLastSyncTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getBrand());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 17, limited to the columns up to CANCEL_REASON.
		case 23:
			try {
				final OrderFormSettings info = (OrderFormSettings) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getExecuteLabel());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getTitle());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdatedAt());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getRowId());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getDisplayName());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getSubtitle());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getNotes());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("LINK_REQ_ID"))
						values.put("LINK_REQ_ID", info.getLastModified());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getStartTime());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getEndTime());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getLineCount());
					if (columns[i].equals("PAYMENT_TYPE"))
						values.put("PAYMENT_TYPE", info.getQuantity());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getEmail());
					if (columns[i].equals("CANCEL_REASON"))
						values.put("CANCEL_REASON", info.getLabel());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Reduced form of case 18 with the same getters.
		case 24:
			try {
				final BillPayment info = (BillPayment) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getCode());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getName());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getNote());
					if (columns[i].equals("RECEIVED_AMOUNT"))
						values.put("RECEIVED_AMOUNT", info.getRate());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTimestamp());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 19.
		case 25:
			try {
				final BillSummary info = (BillSummary) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getStockId());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBatchNo());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getQuantity());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getExpiresAt());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getLocation());
					if (columns[i].equals("SUPPLIER_ID"))
						values.put("SUPPLIER_ID", info.getSupplier());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getGrade());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getSalePrice());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getCostPrice());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 20.
		case 26:
			try {
				final ReturnItem info = (ReturnItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("SUPPLIER_ID"))
						values.put("SUPPLIER_ID", info.getInvoiceNo());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getCustomerName());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getInvoiceDate());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getPaymentMode());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getPaidAmount());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getRoundOff());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getTerminal());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getGrandTotal());
					if (columns[i].equals("RETURN_REASON"))
						values.put("RETURN_REASON", info.getCashier());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getDueAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTaxTotal());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getInvoiceNote());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getDiscountTotal());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Like case 1, both keys are put without consulting columns, so passing a column list
		// changes nothing here.
		case 27:
			try {
				final LicenseInfo info = (LicenseInfo) object;
				values.put("ACTIVATION_DATE", info.getTimestamp());
				values.put("VALIDITY_PEROID", info.getCount());
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Four registration columns of a TaxInfo. Case 29 writes rate and validity columns from
		// other getters of the same type.
		case 28:
			try {
				final TaxInfo info = (TaxInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getReference());
					if (columns[i].equals("REG_ID"))
						values.put("REG_ID", info.getCategory());
					if (columns[i].equals("AUTHORITY"))
						values.put("AUTHORITY", info.getStatus());
					if (columns[i].equals("DISPLAY_NAME"))
						values.put("DISPLAY_NAME", info.getOwner());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 29:
			try {
				final TaxInfo info = (TaxInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getTitle());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getLabel());
					if (columns[i].equals("TAX_REG_DB_ID"))
						values.put("TAX_REG_DB_ID", info.getRemarks());
					if (columns[i].equals("PERCENTAGE"))
						values.put("PERCENTAGE", info.getAmount());
					// IS_ALWAYS follows isActive() as text; VALID_FROM and VALID_TO are written
					// only when listed.
					if (columns[i].equals("IS_ALWAYS"))
						if (info.isActive())
							values.put("IS_ALWAYS", "true");
						else
							values.put("IS_ALWAYS", "false");

					if (columns[i].equals("VALID_FROM"))
						values.put("VALID_FROM", info.getCreatedTime());
					if (columns[i].equals("VALID_TO"))
						values.put("VALID_TO", info.getUpdatedTime());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// CommodityTax including COMMODITY_ID. Case 32 writes the same pairs without COMMODITY_ID.
		case 30:
			try {
				final CommodityTax info = (CommodityTax) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getManufacturer());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategory());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getSubcategory());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getMaterial());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_DB_ID", info.getColor());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getSize());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWeight());
					if (columns[i].equals("TAX_ORDER"))
						values.put("TAX_ORDER", info.getCount());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Three columns of a ClientTaxRegistration.
		case 31:
			try {
				final ClientTaxRegistration info = (ClientTaxRegistration) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TAX_REG_DB_ID"))
						values.put("TAX_REG_DB_ID", info.getAddress());
					if (columns[i].equals("CLIENT_TAX_REG_NUMBER"))
						values.put("CLIENT_TAX_REG_NUMBER", info.getContactName());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getPhone());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 32:
			try {
				final CommodityTax info = (CommodityTax) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategory());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getSubcategory());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getMaterial());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_DB_ID", info.getColor());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getSize());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWeight());
					if (columns[i].equals("TAX_ORDER"))
						values.put("TAX_ORDER", info.getCount());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Promotion header columns. Cases 34 and 35 write other columns of the same type. In all
		// three, IS_LIVE follows isTrackStock().
		case 33:
			try {
				final Promotion info = (Promotion) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("PROMO_ID"))
						values.put("PROMO_ID", info.getItemCode());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getItemName());
					if (columns[i].equals("PROMO_TYPE"))
						values.put("PROMO_TYPE", info.getCategory());
					if (columns[i].equals("VALID_FROM"))
						values.put("VALID_FROM", info.getCreatedAt());
					if (columns[i].equals("VALID_TO"))
						values.put("VALID_TO", info.getUpdatedAt());
					if (columns[i].equals("IS_ALWAYS"))
						if (info.isActive())
							values.put("IS_ALWAYS", "true");
						else
							values.put("IS_ALWAYS", "false");
					if (columns[i].equals("IS_LIVE"))
						if (info.isTrackStock())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Promotion term columns. CRTRIA_PRESENT follows isTaxable() and IS_LIVE follows
		// isTrackStock(), both as text.
		case 34:
			try {
				final Promotion info = (Promotion) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("PROMO_ID"))
						values.put("PROMO_ID", info.getItemCode());
					if (columns[i].equals("PROMO_TERM"))
						values.put("PROMO_TERM", info.getUnit());
					if (columns[i].equals("PR_DATA_ID"))
						values.put("PR_DATA_ID", info.getBrand());
					if (columns[i].equals("TARGET_SALES"))
						values.put("TARGET_SALES", info.getPrice());
					if (columns[i].equals("DISCOUNT"))
						values.put("DISCOUNT", info.getCost());
					if (columns[i].equals("OFFER_COMMODITY_ID"))
						values.put("OFFER_COMMODITY_ID", info.getSize());
					if (columns[i].equals("CRTRIA_PRESENT"))
						if (info.isTaxable())
							values.put("CRTRIA_PRESENT", "true");
						else
							values.put("CRTRIA_PRESENT", "false");
					if (columns[i].equals("IS_LIVE"))
						if (info.isTrackStock())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Promotion link columns. ID comes from getModel() and SALES_COMMODITY_ID from getColor().
		case 35:
			try {
				final Promotion info = (Promotion) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("PROMO_ID"))
						values.put("PROMO_ID", info.getItemCode());
					if (columns[i].equals("ID"))
						values.put("ID", info.getModel());
					if (columns[i].equals("SALES_COMMODITY_ID"))
						values.put("SALES_COMMODITY_ID", info.getColor());
					if (columns[i].equals("IS_LIVE"))
						if (info.isTrackStock())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// PaymentDetail with cheque columns. Case 38 uses the same type for card columns and
		// shares the getters for RECEIPT, NAME, AMOUNT, STATUS and DESCRIPTION.
		case 36:
			try {
				final PaymentDetail info = (PaymentDetail) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getReceiptNumber());
					if (columns[i].equals("MODE"))
						values.put("MODE", info.getCashier());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getStoreName());
					if (columns[i].equals("BRANCH"))
						values.put("BRANCH", info.getAddress());
					if (columns[i].equals("BANK"))
						values.put("BANK", info.getPhone());
					if (columns[i].equals("CHECK_DATE"))
						values.put("CHECK_DATE", info.getPaidAmount());
					if (columns[i].equals("CHECK_NUMBER"))
						values.put("CHECK_NUMBER", info.getPaymentType());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getChangeDue());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getCustomerName());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getEmail());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Expense row. SQL_DATE_TIME is the only column that dereferences a value, so it is the
		// only one here that can stop the loop early.
		case 37:
			try {
				final Expense info = (Expense) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getTimestamp());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getQuantity());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getSku());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getDiscount());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getCreatedTime());
					if (columns[i].equals("CREATION_DATE_TIME"))
						values.put("CREATION_DATE_TIME", info.getUpdatedTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getCustomer());
					if (columns[i].equals("REASON"))
						values.put("REASON", info.getRegion());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getChannel());
					if (columns[i].equals("PAYMENT_VOCHER"))
						values.put("PAYMENT_VOCHER", info.getStatus());
					if (columns[i].equals("PAID_TO"))
						values.put("PAID_TO", info.getComment());
					if (columns[i].equals("CASH_IN_HAND"))
						values.put("CASH_IN_HAND", info.getTax());
					// A null getSqlDateTime() stops the loop at this column; later entries in
					// columns are skipped.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getSqlDateTime().toString());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 38:
			try {
				final PaymentDetail info = (PaymentDetail) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getReceiptNumber());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getStoreName());
					if (columns[i].equals("CARD_NUMBER"))
						values.put("CARD_NUMBER", info.getFooter());
					if (columns[i].equals("CARD_PAYMENT_TRANSACTION_ID"))
						values.put("CARD_PAYMENT_TRANSACTION_ID", info.getIssuedTime());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getChangeDue());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getCustomerName());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getEmail().toString());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getEmail());
					if (columns[i].equals("PAYMENT_THROUGH"))
						values.put("PAYMENT_THROUGH", info.getTagline());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Order row. SQL_ORDER_DATE_TIME is the only dereferenced value in this case.
		case 39:
			try {
				final Order info = (Order) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ORDER_ID"))
						values.put("ORDER_ID", info.getDealerCode());
					if (columns[i].equals("ORDER_NUMBER"))
						values.put("ORDER_NUMBER", info.getRouteCode());
					if (columns[i].equals("TIME_TAKEN_TO_ORDER"))
						values.put("TIME_TAKEN_TO_ORDER", info.getExpiryTime());
					if (columns[i].equals("TOTAL_LINE_ITEMS"))
						values.put("TOTAL_LINE_ITEMS", info.getItemCount());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getTaxAmount());
					if (columns[i].equals("ORDER_AMOUNT"))
						values.put("ORDER_AMOUNT", info.getTotalAmount());
					if (columns[i].equals("ORDER_DATE"))
						values.put("ORDER_DATE", info.getNotes());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getSignature());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getBillingAddress());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getExtra3());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getDeliveryAddress());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getRemarks());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getStatus());
					if (columns[i].equals("LAST_TRANSACTION_TIME"))
						values.put("LAST_TRANSACTION_TIME", info.getCreatedTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getEmail());
					if (columns[i].equals("ORDER_TYPE"))
						values.put("ORDER_TYPE", info.getPriority());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getDueTime());
					if (columns[i].equals("AGENT_ORDER_ID"))
						values.put("AGENT_ORDER_ID", info.getDealerName());
					if (columns[i].equals("AGENT_ORDER_NUMBER"))
						values.put("AGENT_ORDER_NUMBER", info.getContact());
					if (columns[i].equals("ID"))
						values.put("ID", info.getOrderNo());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getRouteName());
					if (columns[i].equals("WAITER_NAME"))
						values.put("WAITER_NAME", info.getWarehouse());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getNetAmount());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getReference());
					if (columns[i].equals("ORDER_DISCOUNT_AMOUNT"))
						values.put("ORDER_DISCOUNT_AMOUNT", info.getWeight());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getGrossAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getSyncTime());
					if (columns[i].equals("DUE_DATE_TIME"))
						values.put("DUE_DATE_TIME", info.getModifiedTime());
					// A null getOrderDate() stops the loop at this column; later entries in
					// columns are skipped.
					if (columns[i].equals("SQL_ORDER_DATE_TIME"))
						values.put("SQL_ORDER_DATE_TIME", info.getOrderDate().toString());
					if (columns[i].equals("SHIPPING_ADDRESS"))
						values.put("SHIPPING_ADDRESS", info.getExtra1());
					if (columns[i].equals("BILLING_ADDRESS"))
						values.put("BILLING_ADDRESS", info.getExtra2());
					if (columns[i].equals("ROUND_OFF_AMOUNT"))
						values.put("ROUND_OFF_AMOUNT", info.getDiscount());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getExtra5());
					if (columns[i].equals("CUSTOMER_PO_NUMBER"))
						values.put("CUSTOMER_PO_NUMBER", info.getExtra4());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// OrderLineItem row. SOLD and FLAVOUR_NAME appear only in this case.
		case 40:
			try {
				final OrderLineItem info = (OrderLineItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("LINE_ITEM_ID"))
						values.put("LINE_ITEM_ID", info.getLastCountedAt());
					if (columns[i].equals("PROMO_ITEM_ID"))
						values.put("PROMO_ITEM_ID", info.getLastRestockedAt());
					if (columns[i].equals("ORDER_ID"))
						values.put("ORDER_ID", info.getName());
					if (columns[i].equals("TIME_TAKEN_TO_ORDER"))
						values.put("TIME_TAKEN_TO_ORDER", info.getCreatedAt());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getBrand());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getModel());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getVariant());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getCategory());
					if (columns[i].equals("ORDER_NUMBER"))
						values.put("ORDER_NUMBER", info.getCode());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getSubcategory());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getUnit());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getLength());
					if (columns[i].equals("ORDER_DATE"))
						values.put("ORDER_DATE", info.getStockCount());
					if (columns[i].equals("ORDER_DATE_STRING"))
						values.put("ORDER_DATE_STRING", info.getSeason());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getMinStock());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getWeight());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getBarcode());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getHeight());
					if (columns[i].equals("CLIENT_TAX_ID"))
						values.put("CLIENT_TAX_ID", info.getGrade());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getColor());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getMaterial());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getSize());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWidth());
					if (columns[i].equals("TAX_AUTHORITY_DISPLAY_NAME"))
						values.put("TAX_AUTHORITY_DISPLAY_NAME", info.getOrigin());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getCost());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getListPrice());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getMaxStock());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getReorderPoint());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getThumbnail());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getLastSoldAt());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getSupplier());
					// A null getReleaseDate() stops the loop here; later entries in columns are
					// skipped.
					if (columns[i].equals("SQL_ORDER_DATE_TIME"))
						values.put("SQL_ORDER_DATE_TIME", info.getReleaseDate().toString());
					if (columns[i].equals("AVG_PURCHASE_PRICE"))
						values.put("AVG_PURCHASE_PRICE", info.getVolume());
					if (columns[i].equals("SALES_MARKUP_PERCENT"))
						values.put("SALES_MARKUP_PERCENT", info.getDepth());
					if (columns[i].equals("PRICE_PER_UNIT"))
						values.put("PRICE_PER_UNIT", info.getSalePrice());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getDescription());
					if (columns[i].equals("MRP"))
						values.put("MRP", info.getCapacity());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getQuantity());
					if (columns[i].equals("SALE_FREE_TYPE"))
						values.put("SALE_FREE_TYPE", info.getMargin());
					if (columns[i].equals("SOLD"))
						values.put("SOLD", info.getSold());
					if (columns[i].equals("FLAVOUR_NAME"))
						values.put("FLAVOUR_NAME", info.getImageUrl());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Flavour row. IS_DEFAULT follows isVerified() as text.
		case 41:
			try {
				final Flavour info = (Flavour) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("FLAVOUR_ID"))
						values.put("FLAVOUR_ID", info.getUsername());
					if (columns[i].equals("FLAVOUR_NAME"))
						values.put("FLAVOUR_NAME", info.getDisplayName());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getEmail());
					if (columns[i].equals("SHORTCODE_NUMBER"))
						values.put("SHORTCODE_NUMBER", info.getLevel());
					if (columns[i].equals("SALES_PRIORITY"))
						values.put("SALES_PRIORITY", info.getScore());
					if (columns[i].equals("IS_DEFAULT"))
						if (info.isVerified())
							values.put("IS_DEFAULT", "true");
						else
							values.put("IS_DEFAULT", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// SmsRecord with two message slots, each paired with its own time column.
		case 42:
			try {
				final SmsRecord info = (SmsRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getType());
					if (columns[i].equals("MSG1_RECEIVED_TIME"))
						values.put("MSG1_RECEIVED_TIME", info.getStartTime());
					if (columns[i].equals("MSG2_RECEIVED_TIME"))
						values.put("MSG2_RECEIVED_TIME", info.getEndTime());
					if (columns[i].equals("MSG1"))
						values.put("MSG1", info.getSource());
					if (columns[i].equals("MSG2"))
						values.put("MSG2", info.getDestination());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// CollectionRecord row. Case 49 uses several of the same column names with a SaleRecord.
		case 43:
			try {
				final CollectionRecord info = (CollectionRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getWarehouse());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getStock());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getBin());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getLot());
					if (columns[i].equals("TO_COLLECT"))
						values.put("TO_COLLECT", info.getMinLevel());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getMaxLevel());
					if (columns[i].equals("TRANSFERRED_AMT"))
						values.put("TRANSFERRED_AMT", info.getReorderLevel());
					if (columns[i].equals("PRE_PAID_AMT"))
						values.put("PRE_PAID_AMT", info.getCost());
					if (columns[i].equals("POST_PAID_AMT"))
						values.put("POST_PAID_AMT", info.getVolume());
					// A null getRestockDate() stops the loop here; later entries in columns are
					// skipped.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getRestockDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 44:
			try {
				final SalesTarget info = (SalesTarget) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getProductCode());
					if (columns[i].equals("TARGET_AMOUNT"))
						values.put("TARGET_AMOUNT", info.getVolume());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ActivationRequest row. Case 48 shares CUSTOMER_NUMBER, CUSTOMER_CODE, RETAILER_CODE,
		// RETAILER_NAME and IMSI with other getters.
		case 45:
			try {
				final ActivationRequest info = (ActivationRequest) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CUSTOMER_NUMBER"))
						values.put("CUSTOMER_NUMBER", info.getTitle());
					if (columns[i].equals("CUSTOMER_CODE"))
						values.put("CUSTOMER_CODE", info.getSubtitle());
					if (columns[i].equals("CUSTOMER_NAME"))
						values.put("CUSTOMER_NAME", info.getHeader());
					if (columns[i].equals("IMSI"))
						values.put("IMSI", info.getFooter());
					if (columns[i].equals("RETAILER_CODE"))
						values.put("RETAILER_CODE", info.getAddress());
					if (columns[i].equals("RETAILER_NAME"))
						values.put("RETAILER_NAME", info.getPhone());
					if (columns[i].equals("REQUEST_DATE_TIME"))
						values.put("REQUEST_DATE_TIME", info.getIssueTime());
					if (columns[i].equals("VERIFICATION_STATUS"))
						values.put("VERIFICATION_STATUS", info.getStatusText());
					if (columns[i].equals("VERIFICATION_DATE_TIME"))
						values.put("VERIFICATION_DATE_TIME", info.getDueTime());
					if (columns[i].equals("ACTIVATION_STATUS"))
						values.put("ACTIVATION_STATUS", info.getTerms());
					if (columns[i].equals("ACTIVATION_DATE_TIME"))
						values.put("ACTIVATION_DATE_TIME", info.getValidUntil());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getSignatory());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getIssueDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;

		// Three columns of an SmsMessage.
		case 46:
			try {
				final SmsMessage info = (SmsMessage) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("SMS_SENDER"))
						values.put("SMS_SENDER", info.getTitle());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getAmount());
					if (columns[i].equals("MESSAGE"))
						values.put("MESSAGE", info.getMemo());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Three columns of an AppMessage.
		case 47:
			try {
				final AppMessage info = (AppMessage) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getKey());
					if (columns[i].equals("MESSAGE_TYPE"))
						values.put("MESSAGE_TYPE", info.getName());
					if (columns[i].equals("MESSAGE"))
						values.put("MESSAGE", info.getDescription());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 48:
			try {
				final CustomerTrail info = (CustomerTrail) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CUSTOMER_NUMBER"))
						values.put("CUSTOMER_NUMBER", info.getCode());
					if (columns[i].equals("CUSTOMER_CODE"))
						values.put("CUSTOMER_CODE", info.getBrief());
					if (columns[i].equals("RETAILER_NAME"))
						values.put("RETAILER_NAME", info.getRemark());
					if (columns[i].equals("RETAILER_CODE"))
						values.put("RETAILER_CODE", info.getDetail());
					if (columns[i].equals("IMSI"))
						values.put("IMSI", info.getSummary());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getLoggedTime());

					// A null getLoggedDate() stops the loop here; later entries in columns are
					// skipped.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getLoggedDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 49:
			try {
				final SaleRecord info = (SaleRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getCustomer());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getTotal());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPaymentMethod());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getMemo());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getDiscount());
					if (columns[i].equals("TRANSFERRED_AMT"))
						values.put("TRANSFERRED_AMT", info.getTax());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getSaleDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Three columns of a RoutesData.
		case 50:
			try {
				final RoutesData info = (RoutesData) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROUTE_ID"))
						values.put("ROUTE_ID", info.getStartPoint());
					if (columns[i].equals("ROUTE_NAME"))
						values.put("ROUTE_NAME", info.getName());
					if (columns[i].equals("ROUTE_DISTANCE"))
						values.put("ROUTE_DISTANCE", info.getDistance());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Cases 51 to 55 share one set of column names for five detail types. This case has
		// neither BONUS nor PAY_AMT, and case 53 has no BONUS, so those names are ignored there
		// even when listed.
		case 51:
			try {
				final ItemNote info = (ItemNote) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getHeader());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getFooter());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getPriority());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getTitle());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getSubtitle());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getBody());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getDueDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getOwner());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 52:
			try {
				final ItemAudit info = (ItemAudit) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getPublisher());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getApprover());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getVersion());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getAuthor());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getReviewer());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getEditor());
					if (columns[i].equals("BONUS"))
						values.put("BONUS", info.getChannel());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getComment());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getReviewedDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getStatus());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 53:
			try {
				final ItemAttributes info = (ItemAttributes) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getNote());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getTag());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getCreatedAt());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getName());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getLabel());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getCode());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getSource());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getIssuedDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getRemark());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 54:
			try {
				final ItemRoute info = (ItemRoute) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getStopCode());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getVia());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getDurationMinutes());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getOrigin());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getDestination());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getStart());
					if (columns[i].equals("BONUS"))
						values.put("BONUS", info.getCarrier());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getVehicle());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getDepartureDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getNotes());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 55:
			try {
				final ItemTransfer info = (ItemTransfer) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getReceiptNumber());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getOriginCode());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getQuantityMoved());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getSourceLocation());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getTargetLocation());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getHandler());
					if (columns[i].equals("BONUS"))
						values.put("BONUS", info.getApprovedBy());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getTransportMode());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getTransferDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getRemarks());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		}
		// This step runs even when a case dropped an exception, so a partly filled values is still
		// sent as the update.
		try {
			final String table = DataTableNames.getTableName(fetchType);
			// The returned count drives the fallback below. Zero means no row matched whereCond;
			// any other number skips the insert.
			final long tableCount = database.updateRows(table, values, whereCond);
			Log.v("DBController:UpdateRecord", "Number Records Updated = " + tableCount);
			// Nothing was updated, so insert the record instead when asked to
			if (insert && tableCount == 0) {
				// insertRecord is given the object, not values. Neither the column subset nor
				// whereCond carries over to the inserted row; it is built from fetchType alone.
				insertRecord(fetchType, object);
			}
		} catch (final android.database.SQLException e) {
			e.printStackTrace();
			// The new Exception has no message or cause, so the SQL error shows only in the
			// printed stack trace. Only SQLException is turned into it here; any other exception
			// from this block, such as a NullPointerException when database is unset, passes
			// through as is.
			throw new Exception();
		}
	}

	/**
	 * Any exception from logUpdate is printed and swallowed, so the caller cannot tell whether the
	 * statement ran.
	 */
	public final void runSql(final String query) {
		try {
			database.logUpdate(query);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same body as runSql: a failure is printed and swallowed, and nothing reaches the caller.
	 */
	public final void runSqlSafely(final String query) {
		try {
			database.logUpdate(query);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the rows of the fetchType's table that match whereCond and logs the count. Any
	 * failure is printed and rethrown as a plain Exception with no message or cause.
	 */
	public final void deleteRecords(final int fetchType,
			final String whereCond) throws Exception {
		try {
			final String table = DataTableNames.getTableName(fetchType);
			final long delRows = database.deleteRows(table, whereCond);
			Log.v("DBController:DeleteRecords", "Number of Records deleted = "
					+ delRows);
		} catch (final Exception e) {
			e.printStackTrace();
			throw new Exception();
		}
	}
}
