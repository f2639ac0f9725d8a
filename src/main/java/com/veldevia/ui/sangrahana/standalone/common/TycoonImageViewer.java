package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.veldevia.ui.activity.TycoonActivity;

/**
 * Shows a PNG resource (raw or drawable), passed as a resource id in the ID extra, in a WebView
 * below a back bar.
 */
public class TycoonImageViewer extends TycoonActivity {
	   
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        //Check for special plan
	     if(ReceiptPrinter.getInstance().isSpecialPlan(TycoonImageViewer.this))
	     {
	    	 ReceiptPrinter.getInstance().setupDefaults();
	     }
        Bundle data = getIntent().getExtras();
        LinearLayout imageGroup = (LinearLayout) findViewById(R.id.imageGroup);
        imageGroup.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this,
					-1,
					-1,
					1,
					null,null,"Back",null,null,
					new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        int id = data.getInt("ID");
        // The WebView loads by file name, so the id is turned into its type and entry name. The
        // file must exist as res/<type>/<name>.png (raw help images, or the drawables callers pass).
        String resName = getResources().getResourceEntryName(id);
        WebView wv = (WebView)findViewById(R.id.webView1);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.setPadding(5, 5, 5, 5);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int displayWidth  = wm.getDefaultDisplay().getWidth();
        // The initial scale fits an 800-pixel-wide page to the screen. A 480-pixel display gives
        // 480 / 800 = 0.6, so the scale is 60 percent.
        Double workingWidth = 800d;
        Double widthPercentage = (new Double(displayWidth))/ (workingWidth); 
        double value  = (widthPercentage*100d); 
        int zoomInitial = (int) value; 
        wv.setInitialScale(zoomInitial);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setScrollbarFadingEnabled(false);
        wv.loadUrl("file:///android_res/" + getResources().getResourceTypeName(id) + "/" + resName + ".png");
     }

  
}
