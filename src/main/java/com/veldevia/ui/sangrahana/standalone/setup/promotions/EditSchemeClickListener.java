/*
 * Opens EditOfferScheme for the offer shown in OfferDetails, passing its promoId and the unit of
 * details.list as the PROMO_ID and PROMO_TERM extras.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

final class EditSchemeClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        Intent intent = new Intent(details, EditOfferScheme.class);
        intent.putExtra("PROMO_ID", details.promoId);
        intent.putExtra("PROMO_TERM", details.list.getUnit());
        details.startActivity(intent);
        // startActivity only queues the new screen, so the criteria rows on the details screen are
        // cleared before the editor appears.
        details.criteriaContainer.removeAllViews();
    }

    private EditSchemeClickListener(OfferDetails offerdetails)
    {
        details = offerdetails;
    }

    EditSchemeClickListener(OfferDetails offerdetails, byte byte0)
    {
        this(offerdetails);
    }

    final OfferDetails details;
}
