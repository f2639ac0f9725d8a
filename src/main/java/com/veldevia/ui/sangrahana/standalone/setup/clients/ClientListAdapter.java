/*
 * Shows Tycoon records as list rows for ChooseClientScreen. getView reuses a recycled row, or
 * inflates a new one with the same id given to the ArrayAdapter constructor. It then fills the row
 * from the item at that position: a 48 by 48 photo or a default image, the display name and the
 * tycoon ID. It also gives the row's two image buttons new click listeners,
 * ClientRowDetailsListener and ClientRowImageListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;

import java.util.List;

final class ClientListAdapter extends ArrayAdapter
{
	public ClientListAdapter(ChooseClientScreen screen, Context context, List clients)
	{
		super(context, 2130903092, clients);
		this.screen = screen;
	}

	@Override
	public final View getView(final int position, View rowView, ViewGroup parent)
	{
		// Holds the position of the row drawn most recently, because every getView call overwrites
		// it; it does not record which row the user chose.
		selectedPosition = position;
		if(rowView == null)
		{
			LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(2130903092, null);
		}
		Tycoon data = null;
		// A failed lookup or cast is swallowed and leaves data null. The row is then returned
		// unfilled, so a recycled row keeps whatever it showed before.
		try
		{
			data = (Tycoon) getItem(position);
		}
		catch(Exception exception) {}
		if(data != null)
		{
			ImageButton img = (ImageButton) rowView.findViewById(2131493457);
			TextView txt = (TextView) rowView.findViewById(2131493458);
			ImageButton subImg = (ImageButton) rowView.findViewById(2131493409);
			TextView uid = (TextView) rowView.findViewById(2131493459);
			if(img != null)
			{
				// Both buttons are hidden but still get listeners.
				img.setVisibility(View.INVISIBLE);
				// Stored photo bytes are decoded as ARGB_8888 with dithering, then scaled with
				// filtering to 48 by 48 pixels. A Tycoon with no photo gets the default image
				// instead.
				if(data.getPhoto() != null)
				{
					byte photo[] = data.getPhoto();
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inDither = true;
					opts.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
					Bitmap original = BitmapFactory.decodeByteArray(photo, 0, photo.length, opts);
					img.setImageBitmap(Bitmap.createScaledBitmap(original, 48, 48, true));
				}
				else img.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(screen.getResources(), 2130837542)));
			}
			if(txt != null)
			{
				String text = data.getDisplayName();
				txt.setText(text);
			}
			// Appending an empty string turns the ID into text for the TextView.
			if(uid != null) uid.setText(data.getTycoonId() + "");
			if(subImg != null)
			{
				subImg.setVisibility(View.INVISIBLE);
				// New listener objects are made on every call, replacing any set on a recycled
				// row.
				subImg.setOnClickListener(new ClientRowDetailsListener(this, subImg));
			}
			if(img != null) img.setOnClickListener(new ClientRowImageListener(this));
		}
		return rowView;
	}

	int selectedPosition;
	final ChooseClientScreen screen;
}
