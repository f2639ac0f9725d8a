/*
 * Presents the client setup menu and handles the results of the screens it starts. onCreate sets
 * the title, hides the button bar, loads the ROLE=2 records into clientList and attaches a
 * listener to each of the six menu buttons, and onRestart reloads that list. onActivityResult
 * turns results into toasts, clears role users after a confirmed delete, or runs a two-step flow.
 * In that flow an OK result for request 3, 4 or 6 opens AndroidExplorer, and the explorer's
 * result, under request 5 or 7, starts ClientExportTask or ClientImportTask.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.veldevia.R;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;

import java.util.ArrayList;

@SuppressWarnings({ "unused" })
public class ClientSetupOptionScreen extends TycoonActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(Integer.parseInt(getResources().getString(R.string.usescreentitle)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.clientsetupmainmenu);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();	
		}
		
		LinearLayout titleLayout = (LinearLayout)findViewById(R.id.clientSetupMainMenuTitleLayout);
		
		// Here the custom title uses FinishClickListener, not the ActivityFinishListener2 of the
		// other client screens.
		if(Integer.parseInt(getResources().getString(R.string.usescreentitle)) == 1) {
			
			titleLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.productimage, "Clients Setup", new FinishClickListener(this, (byte) 0)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
			
		} else {
			titleLayout.setVisibility(View.GONE);
			setTitle("Clients Setup");
			if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
				setTitle("Flats Setup");
			}
		}
		
		LinearLayout buttonsLayout = (LinearLayout)findViewById(R.id.clientSetupMainMenuButtonsLayout);
		
		// This layout is always hidden; the menu works through the six buttons found below.
		buttonsLayout.setVisibility(View.GONE);
		
		// A database error is only logged and leaves clientList as it was, which is null on first
		// creation.
		try {
			clientList = DataManager.getInstance().getDatabase().queryRecords(this, 3, null, "ROLE=2", null, "NAME");
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		clientsButton = (Button)findViewById(R.id.clientSetupMainMenuClientsButton);
		clientsButton.setText("Clients");
		if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			clientsButton.setText("Flats");
		}
		// Button and listener names do not pair up by word: backupButton gets
		// ImportOptionClickListener and resetButton DeleteOptionClickListener, so check the
		// listener class before changing what a button does.
		clientsButton.setOnClickListener(new ClientSetupOpenClientsListener(this));
		importButton = (Button)findViewById(R.id.clientSetupMainMenuImportButton);
		importButton.setOnClickListener(new NoOpClickListener2(this));
		exportButton = (Button)findViewById(R.id.clientSetupMainMenuExportButton);
		exportButton.setOnClickListener(new SetupOrgCodeFirstListener(this));
		deleteButton = (Button)findViewById(R.id.clientSetupMainMenuDeleteButton);
		deleteButton.setOnClickListener(new SetupOrgCodeSecondListener(this));
		backupButton = (Button)findViewById(R.id.clientSetupMainMenuBackupButton);
		backupButton.setOnClickListener(new ImportOptionClickListener(this));
		resetButton = (Button)findViewById(R.id.clientSetupMainMenuResetButton);
		resetButton.setOnClickListener(new DeleteOptionClickListener(this));
	}
	
	@Override
	protected void onRestart() {
		// Clients added, imported or deleted since change the list that Export and Delete all use.
		super.onRestart();
		try {
			clientList = DataManager.getInstance().getDatabase().queryRecords(this, 3, null, "ROLE=2", null, "NAME");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode) {
		
		case saveRequest:
			if(resultCode == Activity.RESULT_OK) {
				if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					ReceiptPrinter.getInstance().showShortToast(this, "Flat information saved Successfully.. ");
				}
				else {
					ReceiptPrinter.getInstance().showShortToast(this, "Client information saved Successfully.. ");
				}
			}
			break;
			
		// After a confirmed delete, clearRoleUsers runs before the toast; any other result changes
		// nothing here.
		case deleteRequest:
			if(resultCode == Activity.RESULT_OK) {
				ReceiptPrinter.getInstance().clearRoleUsers();
				if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					ReceiptPrinter.getInstance().showShortToast(this, "All Flats are deleted Successfully..");
				}
				else {
					ReceiptPrinter.getInstance().showShortToast(this, "All Clients are deleted Successfully..");
				}
			}
			break;
			
		// Requests 3 and 4 share one path: the request code is forwarded to AndroidExplorer as
		// REQUEST with EXPLORER_TYPE 3, so the later result can tell which one started it.
		case pickRequest:
		case pickRequestAlt:
			if(resultCode == RESULT_OK) {
				Intent fileIntent = new Intent(ClientSetupOptionScreen.this, AndroidExplorer.class).putExtra("EXPLORER_TYPE", 3).putExtra("REQUEST", requestCode);
				startActivityForResult(fileIntent, pickResultRequest);
			}
			break;
			
		// REQUEST and PATH are read from the explorer's returned extras and passed to
		// ClientExportTask as strings, so request 4 with a chosen path gives {"4", path}.
		case pickResultRequest:
			if(resultCode == RESULT_OK) {
				Bundle fileBundle = data.getExtras();
				String fileName =  fileBundle.getString("PATH");
				
				new ClientExportTask(ClientSetupOptionScreen.this, (byte) 0).execute(new String[]{String.valueOf(fileBundle.getInt("REQUEST")), fileName});
			}
			break;
			
		// Request 6 follows the same two steps with EXPLORER_TYPE 4, and its result under 7 passes
		// only PATH to ClientImportTask.
		case pickImageRequest:
			if(resultCode == RESULT_OK) {
				Intent fileIntent1 = new Intent(ClientSetupOptionScreen.this, AndroidExplorer.class).putExtra("EXPLORER_TYPE", 4).putExtra("REQUEST", requestCode);
				startActivityForResult(fileIntent1, pickImageResult);
			}
			break;
		
		case pickImageResult:
			if(resultCode == RESULT_OK) {
				new ClientImportTask(ClientSetupOptionScreen.this, (byte) 0).execute(new String[]{data.getExtras().getString("PATH")});
			}
			break;
		}
	}
	
	// Refreshed in onCreate and onRestart; stays null until a query succeeds.
	ArrayList clientList;
	private Button clientsButton;
	private Button importButton;
	private Button exportButton;
	private Button deleteButton;
	private Button backupButton;
	private Button resetButton;
	
	// These must stay final with constant initialisers and distinct values, because
	// onActivityResult uses them as switch case labels and a duplicate value would not compile.
	private final int saveRequest = 1;
	private final int deleteRequest = 2;
	private final int pickRequest = 3;
	private final int pickRequestAlt = 4;
	private final int pickResultRequest = 5;
	private final int pickImageRequest = 6;
	private final int pickImageResult = 7;
	
}
