/*
 * List activity that shows all route records sorted by ROUTE_NAME, with a search box and a bottom
 * button bar. Wording switches between Route and Block according to isFlagThreeSet. loadRoutes
 * rebuilds the adapter from the database on create, restart and resume, and also after adds and
 * single deletes; on create it may also show a tip dialog when the query returns null. Tapping a
 * row opens ClientsByRoute for that route, and a long press is handled by
 * RoutesItemLongClickListener. onActivityResult dispatches by request code to delete, import and
 * export work, and selectedRouteId is the id used when a single-route delete comes back with
 * RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.RoutesData;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.clients.ClientsByRoute;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * This activity displays list of Routes
 */
public class Routes extends TycoonListActivity {

	/**
	 * Request codes matched in onActivityResult. Codes 1024 to 1026 are matched as literals and
	 * are also passed on to ExportRoutesTask.
	 */
	private final int addRequestCode = 1;
	private final int deleteAllRequestCode = 2;
	private final int exportRequestCode = 3;
	private final int importRequestCode = 4;
	private final int deleteRouteRequestCode = 5;
	ArrayList routeList;
	TextView emptyHintView;
	private Button searchButton;
	EditText searchField;
	private RouteSearchWatcher searchWatcher;

	ArrayList routeBuffer;
	ArrayList items;
	RoutesListAdapter routeAdapter;
	String selectedRouteId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Integer.parseInt(this.getResources().getString(2131099676))==1) requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903097);

		// Setup Defaults
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		ListView routeListView = (ListView) findViewById(android.R.id.list);

		//Adding the search input box
		LinearLayout searchSection = (LinearLayout) findViewById(2131492971);
		// The search row is inflated from its own layout and added to the search section. The
		// EditText and button lookups below only find their views after this addView.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(2130903214, null);
		searchSection.addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		//Setting up the respective strings for the search field input box. 
		searchField = (EditText) findViewById(2131494363);
		// The Block hint replaces the Route hint when the flag is set.
		searchField.setHint("Route Name");

		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isFlagThreeSet(this)) {
		    searchField.setHint("Block Name");
		}

		searchButton = (Button) findViewById(2131494364);
		searchButton.setOnClickListener(new RoutesClearSearchListener(this));

		// The watcher is called on each text change in the search field. The button next to the
		// field is wired to RoutesClearSearchListener.
		searchWatcher = new RouteSearchWatcher(this, (byte) 0);
		searchField.addTextChangedListener(searchWatcher);

		LinearLayout headerSection = (LinearLayout) findViewById(2131492884);

        if(Integer.parseInt(this.getResources().getString(2131099676))==1){
            headerSection.addView(
                    ReceiptPrinter.getInstance().createIconMessageView(this, -1, ReceiptPrinter.isFlagThreeSet(this) ? "Blocks" : "Routes", null),
                    new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }
        else{
            headerSection.setVisibility(View.GONE);

            setTitle("Routes");

            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.isFlagThreeSet(this)) {
                setTitle("Blocks");
            }
		}

		// Bottom button bar
	    LinearLayout buttonBarSection = (LinearLayout) findViewById(2131492864);
	    LinearLayout custBtnBarLeft = (LinearLayout) findViewById(2131493012);
	    View buttonBar = null;

	    ReceiptPrinter.getInstance();
        // With option one enabled, the bar holds only Back and the custom left bar is hidden.
        // Otherwise the bar also gets a menu button, labelled from a string resource and handled
        // by RoutesMenuClickListener, and the left bar is shown.
        if(ReceiptPrinter.isOptionOneEnabled(this)) {
            buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null,
					"Back", null,null, new ActivityFinishListener2(this));
		    custBtnBarLeft.setVisibility(View.GONE);
        } else {
            buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, getString(2131099990), null,
					"Back", new RoutesMenuClickListener(this, (byte) 0), null, new ActivityFinishListener2(this));
    	    custBtnBarLeft.setVisibility(View.VISIBLE);
        }

		buttonBarSection.addView(buttonBar,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));



		emptyHintView = (TextView) findViewById(2131493475);
		emptyHintView.setText("Long hold on a Route for more options.");

		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isFlagThreeSet(this)) {
			emptyHintView.setText("Long hold on a Block for more options.");
		}

		routeBuffer = new ArrayList();


		// loadRoutes(true) here is the only call that passes true, so the tip dialog can appear on
		// creation but not on restart or resume.
		routeListView.setOnItemLongClickListener(new RoutesItemLongClickListener(this));
		loadRoutes(true);
	}
	

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {	
    	   
        super.onListItemClick(l, v, position, id);
    	    
        // The adapter item at the tapped position is a RoutesData. Its getStartPoint value is sent
        // to ClientsByRoute as ROUTE_ID.
        RoutesData route = (RoutesData) getListAdapter().getItem(position);

        Intent intent = new Intent(this, ClientsByRoute.class);
        intent.putExtra("ROUTE_ID", route.getStartPoint());
        startActivity(intent);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);

	
	switch(requestCode) {
		case addRequestCode:
		    if(resultCode == Activity.RESULT_OK) {
			loadRoutes(false);
		    }
		    break;
		case deleteAllRequestCode:
			if(resultCode == Activity.RESULT_OK) {
				try {
		    	      // deleteRecords is called with code 50 and a null condition. On any
		    	      // exception a failure toast is shown and the method returns before the
		    	      // success toast.
		    	      CursorItemReader.getInstance().deleteRecords(50, null);
		    	   } catch (DbException e) {
		    	     e.printStackTrace();
		    	     ReceiptPrinter.showShortToast(this, "Delete failed.");
		    	     return;
		    	   } catch (Exception e) {
		    	     e.printStackTrace();
		    	     ReceiptPrinter.showShortToast(this, "Delete failed.");
		    	     return;
		           }
		    	   ReceiptPrinter.getInstance();
		    	   if(ReceiptPrinter.isFlagThreeSet(this)) {
		    	    ReceiptPrinter.getInstance();
					ReceiptPrinter.showShortToast(this, "All Blocks are deleted Successfully.");
		    	   } else {
		    		   ReceiptPrinter.getInstance();
		    		   ReceiptPrinter.showShortToast(this, "All Routes are deleted Successfully.");
		    	   }
					// After a full delete, the cleared list gets a fresh adapter, so the view
					// empties without a new query. If routeList is null, no adapter is reset.
					if (routeList != null) {
					routeList.clear();
					routeAdapter = new RoutesListAdapter(this, this, 2130903099, routeList);
					setListAdapter(routeAdapter);
					}
				}
				  			
			break;
	   case exportRequestCode:
		    if(resultCode == Activity.RESULT_OK) {
			// A result for code 3 opens the explorer with type 4. The chosen file comes back under
			// importRequestCode, where its PATH goes to ImportRoutesTask.
			Intent intent = new Intent(this, AndroidExplorer.class).putExtra("EXPLORER_TYPE", 4); 
			startActivityForResult(intent, importRequestCode);
		    }
		    break;	
	   case importRequestCode:
		    if(resultCode == Activity.RESULT_OK) {
			String fileName = data.getExtras().getString("PATH");
			new ImportRoutesTask(this, (byte) 0).execute(fileName);
		    }
		    break;		
	   case deleteRouteRequestCode:
		    if(resultCode == Activity.RESULT_OK) {

		    	try {	
		          // selectedRouteId is concatenated with an empty string before quote, so a null
		          // id becomes the text null in the ROUTE_ID condition.
		          CursorItemReader.getInstance().deleteRecords(50, "ROUTE_ID="+ReceiptPrinter.getInstance().quote(selectedRouteId+""));
		    	   } catch (Exception e) {
		    	     e.printStackTrace();
		    	     ReceiptPrinter.showShortToast(this, "Delete failed.");
		    	     return;
		    	   }
		    	   ReceiptPrinter.getInstance();
		    	   if(ReceiptPrinter.isFlagThreeSet(this)) {
		    	    ReceiptPrinter.getInstance();
					ReceiptPrinter.showShortToast(this, "Blocks deleted Successfully.");
		    	   } else {
		    		   ReceiptPrinter.getInstance();
		    		   ReceiptPrinter.showShortToast(this, "Routes deleted Successfully.");
		    	   }
		    	   // Clearing the adapter empties the view first. loadRoutes then rebuilds the
		    	   // list, or leaves it empty when its query returns null.
		    	   routeAdapter.clear();
		    	   loadRoutes(false);	
		  
		    }
		    break;
		// Codes 1024 to 1026 each start ExportRoutesTask with the code both as a constructor
		// argument and as the first text parameter. The target folder is Exports/Blocks or
		// Exports/Routes under the store path; for example, code 1025 without the flag writes to
		// <store path>/Exports/Routes.
		case 1024:
			if(resultCode == Activity.RESULT_OK) {
				ReceiptPrinter.getInstance();
				if(ReceiptPrinter.isFlagThreeSet(this)) {
					new ExportRoutesTask(this, 1024, (byte) 0).execute("1024", DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Blocks");
				} else {
					new ExportRoutesTask(this, 1024, (byte) 0).execute("1024", DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Routes");
				}				
			}
			break;
		case 1025:
			if(resultCode == Activity.RESULT_OK) {
				ReceiptPrinter.getInstance();
				if(ReceiptPrinter.isFlagThreeSet(this)) {
					new ExportRoutesTask(this, 1025, (byte) 0).execute("1025", DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Blocks");
				} else {
					new ExportRoutesTask(this, 1025, (byte) 0).execute("1025", DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Routes");
				}
			}
			break;
		case 1026:
			if(resultCode == Activity.RESULT_OK) {
				ReceiptPrinter.getInstance();
				if(ReceiptPrinter.isFlagThreeSet(this)) {
					new ExportRoutesTask(this, 1026, (byte) 0).execute("1026", DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Blocks");
				} else {
					new ExportRoutesTask(this, 1026, (byte) 0).execute("1026", DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Routes");
				}
			}
			break;	    
	   default:
		    break;
	   }
  }
	


	@Override
	protected void onRestart() {
	    super.onRestart();
	    // Both onRestart and onResume reload the list, and in the Android lifecycle onResume
	    // follows onRestart and onCreate. So a return to this screen queries twice, and on
	    // creation loadRoutes(true) is followed by a reload from onResume.
	    loadRoutes(false);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    loadRoutes(false);
	}

	final void loadRoutes(boolean showTip) {
		try {
		    // Every record of code 50 is read with no condition, ordered by ROUTE_NAME. A
		    // DbException is printed and leaves routeList as it was.
		    routeList = DataManager.getInstance().getDatabase().queryRecords(this, 50, null, null, null, "ROUTE_NAME");
		} catch (DbException e) {	    
		   e.printStackTrace();
		}
		// No routes in database: show a hint and, if asked, a tip dialog
		if(routeList == null) {
			emptyHintView.setText("Use \"More\" option below to add new.");
			if(showTip) {
	    AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);

		adBuilder.setTitle(this.getTitle());
		
		if(getString(2131099694).equals("1")) {
			adBuilder.setMessage(
	    		"Tip: Sync the device with desktop application to get the clients "
				);
		}		
				
		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isFlagThreeSet(this)) {
			// The two tip texts differ only in their wording: Block and Flat versus Route and
			// Clients.
			adBuilder.setMessage(
		    		"Tip: No Block & Flat Exist." +
		    		"You need to add Block first and then Flats under it. " +
		    		"Use \"More\" option below to add new." +
		    		"Refer Help at \"More\" for quick guide." +
		    		"You can import routes as XLS. " +
		    		"Sample XLS is there at App Folder > Imports > Sample Imports of your device memory."
		    		
					);
		} else {
		adBuilder.setMessage(
    		"Tip: No Route & Clients Exist." +
    		"You need to add Route first and then Clients under it. " +
    		"Use \"More\" option below to add new." +
    		"Refer Help at \"More\" for quick guide." +
    		"You can import routes as XLS. " +
    		"Sample XLS is there at App Folder > Imports > Sample Imports of your device memory."
    		
			);
		}
		
		// The OK button uses an empty listener; an AlertDialog button closes the dialog on click
		// anyway.
		adBuilder.setNeutralButton("OK", new NoOpDialogListener(this));
		adBuilder.show();
			}
		}
		else {
			ReceiptPrinter.getInstance();
			if (ReceiptPrinter.isFlagThreeSet(this)) {
				emptyHintView.setText("Long hold on a Block for more options.");
			} else {
				emptyHintView.setText("Long hold on a Route for more options.");
			}
			// On each non-null load, a new RoutesListAdapter is built over the fresh list and set
			// as the list adapter. It also becomes routeAdapter for later clears.
			routeAdapter = new RoutesListAdapter(this, this, 2130903099, routeList);
			setListAdapter(routeAdapter);
		}

	}

	
}
