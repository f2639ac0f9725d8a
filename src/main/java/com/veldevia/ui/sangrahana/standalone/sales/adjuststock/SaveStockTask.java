package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Writes every row of the edited table back to storage in the background. It brackets the work
 * with handler messages: what 0 at the start and 2 at the end.
 */
final class SaveStockTask extends AsyncTask<Object, Void, Boolean> {
    final AdjustAllStockAndPrice screen;
    Handler handler;
    TableLayout layout;
    ArrayList<CommoditiesItem> items;
    ProgressDialog progressDialog;
    Message message;

    SaveStockTask(AdjustAllStockAndPrice screen, TableLayout layout,
                  ArrayList<CommoditiesItem> items, Handler handler) {
        this.screen = screen;
        this.handler = handler;
        this.layout = layout;
        this.items = items;
    }

    @Override
    protected final void onPreExecute() {
        // A new Message has what 0, so the handler gets code 0 before saving starts.
        message = new Message();
        Message.obtain(handler, 0);
        handler.sendMessage(message);
        progressDialog = ProgressDialog.show(screen, null, "Please wait while saving...");
        this.onProgressUpdate();
    }

    @Override
    protected final Boolean doInBackground(final Object... params) {
        return SaveItems();
    }

    @Override
    protected final void onPostExecute(final Boolean result) {
        this.onProgressUpdate();
        // Code 2 signals that saving has finished; SaveResultHandler shows a toast and closes the
        // screen when it receives it. A failed save keeps the screen open instead.
        if (result) {
            message = Message.obtain(handler, 2);
            handler.sendMessage(message);
        } else {
            ReceiptPrinter.getInstance().showShortToast(screen, "Some changes could not be saved.");
        }
        if(progressDialog!=null){
            progressDialog.cancel();
        }
    }

    /**
     * Rows are matched to items by position: row i under the table's first child must belong to
     * items.get(i). A price field that does not parse ends the save at that row and the save
     * counts as failed, as does a failed update. An empty note is stored as "".
     */
    private Boolean SaveItems() {
        CommoditiesItem item;
        boolean saved = true;

        int i;

        ArrayList<CommoditiesItem> commodities;

        TableLayout tbl_each_item_layout;
        LinearLayout ll_item_per_row;
        TableRow tr;

        TextView tv_discount;

        EditText et_markup;
        EditText et_sale_price;
        EditText et_mrp;
        EditText et_quantity;
        EditText et_Note;

        tbl_each_item_layout = layout;
        ll_item_per_row = (LinearLayout) tbl_each_item_layout.getChildAt(0);
        commodities = items;

        for (i = 0; i < commodities.size(); i++) {
            tr = (TableRow) ll_item_per_row.getChildAt(i);
            item = items.get(i);

            tr.findViewById(R.id.csai_commodity_id_view);
            tr.findViewById(R.id.csai_cid_slash_view);
            tr.findViewById(R.id.csai_amount_view);
            et_quantity = (EditText) tr.findViewById(R.id.newstock_row);
            tv_discount = (TextView) tr.findViewById(R.id.costprice_row);
            et_markup = (EditText) tr.findViewById(R.id.markup_row);
            et_sale_price = (EditText) tr.findViewById(R.id.saleprice_row);
            et_Note = (EditText) tr.findViewById(R.id.description_row);
            et_mrp = (EditText) tr.findViewById(R.id.mrp_row);

            // The sale price is stored as both weight and sale price. The purchase price goes to
            // discount and the MRP to commission. Each value is rounded to the configured places
            // first.
            try {
                item.setWeight((float) (ReceiptPrinter.getInstance().roundToConfiguredPlaces(Float.parseFloat(et_sale_price.getText().toString()))));
                item.setSalePrice((float) (ReceiptPrinter.getInstance().roundToConfiguredPlaces(Float.parseFloat(et_sale_price.getText().toString()))));
                item.setDiscount((float) (ReceiptPrinter.getInstance().roundToConfiguredPlaces(Float.parseFloat(tv_discount.getText().toString()))));
                item.setMarkup((float) (ReceiptPrinter.getInstance().roundToConfiguredPlaces(Float.parseFloat(et_markup.getText().toString()))));
                item.setCommission((float) (ReceiptPrinter.getInstance().roundToConfiguredPlaces(Float.parseFloat(et_mrp.getText().toString()))));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }

            if (et_Note.length()>0)
            {
                item.setNote(et_Note.getText().toString());
            }
            else
            {
                item.setNote("");
            }

            // Columns written for this commodity; the row is chosen by the quoted COMMODITY_ID.
            String[] as = new String[]{
                    "AMOUNT_PER_UNIT"
                    , "AVG_PURCHASE_PRICE"
                    , "SALES_MARKUP_PERCENT"
                    , "DESCRIPTION"
                    , "MRP"
                    , "AMOUNT_PER_UNIT"
            };

            try {
                CursorItemReader.getInstance().updateRecord(
                        13
                        , as
                        , item
                        , "COMMODITY_ID="
                                + ReceiptPrinter.getInstance().quote(item.getName())
                        , false
                );
            }
            catch (Exception e) {
                // A failed price update is logged and fails the save; the stock update and the
                // remaining rows still run.
                saved = false;
                e.printStackTrace();
            }

            // a non-empty quantity is added to the current stock position
            if (et_quantity.length() != 0) {
                // The entered quantity is a change, not a total: stock 10 with an entry of 5
                // becomes 15, and a negative entry lowers stock.
                String[] ass = new String[]{
                        "STOCK_POSITION"
                };

                try {
                    item.setVolume(item.getVolume() + Float.parseFloat(et_quantity.getText().toString()));
                    CursorItemReader reader = CursorItemReader.getInstance();
                    String a_part = ReceiptPrinter.getInstance().quote(item.getName());
                    // The stock update also filters on the screen's promo flag, so the same
                    // commodity id with the other promo value is left unchanged. A failure here,
                    // or a quantity that does not parse, is logged and fails the save.
                    reader.updateRecord(
                            8
                            , ass
                            , item
                            , "COMMODITY_ID="
                                    + a_part +
                                    " AND IS_PROMO_ITEM = "
                                    + ReceiptPrinter.getInstance().quote(screen.isPromoItem)
                            , false
                    );
                }
                catch (Exception e) {
                    saved = false;
                    e.printStackTrace();
                }
            }
        }
        return saved;
    }
}
