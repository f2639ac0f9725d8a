/*
 * Returns the typed priority to whatever started PriorityEditDialog. An empty field means 0;
 * otherwise the text is parsed as an int. The value is sent with the dialog's commodityId as the
 * PRIORITYNUMBER and COMMODITY_ID extras under RESULT_OK, and then the dialog finishes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

final class PriorityDialogOkListener implements View.OnClickListener {
    final PriorityEditDialog dialog;
    private final EditText priorityText;
    
    PriorityDialogOkListener(final PriorityEditDialog dialog, final EditText priorityText) {
        this.dialog = dialog;
        this.priorityText = priorityText;
    }
    
    
    @Override
    public void onClick(final View v) {
        int priority;
        
        if (priorityText.getText().length() != 0) {
            priority = Integer.parseInt(priorityText.getText().toString());
        } else {
            priority = 0;
        }
        
        final Intent data = new Intent();
        data.putExtra("PRIORITYNUMBER", priority);
        data.putExtra("COMMODITY_ID", dialog.commodityId);
        dialog.setResult(Activity.RESULT_OK, data);
        dialog.finish();
    }
}
