/*
 * Constant label arrays for the promotion setup choices. applicableToNoOffers is applicableTo
 * without its "Offers" entry, and both keep "None" at index 0.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

public interface PromotionOptions
{

    public static final String applicableTo[] = {
        "None", "Discounts", "Offers"
    };
    public static final String applicableToNoOffers[] = {
        "None", "Discounts"
    };
    public static final String criteriaModes[] = {
        "SameItem", "OtherItems"
    };
    public static final String criteriaTypes[] = {
        "Amount", "Volume"
    };
    public static final String discountTypes[] = {
        "Percentage", "Amount"
    };

}
