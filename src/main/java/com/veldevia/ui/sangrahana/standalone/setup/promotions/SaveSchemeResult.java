/*
 * Holds the outcome of SaveSchemeTask's save: a toast message and whether the screen should close.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

final class SaveSchemeResult {
    /**
     * True closes the screen with RESULT_OK even when the message reports an error.
     */
    boolean finished;
    String message;
    final EditDiscountScheme scheme;

    private SaveSchemeResult(EditDiscountScheme scheme) {
        this.scheme = scheme;
    }

    SaveSchemeResult(EditDiscountScheme scheme, byte marker) {
        this(scheme);
    }
}
