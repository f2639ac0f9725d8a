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
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    return buildExport();
  }
  
  protected final void onPostExecute(Object paramObject)
  {
    StorageHolder localStorageHolder = (StorageHolder)paramObject;
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
    if (localStorageHolder == null) {
      ReceiptPrinter.getInstance().showLongToast(this.houseKeeper, "Exporting Failed");
      this.houseKeeper.continueButton.setClickable(true);
      return;
    }
    LedgerSingleton.getInstance();
    String str1 = this.houseKeeper.serverAddressEdit.getText().toString();
    String str2 = this.houseKeeper.serverPortEdit.getText().toString();
    ReceiptPrinter.getInstance();
    String orgId = ReceiptPrinter.getSupportTycoon(this.houseKeeper).getTycoonId();
    ReceiptPrinter.getInstance();
    String agentId = ReceiptPrinter.getOwnerTycoon(this.houseKeeper).getTycoonId();
    String log = localStorageHolder.log.toString();
    SyncMessageHandler localMyMessageHandler = new SyncMessageHandler(this, localStorageHolder);
    // Shows the upload progress dialog before the request is sent.
    localMyMessageHandler.sendMessage(Message.obtain(localMyMessageHandler, 0, null));
    String str6 = "http://" + str1 + ":" + str2 + "/Spring3MVC" + LedgerEndpoints.getPostLedgersPath() + "?" + "orgId=" + orgId + "&" + "agentId=" + agentId;
    RequestManager.getInstance();
    RequestManager.post(str6, log, localMyMessageHandler);
  }
  
  public SyncDataTask(HouseKeeper paramHouseKeeper, long paramLong1, long paramLong2)
  {
    this.houseKeeper = paramHouseKeeper;
    this.progressDialog = new ProgressDialog(paramHouseKeeper);
    this.log = new StringBuffer();
    this.startTime = paramLong1;
    this.endTime = paramLong2;
  }
  
  protected final void onPreExecute()
  {
    this.progressDialog.setMessage("Creating sync data please wait...");
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }
  
  private StorageHolder buildExport()
  {
    StorageHolder localStorageHolder = new StorageHolder(this.houseKeeper, (byte)0);
    try
    {
      ReceiptPrinter.getInstance();
      Tycoon localTycoon = ReceiptPrinter.getOwnerTycoon(this.houseKeeper);
      long l1 = this.startTime;
      long l2 = this.endTime;
      String str1 = buildBillsQuery(localTycoon);
      long l3 = this.startTime;
      long l4 = this.endTime;
      String str2 = buildBillItemsQuery(localTycoon);
      long l5 = this.startTime;
      long l6 = this.endTime;
      String str3 = buildReceiptsQuery(localTycoon);
      long l7 = this.startTime;
      long l8 = this.endTime;
      String str4 = buildReceiptItemsQuery(localTycoon);
      
      JSONObject localPayloadBuilder = new JSONObject();
      localPayloadBuilder.put("bills", str1);
      localPayloadBuilder.put("bill_line_items", str2);
      localPayloadBuilder.put("receipts", str3);
      localPayloadBuilder.put("receipt_line_items", str4);
      
      localStorageHolder.log = new StringBuffer(localPayloadBuilder.toString());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.log.append("Exporting Failed");
      this.log.append("File Not Found at specified path");
      localStorageHolder.log = this.log;
      return null;
    }
    return localStorageHolder;
  }
  
  // Builds an "INSERT IGNORE ... SELECT ... UNION ALL SELECT ..." statement for the bills in range,
  // or returns the plain key when nothing could be queried.
  private String buildBillsQuery(Tycoon fromTycoon)
  {
    try
    {

      ArrayList localArrayList = null;
      if ((this.startTime != 0L) && (this.endTime != 0L)) {
        try
        {
          localArrayList = DataManager.getInstance().getDatabase()
				  .queryRecords(this.houseKeeper, 
					  15, 
						  null, 
						  (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime, 
						  null, 
						  "DATE_TIME DESC");
        }
        catch (DbException localDbException)
        {
          localDbException.printStackTrace();
          throw new RuntimeException(localDbException);
        }
      }
      if (localArrayList != null)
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
        for (int i = 0; i < localArrayList.size(); i++)
        {
          Bill localbill = (Bill)localArrayList.get(i);
          localStringBuffer.append("\"");
          localStringBuffer.append(escapeLiteral(localbill.getChequeNo()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getChequeNo()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getChequeNo()));
          localStringBuffer.append("\",\"");

          localStringBuffer.append(escapeLiteral(localbill.getBankCode()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getBankCode()));
          localStringBuffer.append("\",");
          localStringBuffer.append(localbill.getTaxAmount());
          localStringBuffer.append(",");

          localStringBuffer.append(localbill.getDiscount());

          localStringBuffer.append(",");
          localStringBuffer.append(localbill.getPaidAmount());
          localStringBuffer.append(",");
          localStringBuffer.append(localbill.getWeight());
          localStringBuffer.append(",");
          localStringBuffer.append(localbill.getItemCount());
          localStringBuffer.append(",\"");
          if(localbill.getCategory() !=null){
        	  localStringBuffer.append(escapeLiteral(localbill.getCategory()));
          }else{
        	  localStringBuffer.append(escapeLiteral(localbill.getCardNumber()));
          }
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getCardNumber()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getCustomerCode()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getCustomerId()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getReceiptType()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(localbill.getOwner()));
          localStringBuffer.append("\",");
          localStringBuffer.append(localbill.getTimestamp());
          localStringBuffer.append(",");
          localStringBuffer.append(localbill.getUpdateTime());
          localStringBuffer.append(",\"");
          localStringBuffer.append(escapeLiteral(fromTycoon.getTycoonId()));
          localStringBuffer.append("\",\"");
          localStringBuffer.append(escapeLiteral(fromTycoon.getDisplayName()));
          localStringBuffer.append("\"");
          if (i + 1 < localArrayList.size()) {
            localStringBuffer.append(" UNION ALL SELECT ");
          }
        }
        return localStringBuffer.toString();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      throw new RuntimeException(localException);
    }
    return "bills";
  }
  
  private String buildBillItemsQuery(Tycoon paramTycoon)
  {
    ArrayList localArrayList = null;
    if ((this.startTime != 0L) && (this.endTime != 0L)) {
      try
      {
        localArrayList = DataManager.getInstance().getDatabase().queryRecords(this.houseKeeper, 16, null, (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime, null, "DATE_TIME DESC");
      }
      catch (DbException localDbException)
      {
        localDbException.printStackTrace();
        throw new RuntimeException(localDbException);
      }
    }
    if (localArrayList != null)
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
      for (int i = 0; i < localArrayList.size(); i++)
      {
        ProductInfo2 localLineItem = (ProductInfo2)localArrayList.get(i);
        localStringBuffer.append("\"");

        localStringBuffer.append(escapeLiteral(localLineItem.getProductCode()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getCategory()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getFinish()));
        localStringBuffer.append("\",");
        localStringBuffer.append(localLineItem.getLength());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getMaxLoad());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getVolume());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getWeightKg());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getWidth());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getDepth());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getAmount());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getTimeTaken());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getRevision());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getProductName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getMaterial()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getCategoryId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getCategoryName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getSubcategory()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getBarcode()));
        localStringBuffer.append("\",");
        ReceiptPrinter.getInstance();localStringBuffer.append(ReceiptPrinter.parseDate(localLineItem.getBarcode()));
        localStringBuffer.append(",");
        ReceiptPrinter.getInstance();
        localStringBuffer.append(ReceiptPrinter.startOfDayMillis(localLineItem.getRevision()));
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(new SimpleDateFormat().format(new Date(localLineItem.getRevision()))));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getBrand()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getTaxAuthorityDisplayName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getTaxId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getTaxName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getTaxRegId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getClientTaxId()));
        localStringBuffer.append("\",");
        localStringBuffer.append(localLineItem.getLineItemId());
        localStringBuffer.append(",");
        localStringBuffer.append(localLineItem.getPromoItemId());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(localLineItem.getPriceUnit()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(paramTycoon.getTycoonId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(paramTycoon.getDisplayName()));
        localStringBuffer.append("\"");
        if (i + 1 < localArrayList.size()) {
          localStringBuffer.append(" UNION ALL SELECT ");
        }
      }
      return localStringBuffer.toString();
    }
    return "bill_items";
  }
  
  private String buildReceiptsQuery(Tycoon paramTycoon)
  {
    ArrayList localArrayList = null;
    if ((this.startTime != 0L) && (this.endTime != 0L)) {
      try
      {
        localArrayList = DataManager.getInstance().getDatabase().queryRecords(this.houseKeeper, 17, null, (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime + " AND TYPE != 3", null, "DATE_TIME DESC");
      }
      catch (DbException localDbException)
      {
        localDbException.printStackTrace();
        throw new RuntimeException(localDbException);
      }
    }
    if (localArrayList != null)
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
      for (int i = 0; i < localArrayList.size(); i++)
      {
        OrderFormSettings localReceiptItemHolder = (OrderFormSettings)localArrayList.get(i);
        localStringBuffer.append("\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemHolder.getTitle()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemHolder.getDisplayName()));
        localStringBuffer.append("\",");
        localStringBuffer.append(localReceiptItemHolder.getUpdatedAt());
        localStringBuffer.append(",");
        long l = localReceiptItemHolder.getUpdatedAt();
        ReceiptPrinter.getInstance();
        long dayStart = ReceiptPrinter.startOfDayMillis(localReceiptItemHolder.getUpdatedAt());
        localStringBuffer.append(dayStart);
        localStringBuffer.append(",");
        // Time elapsed since the start of the receipt's day.
        localStringBuffer.append(l - dayStart);
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemHolder.getSubtitle()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemHolder.getNotes()));
        localStringBuffer.append("\",");
        localStringBuffer.append(localReceiptItemHolder.getQuantityRatio());
        localStringBuffer.append(",");
        localStringBuffer.append(localReceiptItemHolder.getPageSize());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemHolder.getExecuteLabel()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemHolder.getLabel()));
        localStringBuffer.append("\",");
        localStringBuffer.append(localReceiptItemHolder.getQuantity());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(paramTycoon.getTycoonId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(paramTycoon.getDisplayName()));
        localStringBuffer.append("\"");
        if (i + 1 < localArrayList.size()) {
          localStringBuffer.append(" UNION ALL SELECT ");
        }
      }
      return localStringBuffer.toString();
    }
    return "receipts";
  }
  
  private String buildReceiptItemsQuery(Tycoon paramTycoon)
  {
    ArrayList localArrayList = null;
    if ((this.startTime != 0L) && (this.endTime != 0L)) {
      try
      {
        localArrayList = DataManager.getInstance().getDatabase().queryRecords(this.houseKeeper, 18, null, (this.startTime == -1L) && (this.endTime == -1L) ? null : "DATE_TIME >= " + this.startTime + " AND " + "DATE_TIME <= " + this.endTime, null, "DATE_TIME DESC");
      }
      catch (DbException localDbException)
      {
        localDbException.printStackTrace();
        throw new RuntimeException(localDbException);
      }
    }
    if (localArrayList != null)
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
      for (int i = 0; i < localArrayList.size(); i++)
      {
        OrderRecord localReceiptItemSummaryHolder = (OrderRecord)localArrayList.get(i);
        localStringBuffer.append("\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemSummaryHolder.getName()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemSummaryHolder.getNote())); 
        localStringBuffer.append("\",");
        localStringBuffer.append(localReceiptItemSummaryHolder.getRate());
        localStringBuffer.append(",\"");
        localStringBuffer.append(escapeLiteral(localReceiptItemSummaryHolder.getCode()));

        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(paramTycoon.getTycoonId()));
        localStringBuffer.append("\",\"");
        localStringBuffer.append(escapeLiteral(paramTycoon.getDisplayName()));
        localStringBuffer.append("\"");
        if (i + 1 < localArrayList.size()) {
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
