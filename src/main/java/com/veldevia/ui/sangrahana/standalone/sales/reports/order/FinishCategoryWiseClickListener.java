package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

/**
 * Click handler that closes the category-wise orders screen.
 */
final class FinishCategoryWiseClickListener implements View.OnClickListener
{
    final CategoryWiseOrder order;
    
    private FinishCategoryWiseClickListener(CategoryWiseOrder categorywiseorder)
    {
        super();
        order = categorywiseorder;
    }

    /**
     * The byte argument is ignored; it only exposes the private constructor.
     */
    FinishCategoryWiseClickListener(CategoryWiseOrder categorywiseorder, byte unused)
    {
        this(categorywiseorder);
    }

    public final void onClick(View view)
    {
        order.finish();
    }
}
