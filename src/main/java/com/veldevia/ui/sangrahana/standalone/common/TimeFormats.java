package com.veldevia.ui.sangrahana.standalone.common;

/**
 * Time format for display
 */
public final class TimeFormats {

    /**
     * Index 0 is twelve-hour with an AM/PM marker. Index 1 is twenty-four-hour.
     */
    public static final String[] timeFormats = new String[]{"hh:mm aa", "HH:mm"};

}
