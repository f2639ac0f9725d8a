/*
 * Appends text records to one file per day, kept in Tracker/Bills or Tracker/Receipts under the
 * path DocumentHelper.getStorePath returns, and forwards section amounts to a NumberWords
 * instance. A single lazily created instance holds the target directory between calls, so the
 * folder chosen by one writeRecord call carries over to later calls with other type codes. Each
 * write builds the file name from getDateStamp and creates the folder and file when they are
 * missing. A date-and-agent header goes only into a new file, then the record line is appended.
 */
package com.veldevia.util.cleanup;

import android.app.Activity;

import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TransactionLogger 
{
	private static TransactionLogger instance;

	private String filePrefix = "Transactions_";

	private String fileExtension = ".txt";

	private String directory;

	private NumberWords numberWords;

	private TransactionLogger()
	{
		this.numberWords = new NumberWords();
	}

	public static TransactionLogger getInstance() 
	{
		if(instance == null)
		{
			instance = new TransactionLogger();
		}
		return instance;
	}
	
	/**
	 * Failures are printed and swallowed, so callers get no signal of a lost record; the stream is
	 * closed in finally whether or not the write succeeded.
	 */
	public final void writeRecord(Activity activity, int fileType, String agent, String record)
	{
		// The header uses the same stamp, so one file collects every record written on the same
		// calendar day in the chosen folder.
		String fileName = filePrefix + getDateStamp() + fileExtension;
		String dataRecord = record + "\n";
		FileOutputStream fos = null;
		try
		{
			// 1 = bills, 2 = receipts; any other type keeps the previous directory
			switch(fileType)
			{
			case 1:
				directory = DocumentHelper.getStorePath(activity) + File.separator + "Tracker" + File.separator + "Bills";
				break;
			case 2:
				directory = DocumentHelper.getStorePath(activity) + File.separator + "Tracker" + File.separator + "Receipts";
				break;
			}
			String fileRecord = "Date: " + getDateStamp() + "\n" + "Agent: " + agent + "\n";
			
			File dir = new File(directory);
			if(!dir.exists())
			{
				dir.mkdirs();
			}
			File file = new File(directory, fileName);
			if(!file.exists())
			{
				// a new file starts with the date and agent header
				file.createNewFile();
				fos = new FileOutputStream(file, true);
				fos.write(fileRecord.getBytes());
			}
			else
			{
				fos = new FileOutputStream(file, true);
			}
			fos.write(dataRecord.getBytes());
			fos.flush();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(fos != null)
			{
				try
				{
					fos.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public final void addRecord(String section, long amount)
	{
		try
		{
			this.numberWords.addRecord(section, amount);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private static String getDateStamp()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("dd_MMM_yy");
		String currentDateTimeString = formatter.format(new Date(System.currentTimeMillis()));
		return currentDateTimeString;
	}
}
