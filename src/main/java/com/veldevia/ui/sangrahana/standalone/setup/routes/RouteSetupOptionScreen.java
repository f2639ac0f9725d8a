/*
 * Activity that offers route setup actions as buttons, each wired to a listener class from this
 * package. The request-code constants let onActivityResult tell which follow-up step it is
 * handling. Some results lead to a second step. Codes 3 and 4 open AndroidExplorer with explorer
 * type 3 and come back under code 5, which runs RouteExportTask with the chosen path and the first
 * request code. Code 6 opens the explorer with type 4 and comes back under code 7, which runs
 * RouteImportTask on the chosen file. Codes 1 and 2 show a toast, and code 2 deletes records
 * first.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;

public class RouteSetupOptionScreen extends TycoonActivity {
	/**
	 * Request codes checked by onActivityResult. The explorer launched for codes 3, 4 and 6
	 * reports back under codes 5 and 7.
	 */
	private final int addRequestCode = 1;
	private final int deleteRequestCode = 2;
	private final int importPickRequestCode = 3;
	private final int importFileRequestCode = 4;
	private final int exportPickRequestCode = 5;
	private final int exportFileRequestCode = 6;
	private final int backupFileRequestCode = 7;

	private Button routesButton;
	private Button addButton;
	private Button deleteAllButton;
	private Button importButton;
	private Button exportButton;
	private Button backupButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Integer.parseInt(this.getResources().getString(2131099676))==1) requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903219);

		// Setup Defaults
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout headerSection = (LinearLayout) findViewById(2131492884);

		if(Integer.parseInt(this.getResources().getString(2131099676))==1){
			headerSection.addView(
					ReceiptPrinter.getInstance().createIconMessageView(this, 2130837540, "Route Setup", new RouteSetupCloseListener(this, (byte) 0)),
					new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else{
			headerSection.setVisibility(View.GONE);
			setTitle("Route Setup");
		}

		//Cleanup the default header which was added from the layout
		LinearLayout defaultHeader = (LinearLayout) findViewById(2131492864);
		defaultHeader.setVisibility(View.GONE);

		routesButton = (Button) findViewById(2131494382);
		routesButton.setText("Routes");
		routesButton.setOnClickListener(new RouteSetupViewRoutesListener(this));

		addButton = (Button) findViewById(2131494383);
		addButton.setOnClickListener(new RouteSetupAddRouteListener(this));

		deleteAllButton = (Button) findViewById(2131494385);
		deleteAllButton.setOnClickListener(new RouteSetupExportOrgCodeListener(this));

		importButton = (Button) findViewById(2131494388);
		importButton.setOnClickListener(new RouteSetupImportOrgCodeListener(this));

		exportButton = (Button) findViewById(2131494386);
		exportButton.setOnClickListener(new RouteSetupImportDialogListener(this));
		
		backupButton = (Button)findViewById(2131494389);
		backupButton.setOnClickListener(new RouteSetupNoOpListener(this));


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		// These constant fields can be used as case labels because private final int fields with
		// constant initialisers are compile-time constants.
		case addRequestCode:
			if(resultCode == Activity.RESULT_OK) {
			    ReceiptPrinter.getInstance();
			    ReceiptPrinter.showShortToast(this, "Routes added Successfully..");
			}
			break;
		case deleteRequestCode:
			if(resultCode == Activity.RESULT_OK) {
				try {
		      // Both deleteRecords calls pass a null condition. Exceptions from either call are
		      // printed, and the toast below still runs.
		      CursorItemReader.getInstance().deleteRecords(9, null);
					CursorItemReader.getInstance().deleteRecords(10, null);
		    } catch (DbException e) {
		      e.printStackTrace();
		    } catch (Exception e) {
		      e.printStackTrace();
	        }
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(this, "All Routes are deleted Successfully..");
		  }
						
			break;

		case importPickRequestCode:
		case importFileRequestCode:
			if(resultCode == Activity.RESULT_OK) {
				// The first request code, 3 or 4, goes to the explorer as the REQUEST extra. Code
				// 5 then reads REQUEST from the returned data.
				Intent intentLaunch = new Intent(this, AndroidExplorer.class).putExtra("EXPLORER_TYPE", 3).putExtra("REQUEST", requestCode); 
				startActivityForResult(intentLaunch, exportPickRequestCode);
			}
			break;
		case exportPickRequestCode:
			if(resultCode == Activity.RESULT_OK) {
				String path = data.getExtras().getString("PATH");
        		int request = data.getExtras().getInt("REQUEST");
				// The request code is passed as text first and the path second. For example, a
				// pick started from code 3 leads to execute("3", path).
				new RouteExportTask(this, (byte) 0).execute(request + "", path);				
			}
			break;
		case exportFileRequestCode:
			if(resultCode == Activity.RESULT_OK) {
				// Here REQUEST carries 6, and the explorer's result comes back under code 7.
				Intent intent = new Intent(this, AndroidExplorer.class).putExtra("EXPLORER_TYPE", 4).putExtra("REQUEST", requestCode); 
				startActivityForResult(intent, backupFileRequestCode);
			}
			break;
		case backupFileRequestCode:
			if(resultCode == Activity.RESULT_OK) {				
				String fileName = data.getExtras().getString("PATH");
				// The PATH extra of the explorer result is the file handed to the import task.
				new RouteImportTask(this, (byte) 0).execute(fileName);
				
			}
			break;
		default:
			break;
		}
	}

}
