/*
 * Shared color and font constants for PDF output: one font family at 10, 12, 16 and 20 points,
 * each plain (style 0) and bold (style 1).
 */
package com.veldevia.util.pdf;

import com.lowagie.text.Font;

import java.awt.Color;

public interface PdfFonts {
    Color COLOR_BLACK = Color.BLACK;
    Color COLOR_BLUE = Color.BLUE;
    Color COLOR_GRAY = Color.GRAY;
    Font FONT_10 = new Font(1, 10.0F, 0);

    Font FONT_12 = new Font(1, 12.0F, 0);

    Font FONT_16 = new Font(1, 16.0F, 0);

    Font FONT_20 = new Font(1, 20.0F, 0);

    Font FONT_BOLD_10 = new Font(1, 10.0F, 1);

    Font FONT_BOLD_12 = new Font(1, 12.0F, 1);

    Font FONT_BOLD_16 = new Font(1, 16.0F, 1);

    Font FONT_BOLD_20 = new Font(1, 20.0F, 1);
}
