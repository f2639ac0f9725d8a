/*
 * List activity that fixes the screen orientation at creation and records the content root set
 * through any setContentView overload. On destruction it clears drawables across that tree,
 * empties the root, drops it and requests garbage collection; a gc request also brackets resume
 * and pause.
 */
package com.veldevia.ui.activity;

import android.app.ListActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

public class TycoonListActivity extends ListActivity {
	/**
	 * Content root shared between the setContentView overloads and onDestroy; it is null when no
	 * content view was set.
	 */
	private ViewGroup rootView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// Example: 480x800 gives portrait, 800x480 gives landscape, and 600x600 follows the user.
		Display display = this.getWindowManager().getDefaultDisplay();
		if (display == null) display = this.getWindowManager().getDefaultDisplay();

		// Keep the orientation the screen currently has; square screens follow the user's choice
		this.setRequestedOrientation((display.getWidth() == display.getHeight() ?
				ActivityInfo.SCREEN_ORIENTATION_USER
				: (display.getWidth() < display.getHeight() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)));
	}

	@Override
	protected void onResume(){
		System.gc();
		super.onResume();
	}

	@Override
	protected void onPause(){
		super.onPause();
		System.gc();
	}

	@Override
	public void setContentView(int layoutResID){
		// Routes through setContentView(View) so the inflated root is recorded; the layout's root
		// must be a ViewGroup.
		setContentView((ViewGroup)LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view){
		super.setContentView(view);
		rootView = (ViewGroup)view;
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params){
		super.setContentView(view, params);
		rootView = (ViewGroup)view;
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Drawables are cleared while the children are still attached, because the walk reaches
		// them through the root before it is emptied.
		releaseViews(rootView);
		// rootView is only cleared when a content view was set and it supports removing children.
		if (rootView != null && !(rootView instanceof AdapterView)) rootView.removeAllViews();
		rootView = null;
		System.gc();
	}

	// Recursively drops the drawables of a view tree so they can be collected
	private void releaseViews(View view){
		if(view != null){
			try{
				// This local shadows the field and refers to the view being walked; a non-group
				// view fails the cast and goes straight to clearing its own drawables.
				ViewGroup rootView = (ViewGroup)view;
				int count = rootView.getChildCount();
				for(int i = 0; i < count; i++){
					releaseViews(rootView.getChildAt(i));
				}
			}catch(Exception e){
			}
			try{
				view.setBackgroundDrawable(null);
			}catch(Exception e){
			}
			try{
				((ImageView)view).setImageDrawable(null);
				((ImageView)view).setBackgroundDrawable(null);
			}catch(Exception e){
			}
		}
	}
}
