/*
 * Closes the category-wise orders screen when the view it is attached to is clicked. The public
 * constructor ignores its byte argument and delegates to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class FinishCategoryWiseClickListener implements View.OnClickListener
{
    final CategoryWiseOrder order;
    
    private FinishCategoryWiseClickListener(CategoryWiseOrder order)
    {
        super();
        this.order = order;
    }

    FinishCategoryWiseClickListener(CategoryWiseOrder order, byte unused)
    {
        this(order);
    }

    public final void onClick(View view)
    {
        order.finish();
    }
}
