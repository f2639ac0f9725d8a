/*
 * Imports spreadsheet data from legacy Excel (.xls) files read through Apache POI's HSSF classes,
 * either writing clients, commodities, categories and routes straight to the app database or
 * handing parsed stock, priority and mark-up rows back to the caller. Every import method follows
 * the same path: it checks that external storage is mounted for writing, opens the first sheet,
 * checks the header text on zero-based row 6, and treats each present row from index 7 on as one
 * record. For each record it maps cells by column index onto a domain object, looks the record's
 * ID up with CursorItemReader, and then saves it, collects it, or adds a reason to a text summary.
 * Methods returning StringBuffer persist through ReceiptPrinter and DataManager themselves.
 * Methods returning ArrayList write nothing and put the summary at position 0, ahead of the
 * accepted items. readCellAsString turns numeric ID cells into digit text, and escapeQuotes
 * prepares IDs for the quoted query filters.
 */
package com.veldevia.util.storage;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.util.Log;

import com.veldevia.db.RoutesData;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;

/**
 * Holds only static methods and no fields, so separate imports share no state here; the database,
 * CursorItemReader and ReceiptPrinter singletons are the only shared parts.
 */
public final class ExcelImporter {


	/**
	 * Imports clients from a sheet whose header row has twelve columns, from Index to Postal/Zip
	 * Code. A row is saved only when its route column equals routeId or is "0", and routeId must
	 * be non-null because it is the receiver of equals. Returns a newline-separated report of
	 * per-row problems followed by totals, or a single message when the import stops early.
	 */
	public static StringBuffer importTycoons(Activity context,String filePath,String routeId){
		StringBuffer summary =new StringBuffer();
		
		// isExternalStorageAvailable is true only for MEDIA_MOUNTED, so a read-only mount already
		// fails the first test. In that case no file is opened, and the returned buffer holds just
		// this message with no totals.
		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
		}
		else{
			// index counts data rows that have a cell in column 1 and numbers the "Index :"
			// messages. Failures are never counted directly; they are derived at the end as index
			// minus successful minus duplicates. For example, 10 rows with 2 duplicates and 6
			// saves report 2 failures.
			int index =0;	
			int duplicates = 0;
			int successful = 0;
			Iterator<?> cellIter,rowIter;
			// Any exception from this route lookup is only printed, and the file import below goes
			// ahead regardless.
			try{
				DataManager.getInstance().getDatabase().queryRecords(context, 50,
						null, null, null, "ROUTE_NAME");
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try
			 {
				File file = new File(filePath);
				// A missing path throws FileNotFoundException, which is handled by its own catch
				// with a file-missing message. A file that exists but is not a valid .xls workbook
				// fails in the POI constructors and falls into the general catch.
				FileInputStream myInput = new FileInputStream(file);
				
				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
				
				// Only the first sheet is read, and any further sheets in the workbook are
				// ignored.
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				// Iterate over each row
				rowIter = sheet1.rowIterator();			
				// rowIterator yields only rows that physically exist in the sheet. Completely
				// empty rows never reach the loop and do not count toward index, and rows 0 to 5
				// are passed over because neither branch below matches them.
				while (rowIter.hasNext()) {			
					row = (HSSFRow) rowIter.next();
					// Row index 6, the seventh row in the spreadsheet, must carry the headers.
					// Because rows arrive in order, a mismatch returns before any data row is
					// read, so nothing is saved. The match is exact and case-sensitive with no
					// trimming, so "Client ID " with a trailing space fails. Only cells that exist
					// are checked, which means an absent header cell is not reported, and cells
					// past column 11 are not checked at all.
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							// The switch has no default branch, so column indexes outside 0 to 11
							// pass through without being checked.
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									return summary;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Client ID")) {
									summary.append("Mismatch in Column Header Client ID");
									return summary;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Client Name")) {
									summary.append("Mismatch in Column Header Client Name");
									return summary;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Phone")) {
									summary.append("Mismatch in Column Header Phone");
									return summary;
								}
								break;
							case 4: 
								if(!cell.toString().equals("Route ID")) {
									summary.append("Mismatch in Column Header Route ID");
									return summary;
								}
								break;
							case 5: 
								if(!cell.toString().equals("E Mail")) {
									summary.append("Mismatch in Column Header E Mail");
									return summary;
								}
								break;
							case 6: 
								if(!cell.toString().equals("Adress Line1")) {
									summary.append("Mismatch in Column Header Adress Line1");
									return summary;
								}
								break;
							case 7: 
								if(!cell.toString().equals("Adress Line2")) {
									summary.append("Mismatch in Column Header Adress Line2");
									return summary;
								}
								break;
							case 8: 
								if(!cell.toString().equals("City")) {
									summary.append("Mismatch in Column Header City");
									return summary;
								}
								break;
							case 9: 
								if(!cell.toString().equals("State")) {
									summary.append("Mismatch in Column Header State");
									return summary;
								}
								break;
							case 10: 
								if(!cell.toString().equals("Country")) {
									summary.append("Mismatch in Column Header Country");
									return summary;
								}
								break;
							case 11: 
								if(!cell.toString().equals("Postal/Zip Code")) {
									summary.append("Mismatch in Column Header Postal/Zip Code");
									return summary;
								}
								break;	
							}
						}
					}
					// Every row from index 7 on is a candidate client, including rows after a gap.
					// A fresh Tycoon is built for each row, so values never carry over from the
					// previous row.
					if(row.getRowNum()>=7){
						cellIter = row.cellIterator();	
						Tycoon item = new Tycoon();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							// The index is counted in the column-1 case rather than once per row.
							// It therefore rises only when the row has a cell there, and that
							// number labels every message for the row.
							case 1: 
								index++;
								// A blank or whitespace-only ID adds a message and leaves the ID
								// unset. The mandatory-field check after the loop then rejects the
								// row as well.
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									Log.i("Client Id", "is "+cell.toString());
									// readCellAsString is used so that an ID typed as a number is
									// stored as plain digits. For example, 1001 becomes "1001"
									// rather than a decimal form.
									item.setTycoonId(readCellAsString(cell));
								}
								else{
									summary.append("Index : "+index+" Client Id not exists"+"\n");
								}
								break;
							case 2: 
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){

									// Unlike the ID, the name is read through toString and
									// trimmed, not through readCellAsString.
									item.setDisplayName(cell.toString().trim());
								}
								else{
									summary.append("Index : "+index+" Client Name not exists"+"\n");
								}	
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// The phone column is stored as the region and copied into the
									// company name. readCellAsString keeps long numbers whole:
									// 9876543210 held as a double prints as 9.87654321E9, and the
									// exponent branch formats it back to "9876543210".
									item.setRegion(readCellAsString(cell));
									item.setCompanyName(item.getRegion());
								}
								else{
									summary.append("Index : "+index+" Phone Number not exists"+"\n");
								}	
								break;
							case 4: 
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// The sheet's route ID is stored in the balance field. That
									// field is what the route filter below compares against
									// routeId and "0".
									item.setBalance(readCellAsString(cell));
								}
								else{
									summary.append("Index : "+index+" Route ID not exists"+"\n");
								}
								break;
							// Columns 5 to 10 are optional and taken as raw toString text without
							// any emptiness check. Column 11 goes through readCellAsString so that
							// a numeric postal code comes out as digits. The setter names do not
							// follow the header names; the copies after the loop move these values
							// into further fields.
							case 5:
								item.setZone(cell.toString());
								break;
							case 6:
								item.setPhone(cell.toString());
								break;
							case 7:
								item.setEmail(cell.toString());
								break;

							case 8:
								item.setWebsite(cell.toString());
								break;
							case 9: 
								item.setContactPerson(cell.toString());
								break;
							case 10:
								item.setAddress(cell.toString());
								break;
							case 11:
								item.setExtraInfo(readCellAsString(cell));
								break;


							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						// These fixed values are applied to every imported client whatever the
						// sheet contains: margin -1, not verified, active, type code 2, rank 0, no
						// photo, and the deleted flag set to true.
						item.setMargin(-1);
						item.setVerified(false);
						item.setActive(true);
						item.setTypeCode(2);
						item.setRank(0);
						item.setPhoto(null);
						item.setDeleted(true);

						// These copies run after every cell of the row has been read, so each
						// target receives its source column's final value. When a source cell was
						// absent from the row, the target gets whatever the new Tycoon holds by
						// default.
						item.setOwnerEmail(item.getPhone());
						item.setLogoUrl(item.getEmail());
						item.setGstNumber(item.getWebsite());
						item.setBankName(item.getAddress());
						item.setIfscCode(item.getRegion());
						item.setBankAccount(item.getExtraInfo());

						
						try {
							ArrayList existingClientResult = null;
							// Table 3 is searched by TYCOON_ID, with the ID placed inside a
							// double-quoted literal after escapeQuotes. For example, the ID 12"A
							// is sent as TYCOON_ID="12""A". A null list from queryRecords means no
							// match; any non-null list makes the row a duplicate.
							String[] labels = new String[] { "TYCOON_ID","NAME"};
							existingClientResult =  CursorItemReader.getInstance().queryRecords(context,3, 												
									labels,  "TYCOON_ID=\""+escapeQuotes(item.getTycoonId())+"\"" ,
									null,  null);
							boolean isValidToImport = false;
							// equals is called on the selected routeId, so a row with no route
							// cell (null balance) simply compares false instead of throwing.
							if(routeId.equals(item.getBalance()))
								isValidToImport = true;
							// Checks run in order: duplicate, then route, then mandatory fields. A
							// duplicate is reported as such even if it also has a bad route or
							// missing values. A non-duplicate row with null balance fails the "0"
							// comparison and is reported as an unknown route.
							if(existingClientResult != null){
								duplicates++;
								summary.append("Index : "+index+" Client already exists"+"\n");
							}
							else if("0".equals(item.getBalance()) || isValidToImport){
								// All four fields must be non-null and non-empty: name, ID, phone
								// held as the region, and route held as the balance. The ID and
								// phone are already trimmed-checked when read; the name is trimmed
								// on storage.
								if(item.getDisplayName() == null || item.getDisplayName().length() == 0 ||
										item.getTycoonId() == null || item.getTycoonId().length() == 0 ||
										item.getRegion() == null || item.getRegion().length() == 0 ||
										item.getBalance() == null || item.getBalance().length() == 0){
									summary.append("Index : "+index+" Mandatory values missing."+"\n");
								}
								else{
									// The client is saved first, then a companion ContactInfo
									// record is inserted into table 31 with the client ID in its
									// phone field and fixed "-1" and "0" values. A DbException
									// from that second insert is only printed. Because
									// successful++ comes after the inner catch, the row still
									// counts as a success.
									ReceiptPrinter.getInstance().saveTycoonTransaction(item);
									ContactInfo contactInfo = new ContactInfo();
									contactInfo.setAddress("-1");
									contactInfo.setPhone(item.getTycoonId());
									contactInfo.setContactName("0");
									try {
										DataManager
										.getInstance()
										.getDatabase()
										.insertRecord(31,contactInfo);
									} catch (DbException e) {
										e.printStackTrace();
									}
									successful++;
								}
							}
							else{
								summary.append("Index : "+index+" Unknown Route ID"+"\n");
							}
						}
						catch (DbException e) {
							// A DbException from the lookup or the client save skips the row
							// without adding a message. Since index has already risen, that row
							// shows up only in the derived failure total.
							e.printStackTrace();
						}

					}       	      

				} 

			} catch (FileNotFoundException e) {
				// The buffer returned to the caller carries "File not exists ." followed by the
				// same instruction text, with no totals. The dialog is configured with a neutral
				// button handled by FinishListener1.
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put clients.xls file in Import folder of your memory card ");
				dialog.setCancelable(false);
				summary.append("File not exists .");
				summary.append("Please put clients.xls file in Import folder of your memory card ");
				dialog.setNeutralButton("OK", new FinishListener1(context));
				return summary;
			}catch (Exception e) {
				// Any other exception, such as an unreadable workbook, ends the whole import here.
				// Rows handled before the failure have already been written to the database. The
				// buffer keeps their per-row messages and then the exception text, but no totals.
				e.printStackTrace();
				summary.append("Exception Found : "+e.getMessage());
				return summary;
			}
			// Totals are appended only when the sheet has been read to the end. With 10 rows, 2
			// duplicates and 6 saves, the report shows Total Clients 10, Failures 2, Duplicates 2
			// and Successful 6.
			summary.append("Summary : "+"\n");
			summary.append("Total Clients : "+index+"\n");
			summary.append("Failures : "+(index-successful-duplicates)+"\n");						
			summary.append("Duplicates : "+duplicates+"\n");
			summary.append("Successful : "+successful+"\n");
		}
		return summary;
	}
/**
 * Works like importTycoons but with no route filter. The header has eleven columns without Route
 * ID, so every column after Phone sits one place further left. The route is no longer mandatory,
 * and the balance field is never set from the sheet.
 */
public static StringBuffer importTycoonsWithoutRoute(Activity context,String filePath){
		
		StringBuffer summary = new StringBuffer();
		// A read-only or unmounted card returns this single message; nothing is read.
		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
		}
		else{
			// index, duplicates and successful follow the same rules as in importTycoons, with
			// failures derived at the end.
			int index =0;	
			int duplicates = 0;
			int successful = 0;
			Iterator<?> cellIter,rowIter;
			try
			 {
				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Only the first sheet of the workbook is imported.
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					// The header check stops the import at the first mismatch, before any client
					// is saved. Here column 4 must read "E Mail", where the routed import expects
					// "Route ID".
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									return summary;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Client ID")) {
									summary.append("Mismatch in Column Header Client ID");
									return summary;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Client Name")) {
									summary.append("Mismatch in Column Header Client Name");
									return summary;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Phone")) {
									summary.append("Mismatch in Column Header Phone");
									return summary;
								}
								break;
							case 4: 
								if(!cell.toString().equals("E Mail")) {
									summary.append("Mismatch in Column Header E Mail");
									return summary;
								}
								break;
							case 5: 
								if(!cell.toString().equals("Adress Line1")) {
									summary.append("Mismatch in Column Header Adress Line1");
									return summary;
								}
								break;
							case 6: 
								if(!cell.toString().equals("Adress Line2")) {
									summary.append("Mismatch in Column Header Adress Line2");
									return summary;
								}
								break;
							case 7: 
								if(!cell.toString().equals("City")) {
									summary.append("Mismatch in Column Header City");
									return summary;
								}
								break;
							case 8: 
								if(!cell.toString().equals("State")) {
									summary.append("Mismatch in Column Header State");
									return summary;
								}
								break;
							case 9: 
								if(!cell.toString().equals("Country")) {
									summary.append("Mismatch in Column Header Country");
									return summary;
								}
								break;
							case 10: 
								if(!cell.toString().equals("Postal/Zip Code")) {
									summary.append("Mismatch in Column Header Postal/Zip Code");
									return summary;
								}
								break;	
							}
						}
					}
					// Each present row from index 7 on becomes one new Tycoon.
					if(row.getRowNum()>=7){
						cellIter = row.cellIterator();	
						Tycoon item = new Tycoon();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							// index rises only when column 1 has a cell; a blank ID adds a message
							// and is rejected later by the mandatory check.
							case 1: 
								index++;
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									Log.i("Client Id", "is "+cell.toString());
									item.setTycoonId(readCellAsString(cell));
								}
								else{
									summary.append("Index : "+index+" Client Id not exists"+"\n");
								}
								break;
							case 2: 
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){

									item.setDisplayName(cell.toString().trim());
								}
								else{
									summary.append("Index : "+index+" Client Name not exists"+"\n");
								}	
								break;
							case 3:
								// The phone number is stored as the region and company name, with
								// numeric cells turned into plain digits by readCellAsString.
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									item.setRegion(readCellAsString(cell));
									item.setCompanyName(item.getRegion());
								}
								else{
									summary.append("Index : "+index+" Phone Number not exists"+"\n");
								}	
								break;
							// Columns 4 to 9 are stored as raw text in the same fields that
							// importTycoons fills from columns 5 to 10. Column 10 is read through
							// readCellAsString.
							case 4:
								item.setZone(cell.toString());
								break;
							case 5:
								item.setPhone(cell.toString());
								break;
							case 6:
								item.setEmail(cell.toString());
								break;

							case 7:
								item.setWebsite(cell.toString());
								break;
							case 8: 
								item.setContactPerson(cell.toString());
								break;
							case 9:
								item.setAddress(cell.toString());
								break;
							case 10:
								item.setExtraInfo(readCellAsString(cell));
								break;


							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}

						// These defaults and field copies are identical to those in importTycoons,
						// so clients from both imports carry the same fixed flags.
						item.setMargin(-1);

						item.setVerified(false);
						item.setActive(true);
						item.setTypeCode(2);
						item.setRank(0);
						item.setPhoto(null);
						item.setDeleted(true);
						item.setOwnerEmail(item.getPhone());
						item.setLogoUrl(item.getEmail());
						item.setGstNumber(item.getWebsite());
						item.setBankName(item.getAddress());
						item.setIfscCode(item.getRegion());
						item.setBankAccount(item.getExtraInfo());


						try {
							ArrayList existingClientResult = null;
							String[] labels = new String[] { "TYCOON_ID","NAME"};
							// The ID is escaped and quoted for the table-3 lookup; a non-null
							// result makes the row a duplicate.
							existingClientResult =  CursorItemReader.getInstance().queryRecords(context,3, 												
									labels,  "TYCOON_ID=\""+escapeQuotes(item.getTycoonId())+"\"" ,
									null,  null);
							// With no route check, the row only has to be new and carry a name, ID
							// and phone to be saved.
							if(existingClientResult == null){
								if(item.getDisplayName() == null || item.getDisplayName().length() == 0 ||
										item.getTycoonId() == null || item.getTycoonId().length() == 0 ||
										item.getRegion() == null || item.getRegion().length() == 0){
									summary.append("Index : "+index+" Mandatory values missing."+"\n");
								}
								else{
									// After the client is saved, the companion ContactInfo insert
									// in table 31 follows. A failure of that insert is printed,
									// and the row still counts as successful.
									ReceiptPrinter.getInstance().saveTycoonTransaction(item);
									ContactInfo contactInfo = new ContactInfo();
									contactInfo.setAddress("-1");
									contactInfo.setPhone(item.getTycoonId());
									contactInfo.setContactName("0");
									try {
										DataManager
										.getInstance()
										.getDatabase()
										.insertRecord(31,contactInfo);
									} catch (DbException e) {
										e.printStackTrace();
									}
									successful++;
								}
							}
							else{
								duplicates++;
								summary.append("Index : "+index+" Client already exists"+"\n");
							}
						}
						catch (DbException e) {
							// A DbException skips the row silently, so it appears only in the
							// derived failure count.
							e.printStackTrace();
						}
					}       	      

				} 

			} catch (FileNotFoundException e) {
				// A missing file returns the instruction text with no totals; nothing has been
				// imported at that point.
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put clients.xls file in Import folder of your memory card ");
				dialog.setCancelable(false);
				summary.append("File not exists .");
				summary.append("Please put clients.xls file in Import folder of your memory card ");
				dialog .setNeutralButton("OK", new FinishListener3(context));

				return summary;
			}catch (Exception e) {
				// Any other exception ends the import. Clients already saved stay saved, and the
				// buffer shows only messages and the exception text.
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				return summary;
			}
			// Failures equal every counted row that was neither saved nor a duplicate.
			summary.append("Summary : "+"\n");
			summary.append("Total Clients : "+index+"\n");
			summary.append("Failures : "+(index-successful-duplicates)+"\n");						
			summary.append("Duplicates : "+duplicates+"\n");
			summary.append("Successful : "+successful+"\n");
		}
		return summary;
	}
	
	/**
	 * Imports commodities from an eight-column header layout and also reads a ninth cell, column
	 * 8, as an integer tax group without checking its header. The column-to-field mapping is: ID
	 * to name, name to category name, Shortcode to long description, Category ID to sku,
	 * Price/Unit to weight, Price Unit to description, and Barcode to image URL. A row is saved
	 * only when its category is categoryId or "0".
	 */
	public static StringBuffer importCommodities(Activity context,String filePath,String categoryId){

		StringBuffer summary =new StringBuffer();
		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
		}
		else{
			int index =0;	
			int duplicates = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			// A failure in this category lookup is printed and does not stop the import.
			try{
				DataManager.getInstance().getDatabase().queryRecords(context, 9,
						null, null, null, "CATEGORY_NAME");
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					// The header text on row 6 must match exactly, or the import returns with only
					// the mismatch message and no commodity is saved.
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									return summary;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									return summary;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									return summary;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Shortcode")) {
									summary.append("Mismatch in Column Header Shortcode");
									return summary;
								}
								break;
							case 4: 
								if(!cell.toString().equals("Category ID")) {
									summary.append("Mismatch in Column Header Category ID");
									return summary;
								}
								break;
							case 5: 
								if(!cell.toString().equals("Price/Unit")) {
									summary.append("Mismatch in Column Header Price/Unit");
									return summary;
								}
								break;
							case 6: 
								if(!cell.toString().equals("Price Unit")) {
									summary.append("Mismatch in Column Header Price Unit");
									return summary;
								}
								break;
							case 7: 
								if(!cell.toString().equals("Barcode")) {
									summary.append("Mismatch in Column Header Barcode");
									return summary;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							// Each cell case has its own try/catch, so an exception on one cell
							// loses only that field and the rest of the row is still read.
							case 1: 
								readCellAsString(cell);
								index++;
								try {
									// Unlike the client import, the value is stored even after a
									// blank-ID message, so an empty ID becomes text that later
									// fails the mandatory check.
									if(cell.toString() == null || cell.toString().trim().length() ==0 ){
										summary.append("Index : "+index+" Commodity ID not exists"+"\n");
									}
									item.setName(readCellAsString(cell));
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;
							case 2:
								try {
									if(cell.toString() == null || cell.toString().trim().length() ==0 ){
										summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									}
									// The commodity name goes into the category-name field and is
									// trimmed, so a name of only spaces becomes empty and is
									// rejected later.
									item.setCategoryName(cell.toString().trim());
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;
							case 3:
								try {
									if(cell.toString() != null && cell.toString().trim().length() !=0 ){
										// An empty shortcode is stored as "" rather than left
										// unset.
										item.setLongDescription(cell.toString());
									}
									else{
										item.setLongDescription("");
									}	
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;

							case 4: 
								try {
									if(cell.toString() == null || cell.toString().trim().length() ==0 ){
										summary.append("Index : "+index+" Category ID not exists"+"\n");
									}
									// The category ID is stored as the sku and read through
									// readCellAsString, so a numeric cell 3 becomes "3" and can
									// match a categoryId of "3".
									item.setSku(readCellAsString(cell));
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;
							case 5:
								try {
									// The price is parsed from toString with Float.parseFloat.
									// Non-numeric text throws, the exception is printed, and the
									// weight is left as it was; a blank cell is skipped without
									// any message.
									if(cell.toString() != null && cell.toString().trim().length() !=0 )
										item.setWeight(Float.parseFloat(cell.toString()));
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;
							case 6: 
								try {
									if(cell.toString() != null && cell.toString().trim().length() !=0 )
										item.setDescription(cell.toString());
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;
							case 7:
								try {
									if(cell.toString() != null && cell.toString().trim().length() !=0 ){
										item.setImageUrl(cell.toString());
									}
									else{
										item.setImageUrl("");
									}	
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;
							case 8:
								try {
									if(cell.toString() != null && cell.toString().trim().length() !=0 ){
										// The tax group must parse as a whole number. A blank cell
										// sets 0, and unparseable text is printed and leaves the
										// field unset.
										item.setTaxGroup(Integer.parseInt(cell.toString()));
									}
									else{
										item.setTaxGroup(0);
									}
								} catch (Exception e) {

									e.printStackTrace();
								}
								break;

							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME"};
							// Table 12 is searched by COMMODITY_ID, using ReceiptPrinter's quote
							// on the ID instead of escapeQuotes. A null result means the commodity
							// is new.
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID="+ReceiptPrinter.getInstance().quote(item.getName()) ,
									null,  null);
							boolean isValidToImport = false;
							// The comparison runs with categoryId as the receiver, so categoryId
							// must be non-null.
							if(categoryId.equals(item.getSku()))
								isValidToImport = true;
							if(existingCommodityResult == null){
								// A sku of "0" is accepted under any selected category. Any other
								// sku has to equal categoryId, or the row is reported as an
								// unknown category.
								if(item.getSku().equals("0") || isValidToImport){
									if(item.getCategoryName() == null || item.getCategoryName().length() == 0 ||
											item.getName() == null || item.getName().length() == 0 ||
											item.getSku() == null || item.getSku().length() == 0 ){
										summary.append("Index : "+index+" Mandatory values missing."+"\n");
									}
									else{
										// Each new commodity gets an ItemDetails record with fixed
										// defaults. The commodity ID is copied into the
										// manufacturer field and the category ID into the category
										// field, and saveCommodity stores both records.
										ItemDetails itemDetails = new ItemDetails();
										itemDetails.setColor("-1");
										itemDetails.setSubcategory("-1");
										itemDetails.setSize("None");
										itemDetails.setMaterial("0");
										itemDetails.setWeight(0);
										itemDetails.setManufacturer(item.getName());
										itemDetails.setCategory(item.getSku());
										ReceiptPrinter.getInstance().saveCommodity(item,itemDetails);
										successful++;
									}
								}
								else{
									summary.append("Index : "+index+" Unknown Category ID"+"\n");
								}
							}
							else{
								duplicates++;
								summary.append("Index : "+index+" Commodity already exists"+"\n");
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				// A missing file returns the file-missing text with no totals; the dialog is
				// configured with FinishListener4.
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put commodities.xls file in Imports folder of your memory card.");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener4(context));
				summary.append("File not exists .");
				summary.append("Please put commodities.xls file in Import folder of your memory card ");
				return summary;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				return summary;
			}
			summary.append("Summary : "+"\n");
			// Failures are derived as index minus successful minus duplicates, so unknown
			// categories, missing values and rows skipped by exceptions all land in that figure.
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+(index-successful-duplicates)+"\n");						
			summary.append("Duplicates : "+duplicates+"\n");
			summary.append("Successful : "+successful+"\n");
		}
		return summary;
	}
	/**
	 * Parses a stock sheet with Index, Commodity ID, Commodity Name and Stock columns and writes
	 * nothing to the database. It returns a raw list whose element 0 is always the summary
	 * StringBuffer, followed by a CommoditiesItem for each accepted row. Those items carry the ID
	 * as name, the name as category name and the stock as volume. A row is accepted only when the
	 * commodity already exists and its stored category equals categoryId.
	 */
	public static ArrayList importCommodityStock(Activity context,String filePath,String categoryId){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			// The summary is still placed at position 0 when the card is unavailable, so callers
			// can always read element 0 as the report.
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			// failures counts missing-cell messages, not rows, so a row missing both name and
			// stock adds 2. successful counts rows appended to the result list.
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					// A header mismatch returns a list containing only the summary, because no
					// rows have been read yet.
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Stock")) {
									summary.append("Mismatch in Column Header Stock");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								// The ID is stored even when blank. An empty name field then fails
								// the acceptance test below.
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// This parse has no try/catch of its own. A non-numeric stock
									// value throws out of the row loop into the general catch,
									// which ends the import; items collected before that point
									// stay in the list after the summary.
									item.setVolume(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Stock not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME","CATEGORY_ID"};
							// Table 12 is searched by the escaped, double-quoted commodity ID. A
							// null result means the commodity is unknown, and such rows are only
							// reported, never created here.
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);

							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else{
								// Only the first returned record is checked, and its sku is
								// compared with the selected categoryId.
								CommoditiesItem commodity = (CommoditiesItem) existingCommodityResult.get(0);
								if(!commodity.getSku().equals(categoryId)){
									summary.append("Index : "+index+" Category ID missmatch"+"\n");
								}
								else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
										item.getName() != null && item.getName().length() != 0 ){
									// Items are appended in sheet order. The summary is inserted
									// at index 0 only at the end, which shifts the items to
									// positions 1 and up.
									finalResult.add(item);
									successful++;
								}
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_stock.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener5(context));
				summary.append("File not exists.");
				summary.append("Please put stock.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			// "Uknown Commodities" is index minus successful, so it covers every counted row that
			// was not accepted, for any reason. For example, 5 rows with 3 accepted and one blank
			// stock report Failures 1 and Uknown Commodities 2.
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			finalResult.add(0,summary);
		}
		return finalResult;
	}
	/**
	 * Same parsing and result layout as importCommodityStock, but without the category comparison:
	 * any existing commodity with a non-empty ID and name is accepted.
	 */
	public static ArrayList importCommodityStockWithoutCategory(Activity context,String filePath){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					// The four header cells must read Index, Commodity ID, Commodity Name and
					// Stock exactly.
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Stock")) {
									summary.append("Mismatch in Column Header Stock");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// A non-numeric stock value escapes to the general catch and
									// ends the import, keeping the items already collected.
									item.setVolume(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Stock not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME"};
							// A null lookup result reports the commodity as unknown; otherwise the
							// row is accepted on its name and ID alone.
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);
							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
									item.getName() != null && item.getName().length() != 0 ){
								finalResult.add(item);
								successful++;
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_stock.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener6(context));
				summary.append("File not exists.");
				summary.append("Please put stock.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			// The summary goes in front of the collected items so that element 0 is always the
			// report.
			finalResult.add(0,summary);
		}
		return finalResult;
	}
	/**
	 * Parses a priority sheet whose fourth column, Priority, is read as an integer into the
	 * tax-group field. Results are returned in the same summary-first list layout as the stock
	 * import, and nothing is written. An accepted row must name an existing commodity whose stored
	 * category equals categoryId.
	 */
	public static ArrayList importCommodityPriority(Activity context,String filePath,String categoryId){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					// Any header mismatch returns at once with the summary as the only element.
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Priority")) {
									summary.append("Mismatch in Column Header Priority");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// The priority text must parse as a whole number. Any other
									// text throws out to the general catch and ends the import.
									item.setTaxGroup(Integer.parseInt(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Priority not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME","CATEGORY_ID"};
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);

							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else{
								// The first matching record decides the category check; a mismatch
								// reports the row and leaves it out of the list.
								CommoditiesItem commodity = (CommoditiesItem) existingCommodityResult.get(0);
								if(!commodity.getSku().equals(categoryId)){
									summary.append("Index : "+index+" Category ID missmatch"+"\n");
								}
								else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
										item.getName() != null && item.getName().length() != 0 ){
									finalResult.add(item);
									successful++;
								}
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_priority.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener7(context));
				summary.append("File not exists.");
				summary.append("Please put priority.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			// Failures count missing cells, while Uknown Commodities counts every counted row that
			// was not accepted.
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			finalResult.add(0,summary);
		}
		return finalResult;
	}
	/**
	 * Same as importCommodityPriority but accepts any existing commodity, with no category
	 * comparison.
	 */
	public static ArrayList importCommodityPriorityWithoutCategory(Activity context,String filePath){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Priority")) {
									summary.append("Mismatch in Column Header Priority");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// A non-integer priority ends the whole import through the
									// general catch, with earlier accepted items still returned.
									item.setTaxGroup(Integer.parseInt(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Priority not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME"};
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);
							// Commodities not found in table 12 are reported and left out; this
							// import never creates them.
							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
									item.getName() != null && item.getName().length() != 0 ){
								finalResult.add(item);
								successful++;
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_Priority.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener8(context));
				summary.append("File not exists.");
				summary.append("Please put Priority.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			finalResult.add(0,summary);
		}
		return finalResult;
	}
	/**
	 * Parses a mark-up sheet whose fourth column, MarkUp Percent, is read as a float into the
	 * markup field. No category is taken or checked, so any existing commodity with a non-empty ID
	 * and name is accepted. The result list has the summary first, followed by the accepted items.
	 */
	public static ArrayList importCommodityMarkUp(Activity context,String filePath){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					// The header row must carry Index, Commodity ID, Commodity Name and MarkUp
					// Percent exactly.
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("MarkUp Percent")) {
									summary.append("Mismatch in Column Header MarkUp Percent");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// A non-numeric mark-up throws out of the row loop and ends
									// the import through the general catch.
									item.setMarkup(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Mark Up Percent not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME"};
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);

							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
									item.getName() != null && item.getName().length() != 0 ){
								finalResult.add(item);
								successful++;
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_stock_mark_up.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener9(context));
				summary.append("File not exists.");
				summary.append("Please put stock_mark_up.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			// The totals use the same rule as the other list-returning imports.
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			finalResult.add(0,summary);
		}
		return finalResult;
	}
	/**
	 * Behaves exactly like importCommodityMarkUp: the same header, the same column mapping and the
	 * same acceptance rule without a category check.
	 */
	public static ArrayList importCommodityMarkUpWithoutCategory(Activity context,String filePath){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("MarkUp Percent")) {
									summary.append("Mismatch in Column Header MarkUp Percent");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// Float.parseFloat accepts text such as "12.5". Text it cannot
									// parse ends the import.
									item.setMarkup(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Mark Up Percent not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME"};
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);
							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
									item.getName() != null && item.getName().length() != 0 ){
								finalResult.add(item);
								successful++;
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_stock_mark_up.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener1(context));
				summary.append("File not exists.");
				summary.append("Please put stock_mark_up.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			finalResult.add(0,summary);
		}
		return finalResult;
	}
	/**
	 * Parses a sheet with Stock, Purchase Price and MarkUp Percent columns after the ID and name.
	 * These go into volume, discount and markup respectively. The summary-first list is returned,
	 * and a row is accepted only for an existing commodity whose stored category equals
	 * categoryId.
	 */
	public static ArrayList importCommodityStockAndPrice(Activity context,String filePath,String categoryId){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					// All six header cells, Index through MarkUp Percent, must match exactly, or
					// only the mismatch message is returned.
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Stock")) {
									summary.append("Mismatch in Column Header Stock");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							case 4: 
								if(!cell.toString().equals("Purchase Price")) {
									summary.append("Mismatch in Column Header Purchase Price");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							case 5: 
								if(!cell.toString().equals("MarkUp Percent")) {
									summary.append("Mismatch in Column Header MarkUp Percent");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									item.setVolume(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Stock not exists"+"\n");
									failures++;
								}
								break;
							case 4:
								// The purchase price is kept in the discount field. A blank cell
								// counts as a failure, and non-numeric text ends the import.
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									item.setDiscount(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Avg Purchase price not exists"+"\n");
									failures++;
								}	
								break;
							case 5:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									item.setMarkup(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Mark Up Percentage not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME","CATEGORY_ID"};
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);

							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else{
								// Only the first matching record's category is compared with
								// categoryId.
								CommoditiesItem commodity = (CommoditiesItem) existingCommodityResult.get(0);
								if(!commodity.getSku().equals(categoryId)){
									summary.append("Index : "+index+" Category ID missmatch"+"\n");
								}
								else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
										item.getName() != null && item.getName().length() != 0 ){
									finalResult.add(item);
									successful++;
								}
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_stock_and_price.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener1(context));
				summary.append("File not exists.");
				summary.append("Please put stock_and_price.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			// A row missing any of the three numbers can still be accepted, so Failures may exceed
			// the number of rows left out.
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			finalResult.add(0,summary);
		}
		return finalResult;
	}
	/**
	 * Same six-column parsing as importCommodityStockAndPrice, without the category comparison.
	 */
	public static ArrayList importCommodityStockAndPriceWithoutCategory(Activity context,String filePath){

		StringBuffer summary =new StringBuffer();
		ArrayList finalResult = new ArrayList();

		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
			finalResult.add(0,summary);
		}
		else{
			int index =0;	
			int failures = 0;
			int successful = 0;

			Iterator<?> cellIter,rowIter;
			try
			 {

				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);

				// Create a POIFSFileSystem object
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				// Create a workbook using the File System
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				// Get the first sheet from workbook
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;

				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			//Iterate over each row
					row = (HSSFRow) rowIter.next();
					if(row.getRowNum()==6){
						//Check validation of headers
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 1: 
								if(!cell.toString().equals("Commodity ID")) {
									summary.append("Mismatch in Column Header Commodity ID");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Commodity Name")) {
									summary.append("Mismatch in Column Header Commodity Name");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;

							case 3: 
								if(!cell.toString().equals("Stock")) {
									summary.append("Mismatch in Column Header Stock");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							case 4: 
								if(!cell.toString().equals("Purchase Price")) {
									summary.append("Mismatch in Column Header Purchase Price");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							case 5: 
								if(!cell.toString().equals("MarkUp Percent")) {
									summary.append("Mismatch in Column Header MarkUp Percent");
									finalResult.add(0,summary);
									return finalResult;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){

						cellIter = row.cellIterator();	
						CommoditiesItem item = new CommoditiesItem();
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Id not exists"+"\n");
									failures++;
								}
								item.setName(readCellAsString(cell));
								break;
							case 2:
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Commodity Name not exists"+"\n");
									failures++;
								}
								item.setCategoryName(cell.toString().trim());
								break;
							case 3:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									// Each of the three numeric columns is parsed with
									// Float.parseFloat, and the first unparseable value ends the
									// import.
									item.setVolume(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Stock not exists"+"\n");
									failures++;
								}
								break;
							case 4:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									item.setDiscount(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Avg Purchase price not exists"+"\n");
									failures++;
								}	
								break;
							case 5:
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									item.setMarkup(Float.parseFloat(cell.toString()));
								}
								else{
									summary.append("Index : "+index+" Mark Up Percentage not exists"+"\n");
									failures++;
								}
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try {
							ArrayList existingCommodityResult = null;
							String[] labels = new String[] { "COMMODITY_ID","COMMODITY_NAME"};
							existingCommodityResult =  CursorItemReader.getInstance().queryRecords(context,12, 												
									labels,  "COMMODITY_ID=\""+escapeQuotes(item.getName())+"\"" ,
									null,  null);
							// Existing commodities with a non-empty ID and name are accepted
							// whatever their category.
							if(existingCommodityResult == null){
								summary.append("Index : "+index+" Commodity not exists"+"\n");
							}
							else if(item.getCategoryName() != null && item.getCategoryName().length() != 0 &&
									item.getName() != null && item.getName().length() != 0 ){
								finalResult.add(item);
								successful++;
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}



					}


				} 
			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put sangrahana_stock_and_price.xls file in Imports folder of your memory card ");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener1(context));
				summary.append("File not exists.");
				summary.append("Please put stock_and_price.xls file in Import folder of your memory card ");
				finalResult.add(0,summary);
				return finalResult;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				finalResult.add(0,summary);
				return finalResult;
			}
			summary.append("Summary : "+"\n");
			summary.append("Total Commodities : "+index+"\n");
			summary.append("Failures : "+failures+"\n");	
			summary.append("Uknown Commodities: "+(index-successful)+"\n");
			summary.append("Successful : "+successful+"\n");
			finalResult.add(0,summary);
		}
		return finalResult;
	}
/**
 * Imports categories from a three-column header layout and also reads column 3 as a position. New
 * categories are saved through ReceiptPrinter.saveCategory, while existing IDs are counted as
 * duplicates.
 */
public static StringBuffer importCategories(Activity context,String filePath){
		
		StringBuffer summary =new StringBuffer();
		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
		}
		else{
			int index =0;	
			int duplicates = 0;
			int successful = 0;
			Iterator<?> cellIter,rowIter;
			try
			 {
				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;
				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			
					row = (HSSFRow) rowIter.next();
					// The header row must read Index, Category ID and Category Name exactly; the
					// position column has no header check.
					if(row.getRowNum()==6){
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									return summary;
								}
								break;
				
							case 1: 
								if(!cell.toString().equals("Category ID")) {
									summary.append("Mismatch in Column Header Category ID");
									return summary;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Category Name")) {
									summary.append("Mismatch in Column Header Category Name");
									return summary;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){
						cellIter = row.cellIterator();	
						CatagoryItem item = new CatagoryItem();
						// Every new category starts with an item count of 1.
						item.setItemCount(1);
						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Category Id not exists"+"\n");
								}
								// The category ID is read through readCellAsString, so a numeric 4
								// becomes "4" for the lookup and the save.
								item.setCode(readCellAsString(cell));
								break;
							case 2: 
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Category Name not exists"+"\n");
								}
								item.setLabel(cell.toString().trim());
								break;
							case 3:
								// This is the only numeric column here with its own catch. Blank
								// or unparseable text sets position 0 instead of ending the
								// import.
								try{
								if(cell.toString() != null && cell.toString().trim().length() !=0 ){
									item.setPosition(Integer.parseInt(cell.toString()));
								}
								else{
									item.setPosition(0);
								}	
								}
								catch(Exception e){
									item.setPosition(0);
								}
								break;

							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try{
						ArrayList existingCategoryResult = null;
						String[] labels = new String[] { "CATEGORY_NAME","CATEGORY_ID"};
						// Table 9 is searched by the escaped, quoted CATEGORY_ID; a non-null
						// result marks the row as a duplicate.
						existingCategoryResult =  CursorItemReader.getInstance().queryRecords(context,9, 												
								labels,  "CATEGORY_ID=\""+escapeQuotes(item.getCode())+"\"" ,
								null,  null);
						if(existingCategoryResult == null){


							if(item.getLabel() == null || item.getLabel().length() == 0 ||
									item.getCode() == null || item.getCode().length() == 0  ){
								summary.append("Index : "+index+" Mandatory values missing."+"\n");
							}
							else{
								// The ItemDetails record uses the same fixed defaults as commodity
								// import, with the category ID in its category field.
								ItemDetails itemDetails = new ItemDetails();

								itemDetails.setColor("-1");
								itemDetails.setSubcategory("-1");
								itemDetails.setSize("None");
								itemDetails.setMaterial("0");
								itemDetails.setWeight(0);
								itemDetails.setCategory(item.getCode());
								ReceiptPrinter.getInstance().saveCategory(item,itemDetails);
								successful++;
							}

						}
						else{
							duplicates++;
							summary.append("Index : "+index+" Category already exists."+"\n");
						}
						}
						catch(Exception e){
							e.printStackTrace();
						}
					}

				} 

			} catch (FileNotFoundException e) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Items Not Set");
				dialog.setMessage("Please put categories.xls file in Imports folder of your memory card.");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener1(context));
				summary.append("File not exists.");
				summary.append("Please put categories.xls file in Import folder of your memory card ");
				return summary;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				return summary;
			}
			// Failures equal index minus successful minus duplicates.
			summary.append("Summary : "+"\n");
			summary.append("Total Categories : "+index+"\n");
			summary.append("Failures : "+(index-successful-duplicates)+"\n");				
			summary.append("Duplicates: "+duplicates+"\n");
			summary.append("Successful : "+successful+"\n");
		}
		return summary;
	}
	
/**
 * Imports routes from a sheet with Index, Route ID and Route Name columns. The route ID is kept in
 * the start-point field. New routes are saved through saveRouteTransaction, while IDs already in
 * table 50 count as duplicates.
 */
public static StringBuffer importRoutes(Activity context,String filePath){
		
		StringBuffer summary =new StringBuffer();
		if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
			Log.w("FileUtils", "Storage not available or read only");
			summary.append("Storage not available or read only");
		}
		else{
			int index =0;	
			int duplicates = 0;
			int successful = 0;
			Iterator<?> cellIter,rowIter;
			try
			 {
				File file = new File(filePath);
				FileInputStream myInput = new FileInputStream(file);
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
				HSSFSheet sheet1 = myWorkBook.getSheetAt(0);

				HSSFRow row = null;
				HSSFCell cell = null;
				rowIter = sheet1.rowIterator();			
				while (rowIter.hasNext()) {			
					row = (HSSFRow) rowIter.next();
					// A header mismatch returns before any route is saved.
					if(row.getRowNum()==6){
						cellIter = row.cellIterator();			
						while (cellIter.hasNext()) {		
							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 0: 
								if(!cell.toString().equals("Index")) {
									summary.append("Mismatch in Column Header Index");
									return summary;
								}
								break;
				
							case 1: 
								if(!cell.toString().equals("Route ID")) {
									summary.append("Mismatch in Column Header Route ID");
									return summary;
								}
								break;

							case 2: 
								if(!cell.toString().equals("Route Name")) {
									summary.append("Mismatch in Column Header Route Name");
									return summary;
								}
								break;
							}	
						}
					}
					if(row.getRowNum()>=7){
						cellIter = row.cellIterator();	
						RoutesData item = new RoutesData();

						while (cellIter.hasNext()) {

							cell = (HSSFCell) cellIter.next();
							switch(cell.getColumnIndex()){
							case 1: 
								index++;
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Route Id not exists"+"\n");
								}
								// readCellAsString makes a numeric route ID such as 7 into "7".
								// This is the same text form the client import compares against
								// the selected route.
								item.setStartPoint(readCellAsString(cell));
								break;
							case 2: 
								if(cell.toString() == null || cell.toString().trim().length() ==0 ){
									summary.append("Index : "+index+" Route Name not exists"+"\n");
								}
								item.setName(cell.toString().trim());
								break;
							}
							cell.getColumnIndex();
							Log.w("FileUtils", "Cell Value: " +  cell.toString());

						}
						try{
						ArrayList existingRouteResult = null;
						String[] labels = new String[] { "ROUTE_ID","ROUTE_NAME"};
						// Table 50 is searched by the escaped, quoted ROUTE_ID; a non-null result
						// means the route already exists.
						existingRouteResult =  CursorItemReader.getInstance().queryRecords(context,50, 												
								labels,  "ROUTE_ID=\""+escapeQuotes(item.getStartPoint())+"\"" ,
								null,  null);
						if(existingRouteResult == null){


							// Both the name and the ID must be non-empty, or the row is reported
							// and skipped.
							if(item.getName() == null || item.getName().length() == 0 ||
									item.getStartPoint() == null || item.getStartPoint().length() == 0  ){
								summary.append("Index : "+index+" Mandatory values missing."+"\n");
							}
							else{

								ReceiptPrinter.getInstance().saveRouteTransaction(item);
								successful++;
							}

						}
						else{
							duplicates++;
							summary.append("Index : "+index+" Route already exists."+"\n");
						}
						}
						catch(Exception e){
							e.printStackTrace();
						}
					}

				} 

			} catch (FileNotFoundException e) {
				// A missing file returns the instruction text with no totals; the dialog is
				// configured with FinishListener2.
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("Clients Not Set");
				dialog.setMessage("Please put routes.xls file in Imports folder of your memory card.");
				dialog.setCancelable(false);
				dialog .setNeutralButton("OK", new FinishListener2(context));
				summary.append("File not exists.");
				summary.append("Please put routes.xls file in Import folder of your memory card ");
				return summary;
			}catch (Exception e) {
				e.printStackTrace(); 
				summary.append("Exception Found : "+e.getMessage());
				return summary;
			}
			// The totals follow the same derived-failure rule as the other summary-only imports.
			summary.append("Summary : "+"\n");
			summary.append("Total Routes : "+index+"\n");
			summary.append("Failures : "+(index-successful-duplicates)+"\n");				
			summary.append("Duplicates: "+duplicates+"\n");
			summary.append("Successful : "+successful+"\n");
		}
		return summary;
	}
	
	// Doubles embedded quotes so the value stays inside its quoted literal in the query
	private static String escapeQuotes(String value) {
		// Null passes through unchanged, and string concatenation at the call sites then writes
		// the text null between the quotes.
		if (value == null) {
			return null;
		}
		// Each quote becomes two: ab"c becomes ab""c. This keeps the value inside the surrounding
		// "..." literal.
		return value.replace("\"", "\"\"");
	}

	/**
	 * Returns a cell's content as text. Blank gives "", numeric and formula give whole-number
	 * digits, error gives its code as a number, and string gives its text. Any other cell type
	 * leaves null. The numeric branch changes the cell's type to string, so later reads of the
	 * same cell, including the callers' toString logging, see text.
	 */
	private static String readCellAsString(Cell cell) {
		String value = null;
		switch (cell.getCellType()) {
		case Cell.CELL_TYPE_BLANK:
			value = "";
			break;
		case Cell.CELL_TYPE_NUMERIC:
		case Cell.CELL_TYPE_FORMULA:
			// Numbers are read back as text without exponent notation or fraction
			double number = cell.getNumericCellValue();
			value = Double.toString(number);
			// After this conversion the cell stays string-typed, and POI supplies its text form,
			// which is read back on the next line.
			cell.setCellType(Cell.CELL_TYPE_STRING);
			value = cell.getStringCellValue();
			// Exponent text is reformatted from the original double, and zero fraction digits
			// round it to a whole number. For example, 1.23456789012E11 formats as
			// "123456789012". Grouping is turned off, so no locale separator appears.
			if(value.contains("E")){
				NumberFormat format = NumberFormat.getInstance();
				format.setGroupingUsed(false);
				// Allowing up to 100 integer digits keeps long identifiers printed in full.
				format.setMaximumIntegerDigits(100);
				format.setMaximumFractionDigits(0);
				value = format.format(number); 
				StringBuilder sb = new StringBuilder();
				// Any comma left by the locale's formatting is dropped, so only digits and a
				// possible sign remain.
				for(int i = 0;i<value.length();i++){
					if(value.charAt(i) != ',')
						sb.append(value.charAt(i));
				}
				value = sb.toString();
				
			}
			else{
				// Text without an exponent is cut at the first dot rather than rounded: "12.0"
				// gives "12", and "12.9" also gives "12". The exponent branch above rounds
				// instead.
				if(value.contains(".")){
					int index = value.indexOf('.');
					value = value.substring(0, index);
				}
			}
			break;
		case Cell.CELL_TYPE_ERROR:
			// The error code is written as its decimal number.
			value = ""+(int)cell.getErrorCellValue();
			break;
		case Cell.CELL_TYPE_STRING:
			value = cell.getStringCellValue();
			break;
		}
		return value;
	}
	/**
	 * True only for the MEDIA_MOUNTED_READ_ONLY state; unmounted or missing media return false
	 * here.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}
	/**
	 * True only when the state is exactly MEDIA_MOUNTED, meaning readable and writable.
	 */
	private static boolean isExternalStorageAvailable() {
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}
	
}
