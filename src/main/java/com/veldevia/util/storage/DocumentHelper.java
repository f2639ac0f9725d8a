/*
 * Static helpers for files kept under the app's store folder, whose path is read from a
 * ReceiptPrinter setting by getStorePath. getFile resolves a name inside a subfolder of that path.
 * openExcel and openPdf use it, then either start a viewer through ACTION_VIEW with the right MIME
 * type or show one of the explanatory dialogs. copyRawResource writes a raw resource out once,
 * copyChannel copies one file stream into another, and formatTimestamp makes a date text for
 * names. getInstance creates its single shared instance on the first call.
 */
package com.veldevia.util.storage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DocumentHelper {

	/** stored the class instance. */
	private static DocumentHelper instance;

	public static DocumentHelper getInstance() {
		if (instance == null) {
			instance = new DocumentHelper();
		}
		return instance;
	}

	/**
	 * The target name is the resource's entry name plus the given extension, so entry "terms" with
	 * ".pdf" gives "terms.pdf"; an existing file is never overwritten.
	 */
	public static void copyRawResource(Activity activity, int resource_id,
			String toFolderPath, String extension) {
		try {
			String assetName = activity.getResources()
					.getResourceEntryName(resource_id) + extension;
			File f = new File(toFolderPath, assetName);
			if (f.exists()) {
				return;
			}
			InputStream is = activity.getResources().openRawResource(
					resource_id);
			try {

				OutputStream output = new FileOutputStream(toFolderPath
						+ File.separator + assetName);

				try {
					final byte[] buffer = new byte[1024];
					int read;
					// Copies in 1024-byte chunks until read reports end of stream with -1.
					while ((read = is.read(buffer)) != -1)
						output.write(buffer, 0, read);
					is.close();
					output.flush();
					output.close();
				} catch (Exception e) {
					e.printStackTrace();
					// A failed write deletes the partial file, so the next call tries the copy
					// again instead of skipping it.
					f.delete();
				} finally {
					output.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				is.close();
			}
		} catch (Exception e) {
			// Every failure is only printed; the caller gets no signal that nothing was copied.
			e.printStackTrace();
		}
	}

	public static void copyChannel(FileInputStream inStream,
			FileOutputStream outStream) throws IOException {
		FileChannel source = null;
		FileChannel destination = null;
		try {
			source = inStream.getChannel();
			destination = outStream.getChannel();
			// Copies from position 0 for the whole current size of the source; the nested finally
			// still closes the destination even if closing the source throws.
			source.transferTo(0, source.size(), destination);
		} finally {
			try {
				if (source != null) {
					source.close();
				}
			} finally {
				if (destination != null) {
					destination.close();
				}
			}
		}
	}

	public static File getFile(Activity activity, String folderPath,
			String fileName) {
		// With store path "S", folder "Reports" and name "a.pdf", this checks that "S/Reports"
		// exists and returns "S/Reports/a.pdf".
		String fullPath = getStorePath(activity) + File.separator + folderPath;
		File f = new File(fullPath);
		// Only the folder's existence is checked here; the returned file itself may be absent, so
		// callers test that separately.
		if (f.exists()) {
			return new File(fullPath + "/" + fileName);
		}
		return null;
	}

	public static void openExcel(Activity activity, final String folderPath,
			String fileName) {
		final String OUR_XLS_TYPE = "application/vnd.ms-excel";
		final File file = getFile(activity, folderPath, fileName);
		// A null result means the store folder is missing, which is reported with a dialog instead
		// of trying to open anything.
		if (null == file) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Error");
			builder.setMessage("App's store folder path may not exist. Please check the app's store folder path at App Home > Settings > Housekeeping.");
			builder.setNeutralButton("OK", new DismissFolderErrorListener());
			builder.show();
		} else if (ReceiptPrinter.getInstance().hasAppForMimeType(activity,
				OUR_XLS_TYPE)) {
			// The viewer is started only for an existing file; when it is absent the method
			// returns without any message.
			if (file.exists()) {
				Uri path = Uri.fromFile(file);
				Intent msIntent = new Intent(Intent.ACTION_VIEW);
				msIntent.setDataAndType(path, OUR_XLS_TYPE);
				msIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				try {
					activity.startActivity(msIntent);
				} catch (ActivityNotFoundException e) {
					// A viewer that was found by the earlier check may still fail to start, and
					// this case is turned into a long toast.
					ReceiptPrinter.getInstance().showLongToast(activity,
							"File is not available or May be Corrupt.");
				}
			}
		} else {
			// With no app for the MIME type, a non-cancelable dialog tells the user where the file
			// was saved; only OK closes it.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getTitle());
			builder.setMessage("Can not open XLS file; Device May not have XLS viewer. Please download & install suitable XLS viewer. However file is saved at "
					+ file.getAbsolutePath());
			builder.setNeutralButton("OK", new DismissXlsListener());
			builder.setCancelable(false);
			builder.show();
		}
	}

	public static void openPdf(Activity activity, final String folderPath,
			String fileName) {
		// Follows the same three-way flow as openExcel, using the PDF MIME type and its own
		// dismiss listeners.
		final String OUR_PDF_TYPE = "application/pdf";
		final File file = getFile(activity, folderPath, fileName);
		if (null == file) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Error");
			builder.setMessage("App's store folder path may not exist. Please check the app's store folder path at App Home > Settings > Housekeeping.");
			builder.setNeutralButton("OK", new DismissPdfFolderListener());
			builder.show();
		} else if (ReceiptPrinter.getInstance().hasAppForMimeType(activity,
				OUR_PDF_TYPE)) {
			if (file.exists()) {
				Uri path = Uri.fromFile(file);
				Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
				pdfIntent.setDataAndType(path, OUR_PDF_TYPE);
				pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				try {
					activity.startActivity(pdfIntent);
				} catch (ActivityNotFoundException e) {
					ReceiptPrinter.getInstance().showLongToast(activity,
							"File is not available or May be Corrupt.");
				}
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getTitle());
			builder.setMessage("Can not open PDF file; Device May not have PDF viewer/reader. Please download & install suitable PDF viewer/reader. However file is saved at "
					+ file.getAbsolutePath());
			builder.setNeutralButton("OK", new DismissPdfViewerListener());
			builder.setCancelable(false);
			builder.show();
		}
	}

	public static String formatTimestamp(long timestamp) {
		// The pattern has no slashes or colons, so the result can go into a file name; hh is a
		// 12-hour hour without AM or PM, so 14:05 gives "02_05" at the end.
		SimpleDateFormat formatter = new SimpleDateFormat("dd_MM_yy_hh_mm");
		String dateString = formatter.format(new Date(timestamp));
		return dateString;
	}

	/**
	 * Every path that getFile builds starts from this stored setting.
	 */
	public static String getStorePath(Activity activity) {
		return ReceiptPrinter.getInstance().getSetting(activity,
				16658);
	}
}
