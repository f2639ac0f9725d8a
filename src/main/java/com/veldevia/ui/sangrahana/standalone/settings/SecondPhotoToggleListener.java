/*
 * Shows or hides the seal section of the PDF settings screen to match the seal check box. When the
 * box is checked, the section is made visible first. It then loads the company image record stored
 * under CompanyImageKeys.seal from the DataManager database, decodes its photo bytes, scales them
 * to 60 by 60 and puts the bitmap on the seal image button. When the box is unchecked, it hides
 * the section with GONE.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import com.veldevia.db.CompanyImageKeys;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class SecondPhotoToggleListener implements View.OnClickListener {

	/**
	 * the screen instance
	 */
	private final PDFSettingScreen screen;

	/**
	 * layout to be toggled
	 */
	private final LinearLayout layout;

	SecondPhotoToggleListener(final PDFSettingScreen settingScreen, final LinearLayout secondPhotoLayout) {
		this.screen = settingScreen;
		this.layout = secondPhotoLayout;
	}

	/**
	 * shows the layout with the stored image when checked
	 */
	@Override
	public final void onClick(final View view) {
		if (this.screen.sealCheckBox.isChecked()) {
			// Visibility is set before the image is loaded, unlike the logo handler, so the
			// section appears even when the record holds no photo.
			layout.setVisibility(View.VISIBLE);
			List<Tycoon> items = null;
			try {
				CursorItemReader reader = DataManager.getInstance().getDatabase();
				// Query type 7 with a where clause matching ID to the quoted seal key; the result
				// is cast to a list of Tycoon records and only the first is read.
				items = (List<Tycoon>) reader.queryRecords(screen, 7, null, "ID = "
						+ ReceiptPrinter.getInstance().quote(CompanyImageKeys.seal), null, null);

			} catch (Exception e) {
				e.printStackTrace();
			}
			byte[] inputData = items.get(0).getPhoto();
			// With no stored photo the seal image button keeps its current image.
			if (inputData == null) {
				;
			} else {
				BitmapFactory.Options options = new BitmapFactory.Options();

				options.inDither = true;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;

				Bitmap bitmap = BitmapFactory.decodeByteArray(inputData, 0, inputData.length,
						options);
				// A fixed 60 by 60 scale with filtering ignores aspect ratio, so a 300 by 150 seal
				// is squeezed into a square.
				bitmap = Bitmap.createScaledBitmap(bitmap, 60, 60, true);

				this.screen.sealImageButton.setImageBitmap(bitmap);

			}

		} else {
			layout.setVisibility(View.GONE);
		}

	}
}
