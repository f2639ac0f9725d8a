/*
 * Exports bills, bill line items, receipts and receipt line items from a time window as SQL insert
 * statements and uploads them to a ledger server. onPreExecute shows a progress dialog.
 * doInBackground calls buildExport, which runs the four builder methods and packs their strings
 * into one JSON object. onPostExecute then posts that JSON to a URL built from the HouseKeeper's
 * server fields, passing a SyncMessageHandler for the upload dialogs and results. The log buffer
 * is shared with that handler, and the startTime and endTime fixed in the constructor decide which
 * rows each builder reads.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Message;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.queue.RequestManager;
import com.veldevia.util.ledger.LedgerEndpoints;
import com.veldevia.util.ledger.LedgerSingleton;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SyncDataTask extends AsyncTask {
  final HouseKeeper houseKeeper;
  
  /**
   * Inclusive lower bound on DATE_TIME. If this or endTime is 0, every builder skips its query and
   * returns only its table key. If both are -1, the window is dropped and all rows are read.
   */
  private long startTime;
  
  /**
   * Inclusive upper bound on DATE_TIME; the 0 and -1 cases are described under startTime.
   */
  private long endTime;
  /**
   * Shared with SyncMessageHandler, which appends the upload failure text here and copies this
   * buffer into the holder's log.
   */
  StringBuffer log;
  /**
   * Created in the constructor, so it is never null when onPreExecute and onPostExecute use it.
   */
  private ProgressDialog progressDialog;
  
  protected final Object doInBackground(Object... params)
  {
    // Returns the holder from buildExport, or null when any builder or JSON step threw;
    // onPostExecute treats null as failure.
    return buildExport();
  }
  
  protected final void onPostExecute(Object result)
  {
    StorageHolder holder = (StorageHolder)result;
    // The export dialog is closed before branching, so both the failure toast and the upload
    // dialog appear without it.
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
    // Null means buildExport caught an exception. Nothing is uploaded, a toast reports the failure
    // and the continue button becomes clickable again.
    if (holder == null) {
      ReceiptPrinter.getInstance().showLongToast(this.houseKeeper, "Exporting Failed");
      this.houseKeeper.continueButton.setClickable(true);
      return;
    }
    LedgerSingleton.getInstance();
    // Host and port are read from the text fields when the export finishes, not when the task was
    // created.
    String serverAddress = this.houseKeeper.serverAddressEdit.getText().toString();
    String serverPort = this.houseKeeper.serverPortEdit.getText().toString();
    ReceiptPrinter.getInstance();
    // orgId comes from the support tycoon and agentId from the owner tycoon. The owner tycoon is
    // also the source of every AGENT_ID and AGENT_NAME value in the statements.
    String orgId = ReceiptPrinter.getSupportTycoon(this.houseKeeper).getTycoonId();
    ReceiptPrinter.getInstance();
    String agentId = ReceiptPrinter.getOwnerTycoon(this.houseKeeper).getTycoonId();
    String log = holder.log.toString();
    // The handler receives this task and the holder, so its failure case can copy the shared log
    // into holder.log.
    SyncMessageHandler handler = new SyncMessageHandler(this, holder);
    // Shows the upload progress dialog before the request is sent.
    handler.sendMessage(Message.obtain(handler, 0, null));
    String url = "http://" + serverAddress + ":" + serverPort + "/Spring3MVC" + LedgerEndpoints.getPostLedgersPath() + "?" + "orgId=" + orgId + "&" + "agentId=" + agentId;
    RequestManager.getInstance();
    // The request body is the JSON text from buildExport. The handler passed here shows its upload
    // dialog on message 0 and shows a result alert on 1 (failure) or 2 (success).
    RequestManager.post(url, log, handler);
  }
  
  public SyncDataTask(HouseKeeper houseKeeper, long startTime, long endTime)
  {
    this.houseKeeper = houseKeeper;
    this.progressDialog = new ProgressDialog(houseKeeper);
    this.log = new StringBuffer();
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  protected final void onPreExecute()
  {
    this.progressDialog.setMessage("Creating sync data please wait...");
    // The dialog cannot be cancelled, so it stays up for the whole background export.
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }
  
  private StorageHolder buildExport()
  {
    StorageHolder holder = new StorageHolder(this.houseKeeper, (byte)0);
    try
    {
      ReceiptPrinter.getInstance();
      // The owner tycoon is read once and passed to every builder, so all four statements carry
      // the same agent id and name.
      Tycoon ownerTycoon = ReceiptPrinter.getOwnerTycoon(this.houseKeeper);
      // Each builder returns either an INSERT statement or its plain table key, such as bills. It
      // returns the key when a bound is 0 or the query returns null. Builder failures surface as
      // RuntimeException and are caught below.
      String billsQuery = buildBillsQuery(ownerTycoon);
      String billItemsQuery = buildBillItemsQuery(ownerTycoon);
      String receiptsQuery = buildReceiptsQuery(ownerTycoon);
      String receiptItemsQuery = buildReceiptItemsQuery(ownerTycoon);
      
      // The four keys bills, bill_line_items, receipts and receipt_line_items each map to one
      // string. The object is serialised once into holder.log, and that text becomes the request
      // body.
      JSONObject payload = new JSONObject();
      payload.put("bills", billsQuery);
      payload.put("bill_line_items", billItemsQuery);
      payload.put("receipts", receiptsQuery);
      payload.put("receipt_line_items", receiptItemsQuery);
      
      holder.log = new StringBuffer(payload.toString());
    }
    catch (Exception e)
    {
      // Any failure ends the export: a wrapped DbException from a builder, or a JSONException from
      // put. The text goes into the shared log and null is returned, so onPostExecute shows the
      // failure toast.
      e.printStackTrace();
      this.log.append("Exporting Failed");
      this.log.append("File Not Found at specified path");
      holder.log = this.log;
      return null;
    }
    return holder;
  }
  
  // Builds an "INSERT IGNORE ... SELECT ... UNION ALL SELECT ..." statement for the bills in range,
  // or returns the plain key when nothing could be queried.
  private String buildBillsQuery(Tycoon fromTycoon)
  {
    try
    {

      ArrayList bills = null;
      // Both bounds must be non-zero for a query to run. Otherwise bills stays null and the method
      // returns the key "bills".
      if ((this.startTime != 0L) && (this.endTime != 0L)) {
        try
        {
          // Table code 15 is read as Bill records, newest first. If both bounds are -1, the
          // selection is null and every row is read. Otherwise, for example, 1000 and 2000 give
          // DATE_TIME >= 1000 AND DATE_TIME <= 2000.
          bills = DataManager.getInstance().getDatabase()
				  .queryRecords(this.houseKeeper, 
					  15, 
						  null, 
						  (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime, 
						  null, 
						  "DATE_TIME DESC");
        }
        catch (DbException e)
        {
          e.printStackTrace();
          // The DbException is wrapped here, wrapped again by the outer catch, and finally caught
          // in buildExport.
          throw new RuntimeException(e);
        }
      }
      if (bills != null)
      {
        StringBuffer query = new StringBuffer();
        query.append("INSERT IGNORE INTO ");
        // The target table is qualified with dbFilePrefix, giving prefix.tablename for the same
        // code 15 that was queried.
        query.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(15));
        // This column list fixes the value order of every row below. There are 20 columns, so each
        // row must append exactly 20 values in the same order.
        query.append("(");
        query.append("BILL_ID");
        query.append(",");
        query.append("ID");
        query.append(",");
        query.append("AGENT_BILL_ID");
        query.append(",");
        query.append("BILL_NUMBER");
        query.append(",");
         query.append("AGENT_BILL_NUMBER");
         
        query.append(",");
        query.append("BILL_AMOUNT");
        query.append(",");
        query.append("BALANCE_AMOUNT");
        query.append(",");
        query.append("TAX_AMOUNT");
        query.append(",");
      	query.append("DISCOUNT_AMOUNT");
        query.append(",");
        query.append("BILL_TYPE");
        query.append(",");
        query.append("DUE_DATE");
        query.append(",");
        query.append("BILL_DATE");
        query.append(",");
        query.append("FROM_TYCOON");
        query.append(",");
        query.append("TO_TYCOON");
        query.append(",");
        query.append("CLIENT_NAME");
        query.append(",");
        query.append("STATUS");
        query.append(",");
        query.append("TIME_TAKEN_TO_BILL");
        query.append(",");
        query.append("DATE_TIME");
        query.append(",");
        query.append("AGENT_ID");
        query.append(",");
        query.append("AGENT_NAME");
        query.append(")");
        // Each bill becomes one SELECT of literals, and rows are joined with UNION ALL. Two bills
        // give INSERT IGNORE INTO t(...) SELECT "a",... UNION ALL SELECT "b",.... With MySQL's
        // INSERT IGNORE, rows with duplicate keys are skipped rather than failing the whole
        // statement.
        query.append(" SELECT ");
        for (int i = 0; i < bills.size(); i++)
        {
          Bill bill = (Bill)bills.get(i);
          // Text values are wrapped in double quotes and passed through escapeLiteral. Numeric
          // values are appended unquoted, in Java's default printing.
          query.append("\"");
          // getChequeNo fills the first three columns (BILL_ID, ID and AGENT_BILL_ID). getBankCode
          // fills the next two (BILL_NUMBER and AGENT_BILL_NUMBER).
          query.append(escapeLiteral(bill.getChequeNo()));
          query.append("\",\"");
          query.append(escapeLiteral(bill.getChequeNo()));
          query.append("\",\"");
          query.append(escapeLiteral(bill.getChequeNo()));
          query.append("\",\"");

          query.append(escapeLiteral(bill.getBankCode()));
          query.append("\",\"");
          query.append(escapeLiteral(bill.getBankCode()));
          query.append("\",");
          // Values map by position. getTaxAmount fills BILL_AMOUNT, getDiscount BALANCE_AMOUNT,
          // getPaidAmount TAX_AMOUNT, getWeight DISCOUNT_AMOUNT and getItemCount BILL_TYPE.
          query.append(bill.getTaxAmount());
          query.append(",");

          query.append(bill.getDiscount());

          query.append(",");
          query.append(bill.getPaidAmount());
          query.append(",");
          query.append(bill.getWeight());
          query.append(",");
          query.append(bill.getItemCount());
          query.append(",\"");
          // DUE_DATE takes getCategory, falling back to getCardNumber when it is null. BILL_DATE,
          // next, always takes getCardNumber.
          if(bill.getCategory() !=null){
        	  query.append(escapeLiteral(bill.getCategory()));
          }else{
        	  query.append(escapeLiteral(bill.getCardNumber()));
          }
          query.append("\",\"");
          query.append(escapeLiteral(bill.getCardNumber()));
          query.append("\",\"");
          // getCustomerCode, getCustomerId, getReceiptType and getOwner fill FROM_TYCOON,
          // TO_TYCOON, CLIENT_NAME and STATUS.
          query.append(escapeLiteral(bill.getCustomerCode()));
          query.append("\",\"");
          query.append(escapeLiteral(bill.getCustomerId()));
          query.append("\",\"");
          query.append(escapeLiteral(bill.getReceiptType()));
          query.append("\",\"");
          query.append(escapeLiteral(bill.getOwner()));
          query.append("\",");
          // getTimestamp fills TIME_TAKEN_TO_BILL and getUpdateTime fills DATE_TIME.
          query.append(bill.getTimestamp());
          query.append(",");
          query.append(bill.getUpdateTime());
          query.append(",\"");
          // The last two values come from the owner tycoon passed in, not from the bill.
          query.append(escapeLiteral(fromTycoon.getTycoonId()));
          query.append("\",\"");
          query.append(escapeLiteral(fromTycoon.getDisplayName()));
          query.append("\"");
          // The separator goes only between rows, so the statement ends with the last row's
          // closing quote.
          if (i + 1 < bills.size()) {
            query.append(" UNION ALL SELECT ");
          }
        }
        return query.toString();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    // Reached when no query ran or queryRecords returned null.
    return "bills";
  }
  
  /**
   * Follows the same pattern as buildBillsQuery for table code 16, read as ProductInfo2 records.
   * There is no outer try, so a DbException is wrapped only once before reaching buildExport.
   */
  private String buildBillItemsQuery(Tycoon fromTycoon)
  {
    ArrayList lineItems = null;
    if ((this.startTime != 0L) && (this.endTime != 0L)) {
      try
      {
        lineItems = DataManager.getInstance().getDatabase().queryRecords(this.houseKeeper, 16, null, (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime, null, "DATE_TIME DESC");
      }
      catch (DbException e)
      {
        e.printStackTrace();
        throw new RuntimeException(e);
      }
    }
    if (lineItems != null)
    {
      StringBuffer query = new StringBuffer();
      query.append("INSERT IGNORE INTO ");
      query.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(16));
      // There are 32 columns, and each row below appends 32 values in this order.
      query.append("(");
      query.append("BILL_ID");
      query.append(",");
      query.append("COMMODITY_ID");
      query.append(",");
      query.append("COMMODITY_NAME");
      query.append(",");
      query.append("QUANTITY");
      query.append(",");
      query.append("PRICE_PER_UNIT");
      query.append(",");
      query.append("DISCOUNT_PERCENTAGE");
      query.append(",");
      query.append("DISCOUNT_AMOUNT");
      query.append(",");
      query.append("TAX_PERCENTAGE");
      query.append(",");
      query.append("TAX_AMOUNT");
      query.append(",");
      query.append("AMOUNT");
      query.append(",");
      query.append("TIME_TAKEN_TO_BILL");
      query.append(",");
      query.append("DATE_TIME");
      query.append(",");
      query.append("CLIENT_ID");
      query.append(",");
      query.append("CLIENT_NAME");
      query.append(",");
      query.append("CATEGORY_ID");
      query.append(",");
      query.append("CATEGORY_NAME");
      query.append(",");
      query.append("BILL_NUMBER");
      query.append(",");
      query.append("BILL_DATE_STRING");
      query.append(",");
      query.append("BILL_DATE");
      query.append(",");
      query.append("DATE");
      query.append(",");
      query.append("DATE_STRING");
      query.append(",");
      query.append("STATUS");
      query.append(",");
      query.append("TAX_AUTHORITY_DISPLAY_NAME");
      query.append(",");
      query.append("TAX_ID");
      query.append(",");
      query.append("TAX_NAME");
      query.append(",");
      query.append("TAX_REG_ID");
      query.append(",");
      query.append("CLIENT_TAX_ID");
      query.append(",");
      query.append("LINE_ITEM_ID");
      query.append(",");
      query.append("PROMO_ITEM_ID");
      query.append(",");
      query.append("PRICE_UNIT");
      query.append(",");
      query.append("AGENT_ID");
      query.append(",");
      query.append("AGENT_NAME");
      query.append(")");
      query.append(" SELECT ");
      for (int i = 0; i < lineItems.size(); i++)
      {
        ProductInfo2 lineItem = (ProductInfo2)lineItems.get(i);
        query.append("\"");

        // Values map by position. getProductCode fills BILL_ID, getCategory COMMODITY_ID and
        // getFinish COMMODITY_NAME. The six numbers from getLength through getDepth fill QUANTITY
        // through TAX_AMOUNT.
        query.append(escapeLiteral(lineItem.getProductCode()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getCategory()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getFinish()));
        query.append("\",");
        query.append(lineItem.getLength());
        query.append(",");
        query.append(lineItem.getMaxLoad());
        query.append(",");
        query.append(lineItem.getVolume());
        query.append(",");
        query.append(lineItem.getWeightKg());
        query.append(",");
        query.append(lineItem.getWidth());
        query.append(",");
        query.append(lineItem.getDepth());
        query.append(",");
        query.append(lineItem.getAmount());
        query.append(",");
        query.append(lineItem.getTimeTaken());
        query.append(",");
        // getRevision fills DATE_TIME and is also the source for DATE and DATE_STRING further on.
        query.append(lineItem.getRevision());
        query.append(",\"");
        // getProductName, getMaterial, getCategoryId, getCategoryName and getSubcategory fill
        // CLIENT_ID, CLIENT_NAME, CATEGORY_ID, CATEGORY_NAME and BILL_NUMBER.
        query.append(escapeLiteral(lineItem.getProductName()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getMaterial()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getCategoryId()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getCategoryName()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getSubcategory()));
        query.append("\",\"");
        // The getBarcode text fills BILL_DATE_STRING. The same text is parsed by
        // ReceiptPrinter.parseDate into the unquoted BILL_DATE value that follows.
        query.append(escapeLiteral(lineItem.getBarcode()));
        query.append("\",");
        ReceiptPrinter.getInstance();query.append(ReceiptPrinter.parseDate(lineItem.getBarcode()));
        query.append(",");
        ReceiptPrinter.getInstance();
        // DATE is ReceiptPrinter.startOfDayMillis of the revision time, appended as a number.
        query.append(ReceiptPrinter.startOfDayMillis(lineItem.getRevision()));
        query.append(",\"");
        // The no-argument SimpleDateFormat uses the default locale's pattern, so DATE_STRING text
        // varies with the device locale.
        query.append(escapeLiteral(new SimpleDateFormat().format(new Date(lineItem.getRevision()))));
        query.append("\",\"");
        // getBrand fills STATUS, and the five tax getters fill the five tax columns in order.
        query.append(escapeLiteral(lineItem.getBrand()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getTaxAuthorityDisplayName()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getTaxId()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getTaxName()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getTaxRegId()));
        query.append("\",\"");
        query.append(escapeLiteral(lineItem.getClientTaxId()));
        query.append("\",");
        // LINE_ITEM_ID and PROMO_ITEM_ID are appended unquoted. PRICE_UNIT is the last quoted
        // value taken from the record itself.
        query.append(lineItem.getLineItemId());
        query.append(",");
        query.append(lineItem.getPromoItemId());
        query.append(",\"");
        query.append(escapeLiteral(lineItem.getPriceUnit()));
        query.append("\",\"");
        query.append(escapeLiteral(fromTycoon.getTycoonId()));
        query.append("\",\"");
        query.append(escapeLiteral(fromTycoon.getDisplayName()));
        query.append("\"");
        if (i + 1 < lineItems.size()) {
          query.append(" UNION ALL SELECT ");
        }
      }
      return query.toString();
    }
    // Reached when no query ran or queryRecords returned null.
    return "bill_items";
  }
  
  /**
   * Reads table code 17 as OrderFormSettings records and builds one row per receipt. It returns
   * "receipts" when nothing was queried.
   */
  private String buildReceiptsQuery(Tycoon fromTycoon)
  {
    ArrayList receipts = null;
    if ((this.startTime != 0L) && (this.endTime != 0L)) {
      try
      {
        // The range selection also excludes rows with TYPE 3. When both bounds are -1, the
        // selection is null, so TYPE 3 rows are included too.
        receipts = DataManager.getInstance().getDatabase().queryRecords(this.houseKeeper, 17, null, (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime + " AND TYPE != 3", null, "DATE_TIME DESC");
      }
      catch (DbException e)
      {
        e.printStackTrace();
        throw new RuntimeException(e);
      }
    }
    if (receipts != null)
    {
      StringBuffer query = new StringBuffer();
      
      query.append("INSERT IGNORE INTO ");
      query.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(17));
      // There are 15 columns, matched by position with the 15 values appended per row.
      query.append("(");
      query.append("TRANSACTION_ID");
      query.append(",");
      query.append("RECEIPT");
      query.append(",");
      query.append("DATE_TIME");
      query.append(",");
      query.append("DATE");
      query.append(",");
      query.append("TIME");
      query.append(",");
      query.append("TO_TYCOON");
      query.append(",");
      query.append("CLIENT_NAME");
      query.append(",");
      query.append("FROM_TYCOON");
      query.append(",");
      query.append("AMOUNT");
      query.append(",");
      query.append("TYPE");
      query.append(",");
      query.append("STATUS");
      query.append(",");
      query.append("CANCEL_REASON");
      query.append(",");
      query.append("PAYMENT_TYPE");
      query.append(",");
      query.append("AGENT_ID");
      query.append(",");
      query.append("AGENT_NAME");
      query.append(")");
      query.append(" SELECT ");
      for (int i = 0; i < receipts.size(); i++)
      {
        OrderFormSettings receipt = (OrderFormSettings)receipts.get(i);
        query.append("\"");
        // getTitle fills TRANSACTION_ID and getDisplayName fills RECEIPT.
        query.append(escapeLiteral(receipt.getTitle()));
        query.append("\",\"");
        query.append(escapeLiteral(receipt.getDisplayName()));
        query.append("\",");
        query.append(receipt.getUpdatedAt());
        query.append(",");
        long dateTime = receipt.getUpdatedAt();
        ReceiptPrinter.getInstance();
        // DATE is the start-of-day value of getUpdatedAt, and TIME is what remains. With DATE_TIME
        // 1,000,037,800,000 and DATE 1,000,000,000,000, TIME is 37,800,000.
        long dayStart = ReceiptPrinter.startOfDayMillis(receipt.getUpdatedAt());
        query.append(dayStart);
        query.append(",");
        // Time elapsed since the start of the receipt's day.
        query.append(dateTime - dayStart);
        query.append(",\"");
        // getSubtitle fills TO_TYCOON. The next two appends produce an empty quoted string, so
        // CLIENT_NAME is always empty.
        query.append(escapeLiteral(receipt.getSubtitle()));
        query.append("\",\"");
        query.append("\",\"");
        // getNotes fills FROM_TYCOON. Then getQuantityRatio, getPageSize, getExecuteLabel,
        // getLabel and getQuantity fill AMOUNT, TYPE, STATUS, CANCEL_REASON and PAYMENT_TYPE.
        query.append(escapeLiteral(receipt.getNotes()));
        query.append("\",");
        query.append(receipt.getQuantityRatio());
        query.append(",");
        query.append(receipt.getPageSize());
        query.append(",\"");
        query.append(escapeLiteral(receipt.getExecuteLabel()));
        query.append("\",\"");
        query.append(escapeLiteral(receipt.getLabel()));
        query.append("\",");
        query.append(receipt.getQuantity());
        query.append(",\"");
        query.append(escapeLiteral(fromTycoon.getTycoonId()));
        query.append("\",\"");
        query.append(escapeLiteral(fromTycoon.getDisplayName()));
        query.append("\"");
        if (i + 1 < receipts.size()) {
          query.append(" UNION ALL SELECT ");
        }
      }
      return query.toString();
    }
    // Reached when no query ran or queryRecords returned null.
    return "receipts";
  }
  
  /**
   * Reads table code 18 as OrderRecord records into six columns. getName, getNote, getRate and
   * getCode fill BILL_ID, BILL_NUMBER, RECEIVED_AMOUNT and TRANSACTION_ID, and the owner tycoon
   * fills the two agent columns.
   */
  private String buildReceiptItemsQuery(Tycoon fromTycoon)
  {
    ArrayList receiptItems = null;
    if ((this.startTime != 0L) && (this.endTime != 0L)) {
      try
      {
        receiptItems = DataManager.getInstance().getDatabase().queryRecords(this.houseKeeper, 18, null, (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime, null, "DATE_TIME DESC");
      }
      catch (DbException e)
      {
        e.printStackTrace();
        throw new RuntimeException(e);
      }
    }
    if (receiptItems != null)
    {
      StringBuffer query = new StringBuffer();
      query.append("INSERT IGNORE INTO ");
      query.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(18));
      query.append("(");

      query.append("BILL_ID");
      query.append(",");
      query.append("BILL_NUMBER");
      query.append(",");
      query.append("RECEIVED_AMOUNT");

      query.append(",");
      query.append("TRANSACTION_ID");
      query.append(",");
      query.append("AGENT_ID");
      query.append(",");
      query.append("AGENT_NAME");
      query.append(")");
      query.append(" SELECT ");
      for (int i = 0; i < receiptItems.size(); i++)
      {
        OrderRecord receiptItem = (OrderRecord)receiptItems.get(i);
        query.append("\"");
        query.append(escapeLiteral(receiptItem.getName()));
        query.append("\",\"");
        query.append(escapeLiteral(receiptItem.getNote())); 
        query.append("\",");
        // RECEIVED_AMOUNT is the only unquoted value in each row.
        query.append(receiptItem.getRate());
        query.append(",\"");
        query.append(escapeLiteral(receiptItem.getCode()));

        query.append("\",\"");
        query.append(escapeLiteral(fromTycoon.getTycoonId()));
        query.append("\",\"");
        query.append(escapeLiteral(fromTycoon.getDisplayName()));
        query.append("\"");
        if (i + 1 < receiptItems.size()) {
          query.append(" UNION ALL SELECT ");
        }
      }
      return query.toString();
    }
    // Reached when no query ran or queryRecords returned null.
    return "receipt_items";
  }
  
  // Escapes backslashes and double quotes so the value stays inside its double-quoted string literal.
  private static String escapeLiteral(Object value)
  {
    // Backslashes are doubled before quotes are escaped, so the backslash added before a quote is
    // not doubled again: a"b\c becomes a\"b\\c. String.valueOf turns null into the text null,
    // which is written into the column as that word.
    return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
  }
}
