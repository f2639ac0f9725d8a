/*
 * Builds parts of PDF output with the lowagie PDF API, reading its settings and stored images
 * through the ReceiptPrinter and DataManager singletons, which is why the public methods take an
 * Activity. Two drawing helpers write centered text and a stroked line straight onto the writer's
 * direct content, outside the document's flow layout. addSignatureTable loads two stored images,
 * rescales them with Android Bitmap and appends a borderless two-column table to an open Document.
 * getBodyFont and getHeadingFont map one numeric setting to preset sizes from PdfFonts.
 * discardPartial cleans up after a PDF whose building failed.
 */
package com.veldevia.util.pdf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.db.CompanyImageKeys;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Helper methods for pdf creation.
 */
final class PdfUtils {

    /**
     * Draws with Helvetica at 12 points in black, centered horizontally on x = 300; offset is the
     * baseline y, so drawText(w, "Total", 700) centers "Total" around (300, 700).
     */
    static void drawText(PdfWriter writer, String text, int offset) {
        drawTextWithFont(writer, text, "Helvetica", 12, PdfFonts.COLOR_BLACK, 300, offset);
    }

    /**
     * A BaseFont is created on every call with CP1252 encoding and not embedded, so the font name
     * must be one that BaseFont.createFont accepts. A failure there is printed and the method
     * returns before anything is drawn.
     */
    static void drawTextWithFont(PdfWriter writer, String text, String font, int fontSize, Color color, int x, int y) {
        try {
            PdfContentByte cb = writer.getDirectContent();
            BaseFont fontHelvatica = BaseFont.createFont(font,
                    BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
            // The save/restore pair keeps the font and fill color set below from carrying over
            // into later direct-content drawing on the same page.
            cb.saveState();
            cb.beginText();
            cb.setFontAndSize(fontHelvatica, fontSize);
            cb.setColorFill(color);
            // ALIGN_CENTER makes x the middle of the text rather than its left edge, and the
            // trailing 0 means no rotation.
            cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, x, y, 0);
            cb.endText();
            cb.restoreState();

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The path runs from (5, x) to (650, y), so x is the starting vertical coordinate and y the
     * ending one; passing the same value for both draws a horizontal rule across 5..650.
     */
    static void drawLine(PdfWriter writer, Color color, int x, int y) {
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        cb.moveTo(5, x);
        cb.lineTo(650, y);
        // The stroke color is set before stroke() so it applies to this path, and restoreState
        // then resets it for later drawing.
        cb.setColorStroke(color);
        cb.stroke();
        cb.closePath();
        cb.restoreState();
    }
    /**
     * Takes the first record returned by each of two queries on table 7 (ID equal to the quoted
     * signature key, then the seal key) and uses its photo bytes, so each query is expected to
     * return at least one row. PdfPTable fills cells left to right and wraps every two cells, so
     * the order of addCell calls alone decides where each image lands. Each image slot adds either
     * one cell (image, or a blank on failure) or three blanks, and 1+1, 1+3, 3+1 and 3+3 are all
     * even, so every row is complete.
     */
    public static void addSignatureTable(final Activity activity, Document doc) throws DocumentException
    {
        ArrayList<Tycoon> signaturerecords = null;
        ArrayList<Tycoon> sealrecords = null;
        try {
            signaturerecords = DataManager.getInstance()
                    .getDatabase()
                    .queryRecords(
                            activity,
                            7,
                            null,
                            "ID = "+ ReceiptPrinter.getInstance().quote(CompanyImageKeys.signature),
                            null, null
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tycoon signo = signaturerecords.get(0);
        byte[] signplot = signo.getPhoto();
        try {
            sealrecords = DataManager.getInstance()
                    .getDatabase()
                    .queryRecords(
                            activity,
                            7,
                            null,
                            "ID = "+ ReceiptPrinter.getInstance().quote(CompanyImageKeys.seal),
                            null, null
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tycoon seal = sealrecords.get(0);
        byte[] sealplot = seal.getPhoto();
        PdfPTable table = new PdfPTable(2);
        // Setting 16695 equal to "0" puts the heading and signature in the wide left column and
        // the seal on the right; any other value builds the mirrored 30/70 layout in the else
        // branch.
        if(ReceiptPrinter.getInstance().getSetting(activity, 16695).equals("0")) {
            // Widths are relative: with 100 percent of the page width, {70, 30} gives the columns
            // 70% and 30% of it.
            int[] headerwidths = {70, 30};
            table.setWidths(headerwidths);
            table.setWidthPercentage(100);
            table.getDefaultCell().setPadding(1);
            table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            // The white border hides the cell grid on a white page, and every cell in this table
            // gets the same treatment.
            Paragraph p = new Paragraph("For " + ReceiptPrinter.getInstance().getSupportTycoon(activity).getNickname(), PdfFonts.FONT_BOLD_12);
            PdfPCell cellp = new PdfPCell(p);
            cellp.setBorderColor(Color.WHITE);
            table.addCell(cellp);
            // An empty second cell closes the first row so the next cell starts a new row.
            Paragraph pemptycell = new Paragraph("");
            cellp = new PdfPCell(pemptycell);
            cellp.setBorderColor(Color.WHITE);
            table.addCell(cellp);


            // Holds step digits 1 to 9 as each stage completes, so the log on failure shows how
            // far it got; for example "Log=12" means decoding finished and the scaling step that
            // uses the decoded bitmap threw.
            StringBuffer logeris = new StringBuffer();
            // Boolean.parseBoolean is true only for "true" in any letter case; any other value,
            // including null, takes the blank branch.
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8460)))
            {
                if (signplot != null)
                {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        logeris.append("1");
                        // The image is forced to 50×50 pixels whatever its aspect ratio, then
                        // re-encoded as PNG, which ignores the quality value, so Image.getInstance
                        // receives bytes in a format it reads.
                        Bitmap emptyBmp = BitmapFactory.decodeByteArray(signplot, 0, signplot.length);
                        logeris.append("2");
                        Bitmap originalbmp = Bitmap.createScaledBitmap(emptyBmp, 50, 50, true);
                        logeris.append("3");
                        originalbmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        logeris.append("4");

                        Image imageLogo = null;
                        imageLogo = Image.getInstance(baos.toByteArray());
                        logeris.append("5");
                        PdfPCell cell = new PdfPCell(imageLogo);
                        logeris.append("6");
                        cell.setBorderColor(Color.WHITE);
                        logeris.append("7");
                        table.getDefaultCell().setPadding(20);
                        logeris.append("8");
                        table.addCell(cell);
                        logeris.append("9");
                    } catch (Exception de) {
                        Log.v("PDFUtils", "Log="+logeris.toString());
                        de.printStackTrace();
                        PdfPCell blank = new PdfPCell(new Paragraph(" "));
                        blank.setBorderColor(Color.WHITE);
                        table.addCell(blank);
                    }
                }else {
                    // With image display on but no image stored, three blanks are added. For
                    // example, if both images are missing the cells run heading, empty, three
                    // blanks, three blanks, "Authorized Signatory", empty: ten cells in five rows,
                    // with the caption in the last one.
                    Paragraph p1 = new Paragraph(" ");
                    PdfPCell cell1 = new PdfPCell(p1);
                    cell1.setBorderColor(Color.WHITE);
                    table.addCell(cell1);
                    Paragraph p2 = new Paragraph(" ");
                    PdfPCell cell2 = new PdfPCell(p2);
                    cell2.setBorderColor(Color.WHITE);
                    table.addCell(cell2);
                    Paragraph p3 = new Paragraph(" ");
                    PdfPCell cell3 = new PdfPCell(p3);
                    cell3.setBorderColor(Color.WHITE);
                    table.addCell(cell3);
                }
            }else {
                Paragraph p1 = new Paragraph(" ");
                PdfPCell cell1 = new PdfPCell(p1);
                cell1.setBorderColor(Color.WHITE);
                table.addCell(cell1);
                Paragraph p2 = new Paragraph(" ");
                PdfPCell cell2 = new PdfPCell(p2);
                cell2.setBorderColor(Color.WHITE);
                table.addCell(cell2);
                Paragraph p3 = new Paragraph(" ");
                PdfPCell cell3 = new PdfPCell(p3);
                cell3.setBorderColor(Color.WHITE);
                table.addCell(cell3);
            }

            // The seal follows the signature; it is scaled to 60×60, slightly larger than the
            // signature.
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8459)))
            {
                if (sealplot != null) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap emptyBmp = BitmapFactory.decodeByteArray(sealplot, 0, sealplot.length);
                        Bitmap originalbmp = Bitmap.createScaledBitmap(emptyBmp, 60, 60, true);
                        originalbmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        Image imageLogo = null;
                        imageLogo = Image.getInstance(baos.toByteArray());
                        PdfPCell cell = new PdfPCell(imageLogo);
                        cell.setBorderColor(Color.WHITE);
                        table.addCell(cell);


                    } catch (Exception de) {
                        // Only the message is printed here; the blank cell keeps the count at one,
                        // as in the signature slot.
                        System.out.println(de.getMessage());
                        PdfPCell blank = new PdfPCell(new Paragraph(" "));
                        blank.setBorderColor(Color.WHITE);
                        table.addCell(blank);
                    }
                }else {
                    Paragraph p1 = new Paragraph(" ");
                    PdfPCell cell1 = new PdfPCell(p1);
                    cell1.setBorderColor(Color.WHITE);
                    table.addCell(cell1);
                    Paragraph p2 = new Paragraph(" ");
                    PdfPCell cell2 = new PdfPCell(p2);
                    cell2.setBorderColor(Color.WHITE);
                    table.addCell(cell2);
                    Paragraph p3 = new Paragraph(" ");
                    PdfPCell cell3 = new PdfPCell(p3);
                    cell3.setBorderColor(Color.WHITE);
                    table.addCell(cell3);
                }
            }else {
                Paragraph p1 = new Paragraph(" ");
                PdfPCell cell1 = new PdfPCell(p1);
                cell1.setBorderColor(Color.WHITE);
                table.addCell(cell1);
                Paragraph p2 = new Paragraph(" ");
                PdfPCell cell2 = new PdfPCell(p2);
                cell2.setBorderColor(Color.WHITE);
                table.addCell(cell2);
                Paragraph p3 = new Paragraph(" ");
                PdfPCell cell3 = new PdfPCell(p3);
                cell3.setBorderColor(Color.WHITE);
                table.addCell(cell3);
            }
            // The closing row puts the caption in the left column and an empty cell on the right,
            // so it sits under the signature when both images are shown (heading, empty,
            // signature, seal, caption, empty: three rows).
            p = new Paragraph("Authorized Signatory",PdfFonts.FONT_BOLD_12);
            cellp = new PdfPCell(p);
            cellp.setBorderColor(Color.WHITE);
            table.addCell(cellp);
            pemptycell = new Paragraph("");
            cellp = new PdfPCell(pemptycell);
            cellp.setBorderColor(Color.WHITE);
            table.addCell(cellp);

        }else {
            // Mirrored layout: the narrow column is on the left, and every text cell is centered
            // in the wide right column.
            int[] headerwidths = {30, 70};
            table.setWidths(headerwidths);
            table.setWidthPercentage(100);
            table.getDefaultCell().setPadding(1);
            table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            // An empty left cell pushes the heading into the right column.
            Paragraph pmptyleft = new Paragraph("");
            PdfPCell cellemptyleft = new PdfPCell(pmptyleft);
            cellemptyleft.setBorderColor(Color.WHITE);
            table.addCell(cellemptyleft);
            Paragraph p = new Paragraph("For " + ReceiptPrinter.getInstance().getSupportTycoon(activity).getNickname(), PdfFonts.FONT_BOLD_12);
            PdfPCell cellp = new PdfPCell(p);
            cellp.setBorderColor(Color.WHITE);
            cellp.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.addCell(cellp);

            // Here the seal is added before the signature, so with both images shown the seal
            // lands in the left column and the signature in the right, under the heading.
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8459)))
            {
                if (sealplot != null) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap emptyBmp = BitmapFactory.decodeByteArray(sealplot, 0, sealplot.length);
                        Bitmap originalbmp = Bitmap.createScaledBitmap(emptyBmp, 60, 60, true);
                        originalbmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        Image imageLogo = null;
                        imageLogo = Image.getInstance(baos.toByteArray());
                        PdfPCell cell = new PdfPCell(imageLogo);
                        cell.setBorderColor(Color.WHITE);
                        table.addCell(cell);


                    } catch (Exception de) {
                        System.out.println(de.getMessage());
                        PdfPCell blank = new PdfPCell(new Paragraph(" "));
                        blank.setBorderColor(Color.WHITE);
                        table.addCell(blank);
                    }
                }else {
                    Paragraph p1 = new Paragraph(" ");
                    PdfPCell cell1 = new PdfPCell(p1);
                    cell1.setBorderColor(Color.WHITE);
                    table.addCell(cell1);
                    Paragraph p2 = new Paragraph(" ");
                    PdfPCell cell2 = new PdfPCell(p2);
                    cell2.setBorderColor(Color.WHITE);
                    table.addCell(cell2);
                    Paragraph p3 = new Paragraph(" ");
                    PdfPCell cell3 = new PdfPCell(p3);
                    cell3.setBorderColor(Color.WHITE);
                    table.addCell(cell3);
                }
            }else {
                Paragraph p1 = new Paragraph(" ");
                PdfPCell cell1 = new PdfPCell(p1);
                cell1.setBorderColor(Color.WHITE);
                table.addCell(cell1);
                Paragraph p2 = new Paragraph(" ");
                PdfPCell cell2 = new PdfPCell(p2);
                cell2.setBorderColor(Color.WHITE);
                table.addCell(cell2);
                Paragraph p3 = new Paragraph(" ");
                PdfPCell cell3 = new PdfPCell(p3);
                cell3.setBorderColor(Color.WHITE);
                table.addCell(cell3);
            }

            // Same staged logging as the first layout; the digits mark how far the signature
            // conversion got before a failure.
            StringBuffer logeris = new StringBuffer();
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8460)))
            {
                if (signplot != null)
                {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        logeris.append("1");
                        Bitmap emptyBmp = BitmapFactory.decodeByteArray(signplot, 0, signplot.length);
                        logeris.append("2");
                        Bitmap originalbmp = Bitmap.createScaledBitmap(emptyBmp, 50, 50, true);
                        logeris.append("3");
                        originalbmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        logeris.append("4");

                        Image imageLogo = null;
                        imageLogo = Image.getInstance(baos.toByteArray());
                        logeris.append("5");
                        PdfPCell cell = new PdfPCell(imageLogo);
                        logeris.append("6");
                        cell.setBorderColor(Color.WHITE);
                        logeris.append("7");
                        table.getDefaultCell().setPadding(20);
                        logeris.append("8");
                        // Centering is set on the image cell itself, which the cell uses when
                        // placed in the wide right column.
                        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                        table.addCell(cell);
                        logeris.append("9");
                    } catch (Exception de) {
                        Log.v("PDFUtils", "Log="+logeris.toString());
                        de.printStackTrace();
                        PdfPCell blank = new PdfPCell(new Paragraph(" "));
                        blank.setBorderColor(Color.WHITE);
                        table.addCell(blank);
                    }
                }else {
                    Paragraph p1 = new Paragraph(" ");
                    PdfPCell cell1 = new PdfPCell(p1);
                    cell1.setBorderColor(Color.WHITE);
                    table.addCell(cell1);
                    Paragraph p2 = new Paragraph(" ");
                    PdfPCell cell2 = new PdfPCell(p2);
                    cell2.setBorderColor(Color.WHITE);
                    table.addCell(cell2);
                    Paragraph p3 = new Paragraph(" ");
                    PdfPCell cell3 = new PdfPCell(p3);
                    cell3.setBorderColor(Color.WHITE);
                    table.addCell(cell3);
                }
            }else {
                Paragraph p1 = new Paragraph(" ");
                PdfPCell cell1 = new PdfPCell(p1);
                cell1.setBorderColor(Color.WHITE);
                table.addCell(cell1);
                Paragraph p2 = new Paragraph(" ");
                PdfPCell cell2 = new PdfPCell(p2);
                cell2.setBorderColor(Color.WHITE);
                table.addCell(cell2);
                Paragraph p3 = new Paragraph(" ");
                PdfPCell cell3 = new PdfPCell(p3);
                cell3.setBorderColor(Color.WHITE);
                table.addCell(cell3);
            }
            // The final row mirrors the first: an empty left cell, then the caption centered on
            // the right.
            pmptyleft = new Paragraph("");
            cellemptyleft = new PdfPCell(pmptyleft);
            cellemptyleft.setBorderColor(Color.WHITE);
            table.addCell(cellemptyleft);
            p = new Paragraph("Authorized Signatory",PdfFonts.FONT_BOLD_12);
            cellp = new PdfPCell(p);
            cellp.setBorderColor(Color.WHITE);
            cellp.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.addCell(cellp);
        }
        // The document must already be open. DocumentException from setWidths or from this add
        // propagates to the caller.
        doc.add(table);


    }
    /**
     * Setting 16673 is parsed as an integer: 0 gives FONT_10, 1 and any other number give FONT_12,
     * and 2 gives FONT_16. A non-numeric value raises NumberFormatException to the caller.
     */
    public static Font getBodyFont(Activity activity)
    {
        Font font = null;
        switch (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16673)))
        {
            case 0:
            {
                font = PdfFonts.FONT_10;
                break;
            }
            case  1:
            {
                font = PdfFonts.FONT_12;
                break;
            }
            case 2:
            {
                font = PdfFonts.FONT_16;
                break;
            }
            default:
            {
                font = PdfFonts.FONT_12;
                break;
            }
        }
        return font;
    }

    /**
     * Reads the same setting as getBodyFont, so body and heading sizes move together; "2", for
     * example, gives FONT_16 body text and FONT_BOLD_16 headings.
     */
    public static Font getHeadingFont(Activity activity)
    {
        Font font = null;
        switch (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16673)))
        {
            case 0:
            {
                font = PdfFonts.FONT_BOLD_10;
                break;
            }
            case  1:
            {
                font = PdfFonts.FONT_BOLD_12;
                break;
            }
            case 2:
            {
                font = PdfFonts.FONT_BOLD_16;
                break;
            }
            default:
            {
                font = PdfFonts.FONT_BOLD_12;
                break;
            }
        }
        return font;
    }

    /**
     * Closes the stream of a PDF whose building failed and deletes the partial file. A null
     * stream means the file was never opened, and nothing is done.
     */
    static void discardPartial(OutputStream out, File file) {
        if (out == null) {
            return;
        }
        try {
            // An error on close is swallowed so the delete below still runs and this method never
            // throws.
            out.close();
        } catch (IOException ignored) {
        }
        // File.delete returns false rather than throwing when the file cannot be removed, and that
        // result is not checked here.
        file.delete();
    }
}
