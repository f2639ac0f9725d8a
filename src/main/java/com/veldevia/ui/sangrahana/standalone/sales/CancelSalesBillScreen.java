/*
 * Shows one sales bill, chosen by the BILL_ID extra, and cancels it once a result comes back with
 * request code 2 and RESULT_OK. onCreate loads the bill into the bill field and fills the labels.
 * onActivityResult reads that field and adds each sold item's length back to the stock volume of
 * its commodity. It then sets STATUS to "Cancelled" on the bill and item rows, and for bills with
 * item count 1 it also reverses journal entries, marks their receipts and stores a new running
 * value. CancelBillHandler gets message 0 when the work starts, 2 when it ends and 1 when an
 * exception is caught.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Shows a sales bill and cancels it:
 * <p/>
 * marks the bill and its items as cancelled,
 * adds the sold quantities back to the stock,
 * reverses the journal entries of a cash bill
 */

public class CancelSalesBillScreen extends TycoonActivity {
    /**
     * Only results carrying this request code start the cancellation in onActivityResult.
     */
    private final int cancelRequestCode = 2;
    ProgressDialog progressDialog;

    private Bill bill;
    private EditText inputField;
    /**
     * Set true on the first accepted result and never reset in this class, so the cancellation
     * runs at most once per screen instance even if a second OK result arrives.
     */
    private Boolean cancelling = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int appLayoutStyle;
        // The applayout string resource picks the layout style: 1 removes the window title and
        // draws a custom header with a cancel icon, while any other value hides the header bar.
        appLayoutStyle = Integer.parseInt(getResources().getString(R.string.applayout));

        // requestWindowFeature has to run before setContentView, which is why the style is read
        // first.
        if (appLayoutStyle == 1)
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.message_screen);

        ReceiptPrinter.getInstance();
        // Defaults are set up only when isSpecialPlan returns true for this context.
        if (ReceiptPrinter.isSpecialPlan(this)) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.setupDefaults();
        }

        setTitle("Bill Cancel");

        LinearLayout headerBar = ((LinearLayout) findViewById(R.id.headerLayout_a));
        if (appLayoutStyle == 1) {
            ReceiptPrinter.getInstance();
            View iconMessage = ReceiptPrinter.createIconMessageView(this, R.drawable.command_cancel_black, getTitle().toString(), new ActivityFinishListener2(this));
            LinearLayout.LayoutParams layoutParam_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            headerBar.addView(iconMessage, layoutParam_2);
        } else
            headerBar.setVisibility(View.GONE);

        ReceiptPrinter.getInstance();
        // The footer has a "Cancel Bill" button wired to CancelBillClickListener and a "Back"
        // button wired to CloseClickListener, both bound to this activity.
        View buttonBar = ReceiptPrinter.createThreeButtonBar(this, -1, 1, 1, null, "Cancel Bill", "Back", null, new CancelBillClickListener(this, (byte) 0),
                new CloseClickListener(this, (byte) 0));
        LinearLayout footerBar = ((LinearLayout) findViewById(R.id.footerLayout));
        LinearLayout.LayoutParams layoutParam_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        footerBar.addView(buttonBar, layoutParam_1);

        ReceiptPrinter.getInstance().promptAutoTimeSetting(this);

        Intent intent = getIntent();
        inputField = (EditText) findViewById(R.id.input);
        findViewById(R.id.totalAmountLabelId);
        // The BILL_ID extra passes through ReceiptPrinter.quote before it is joined into the where
        // clause of the bill query.
        String receivedBill = intent.getStringExtra("BILL_ID");

        ArrayList billRecs;
        try {
            CursorItemReader cursor = CursorItemReader.getInstance();
            ReceiptPrinter.getInstance();
            billRecs = cursor.queryRecords(this, 15,
                    null, "BILL_ID=" + ReceiptPrinter.quote(receivedBill), null, null);
        } catch (DbException e) {
            e.printStackTrace();
            billRecs = null;
        }

        // Only the first matching record is used, both for the labels below and later for the
        // cancellation.
        bill = (Bill) billRecs.get(0);

        TextView tView = (TextView) findViewById(R.id.creditormobile);
        tView.setText(bill.getReceiptType());

        tView = (TextView) findViewById(R.id.amountbeforetax);
        ReceiptPrinter.getInstance();
        tView.setText(ReceiptPrinter.formatTimeOnly(this, bill.getUpdateTime()) + "");

        tView = (TextView) findViewById(R.id.dueamount);
        ReceiptPrinter.getInstance();
        tView.setText(ReceiptPrinter.formatDateFromString(this, bill.getCategory()) + "");

        tView = (TextView) findViewById(R.id.paymentnumber);
        tView.setText(bill.getBankCode() + "");

        tView = (TextView) findViewById(R.id.totalbillamount);
        ReceiptPrinter.getInstance();
        tView.setText(ReceiptPrinter.formatAmount(this, bill.getTaxAmount()) + "");

        tView = (TextView) findViewById(R.id.paymentamount);
        ReceiptPrinter.getInstance();
        // The paid amount shown is tax amount minus discount; for example 500 and 50 are formatted
        // as 450.
        tView.setText(ReceiptPrinter.formatAmount(this, (bill.getTaxAmount() - bill.getDiscount())) + "");

        tView = (TextView) findViewById(R.id.dueBeforeTax);
        ReceiptPrinter.getInstance();
        tView.setText(ReceiptPrinter.formatAmount(this, ((bill.getDiscount()))) + "");

        tView = (TextView) findViewById(R.id.totalDue);
        tView.setText((bill.getQuantity() + ""));

        tView = (TextView) findViewById(R.id.duedate);
        // Item count 2 is labelled "Credit" and every other value "Cash"; the cancellation
        // reverses journal entries only when the count is exactly 1.
        if (bill.getItemCount() == 2)
            tView.setText("Credit");
        else
            tView.setText("Cash");

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cancelRequestCode) {
            if (resultCode == RESULT_OK) {
                if (!cancelling) {
                    cancelling = true;
                    DataManager.getInstance().getCache();

                    final Bill theBill = bill;
                    // Message 0 goes out before any database work, message 2 after the transaction
                    // ends, and message 1 from the catch block.
                    final Handler handler = new CancelBillHandler(this);

                    try {
                        handler.sendMessage(Message.obtain(handler, 0, null));

                        DataManager.getInstance().getDatabase().commitTransaction();
                        //ON CANCEL ADD ALL THE SOLD PRODUCTS TO THE STOCK


                        CursorItemReader cursorItemReader = CursorItemReader.getInstance();
                        ReceiptPrinter.getInstance();
                        // The bill's items are the records whose BILL_ID equals the bill's
                        // cheque-number value, the same key used below to mark the bill row.
                        ArrayList<ProductInfo2> productInfo2List = cursorItemReader.queryRecords(CancelSalesBillScreen.this, 16, null, "BILL_ID=" + ReceiptPrinter.quote(theBill.getChequeNo()), null, null);

                        for (int ik = 0; ik < productInfo2List.size(); ik++) {
                            ProductInfo2 ProductInfo2 = productInfo2List.get(ik);

                            //Retrive the corresponding commodity from CommoditiesTable
                            CursorItemReader commoditiesReader = CursorItemReader.getInstance();
                            ReceiptPrinter.getInstance();
                            ArrayList<CommoditiesItem> commoditiesList = commoditiesReader.queryRecords(CancelSalesBillScreen.this, 8, null, "COMMODITY_ID=" + ReceiptPrinter.quote(ProductInfo2.getCategory()), null, null);

                            //increase the commodity stock with the packed volume
                            float newStock = ProductInfo2.getLength() + commoditiesList.get(0).getVolume();

                            CommoditiesItem commodItem = new CommoditiesItem();
                            // The fresh item carries only the new volume, and the update names
                            // STOCK_POSITION as its only column.
                            commodItem.setVolume(newStock);

                            String stockArray[] = {"STOCK_POSITION"};

                            //put the new stock value back to CommoditiesTable
                            commoditiesReader = CursorItemReader.getInstance();
                            ReceiptPrinter.getInstance();
                            commoditiesReader.updateRecord(8, stockArray, commodItem, "COMMODITY_ID=" + ReceiptPrinter.quote(ProductInfo2.getCategory()), false);
                        }

                        //Mark the bill and its items as cancelled
                        Bill billRec = new Bill();
                        // Both fresh records carry only the "Cancelled" value, and both updates
                        // pass the same single STATUS column list.
                        ProductInfo2 ProductInfo2 = new ProductInfo2();
                        ProductInfo2.setBrand("Cancelled");
                        billRec.setOwner("Cancelled");
                        String billsarray[] = {"STATUS"};

                        CursorItemReader billsRecReader = CursorItemReader.getInstance();
                        ReceiptPrinter.getInstance();
                        // Bill rows are matched on BILL_ID with the cheque-number value, while
                        // item rows below are matched on BILL_NUMBER with the bank-code value.
                        billsRecReader.updateRecord(15, billsarray, billRec, "BILL_ID=" + ReceiptPrinter.quote(theBill.getChequeNo()), false);

                        billsRecReader = CursorItemReader.getInstance();
                        ReceiptPrinter.getInstance();
                        billsRecReader.updateRecord(16, billsarray, ProductInfo2, "BILL_NUMBER=" + ReceiptPrinter.quote(theBill.getBankCode()), false);


                        if (theBill.getItemCount() == 1) {

                            //Reverse the journal entries of the cash bill
                            CursorItemReader dbReader = DataManager.getInstance().getDatabase();
                            ReceiptPrinter.getInstance();
                            // Transactions are found by the bill's bank code, and each one's code
                            // then selects its journal records.
                            ArrayList<OrderRecord> transactions = dbReader.queryRecords(CancelSalesBillScreen.this, 18, null, "BILL_NUMBER=" + ReceiptPrinter.quote(theBill.getBankCode()), null, null);
                            if (transactions != null) {
                                for (int ik = 0; ik < transactions.size(); ik++) {
                                    dbReader = DataManager.getInstance().getDatabase();
                                    ReceiptPrinter.getInstance();
                                    ArrayList<OrderFormSettings> journalRecs = dbReader.queryRecords(CancelSalesBillScreen.this, 17, null, "TRANSACTION_ID=" + ReceiptPrinter.quote(transactions.get(ik).getCode()), null, null);
                                    if (journalRecs != null) {
                                        for (int in = 0; in < journalRecs.size(); in++) {
                                            OrderFormSettings journalrec = journalRecs.get(in);

                                            // Entries already marked "Cancelled" are skipped, so
                                            // each journal entry is reversed at most once.
                                            if (!journalrec.getExecuteLabel().equals("Cancelled")) {

                                                ReceiptPrinter.getInstance();
                                                long time = ReceiptPrinter.currentTimeMillis();
                                                // The original row id is the REQ_ID key for the
                                                // update below and later becomes the last-modified
                                                // value of the new entry, which links the two
                                                // entries.
                                                long origtime = journalrec.getRowId();

                                                journalrec.setLastModified(time);
                                                journalrec.setExecuteLabel("Cancelled");
                                                journalrec.setLabel("");
                                                // The update writes these three columns to the row
                                                // whose REQ_ID equals the original row id.
                                                String journalStatusArray[] = {"STATUS", "LINK_REQ_ID", "CANCEL_REASON"};

                                                CursorItemReader journalRecReader = CursorItemReader.getInstance();
                                                journalRecReader.updateRecord(17, journalStatusArray, journalrec, "REQ_ID=" + origtime, false);

                                                //insert a completed entry linked to the cancelled one
                                                journalrec.setRowId(time);
                                                journalrec.setExecuteLabel("Complete");
                                                journalrec.setPageSize(3);
                                                journalrec.setLastModified(origtime);

                                                long now = System.currentTimeMillis();
                                                ReceiptPrinter.getInstance();
                                                long startOfDay = ReceiptPrinter.startOfDayMillis(now);
                                                journalrec.setUpdatedAt(now);
                                                journalrec.setStartTime(startOfDay);
                                                // End time is the milliseconds since the value
                                                // returned by startOfDayMillis; if that value is
                                                // 9h30m before now, the end time is 34,200,000.
                                                journalrec.setEndTime(now - startOfDay);
                                                journalrec.setExpiryDate(new Date(now));
                                                ReceiptPrinter.getInstance();
                                                // The stored setting 4358 is parsed as a float and
                                                // the entry's quantity ratio is subtracted; for
                                                // example 1000 and 150 give 850. A value that cannot
                                                // be parsed throws and ends in the catch block.
                                                journalrec.setScale(Float.parseFloat(ReceiptPrinter.getSetting(CancelSalesBillScreen.this, 4358)) - journalrec.getQuantityRatio());
                                                journalrec.setTaxRate((float) ReceiptPrinter.roundToConfiguredPlaces(journalrec.getScale()));
                                                DataManager.getInstance().getDatabase().insertRecord(17, journalrec);

                                                //Mark the receipt as cancelled
                                                dbReader = DataManager.getInstance().getDatabase();
                                                ReceiptPrinter.getInstance();
                                                // The receipt is found by the entry's display name;
                                                // only the first match is marked, and nothing
                                                // happens when none is found.
                                                ArrayList receiptRecs = dbReader.queryRecords(CancelSalesBillScreen.this, 36, null, "RECEIPT=" + ReceiptPrinter.quote(journalrec.getDisplayName()), null, null);
                                                if (receiptRecs != null && receiptRecs.size() > 0) {
                                                    ReceiptRecord receiptRec = (ReceiptRecord) receiptRecs.get(0);
                                                    receiptRec.setCustomerName("Cancelled");
                                                    String receiptArray[] = {"STATUS"};
                                                    dbReader = DataManager.getInstance().getDatabase();
                                                    ReceiptPrinter.getInstance();
                                                    dbReader.updateRecord(36, receiptArray, receiptRec, "RECEIPT=" + ReceiptPrinter.quote(journalrec.getDisplayName()), false);
                                                }

                                                //save the updated running balance
                                                ReceiptPrinter.getInstance();
                                                ReceiptPrinter.getInstance();
                                                // The rounded result is passed to updateItemName
                                                // under key 4358, the same key that getSetting reads
                                                // for each following entry.
                                                ReceiptPrinter.updateItemName(4358, String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(journalrec.getScale())));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        DataManager.getInstance().getDatabase().rollbackTransaction();
                        DataManager.getInstance().getDatabase().endTransaction();
                        // Message 2 is sent only after the transaction has ended, so the handler
                        // reacts after all database calls are done.
                        handler.sendMessage(Message.obtain(handler, 2, null));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception lands here, including a parse failure or an empty
                        // commodity list; the transaction is ended and message 1 is sent.
                        DataManager.getInstance().getDatabase().endTransaction();
                        handler.sendMessage(Message.obtain(handler, 1, null));
                    }
                }
            }
        }
    }

}
