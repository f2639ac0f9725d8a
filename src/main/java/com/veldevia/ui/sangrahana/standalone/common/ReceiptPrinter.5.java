package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.printer.tycoon.TycoonPrinterManager;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.impl.client.DefaultHttpClient;

// Lays out expense vouchers and bills as plain text for the receipt printer.
public final class ReceiptPrinter {
    private static ReceiptPrinter instance;

    DefaultHttpClient httpClient = null;
    private ArrayList itemList;

    /**
     * Builds an expense voucher from saleRec and sends it through PrinterRouter. Amounts use the
     * decimal places from setting 16692.
     */
    public static void printExpenseVoucher(Activity context, SaleRecord2 saleRec, Handler messageHandler) {
        ReceiptPrinter rp = ReceiptPrinter.getInstance();
        // This parse runs before the connection check. A non-numeric setting throws
        // NumberFormatException even when no printer is connected.
        int amountDecimalPlaces = Integer.parseInt(rp.getSetting(context, 16692));

        // With no connected printer, only a long toast is shown and nothing is laid out.
        if (!PrinterRouter.isConnected(context)) {
            getInstance().showLongToast(context, context.getResources().getString(2131099866));
            return;
        }

        StringBuffer printBuffer = new StringBuffer();
        printBuffer.append("EXPENSE VOUCHER");
        printBuffer.append("\n");
        printBuffer.append("Expense: ");
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, saleRec.d(), amountDecimalPlaces));
        printBuffer.append("\n");
        printBuffer.append("Voucher #: ");
        // A voucher number longer than 16 characters keeps only its first 15. One of exactly 16
        // prints whole.
        if (saleRec.j().length() > 16) {
            printBuffer.append(saleRec.j().subSequence(0, 15));
        } else {
            printBuffer.append(saleRec.j());
        }
        printBuffer.append("\n");
        printBuffer.append("On Account Of: ");
        printBuffer.append(saleRec.c());
        printBuffer.append("\n");
        printBuffer.append("Paid To: ");
        // Only the last piece of a long name is followed by the Qty, Price and Amt columns. The
        // numbers therefore line up with the name's final line.
        printBuffer.append(saleRec.k());
        printBuffer.append("\n");
        Tycoon me = ReceiptPrinter.getOwnerTycoon(context);
        printBuffer.append(ReceiptPrinter.getTycoonById(context, saleRec.f()));
        printBuffer.append("\n");
        // The owner name is capped at 30 characters.
        if (me.I().length() > 30) {
            printBuffer.append(me.I().substring(0, 30));
        } else {
            printBuffer.append(me.I());
        }
        printBuffer.append(" - Thank You.");

        // Only the sender lookup and the send are guarded. Any exception there is printed and
        // shown as a short toast of its message. The sender name is upper-cased before sending.
        try {
            Tycoon supportTycoon = getSupportTycoon(context);
            String senderName = supportTycoon.I();
            PrinterRouter.printReceipt(context, senderName.toUpperCase(), printBuffer.toString(), getLineBreakString(context), messageHandler);
        } catch (Exception e) {
            e.printStackTrace();
            ReceiptPrinter.showShortToast(context, e.getMessage());
        }
    }

    /**
     * Builds a bill as fixed-width text for a printer other than a connected Tycoon printer. The
     * layout depends on settings 16694 and 16675, and optional lines are toggled by the boolean
     * settings.
     */
    public static void printBill(Activity context, Bill billRec, Handler messageHandler) {
        ReceiptPrinter rp = ReceiptPrinter.getInstance();
        int amountDecimalPlaces = Integer.parseInt(rp.getSetting(context, 16692));

        if (!PrinterRouter.isConnected(context)) {
            Toast.makeText(context, context.getResources().getString(2131099866), Toast.LENGTH_LONG).show();
            return;
        }

        // A connected Tycoon printer (printer type 0) is handed to printBill2; every other printer gets the text layout.
        boolean _isTycoonPrinterDisconnected = PrinterRouter.getPrinterType(context) == 0 ? !TycoonPrinterManager.isConnected() : true;
        if (!_isTycoonPrinterDisconnected) {
            printBill2(context, billRec, messageHandler);
        }
        else {

        StringBuilder printBuffer = new StringBuilder();
        printBuffer.append("TAX INVOICE");
        printBuffer.append("\n");

        // The status must equal "Cancelled" exactly, with the same case, for the status line to
        // print.
        if (billRec.s().equals("Cancelled")) {
            printBuffer.append("Status:");
            printBuffer.append("Cancelled");
            printBuffer.append("\n");
        }

        // TaxInfo Items Summary
        String reg = new String();
        // This one tax summary list feeds two sections: j() values after the header, and f()
        // values after the "To:" line. A null or empty list skips both.
        ArrayList billTaxFreeAmountList2 = ReceiptPrinter.getBillTaxSummary(billRec.w());
        if (billTaxFreeAmountList2 != null && billTaxFreeAmountList2.size() > 0) {

            for (int x = 0; x < billTaxFreeAmountList2.size(); x++) {
                ProductInfo2 t = (ProductInfo2) billTaxFreeAmountList2.get(x);
                reg = String.valueOf(t.d());
                printBuffer.append(reg + ": ");
                if (t.j() != null) {
                    printBuffer.append(t.j());
                }
                printBuffer.append("\n");
            }
        }
        printBuffer.append("Bill No: ");
        printBuffer.append(billRec.x());
        printBuffer.append("\n");

        // Boolean.parseBoolean treats anything but "true" (ignoring case), including null, as
        // false. The same holds for every boolean setting read below.
        boolean zeroBalEnabled = Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8479));
        if (zeroBalEnabled) {
            printBuffer.append("Type: ");
            // Only n() == 2 prints "Credit" and, further down, the "Due:" line. Every other value
            // prints "Cash".
            if (billRec.n() == 2) {
                printBuffer.append("Credit");
            } else {
                printBuffer.append("Cash");
            }
            printBuffer.append("\n");
        }

        printBuffer.append("Date: ");
        printBuffer.append(ReceiptPrinter.formatDate(context, billRec.j()));
        printBuffer.append("\n");
        if (billRec.n() == 2) {
            printBuffer.append("Due: ");
            printBuffer.append(billRec.B());
            printBuffer.append("\n");
        }

        printBuffer.append("\n");
        printBuffer.append("To: ");
        printBuffer.append(billRec.m());
        printBuffer.append("\n");

        // Customer tax
        String strAppend = new String();
        if (billTaxFreeAmountList2 != null && billTaxFreeAmountList2.size() > 0) {

            for (int x = 0; x < billTaxFreeAmountList2.size(); x++) {
                ProductInfo2 t = (ProductInfo2) billTaxFreeAmountList2.get(x);
                strAppend = String.valueOf(t.d());
                printBuffer.append(strAppend + ": ");
                // f() is left out when it is null or the literal text "null" in any case, which
                // leaves only the label.
                if (t.f() != null && !"null".equalsIgnoreCase(t.f())) {
                    printBuffer.append(t.f());
                }
                printBuffer.append("\n");
            }
        }

        // Item table header
        if (rp.getSetting(context, 16694).equals("0")) {
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("-----------------------------------");
            } else {
                printBuffer.append("-----------------------");
            }
            printBuffer.append("\n");
            printBuffer.append("Cmdty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("          ");
            } else {
                printBuffer.append("       ");
            }

            printBuffer.append("Qty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("   ");
            } else {
                printBuffer.append("   ");
            }

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("Price");
                printBuffer.append("   ");
            }

            printBuffer.append("Amt ");
            printBuffer.append("\n");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("-----------------------------------");
            } else {
                printBuffer.append("-----------------------");
            }
        } else {
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("--------------------------------------------------------------");
            } else {
                printBuffer.append("-----------------------------------");
            }

            printBuffer.append("\n");
            printBuffer.append("Cmdty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("                  ");
            } else {
                printBuffer.append("            ");
            }

            printBuffer.append("Qty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("         ");
            } else {
                printBuffer.append("       ");
            }

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("Price");
                printBuffer.append("        ");
            }

            printBuffer.append("Amt ");
            printBuffer.append("\n");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("--------------------------------------------------------------");
            } else {
                printBuffer.append("-----------------------------------");
            }
        }

        printBuffer.append("\n");

        ArrayList comList = null;
        // For each row, F() prints under Cmdty, I() under Qty, q() under Price and w() under Amt.
        String[] returnColumns = {"COMMODITY_NAME", "QUANTITY", "PRICE_PER_UNIT", "AMOUNT"};
        try {
            DataManager dm = DataManager.getInstance();
            CursorItemReader d = dm.getDatabase();

            comList = d.queryRecords(context, 16, returnColumns, "BILL_ID = " + ReceiptPrinter.quote(billRec.w())
                    , null, null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // amountLength is the widest formatted item amount, and every row's Amt value is
        // right-aligned to it. For example, amounts "12.50" and "120.00" give 6, so "12.50" gets
        // one leading space.
        int amountLength = 0;

        for (int x = 0; x < comList.size(); x++) {
            ProductInfo2 p = (ProductInfo2) comList.get(x);
            String amount = ReceiptPrinter.formatAmountWithPlaces(context, p.w(), amountDecimalPlaces);
            if (amount.length() > amountLength) {
                amountLength = amount.length();
            }
        }
        float total = 0f;
        for (int x = 0; x < comList.size(); x++) {

            ProductInfo2 p = (ProductInfo2) comList.get(x);

            if (rp.getSetting(context, 16694).equals("0")) {
                if (rp.getSetting(context, 16675).equals("1")) {
                    // Each piece after the first starts a new line. Pieces shorter than 12 are
                    // padded with spaces, and longer ones are cut to 12, so the next column always
                    // starts at the same offset.
                    List<String> splitted = splitToWidth(p.F(), 12);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 12) {
                            printBuffer.append(str.substring(0, 12));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 12; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                } else {
                    List<String> splitted = splitToWidth(p.F(), 9);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 9) {
                            printBuffer.append(str.substring(0, 9));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 9; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                // total adds up the Qty column values, not the amounts. It is what the Total row
                // prints under Qty.
                total += p.I();
                p.I();

                String amount;
                // If setting 8509 parses as true, the quantity prints as a float string such as
                // "2.5". Otherwise the int cast truncates toward zero, so 2.5 prints "2".
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8509))) {
                    amount = String.valueOf(p.I());
                } else {
                    amount = String.valueOf((int) p.I());
                }

                // Quantity is right-aligned in 6 characters, or 5 without the Price column. Longer
                // text keeps its first characters, so "1234.567" becomes "1234.5" at width 6.
                if (rp.getSetting(context, 16675).equals("1")) {
                    if (amount.length() <= 6) {
                        for (int i = amount.length(); i < 6; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 6));
                    }
                } else {
                    if (amount.length() <= 5) {
                        for (int i = amount.length(); i < 5; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 5));
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    amount = String.valueOf(ReceiptPrinter.formatAmountWithPlaces(context, p.q(), amountDecimalPlaces));

                    if (amount.length() <= 7) {
                        for (int i = amount.length(); i < 7; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 7));
                    }
                }

                amount = ReceiptPrinter.formatAmountWithPlaces(context, p.w(), amountDecimalPlaces);
                printBuffer.append(" ");

                for (int i = amount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(amount);
            }
            else {
                if (rp.getSetting(context, 16675).equals("1")) {
                    List<String> splitted = splitToWidth(p.F(), 22);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 22) {
                            printBuffer.append(str.substring(0, 22));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 22; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                } else {
                    List<String> splitted = splitToWidth(p.F(), 16);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 16) {
                            printBuffer.append(str.substring(0, 16));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 16; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                String amount = String.valueOf(p.I());

                if (rp.getSetting(context, 16675).equals("1")) {
                    if (amount.length() <= 11) {
                        for (int i = amount.length(); i < 11; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 11));
                    }
                } else {
                    if (amount.length() <= 10) {
                        for (int i = amount.length(); i < 10; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 10));
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    amount = String.valueOf(ReceiptPrinter.formatAmountWithPlaces(context, p.q(), amountDecimalPlaces));

                    if (amount.length() <= 14) {
                        for (int i = amount.length(); i < 14; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 14));
                    }
                }
                printBuffer.append(" ");
                amount = ReceiptPrinter.formatAmountWithPlaces(context, p.w(), amountDecimalPlaces);

                for (int i = amount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(amount);
            }

            printBuffer.append("\n");
        }
        //Total
        String totalAmount = ReceiptPrinter.formatAmountWithPlaces(context, billRec.C() + billRec.i(), amountDecimalPlaces);
        // The width grows only after the item rows are already written. A total such as "1234.00"
        // (7 characters) against items of 6 pads only the Total row to 7.
        if (totalAmount.length() > amountLength) {
            amountLength = totalAmount.length();
        }

        if (rp.getSetting(context, 16694).equals("0")) {
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("-----------------------------------");
            } else {
                printBuffer.append("-----------------------");
            }
        } else {
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("--------------------------------------------------------------");
            } else {
                printBuffer.append("-----------------------------------");
            }
        }

        printBuffer.append("\n");

        //Total Qty and Total Amt
        if (Boolean.parseBoolean(rp.getSetting(context, 8508))) {
            if (rp.getSetting(context, 16694).equals("0")) {
                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append("Total");
                    // "Total" is 5 characters, so padding from 5 fills it out to the name column
                    // width: 12 here, 9 in the other branch.
                    for (int i = 5; i < 12; i++) {
                        printBuffer.append(" ");
                    }
                } else {
                    printBuffer.append("Total");
                    for (int i = 5; i < 9; i++) {
                        printBuffer.append(" ");
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                // totAmount1 is total truncated to int, so 7.5 prints "7" unless setting 8509 is
                // true.
                int totAmount1 = (int)total;
                String totQty;
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8509))) {
                    totQty = String.valueOf(total);
                } else {
                    totQty = String.valueOf((int) totAmount1);
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    if (totQty.length() <= 6) {
                        for (int i = totQty.length(); i < 6; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 6));
                    }
                } else {
                    if (totQty.length() <= 5) {
                        for (int i = totQty.length(); i < 5; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 5));
                    }
                }

                // The Total row has no price. Five spaces padded to 7 leave the Price column
                // blank, keeping the amount aligned with the item rows.
                if (rp.getSetting(context, 16675).equals("1")) {
                    String qty = String.valueOf("     ");

                    if (qty.length() <= 7) {
                        for (int i = qty.length(); i < 7; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(qty);
                    } else {
                        printBuffer.append(qty.substring(0, 7));
                    }
                }
                printBuffer.append(" ");

                for (int i = totalAmount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(totalAmount);
            } else {
                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append("Total");
                    // Pads "Total" to the larger layout's name width, 22 or 16.
                    for (int i = 5; i < 22; i++) {
                        printBuffer.append(" ");
                    }
                } else {
                    printBuffer.append("Total");
                    for (int i = 5; i < 16; i++) {
                        printBuffer.append(" ");
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                int totAmount = (int)total;
                String totQty;
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8509))) {
                    totQty = String.valueOf(total);
                } else {
                    totQty = String.valueOf((int) totAmount);
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    if (totQty.length() <= 11) {
                        for (int i = totQty.length(); i < 11; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 11));
                    }
                } else {
                    if (totQty.length() <= 10) {
                        for (int i = totQty.length(); i < 10; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 10));
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                // Three spaces padded to 14 blank out the Price column of the larger layout.
                String qty = String.valueOf("   ");

                    if (qty.length() <= 14) {
                        for (int i = qty.length(); i < 14; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(qty);
                    } else {
                        printBuffer.append(qty.substring(0, 14));
                    }
                }
                printBuffer.append(" ");

                for (int i = totalAmount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(totalAmount);
            }

            printBuffer.append("\n");
            printBuffer.append("\n");
        }

        if (Boolean.parseBoolean(rp.getSetting(context, 12564))) {
            printBuffer.append("Cmdtys:  ");
            // Counts item rows, not quantities.
            printBuffer.append(comList.size());
            printBuffer.append("\n");
        }

        // discount
        String settingValue = rp.getSetting(context, 8480);
        if (Boolean.parseBoolean(settingValue)) {
            printBuffer.append("Discnt: ");
            printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.i(), amountDecimalPlaces));
            printBuffer.append("\n");
        }

        // Tax Amt
        settingValue = rp.getSetting(context, 8481);
        if (Boolean.parseBoolean(settingValue)) {
            printBuffer.append("Tax:    ");
            printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.k(), amountDecimalPlaces));
            printBuffer.append("\n");
        }

        // sale price (Bill Amt)
        printBuffer.append("Bill:   ");
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.C() + billRec.i(), amountDecimalPlaces));
        printBuffer.append("\n");

        // paid
        printBuffer.append("Paid:   ");
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.C() - billRec.E(), amountDecimalPlaces));
        printBuffer.append("\n");

        // balance amount
        printBuffer.append("Bal:    ");
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.E(), amountDecimalPlaces));
        printBuffer.append("\n");

        // old balance
        float oldBalance = 0f;
        // If the query throws, oldBalance stays 0, so Old Bal prints minus this bill's E().
        try
        {
            // Bills are read from table 15, and the filter values are wrapped with quote().
            DataManager dm = DataManager.getInstance();
            CursorItemReader _tycoondb = dm.getDatabase();
            ArrayList billLis = _tycoondb.queryRecords(context, 15, null, "TO_TYCOON = " + ReceiptPrinter.quote(billRec.u())
                    + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, null);

            for (int x = 0; x < billLis.size(); x++) {
                Bill bill = (Bill) billLis.get(x);
                oldBalance += bill.E();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // oldBalance sums E() over bills to the same TO_TYCOON whose balance is above zero and
        // whose status is not "Cancelled". This bill's E() is then subtracted. For example, sums
        // of 40 + 25 + 30 with this bill at 30 give Old Bal 65 and Total Bal 95.
        float curAmount = oldBalance - billRec.E();

        printBuffer.append("\n");
        printBuffer.append("Old Bal:");
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, curAmount, amountDecimalPlaces));
        printBuffer.append("\n");

        if (Boolean.parseBoolean(rp.getSetting(context, 8488))) {
            printBuffer.append("Total Bal:");
            printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, oldBalance, amountDecimalPlaces));
            printBuffer.append("\n");
        }

        // The footer I() prints only when it is non-blank after trimming and setting 8482 is true.
        if (billRec.I().trim().length() > 0) {
            boolean footerEnabled = Boolean.parseBoolean(rp.getSetting(context, 8482));
            if (footerEnabled) {
                printBuffer.append(billRec.I());
                printBuffer.append("\n");
            }
        }
        Tycoon me = ReceiptPrinter.getOwnerTycoon(context);

        // The owner name is capped at 30 characters, as on the expense voucher.
        if (me.I().length() > 30) {
            printBuffer.append(me.I().substring(0, 30));
        } else {
            printBuffer.append(me.I());
        }
        printBuffer.append("\n");
        printBuffer.append("P:" + me.H());
        printBuffer.append("\n");
        printBuffer.append(" - Thank You.");

        // This send uses the same error handling as the expense voucher: it prints the exception
        // and shows a short toast.
        try {
            String senderName = getSupportTycoon(context).I();
            PrinterRouter.printReceipt(context, senderName.toUpperCase(), printBuffer.toString(), getLineBreakString(context), messageHandler);
        } catch (Exception e) {
            e.printStackTrace();
            ReceiptPrinter.showShortToast(context, e.getMessage());
        }
        }
    }
}
