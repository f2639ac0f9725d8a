/*
 * Turns carrier SMS texts about top-up transfers, received stock and bonuses into record objects.
 * Every parser cuts fields out with String.split. split(marker)[1] takes the text after the
 * marker's first match, and a following split(...)[0] ends it at the next marker, or keeps the
 * whole rest when that marker is absent. A missing leading marker throws
 * ArrayIndexOutOfBoundsException. Markers are regular expressions, hence the escaped "\\(" and
 * "\\.". The parsers share two static fields: a counter that separates timestamps and the last
 * known balance used by the bonus parser that computes its own balance.
 */
package com.veldevia.ui.topup;

import android.util.Log;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TopUpItemParser {
    /**
     * Shared by all timestamped parses and not reset in this class. Its value modulo 1000 becomes
     * the millisecond field, so successive messages stamped in the same minute differ; for
     * example, sequence 1001 gives 1 ms.
     */
    static int sequence = 1;
    /**
     * Last balance read from the newest stored record. It is kept between calls so a later bonus
     * still has a base when that record has no author.
     */
    static String lastBalance;

    /**
     * The ID runs from "TxID " to ".Dial". The balance runs from "CurrBal:" to the next space,
     * with commas removed. The amount follows "Amt:" and the customer follows "Cust:". The
     * timestamp comes from the word after the first "on " and the text after the first "at ".
     */
    public static ItemAudit parseAirtelTransfer(String smsBody) {
        Log.e("msg", "Inside topup airtel transfer item");
        ItemAudit record = new ItemAudit();
        record.setPublisher("TRAN-" + smsBody.split("TxID ")[1].split(".Dial")[0].trim());
        record.setEditor(smsBody.split("CurrBal:")[1].split(" ")[0].trim().replace(",", ""));  //balance amount
        record.setAuthor(smsBody.split("Amt:")[1].split(". on")[0].trim());                    //sale amount
        record.setReviewer(smsBody.split("Cust:")[1].split(".Amt")[0]);                       //customer

        String mDate = smsBody.split("on ")[1].split(" ")[0];
        String sTime = smsBody.split("at ")[1].split("\\.")[0];
        // The date word must be day, month and year joined by '-'. The third space-separated word
        // after "at " decides the half of the day: "AM" gives AM_PM 0 and any other word gives 1.
        String sCalc = smsBody.split("at ")[1].split(" ")[2].split("\\.")[0];
        String[] date = mDate.split("\\-");
        String[] time = sTime.split("\\:");
        Calendar cal = Calendar.getInstance();
        int calc = 0;
        if(sCalc.equals("AM")){
            calc = 0;
        }
        else{
            calc = 1;
        }
        int hour = Integer.parseInt(time[0]);
        // Only the first two characters after ':' are read, so a suffix glued to the minutes is
        // ignored, e.g. "45AM" gives 45.
        int minute = Integer.parseInt(time[1].substring(0, 2));


        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(date[1])-1);
        cal.set(Calendar.YEAR, Integer.parseInt(date[2]));
        // Calendar.HOUR runs from 0 to 11, so 12 becomes 0. With AM_PM this makes 12:xx AM
        // midnight and 12:xx PM noon.
        hour = (hour == 12) ? hour-12 : hour;
        cal.set(Calendar.HOUR, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        // Calendar.getInstance starts from the current time, so date, time, second and millisecond
        // are all overwritten. The millisecond comes from the shared counter, which is then
        // incremented.
        cal.set(Calendar.MILLISECOND, sequence++ % 1000);
        cal.set(Calendar.AM_PM, calc);
        record.setVersion(cal.getTimeInMillis());
        record.setReviewedDate(new java.sql.Date(cal.getTimeInMillis()));
        return record;
    }

    /**
     * Uses the same timestamp handling as the parser above. The ID lies between "Tns ID" and
     * "Mob", the amount between "stock Rs" and the first '(', and the customer between "Mob" and
     * "has". The payable text lies between "Pay Rs:" and "Avail", and the balance between "Bal Rs
     * " and '('. Both amounts lose their commas.
     */
    public static ItemAudit parseAirtelReceive(String smsBody) {
        Log.e("msg", "Inside topup airtel receive item");
        ItemAudit licensedAudit = new ItemAudit();
        licensedAudit.setPublisher("RECV-" + smsBody.split("Tns ID")[1].split("Mob")[0].trim());
        String[] amt = smsBody.split("stock Rs")[1].split("\\(");
        licensedAudit.setAuthor(amt[0].trim().replace(",", "")); // amount
        Log.e("AMT", amt[0].trim());

        licensedAudit.setReviewer(smsBody.split("Mob")[1].split("has")[0].trim()); // customer
        licensedAudit.setComment(smsBody.split("Pay Rs:")[1].split("Avail")[0].trim()); // PayRs
        licensedAudit.setEditor(smsBody.split("Bal Rs ")[1].split("\\(")[0].trim().replace(",", ""));

        String mDate = smsBody.split("on ")[1].split(" ")[0];
        String sTime = smsBody.split("at ")[1].split("\\.")[0];
        String sCalc = smsBody.split("at ")[1].split(" ")[2].split("\\.")[0];
        String[] date = mDate.split("\\-");
        String[] time = sTime.split("\\:");
        Calendar cal = Calendar.getInstance();
        int calc = 0;


        if(sCalc.equals("AM")){
            calc = 0;
        }
        else{
            calc = 1;
        }

        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(date[1])-1);
        cal.set(Calendar.YEAR, Integer.parseInt(date[2]));

        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1].substring(0, 2));

        cal.set(Calendar.AM_PM, calc);
        hour = (hour == 12) ? hour-12 : hour;
        cal.set(Calendar.HOUR, hour);

        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, sequence++ % 1000);
        licensedAudit.setVersion(cal.getTimeInMillis());
        licensedAudit.setReviewedDate(new java.sql.Date(cal.getTimeInMillis()));
        return licensedAudit;
    }


    public static ItemAudit parseAirtelBonus(String smsBody) {
        Log.e("msg", "Inside topup airtel bonus item");


        // the latest stored record supplies the previous balance
        ItemAudit tranRecord = (ItemAudit) DataManager.getInstance().getDatabase().fetchSettings("SELECT " + " * " + " FROM " + DataTableNames.getTableName(52)
                + " ORDER BY " + "RECEIVE_DATE_TIME" + " DESC " + " LIMIT " + " 1 ");
        // Only a newest record with a non-null author updates lastBalance; otherwise the value
        // from an earlier call is reused.
        if(tranRecord.getAuthor() != null) {
            lastBalance = tranRecord.getEditor();
        }
        ItemAudit licensedAudit = new ItemAudit();
        // The ID is the word after "TransID ".
        licensedAudit.setPublisher("BON-" + smsBody.split("TransID ")[1].split(" ")[0].trim()); // transaction ID
        String[] amt = smsBody.split("bonus Rs.")[1].split("into");
        licensedAudit.setAuthor(amt[0].trim()); // amount
        // The new balance is the previous balance plus the bonus, both parsed as double and
        // written with Double.toString, e.g. "500" and "25" give "525.0". This record gets no
        // timestamp.
        licensedAudit.setEditor(Double.toString((Double.parseDouble(lastBalance) + (Double.parseDouble(amt[0].trim()))))); // Balance amount
        return licensedAudit;
    }

    /**
     * The ID runs from "Trans ID " to the literal " 05/", and the balance from "Bal Rs" to the
     * next comma. The amount runs from the first "Rs " to ".Incentive" and the customer from the
     * first "on " to " of". The incentive runs from "Incentive Rs" to ".Current". Amounts keep any
     * commas.
     */
    public static ItemRoute parseIdeaTransfer(String smsBody) {
        Log.e("msg", "Inside topup idea transfer item");
        ItemRoute licensedAudit = new ItemRoute();
        licensedAudit.setStopCode("TRAN-" + smsBody.split("Trans ID ")[1].split(" 05/")[0].trim()); // Transaction ID
        licensedAudit.setStart(smsBody.split("Bal Rs")[1].split(",")[0].trim()); // balance amount
        licensedAudit.setOrigin(smsBody.split("Rs ")[1].split(".Incentive")[0].trim());  //amount
        licensedAudit.setDestination(smsBody.split("on ")[1].split(" of")[0].trim());  // customer
        licensedAudit.setCarrier(smsBody.split("Incentive Rs")[1].split(".Current")[0].trim()); // incentive
        return licensedAudit;
    }

    /**
     * The ID runs from "No.is " to the next '.', and the balance is the word after "vTopUp: ". The
     * amount is all text before the first " of", and the vehicle field gets the text between "pay
     * Rs. " and " to".
     */
    public static ItemRoute parseIdeaReceive(String smsBody) {
        Log.e("msg", "Inside topup idea receive item");
        ItemRoute licensedAudit = new ItemRoute();
        licensedAudit.setStopCode("RECV-" + smsBody.split("No.is ")[1].split("\\.")[0].trim()); // transaction ID
        licensedAudit.setStart(smsBody.split("vTopUp: ")[1].split(" ")[0].trim()); // balance amount
        licensedAudit.setOrigin(smsBody.split(" of")[0].trim());  //amount
        licensedAudit.setVehicle(smsBody.split("pay Rs. ")[1].split(" to")[0].trim());
        return licensedAudit;
    }

    /**
     * Same layout as the transfer parser above, but the incentive goes into origin and no carrier
     * field is set.
     */
    public static ItemRoute parseIdeaBonus(String smsBody) {
        Log.e("msg", "Inside topup idea bonus item");
        ItemRoute licensedAudit = new ItemRoute();
        licensedAudit.setStopCode("BON-" + smsBody.split("Trans ID ")[1].split(" 05/")[0].trim()); // Transaction ID
        licensedAudit.setStart(smsBody.split("Bal Rs")[1].split(",")[0].trim()); // balance amount
        licensedAudit.setDestination(smsBody.split("on ")[1].split(" of")[0].trim());  // customer
        licensedAudit.setOrigin(smsBody.split("Incentive Rs")[1].split(".Current")[0].trim());  // incentive amount
        return licensedAudit;
    }

    /**
     * Fields stay untrimmed. The amount lies between "Partner, Rs" and "Recharge", and the
     * customer between "Recharge to" and "is completed". The balance lies between "Bal is Rs" and
     * "Trans", and the ID runs from "ID:" to the next '.'.
     */
    public static ItemNote parseDocomoTransfer(String smsBody) {
        Log.e("msg", "Inside topup docomo transfer item");
        ItemNote np = new ItemNote();
        String temp = smsBody.split("Partner, Rs")[1].split("Recharge")[0];
        String date = " ";
        np.setTitle(temp);
        np.setSubtitle(smsBody.split("Recharge to")[1].split("is completed")[0]);
        np.setBody(smsBody.trim().split("Bal is Rs")[1].split("Trans")[0]);
        np.setHeader("TRAN-" + smsBody.split("ID:")[1].split("\\.")[0]);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        date = df.format(new Date());
        Log.v("date",date);
        return np;
    }

    /**
     * The subtitle is a single space, not empty. The balance after "is Rs. " stops at the first
     * '.', so "is Rs. 250.75" yields "250".
     */
    public static ItemNote parseDocomoReceive(String smsBody) {
        Log.e("msg", "Inside topup docomo receive item");
        ItemNote np = new ItemNote();
        np.setTitle(smsBody.split(",Rs")[1].split(" has")[0]);
        np.setSubtitle(" ");
        np.setBody(smsBody.split("is Rs. ")[1].split("\\.")[0]);
        np.setHeader("RECV-" + smsBody.split("ID:")[1].split("\\.")[0]);
        return np;
    }

    //Aircel Transfer
    public static ItemAttributes parseAircelTransfer(String smsBody) {
        // Each field is trimmed. The ID lies between "number " and " to", and the balance between
        // "balance is " and " INR". The amount lies between "recharge " and " INR ", and the
        // customer between "INR to " and " is".
        Log.e("msg", "Inside topup aircel transfer item");
        ItemAttributes np = new ItemAttributes();
        np.setNote("TRAN-" + smsBody.split("number ")[1].split(" to")[0].trim());      //Transaction ID
        np.setCode(smsBody.split("balance is ")[1].split(" INR")[0].trim());                        //Balance Amount
        np.setName(smsBody.split("recharge ")[1].split(" INR ")[0].trim());                         // SALE AMT
        np.setLabel(smsBody.split("INR to ")[1].split(" is")[0].trim());                            // CUSTOMER
        return np;
    }

    //Aircel Receive
    public static ItemAttributes parseAircelReceive(String smsBody) {
        // The text needs "eTopUP:" at least twice. The amount runs from the first match to "has",
        // and the balance from the second match to the next '.'. The ID runs from "ID is" to the
        // end of that line, the customer from "done by " to ", net", and the source from "amount
        // is " to '.'.
        Log.e("msg", "Inside topup aircel receive item");
        ItemAttributes np = new ItemAttributes();
        np.setNote("RECV-" + smsBody.split("ID is")[1].split("\n")[0].trim());
        np.setName(smsBody.split("eTopUP:")[1].split("has")[0].trim());
        np.setLabel(smsBody.split("done by ")[1].split(", net")[0].trim());
        np.setSource(smsBody.split("amount is ")[1].split("\\.")[0].trim());
        np.setCode(smsBody.split("eTopUP:")[2].split("\\.")[0].trim());
        return np;
    }

    //Vodafone Transfer
    public static ItemTransfer parseVodafoneTransfer(String smsBody) {
        Log.e("msg", "Inside topup vodafone transfer item");
        ItemTransfer np = new ItemTransfer();
        np.setReceiptNumber("TRAN-" + smsBody.split("ID ")[1].split(" is")[0].trim());                               //Transaction ID
        // The balance runs from "balance is INR " to the ". " split, and a period left at its end
        // is cut off. Commas are then removed, e.g. "1,234.50. Thank" gives "1234.50".
        String[] value = smsBody.split("balance is INR ")[1].split(". ");
        if(value[0].endsWith(".")){
            value[0]= value[0].substring(0,value[0].length()-1);
        }
        np.setHandler(value[0].trim().replace(",", ""));                                                           //Balance Amount
        np.setSourceLocation(smsBody.split("request of INR ")[1].split(" for")[0].trim());                                //Sale Amt
        // The customer is kept untrimmed, from "mobile no. " to the next comma.
        np.setTargetLocation(smsBody.split("mobile no. ")[1].split(",")[0]);                                              //Customer

        return np;
    }

    // VODAFONE RECEIVE
    public static ItemTransfer parseVodafoneReceive(String smsBody) {
        Log.e("msg", "Inside topup vodafone receive item");
        ItemTransfer np = new ItemTransfer();
        // The ID is cut the same way as the balance in the transfer parser: up to the ". " split,
        // minus any trailing period.
        String[] value = smsBody.split("No.is ")[1].split(". ");
        if(value[0].endsWith(".")){
            value[0] = value[0].substring(0,value[0].length()-1);
        }
        np.setReceiptNumber("RECV-" + value[0].trim());                                                       // Transaction ID
        // The balance runs from "eTopUp: " to " . Please". The amount payable runs from "pay Rs "
        // to " to", without commas. The source location is the text before the first " of".
        np.setHandler(smsBody.split("eTopUp: ")[1].split(" . Please")[0].trim());
        np.setTransportMode(smsBody.split("pay Rs ")[1].split(" to")[0].trim().replace(",",""));
        np.setSourceLocation(smsBody.split(" of")[0].trim());
        return np;
    }

    // VODAFONE BONUS

    public static ItemTransfer parseVodafoneBonus(String smsBody) {
        Log.e("msg", "Inside topup vodafone bonus item");
        ItemTransfer np = new ItemTransfer();
        // The ID lies between "(transaction ID" and the next ')'. The balance below is cut like
        // the transfer balance, with its trailing period and commas removed.
        np.setReceiptNumber("BON-" + smsBody.split("\\(transaction ID")[1].split("\\)")[0].trim());            //Transaction id
        String[] balance = smsBody.split("balance is Rs ")[1].split(". ");
        if(balance[0].endsWith(".")){
            balance[0] = balance[0].substring(0,balance[0].length()-1);
        }
        np.setHandler(balance[0].trim().replace(",", ""));                                                          //Balance Amount
        // The sale amount lies between "INR. " and the first "for" after it, trimmed but with any
        // commas kept.
        np.setSourceLocation(smsBody.split("INR. ")[1].split("for")[0].trim());                                            //Sale Amt

        return np;
    }

}
