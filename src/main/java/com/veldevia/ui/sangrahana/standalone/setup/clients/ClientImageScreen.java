/*
 * Shows the full stored photo of one client. onCreate sets the title the way the other client
 * screens do, reads the client id from the Key extra, queries records of kind 7 by ID and puts the
 * decoded photo in the image view. A failed query returns early, and a record without a photo
 * leaves the view as the layout defines it.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ClientImageScreen extends TycoonActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must come before setContentView, so the title choice is made before
		// the layout is set.
		if(Integer.parseInt(getResources().getString(R.string.usescreentitle)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.clientimageview);
		
		LinearLayout titleLayout = (LinearLayout)findViewById(R.id.clientImageTitleLayout);
		
		if(Integer.parseInt(getResources().getString(R.string.usescreentitle)) == 1) {
			
			titleLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.productimage, "Client Image", new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
			
		} else {
			titleLayout.setVisibility(View.GONE);
			setTitle("Client Image");
			// The plain title is set first and then replaced for flats, so flag three only changes
			// the wording.
			if(ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
				setTitle("Flat Image");
			}
		}
		
		Bundle bundle = getIntent().getExtras();
		String id = bundle.getString("Key");
		
		ImageView imageView = (ImageView)findViewById(R.id.clientImageImageView);
		
		ArrayList records;
		
		try {
			records = DataManager.getInstance().getDatabase().queryRecords(this, 7, null, "ID" + "=" + ReceiptPrinter.getInstance().quote(id) , null, null);
		} catch(Exception e) {
			return;
		}
		
		// Only the first record with this ID is read.
		Tycoon tycoon = (Tycoon)records.get(0);
		
		// The decoded bitmap goes to the view unscaled; photos saved by the details screen are 600
		// by 600.
		if(tycoon.getPhoto() != null) {
			byte[] data = tycoon.getPhoto();
			Options bitmapOptions = new Options();
			bitmapOptions.inDither = true;
			bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, bitmapOptions);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 600, 600, true);
			imageView.setImageBitmap(bitmap);
		}
	}
		
}
