/*
 * Renders each row of the explorer list as a name plus exactly one of three icons: back, folder or
 * file. getView reuses or inflates a row view, takes the name from the adapter's own list, and
 * reads the path at the same position from explorer.paths to tell folders from files. This only
 * works while the name list and explorer.paths have the same length and order, which loadDirectory
 * keeps.
 */
package com.veldevia.util.explorer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;

import java.io.File;
import java.util.List;

final class FileListAdapter extends ArrayAdapter {

	/** stored the class instance. */
	final AndroidExplorer explorer;

	/**
	 * @param explorerArgument
	 *            the explorer whose paths are shown.
	 * @param context
	 *            the context to create store & use for further process.
	 * @param items
	 *            the names to show.
	 */
	public FileListAdapter(final AndroidExplorer explorerArgument,
			final Context context, final List items) {
		// The layout given to ArrayAdapter is not used for rows, because the overridden getView
		// inflates file_info itself.
		super(context, R.layout.list_item_icon_text, items);
		explorer = explorerArgument;
	}

	/** inflate the layout. */
	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = convertView;
		// A recycled row view is reused; only when none is offered is a new one inflated.
		if (view == null) {
			LayoutInflater layoutInflator = (LayoutInflater) explorer
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflator.inflate(R.layout.file_info, null);
		}
		String directory = null;
		// If the item can't be read the row is returned unchanged, so a recycled view keeps its
		// earlier content.
		try {
			directory = (String) this.getItem(position);
		} catch (Exception ex) {
			// the row stays without content
		}
		if (directory != null) {
			TextView displayName = (TextView) view
					.findViewById(R.id.TextView01);
			ImageView dirImage = (ImageView) view
					.findViewById(R.id.DIR_ICON);
			ImageView fileImage = (ImageView) view
					.findViewById(R.id.FILE_ICON);
			ImageView backDirImage = (ImageView) view
					.findViewById(R.id.PREV_DIR_ICON);
			displayName.setText(directory);
			// The icon choice uses the full path at the same position, since the display name
			// alone can't tell a folder from a file.
			File temp = new File((String) explorer.paths.get(position));
			// The ".." row gets only the back icon, whatever its path is.
			if (directory.equals("..")) {
				dirImage.setVisibility(LinearLayout.GONE);
				fileImage.setVisibility(LinearLayout.GONE);
				backDirImage.setVisibility(LinearLayout.VISIBLE);
			} else {
				if (temp.isDirectory()) {
					dirImage.setVisibility(LinearLayout.VISIBLE);
					fileImage.setVisibility(LinearLayout.GONE);
					backDirImage.setVisibility(LinearLayout.GONE);
				} else {
					dirImage.setVisibility(LinearLayout.GONE);
					fileImage.setVisibility(LinearLayout.VISIBLE);
					backDirImage.setVisibility(LinearLayout.GONE);

				}
			}
		}
		return view;

	}
}
