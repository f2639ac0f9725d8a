/*
 * Turns either caller-supplied item lists or whole database tables into one-sheet .xls workbooks
 * built with Apache POI, then optionally mails them. List reports pass a layout index to write,
 * which maps each item through row() into an Object array whose columns follow HEADERS. Date range
 * reports read a table through records, keep the records whose time falls inside from..to, and can
 * total them per day or per client in a TreeMap through add. Every path ends in save, which lays
 * out the sheet, writes it through ExcelStyles.saveWorkbook and then mails it, returning null when
 * building or writing fails. Each call builds its own workbook, and the calls share no state.
 */
package com.veldevia.util.storage;

import android.app.Activity;
import android.os.Environment;

import com.veldevia.db.RoutesData;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.items.InventoryRecord;
import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.db.items.SaleRecord;
import com.veldevia.db.items.ShipmentInfo;
import com.veldevia.db.items.TradeRecord2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.ClientSalesPendingBills;
import com.veldevia.ui.sangrahana.standalone.sales.adjuststock.AdjustAllSalesTargetCategoryWise;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.SalesOrderAndFilterScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.MiscReportScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.MonthlyLedgerSIMAndCurrencyScreen;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * Writes the list, ledger and setup reports as one-sheet .xls workbooks (title, filter lines, a
 * header row and one row per item), saves them in the folder the caller names and, when asked,
 * mails them. Every method returns the file name it wrote inside that folder.
 *
 * List reports are named <owner>_<setting 16640><tail>.xls (e.g. Shop_S1_bills_all_.xls), date
 * range reports <support>_<owner>_<kind>_dd_MM_yy.xls, both through sanitizeFileName. Where a
 * caller names the whole file (a client or prefix ending in .xls), that name is written as given.
 */
public final class ReportExporter {

	// Row layouts of the list reports; each index selects a header in HEADERS and a case in row().
	private static final int BILLS = 0, RECEIPTS = 1, TRANSACTIONS = 2, WITHDRAWALS = 3, DATE_TOTALS = 4,
			CLIENT_TOTALS = 5, RECEIPT_TOTALS = 6, ORDERS = 7, ORDER_TOTALS = 8, STOCK = 9, PRICES = 10,
			MARK_UP = 11, PRIORITIES = 12, COMMODITIES = 13, CATEGORIES = 14, CLIENTS = 15, TARGETS = 16,
			RETAILERS = 17, OUTLETS = 18, ROUTES = 19;

	/**
	 * Each position must match its layout constant, because write looks up HEADERS[kind] and
	 * row(kind) must return values in the same column order. Adding a layout takes a new constant
	 * equal to its array index, a header array here and a case in row(). The PRIORITIES row is
	 * used directly by the priority export, which builds its own rows.
	 */
	private static final String[][] HEADERS = {
			{"Bill #", "Date", "Client", "Type", "Bill Amount", "Balance", "Status"},
			{"Receipt #", "Date", "Client", "Amount", "Status", "Description"},
			{"Date Time", "Transaction Type", "From", "To", "Amount", "Receipt", "Status"},
			{"Voucher #", "Date", "Type", "On Account Of", "Amount", "Status", "Description"},
			{"Date", "Balance"},
			{"Client", "Balance"},
			{"Date", "Amount"},
			{"Order #", "Date", "Client", "Items", "Order Amount", "Status"},
			{"Date", "Order Amount"},
			{"Commodity", "Category", "Stock", "Unit", "Avg Purchase Price", "Stock Value"},
			{"Commodity", "Category", "Stock", "Unit", "Avg Purchase Price", "Sale Price", "MRP"},
			{"Commodity", "Category", "Avg Purchase Price", "Mark Up %", "Sale Price", "MRP"},
			{"Index", "Commodity ID", "Commodity Name", "Priority", "Category"},
			{"Commodity ID", "Commodity", "Category", "Unit", "Sale Price", "MRP"},
			{"Category ID", "Category"},
			{"Client ID", "Name", "Address", "City", "Mobile", "Telephone", "Email", "Credit Limit", "Tax ID", "Route"},
			{"Category", "Target Amount"},
			{"Retailer Code", "Retailer", "SIM Requests"},
			{"Retailer ID", "Retailer"},
			{"Route ID", "Route", "Distance"}};

	// ---------------------------------------------------------------- bills and pending bills

	/** Bills of a day (BillsListView): <owner>_<setting>_bills<suffix>.xls. */
	public static String exportBills(Activity activity, ArrayList bills, int request, String dir, String suffix,
			boolean mail, String email) {
		// The suffix follows "_bills" with nothing in between, so it supplies its own separator.
		// There are no info lines, so save puts the header row at sheet row 4 (zero-based).
		return write(activity, dir, listName(activity, "_bills" + suffix), "Bills", new String[0], BILLS, bills, mail, email, null);
	}

	/** Bills of one client: <owner>_<setting>_bills_<client>.xls. */
	public static String exportBills(Activity activity, ArrayList bills, int request, String dir, String client,
			boolean mail, String email, String subject) {
		// A null title makes the next overload fall back to "Bills".
		return exportBills(activity, bills, request, dir, client, mail, email, subject, null);
	}

	/** As the client form, with a sheet title; a client ending in .xls is the file name, with no client line. */
	public static String exportBills(Activity activity, ArrayList bills, int request, String dir, String client,
			boolean mail, String email, String subject, String title) {
		// String.valueOf keeps a null client from throwing here; such a client then appears as
		// "null" in the file name and in the client line.
		boolean named = String.valueOf(client).endsWith(".xls");
		// A name ending in .xls is written exactly as given, without sanitizeFileName, and with no
		// info lines. Any other client is built into a sanitized list name and shown on a "Client
		// : " line.
		return write(activity, dir, named ? client : listName(activity, "_bills_" + client), title != null ? title : "Bills",
				named ? new String[0] : new String[] {"Client : " + client}, BILLS, bills, mail, email, subject);
	}

	/** Pending balances by date (ExpenseEntry rows): <owner>_<setting>_bills_<prefix>.xls. */
	public static String exportBills(Activity activity, ArrayList totals, String from, String to, String client,
			int request, String dir, String prefix, boolean mail, String email, String subject) {
		// Unlike the client form, prefix is dereferenced directly, so it must not be null. Rows
		// use the DATE_TOTALS layout: the ExpenseEntry category goes in the first column and its
		// amount as a number in the second.
		return write(activity, dir, prefix.endsWith(".xls") ? prefix : listName(activity, "_bills_" + prefix), "Pending Bills",
				range(from, to, client), DATE_TOTALS, totals, mail, email, subject);
	}

	/**
	 * Forwards unchanged to the pending-balance exportBills.
	 */
	public static String exportDateRangeReport(Activity activity, ArrayList totals, String from, String to,
			String client, int request, String dir, String prefix, boolean mail, String email, String subject) {
		return exportBills(activity, totals, from, to, client, request, dir, prefix, mail, email, subject);
	}

	/**
	 * Forwards unchanged to the pending-balance exportBills.
	 */
	public static String exportXls(Activity activity, ArrayList totals, String from, String to, String client,
			int request, String dir, String prefix, boolean mail, String email, String subject) {
		return exportBills(activity, totals, from, to, client, request, dir, prefix, mail, email, subject);
	}

	/**
	 * Forwards unchanged to the pending-balance exportBills.
	 */
	public static String exportReport(Activity activity, ArrayList totals, String from, String to, String client,
			int request, String dir, String prefix, boolean mail, String email, String subject) {
		return exportBills(activity, totals, from, to, client, request, dir, prefix, mail, email, subject);
	}

	public static String exportClientReport(Activity activity, ArrayList bills, int request, String dir,
			String client, boolean mail, String email, String subject) {
		// Reaches the client form with a null title, so the sheet is titled "Bills".
		return exportBills(activity, bills, request, dir, client, mail, email, subject);
	}

	public static String export(Activity activity, ArrayList bills, int request, String dir, String client,
			boolean mail, String email, String subject) {
		// Same as exportClientReport: the client-form bills export with the default title.
		return exportBills(activity, bills, request, dir, client, mail, email, subject);
	}

	/** Pending bills of one client (ClientSalesPendingBills): <owner>_<setting>_bills_<name>.xls. */
	public static String exportReport(ClientSalesPendingBills activity, ArrayList bills, int request, String dir,
			String name, boolean mail, String email, String subject, String title) {
		// This overload and the payments exportReport below take the same parameters. Java picks
		// between them by the static type of the first argument alone: a reference typed
		// ClientSalesPendingBills lands here and writes bills, while any other Activity writes
		// payments.
		return exportBills(activity, bills, request, dir, name, mail, email, subject, title);
	}

	/** Pending balance per client (ExpenseEntry rows keyed by client id): ..._bills_<prefix>.xls. */
	public static String exportReport(Activity activity, ArrayList totals, String date, int request, String dir,
			String prefix, boolean mail, String email, String subject) {
		// A null date is shown as "All". Each ExpenseEntry vendor is turned into a client name in
		// row(), or left as the id when no client matches.
		return write(activity, dir, listName(activity, "_bills_" + prefix), "Pending Bills",
				new String[] {"Date : " + (date != null ? date : "All")}, CLIENT_TOTALS, totals, mail, email, subject);
	}

	public static String exportClientSummaries(Activity activity, ArrayList totals, String date, int request,
			String dir, String prefix, boolean mail, String email, String subject) {
		// Forwards unchanged to the per-client pending-balance export.
		return exportReport(activity, totals, date, request, dir, prefix, mail, email, subject);
	}

	public static String export(Activity activity, ArrayList totals, String date, int request, String dir,
			String prefix, boolean mail, String email, String subject) {
		// Forwards unchanged to the per-client pending-balance export.
		return exportReport(activity, totals, date, request, dir, prefix, mail, email, subject);
	}

	/** Bill totals by date (DateWiseBillsListView): <owner>_<setting>_bills_<prefix>.xls. */
	public static String exportBillSummaries(Activity activity, ArrayList totals, String from, String to,
			int request, String dir, String prefix, boolean mail, String email) {
		// This calls save directly rather than write, so the second header reads "Bill Amount"
		// instead of the "Balance" in HEADERS[DATE_TOTALS]. The rows still come from the
		// DATE_TOTALS layout.
		return save(activity, dir, listName(activity, "_bills_" + prefix), "Bills", range(from, to, null),
				new String[] {"Date", "Bill Amount"}, rows(activity, DATE_TOTALS, totals), mail, email, null);
	}

	public static String exportDateWiseBills(Activity activity, ArrayList totals, String from, String to,
			int request, String dir, String prefix, boolean mail, String email) {
		// Forwards unchanged to exportBillSummaries.
		return exportBillSummaries(activity, totals, from, to, request, dir, prefix, mail, email);
	}

	// ---------------------------------------------------------------- receipts, payments, withdrawals

	/** Receipts of a day: <owner>_<setting>_receipts<suffix>.xls. */
	public static String exportReceipts(Activity activity, ArrayList receipts, int request, String dir,
			String suffix, boolean mail, String email) {
		// Each item must be an OrderFormSettings, which the RECEIPTS layout casts to.
		return write(activity, dir, listName(activity, "_receipts" + suffix), "Receipts", new String[0], RECEIPTS,
				receipts, mail, email, null);
	}

	/** Receipt totals by date: <owner>_<setting>_receipts_<prefix>.xls. */
	public static String exportReceiptSummaries(Activity activity, ArrayList totals, String from, String to,
			int request, String dir, String prefix, boolean mail, String email) {
		// RECEIPT_TOTALS dates each row by getStartTime rather than getUpdatedAt, formatted
		// through ReceiptPrinter.formatDate.
		return write(activity, dir, listName(activity, "_receipts_" + prefix), "Receipts", range(from, to, null),
				RECEIPT_TOTALS, totals, mail, email, null);
	}

	public static String exportDateWiseReceipts(Activity activity, ArrayList totals, String from, String to,
			int request, String dir, String prefix, boolean mail, String email) {
		// Forwards unchanged to exportReceiptSummaries.
		return exportReceiptSummaries(activity, totals, from, to, request, dir, prefix, mail, email);
	}

	/** Payments (Sales_Action rows): <owner>_<setting>_transactions_<name>.xls. */
	public static String exportReport(Activity activity, ArrayList payments, int request, String dir, String name,
			boolean mail, String email, String subject, String title) {
		// Payments reuse the RECEIPTS columns, so the items must be OrderFormSettings. The title
		// defaults to "Payments".
		return write(activity, dir, listName(activity, "_transactions_" + name), title != null ? title : "Payments",
				new String[0], RECEIPTS, payments, mail, email, subject);
	}

	public static String export(Activity activity, ArrayList payments, int request, String dir, String name,
			boolean mail, String email, String subject, String title) {
		// Forwards unchanged to the payments exportReport.
		return exportReport(activity, payments, request, dir, name, mail, email, subject, title);
	}

	/**
	 * The .xls form of TransactionExporter.exportTransactions: same folder ("Tycoon Exports" on
	 * external storage), rows and name, <owner>_<setting>_transactions_<filterCase>.xls.
	 */
	public static String exportReport(Activity activity, List transactions, String filterCase, boolean mail,
			String email, String subject, String account) {
		// The caller passes no folder; it is built from the external storage root, and save then
		// uses the same string for the attachment path. A null account still adds an empty info
		// line, so the header row is always at sheet row 5.
		return write(activity, Environment.getExternalStorageDirectory() + File.separator + "Tycoon Exports",
				listName(activity, "_transactions_" + filterCase), "Transactions Detail",
				new String[] {account != null ? account : ""}, TRANSACTIONS, transactions, mail, email, subject);
	}

	/** Withdrawals and cash receipts: <owner>_<setting><suffix>.xls. */
	public static String exportWorkbook(Activity activity, ArrayList vouchers, String dir, String suffix,
			boolean mail, String email, String title) {
		// The title is both the sheet title and the mail subject. The suffix is appended right
		// after the setting value, with no separator added.
		return write(activity, dir, listName(activity, suffix), title, new String[0], WITHDRAWALS, vouchers, mail,
				email, title);
	}

	public static String exportReport(Activity activity, ArrayList vouchers, String dir, String suffix,
			boolean mail, String email, String title) {
		// Forwards unchanged to exportWorkbook.
		return exportWorkbook(activity, vouchers, dir, suffix, mail, email, title);
	}

	// ---------------------------------------------------------------- orders

	/** Orders list: <owner>_<setting><suffix>.xls (suffix "_order"). */
	public static String exportOrders(Activity activity, ArrayList orders, int request, String dir, String suffix,
			boolean mail, String email) {
		// The suffix goes straight after the setting value; ORDERS rows cast each item to Order.
		return write(activity, dir, listName(activity, suffix), "Orders", new String[0], ORDERS, orders, mail, email,
				null);
	}

	public static String export(Activity activity, ArrayList orders, int request, String dir, String suffix,
			boolean mail, String email) {
		// Forwards unchanged to the list form of exportOrders.
		return exportOrders(activity, orders, request, dir, suffix, mail, email);
	}

	/** Order totals by date: <owner>_<setting>_<prefix>.xls. */
	public static String exportOrders(Activity activity, ArrayList totals, String from, String to, int request,
			String dir, String prefix, boolean mail, String email) {
		// Unlike the orders list, a "_" is inserted before the prefix. ORDER_TOTALS takes its
		// first column from Order.getNotes, not from a formatted time.
		return write(activity, dir, listName(activity, "_" + prefix), "Orders", range(from, to, null), ORDER_TOTALS,
				totals, mail, email, null);
	}

	public static String exportOrderSummary(Activity activity, ArrayList totals, String from, String to,
			int request, String dir, String prefix, boolean mail, String email) {
		// Forwards unchanged to the date-totals exportOrders.
		return exportOrders(activity, totals, from, to, request, dir, prefix, mail, email);
	}

	// ---------------------------------------------------------------- commodities and stock

	/** Stock of the commodities (name, category, stock, unit, average cost, value) as fileName. */
	public static String exportCommodityReport(Activity activity, ArrayList items, String fileName, String dir,
			boolean mail, String email, String title, String date) {
		// The name goes through commodities, which adds .xls when it is missing and does not
		// sanitize it.
		return commodities(activity, STOCK, items, fileName, dir, mail, email, title != null ? title : "Stock", date);
	}

	public static String exportToXls(Activity activity, ArrayList items, String fileName, String dir, boolean mail,
			String email, String title, String date) {
		// Forwards unchanged to exportCommodityReport.
		return exportCommodityReport(activity, items, fileName, dir, mail, email, title, date);
	}

	public static String export(Activity activity, ArrayList items, String fileName, String dir, boolean mail,
			String email, String title, String date) {
		// Forwards unchanged to exportCommodityReport.
		return exportCommodityReport(activity, items, fileName, dir, mail, email, title, date);
	}

	/** Stock by categories as all_stock.xls: each category and its stock, as the By Category list shows them. */
	public static String exportStockReport(Activity activity, ArrayList items, String dir, boolean mail,
			String email, String title, String date) {
		// These rows are built here and not through row(), so their two columns need no layout
		// constant. The cast makes any item that is not a CommoditiesItem throw before anything is
		// written.
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object o : items)
			rows.add(new Object[] {((CommoditiesItem) o).getSupplier(), ((CommoditiesItem) o).getVolume()});
		// The fixed name makes each run replace the previous all_stock.xls in the same folder. A
		// null date becomes an empty info line, and the title is reused as the mail subject.
		return save(activity, dir, "all_stock.xls", title != null ? title : "Stock", new String[] {date != null ? date : ""},
				new String[] {"Category", "Stock"}, rows, mail, email, title);
	}

	/** Stock with purchase, sale price and MRP. */
	public static String exportStockPrice(Activity activity, ArrayList items, String fileName, String dir,
			boolean mail, String email, String title, String date) {
		// Same as the stock export but with the PRICES columns; the title defaults to "Stock
		// Price".
		return commodities(activity, PRICES, items, fileName, dir, mail, email, title != null ? title : "Stock Price", date);
	}

	/** Purchase price, mark-up, sale price and MRP. */
	public static String exportStockMarkUp(Activity activity, ArrayList items, String fileName, String dir,
			boolean mail, String email, String title, String date) {
		// Uses the MARK_UP columns, which leave out stock and unit; the title defaults to "Stock
		// Mark Up".
		return commodities(activity, MARK_UP, items, fileName, dir, mail, email, title != null ? title : "Stock Mark Up", date);
	}

	/**
	 * Sales priority of the commodities, laid out as the priority import reads it back: headers in
	 * row 6 (a second info line), the priority as whole-number text (a number cell reads "1.0").
	 */
	public static String exportReport(Activity activity, ArrayList items, String fileName, String dir,
			boolean mail, String email, String title, String date) {
		// The index comes from the list's own size before each add, so three items are numbered 1,
		// 2 and 3. Each is an Integer and becomes a numeric cell.
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object o : items)
			rows.add(new Object[] {rows.size() + 1, ((CommoditiesItem) o).getName(), ((CommoditiesItem) o).getCategoryName(),
					String.valueOf(((CommoditiesItem) o).getTaxGroup()), ((CommoditiesItem) o).getSupplier()});
		// The file name is used exactly as given, so unlike commodities() no .xls is appended. A
		// null date becomes an empty first info line.
		return save(activity, dir, fileName, title != null ? title : "Priority", new String[] {date != null ? date : "", ""},
				HEADERS[PRIORITIES], rows, mail, email, title);
	}

	/** Commodities of the setup list as <name>.xls. */
	public static String exportToExcel(Activity activity, ArrayList items, String name, String dir, boolean mail,
			String email, String title, String date) {
		// Unlike the other commodity exports, the title is passed on with no default.
		return commodities(activity, COMMODITIES, items, name, dir, mail, email, title, date);
	}

	// ---------------------------------------------------------------- setup lists

	/** Categories as categories.xls. */
	public static String exportCategories(Activity activity, ArrayList categories, String dir, boolean mail,
			String email, String title, String date) {
		// The fixed name means a new export replaces the previous categories.xls in that folder.
		// The date is put in the info line without a null check.
		return write(activity, dir, "categories.xls", title, new String[] {date}, CATEGORIES, categories, mail, email,
				title);
	}

	public static String exportList(Activity activity, ArrayList categories, String dir, boolean mail, String email,
			String title, String date) {
		return exportCategories(activity, categories, dir, mail, email, title, date);
	}

	public static String exportToExcel(Activity activity, ArrayList categories, String dir, boolean mail,
			String email, String title, String date) {
		return exportCategories(activity, categories, dir, mail, email, title, date);
	}

	/** Clients (or flats) as clients.xls / flats.xls, after the title. */
	public static String exportTycoons(Activity activity, ArrayList clients, String dir, boolean mail, String email,
			String title, String date) {
		// The title names the file, so it must not be null: "Clients" gives clients.xls and
		// "Flats" gives flats.xls. A null title throws before save's try block is reached.
		return write(activity, dir, title.toLowerCase() + ".xls", title, new String[] {date}, CLIENTS, clients, mail,
				email, title);
	}

	public static String exportTycoonList(Activity activity, ArrayList clients, String dir, boolean mail,
			String email, String title, String date) {
		// Forwards unchanged to exportTycoons.
		return exportTycoons(activity, clients, dir, mail, email, title, date);
	}

	/** Routes (or blocks) as routes.xls / blocks.xls, after the title. */
	public static String exportRoutes(Activity activity, ArrayList routes, String dir, boolean mail, String email,
			String title, String date) {
		// ROUTES has no case of its own in row(); its RoutesData items are handled by the default
		// branch.
		return write(activity, dir, title.toLowerCase() + ".xls", title, new String[] {date}, ROUTES, routes, mail,
				email, title);
	}

	/** Clients of a route as <route>_clients.xls. */
	public static String exportReport(Activity activity, String route, ArrayList clients, String dir, boolean mail,
			String email, String title, String date) {
		// The route is joined unsanitized with the lowercased title, so route "R1" and title
		// "Clients" give R1_clients.xls. The route is also the first info line.
		return write(activity, dir, route + "_" + title.toLowerCase() + ".xls", title,
				new String[] {"Route : " + route, date}, CLIENTS, clients, mail, email, title);
	}

	/** Category sales targets as Sales_Taget.xls, the name the target screen opens. */
	public static String exportReport(AdjustAllSalesTargetCategoryWise activity, List rows, String dir,
			boolean mail, String email, String title, String date) {
		// Reached only when the activity's static type is AdjustAllSalesTargetCategoryWise. Each
		// item must be a ReturnRecord, whose note and weight fill the two columns.
		return write(activity, dir, "Sales_Taget.xls", title, new String[] {date}, TARGETS, rows, mail, email, title);
	}

	// ---------------------------------------------------------------- SIM retailers

	/** Unique outlets activated: retailers with SIM requests in the range. */
	public static String writeUoaReport(Activity activity, ArrayList retailers, int request, String dir, long from,
			long to, boolean mail, String email, String subject) {
		// The file name comes from dated with the kind "UOA". Rows use the RETAILERS layout, cast
		// to ShipmentInfo.
		return dated(activity, "UOA", "Unique Outlets Activated", from, to, dir, HEADERS[RETAILERS],
				rows(activity, RETAILERS, retailers), mail, email, subject);
	}

	/** Unique outlets not activated: retailers without SIM requests in the range. */
	public static String writeUonaReport(Activity activity, ArrayList retailers, int request, String dir, long from,
			long to, boolean mail, String email, String subject) {
		// OUTLETS rows read Tycoon ids and names, so this list holds clients and not ShipmentInfo.
		return dated(activity, "UONA", "Unique Outlets Not Activated", from, to, dir, HEADERS[OUTLETS],
				rows(activity, OUTLETS, retailers), mail, email, subject);
	}

	// ---------------------------------------------------------------- date range reports from the database

	/** Bills dated in the range, one row each. */
	public static String exportAllSalesReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// Table 15 is read whole in DATE_TIME order and filtered here in memory, not in the query.
		for (Object o : records(activity, 15, "DATE_TIME")) {
			// The cast sits outside save's try block, so a record of another type throws out of
			// this method rather than returning null.
			if (within(((Bill) o).getUpdateTime(), from, to))
				rows.add(row(activity, BILLS, o));
		}
		return dated(activity, "All_Sales", "All Sales", from, to, dir, HEADERS[BILLS], rows, mail, email, subject);
	}

	public static String exportSalesReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		return exportAllSalesReport(activity, request, dir, from, to, mail, email, subject);
	}

	/** Bills of the range (cancelled left out) totalled per day. */
	public static String exportSummaryReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		// TreeMap keys are midnight Longs from day(), so the rows come out in ascending date order
		// whatever order the records arrive in.
		Map<Object, double[]> days = new TreeMap<Object, double[]>();
		for (Object o : records(activity, 15, "DATE_TIME")) {
			Bill b = (Bill) o;
			// Bills whose getOwner is "Cancelled" are neither counted nor summed.
			if (within(b.getUpdateTime(), from, to) && !"Cancelled".equals(b.getOwner()))
				add(days, day(b.getUpdateTime()), b.getTaxAmount(), b.getTaxAmount() - b.getDiscount(), b.getDiscount());
		}
		return dated(activity, "Sales_Summary", "Sales Summary", from, to, dir,
				new String[] {"Date", "Bills", "Bill Amount", "Received", "Balance"}, rows(activity, days), mail, email, subject);
	}

	/** Bills of the range (cancelled left out) totalled per client. */
	public static String exportTotalSalesReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		// Every key in this map is a String, so rows sort alphabetically by client text. A null
		// receipt type becomes the key "null".
		Map<Object, double[]> clients = new TreeMap<Object, double[]>();
		for (Object o : records(activity, 15, "DATE_TIME")) {
			Bill b = (Bill) o;
			if (within(b.getUpdateTime(), from, to) && !"Cancelled".equals(b.getOwner()))
				add(clients, String.valueOf(b.getReceiptType()), b.getTaxAmount(), b.getTaxAmount() - b.getDiscount(), b.getDiscount());
		}
		return dated(activity, "Total_Sales", "Total Sales", from, to, dir,
				new String[] {"Client", "Bills", "Bill Amount", "Received", "Balance"}, rows(activity, clients), mail, email, subject);
	}

	public static String exportReport(MiscReportScreen activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		// One of four exportReport overloads that share this parameter list; the static type of
		// the activity decides which one runs.
		return exportTotalSalesReport(activity, request, dir, from, to, mail, email, subject);
	}

	/** Sales bills and receipts of the range as vouchers for Tally. */
	public static String exportTallyReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// All sales rows are added before any receipt rows, so the sheet is grouped by voucher
		// type and each group is in table order.
		for (Object o : records(activity, 15, "DATE_TIME")) {
			Bill b = (Bill) o;
			if (within(b.getUpdateTime(), from, to) && !"Cancelled".equals(b.getOwner()))
				rows.add(new Object[] {date(activity, b.getUpdateTime()), "Sales", b.getBankCode(), b.getReceiptType(), b.getTaxAmount()});
		}
		for (Object o : records(activity, 17, "DATE_TIME")) {
			OrderFormSettings r = (OrderFormSettings) o;
			// Only receipts whose getPageSize is 1 are kept, and a "Cancelled" getExecuteLabel
			// leaves one out.
			if (r.getPageSize() == 1 && within(r.getUpdatedAt(), from, to) && !"Cancelled".equals(r.getExecuteLabel()))
				rows.add(new Object[] {date(activity, r.getUpdatedAt()), "Receipt", r.getDisplayName(), r.getEmail(), r.getQuantityRatio()});
		}
		return dated(activity, "Tally_Report", "Tally Report", from, to, dir,
				new String[] {"Date", "Voucher Type", "Voucher No", "Party", "Amount"}, rows, mail, email, subject);
	}

	/** Sale line items (commodities sold) of the range. */
	public static String exportReport(SalesOrderAndFilterScreen activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// Table 16 is filtered by getRevision, the same value the Date column shows.
		for (Object o : records(activity, 16, "DATE_TIME")) {
			ProductInfo2 p = (ProductInfo2) o;
			if (within(p.getRevision(), from, to))
				rows.add(new Object[] {p.getSubcategory(), date(activity, p.getRevision()), p.getMaterial(), p.getFinish(),
						p.getLength(), p.getMaxLoad(), p.getWeightKg(), p.getDepth()});
		}
		return dated(activity, "All_Sale_Items", "All Sale Items", from, to, dir,
				new String[] {"Bill #", "Date", "Client", "Commodity", "Quantity", "Rate", "Discount", "Tax"}, rows, mail, email, subject);
	}

	/** Order line items of the range. */
	public static String exportOrderItems(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// Table 40 is filtered by getMaxStock, which is also the value formatted into the Date
		// column.
		for (Object o : records(activity, 40, "DATE_TIME")) {
			ItemCatalogEntry i = (ItemCatalogEntry) o;
			if (within(i.getMaxStock(), from, to))
				rows.add(new Object[] {i.getCode(), date(activity, i.getMaxStock()), i.getSubcategory(), i.getUnit(),
						i.getWeight(), i.getSalePrice(), i.getLength(), i.getSupplier()});
		}
		return dated(activity, "All_Order_Items", "All Order Items", from, to, dir,
				new String[] {"Order #", "Date", "Client", "Commodity", "Quantity", "Rate", "Amount", "Status"}, rows, mail, email, subject);
	}

	/** SIM activation requests of the range. */
	public static String exportReport(AllSalesReports activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// The Requested column is formatted through ReceiptPrinter.formatTimeOnly by way of
		// dateTime.
		for (Object o : records(activity, 45, "REQUEST_DATE_TIME")) {
			InvoiceInfo s = (InvoiceInfo) o;
			if (within(s.getIssueTime(), from, to))
				rows.add(new Object[] {s.getTitle(), s.getHeader(), s.getFooter(), s.getAddress(), s.getPhone(),
						dateTime(activity, s.getIssueTime()), s.getStatusText(), s.getTerms(), s.getSignatory()});
		}
		return dated(activity, "Activations", "Activations", from, to, dir, new String[] {"Customer Number",
				"Customer Name", "IMSI", "Retailer Code", "Retailer", "Requested", "Verification", "Activation", "Status"},
				rows, mail, email, subject);
	}

	/** SMSes received in the range. */
	public static String exportInboxSmsReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// getAmount is used as the receive time, both for the range test and for the Received
		// column.
		for (Object o : records(activity, 46, "RECEIVE_DATE_TIME")) {
			TradeRecord2 m = (TradeRecord2) o;
			if (within(m.getAmount(), from, to))
				rows.add(new Object[] {m.getTitle(), dateTime(activity, m.getAmount()), m.getMemo()});
		}
		return dated(activity, "Inbox_SMS", "Inbox SMS", from, to, dir, new String[] {"Sender", "Received", "Message"},
				rows, mail, email, subject);
	}

	/** Airtel Money transfers of the range, one row each. */
	public static String exportDayLedgerReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// Records of table 49 are filtered by getTotal. clientName turns getCustomer into a
		// display name, or shows the raw id when no client matches.
		for (Object o : records(activity, 49, "RECEIVE_DATE_TIME")) {
			SaleRecord s = (SaleRecord) o;
			if (within(s.getTotal(), from, to))
				rows.add(new Object[] {dateTime(activity, s.getTotal()), clientName(activity, s.getCustomer()),
						s.getPaymentMethod(), s.getMemo(), s.getTax(), s.getDiscount()});
		}
		return dated(activity, "Airtel_Money_Sales_Day_Ledger", "Airtel Money Sales Day Ledger", from, to, dir,
				new String[] {"Date Time", "Client", "Type", "Transaction ID", "Transferred", "Balance"}, rows, mail, email, subject);
	}

	/** Recharge (FSC) transactions of the range, one row each. */
	public static String exportRechargeLedgerReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// Records of table 43 are filtered by getStock, which is also the first column.
		for (Object o : records(activity, 43, "RECEIVE_DATE_TIME")) {
			InventoryRecord r = (InventoryRecord) o;
			if (within(r.getStock(), from, to))
				rows.add(new Object[] {dateTime(activity, r.getStock()), clientName(activity, r.getWarehouse()), r.getBin(),
						r.getLot(), r.getMinLevel(), r.getReorderLevel(), r.getCost(), r.getVolume(), r.getMaxLevel()});
		}
		return dated(activity, "Recharge_Sales_Day_Ledger", "Recharge Sales Day Ledger", from, to, dir,
				new String[] {"Date Time", "Client", "Type", "Transaction ID", "To Collect", "Transferred", "Pre-paid",
						"Post-paid", "Balance"}, rows, mail, email, subject);
	}

	/** Recharge (FSC) transactions of the month totalled per day. */
	public static String generateLedgerReport(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		// add takes four values, so each day's row holds the date, the count and four sums. Two
		// records in one day with To Collect 10 and 5 give 2 and 15 in the first two numeric
		// columns.
		Map<Object, double[]> days = new TreeMap<Object, double[]>();
		for (Object o : records(activity, 43, "RECEIVE_DATE_TIME")) {
			InventoryRecord r = (InventoryRecord) o;
			if (within(r.getStock(), from, to))
				add(days, day(r.getStock()), r.getMinLevel(), r.getReorderLevel(), r.getCost(), r.getVolume());
		}
		return dated(activity, "Recharge_Sales_Month_Ledger", "Recharge Sales Month Ledger", from, to, dir,
				new String[] {"Date", "Transactions", "To Collect", "Transferred", "Pre-paid", "Post-paid"},
				rows(activity, days), mail, email, subject);
	}

	public static String exportSimSalesLedger(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		// Forwards unchanged to generateLedgerReport.
		return generateLedgerReport(activity, request, dir, from, to, mail, email, subject);
	}

	/** Airtel Money transfers of the month totalled per day. */
	public static String exportAirtelMoneyLedger(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		// Only getTax is summed, so each row holds the date, the count and the amount transferred.
		Map<Object, double[]> days = new TreeMap<Object, double[]>();
		for (Object o : records(activity, 49, "RECEIVE_DATE_TIME")) {
			SaleRecord s = (SaleRecord) o;
			if (within(s.getTotal(), from, to))
				add(days, day(s.getTotal()), s.getTax());
		}
		return dated(activity, "Airtel_Money_Sales_Month_Ledger", "Airtel Money Sales Month Ledger", from, to, dir,
				new String[] {"Date", "Transactions", "Transferred"}, rows(activity, days), mail, email, subject);
	}

	/** SIM activations of the month counted per day of activation. */
	public static String exportCurrencySalesLedger(Activity activity, int request, String dir, long from, long to,
			boolean mail, String email, String subject) {
		// add with no values makes a one-slot array that only counts, so three activations on one
		// day give the row (date, 3).
		Map<Object, double[]> days = new TreeMap<Object, double[]>();
		for (Object o : records(activity, 45, "ACTIVATION_DATE_TIME")) {
			InvoiceInfo s = (InvoiceInfo) o;
			if (within(s.getValidUntil(), from, to))
				add(days, day(s.getValidUntil()));
		}
		return dated(activity, "Activations_Month_Ledger", "Activations Month Ledger", from, to, dir,
				new String[] {"Date", "Activations"}, rows(activity, days), mail, email, subject);
	}

	public static String exportReport(MonthlyLedgerSIMAndCurrencyScreen activity, int request, String dir, long from,
			long to, boolean mail, String email, String subject) {
		// Reached only when the activity's static type is MonthlyLedgerSIMAndCurrencyScreen.
		return exportCurrencySalesLedger(activity, request, dir, from, to, mail, email, subject);
	}

	/** SIM activations of the range counted per day of verification. */
	public static String exportActivationsVerifiedLedger(Activity activity, int request, String dir, long from,
			long to, boolean mail, String email, String subject) {
		// The query order only sets the fetch order; the TreeMap re-sorts the days by getDueTime.
		Map<Object, double[]> days = new TreeMap<Object, double[]>();
		for (Object o : records(activity, 45, "VERIFICATION_DATE_TIME")) {
			InvoiceInfo s = (InvoiceInfo) o;
			if (within(s.getDueTime(), from, to))
				add(days, day(s.getDueTime()));
		}
		return dated(activity, "Activations_Verified_Month_Ledger", "Activations-Verified Month Ledger", from, to, dir,
				new String[] {"Date", "Verified"}, rows(activity, days), mail, email, subject);
	}

	// ---------------------------------------------------------------- shared helpers

	/** One row of a list report, in the order of HEADERS[kind]; numbers become numeric cells. */
	private static Object[] row(Activity a, int kind, Object o) {
		// Each case casts to the class its layout reads, so the list must hold only that class.
		// Integer, Long and Double values become numeric cells in save, and everything else
		// becomes text.
		switch (kind) {
		case BILLS: {
			Bill b = (Bill) o;
			// An item count of exactly 1 is shown as "Cash", and any other count as "Credit".
			return new Object[] {b.getBankCode(), date(a, b.getUpdateTime()), b.getReceiptType(),
					b.getItemCount() == 1 ? "Cash" : "Credit", b.getTaxAmount(), b.getDiscount(), b.getOwner()};
		}
		case RECEIPTS: {
			OrderFormSettings r = (OrderFormSettings) o;
			return new Object[] {r.getDisplayName(), date(a, r.getUpdatedAt()), r.getEmail(), r.getQuantityRatio(),
					r.getExecuteLabel(), r.getRemarks()};
		}
		case TRANSACTIONS: {
			// Type 2 is a deposit and 3 a cancellation; any other type is a payment.
			OrderFormSettings r = (OrderFormSettings) o;
			// Unlike date(), this formats in place with a 12-hour clock and an am/pm marker, in
			// the default locale and time zone.
			return new Object[] {new SimpleDateFormat("dd/MM/yy hh:mm aa").format(new Date(r.getUpdatedAt())),
					r.getPageSize() == 2 ? "Deposit" : r.getPageSize() == 3 ? "Cancelled" : "Payment",
					clientName(a, r.getSubtitle()), ReceiptPrinter.getOwnerTycoon(a).getDisplayName(),
					r.getQuantityRatio(), r.getDisplayName(), r.getExecuteLabel()};
		}
		case WITHDRAWALS: {
			// Type 2 is a withdrawal, 4 a cash receipt.
			OrderFormSettings r = (OrderFormSettings) o;
			// Any type other than 2 is labelled "Receipt", not only type 4.
			return new Object[] {r.getDisplayName(), date(a, r.getUpdatedAt()),
					r.getPageSize() == 2 ? "Withdrawal" : "Receipt", r.getDescription(), r.getQuantityRatio(),
					r.getExecuteLabel(), r.getRemarks()};
		}
		case DATE_TOTALS:
			return new Object[] {((ExpenseEntry) o).getCategory(), ((ExpenseEntry) o).getAmount()};
		case CLIENT_TOTALS:
			return new Object[] {clientName(a, ((ExpenseEntry) o).getVendor()), ((ExpenseEntry) o).getAmount()};
		case RECEIPT_TOTALS:
			return new Object[] {date(a, ((OrderFormSettings) o).getStartTime()), ((OrderFormSettings) o).getQuantityRatio()};
		case ORDERS: {
			Order r = (Order) o;
			return new Object[] {r.getRouteCode(), date(a, r.getSyncTime()), r.getRouteName(), r.getItemCount(),
					r.getTotalAmount(), r.getEmail()};
		}
		case ORDER_TOTALS:
			return new Object[] {((Order) o).getNotes(), ((Order) o).getTotalAmount()};
		case STOCK: {
			CommoditiesItem c = (CommoditiesItem) o;
			// The value is computed here: a volume of 10 at an average price of 2.5 gives 25.0,
			// written as a numeric cell.
			return new Object[] {c.getCategoryName(), c.getSupplier(), c.getVolume(), c.getDescription(), c.getDiscount(),
					c.getVolume() * c.getDiscount()};
		}
		case PRICES: {
			CommoditiesItem c = (CommoditiesItem) o;
			return new Object[] {c.getCategoryName(), c.getSupplier(), c.getVolume(), c.getDescription(), c.getDiscount(),
					c.getWeight(), c.getCommission()};
		}
		case MARK_UP: {
			CommoditiesItem c = (CommoditiesItem) o;
			return new Object[] {c.getCategoryName(), c.getSupplier(), c.getDiscount(), c.getMarkup(), c.getWeight(),
					c.getCommission()};
		}
		case COMMODITIES: {
			CommoditiesItem c = (CommoditiesItem) o;
			return new Object[] {c.getName(), c.getCategoryName(), c.getSupplier(), c.getDescription(), c.getWeight(),
					c.getCommission()};
		}
		case CATEGORIES:
			return new Object[] {((CatagoryItem) o).getCode(), ((CatagoryItem) o).getLabel()};
		case CLIENTS: {
			Tycoon t = (Tycoon) o;
			return new Object[] {t.getTycoonId(), t.getDisplayName(), t.getPhone(), t.getWebsite(), t.getRegion(),
					t.getCompanyName(), t.getZone(), t.getMargin(), t.getToken(), t.getPinCode()};
		}
		case TARGETS:
			return new Object[] {((ReturnRecord) o).getNote(), ((ReturnRecord) o).getWeight()};
		case RETAILERS:
			return new Object[] {((ShipmentInfo) o).getSerial(), ((ShipmentInfo) o).getRemark(), ((ShipmentInfo) o).getQuantity()};
		case OUTLETS:
			return new Object[] {((Tycoon) o).getTycoonId(), ((Tycoon) o).getDisplayName()};
		// Any kind without its own case falls through to here and is read as RoutesData.
		default:
			return new Object[] {((RoutesData) o).getStartPoint(), ((RoutesData) o).getName(), ((RoutesData) o).getDistance()};
		}
	}

	private static List<Object[]> rows(Activity a, int kind, List items) {
		List<Object[]> rows = new ArrayList<Object[]>();
		// A null list gives no rows, so the sheet still gets its title, info lines and header.
		if (items != null) {
			for (Object o : items)
				rows.add(row(a, kind, o));
		}
		return rows;
	}

	/** One row per key (a day as Long, or a name): key, count, then the summed values. */
	private static List<Object[]> rows(Activity a, Map<Object, double[]> totals) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Map.Entry<Object, double[]> e : totals.entrySet()) {
			double[] sums = e.getValue();
			Object[] row = new Object[sums.length + 1];
			row[0] = e.getKey() instanceof Long ? date(a, (Long) e.getKey()) : e.getKey();
			// For the summary example of 150, 130 and 20 over two bills, row becomes {date, 2,
			// 150.0, 130.0, 20.0}: one more cell than the sums array, since the key is added.
			row[1] = (int) sums[0];
			for (int i = 1; i < sums.length; i++)
				row[i + 1] = sums[i];
			rows.add(row);
		}
		return rows;
	}

	/**
	 * The first call for a key sets its array length to values.length + 1. Later calls for the
	 * same key must pass the same number of values, or the loop runs past the array.
	 */
	private static void add(Map<Object, double[]> totals, Object key, double... values) {
		double[] sums = totals.get(key);
		if (sums == null)
			totals.put(key, sums = new double[values.length + 1]);
		// Slot 0 counts how many records reached this key; the values are added from slot 1 on.
		sums[0]++;
		for (int i = 0; i < values.length; i++)
			sums[i + 1] += values[i];
	}

	/** Midnight of the day holding time. */
	private static Long day(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * Both ends are inclusive. A from later than to matches nothing, which writes a sheet with
	 * only its headers.
	 */
	private static boolean within(long time, long from, long to) {
		return time >= from && time <= to;
	}

	/** All rows of a table (id as in DataTableNames) in the given order; empty when there are none. */
	private static List records(Activity a, int table, String orderBy) {
		// A failed query is printed and treated as an empty table, so the report is still written,
		// with headers only.
		try {
			List list = DataManager.getInstance().getDatabase().queryRecords(a, table, null, null, null, orderBy);
			if (list != null)
				return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList();
	}

	private static String date(Activity a, long time) {
		return ReceiptPrinter.formatDate(a, time);
	}

	private static String dateTime(Activity a, long time) {
		return ReceiptPrinter.formatTimeOnly(a, time);
	}

	/** The client's name, or the id itself when no client has it. */
	private static String clientName(Activity a, String id) {
		Tycoon client = ReceiptPrinter.getTycoonById(a, id);
		return client != null ? client.getDisplayName() : id;
	}

	/**
	 * A null client gives the two From/To lines; otherwise a third "Client : " line follows. A
	 * null from or to is printed as "null".
	 */
	private static String[] range(String from, String to, String client) {
		return client == null ? new String[] {"From : " + from, "To : " + to}
				: new String[] {"From : " + from, "To : " + to, "Client : " + client};
	}

	/** <owner>_<setting 16640><tail>.xls, sanitized. */
	private static String listName(Activity a, String tail) {
		// The whole name, ".xls" included, goes through sanitizeFileName. An owner "Shop" with
		// setting "S1" and tail "_receipts" gives Shop_S1_receipts.xls before sanitizing.
		return ReceiptPrinter.sanitizeFileName(ReceiptPrinter.getOwnerTycoon(a).getDisplayName() + "_"
				+ ReceiptPrinter.getSetting(a, 16640) + tail + ".xls");
	}

	private static String commodities(Activity a, int kind, ArrayList items, String fileName, String dir,
			boolean mail, String email, String title, String date) {
		// "stock" becomes stock.xls, while "stock.xls" is kept as it is. A null fileName throws,
		// and a null date becomes an empty info line.
		return write(a, dir, fileName.endsWith(".xls") ? fileName : fileName + ".xls", title,
				new String[] {date != null ? date : ""}, kind, items, mail, email, title);
	}

	/** A date range report named <support>_<owner>_<kind>_dd_MM_yy.xls with From/To lines. */
	private static String dated(Activity a, String kind, String title, long from, long to, String dir,
			String[] headers, List<Object[]> rows, boolean mail, String email, String subject) {
		// The date in the name is today's date in day, month and two-digit year form, not the
		// report range. Two exports of the same kind on one day therefore get the same name, and
		// the later one replaces the earlier.
		String fileName = ReceiptPrinter.sanitizeFileName(ReceiptPrinter.getSupportTycoon(a).getDisplayName() + "_"
				+ ReceiptPrinter.getOwnerTycoon(a).getDisplayName() + "_" + kind + "_"
				+ new SimpleDateFormat("dd_MM_yy").format(new Date()) + ".xls");
		// The From and To lines show the range through date(), so the sheet records the range even
		// though the name does not.
		return save(a, dir, fileName, title, new String[] {"From : " + date(a, from), "To : " + date(a, to)}, headers,
				rows, mail, email, subject);
	}

	private static String write(Activity a, String dir, String fileName, String title, String[] info, int kind,
			List items, boolean mail, String email, String subject) {
		// HEADERS[kind] and rows(kind) use the same index, which keeps the header cells in line
		// with the values.
		return save(a, dir, fileName, title, info, HEADERS[kind], rows(a, kind, items), mail, email, subject);
	}

	/**
	 * Title at row 1, info lines from row 3, the header row below them and one row per entry. The
	 * workbook goes to dir/fileName; with mail it is sent to email as an attachment.
	 */
	private static String save(final Activity a, String dir, String fileName, String title, String[] info,
			String[] headers, List<Object[]> rows, boolean mail, String email, String subject) {
		try {
			// HSSFWorkbook writes the binary .xls format that the file names promise.
			HSSFWorkbook workbook = new HSSFWorkbook();
			// createSafeSheetName replaces characters that Excel rejects in sheet names and
			// shortens the name to 31 characters.
			Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(title));
			// The four styles are created once and shared by every cell, since the .xls format
			// limits how many cell styles a workbook may hold.
			CellStyle titleStyle = ExcelStyles.titleStyle(workbook.createCellStyle());
			titleStyle.setFont(ExcelStyles.titleFont(workbook.createFont()));
			CellStyle infoStyle = ExcelStyles.labelStyle(workbook.createCellStyle());
			infoStyle.setFont(ExcelStyles.labelFont(workbook.createFont()));
			CellStyle textStyle = ExcelStyles.textStyle(workbook.createCellStyle());
			CellStyle amountStyle = ExcelStyles.amountStyle(workbook.createCellStyle());
			// The title goes in the second row at column B; the first row and column A stay empty.
			Cell cell = sheet.createRow(1).createCell(1);
			cell.setCellValue(title);
			cell.setCellStyle(titleStyle);
			// Info lines start at sheet row 3, one per line, all in column B.
			int index = 3;
			for (String line : info) {
				cell = sheet.createRow(index++).createCell(1);
				cell.setCellValue(line);
				cell.setCellStyle(infoStyle);
			}
			// The pre-increment leaves one blank row after the info lines. With two info lines at
			// rows 3 and 4, index is 5, so the header lands on row 6 and data starts on row 7;
			// with none, the header is on row 4.
			ExcelStyles.writeHeaderRow(sheet.createRow(++index), titleStyle, headers, null, null);
			for (Object[] values : rows) {
				Row row = sheet.createRow(++index);
				for (int i = 0; i < values.length; i++) {
					cell = row.createCell(i);
					// Only Number values become numeric cells, so a priority written as a String
					// stays text and a count stays a number.
					if (values[i] instanceof Number) {
						cell.setCellValue(((Number) values[i]).doubleValue());
						cell.setCellStyle(amountStyle);
					} else {
						// A null value gives an empty text cell, not the word "null".
						cell.setCellValue(values[i] != null ? String.valueOf(values[i]) : "");
						cell.setCellStyle(textStyle);
					}
				}
			}
			// Only columns that have a header are widened, to 6000 units of 1/256 of a character
			// each, about 23 characters.
			for (int i = 0; i < headers.length; i++)
				sheet.setColumnWidth(i, 6000);
			// Any exception up to and including the save lands in the catch below, so a failed
			// write returns null and nothing is mailed.
			ExcelStyles.saveWorkbook(workbook, dir, fileName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Mailing runs only after the file has been written, and outside the try block.
		if (mail) {
			if (email == null) {
				// runOnUiThread lets the toast be shown even when save runs off the main thread.
				a.runOnUiThread(() -> ReceiptPrinter.showShortToast(a, "Please set agent mail address..."));
			} else {
				List<String> attachments = new ArrayList<String>();
				// The attachment path joins dir and fileName, the same pair given to saveWorkbook.
				attachments.add(dir + File.separator + fileName);
				// With no subject, the sheet title is used; the body comes from
				// ReceiptPrinter.buildReportEmailBody.
				ReceiptPrinter.sendMultipleEmail(a, email, "", subject != null ? subject : title,
						ReceiptPrinter.buildReportEmailBody(a), attachments);
			}
		}
		// The caller gets the name inside dir, not the full path.
		return fileName;
	}
}
