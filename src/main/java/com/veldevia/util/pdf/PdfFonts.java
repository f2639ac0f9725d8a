package com.veldevia.util.pdf;

import com.lowagie.text.Font;

import lib.pdf.graphics.color.RgbColor;

public interface PdfFonts {
    RgbColor COLOR_BLACK = RgbColor.BLACK;
    RgbColor COLOR_BLUE = RgbColor.BLUE;
    RgbColor COLOR_GRAY = RgbColor.GRAY;
    /**
     * In this Font constructor the style 0 is plain and 1 is bold. Every font shares family 1 and
     * differs only in size and style.
     */
    Font FONT_10 = new Font(1, 10.0F, 0);

    Font FONT_12 = new Font(1, 12.0F, 0);

    Font FONT_16 = new Font(1, 16.0F, 0);

    Font FONT_20 = new Font(1, 20.0F, 0);

    Font FONT_BOLD_10 = new Font(1, 10.0F, 1);

    Font FONT_BOLD_12 = new Font(1, 12.0F, 1);

    Font FONT_BOLD_16 = new Font(1, 16.0F, 1);

    Font FONT_BOLD_20 = new Font(1, 20.0F, 1);
}
