/*
 * Writes the CSV in one fixed order: a title block, the account line, the column header, then one
 * row per history entry and a closing total line. Each row needs its own database query to turn
 * the entry's subtitle into a display name for the From column. The rows and the total are built
 * in memory and written only after the loop. The mail step runs only once the write has finished,
 * and it attaches the file by its path in the export folder.
 */
package com.veldevia.util.storage;

import android.app.Activity;
import android.os.Environment;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes a filtered history list as a CSV file in the "Tycoon Exports" folder on external storage,
 * and can mail it. Returns the file name it wrote, or null when writing failed (nothing is mailed).
 */
public final class TransactionExporter {

    public static String exportTransactions(final Activity activity, ArrayList filteredHistory, String filterCase,
									   boolean sendViaEmail, String receiverMails, String mailSubject, String accountNum) {
        // For owner "Shop", setting "A1" and filterCase "week" the name is
        // "Shop_A1_transactions_week.csv"; the same inputs replace the earlier file, since the
        // stream is opened without append.
        String fileName = ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName() + "_"
                + ReceiptPrinter.getInstance().getSetting(activity, 16640) + "_transactions_" + filterCase + ".csv";
        FileOutputStream fos = null;
        try {
            // The export folder must exist before the output stream is opened inside it.
            ReceiptPrinter.getInstance().createAppFolder(activity, "Tycoon Exports");
            File newFile = new File(Environment.getExternalStorageDirectory() + "//Tycoon Exports", fileName);
            // The leading empty cells push the title into the fourth column.
            String heading = "\n" + " , " + " , " + " , Transactions Detail" + "\n";
            heading += "\n";
            byte[] bs = heading.getBytes();
            fos = new FileOutputStream(newFile);
            fos.write(bs);
            fos.write((" , , " + accountNum + "\n\n").getBytes());
            // The header has no trailing newline; each row begins with "\n" instead, which puts
            // the first row on its own line.
            fos.write(new String("Date Time, Transaction Type , From , To , Amount, Recept , Status").getBytes());
            // Errors while writing records are caught here and end the export: null is returned
            // and nothing is mailed.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy hh:mm aa");
                // All rows go into one buffer, so a failure partway through the loop writes none
                // of them.
                StringBuffer line = new StringBuffer();
                float total = 0.0f;
                for (int i = 0; i < filteredHistory.size(); i++) {
                    OrderFormSettings orderFormSettings = (OrderFormSettings) filteredHistory.get(i);
                    // The entry's subtitle, quoted, is the TYCOON_ID to look up; only the first
                    // match is used, and no match makes get(0) throw, which ends the export with
                    // null.
                    ArrayList theTycoons = CursorItemReader.getInstance().queryRecords(activity,
                            3, null,
                            "TYCOON_ID="
                                    + ReceiptPrinter.getInstance().quote(orderFormSettings.getSubtitle()), null,
                            null);
                    line.append("\n");
                    line.append(sdf.format(new Date(orderFormSettings.getUpdatedAt())));
                    line.append(",");
                    // The page size code picks the label: 2 is "Deposite", 3 is "Cancelled", and 1
                    // or any other value is "Payment".
                    switch (orderFormSettings.getPageSize()) {
                        case 1:
                            line.append("Payment");
                            break;
                        case 2:
                            line.append("Deposite");
                            break;
                        case 3:
                            line.append("Cancelled");
                            break;
                        default:
                            line.append("Payment");
                            break;
                    }
                    line.append(",");
                    line.append(csvField(((Tycoon) theTycoons.get(0)).getDisplayName()));
                    line.append(",");
                    // The To column is always the owner's name, whatever the entry is.
                    line.append(csvField(ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName()));
                    line.append(",");
                    // The amount is written without csvField, unlike the text columns.
                    line.append(orderFormSettings.getQuantityRatio());
                    line.append(",");
                    line.append(csvField(orderFormSettings.getDisplayName()));
                    line.append(",");
                    line.append(csvField(orderFormSettings.getExecuteLabel()));

                    // cancelled entries are left out of the total
                    if (orderFormSettings.getPageSize() != 3) {
                        // Entries of 100 (payment), 50 (deposit) and 30 (cancelled) give a float
                        // total of 150.0.
                        total += orderFormSettings.getQuantityRatio();
                    }
                }
                fos.write(line.toString().getBytes());
                // Four leading commas place "Total:" in the fifth column, the Amount column.
                fos.write(("\n , , , ,Total: " + total).getBytes());
                fos.flush();
                fos.close();
            } catch (FileNotFoundException ex) {
                return null;
            } catch (Exception e) {
                return null;
            }
        } catch (Exception e) {
	        e.printStackTrace();
	        return null;
        } finally {
            // This runs on every path, including the early returns; a second close of an already
            // closed stream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (sendViaEmail) {
            // A null receiver list only shows a toast; the file name is still returned, because
            // the file was written.
            if (receiverMails == null) {
                ReceiptPrinter.getInstance().showShortToast(activity, "Please set agent e mail adress...");
            } else {
                List<String> subList = new ArrayList<String>();
                // The attachment is given by its full path under the export folder.
                subList.add(Environment.getExternalStorageDirectory() + "/Tycoon Exports/" + fileName);
                ReceiptPrinter.getInstance().sendMultipleEmail(activity,
                        receiverMails,
                        "",
                        ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName() + " : " + mailSubject,
                        "",
                        subList);
            }
        }
        return fileName;
    }

    /**
     * A value is returned unchanged unless it holds a comma, a double quote or a newline, in which
     * case ReceiptPrinter.quote wraps it; a null value becomes the text "null".
     */
    private static String csvField(Object value) {
        String text = String.valueOf(value);
        if (text.indexOf(',') < 0 && text.indexOf('"') < 0 && text.indexOf('\n') < 0) {
            return text;
        }
        return ReceiptPrinter.quote(text);
    }

}
