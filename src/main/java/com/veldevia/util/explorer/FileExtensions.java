package com.veldevia.util.explorer;

/**
 * Maps the EXTENSIONS_ flags to file suffixes that include the leading dot.
 */
public final class FileExtensions {

    /**
     * constants for the integer extension.
     */
    public static final int EXTENSIONS_TIP = 10;

    /**
     * constants for the integer extension.
     */
    public static final int EXTENSIONS_XLS = 7;

    /**
     * constants for the integer extension.
     */
    public static final int EXTENSIONS_TYC = 8;

    /**
     * constants for the integer extension.
     */
    public static final int EXTENSIONS_PNG = 9;

    /**
     * to get extension.
     */
    public static String getExtension(final int flag) {
        // A flag not listed below returns an empty string, never null.
        String extension = "";
        switch (flag) {

            case EXTENSIONS_TIP:
                extension = ".txt";
                break;

            case EXTENSIONS_TYC:
                extension = ".tyc";
                break;

            case EXTENSIONS_XLS:
                extension = ".xls";
                break;

            case EXTENSIONS_PNG:
                extension = ".png";
                break;

        }
        return extension;
    }
}
