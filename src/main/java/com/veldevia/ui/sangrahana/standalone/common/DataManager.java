/*
 * Keeps one process-wide holder for a database reader, a SalesPosting cache and an AppConfig
 * session store, and offers routines to prune tables and to set up sample import files.
 * getInstance returns null until init has run, and the constructor creates the database first when
 * the reader cannot be obtained. purgeStaleRecords empties a fixed set of tables, then deletes
 * rows older than a week or thirty days, then deletes three rows by ID. exportAll copies bundled
 * raw resources to external storage, stores a retry count and a sync account, then posts message 2
 * to the caller's handler. When setting 4352 is absent, that work runs on a background
 * InitializeTask instead of the calling thread.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.util.storage.AppConfig;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

public final class DataManager
{
	/**
	 * Stays null until init is called, so any caller of getInstance or purgeStaleRecords before
	 * init gets null or a NullPointerException.
	 */
	private static DataManager sInstance;
	private AppConfig sessionStore = new AppConfig();
	CursorItemReader database;
	private SalesPosting cache;
	
	public static DataManager getInstance()
	{
		return sInstance;
	}

	/**
	 * Only the first call creates the instance; later calls ignore their context.
	 */
	public static void init(Context context) 
	{
		if ( sInstance == null )
			sInstance = new DataManager(context);
	}

	private DataManager(Context context)
	{
		try
		{
			// When the reader is already available it is used as is, and neither openDatabase nor
			// beginTransaction is called on this path.
			database = CursorItemReader.getInstance();
		}catch (DbException ex)
		{
			// No database yet: create it, then open it
			CursorItemReader.create(context);
			// If any step here throws, the trace is printed and database may stay null or
			// unopened. The cache below is still created.
			try
			{
				database = CursorItemReader.getInstance();
				database.openDatabase();
				database.beginTransaction();
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
		}
		cache = new SalesPosting();
	}

	/**
	 * Each delete sits in its own try, so a failure on one table is printed and the remaining
	 * deletions still run. A null condition is passed for the tables that are emptied outright.
	 */
	public static void purgeStaleRecords() 
	{
		// Tables that are cleared completely
		try
		{
			sInstance.database.deleteRecords(50, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(3, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(17, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(18, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(15, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(16, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(12, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(13, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(8, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(9, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(10, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(28, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(29, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(33, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(34, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(35, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(31, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(30, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(43, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// Records older than a week
		long time = 1000*60*60*24*7;
		// Cutoff in epoch milliseconds: 1000*60*60*24*7 is 604,800,000, which still fits in an
		// int, so rows whose time column is below now minus that are removed.
		long systime = System.currentTimeMillis() - time;
		try
		{
			sInstance.database.deleteRecords(49, "RECEIVE_DATE_TIME < " + systime);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// Records older than 30 days
		long time2 = 1000L*60*60*24*30; 
		// time2 carries an L suffix so the product is computed in long, because 30 days is
		// 2,592,000,000 ms, above the int maximum of 2,147,483,647. This cutoff is reused for the
		// three tables below.
		systime = System.currentTimeMillis() - time2;
		try
		{
			sInstance.database.deleteRecords(45, "REQUEST_DATE_TIME < " + systime);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(48, "RECEIVE_DATE_TIME < " + systime);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			sInstance.database.deleteRecords(46, "RECEIVE_DATE_TIME < " + systime);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			// Three single rows of table 1 are removed by ID, each in its own try so one failure
			// does not block the others.
			sInstance.database.deleteRecords(1, "ID = 12549");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			sInstance.database.deleteRecords(1, "ID = 12544");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			sInstance.database.deleteRecords(1, "ID = 4358");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * A non-static inner class, so it reads the enclosing instance's database and sessionStore. It
	 * performs the same steps as the else branch of exportAll, but off the main thread.
	 */
	public final class InitializeTask extends AsyncTask<Void, Void, Void>
	{
		private Activity activity;
		private Handler handler;
		private InitializeTask (Activity act, Handler handle)
		{
			activity = act;
			handler = handle;
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			// The target folder is the external storage root plus the sample imports path from
			// ReceiptPrinter, joined by the platform separator.
			String mediaPath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator + ReceiptPrinter.getInstance().getSampleImportsPath(activity);

			DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummydistributors, mediaPath, ".xls");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyvehicle, mediaPath, ".xls");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummysalesman, mediaPath, ".xls");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.vehiclepic, mediaPath, ".xls");

			// Only the exact string "1" selects the option set; any other value takes the else
			// branch.
			if ( activity.getString(R.string.include_outlet_options).equals("1") )
			{
				// parseInt throws NumberFormatException for a non-numeric resource, and nothing
				// here catches it. Only workCode 1 copies files; any other number copies nothing
				// in this branch.
				int workCode = Integer.parseInt(activity.getString(R.string.outlet_option));
				switch( workCode )
				{
				case 1:
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummydepartments, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyfixtures, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyuniproducts, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyoutletowners, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummysalonlevel, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummysubsection, mediaPath, ".xls"); 
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummydisplay, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummypossm, mediaPath, ".xls");  
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyrivals, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyunilevertarget, mediaPath, ".xls");
					break;
				}
			}
			else
			{
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyoutlets, mediaPath, ".xls");
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummycompanyproducts, mediaPath, ".xls");
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummycompany, mediaPath, ".xls");
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyaccessories, mediaPath, ".xls");
			}
			
			// The three images are copied with a .png extension whichever branch ran above.
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.note, mediaPath, ".png");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.cheque, mediaPath, ".png");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.receipt, mediaPath, ".png");

			// Setting 16671 is parsed and passed to updateRetries, then its stored value is
			// replaced with "25". If updateRetries throws DbException, the replacement is skipped
			// and the error is only printed.
			int max = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16671));
			try
			{
				database.updateRetries(max);
				ReceiptPrinter.getInstance().updateItemName(16671, "25");
			} 
			catch (DbException e) 
			{
				e.printStackTrace();
			}
			// Copies setting 16640 into the session store as the sync account.
			sessionStore.setSyncAccount(ReceiptPrinter.getInstance().getSetting(activity, 16640));

			// A message with what = 2 goes to the handler's thread to signal completion. It is
			// sent even if the database update above failed.
			handler.sendMessage(Message.obtain(handler, 2));

			return null;
		}
	}
	
	/**
	 * When setting 4352 is null, the work is handed to a background InitializeTask and this method
	 * returns at once. Otherwise the same copying, update and message run synchronously on the
	 * calling thread, so message 2 is queued before this method returns.
	 */
	public final void exportAll(final Activity activity, final Handler handler) 
	{
		String commoditiesXls = ReceiptPrinter.getInstance().getSetting(activity, 4352);
		if ( commoditiesXls == null )
		{
			// A new task is built on each call, since an AsyncTask instance can be executed only
			// once.
			new InitializeTask(activity, handler).execute(new Void[0]);
		}
		else
		{
			String mediaPath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator + ReceiptPrinter.getInstance().getSampleImportsPath(activity);

			DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummydistributors, mediaPath, ".xls");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyvehicle, mediaPath, ".xls");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummysalesman, mediaPath, ".xls");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.vehiclepic, mediaPath, ".xls");
				
			if ( activity.getString(R.string.include_outlet_options).equals("1") )
			{
				int workCode = Integer.parseInt(activity.getString(R.string.outlet_option));
				switch( workCode )
				{
				case 1:
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummydepartments, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyfixtures, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyuniproducts, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyoutletowners, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummysalonlevel, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummysubsection, mediaPath, ".xls"); 
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummydisplay, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummypossm, mediaPath, ".xls");  
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyrivals, mediaPath, ".xls");
					DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyunilevertarget, mediaPath, ".xls");
					break;
				}
			}
			else
			{
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyoutlets, mediaPath, ".xls");
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummycompanyproducts, mediaPath, ".xls");
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummycompany, mediaPath, ".xls");
				DocumentHelper.getInstance().copyRawResource(activity, R.raw.dummyaccessories, mediaPath, ".xls");
			}

			DocumentHelper.getInstance().copyRawResource(activity, R.raw.note, mediaPath, ".png");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.cheque, mediaPath, ".png");
			DocumentHelper.getInstance().copyRawResource(activity, R.raw.receipt, mediaPath, ".png");

			// As in the task, a null or non-numeric setting makes parseInt throw before the
			// database is touched.
			int max = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16671));
			try 
			{
				database.updateRetries(max);
				ReceiptPrinter.getInstance().updateItemName(16671, "25");
			} catch (DbException e) 
			{
				e.printStackTrace();
			}
			sessionStore.setSyncAccount(ReceiptPrinter.getInstance().getSetting(activity, 16640));

			handler.sendMessage(Message.obtain(handler, 2));
		}

	}

	/**
	 * May return null if the constructor's creation path failed.
	 */
	public final CursorItemReader getDatabase() 
	{
		return database;
	}

	/**
	 * Assigned on every constructor path, so it is non-null for any instance that init created.
	 */
	public final SalesPosting getCache() 
	{
		return cache;
	}
	
}
