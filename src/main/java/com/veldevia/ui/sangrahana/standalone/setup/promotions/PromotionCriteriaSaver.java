/*
 * Writes a promotion's criteria rows to the database by reading values straight out of the form's
 * nested LinearLayouts. Each of the three methods first deletes the records with the promotion's
 * item code in record set 34. It then inserts records one at a time, reusing and mutating the
 * single ProductInfo passed in. The methods depend on a fixed child structure for each row, so
 * changing the row layouts without changing the getChildAt indices here breaks the parsing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public final class PromotionCriteriaSaver
{

    public static void saveOfferCriteria(ArrayList arraylist, ProductInfo productinfo)
        throws DbException, InterruptedException
    {
        // A failed delete is printed and ignored, and the inserts still go ahead.
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            cursoritemreader.deleteRecords(34, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(productinfo.getItemCode())).toString());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // In each row, child 0 holds a checkbox at index 1, and children 1 and 2 each hold an
        // EditText at index 2 whose values become price and cost.
        for(int i = 0; i < arraylist.size(); i++)
        {
            LinearLayout linearlayout = (LinearLayout)arraylist.get(i);
            // brand gets the current time in milliseconds as text, and size is fixed to "-1" for
            // every inserted record.
            productinfo.setBrand((new StringBuilder(String.valueOf(System.currentTimeMillis()))).toString());
            productinfo.setSize("-1");
            LinearLayout linearlayout1 = (LinearLayout)linearlayout.getChildAt(0);
            LinearLayout linearlayout2 = (LinearLayout)linearlayout.getChildAt(1);
            LinearLayout linearlayout3 = (LinearLayout)linearlayout.getChildAt(2);
            // Float.parseFloat throws NumberFormatException on an empty or non-numeric field. That
            // exception propagates to the caller and leaves any rows already inserted in place.
            productinfo.setPrice(Float.parseFloat(((EditText)linearlayout2.getChildAt(2)).getText().toString()));
            productinfo.setCost(Float.parseFloat(((EditText)linearlayout3.getChildAt(2)).getText().toString()));
            productinfo.setTrackStock(((CheckBox)linearlayout1.getChildAt(1)).isChecked());
            DataManager.getInstance().getDatabase().insertRecord(34, productinfo);
            // Pauses 10 ms after each insert, which spaces out the millisecond values written into
            // brand.
            Thread.sleep(10L);
        }

    }

    public static void saveDiscountCriteria(ArrayList arraylist, ProductInfo productinfo)
        throws DbException, InterruptedException
    {
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            cursoritemreader.deleteRecords(34, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(productinfo.getItemCode())).toString());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        for(int i = 0; i < arraylist.size(); i++)
        {
            LinearLayout linearlayout = (LinearLayout)arraylist.get(i);
            productinfo.setBrand((new StringBuilder(String.valueOf(System.currentTimeMillis()))).toString());
            productinfo.setSize("-1");
            LinearLayout linearlayout1 = (LinearLayout)linearlayout.getChildAt(0);
            // Discount rows carry both numbers in child 0: EditText 1 becomes price and EditText 2
            // becomes cost, and no checkbox is read.
            productinfo.setPrice(Float.parseFloat(((EditText)linearlayout1.getChildAt(1)).getText().toString()));
            productinfo.setCost(Float.parseFloat(((EditText)linearlayout1.getChildAt(2)).getText().toString()));
            DataManager.getInstance().getDatabase().insertRecord(34, productinfo);
            Thread.sleep(10L);
        }

    }

    public static void saveItemCriteria(Activity activity, ArrayList arraylist, ProductInfo productinfo)
        throws DbException, InterruptedException
    {
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            cursoritemreader.deleteRecords(34, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(productinfo.getItemCode())).toString());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        for(int i = 0; i < arraylist.size(); i++)
        {
            LinearLayout linearlayout = (LinearLayout)arraylist.get(i);
            LinearLayout linearlayout1 = (LinearLayout)linearlayout.getChildAt(0);
            // The row's price comes from child 0's EditText 1. Child 1 holds one sub-row per free
            // item, each made of a Spinner at index 0 and an EditText at index 1.
            productinfo.setPrice(Float.parseFloat(((EditText)linearlayout1.getChildAt(1)).getText().toString()));
            LinearLayout linearlayout2 = (LinearLayout)linearlayout.getChildAt(1);
            int j = 0;
            do
            {
                ReceiptPrinter.getInstance();
                // The number of sub-rows scanned comes from setting 4372, which is parsed again on
                // every pass. A non-numeric setting value throws NumberFormatException.
                if(j >= Integer.parseInt(ReceiptPrinter.getSetting(activity, 4372)))
                    break;
                productinfo.setBrand((new StringBuilder(String.valueOf(System.currentTimeMillis()))).toString());
                LinearLayout linearlayout3 = (LinearLayout)linearlayout2.getChildAt(j);
                // Sub-rows whose value is empty or not above 0 are skipped; for example, values
                // "2", "" and "0" insert only one record. size becomes the name of the
                // CommoditiesItem selected in that sub-row's spinner.
                if(((EditText)linearlayout3.getChildAt(1)).getText().length() > 0 && !(Float.parseFloat(((EditText)linearlayout3.getChildAt(1)).getText().toString()) <= 0.0F))
                {
                    productinfo.setCost(Float.parseFloat(((EditText)linearlayout3.getChildAt(1)).getText().toString()));
                    productinfo.setSize(((CommoditiesItem)((Spinner)linearlayout3.getChildAt(0)).getSelectedItem()).getName());
                    DataManager.getInstance().getDatabase().insertRecord(34, productinfo);
                    Thread.sleep(10L);
                }
                j++;
            } while(true);
        }

    }
}
