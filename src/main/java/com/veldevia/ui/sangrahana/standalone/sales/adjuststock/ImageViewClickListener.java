/*
 * Opens TycoonImageViewer when clicked and passes the resource id of the addCommodityImage view as
 * the "ID" extra. The viewer receives an id, not image data, and the byte constructor argument is
 * unused.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class ImageViewClickListener implements View.OnClickListener {
    final EachCommodityStockAdjust adjustScreen;
    
    private ImageViewClickListener(final EachCommodityStockAdjust adjustScreen) {
        this.adjustScreen = adjustScreen;
    }
    
    ImageViewClickListener(final EachCommodityStockAdjust adjustScreen, final byte ignored) {
        this(adjustScreen);
    }
    
    
    @Override
    public void onClick(final View v) {
        adjustScreen.startActivity(new Intent(adjustScreen, TycoonImageViewer.class).putExtra("ID", R.id.addCommodityImage));
    }
}
