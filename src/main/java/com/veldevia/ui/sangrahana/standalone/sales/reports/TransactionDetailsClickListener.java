/*
 * Opens TransactionDetailsScreen for the row whose button was clicked, passing that row's request
 * id in the "REQ_ID" extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

final class TransactionDetailsClickListener implements View.OnClickListener {

    final TransactionListAdapter adapter;

    TransactionDetailsClickListener(TransactionListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Climbs two LinearLayout parents from the button and takes their third child as the id
        // TextView, so the row layout must keep that nesting and child order or the casts fail.
        final TextView reqId = (TextView)((LinearLayout)((LinearLayout)view.getParent()).getParent()).getChildAt(2);
        final Intent intent = new Intent(this.adapter.screen, TransactionDetailsScreen.class);
        // The CharSequence itself is stored in the extra, not a String copy of it.
        intent.putExtra("REQ_ID", reqId.getText());
        this.adapter.screen.startActivity(intent);
    }

}
