/*
 * Opens TransactionDetailsScreen for a tapped row. The clicked view's parent must be a
 * LinearLayout whose child at index 3 is a TextView, and that child's text is sent as the
 * TRANSACTION_ID extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TransactionClickListener
    implements android.view.View.OnClickListener
{

    final TransactionAdapter adapter;

    TransactionClickListener(TransactionAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        TextView textview = (TextView)((LinearLayout)view.getParent()).getChildAt(3);
        Intent intent = new Intent(adapter.context.getApplicationContext(), TransactionDetailsScreen.class);
        intent.putExtra("TRANSACTION_ID", textview.getText());
        adapter.context.startActivity(intent);
    }
}
