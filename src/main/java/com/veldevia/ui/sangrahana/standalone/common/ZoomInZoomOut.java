/*
 * Shows the drawable whose id arrives in the ID extra and lets the user drag it with one finger or
 * pinch-zoom it with two. Each touch is logged, then moves a small state machine (NONE, DRAG,
 * ZOOM). Each gesture rebuilds matrix from savedMatrix, the snapshot taken when it began, so
 * changes don't pile up over move events. The result is applied as the ImageView's image matrix
 * after every event.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ZoomInZoomOut extends Activity implements View.OnTouchListener{
	/**
	 * matrix is what is shown; savedMatrix is the copy taken when a drag or pinch starts.
	 */
	Matrix matrix = new Matrix();
	   Matrix savedMatrix = new Matrix();

	   static final int NONE = 0;
	   static final int DRAG = 1;
	   static final int ZOOM = 2;
	   /**
	    * Gesture state: DRAG after the first finger goes down, ZOOM after a second finger more
	    * than 5 px away, NONE after any finger lifts.
	    */
	   int mode = NONE;

	   PointF startPoint = new PointF();
	   PointF midPoint = new PointF();
	   /**
	    * Finger spacing when the pinch started, the base for the scale ratio.
	    */
	   float oldDistance = 1f;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        Bundle data = getIntent().getExtras();
        int id = data.getInt("ID");
		ImageView imageView = (ImageView) findViewById(R.id.fullimage);
		Drawable image = getResources().getDrawable(id);
		imageView.setImageDrawable(image);

		imageView.setOnTouchListener(this);

     }
	 public boolean onTouch(View v, MotionEvent event) {
		 
		 ImageView imgView =  (ImageView) v;
		 // The image matrix only takes effect with the MATRIX scale type.
		 imgView.setScaleType(ImageView.ScaleType.MATRIX);
		 float scale;

	/** Show an event in the LogCat view, for debugging */
	  String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
			  "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
	   StringBuilder sb = new StringBuilder();
	   int action = event.getAction();
	   // Masking drops the pointer-index bits so multi-touch events compare as plain action codes.
	   int actionCode = action & MotionEvent.ACTION_MASK;
	   sb.append("event ACTION_" ).append(names[actionCode]);
	   if ( actionCode == MotionEvent.ACTION_POINTER_DOWN 
	         || actionCode == MotionEvent.ACTION_POINTER_UP ) {
	     // Shifting by ACTION_POINTER_ID_SHIFT leaves the bits above the action code.
	     sb.append("(pid " ).append(  action >> MotionEvent.ACTION_POINTER_ID_SHIFT   );
	     sb.append(")" );
	   }
	   sb.append("[" );
	   for ( int i = 0 ; i < event.getPointerCount() ; i++ ) {
	    sb.append("#" ).append(i);
	    sb.append("(pid " ).append(event.getPointerId(i));
	    sb.append( ")=" ).append((int) event.getX(i));
	    sb.append("," ).append((int) event.getY(i));
	    if ( i + 1 < event.getPointerCount() )
	     sb.append(";" );
	   }
	   sb.append("]" );
	   Log.d("Touch Events ---------" , sb.toString());
	 

		 switch (event.getAction() & MotionEvent.ACTION_MASK) {
		 case MotionEvent.ACTION_DOWN:
			 
		     // Snapshot at the gesture start; drag moves are applied to this, not to the last
		     // frame.
		     savedMatrix.set(matrix);
		     startPoint.set(event.getX(), event.getY());
		     Log.d("Touch", "mode=DRAG" );//write to LogCat
		     mode = DRAG;
		     break;
		 case MotionEvent.ACTION_UP:
		 case MotionEvent.ACTION_POINTER_UP:
		     // Lifting any finger ends the gesture, so a pinch does not carry on as a drag with
		     // the other finger.
		     mode = NONE;
		     Log.d("Touch", "mode=NONE" );
		     break;
		 case MotionEvent.ACTION_POINTER_DOWN:
			   oldDistance = spacing(event);
			   Log.d("Touch", "oldDist=" + oldDistance);
			   // Fingers 5 px or less apart are ignored, which keeps the scale divisor above 5.
			   if (oldDistance > 5f) {
			    savedMatrix.set(matrix);
			    midPoint.set(
			      (event.getX(0) + event.getX(1)) / 2,
			      (event.getY(0) + event.getY(1)) / 2);
			    mode = ZOOM;
			    Log.d("Touch", "mode=ZOOM" );
			   }break;
		 case MotionEvent.ACTION_MOVE:
			 
		   if (mode == DRAG) { //movement of first finger 
		     matrix.set(savedMatrix);
		     // Offset from the touch-down point, so a finger 30 px right of where it started
		     // shifts the image 30 px.
		     matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
		   }
		   else if (mode == ZOOM) { //pinch zooming
		    float newDist = spacing(event);
		    Log.d("Touch", "newDist=" + newDist);
		    if (newDist > 5f) {
		      matrix.set(savedMatrix);
		      // Fingers first 100 px apart and now 150 px give a scale of 1.5 about the midpoint;
		      // at 50 px the scale is 0.5.
		      scale = newDist / oldDistance; //setting the scaling of the
		      // matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
		      matrix.postScale(scale, scale, midPoint.x, midPoint.y);
		    }
		   }
		   break;
		 }

		 // Applied after every event, including ones that left the matrix unchanged.
		 imgView.setImageMatrix(matrix);

		 // Consuming every event keeps later MOVE and UP events coming to this view.
		 return true; 

		}
	 
	 /**
	  * Distance between the first two pointers, used only when a second finger is down.
	  */
	 private static float spacing(MotionEvent event) {
		
		 float x = event.getX(0) - event.getX(1);
		 
		 float y = event.getY(0) - event.getY(1);
		 
		 return FloatMath.sqrt(x * x + y * y);
	  
	 }

}
