/*
 * Lists a client's open bills and lets the user enter an amount for each bill, then submits the
 * selected bills as one payment. onCreate reads the client id, a date filter and totals from the
 * launching intent. It queries unpaid, non-cancelled bills, wraps each row in a SelectableBill and
 * binds the list to BillListAdapter2. Tapping a row opens SalesGroupPaymentDialog, and its result
 * is stored in amountsPaid under the bill id. A CONTINUE_REQUEST_CODE result builds one Bill per
 * selected row and an OrderFormSettings header taken from selectedBill and the client record, then
 * hands both to submitOrderForm.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SoundPlayer;
import com.veldevia.util.printer.PrinterRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Bill-wise payment screen for a sales client.
 */
public class SalesGroupPayment extends TycoonListActivity {

    ListView listView;
    /**
     * Starts as the query's Bill rows, and onCreate then replaces each entry in place with a
     * SelectableBill; the result handler casts entries to SelectableBill, so that replacement has
     * to be complete first.
     */
    ArrayList bills = null;
    float totalAmount;
    String tycoonId;
    TextView amountText;
    float dueAmount;
    private BillListAdapter2 billAdapter;
    private String dateFilter;
    private int nodata = 1;
    /**
     * First bill returned by the query; it supplies the customer id, code and name for the
     * submitted header, and it stays null when no bills match.
     */
    Bill selectedBill;

    ProgressDialog myProgressDialog;
    TextView clientName;
    int noofBills = 0;
    /**
     * Written into the header's quantity ratio at submit time; nothing in this class assigns it
     * after initialisation.
     */
    float receivedAmount = 0;
    private final int SELECT_CHEQUE = 2;
    /**
     * Maps a bill id (the value of getBankName) to the Float amount returned by the dialog; a
     * later entry for the same id replaces the earlier one.
     */
    Hashtable amountsPaid = new Hashtable();

    private final int CONTINUE_REQUEST_CODE = 4;
    private final int FINISH_REQUEST_CODE = 5;
    private String sortOrder = "Due";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The app_version string resource is parsed as an int, so it must be numeric; version 1
        // hides the title bar, and requestWindowFeature has to run before setContentView.
        if (Integer.parseInt(getResources().getString(R.string.app_version)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.sales_group_payment_screen);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        setTitle("Bills Payment");

        LinearLayout logo = (LinearLayout) findViewById(R.id.linearlayout);
        if (Integer.parseInt(getResources().getString(R.string.app_version)) == 1) {
            // Only version 1 gets the icon header; every other version hides the container.
            View logoView = ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Client Bills Payment", null);
            logo.addView(logoView, new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        } else {
            logo.setVisibility(View.GONE);
        }

        // Receive, Continue and Back are wired to listener objects that each receive this activity
        // and a byte of 0.
        View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, "Receive", "Continue", "Back", new ConfirmReceiveClickListener(this, (byte) 0), new ContinueClickListener(this, (byte) 0), new BackClickListener(this, (byte) 0));
        ((LinearLayout) findViewById(R.id.linearlayout01)).addView(buttons, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // Setting 8470 is read as boolean text; when it is true and no printer is connected, a
        // sound plays and the device vibrates for 1000 ms.
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8470))
                && !PrinterRouter.isConnected(this)) {
            SoundPlayer.init(this);
            SoundPlayer.playClick();
            SoundPlayer.play();
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
        }

        // KEY1 holds either a date value or the marker "OrderByClientEvent", KEY holds the client
        // id, KEY2 holds the total shown in textview2, and KEY3 holds the due amount; the activity
        // needs all of them as extras.
        Bundle myExtras = getIntent().getExtras();
        dateFilter = myExtras.getString("KEY1");
        tycoonId = myExtras.getString("KEY");
        totalAmount = myExtras.getFloat("KEY2");
        dueAmount = myExtras.getFloat("KEY3");

        // A missing ORDER extra falls back to "Due". Any value containing "Due" filters on
        // DUE_DATE, and every other value filters on BILL_DATE.
        try {
            sortOrder = myExtras.getString("ORDER");
            if (sortOrder == null) {
                sortOrder = "Due";
            }
        } catch (Exception e) {
            sortOrder = "Due";
        }
        amountText = (TextView) findViewById(R.id.tx1);
        listView = (ListView) findViewById(android.R.id.list);
        listView.setItemsCanFocus(true);
        listView.setClickable(false);
        clientName = (TextView) findViewById(R.id.textview1);
        TextView oblabel = (TextView) findViewById(R.id.textview2);
        oblabel.setText(ReceiptPrinter.getInstance().formatAmount(this, totalAmount));

        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8470))
                && !PrinterRouter.isConnected(this)) {
            ReceiptPrinter.getInstance().showShortToast(this, this.getString(R.string.rupee));
        }
        try {
            // Columns requested from record type 15; each matching row comes back as a Bill.
            String[] bvalues = {"CLIENT_NAME",
                    "BALANCE_AMOUNT", "ID", "BILL_ID",
                    "BILL_AMOUNT", "BILL_NUMBER",
                    "AGENT_BILL_NUMBER", "DUE_DATE",
                    "BILL_DATE", "TO_TYCOON", "FROM_TYCOON"
            };

            // The client-event mode ignores dates and returns every open bill for the client.
            if (dateFilter.equals("OrderByClientEvent")) {
                bills = DataManager.getInstance().getDatabase().queryRecords(this, 15,
                        bvalues,
                        "TO_TYCOON = " + ReceiptPrinter.getInstance().quote(tycoonId)
                                + " AND BALANCE_AMOUNT>0 AND "
                                + "STATUS<>\"Cancelled\"", null, null);
            } else if (sortOrder.contains("Due")) {
                // dateFilter is passed through sqlEscapeString, so quote characters inside it stay
                // within the SQL literal.
                bills = DataManager.getInstance().getDatabase().queryRecords(this, 15,
                        bvalues,
                        "TO_TYCOON=" + ReceiptPrinter.getInstance().quote(tycoonId) +
                                " AND DUE_DATE=" + DatabaseUtils.sqlEscapeString(dateFilter) +
                                " AND BALANCE_AMOUNT>0 AND "
                                + "STATUS<>\"Cancelled\"", null, null);

            } else {
                bills = DataManager.getInstance().getDatabase().queryRecords(this, 15,
                        bvalues,
                        "TO_TYCOON=" + ReceiptPrinter.getInstance().quote(tycoonId)
                                + " AND BILL_DATE=" + DatabaseUtils.sqlEscapeString(dateFilter) +
                                " AND BALANCE_AMOUNT>0 AND "
                                + "STATUS<>\"Cancelled\"", null, null);
            }
        } catch (Exception e) {
            // A query failure is only logged; bills then stays null and is replaced by an empty
            // list below.
            Log.i("CLIENT SCREEN", "inside catch" + e);
        }
        if (bills == null) {
            bills = new ArrayList();
        }
        // tx1 must hold numeric text at this point, or parseFloat throws.
        float amount = Float.parseFloat(amountText.getText().toString());
        if (bills != null && !bills.isEmpty()) {
            // The first bill's getReceiptType value is shown as the client name.
            clientName.setText(((Bill) bills.get(0)).getReceiptType());
            selectedBill = (Bill) bills.get(0);
        }
        for (int t = 0; t < bills.size(); t++) {
            // Each wrapper is built from the bill's cheque number and mode, with amount paid taken
            // from its discount and amount text taken from its category.
            SelectableBill selectable = new SelectableBill(this, ((Bill) bills.get(t)).getChequeNo(), ((Bill) bills.get(t)).getMode());
            selectable.setAmountPaid(((Bill) bills.get(t)).getDiscount());
            selectable.setAmountText(((Bill) bills.get(t)).getCategory());
            // remove followed by add at index t keeps the list size and order unchanged, so the
            // loop index stays aligned with the bill it converts.
            bills.remove(t);
            bills.add(t, selectable);

        }
        billAdapter = new BillListAdapter2(this, this, bills);
        setListAdapter(billAdapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Request code 1 routes the dialog's result to the amount branch of onActivityResult.
        Intent billview = new Intent(this, SalesGroupPaymentDialog.class);
        // The list holds SelectableBill entries, so this cast works only because SelectableBill is
        // a Bill.
        Bill temp = (Bill) l.getItemAtPosition(position);
        billview.putExtra("BILL_ID", temp.getBankName());
        // Sends the amount entered earlier for this bill. With no entry yet the extra is null, the
        // dialog's getFloat falls back to 0, and the field shows "0.0".
        billview.putExtra("BILL_AMOUNT", (Serializable) amountsPaid.get(temp.getBankName()));
        Log.i("INSIDE ONCLICK", "=" + amountsPaid);
        startActivityForResult(billview, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These checks run on every resume, including the return from the payment dialog.
        ReceiptPrinter.getInstance().promptAutoTimeSetting(this);
        ReceiptPrinter.getInstance().checkMemoryCard(this);
        ReceiptPrinter.getInstance().checkReceiptNumberExpiry(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 with OK is passed up to the caller and closes this screen.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (resultCode == 3) {
                String bankName = data.getStringExtra("CHEQUE_BANK");
                String branchName = data.getStringExtra("CHEQUE_BRANCH");
                String name = data.getStringExtra("CHEQUE_NAME");
                String number = data.getStringExtra("CHEQUE_NUMBER");
                long epoch = data.getLongExtra("CHEQUE_DATE", 0);
            }
            // For example, entering "150.5" for bill B1 stores B1 -> 150.5; the adapter is then
            // rebuilt over the same list so the rows redraw.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                float amount = Float.parseFloat(data.getStringExtra("AMOUNT_PAID_FOR_BILL"));
                String id = data.getStringExtra("BILL_ID");
                amountsPaid.put(id, amount);
                billAdapter = new BillListAdapter2(SalesGroupPayment.this, this, bills);
                setListAdapter(billAdapter);
            }

            // When ReceiptPrinter.getInstance().checkReceiptNumberExpiry(this) returns true, nothing is submitted.
            if (requestCode == CONTINUE_REQUEST_CODE && resultCode == RESULT_OK) {
                if (ReceiptPrinter.getInstance().checkReceiptNumberExpiry(this)) {
                    return;
                }
                Intent billsSubmit = new Intent(this, SalesGroupPaymentContinue.class);
                ArrayList bL = new ArrayList();
                Enumeration en = amountsPaid.keys();
                // Only rows reporting isSelected contribute. The bill id goes into bankName, and
                // the row's note, which must be numeric text, becomes the tax amount.
                for (int i = 0; i < bills.size(); i++) {
                    if (((SelectableBill) bills.get(i)).isSelected()) {
                        String billId = ((SelectableBill) bills.get(i)).getBillId();
                        Bill billObject = new Bill();
                        billObject.setBankName(billId);
                        billObject.setTaxAmount(Float.parseFloat(((SelectableBill) bills.get(i)).getNote()));

                        String[] billNumberArguments = {
                                "AGENT_BILL_NUMBER",
                                "BALANCE_AMOUNT"
                        };
                        ArrayList billItemList = null;
                        try {
                            // Each selected bill is looked up again by id. A failed query shows
                            // the retry message and returns before anything is submitted, and the
                            // code expects at least one row back.
                            billItemList = DataManager.getInstance().getDatabase().queryRecords(this, 15, billNumberArguments,
                                    "ID = " + ReceiptPrinter.getInstance().quote(billId), null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ReceiptPrinter.getInstance().showMessageDialog(null, SalesGroupPayment.this, "Payment Failed Please Retry");
                            return;
                        }
                        Bill billItem = (Bill) billItemList.get(0);
                        // The fresh row's mode is stored as text in bankCode, and its discount is
                        // copied over.
                        billObject.setBankCode(billItem.getMode() + "");
                        billObject.setDiscount(billItem.getDiscount());
                        bL.add(billObject);
                    }
                }

                try {
                    OrderFormSettings settingObject = new OrderFormSettings();
                    // The title is the current epoch milliseconds as a string. Subtitle, notes and
                    // email come from selectedBill, and the page size is fixed at 1 with a minimum
                    // discount of 0.
                    settingObject.setTitle(Calendar.getInstance().getTimeInMillis() + "");
                    settingObject.setSubtitle(selectedBill.getCustomerId());
                    settingObject.setNotes(selectedBill.getCustomerCode());
                    settingObject.setPageSize(1);
                    settingObject.setQuantityRatio(receivedAmount);
                    settingObject.setMinDiscount(0.0F);
                    settingObject.setEmail(selectedBill.getReceiptType());

                    ArrayList tycoonItemList = null;
                    try {
                        // If this lookup throws, the list stays null, so the get(0) below throws
                        // into the outer catch, which shows the retry message.
                        tycoonItemList = DataManager.getInstance().getDatabase().queryRecords(this, 3, null,
                                "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(selectedBill.getCustomerId()), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Tycoon tycoonItem = (Tycoon) tycoonItemList.get(0);
                    // Only non-empty parts are joined. Phone, email and contact person end with a
                    // newline, website and address end with a comma, and extra info ends with
                    // nothing; for example, phone "555" plus address "Main St" gives "555\nMain
                    // St,".
                    StringBuilder tycoonAddress = new StringBuilder();
                    if (tycoonItem.getPhone() != null && !tycoonItem.getPhone().equals("")) {
                        tycoonAddress.append(tycoonItem.getPhone()).append("\n");
                    }
                    if (tycoonItem.getEmail() != null && !tycoonItem.getEmail().equals("")) {
                        tycoonAddress.append(tycoonItem.getEmail()).append("\n");
                    }
                    if (tycoonItem.getWebsite() != null && !tycoonItem.getWebsite().equals("")) {
                        tycoonAddress.append(tycoonItem.getWebsite()).append(",");
                    }
                    if (tycoonItem.getContactPerson() != null && !tycoonItem.getContactPerson().equals("")) {
                        tycoonAddress.append(tycoonItem.getContactPerson()).append("\n");
                    }
                    if (tycoonItem.getAddress() != null && !tycoonItem.getAddress().equals("")) {
                        tycoonAddress.append(tycoonItem.getAddress()).append(",");
                    }
                    if (tycoonItem.getExtraInfo() != null && !tycoonItem.getExtraInfo().equals("")) {
                        tycoonAddress.append(tycoonItem.getExtraInfo());
                    }
                    settingObject.setRecipient(tycoonAddress.toString());
                    // The client's credit limit is recorded as the header's max discount.
                    settingObject.setMaxDiscount(tycoonItem.getCreditLimit());
                    settingObject.setUpdatedAt(System.currentTimeMillis());
                    settingObject.setDescription("Credit Bill");
                    settingObject.setRemarks("");

                    // Submits the header with the per-bill list and a null receipt;
                    // PaymentResultHandler2 receives the outcome.
                    DataManager.getInstance().getCache().submitOrderForm(SalesGroupPayment.this, settingObject, bL, null, new PaymentResultHandler2(SalesGroupPayment.this));

                } catch (Exception e) {
                    Log.i("BILL SUBMIT", "inside catch" + e);
                    // The database transaction is ended before the failure message is shown.
                    DataManager.getInstance().getDatabase().endTransaction();
                    ReceiptPrinter.getInstance().showMessageDialog(null, SalesGroupPayment.this, "Payment Failed Please Retry");
                }
            }
            // Closes on any result code for this request.
            if (requestCode == FINISH_REQUEST_CODE) {
                finish();
            }
            // Request code 2 is the same value as SELECT_CHEQUE.
            if (requestCode == 2 && resultCode == RESULT_OK) {
                finish();
            }
        }
    }

}
