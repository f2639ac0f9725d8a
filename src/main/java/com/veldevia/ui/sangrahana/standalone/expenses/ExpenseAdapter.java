/*
 * List adapter that draws one expense record per row of the expenses screen. For each position it
 * reuses or inflates the row view, reads the record from the backing list, and fills in type,
 * amount, time and voucher number, formatting amount and time through the receipt printer helper.
 * The row's menu button icon depends on whether the record's customer field reads "Cancelled".
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class ExpenseAdapter extends ArrayAdapter {
    /**
     * Holds the record bound by the latest getView call; it is shared across rows, so it reflects
     * only the row drawn last.
     */
    SaleRecord2 currentItem;
    final ExpensesListScreen screen;

    public ExpenseAdapter(ExpensesListScreen screen, Context context, int i, List list) {
        super(context, i, list);
        this.screen = screen;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row view is reused as it is; only a null view inflates a fresh row, with no
        // parent attached.
        if (view == null) {
            view = ((LayoutInflater) this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expense_list_item, null);
        }
        try {
            this.currentItem = (SaleRecord2) getItem(position);
        } catch (Exception e) {
        }
        if (this.currentItem != null) {
            // find views
            TextView tvType = (TextView) view.findViewById(R.id.expenseType);
            view.findViewById(R.id.arrowImg);

            TextView tvAmount = (TextView) view.findViewById(R.id.amount);
            TextView tvName = (TextView) view.findViewById(R.id.name);
            TextView tvTime = (TextView) view.findViewById(R.id.time);
            TextView tvDate = (TextView) view.findViewById(R.id.dateTv);
            ImageButton buttonMenu = (ImageButton) view.findViewById(R.id.menuButton);
            // Visibility is set on every bind, so a recycled row shows each field whatever its
            // earlier state.
            tvType.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvType.setText(this.currentItem.getSku());
            // The amount shown is the record's discount field, formatted for this screen.
            tvAmount.setText(ReceiptPrinter.getInstance().formatAmount(this.screen, this.currentItem.getDiscount()));
            tvTime.setText(ReceiptPrinter.getInstance().formatTimeOnly(this.screen, this.currentItem.getUpdatedTime()));
            tvName.setText("Vocher #: "+this.currentItem.getStatus());
            // Cancelled records get the edit/add icon and all others the down-arrow icon; equals
            // is called on the customer value, so that value must not be null.
            if (this.currentItem.getCustomer().equals("Cancelled")) {
                buttonMenu.setImageDrawable(this.screen.getResources().getDrawable(R.drawable.edit_add));
            } else {
                buttonMenu.setImageDrawable(this.screen.getResources().getDrawable(R.drawable.arrow_down));
            }
        }
        return view;
    }
}
