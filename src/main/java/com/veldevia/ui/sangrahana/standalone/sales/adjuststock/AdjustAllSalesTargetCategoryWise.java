/*
 * Lists categories with their sales targets and lets the user save or discard changes.
 * reloadSalesTargets clears valuesByKey, reads categories left-joined to the target table and sets
 * a new list adapter. A save runs SaveCategoryTargetsTask once request code 0 comes back with
 * RESULT_OK. clearAndReload reads the data from the database again, and finishWithResult closes
 * the screen reporting success. The back key asks for confirmation first.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veldevia.db.DataTableNames;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class AdjustAllSalesTargetCategoryWise extends TycoonListActivity
{
    List rows;
    Hashtable valuesByKey;
    private final int requestCode = 0 ;
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903211);
        final LinearLayout linearLayout = (LinearLayout)this.findViewById(2131492864);
        final View threeButtonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, "More", "Save", "Back", new ExportOptionsClickListener(this, (byte)0), new OrgCodeClickListener(this, (byte)0), new DoneButtonClickListener(this, (byte)0));
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(threeButtonBar, layoutParams);
        this.valuesByKey = new Hashtable();
        this.reloadSalesTargets();
    }
    
    final void reloadSalesTargets() {
        // Emptied on every reload, so any values held there are dropped when the list is rebuilt
        // from the database.
        this.valuesByKey.clear();
        // These names are used twice: as the selected columns, each qualified with its table, and
        // as the column list handed to readCategoryTargets.
        final String[] array = { "CATEGORY_ID", "CATEGORY_NAME", "TARGET_AMOUNT" };
        final String string = DataTableNames.getTableName(9) + "." + array[0];
        final String string2 = DataTableNames.getTableName(9) + "." + array[1];
        final String string3 = DataTableNames.getTableName(44) + "." + array[2];
        // The LEFT JOIN on CATEGORY_ID keeps categories that have no row in the target table, and
        // their TARGET_AMOUNT comes back as SQL NULL. A category with several target rows appears
        // once for each row.
        this.rows = DataManager.getInstance().getDatabase().readCategoryTargets("SELECT " + string + " , " + string2 + " , " + string3 + " FROM " + DataTableNames.getTableName(9) + " LEFT JOIN " + DataTableNames.getTableName(44) + " ON " + DataTableNames.getTableName(9) + ".CATEGORY_ID" + " = " + DataTableNames.getTableName(44) + ".CATEGORY_ID", array);
        if (this.rows == null) {
            this.rows = new ArrayList();
        }
        // Each reload sets a new adapter instead of refreshing the old one.
        this.setListAdapter(new CategoryTargetAdapter(this, this, this.rows));
    }
    
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        switch (n) {
            default: {
                break;
            }
            case 0: {
                // Only request 0 with RESULT_OK starts the save; any other result leaves the
                // stored targets as they were.
                if (n2 == RESULT_OK) {
                    (new SaveCategoryTargetsTask(this, (byte)0)).execute(new Void[] { null });
                    return;
                }
            }
        }
    }

    static void clearAndReload(AdjustAllSalesTargetCategoryWise screen) {
        screen.valuesByKey.clear();
        screen.reloadSalesTargets();
    }
    
    public void onBackPressed() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Adjust Sales Target");
        alertDialog.setMessage("Done with adjust sales target (Not saved changes will be discarded) .? ");
        alertDialog.setPositiveButton("Yes", new ResetConfirmListener(this));
        alertDialog.setNeutralButton("No", new CategoryCancelListener(this));
        alertDialog.show();
    }

    static void finishWithResult(AdjustAllSalesTargetCategoryWise screen) {
        // An empty Intent goes back with RESULT_OK, so the caller sees success but gets no extras.
        screen.setResult(RESULT_OK, new Intent());
        screen.finish();
    }
}
