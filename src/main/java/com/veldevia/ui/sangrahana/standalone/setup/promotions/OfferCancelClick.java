/*
 * Closes the EditOfferScheme screen on click without saving anything.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class OfferCancelClick implements View.OnClickListener {
    final EditOfferScheme scheme;

    private OfferCancelClick(EditOfferScheme scheme) {
        this.scheme = scheme;
    }

    /**
     * The byte argument is ignored; this just delegates to the private constructor.
     */
    OfferCancelClick(EditOfferScheme scheme, byte marker) {
        this(scheme);
    }

    @Override
    public final void onClick(View view) {
        scheme.finish();
    }
}
