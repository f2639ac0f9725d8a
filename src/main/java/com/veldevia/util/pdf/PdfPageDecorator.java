/*
 * Page event handler that stamps a header and footer onto each finished page of a PDF. At each
 * page end it reads settings through ReceiptPrinter.getSetting. The setting keyed 12580 turns on a
 * header with name and slogan text from the first record of database query 6, plus a logo taken
 * from query 7 or, when useDefaults is set, from a bundled asset. The setting keyed 12581 turns on
 * a footer with details from ReceiptPrinter.getSupportTycoon. A small template is created when the
 * document opens and receives the total page count when it closes.
 */
package com.veldevia.util.pdf;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.db.CompanyImageKeys;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

final class PdfPageDecorator extends PdfPageEventHelper
{
	private Activity	activity;
	private boolean	useDefaults;
	PdfTemplate template;

	PdfPageDecorator (Activity activity, boolean useDefaults)
	{
		this.activity = activity;
		this.useDefaults = useDefaults;
	}

	@Override
	public final void onOpenDocument (PdfWriter writer, Document document)
	{
		// Created once per document, 30 by 16 points; onCloseDocument writes the final page count
		// into it, because that count is only known once every page is finished.
		template = writer.getDirectContent ().createTemplate (30, 16);
	}

	@Override
	public final void onEndPage (PdfWriter writer, Document document)
	{
		try
		{
			ReceiptPrinter.getInstance ();
			// Boolean.parseBoolean yields true only for the text "true" in any letter case, so a
			// null or any other setting value skips the whole header.
			if (Boolean.parseBoolean (ReceiptPrinter.getSetting (activity, 12580)) == true)
			{
				String whereColumnNames[] =
				{ "DISPLAY_NAME", "COMPANY_SLOGAN" };

				ArrayList tycoonList = null;
				try
				{
					CursorItemReader dbReader =
							DataManager.getInstance ().getDatabase ();
					tycoonList =
							dbReader.queryRecords (activity, 6,
									whereColumnNames, null, null, null);
				} catch (Exception e)
				{
					throw new ExceptionConverter (e);
				}

				// Both values come from the first record, so the query needs at least one row; an
				// empty list makes get(0) throw, and the outer catch rethrows that wrapped.
				String displayName = ((Tycoon) tycoonList.get (0)).getNickname ();
				String slogan = ((Tycoon) tycoonList.get (0)).getAlias ();

				ArrayList logoList = null;
				try
				{
					CursorItemReader dbReader =
							DataManager.getInstance ().getDatabase ();
					ReceiptPrinter.getInstance ();
					logoList =
							dbReader.queryRecords (activity, 7,
									null, "ID = "
											+ ReceiptPrinter.quote (CompanyImageKeys.logo),
									null, null);
				} catch (Exception e)
				{
					throw new ExceptionConverter (e);
				}

				// Logo bytes come from the first record whose ID equals the quoted logo key; null
				// means no stored logo and sends control to the asset branch below.
				byte[] companyLogo = ((Tycoon) logoList.get (0)).getPhoto ();

				AssetManager assetManager = activity.getAssets ();

				ReceiptPrinter.getInstance ();
				if (Boolean.parseBoolean (ReceiptPrinter.getSetting (activity, 8458)) == true)
				{
					if (companyLogo != null)
					{
						try
						{
							ByteArrayOutputStream stream = new ByteArrayOutputStream ();
							Bitmap bitmap =
									BitmapFactory.decodeByteArray (companyLogo, 0,
											companyLogo.length);

							// Stored logos are scaled to 50 by 50 and re-encoded as PNG bytes for
							// Image.getInstance; Android ignores the quality value 100 for PNG
							// because the format is lossless. The image's lower-left corner goes
							// at (40, 750), measured in points from the page's lower-left corner.
							Bitmap resizedBitmap =
									Bitmap.createScaledBitmap (bitmap, 50, 50, true);

							resizedBitmap.compress (Bitmap.CompressFormat.PNG, 100, stream);

							Image companyLogoImage =
									Image.getInstance (stream.toByteArray ());
							companyLogoImage.setAbsolutePosition (40, 750);
							document.add (companyLogoImage);
						} catch (Exception e)
						{
							// A logo failure is only logged, so the name, slogan and rule below
							// are still drawn.
							e.printStackTrace ();
						}
					} else if (useDefaults)
					{
						try
						{
							ByteArrayOutputStream stream = new ByteArrayOutputStream ();
							// The asset stream is closed in finally even when decoding throws;
							// this fallback logo is scaled to 60 by 60 rather than 50.
							InputStream logoStream = assetManager.open ("tycoon_logo.png");
							Bitmap bitmap;
							try
							{
								bitmap = BitmapFactory.decodeStream (logoStream);
							} finally
							{
								logoStream.close ();
							}

							Bitmap resizedBitmap =
									Bitmap.createScaledBitmap (bitmap, 60, 60, true);

							resizedBitmap.compress (Bitmap.CompressFormat.PNG, 100, stream);

							Image companyLogoImage =
									Image.getInstance (stream.toByteArray ());
							companyLogoImage.setAbsolutePosition (40, 750);

							document.add (companyLogoImage);
						} catch (Exception e)
						{
							e.printStackTrace ();
						}
					}
				}

				// Name at y 780 and slogan at y 760 sit above the logo's 750 baseline; with
				// useDefaults off, a null value leaves its line empty.
				if (displayName != null)
					PdfUtils.drawTextWithFont (writer, displayName, "Helvetica-Bold",
							16, PdfFonts.COLOR_BLACK, 300, 780);
				else if (useDefaults)
					PdfUtils.drawTextWithFont (writer,
							"Example Corp", "Helvetica-Bold",
							16, PdfFonts.COLOR_BLACK, 300, 780);
				if (slogan != null)
					PdfUtils.drawTextWithFont (writer, slogan, "Helvetica", 10,
							PdfFonts.COLOR_BLACK, 350, 760);
				else if (useDefaults)
					PdfUtils.drawTextWithFont (writer, "Empowering the Mobile Phone",
							"Helvetica", 10, PdfFonts.COLOR_BLACK, 350, 760);
				PdfUtils.drawLine (writer, PdfFonts.COLOR_BLACK, 745, 750);
			}

			ReceiptPrinter.getInstance ();
			if (Boolean.parseBoolean (ReceiptPrinter.getSetting (activity, 12581)) == true)
			{
				PdfUtils.drawLine (writer, PdfFonts.COLOR_BLACK, 110, 110);
				ReceiptPrinter.getInstance ();
				Tycoon tycoon = ReceiptPrinter.getSupportTycoon (activity);
				PdfUtils.drawTextWithFont (writer, tycoon.getNickname (),
						"Helvetica-Bold", 12, PdfFonts.COLOR_BLACK, 300, 90);
				ReceiptPrinter.getInstance ();
				// Contact lines need both the 8461 setting and a non-empty phone or email. They
				// step down 15 points each (75, 60, 45) below the name at 90, all under the rule
				// at 110.
				if (Boolean.parseBoolean (ReceiptPrinter.getSetting (activity, 8461)) == true)
					if (tycoon.getPhone ().length () > 0 || tycoon.getEmail ().length () > 0)
					{
						PdfUtils.drawTextWithFont (writer, tycoon.getPhone () + ", "
								+ tycoon.getEmail (), "Helvetica", 10, PdfFonts.COLOR_BLACK, 300,
								75);
						PdfUtils.drawTextWithFont (writer, tycoon.getWebsite () + ", "
								+ tycoon.getContactPerson () + ", " + tycoon.getAddress ()
								+ " - " + tycoon.getExtraInfo (), "Helvetica", 10,
								PdfFonts.COLOR_BLACK, 300, 60);
						PdfUtils.drawTextWithFont (writer, tycoon.getRegion () + ", "
								+ tycoon.getZone (), "Helvetica", 10, PdfFonts.COLOR_BLACK, 300,
								45);
					}
			}
		} catch (Exception e)
		{
			// ExceptionConverter carries checked exceptions out of a method that cannot declare
			// them.
			throw new ExceptionConverter (e);
		}
	}

	@Override
	public final void onCloseDocument (PdfWriter writer, Document document)
	{
		// Runs after the last page is finished, when the writer's page number already points one
		// past it. Subtracting 1 gives the page count, so 4 after a three-page document becomes
		// "3", drawn unrotated at (2, 2) inside the template.
		ColumnText.showTextAligned (template, Element.ALIGN_LEFT, new Phrase (String.valueOf (writer.getPageNumber () - 1)), 2, 2, 0);
	}
}
