package com.printer.align;

/**
 * Text alignment of a printed line.
 */
public enum PrintAlignment {

    /**
     * The order of these constants matters, because each ordinal is sent to the print service as
     * the alignment code.
     */
    LEFT,

    CENTER,

    RIGHT,
}
