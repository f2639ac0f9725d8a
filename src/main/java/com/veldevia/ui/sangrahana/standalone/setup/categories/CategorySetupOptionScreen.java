/*
 * Acts as the hub for category setup. It lays out a header and buttons for listing, adding,
 * exporting and importing categories, and handles the results of the screens it starts for a
 * result. Export and import each go through three steps in order: OrgCodeAskScreen, then
 * AndroidExplorer to pick a location, then a background task. The request code of the first step
 * travels in the REQUEST extra, so the final step knows which export to run.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.util.explorer.AndroidExplorer;

public class CategorySetupOptionScreen extends TycoonActivity
{
    private Button categoriesButton;
    private Button addButton;
    private Button exportButton;
    private Button exportAllButton;
    private Button importButton;
    private Button placeholderButton;

    /**
     * These request codes must match the literals the listeners pass to startActivityForResult: 1
     * from AddCategoryClickListener, 3 and 4 from the export listeners, and 6 from
     * ImportConfirmListener.
     */
    private final int addResultCode  = 1;
    private final int deleteAllResultCode = 2;
    private final int exportRequestCode = 3;
    private final int exportAllRequestCode = 4;
    /**
     * Codes 5 and 7 are used only here, for the AndroidExplorer step that follows an export or
     * import prompt.
     */
    private final int exportPathRequestCode =5;
    private final int importRequestCode = 6;
    private final int importPathRequestCode = 7;

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        // A value of 1 replaces the system title bar with the custom header
        if(Integer.parseInt(getResources().getString(2131099676))==1)
        {
            // requestWindowFeature must run before setContentView, which is why this check comes
            // first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(2130903219);

       CommonUtils.getInstance();
       // On the special plan, CommonUtils.setupDefaults runs before the views are wired.
       if(CommonUtils.isSpecialPlan(this))
       {
           CommonUtils.getInstance();
           CommonUtils.setupDefaults();
       }

        LinearLayout topHeader = (LinearLayout) findViewById(2131492884);
        // The same resource flag decides the header. With 1 it holds an icon view whose click
        // finishes this screen; otherwise the header is hidden and the plain title is set.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            CommonUtils.getInstance();
            topHeader.addView(
                    CommonUtils.createIconMessageView(this,2130837540, "Category Setup", new CategorySetupFinishListener(this)),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,	LinearLayout.LayoutParams.FILL_PARENT));
        }
        else
        {
            topHeader.setVisibility(View.GONE);
            setTitle("Category Setup");
        }

        LinearLayout buttonBar = (LinearLayout) findViewById(2131492864);
        // The layout's shared button bar is hidden; actions come from the buttons below.
        buttonBar.setVisibility(View.GONE);

        categoriesButton = (Button) findViewById(2131494382);
        categoriesButton.setText("Categories");
        categoriesButton.setOnClickListener(new OpenCategoriesListener(this));

        addButton = (Button) findViewById(2131494383);
        addButton.setOnClickListener(new AddCategoryClickListener(this));

        exportButton = (Button) findViewById(2131494385);
        exportButton.setOnClickListener(new ExportCategoriesListener(this));

        exportAllButton = (Button) findViewById(2131494388);
        exportAllButton.setOnClickListener(new ExportCategoriesAllListener(this));

        importButton = (Button) findViewById(2131494386);
        importButton.setOnClickListener(new ImportCategoriesClickListener(this));

        placeholderButton = (Button) findViewById(2131494389);
        placeholderButton.setOnClickListener(new NoOpClickListener(this));
    }
    /**
     * Each case checks for RESULT_OK, so a cancelled or failed child screen is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode)
        {
            case addResultCode :
                if (resultCode == Activity.RESULT_OK)
                {
                    CommonUtils.getInstance();
                    CommonUtils.showShortToast(this,"Category added Successfully..");
                }
                break;

            case deleteAllResultCode:
                if (resultCode == Activity.RESULT_OK)
                {
                    try
                    {
                        // Failures here are only logged, and the toast below is not shown.
                        CursorItemReader.getInstance().insertRecord(9, null);
                        CursorItemReader.getInstance().insertRecord(10, null);
                    }
                    catch (DbException ex)
                    {
                        ex.printStackTrace();
                        return;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    CommonUtils.getInstance();
                    CommonUtils.showShortToast(this,"All Categories are deleted Successfully..");
                }
                break;

            case exportRequestCode :
            // Both export prompts lead to the same explorer step. EXPLORER_TYPE 3 is passed, and
            // the first request code rides in REQUEST so the export task can pick its branch.
            case exportAllRequestCode :

                if (resultCode == Activity.RESULT_OK)
                {
                    Intent explorerIntent = new Intent(CategorySetupOptionScreen.this,AndroidExplorer.class);
                    explorerIntent.putExtra("EXPLORER_TYPE",3);
                    explorerIntent.putExtra("REQUEST", requestCode);
                    startActivityForResult(explorerIntent, exportPathRequestCode);
                }

                break;

            case exportPathRequestCode:
                if (resultCode == Activity.RESULT_OK)
                {
                   CategoryExportTask task= new CategoryExportTask(this);
                   // The explorer result must carry the REQUEST and PATH extras. They become
                   // args[0] and args[1] of CategoryExportTask, so a prompt started with code 4
                   // yields {"4", path}.
                   task.execute(new String[]{String.valueOf(data.getExtras().getInt("REQUEST")),data.getExtras().getString("PATH")});
                }
                break;

            case importRequestCode:

                if (resultCode == Activity.RESULT_OK)
                {
                    Intent explorerIntent = new Intent(CategorySetupOptionScreen.this, AndroidExplorer.class);
                    // The import path step uses EXPLORER_TYPE 4 and its own request code 7.
                    explorerIntent.putExtra("EXPLORER_TYPE",4);
                    explorerIntent.putExtra("REQUEST",requestCode );
                    startActivityForResult(explorerIntent, importPathRequestCode);
                }

                break;

            case importPathRequestCode:
                if (resultCode == Activity.RESULT_OK)
                {
                    // Only PATH is needed from the explorer result; it becomes args[0] of
                    // CategoryImportTask.
                    new CategoryImportTask(this).execute(new String[]{data.getExtras().getString("PATH")});
                }
                break;

            default:
                break;
        }   
    }
}
