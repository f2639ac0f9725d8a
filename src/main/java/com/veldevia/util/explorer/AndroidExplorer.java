/*
 * An activity that lets the user browse folders on external storage and return a chosen path to
 * whoever started it. onCreate reads the explorer type and an optional start path from the
 * launching intent, lists that folder, and wires the save button. loadDirectory rebuilds two
 * parallel lists of names and full paths and a fresh FileListAdapter for each folder shown.
 * onListItemClick looks up the tapped row in paths, then either moves into that folder or asks to
 * return the file. The adapter and the listeners read the package-visible paths, pathView and
 * intent fields directly.
 */
package com.veldevia.util.explorer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AndroidExplorer extends TycoonListActivity {

	/** shows the current directory path. */
	TextView pathView;

	/** called when the activity first aroused. */
	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.explorer);
		pathView = (TextView) this.findViewById(R.id.path);
		Bundle bundle = this.getIntent().getExtras();
		// Bundle.getInt yields 0 when the key is absent, and 0 falls to the default case in
		// loadDirectory, which lists folders only.
		explorerType = bundle.getInt("EXPLORER_TYPE");
		// Kept so PathSaveListener can put the chosen path on this same intent and hand it back as
		// the activity result.
		intent = this.getIntent();
		String path = bundle.getString("PATH");
		try {
			// A supplied PATH is first passed to ReceiptPrinter.createExternalDirectory and then
			// listed; with no PATH the listing starts at the external storage root.
			if (path != null) {
				ReceiptPrinter.getInstance().createExternalDirectory(path);
				loadDirectory(path);
			} else {
				loadDirectory(rootPath);
			}
		} catch (Exception ex) {
			// Any exception while preparing or listing the start folder shows a short toast and
			// closes the activity without a result.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				ReceiptPrinter.getInstance().showShortToast(this,
						"SD Card is busy now.");
			} else {
				ReceiptPrinter.getInstance().showShortToast(this,
						"SD Card is busy now.");
			}
			this.finish();
		}

		// The save button returns whatever folder pathView currently shows, not a tapped list
		// item.
		Button save = (Button) this.findViewById(R.id.save);
		save.setOnClickListener(new PathSaveListener(this));
	}

	/** to load desired directory. */
	private void loadDirectory(final String path) {
		// pathView always holds the folder being listed, so PathSaveListener can return it as the
		// chosen path.
		pathView.setText("" + path);

		// Both lists are replaced on every load and stay parallel: entry i of displayNames is
		// shown for entry i of paths, which the adapter and onListItemClick rely on.
		displayNames = new ArrayList();
		paths = new ArrayList();

		File file = new File(path);
		File[] fileArray = file.listFiles();
		// listFiles gives null for an unreadable or missing folder; an empty array keeps the loop
		// safe and leaves only the ".." row, if any.
		if (fileArray == null) {
			fileArray = new File[0];
		}

		// The ".." row points at the parent and is left out at the storage root, which is matched
		// by exact string comparison.
		if (!path.equals(rootPath)) {
			displayNames.add("..");
			paths.add(file.getParent());
		}

		for (int i = 0; i < fileArray.length; i++) {
			File temp = fileArray[i];
			String absolutePath = temp.getAbsolutePath();
			// The extension runs from the last dot to the end and includes the dot, so
			// "/x/report.xls" gives ".xls"; folders keep "".
			int dotPosition = absolutePath.lastIndexOf(".");
			String extension = "";
			if (!temp.isDirectory()) {
				if (dotPosition < 0) {
					extension = "";
				} else {
					extension = absolutePath.substring(dotPosition);
				}
			}
			// Types 1, 3, 5 and any unlisted value show folders only; 2 adds ".tyc" files, 4 adds
			// ".xls" files and 6 adds ".png" files, matched case-sensitively.
			switch (explorerType) {
			case 1:
			case 3:
			case 5:
				if (temp.isDirectory()) {
					paths.add(temp.getPath());
					displayNames.add("" + temp.getName());
				}
				break;
			case 2:
				if (temp.isDirectory()
						|| extension.equals(FileExtensions
								.getExtension(FileExtensions.EXTENSIONS_TYC))) {
					paths.add(temp.getPath());
					displayNames.add("" + temp.getName());
				}
				break;
			case 4:
				if (temp.isDirectory()
						|| extension.equals(FileExtensions
								.getExtension(FileExtensions.EXTENSIONS_XLS))) {
					paths.add(temp.getPath());
					displayNames.add("" + temp.getName());
				}
				break;
			case 6:
				if (temp.isDirectory()
						|| extension.equals(FileExtensions
								.getExtension(FileExtensions.EXTENSIONS_PNG))) {
					paths.add(temp.getPath());
					displayNames.add("" + temp.getName());
				}
				break;
			default:
				if (temp.isDirectory()) {
					paths.add(temp.getPath());
					displayNames.add("" + temp.getName());
				}
			}
		}
		adapter = new FileListAdapter(this, this, displayNames);
		setListAdapter(adapter);
	}

	/** to handle items click on list item. */
	@Override
	protected void onListItemClick(final ListView listView,
			final View listItem, final int position, final long idm) {

		// position indexes paths directly, so the ".." row yields the parent folder.
		File temp = new File((String) paths.get(position));

		if (temp.isDirectory()) {
			// An unreadable folder raises an alert and the current listing stays on screen.
			if (temp.canRead()) {
				loadDirectory((String) paths.get(position));
			} else {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.folder)
						.setTitle(
								"[" + temp.getName() + "] folder can't be read!")
						.setPositiveButton("OK", new CancelClickListener(this))
						.show();
			}
		} else {
			// Tapping a file asks for confirmation; OK hands its path back through
			// FileOpenListener, which sets the result and finishes.
			new AlertDialog.Builder(this).setIcon(R.drawable.folder)
					.setTitle("[" + temp.getName() + "]")
					.setPositiveButton("OK", new FileOpenListener(this, temp))
					.show();
		}
	}

	/** stored the root path. */
	private String rootPath;
	/** stored the intent. */
	Intent intent;

	/**
	 * Constructor for initialization of instance variables.
	 */
	public AndroidExplorer() {
		super();
		// Both lists stay null until the first loadDirectory call.
		displayNames = null;
		paths = null;
		// rootPath is fixed at construction and later compared as a plain string to decide whether
		// a ".." row is added.
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** stored the list. */
	private List displayNames;
	/** stored the list. */
	List paths;
	/** stored the explorer type. */
	private int explorerType;

	/** stored the adapter object. */
	private FileListAdapter adapter;
}
