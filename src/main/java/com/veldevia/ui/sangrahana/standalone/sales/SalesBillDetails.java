/*
 * Shows one bill, chosen by the BILL_ID extra, along with its item rows. The ACTIONS_DISABLED
 * extra decides which button bar is built. loadBill reads the bill, closes the screen when none is
 * found, fills the views and then calls loadBillItems, which lists the items linked through the
 * bill's cheque number. onActivityResult deletes the bill's rows for a confirmed delete, reloads
 * after a successful payment and always reloads on refresh. printBill prints whichever bill
 * loadBill last stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * bill holds the first row from the latest loadBill run. loadBillItems, onActivityResult and
 * printBill all read it.
 */
public class SalesBillDetails extends TycoonActivity {

    private TextView statusView;
    ProgressDialog progressDialog;
    Bill bill=null;
    String billId=null;
    private ArrayList bills;

    /**
     * Request codes checked in onActivityResult: delete on OK, reload on OK, and reload whatever
     * the result.
     */
    private final int REQUEST_DELETE=1;
    private final int REQUEST_PAYMENT=2;
    private final int REQUEST_REFRESH=3;
    private boolean actionsDisabled=false;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (Integer.parseInt(getResources().getString(R.string.activity_type)) == 1){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.ac_bd_sales_bill_details);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        Bundle bundle = this.getIntent().getExtras();
        // getBoolean returns false when the key is absent, so actions are enabled unless the extra
        // is set to true.
        actionsDisabled = bundle.getBoolean("ACTIONS_DISABLED");
        setTitle("Bill Details");

        LinearLayout headerLayout = (LinearLayout) findViewById(R.id.headerItem);
        View headerView = null;
        // Same header rule as the other screens: an activity_type of 1 adds an icon header, and
        // any other value hides the header layout.
        if (Integer.parseInt(getResources().getString(R.string.activity_type)) == 1){
            //initializing Header View for Activity with layout
            headerView = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.ic_menu_information, "Bill Details", new ActivityFinishListener2(this));
            headerLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }else{
            headerLayout.setVisibility(View.GONE);

        }
        // With actions enabled the bar shows Cancel Bill, More and Back, where Back uses
        // ActivityFinishListener2. With actions disabled it shows only More and Back, and Back
        // uses SalesBillDetailsCloseListener.
        if(!actionsDisabled)
        {
            View buttonBarView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1,
                    "Cancel Bill", "More", "Back", new CancelBillClickListener2(this), new BillActionsClickListener(this),
                    new ActivityFinishListener2(this));
            LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.ButtonBar);
            buttonsLayout.addView(buttonBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }
        else
        {
            View buttonBarView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1,
                    "More", null, "Back", new BillActionsClickListener(this), null, new SalesBillDetailsCloseListener(this));
            LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.ButtonBar);
            buttonsLayout.addView(buttonBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }

        if(bundle != null)
        {
            // billId stays null when there are no extras.
            billId = bundle.getString("BILL_ID");
        }
        // Runs last because it may call finish when no bill is found.
        loadBill();
    }


    /**
     * Re-queries the bill by billId and repaints every view. onActivityResult calls it again after
     * a payment or refresh, so the screen reflects the current stored row.
     */
    private void loadBill()
    {
        try {
            bills = DataManager.getInstance().getDatabase().queryRecords(this, 15,null, "BILL_ID=" + ReceiptPrinter.getInstance().quote(billId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The closing check follows from the query's outcome. On a reload where the query throws,
        // bills keeps its earlier list and the previous bill is shown again instead of the screen
        // closing.
        if (bills == null || bills.isEmpty()) {
            finish();
            return;
        }
        bill=(Bill)bills.get(0);

        TextView totalView;
        TextView dateView, noView, timeView, bankView, discountView, quantityView;
        TextView addressView, receiptTypeView;


        timeView = (TextView) findViewById(R.id.time_view);
        dateView = (TextView) findViewById(R.id.date_view);
        noView = (TextView) findViewById(R.id.no_view);
        totalView = (TextView) findViewById(R.id.total_view);
        discountView = (TextView) findViewById(R.id.discount_view);
        bankView = (TextView) findViewById(R.id.bank_view);
        Button detailsButton = (Button) findViewById(R.id.details_button);
        quantityView = (TextView) findViewById(R.id.quantity_view);
        addressView = (TextView) findViewById(R.id.address_view);
        receiptTypeView = (TextView) findViewById(R.id.receipt_type_view);
        LinearLayout billItemsLayout = (LinearLayout) findViewById(R.id.bill_items_area);
        statusView = (TextView) findViewById(R.id.SalesBillAddress1);

        receiptTypeView.setVisibility(View.VISIBLE);

        TextView paymentMode = (TextView) findViewById(R.id.payment_type_view);
        TextView tagView = (TextView) findViewById(R.id.tag_view);
        LinearLayout tagLayout = (LinearLayout) findViewById(R.id.tag_layout);

        timeView.setText(""+ReceiptPrinter.getInstance().formatTimeOnly(this,bill.getUpdateTime()));
        // The date is built from getCategory() through formatDateFromString, while the time comes
        // from getUpdateTime().
        dateView.setText(""+ReceiptPrinter.getInstance().formatDateFromString(this,bill.getCategory()));
        noView.setText(""+bill.getBankCode());
        totalView.setText(""+ReceiptPrinter.getInstance().formatAmount(this,bill.getTaxAmount()));
        discountView.setText(""+ReceiptPrinter.getInstance().formatAmount(this,bill.getDiscount()));
        // The balance is getTaxAmount() minus getDiscount(), e.g. 150.0 and 20.0 give 130.0
        // before formatting.
        float balance = bill.getTaxAmount()-bill.getDiscount();
        bankView.setText(""+ReceiptPrinter.getInstance().formatAmount(this,balance));
        receiptTypeView.setText(bill.getReceiptType());
        statusView.setText(bill.getOwner());
        quantityView.setText(""+bill.getQuantity());
        addressView.setText(bill.getAddress());
        // An item count of exactly 2 labels the payment as Credit; every other value is labeled
        // Cash.
        if(bill.getItemCount()==2){
            paymentMode.setText("Credit");
        }else{
            paymentMode.setText("Cash");
        }

        // The tag row appears only for a non-empty tag. A non-empty status is appended after " ,
        // ", so tag X with status Y shows "X , Y".
        if(bill.getTag()!=null && bill.getTag().length() > 0){
            tagLayout.setVisibility(View.VISIBLE);

            if(bill.getStatus()!=null && bill.getStatus().length() > 0){
                tagView.setText(bill.getTag()+" , "+bill.getStatus());
            }else{
                tagView.setText(bill.getTag());
            }
        }
        LinearLayout noteLayout = (LinearLayout) findViewById(R.id.note_action_layout);

        // The note row becomes visible only when the note (CLIENT_ALIAS_NAME) is non-empty.
        if(bill.getPhone()!=null && bill.getPhone().length() > 0){
            noteLayout.setVisibility(View.VISIBLE);
            TextView note = (TextView) findViewById(R.id.billNote);
            note.setText(bill.getPhone());
        }

        // Needs bill to be set, which is why it runs after the views are filled.
        loadBillItems();
        // The listener toggles bill_items_area. It is set again on each load, replacing the
        // previous one.
        detailsButton.setOnClickListener(new ToggleSectionListener(this, detailsButton, billItemsLayout));
    }

    /**
     * Item rows are looked up by the bill's getChequeNo() and sorted by SALE_SERVICE_TYPE in
     * ascending order, with one inflated row per item.
     */
    private void loadBillItems() {
        LinearLayout billItemsLayout = (LinearLayout) findViewById(R.id.ListViewBillItemList);

        // Clearing keeps a reload from adding a second copy of every row.
        if(billItemsLayout.getChildCount() > 0)
        {
            billItemsLayout.removeAllViews();
        }
        ArrayList records = null;
        try {
            records = DataManager.getInstance().getDatabase().queryRecords(this, 16, null, "BILL_ID = " + ReceiptPrinter.getInstance().quote(bill.getChequeNo()), null, "SALE_SERVICE_TYPE ASC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProductInfo2 purchaseOrderItem;
        // A failed or null query shows no item rows and does not close the screen.
        if(records == null)
        {
            records = new ArrayList();
        }
        for (int i = 0; i < records.size(); i++) {
            purchaseOrderItem = (ProductInfo2) records.get(i);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout customView = (LinearLayout)inflater.inflate(R.layout.list_item_bill_details, null);

            TextView slNoText = (TextView)customView.findViewById(R.id.billSNoText);
            TextView billNoText = (TextView)customView.findViewById(R.id.billNoText);
            TextView trNoText = (TextView)customView.findViewById(R.id.transactionNoText);
            TextView trTypeText = (TextView)customView.findViewById(R.id.transactionTypeText);

            // No item is skipped, so serial numbers run 1, 2, 3 with no gaps.
            slNoText.setText(i + 1 + "");
            billNoText.setText(purchaseOrderItem.getFinish());
            // getLength() is rounded by roundToConfiguredPlaces, while getAmount() is shown as
            // stored.
            trNoText.setText(""+ReceiptPrinter.roundToConfiguredPlaces(purchaseOrderItem.getLength()));
            trTypeText.setText(""+purchaseOrderItem.getAmount());

            billItemsLayout.addView(customView);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // billId is saved so that onRestoreInstanceState can put it back.
        outState.putString("BILL_ID", billId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        billId = savedInstanceState.getString("BILL_ID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes not listed here are ignored.
        switch (requestCode) {
            // Only on RESULT_OK, rows in two tables keyed by the bill number are removed. The
            // toast and finish follow only when both deletes succeed.
            case REQUEST_DELETE:
                if (resultCode == RESULT_OK) {
                    try
                    {
                        // Both deletes use the bill's bank code, not billId. If the first delete
                        // throws, the second is skipped, no toast appears and the screen stays
                        // open.
                        CursorItemReader.getInstance().deleteRecords(15, "AGENT_BILL_NUMBER=" + ReceiptPrinter.getInstance().quote(bill.getBankCode()));
                        CursorItemReader.getInstance().deleteRecords(16, "BILL_NUMBER=" + ReceiptPrinter.getInstance().quote(bill.getBankCode()));
                        ReceiptPrinter.getInstance().showShortToast(this, "Bill deleted Successfully.");
                        finish();
                    }
                    catch (DbException e)
                    {
                        e.printStackTrace();
                    }
                    catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case REQUEST_PAYMENT:
                if (resultCode == RESULT_OK)
                    loadBill();
                break;
            case REQUEST_REFRESH:
                // The refresh reload runs whatever the result code is.
                loadBill();
        }
    }

    final void printBill(){
        // Prints the bill stored by the latest loadBill, with status reported to a
        // PrinterStatusHandler2 bound to this activity.
        ReceiptPrinter.getInstance().printBill(this, bill, new PrinterStatusHandler2(this));
    }

}
