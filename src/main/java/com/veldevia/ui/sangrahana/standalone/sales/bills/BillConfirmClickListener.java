/*
 * Confirms a bill from the BillItems screen. It may apply a round-off adjustment to the shared
 * SalesBill, sets the amount received to the payable amount, then validates the session. If
 * validation passes and BillGenerator.checkCreditLimit returns false, it shows a summary dialog:
 * "Yes" goes to BillConfirmYesListener2, and "No" goes to BillConfirmNoListener2, which makes the
 * tapped view clickable again. A BillException shows a toast and closes the screen, while any
 * other exception only shows a toast.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BillConfirmClickListener
        implements View.OnClickListener {

    final BillItems items;

    BillConfirmClickListener(final BillItems parent) {
        super();
        this.items = parent;
    }

    BillConfirmClickListener(final BillItems parent, final byte unused) {
        this(parent);
    }

    @Override
    public final void onClick(final View view) {

        // The tapped view is stored on the parent screen before any check, so it stays set even
        // when validation returns early.
        this.items.pendingView = view;

        // Boolean.parseBoolean gives false for null or any text other than "true" (case ignored),
        // so round-off is applied only when this setting is explicitly true.
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.items, 12553))) {
            // The rounding difference is formatted to text and then parsed back on the next line.
            // The stored adjustment is therefore the formatted value, and the same text stays in
            // pendingMessage.
            this.items.pendingMessage = ReceiptPrinter.getInstance().formatAmount((float) ReceiptPrinter.roundingDifference(SalesBill.getInstance().getItemsTotal()));
            SalesBill.getInstance().setAdjustment(Double.parseDouble(this.items.pendingMessage));
            SalesBill.getInstance().setDiscount(0.0);
        }

        // The amount received is set to the full payable amount before validateBill runs, so
        // validation always sees a fully received bill.
        this.items.session.setAmountReceived(this.items.session.getPayableAmount());

        // BillException is caught before Exception because it is more specific. Only that case
        // finishes the screen; other failures leave the user on it.
        try {
            this.items.session.validateBill();
        } catch (BillException e) {
            ReceiptPrinter.getInstance().showLongToast(this.items, e.getMessage());
            this.items.finish();
            return;
        } catch (Exception e) {
            ReceiptPrinter.getInstance().showLongToast(this.items, e.getMessage());
            return;
        }

        // The confirmation dialog appears only when the credit-limit check returns false; when it
        // returns true, nothing more happens here.
        if (!BillGenerator.checkCreditLimit(this.items, this.items.session)) {

            // The button stays unclickable while the dialog is open, so repeated taps cannot stack
            // dialogs. The "No" listener makes it clickable again.
            view.setClickable(false);

            StringBuffer buffer = new StringBuffer();

            buffer.append("Are you sure you want to bill?");
            buffer.append("\n\n");
            buffer.append("Type : ");
            buffer.append(this.items.session.getPaymentMode());
            buffer.append("\n");
            buffer.append("Date : ");
            buffer.append(ReceiptPrinter.getInstance().formatDate(this.items, this.items.session.getBillId()));
            buffer.append("\n");
            buffer.append("Due : ");
            buffer.append(ReceiptPrinter.getInstance().formatDate(this.items, this.items.session.getEffectiveId()));
            buffer.append("\n");
            buffer.append("Items : ");
            buffer.append(this.items.session.getItemCount());
            buffer.append("\n");
            buffer.append("Qnty : ");
            buffer.append(ReceiptPrinter.getInstance().roundToConfiguredPlaces(this.items.session.getTotalQuantity()));
            buffer.append("\n");
            // The setting is read again here. When it is true, the summary shows the items total,
            // the raw adjustment and the grand total; otherwise it shows only the grand total.
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.items, 12553))) {
                buffer.append("Amt : ");
                buffer.append(ReceiptPrinter.getInstance().formatCurrency(this.items, (float) SalesBill.getInstance().getItemsTotal()));
                buffer.append("\n");
                buffer.append("Round Off : ");
                buffer.append(SalesBill.getInstance().getAdjustment());
                buffer.append("\n");
                buffer.append("Amt : ");
                buffer.append(ReceiptPrinter.getInstance().formatCurrency(this.items, (float) SalesBill.getInstance().getGrandTotal()));
            } else {
                buffer.append("Amt : ");
                buffer.append(ReceiptPrinter.getInstance().formatCurrency(this.items, (float) SalesBill.getInstance().getGrandTotal()));
            }
            buffer.append("\n");
            buffer.append("Recvd : ");
            buffer.append(ReceiptPrinter.getInstance().formatCurrency(this.items, (float) this.items.session.getAmountReceived()));
            buffer.append("\n");
            buffer.append("Bal : ");
            buffer.append(ReceiptPrinter.getInstance().formatCurrency(this.items, (float) this.items.session.getBalance()));

            AlertDialog.Builder builder = new AlertDialog.Builder(this.items);

            builder.setMessage(buffer.toString());

            builder.setTitle("Bill");

            // Both listeners keep references to this listener or the view, which gives them access
            // to the screen and the button.
            builder.setPositiveButton("Yes", new BillConfirmYesListener2(this)).setNegativeButton("No", new BillConfirmNoListener2(this, view));

            builder.show();
        }
    }

}
