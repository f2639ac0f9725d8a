/*
 * Wraps one bundled SQLite file. The constructor records its path in static fields.
 * prepareDatabase copies a raw resource to that path when a read-only probe cannot open it, and
 * openDatabase opens the read-write handle held in database. Every query and write method
 * dereferences that handle, so openDatabase must run first, after prepareDatabase when the file
 * may be missing; close releases both this handle and the helper's own connection. insertRow,
 * execSql, updateRows, deleteRows and logUpdate each run in their own transaction and print the
 * exceptions they catch. Most read methods run caller-built SQL through rawQuery with no bound
 * arguments and copy each row into a new model object by column position or by name.
 */
package com.veldevia.db.query;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemKey;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ShipmentInfo;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.items.InventoryLevel;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.items.ItemStats;
import com.veldevia.db.items.ItemCatalogEntry;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Keeps its own read-write handle in database alongside the connection that SQLiteOpenHelper
 * manages. Inside this class the inherited getReadableDatabase and getWritableDatabase are called
 * only from prepareDatabase, and close shuts both connections.
 */
public final class DatabaseHelper extends SQLiteOpenHelper{

	/**
	 * Static, so every instance shares it. Each constructor call overwrites it with its name
	 * argument, and the static databaseExists and every later openDatabase use the value from the
	 * most recent construction.
	 */
	private static String dbFileName = "";
	/**
	 * Directory part of the path, ending in a slash. It is shared and overwritten the same way as
	 * dbFileName, so the two always describe the file named by the latest constructor call.
	 */
	private static String dbDirectory = "";
	/**
	 * Built once when the class loads, from Environment.getDataDirectory plus a fixed suffix.
	 * Unlike dbDirectory, it does not depend on the name passed to the constructor.
	 */
	public static String dataFilePath = Environment.getDataDirectory() + "/data/com.veldevia.ui.sangrahana.standalone/databases/sangrahana.sqlite";
	/**
	 * After construction, only prepareDatabase uses it, to read the bundled raw resource.
	 */
	private final Context context;
	/**
	 * Null until openDatabase succeeds. Every query and write method dereferences it without a
	 * check, so calling one before openDatabase throws NullPointerException.
	 */
	private SQLiteDatabase database;

	public DatabaseHelper(Context context, String name) {
		// Passes a null cursor factory, so default cursors are used. It also passes schema version
		// 1, which the inherited getReadableDatabase and getWritableDatabase compare against the
		// version stored in the file.
		super(context, name, null, 1);
		dbFileName = name;
		this.context = context;
		// getDatabasePath resolves the name inside the app's databases directory. Taking its
		// parent and appending a slash lets other methods rebuild the full path as dbDirectory +
		// dbFileName; a parent of /x/databases gives /x/databases/ and then /x/databases/ followed
		// by the name.
		dbDirectory = context.getDatabasePath(name).getParent() + "/";
	}

	/**
	 * Probes by trying a read-only open of the shared path. Any exception, such as a missing or
	 * unreadable file, counts as absent, and a successful open counts as present even if the file
	 * holds no tables.
	 */
	private static boolean databaseExists() {
		SQLiteDatabase existing = null;
		try {
			String path = dbDirectory + dbFileName;
			// NO_LOCALIZED_COLLATORS skips creating the LOCALIZED collator and its locale setup.
			// openDatabase passes the same flag, so both opens treat the file alike.
			existing = SQLiteDatabase.openDatabase(path, null,
					SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Closed at once, so the probe leaves no connection of its own on the file that
		// prepareDatabase may overwrite next.
		if (existing != null)
			existing.close();
		if (existing != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public synchronized void close() {
		// Null when openDatabase was never called, or when it failed before any handle was
		// assigned.
		if (database != null)
			database.close();
		super.close();
	}

	/**
	 * Opens the file at the shared path read-write. Without a create flag it does not create a
	 * missing file, so one must already be there, which prepareDatabase ensures. It is
	 * synchronized on this instance, like the transaction methods.
	 */
	public synchronized void openDatabase() {
		try {
			String path = dbDirectory + dbFileName;
			this.database = SQLiteDatabase.openDatabase(path, null,
					SQLiteDatabase.OPEN_READWRITE
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			// Reached only when the open returned, so the logged value reflects the new handle.
			Log.d("MyApp", "Successfully opened: " + database.isOpen());
		} catch (Exception e) {
			// A failed open is printed and swallowed. database keeps its previous value, which is
			// null on the first call, and the caller gets no signal.
			e.printStackTrace();
		}
	}

	/**
	 * Together with commitTransaction and endTransaction, lets a caller group several statements.
	 * Call begin, call commit after the last statement succeeds, then call end, so that a failure
	 * still ends the transaction.
	 */
	public synchronized void beginTransaction() {
		this.database.beginTransaction();
	}

	public synchronized void commitTransaction() {
		// Only marks the current transaction successful; nothing is committed until endTransaction
		// runs.
		this.database.setTransactionSuccessful();
	}

	public synchronized void endTransaction() {
		// Commits when the transaction was marked successful and rolls back otherwise.
		// Transactions that insertRow, updateRows and the other write methods open inside it
		// become nested ones, and if any nested one ends unmarked, the whole outer transaction is
		// rolled back.
		this.database.endTransaction();
	}

	/**
	 * Hands the version number and this instance's open handle to the object from
	 * SchemaUpgrader.getInstance(), so openDatabase must have run first.
	 */
	public synchronized void runCode(int version) {
		SchemaUpgrader.getInstance().upgrade(version, this.database);
	}

	/**
	 * Makes sure a database file exists at the shared path before openDatabase is called. When the
	 * read-only probe fails, it copies the bundled file over the path; otherwise it opens the
	 * helper's own writable connection.
	 */
	public synchronized void prepareDatabase() {
		if (!databaseExists()) {

			try {
				// Lets the helper create the databases directory and an empty file at the same
				// path. onCreate adds nothing, so the copy below supplies the whole schema and
				// data. A failure here is printed and the copy is still attempted.
				getReadableDatabase();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			try {
				// raw resource holding the bundled database file
				InputStream inStream = this.context.getResources().openRawResource(2131034146);
				// Same path the probe used, so a later databaseExists finds the copied file.
				String path = dbDirectory + dbFileName;
				// FileOutputStream truncates whatever the helper just created, so the written file
				// ends up holding exactly the resource's bytes.
				OutputStream outStream = new FileOutputStream(path);
				// Copies in chunks of at most 1024 bytes. A 2500-byte resource is written as reads
				// of 1024, 1024 and 452 bytes; then read returns -1 and the loop ends.
				byte[] buffer = new byte[1024];
				while (true) {
					int read = inStream.read(buffer);
					// InputStream.read returns -1 at end of stream. The streams are flushed and
					// closed only on this path.
					if (read <= 0) {
						outStream.flush();
						outStream.close();
						inStream.close();
						break;
					}
					outStream.write(buffer, 0, read);
				}
			} catch (IOException e){
				// The IOException becomes java.lang.Error, which escapes the catch (Exception)
				// handlers callers commonly use.
				throw new Error("Error copying database");
			}
		} else {
			// Opens the helper's connection on the existing file. The helper reads the file's
			// stored version; when it is 0, it runs the empty onCreate and then stores version 1,
			// so a bundled file is stamped on first use.
			getWritableDatabase();
		}
	}

	/**
	 * HAVING is always null; the values of the selection's ? marks follow as selectionArgs.
	 * The caller owns the returned cursor and must close it.
	 */
	public final Cursor query(String table, String[] columns,
			String selection, String groupBy, String orderBy, String... selectionArgs) {
		SQLiteDatabase db = this.database;
		// SQLiteDatabase.query takes selectionArgs before groupBy, so the trailing varargs are
		// moved into that slot here. With no args an empty array is passed, and the selection must
		// then contain no ? marks.
		return db.query(table, columns,
				selection, selectionArgs, groupBy, null, orderBy);
	}

	/**
	 * Empty because the schema arrives by copying the bundled file in prepareDatabase. A file the
	 * helper creates here stays without tables until that copy overwrites it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Inserts one row in its own transaction and returns the new rowid, or -1 when the insert
	 * fails.
	 */
	public final long insertRow(String table,
			ContentValues values) {
		long rowId = -1L;
		try {
			database.beginTransaction();
			// With a null nullColumnHack, an empty values object makes the insert fail.
			// SQLiteDatabase.insert reports that failure, and other SQL errors, as -1 instead of
			// throwing.
			rowId = database.insert(table, null, values);
			database.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Runs on success and on failure: it commits when setTransactionSuccessful was reached
			// and rolls back otherwise.
			database.endTransaction();
		}
		return rowId;
	}

	/**
	 * Runs one SQL statement that returns no rows, inside its own transaction. A failure is
	 * printed and dropped, and nothing is returned to show whether the statement took effect.
	 */
	public final void execSql(String sql)
	{
		try
		{
			this.database.beginTransaction();
			// toString on a String returns the same object, so sql runs exactly as given. A null
			// sql throws NullPointerException here; the catch prints it, and the transaction is
			// rolled back.
			this.database.execSQL(sql.toString());
			this.database.setTransactionSuccessful();
			  // The finally block still runs after this return, so endTransaction commits the
			  // marked transaction.
			  return;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return;
		}
		finally
		{
			this.database.endTransaction();
		}
	}
	
	/**
	 * Returns the number of rows changed, or -1 when an SQLException is thrown. Like insertRow, it
	 * runs in its own transaction.
	 */
	public final int updateRows(String tableName, ContentValues values, String whereClause, String... whereArgs) {
		int result;
		result = -1;
		try {
			database.beginTransaction();
			// The values of the where clause's ? marks are whereArgs. A null clause updates every row.
			result = database.update(tableName, values, whereClause, whereArgs);
			database.setTransactionSuccessful();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return result;
	}

	/**
	 * Returns the number of rows deleted, or -1 when an SQLException occurs. That exception is
	 * printed and then dropped.
	 */
	public final int deleteRows(String table, String whereClause)
	{
		// -1 marks the failure case, since a successful delete returns zero or more.
		int count = -1;
	try
		{
			this.database.beginTransaction();
			// No whereArgs are passed, so whereClause must hold its values inline with no ? marks.
			// A null whereClause deletes every row of the table and returns their count.
			count = this.database.delete(table, whereClause, null);
			this.database.setTransactionSuccessful();
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			
		} 
		finally 
		{
			this.database.endTransaction();
		}
		return count;
	}

	/**
	 * Runs a statement through rawQuery rather than execSQL, inside one transaction, and logs how
	 * many rows its cursor holds.
	 */
	public final void logUpdate(String sql)
	{
		Cursor cursor = null;


		try
		{
			this.database.beginTransaction();
			// rawQuery only prepares the statement. The rows are computed when the cursor fills
			// its window, which getCount triggers below, so the work happens after the transaction
			// is marked successful but before endTransaction.
			cursor = this.database.rawQuery(sql, null);
			this.database.setTransactionSuccessful();

				// Any failure, including one raised while getCount runs the statement, is
				// printed and swallowed. The caller cannot tell whether the statement took
				// effect.
				Log.i("SQLITE QUERY", "Update" + cursor.getCount());
				return;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// The cursor is closed before the transaction ends, on every path including the early
			// return.
			if (cursor != null)
				cursor.close();
			this.database.endTransaction();

		}
	}

	/**
	 * Runs sql with no bound arguments and returns the open cursor; the caller must close it.
	 */
	public final Cursor rawQuery(String sql) {
		return this.database.rawQuery(sql, null);
	}

	/**
	 * Behaves like rawQuery: sql runs with no bound arguments, and the open cursor goes back to
	 * the caller to close.
	 */
	public final Cursor rawCursor(String sql) {
		Cursor cursor = this.database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Reads column 0 of every row as a Float and returns the first one. A NULL in that column
	 * reads as 0.0, so SELECT SUM(x) over an empty table, which gives one row holding NULL,
	 * returns 0.0.
	 */
	public final float queryFirstFloat(String sql)
	{

		ArrayList values = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);

		if (cursor.moveToFirst())
			do
			{
				values.add(Float.valueOf(cursor
						.getFloat(0)));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		// When the query yields no row at all, values is empty and get(0) throws
		// IndexOutOfBoundsException; the cursor has already been closed by then.
		return ((Float) values.get(0)).floatValue();

	}

	/**
	 * Maps each row by position: column 0 becomes the total amount and column 1 the notes, so the
	 * SELECT list must keep that order. An empty result gives an empty list, as in most list
	 * readers below.
	 */
	public final ArrayList queryOrders(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Order order = new Order();
				order.setTotalAmount(cursor.getFloat(0));
				order.setNotes(cursor.getString(1));
				results.add(order);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * The float at position 0 becomes the amount, boxed as a Float, and the text at position 1
	 * becomes the category. A NULL amount reads as 0.0, and a NULL category stays null.
	 */
	public final ArrayList queryChartEntries(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ExpenseEntry entry = new ExpenseEntry();
				entry.setAmount(Float.valueOf(cursor.getFloat(0)));
				entry.setCategory(cursor.getString(1));
				results.add(entry);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Builds the same Order pairs as queryOrders, with the amount at 0 and the notes at 1; only
	 * the SQL the caller passes differs.
	 */
	public final ArrayList queryOrderTotals(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Order order = new Order();
				order.setTotalAmount(cursor.getFloat(0));
				order.setNotes(cursor.getString(1));
				results.add(order);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Same mapping as queryChartEntries: the float at position 0 and the category text at position
	 * 1.
	 */
	public final ArrayList queryNamedEntries(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ExpenseEntry entry = new ExpenseEntry();
				entry.setAmount(Float.valueOf(cursor.getFloat(0)));
				entry.setCategory(cursor.getString(1));
				results.add(entry);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Here the text at position 1 goes into the email field rather than the notes, so callers read
	 * it back through the email getter.
	 */
	public final ArrayList queryOrdersByMonth(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Order order = new Order();
				order.setTotalAmount(cursor.getFloat(0));
				order.setEmail(cursor.getString(1));
				results.add(order);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads columns by name, so their order in the SELECT does not matter, but all fourteen names
	 * must be present. getColumnIndex returns -1 for a missing name, and the getter then throws.
	 */
	public final ArrayList queryMonthlyReports(String sql)
	{
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		
		if (cursor.moveToFirst())
			do
			{
				InventoryLevel report = new InventoryLevel();
				report.setName(cursor.getString(cursor
						.getColumnIndex("MONTH")));
				// Count columns are read with getInt, so a REAL value there is truncated toward
				// zero; 3.9 reads as 3.
				report.setOnHand(cursor.getInt(cursor
						.getColumnIndex("NUMBER_OF_BILLS")));
				// BILL_AMOUNT is read as a float, like the other money columns, so fractions are
				// kept. For example, a stored 125.75 stays 125.75.
				report.setReorderLevel(cursor.getFloat(cursor
						.getColumnIndex("BILL_AMOUNT")));
				// Each named column lands in the setter on its own line, for example REVENUE in
				// targetLevel and TAX_AMOUNT in safetyStock. Code reading these objects must use
				// the same pairs.
				report.setTargetLevel(cursor.getFloat(cursor
						.getColumnIndex("REVENUE")));
				report.setSafetyStock(cursor.getFloat(cursor
						.getColumnIndex("TAX_AMOUNT")));
				report.setPendingOrder(cursor.getFloat(cursor
						.getColumnIndex("COST_PRICE")));
				report.setAverageUsage(cursor.getFloat(cursor
						.getColumnIndex("MARGIN")));
				report.setDaysOfSupply(cursor.getInt(cursor
						.getColumnIndex("NUMBER_OF_RECEIPTS")));
				report.setLeadTime(cursor.getFloat(cursor
						.getColumnIndex("RECEIPT_AMOUNT")));
				report.setBackorderCount(cursor.getInt(cursor
						.getColumnIndex("NUMBER_OF_WITHDRAWALS")));
				report.setUnitCost(cursor.getFloat(cursor
						.getColumnIndex("WITHDRAWAL_AMOUNT")));
				report.setCapacity(cursor.getInt(cursor
						.getColumnIndex("NUMBER_OF_EXPENSES")));
				report.setFillRate(cursor.getFloat(cursor
						.getColumnIndex("EXPENSE_AMOUNT")));
				report.setSpoilageRate(cursor.getFloat(cursor
						.getColumnIndex("PROFIT")));
				results.add(report);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();

		return results;
	}

	/**
	 * The text at position 1 goes to the vendor and the float at position 0 to the amount. Only
	 * the column positions matter, not the order of the setters.
	 */
	public final ArrayList queryBillTotals(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ExpenseEntry entry = new ExpenseEntry();
				entry.setVendor(cursor.getString(1));
				entry.setAmount(Float.valueOf(cursor.getFloat(0)));
				results.add(entry);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Columns by position: 0 is the code, 1 the name, 2 the count. Any exception is printed, and
	 * the rows read so far are returned; no row at all gives null.
	 */
	public final ArrayList queryBillDetails(String sql) {
		// Created before the try, so rows read before an exception are kept.
		ArrayList results = new ArrayList();
		try {
			Cursor cursor = this.database.rawQuery(sql, null);
			if (cursor.moveToFirst())
				do {
					ShipmentInfo info = new ShipmentInfo();
					info.setRemark(cursor.getString(1));
					info.setQuantity(cursor.getInt(2));
					info.setSerial(cursor.getString(0));
					results.add(info);
				} while (cursor.moveToNext());
			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// null when there is no row: the retailer screens show their "no data" message then
		return results.isEmpty() ? null : results;
	}

	/**
	 * Four positional columns: ints at 0 to 2 go into id, count and total count, and the float at
	 * 3 goes into value. A failure is printed and the rows read so far are returned, so a short
	 * list can mean an error.
	 */
	public final ArrayList queryClientCounts(String sql) {
		ArrayList results = new ArrayList();
		try {
			Cursor cursor = this.database.rawQuery(sql, null);
			if (cursor.moveToFirst())
				do {
					ItemStats stats = new ItemStats();
					stats.setId(cursor.getInt(0));
					stats.setCount(cursor.getInt(1));
					stats.setTotalCount(cursor.getInt(2));
					stats.setValue(cursor.getFloat(3));
					results.add(stats);
				} while (cursor.moveToNext());
			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return results;
	}

	/**
	 * Same error handling as queryClientCounts, with three int columns: id, quantity and pending
	 * quantity.
	 */
	public final ArrayList queryClientCountsByDate(String sql) {
		ArrayList results = new ArrayList();
		try {
			Cursor cursor = this.database.rawQuery(sql, null);
			if (cursor.moveToFirst())
				do {
					ItemStats stats = new ItemStats();
					stats.setId(cursor.getInt(0));
					stats.setQuantity(cursor.getInt(1));
					stats.setPendingQuantity(cursor.getInt(2));
					results.add(stats);
				} while (cursor.moveToNext());
			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return results;
	}

	/**
	 * Two int columns, id and quantity. Errors are printed and a partial or empty list is
	 * returned.
	 */
	public final ArrayList queryClientCountsSimple(String sql) {
		ArrayList results = new ArrayList();
		try {
			Cursor cursor = this.database.rawQuery(sql, null);
			if (cursor.moveToFirst())
				do {
					ItemStats stats = new ItemStats();
					stats.setId(cursor.getInt(0));
					stats.setQuantity(cursor.getInt(1));
					results.add(stats);
				} while (cursor.moveToNext());
			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return results;
	}

	/**
	 * Reads fourteen positional columns, 0 to 13. Columns 8, 10 and 12 are read as longs and the
	 * rest as text, so the SELECT must list them in exactly this order.
	 */
	public final ArrayList queryBillDetailsFull(String sql) {
		ArrayList results = new ArrayList();
		try {
			Cursor cursor = this.database.rawQuery(sql, null);
			if (cursor.moveToFirst())
				do {
					ShipmentInfo info = new ShipmentInfo();
					info.setProductCode(cursor.getString(0));
					info.setUnitLabel(cursor.getString(1));
					info.setLotNo(cursor.getString(2));
					info.setExpiryText(cursor.getString(3));
					info.setReason(cursor.getString(4));
					info.setNarration(cursor.getString(5));
					info.setSerial(cursor.getString(6));
					info.setRemark(cursor.getString(7));
					// getLong on a text column converts it: a value such as "250" reads as 250,
					// and text that is not a number reads as 0.
					info.setWeightGrams(cursor.getLong(8));
					info.setUnitCode(cursor.getString(9));
					info.setLineOrder(cursor.getLong(10));
					info.setTag(cursor.getString(11));
					info.setLineTotal(cursor.getLong(12));
					info.setTax(cursor.getString(13));
					results.add(info);
				} while (cursor.moveToNext());
			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return results;
	}

	/**
	 * Column 1 is the group key (the client id, read back as getDeliveryAddress) and column 0 the amount.
	 */
	public final ArrayList queryOrderAmounts(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Order order = new Order();
				order.setDeliveryAddress(cursor.getString(1));
				order.setTotalAmount(cursor.getFloat(0));
				results.add(order);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * The amount comes from position 0, and BILL_TYPE is looked up by name and stored as an int
	 * quantity. The query must alias a column as BILL_TYPE, or the lookup returns -1 and the read
	 * throws.
	 */
	public final ArrayList queryChartByBillType(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ExpenseEntry entry = new ExpenseEntry();
				entry.setAmount(Float.valueOf(cursor.getFloat(0)));
				entry.setQuantity(cursor.getInt(cursor
						.getColumnIndex("BILL_TYPE")));
				results.add(entry);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Mixes access styles: the amount is taken from position 0 while DATE is found by name, so
	 * both the first position and that alias are required.
	 */
	public final ArrayList queryPaymentsByDate(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				OrderFormSettings payment = new OrderFormSettings();
				payment.setQuantityRatio(cursor.getFloat(0));
				// DATE is read as a long into startTime; a NULL date reads as 0.
				payment.setStartTime(cursor.getLong(cursor
						.getColumnIndex("DATE")));
				results.add(payment);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads AMOUNT into the discount field and the STATUS text into the customer field, both by
	 * name.
	 */
	public final ArrayList queryReceiptsByStatus(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				SaleRecord2 sale = new SaleRecord2();
				sale.setDiscount(cursor.getFloat(cursor
						.getColumnIndex("AMOUNT")));
				sale.setCustomer(cursor.getString(cursor
						.getColumnIndex("STATUS")));
				results.add(sale);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * AMOUNT again goes into discount, and DATE is read as a long into createdTime.
	 */
	public final ArrayList queryReceiptsByDate(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				SaleRecord2 sale = new SaleRecord2();
				sale.setDiscount(cursor.getFloat(cursor
						.getColumnIndex("AMOUNT")));
				sale.setCreatedTime(cursor.getLong(cursor
						.getColumnIndex("DATE")));
				results.add(sale);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Unlike queryPaymentsByDate, the amount is also found by name, as AMOUNT, so the SELECT order
	 * is free.
	 */
	public final ArrayList queryPaymentsAmountDate(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				OrderFormSettings payment = new OrderFormSettings();
				payment.setQuantityRatio(cursor.getFloat(cursor
						.getColumnIndex("AMOUNT")));
				payment.setStartTime(cursor.getLong(cursor
						.getColumnIndex("DATE")));
				results.add(payment);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * The amount comes from position 0, and the STATUS text goes to the execute label.
	 */
	public final ArrayList queryPaymentsByStatus(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				OrderFormSettings payment = new OrderFormSettings();
				payment.setQuantityRatio(cursor.getFloat(0));
				payment.setExecuteLabel(cursor.getString(cursor
						.getColumnIndex("STATUS")));
				results.add(payment);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * PAYMENT_TYPE is read with getInt and kept in the quantity field; the amount comes from
	 * position 0.
	 */
	public final ArrayList queryPaymentsByType(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				OrderFormSettings payment = new OrderFormSettings();
				payment.setQuantityRatio(cursor.getFloat(0));
				payment.setQuantity(cursor.getInt(cursor
						.getColumnIndex("PAYMENT_TYPE")));
				results.add(payment);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * CLIENT_NAME lands in the email field; the amount comes from position 0.
	 */
	public final ArrayList queryPaymentsByClient(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				OrderFormSettings payment = new OrderFormSettings();
				payment.setQuantityRatio(cursor.getFloat(0));
				payment.setEmail(cursor.getString(cursor
						.getColumnIndex("CLIENT_NAME")));
				results.add(payment);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Fills nine fields, all by column name, from RECEIVED_AMOUNT through PAYMENT_TYPE. Any one of
	 * those names missing from the result makes its read throw.
	 */
	public final ArrayList queryPaymentDetails(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				OrderFormSettings payment = new OrderFormSettings();
				payment.setQuantityRatio(cursor.getFloat(cursor
						.getColumnIndex("RECEIVED_AMOUNT")));
				payment.setEmail(cursor.getString(cursor
						.getColumnIndex("CLIENT_NAME")));
				payment.setExecuteLabel(cursor.getString(cursor
						.getColumnIndex("STATUS")));
				// BILL_ID is read as text even when it is stored as an integer, so 42 arrives as
				// the string "42".
				payment.setTag(cursor.getString(cursor
						.getColumnIndex("BILL_ID")));
				payment.setReference(cursor.getString(cursor
						.getColumnIndex("BILL_NUMBER")));
				payment.setDisplayName(cursor.getString(cursor
						.getColumnIndex("RECEIPT")));
				payment.setUpdatedAt(cursor.getLong(cursor
						.getColumnIndex("DATE_TIME")));
				payment.setTitle(cursor.getString(cursor
						.getColumnIndex("TRANSACTION_ID")));
				payment.setQuantity(cursor.getInt(cursor
						.getColumnIndex("PAYMENT_TYPE")));
				results.add(payment);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Position 0 feeds length and the rest is looked up by name: REVENUE goes to the retail price
	 * and COST_PRICE to the wholesale price.
	 */
	public final ArrayList queryCategorySales(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(0));
				product.setCategoryId(cursor.getString(cursor
						.getColumnIndex("CATEGORY_ID")));
				product.setCategoryName(cursor.getString(cursor
						.getColumnIndex("CATEGORY_NAME")));
				product.setRetailPrice(cursor.getFloat(cursor
						.getColumnIndex("REVENUE")));
				product.setWholesalePrice(cursor.getFloat(cursor
						.getColumnIndex("COST_PRICE")));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the same five values as queryCategorySales into the same fields. Only the order of the
	 * two price setters differs, which does not change the result.
	 */
	public final ArrayList queryCategoryCostSales(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(0));
				product.setCategoryId(cursor.getString(cursor
						.getColumnIndex("CATEGORY_ID")));
				product.setCategoryName(cursor.getString(cursor
						.getColumnIndex("CATEGORY_NAME")));
				product.setWholesalePrice(cursor.getFloat(cursor
						.getColumnIndex("COST_PRICE")));
				product.setRetailPrice(cursor.getFloat(cursor
						.getColumnIndex("REVENUE")));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Keeps only ORDER_NUMBER from each row, as the code of a new catalog entry.
	 */
	public final ArrayList queryOrderNumbers(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemCatalogEntry entry = new ItemCatalogEntry();
				entry.setCode(cursor.getString(cursor
						.getColumnIndex("ORDER_NUMBER")));
				results.add(entry);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads all five columns by name: QUANTITY as a float into length, COMMODITY_NAME into finish,
	 * PRICE_UNIT into the price unit, and REVENUE and COST_PRICE as the retail and wholesale
	 * prices.
	 */
	public final ArrayList queryCommoditySales(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(cursor
						.getColumnIndex("QUANTITY")));
				product.setFinish(cursor.getString(cursor
						.getColumnIndex("COMMODITY_NAME")));
				product.setPriceUnit(cursor.getString(cursor
						.getColumnIndex("PRICE_UNIT")));
				product.setRetailPrice(cursor.getFloat(cursor
						.getColumnIndex("REVENUE")));
				product.setWholesalePrice(cursor.getFloat(cursor
						.getColumnIndex("COST_PRICE")));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Same mapping as queryCommoditySales, with the two price setters in swapped order, which
	 * gives identical objects.
	 */
	public final ArrayList queryCommodityCostSales(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(cursor
						.getColumnIndex("QUANTITY")));
				product.setFinish(cursor.getString(cursor
						.getColumnIndex("COMMODITY_NAME")));
				product.setPriceUnit(cursor.getString(cursor
						.getColumnIndex("PRICE_UNIT")));
				product.setWholesalePrice(cursor.getFloat(cursor
						.getColumnIndex("COST_PRICE")));
				product.setRetailPrice(cursor.getFloat(cursor
						.getColumnIndex("REVENUE")));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * CLIENT_ID is read as text into the product name field, so numeric ids come back as strings;
	 * position 0 gives length.
	 */
	public final ArrayList queryClientSales(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(0));
				product.setProductName(cursor.getString(cursor
						.getColumnIndex("CLIENT_ID")));
				product.setRetailPrice(cursor.getFloat(cursor
						.getColumnIndex("REVENUE")));
				product.setWholesalePrice(cursor.getFloat(cursor
						.getColumnIndex("COST_PRICE")));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Position 0 becomes the id, read as text, so the first SELECT column must be the id. NAME
	 * becomes the display name.
	 */
	public final ArrayList queryTycoons(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Tycoon tycoon = new Tycoon();
				tycoon.setTycoonId(cursor.getString(0));
				tycoon.setDisplayName(cursor.getString(cursor
						.getColumnIndex("NAME")));
				results.add(tycoon);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Two text columns by position: 0 goes into name and 1 into description.
	 */
	public final ArrayList queryStringPairs(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemStats stats = new ItemStats();
				stats.setName(cursor.getString(0));
				stats.setDescription(cursor.getString(1));
				results.add(stats);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Two int columns by position: 0 goes into id and 1 into status. NULLs read as 0.
	 */
	public final ArrayList queryIntPairs(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemStats stats = new ItemStats();
				stats.setId(cursor.getInt(0));
				stats.setStatus(cursor.getInt(1));
				results.add(stats);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * The float at position 0 (the tax sum) is stored in the paid-amount field that the tax screens
	 * read as the tax, and CLIENT_NAME goes into the name.
	 */
	public final ArrayList queryBillsByClient(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Bill bill = new Bill();
				bill.setPaidAmount(cursor.getFloat(0));
				bill.setReceiptType(cursor.getString(cursor
						.getColumnIndex("CLIENT_NAME")));
				results.add(bill);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * The MONTH text goes to month. AMOUNT is stored via setTaxAmount and TAX_AMOUNT via
	 * setPaidAmount, so readers take the amount from the tax-amount getter and the tax from the
	 * paid-amount getter.
	 */
	public final ArrayList queryBillsByMonth(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Bill bill = new Bill();
				bill.setMonth(cursor.getString(cursor
						.getColumnIndex("MONTH")));
				bill.setTaxAmount(cursor.getFloat(cursor
						.getColumnIndex("AMOUNT")));
				bill.setPaidAmount(cursor.getFloat(cursor
						.getColumnIndex("TAX_AMOUNT")));
				results.add(bill);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * The float at position 0 (the tax sum) is stored in the paid-amount field that the tax screens
	 * read as the tax, and COMMODITY_NAME goes into the name.
	 */
	public final ArrayList queryBillsByCommodity(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Bill bill = new Bill();
				bill.setPaidAmount(cursor.getFloat(0));
				bill.setReceiptType(cursor.getString(cursor
						.getColumnIndex("COMMODITY_NAME")));
				results.add(bill);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * The BILL_DATE_STRING text is kept in the barcode field. Position 0 feeds length, and the two
	 * prices come by name.
	 */
	public final ArrayList queryMonthlySales(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(0));
				product.setBarcode(cursor.getString(cursor
						.getColumnIndex("BILL_DATE_STRING")));
				product.setRetailPrice(cursor.getFloat(cursor
						.getColumnIndex("REVENUE")));
				product.setWholesalePrice(cursor.getFloat(cursor
						.getColumnIndex("COST_PRICE")));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads one float per row, from position 0, into length; a NULL sum reads as 0.0.
	 */
	public final ArrayList queryFloatSums(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(0));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Positional: the long time at 0, the float at 1 into tax amount, and the int count at 2.
	 */
	public final ArrayList queryBillsLong(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				Bill bill = new Bill();
				bill.setUpdateTime(cursor.getLong(0));
				bill.setTaxAmount(cursor.getFloat(1));
				bill.setItemCount(cursor.getInt(2));
				results.add(bill);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the first column of each row as text into finish; extra columns are ignored.
	 */
	public final ArrayList queryCommodityNames(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setFinish(cursor.getString(0));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the first column as text into material.
	 */
	public final ArrayList queryMaterials(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setMaterial(cursor.getString(0));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads column 0 into product name and column 1 into material, both as text.
	 */
	public final ArrayList queryMonthRows(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setProductName(cursor.getString(0));
				product.setMaterial(cursor.getString(1));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();

		return results;
	}

	/**
	 * Same as queryFloatSums: column 0 is read as a float into length.
	 */
	public final ArrayList queryFloatList(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setLength(cursor.getFloat(0));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads column 0 as a float but stores it through setAmount rather than setLength, so callers
	 * read it from the amount getter.
	 */
	public final ArrayList queryFloatListAlt(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ProductInfo2 product = new ProductInfo2();
				product.setAmount(cursor.getFloat(0));
				results.add(product);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * AMOUNT is read as text into the title, so a REAL 125.5 arrives as "125.5". RECEIVE_DATE_TIME
	 * is read as a long into priority.
	 */
	public final ArrayList queryTransfersByDate(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemNote note = new ItemNote();
				note.setTitle(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				note
						.setPriority(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(note);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the same two columns as queryTransfersByDate into ItemAttributes: the AMOUNT text into
	 * name and the RECEIVE_DATE_TIME long into createdAt.
	 */
	public final ArrayList queryRecordsA(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemAttributes attributes = new ItemAttributes();
				attributes.setName(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				attributes
						.setCreatedAt(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(attributes);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the AMOUNT text into author and the RECEIVE_DATE_TIME long into version.
	 */
	public final ArrayList queryRecordsB(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemAudit audit = new ItemAudit();
				audit
						.setAuthor(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				audit
						.setVersion(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(audit);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the AMOUNT text into origin and the RECEIVE_DATE_TIME long into durationMinutes.
	 */
	public final ArrayList queryRecordsE(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemRoute route = new ItemRoute();
				route.setOrigin(cursor
						.getString(cursor.getColumnIndex("AMOUNT")));
				route
						.setDurationMinutes(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(route);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the AMOUNT text into source location and the RECEIVE_DATE_TIME long into
	 * quantityMoved.
	 */
	public final ArrayList queryRecordsF(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemTransfer transfer = new ItemTransfer();
				transfer.setSourceLocation(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				transfer.setQuantityMoved(cursor.getLong(cursor
						.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(transfer);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the AMOUNT text into key and the RECEIVE_DATE_TIME long into revision. This method,
	 * queryTransfersByDate and queryRecordsA, B, E and F read the same two columns, each into a
	 * different model type.
	 */
	public final ArrayList queryRecordsC(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemKey key = new ItemKey();
				key.setKey(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				key
						.setRevision(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(key);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads five columns by name. TRANS_ID, BAL_AMT, TYPE and AMOUNT go as text into header, body,
	 * footer and title, and RECEIVE_DATE_TIME goes as a long into priority.
	 */
	public final ArrayList queryTransactionsD(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemNote note = new ItemNote();
				note.setHeader(cursor.getString(cursor
						.getColumnIndex("TRANS_ID")));
				// BAL_AMT is read as text, so a balance arrives in SQLite's text form of the
				// number.
				note.setBody(cursor.getString(cursor
						.getColumnIndex("BAL_AMT")));
				note.setFooter(cursor.getString(cursor
						.getColumnIndex("TYPE")));
				note.setTitle(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				note
						.setPriority(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(note);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the same five columns as queryTransactionsD into publisher, editor, approver, author
	 * and version.
	 */
	public final ArrayList queryTransactionsB(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemAudit audit = new ItemAudit();
				audit.setPublisher(cursor
						.getString(cursor.getColumnIndex("TRANS_ID")));
				audit
						.setEditor(cursor.getString(cursor
								.getColumnIndex("BAL_AMT")));
				audit.setApprover(cursor
						.getString(cursor.getColumnIndex("TYPE")));
				audit
						.setAuthor(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				audit
						.setVersion(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(audit);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the same five columns into note, code, tag, name and createdAt.
	 */
	public final ArrayList queryTransactionsA(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemAttributes attributes = new ItemAttributes();
				attributes.setNote(cursor
						.getString(cursor.getColumnIndex("TRANS_ID")));
				attributes
						.setCode(cursor.getString(cursor
								.getColumnIndex("BAL_AMT")));
				attributes.setTag(cursor
						.getString(cursor.getColumnIndex("TYPE")));
				attributes
						.setName(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				attributes
						.setCreatedAt(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(attributes);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the same five columns into stop code, start, via, origin and durationMinutes.
	 */
	public final ArrayList queryTransactionsE(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemRoute route = new ItemRoute();
				route.setStopCode(cursor
						.getString(cursor.getColumnIndex("TRANS_ID")));
				route
						.setStart(cursor.getString(cursor
								.getColumnIndex("BAL_AMT")));
				route.setVia(cursor
						.getString(cursor.getColumnIndex("TYPE")));
				route
						.setOrigin(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				route
						.setDurationMinutes(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(route);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads the same five columns into receipt number, handler, origin code, source location and
	 * quantityMoved.
	 */
	public final ArrayList queryTransactionsF(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemTransfer transfer = new ItemTransfer();
				transfer.setReceiptNumber(cursor
						.getString(cursor.getColumnIndex("TRANS_ID")));
				transfer
						.setHandler(cursor.getString(cursor
								.getColumnIndex("BAL_AMT")));
				transfer
						.setOriginCode(cursor.getString(cursor.getColumnIndex("TYPE")));
				transfer
						.setSourceLocation(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				transfer
						.setQuantityMoved(cursor.getLong(cursor
								.getColumnIndex("RECEIVE_DATE_TIME")));
				results.add(transfer);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads three text columns by name: MOBILE into subtitle, AMOUNT into title and TYPE into
	 * footer. No date column is read.
	 */
	public final ArrayList queryMobileD(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemNote note = new ItemNote();
				note.setSubtitle(cursor.getString(cursor
						.getColumnIndex("MOBILE")));
				note
						.setTitle(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				note.setFooter(cursor
						.getString(cursor.getColumnIndex("TYPE")));
				results.add(note);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads MOBILE into label, AMOUNT into name and TYPE into tag.
	 */
	public final ArrayList queryMobileA(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemAttributes attributes = new ItemAttributes();
				attributes.setLabel(cursor
						.getString(cursor.getColumnIndex("MOBILE")));
				attributes
						.setName(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				attributes.setTag(cursor
						.getString(cursor.getColumnIndex("TYPE")));
				results.add(attributes);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads MOBILE into reviewer, AMOUNT into author and TYPE into approver.
	 */
	public final ArrayList queryMobileB(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemAudit audit = new ItemAudit();
				audit.setReviewer(cursor
						.getString(cursor.getColumnIndex("MOBILE")));
				audit
						.setAuthor(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				audit.setApprover(cursor
						.getString(cursor.getColumnIndex("TYPE")));
				results.add(audit);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads MOBILE into destination, AMOUNT into origin and TYPE into via.
	 */
	public final ArrayList queryMobileE(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemRoute route = new ItemRoute();
				route.setDestination(cursor
						.getString(cursor.getColumnIndex("MOBILE")));
				route
						.setOrigin(cursor.getString(cursor
								.getColumnIndex("AMOUNT")));
				route.setVia(cursor
						.getString(cursor.getColumnIndex("TYPE")));
				results.add(route);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	/**
	 * Reads MOBILE into target location, AMOUNT into source location and TYPE into origin code.
	 */
	public final ArrayList queryMobileF(String sql) {
		ArrayList results = new ArrayList();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				ItemTransfer transfer = new ItemTransfer();
				transfer.setTargetLocation(cursor
						.getString(cursor.getColumnIndex("MOBILE")));
				transfer.setSourceLocation(cursor.getString(cursor.getColumnIndex("AMOUNT")));
				transfer.setOriginCode(cursor.getString(cursor.getColumnIndex("TYPE")));
				results.add(transfer);
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return results;
	}

	// Keeps the values of the last row; an empty object when no row matches.
	public final Object findFirstA(String sql) {
		// The return type is Object, so callers cast the result to ItemAttributes before using its
		// fields.
		ItemAttributes result = new ItemAttributes();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				// A new object for each row replaces the previous one, so with three matching rows
				// only the third row's values survive. The SQL's ordering or a LIMIT decides which
				// row that is.
				result = new ItemAttributes();
				result.setNote(cursor.getString(cursor
						.getColumnIndex("TRANS_ID")));
				result.setCode(cursor.getString(cursor
						.getColumnIndex("BAL_AMT")));
				result.setTag(cursor.getString(cursor
						.getColumnIndex("TYPE")));
				result.setName(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				result.setCreatedAt(cursor.getLong(cursor
						.getColumnIndex("RECEIVE_DATE_TIME")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * Reads the same five columns as findFirstA into an ItemAudit, returned as Object. When
	 * several rows match, the object built from the final row is returned.
	 */
	public final Object findFirstB(String sql) {
		ItemAudit result = new ItemAudit();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemAudit();
				result.setPublisher(cursor.getString(cursor
						.getColumnIndex("TRANS_ID")));
				result.setEditor(cursor.getString(cursor
						.getColumnIndex("BAL_AMT")));
				result.setApprover(cursor.getString(cursor
						.getColumnIndex("TYPE")));
				result.setAuthor(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				result.setVersion(cursor.getLong(cursor
						.getColumnIndex("RECEIVE_DATE_TIME")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * ItemNote form: TRANS_ID, BAL_AMT, TYPE and AMOUNT go into header, body, footer and title,
	 * and RECEIVE_DATE_TIME goes into priority. The result is returned as Object and holds the
	 * final row.
	 */
	public final Object findFirstD(String sql) {
		ItemNote result = new ItemNote();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemNote();
				result.setHeader(cursor.getString(cursor
						.getColumnIndex("TRANS_ID")));
				result.setBody(cursor.getString(cursor
						.getColumnIndex("BAL_AMT")));
				result.setFooter(cursor.getString(cursor
						.getColumnIndex("TYPE")));
				result.setTitle(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				result.setPriority(cursor.getLong(cursor
						.getColumnIndex("RECEIVE_DATE_TIME")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * ItemRoute form of findFirstA, returned as Object. An empty result gives a new ItemRoute with
	 * no fields set.
	 */
	public final Object findFirstE(String sql) {
		ItemRoute result = new ItemRoute();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemRoute();
				result.setStopCode(cursor.getString(cursor
						.getColumnIndex("TRANS_ID")));
				result.setStart(cursor.getString(cursor
						.getColumnIndex("BAL_AMT")));
				result.setVia(cursor.getString(cursor
						.getColumnIndex("TYPE")));
				result.setOrigin(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				result.setDurationMinutes(cursor.getLong(cursor
						.getColumnIndex("RECEIVE_DATE_TIME")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * ItemTransfer form of findFirstA. With two matching rows, the values of the second row are
	 * returned.
	 */
	public final Object findFirstF(String sql) {
		ItemTransfer result = new ItemTransfer();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemTransfer();
				result.setReceiptNumber(cursor.getString(cursor
						.getColumnIndex("TRANS_ID")));
				result.setHandler(cursor.getString(cursor
						.getColumnIndex("BAL_AMT")));
				result.setOriginCode(cursor.getString(cursor
						.getColumnIndex("TYPE")));
				result.setSourceLocation(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
				result.setQuantityMoved(cursor.getLong(cursor
						.getColumnIndex("RECEIVE_DATE_TIME")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	// Keeps the amount of the last row; an empty object when no row matches.
	public final ItemAttributes findSingleA(String sql)
	{
		// Only AMOUNT is read, as text into name. The return type is ItemAttributes itself, so no
		// cast is needed.
		ItemAttributes result = new ItemAttributes();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemAttributes();
				result.setName(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * Reads only AMOUNT, as text into author. A query matching no row returns a fresh ItemAudit
	 * whose author was never set.
	 */
	public final ItemAudit findSingleB(String sql)
	{
		ItemAudit result = new ItemAudit();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemAudit();
				result.setAuthor(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * Reads only AMOUNT into title, taken from the final row when several match.
	 */
	public final ItemNote findSingleD(String sql)
	{
		
		ItemNote result = new ItemNote();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemNote();
				result.setTitle(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * Reads only AMOUNT into origin. A single-row aggregate such as SELECT SUM(x) AS AMOUNT gives
	 * one row, so the last row and the first row are the same.
	 */
	public final ItemRoute findSingleE(String sql)
	{
		ItemRoute result = new ItemRoute();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemRoute();
				result.setOrigin(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * Reads only AMOUNT into source location. A NULL AMOUNT, such as a SUM over no rows, leaves it
	 * null, because getString returns null for NULL.
	 */
	public final ItemTransfer findSingleF(String sql)
	{
		ItemTransfer result = new ItemTransfer();
		Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.moveToFirst())
			do {
				result = new ItemTransfer();
				result.setSourceLocation(cursor.getString(cursor
						.getColumnIndex("AMOUNT")));
			} while (cursor.moveToNext());
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return result;
	}

	/**
	 * Because the constructor fixes the version at 1, the helper never calls this: it calls
	 * onCreate for a file at version 0 and nothing for a file at version 1. The only
	 * version-driven hook in this class is runCode.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
