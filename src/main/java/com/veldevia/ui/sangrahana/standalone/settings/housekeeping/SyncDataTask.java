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
  
  private long startTime;
  
  private long endTime;
  StringBuffer log;
  private ProgressDialog progressDialog;
  
  protected final Object doInBackground(Object... params)
  {
    return buildExport();
  }
  
  protected final void onPostExecute(Object result)
  {
    StorageHolder holder = (StorageHolder)result;
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
    if (holder == null) {
      ReceiptPrinter.getInstance().showLongToast(this.houseKeeper, "Exporting Failed");
      this.houseKeeper.continueButton.setClickable(true);
      return;
    }
    LedgerSingleton.getInstance();
    String serverAddress = this.houseKeeper.serverAddressEdit.getText().toString();
    String serverPort = this.houseKeeper.serverPortEdit.getText().toString();
    ReceiptPrinter.getInstance();
    String orgId = ReceiptPrinter.getSupportTycoon(this.houseKeeper).getTycoonId();
    ReceiptPrinter.getInstance();
    String agentId = ReceiptPrinter.getOwnerTycoon(this.houseKeeper).getTycoonId();
    String log = holder.log.toString();
    SyncMessageHandler handler = new SyncMessageHandler(this, holder);
    // Shows the upload progress dialog before the request is sent.
    handler.sendMessage(Message.obtain(handler, 0, null));
    String url = "http://" + serverAddress + ":" + serverPort + "/Spring3MVC" + LedgerEndpoints.getPostLedgersPath() + "?" + "orgId=" + orgId + "&" + "agentId=" + agentId;
    RequestManager.getInstance();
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
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }
  
  private StorageHolder buildExport()
  {
    StorageHolder holder = new StorageHolder(this.houseKeeper, (byte)0);
    try
    {
      ReceiptPrinter.getInstance();
      Tycoon ownerTycoon = ReceiptPrinter.getOwnerTycoon(this.houseKeeper);
      String billsQuery = buildBillsQuery(ownerTycoon);
      String billItemsQuery = buildBillItemsQuery(ownerTycoon);
      String receiptsQuery = buildReceiptsQuery(ownerTycoon);
      String receiptItemsQuery = buildReceiptItemsQuery(ownerTycoon);
      
      JSONObject payload = new JSONObject();
      payload.put("bills", billsQuery);
      payload.put("bill_line_items", billItemsQuery);
      payload.put("receipts", receiptsQuery);
      payload.put("receipt_line_items", receiptItemsQuery);
      
      holder.log = new StringBuffer(payload.toString());
    }
    catch (Exception e)
    {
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
      if ((this.startTime != 0L) && (this.endTime != 0L)) {
        try
        {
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
          throw new RuntimeException(e);
        }
      }
      if (bills != null)
      {
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append("INSERT IGNORE INTO ");
        localStringBuffer.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(15));
        localStringBuffer.append("(");
        localStringBuffer.append("BILL_ID");
        localStringBuffer.append(",");
        localStringBuffer.append("ID");
        localStringBuffer.append(",");
        localStringBuffer.append("AGENT_BILL_ID");
        localStringBuffer.append(",");
        localStringBuffer.append("BILL_NUMBER");
        localStringBuffer.append(",");
         localStringBuffer.append("AGENT_BILL_NUMBER");
         
        localStringBuffer.append(",");
        localStringBuffer.append("BILL_AMOUNT");
        localStringBuffer.append(",");
        localStringBuffer.append("BALANCE_AMOUNT");
        localStringBuffer.append(",");
        localStringBuffer.append("TAX_AMOUNT");
        localStringBuffer.append(",");
      	localStringBuffer.append("DISCOUNT_AMOUNT");
        localStringBuffer.append(",");
        localStringBuffer.append("BILL_TYPE");
        localStringBuffer.append(",");
        localStringBuffer.append("DUE_DATE");
        localStringBuffer.append(",");
        localStringBuffer.append("BILL_DATE");
        localStringBuffer.append(",");
        localStringBuffer.append("FROM_TYCOON");
        localStringBuffer.append(",");
        localStringBuffer.append("TO_TYCOON");
        localStringBuffer.append(",");
        localStringBuffer.append("CLIENT_NAME");
        localStringBuffer.append(",");
        localStringBuffer.append("STATUS");
        localStringBuffer.append(",");
        localStringBuffer.append("TIME_TAKEN_TO_BILL");
        localStringBuffer.append(",");
        localStringBuffer.append("DATE_TIME");
        localStringBuffer.append(",");
        localStringBuffer.append("AGENT_ID");
        localStringBuffer.append(",");
        localStringBuffer.append("AGENT_NAME");
        localStringBuffer.append(")");
        localStringBuffer.append(" SELECT ");
        for (int i = 0; i < bills.size(); i++)
        {
          Bill bill = (Bill)bills.get(i);
          localStringBuffer.append("\"");
          localStringBuffer.append(escapeLiteral(bill.getChequeNo()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getChequeNo()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getChequeNo()));
          localStringBuffer.append("\",\"");

          localStringBuffer.append(escapeLiteral(bill.getBankCode()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getBankCode()));
          localStringBuffer.append("\",");
          localStringBuffer.append(bill.getTaxAmount());
          localStringBuffer.append(",");

          localStringBuffer.append(bill.getDiscount());

          localStringBuffer.append(",");
          localStringBuffer.append(bill.getPaidAmount());
          localStringBuffer.append(",");
          localStringBuffer.append(bill.getWeight());
          localStringBuffer.append(",");
          localStringBuffer.append(bill.getItemCount());
          localStringBuffer.append(",\"");
          if(bill.getCategory() !=null){
        	  localStringBuffer.append(escapeLiteral(bill.getCategory()));
          }else{
        	  localStringBuffer.append(escapeLiteral(bill.getCardNumber()));
          }
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getCardNumber()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getCustomerCode()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getCustomerId()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getReceiptType()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(bill.getOwner()));
          localStringBuffer.append("\",");
          localStringBuffer.append(bill.getTimestamp());
          localStringBuffer.append(",");
          localStringBuffer.append(bill.getUpdateTime());
          localStringBuffer.append(",\"");
          localStringBuffer.append(escapeLiteral(fromTycoon.getTycoonId()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(fromTycoon.getDisplayName()));
          localStringBuffer.append("\"");
          if (i + 1 < bills.size()) {
            localStringBuffer.append(" UNION ALL SELECT ");
          }
        }
        return localStringBuffer.toString();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    return "bills";
  }
  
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
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("INSERT IGNORE INTO ");
      localStringBuffer.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(16));
      localStringBuffer.append("(");
      localStringBuffer.append("BILL_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("COMMODITY_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("COMMODITY_NAME");
      localStringBuffer.append(",");
      localStringBuffer.append("QUANTITY");
      localStringBuffer.append(",");
      localStringBuffer.append("PRICE_PER_UNIT");
      localStringBuffer.append(",");
      localStringBuffer.append("DISCOUNT_PERCENTAGE");
      localStringBuffer.append(",");
      localStringBuffer.append("DISCOUNT_AMOUNT");
      localStringBuffer.append(",");
      localStringBuffer.append("TAX_PERCENTAGE");
      localStringBuffer.append(",");
      localStringBuffer.append("TAX_AMOUNT");
      localStringBuffer.append(",");
      localStringBuffer.append("AMOUNT");
      localStringBuffer.append(",");
      localStringBuffer.append("TIME_TAKEN_TO_BILL");
      localStringBuffer.append(",");
      localStringBuffer.append("DATE_TIME");
      localStringBuffer.append(",");
      localStringBuffer.append("CLIENT_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("CLIENT_NAME");
      localStringBuffer.append(",");
      localStringBuffer.append("CATEGORY_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("CATEGORY_NAME");
      localStringBuffer.append(",");
      localStringBuffer.append("BILL_NUMBER");
      localStringBuffer.append(",");
      localStringBuffer.append("BILL_DATE_STRING");
      localStringBuffer.append(",");
      localStringBuffer.append("BILL_DATE");
      localStringBuffer.append(",");
      localStringBuffer.append("DATE");
      localStringBuffer.append(",");
      localStringBuffer.append("DATE_STRING");
      localStringBuffer.append(",");
      localStringBuffer.append("STATUS");
      localStringBuffer.append(",");
      localStringBuffer.append("TAX_AUTHORITY_DISPLAY_NAME");
      localStringBuffer.append(",");
      localStringBuffer.append("TAX_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("TAX_NAME");
      localStringBuffer.append(",");
      localStringBuffer.append("TAX_REG_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("CLIENT_TAX_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("LINE_ITEM_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("PROMO_ITEM_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("PRICE_UNIT");
      localStringBuffer.append(",");
      localStringBuffer.append("AGENT_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("AGENT_NAME");
      localStringBuffer.append(")");
      localStringBuffer.append(" SELECT ");
      for (int i = 0; i < lineItems.size(); i++)
      {
        ProductInfo2 lineItem = (ProductInfo2)lineItems.get(i);
        localStringBuffer.append("\"");

        localStringBuffer.append(escapeLiteral(lineItem.getProductCode()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getCategory()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getFinish()));
        localStringBuffer.append("\",");
        localStringBuffer.append(lineItem.getLength());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getMaxLoad());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getVolume());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getWeightKg());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getWidth());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getDepth());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getAmount());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getTimeTaken());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getRevision());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getProductName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getMaterial()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getCategoryId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getCategoryName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getSubcategory()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getBarcode()));
        localStringBuffer.append("\",");
        ReceiptPrinter.getInstance();localStringBuffer.append(ReceiptPrinter.parseDate(lineItem.getBarcode()));
        localStringBuffer.append(",");
        ReceiptPrinter.getInstance();
        localStringBuffer.append(ReceiptPrinter.startOfDayMillis(lineItem.getRevision()));
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(new SimpleDateFormat().format(new Date(lineItem.getRevision()))));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getBrand()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getTaxAuthorityDisplayName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getTaxId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getTaxName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getTaxRegId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getClientTaxId()));
        localStringBuffer.append("\",");
        localStringBuffer.append(lineItem.getLineItemId());
        localStringBuffer.append(",");
        localStringBuffer.append(lineItem.getPromoItemId());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(lineItem.getPriceUnit()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(fromTycoon.getTycoonId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(fromTycoon.getDisplayName()));
        localStringBuffer.append("\"");
        if (i + 1 < lineItems.size()) {
          localStringBuffer.append(" UNION ALL SELECT ");
        }
      }
      return localStringBuffer.toString();
    }
    return "bill_items";
  }
  
  private String buildReceiptsQuery(Tycoon fromTycoon)
  {
    ArrayList receipts = null;
    if ((this.startTime != 0L) && (this.endTime != 0L)) {
      try
      {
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
      StringBuffer localStringBuffer = new StringBuffer();
      
      localStringBuffer.append("INSERT IGNORE INTO ");
      localStringBuffer.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(17));
      localStringBuffer.append("(");
      localStringBuffer.append("TRANSACTION_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("RECEIPT");
      localStringBuffer.append(",");
      localStringBuffer.append("DATE_TIME");
      localStringBuffer.append(",");
      localStringBuffer.append("DATE");
      localStringBuffer.append(",");
      localStringBuffer.append("TIME");
      localStringBuffer.append(",");
      localStringBuffer.append("TO_TYCOON");
      localStringBuffer.append(",");
      localStringBuffer.append("CLIENT_NAME");
      localStringBuffer.append(",");
      localStringBuffer.append("FROM_TYCOON");
      localStringBuffer.append(",");
      localStringBuffer.append("AMOUNT");
      localStringBuffer.append(",");
      localStringBuffer.append("TYPE");
      localStringBuffer.append(",");
      localStringBuffer.append("STATUS");
      localStringBuffer.append(",");
      localStringBuffer.append("CANCEL_REASON");
      localStringBuffer.append(",");
      localStringBuffer.append("PAYMENT_TYPE");
      localStringBuffer.append(",");
      localStringBuffer.append("AGENT_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("AGENT_NAME");
      localStringBuffer.append(")");
      localStringBuffer.append(" SELECT ");
      for (int i = 0; i < receipts.size(); i++)
      {
        OrderFormSettings receipt = (OrderFormSettings)receipts.get(i);
        localStringBuffer.append("\"");
        localStringBuffer.append(escapeLiteral(receipt.getTitle()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(receipt.getDisplayName()));
        localStringBuffer.append("\",");
        localStringBuffer.append(receipt.getUpdatedAt());
        localStringBuffer.append(",");
        long dateTime = receipt.getUpdatedAt();
        ReceiptPrinter.getInstance();
        long dayStart = ReceiptPrinter.startOfDayMillis(receipt.getUpdatedAt());
        localStringBuffer.append(dayStart);
        localStringBuffer.append(",");
        // Time elapsed since the start of the receipt's day.
        localStringBuffer.append(dateTime - dayStart);
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(receipt.getSubtitle()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(receipt.getNotes()));
        localStringBuffer.append("\",");
        localStringBuffer.append(receipt.getQuantityRatio());
        localStringBuffer.append(",");
        localStringBuffer.append(receipt.getPageSize());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(receipt.getExecuteLabel()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(receipt.getLabel()));
        localStringBuffer.append("\",");
        localStringBuffer.append(receipt.getQuantity());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(fromTycoon.getTycoonId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(fromTycoon.getDisplayName()));
        localStringBuffer.append("\"");
        if (i + 1 < receipts.size()) {
          localStringBuffer.append(" UNION ALL SELECT ");
        }
      }
      return localStringBuffer.toString();
    }
    return "receipts";
  }
  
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
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("INSERT IGNORE INTO ");
      localStringBuffer.append(this.houseKeeper.dbFilePrefix + "." + DataTableNames.getTableName(18));
      localStringBuffer.append("(");

      localStringBuffer.append("BILL_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("BILL_NUMBER");
      localStringBuffer.append(",");
      localStringBuffer.append("RECEIVED_AMOUNT");

      localStringBuffer.append(",");
      localStringBuffer.append("TRANSACTION_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("AGENT_ID");
      localStringBuffer.append(",");
      localStringBuffer.append("AGENT_NAME");
      localStringBuffer.append(")");
      localStringBuffer.append(" SELECT ");
      for (int i = 0; i < receiptItems.size(); i++)
      {
        OrderRecord receiptItem = (OrderRecord)receiptItems.get(i);
        localStringBuffer.append("\"");
        localStringBuffer.append(escapeLiteral(receiptItem.getName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(receiptItem.getNote())); 
        localStringBuffer.append("\",");
        localStringBuffer.append(receiptItem.getRate());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(receiptItem.getCode()));

        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(fromTycoon.getTycoonId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(fromTycoon.getDisplayName()));
        localStringBuffer.append("\"");
        if (i + 1 < receiptItems.size()) {
          localStringBuffer.append(" UNION ALL SELECT ");
        }
      }
      return localStringBuffer.toString();
    }
    return "receipt_items";
  }
  
  // Escapes backslashes and double quotes so the value stays inside its double-quoted string literal.
  private static String escapeLiteral(Object value)
  {
    return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
  }
}
