/*
 * Declares an activity with no members of its own, so it behaves exactly as TycoonActivity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import com.veldevia.ui.activity.TycoonActivity;

public class ClientDetailsInSalesBill extends TycoonActivity {

}
