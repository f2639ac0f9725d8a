package com.veldevia.misc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the system's part for the tests: starts each Activity the app asks for, hands results back to
 * the caller, and waits for the app's threads and delayed posts (as the start command does).
 */
public final class Device {
	private static final class Entry {
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Entry(ActivityController<? extends Activity> controller, int requestCode){
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	private final Deque<Entry> stack = new ArrayDeque<>();
	/** Intents that name no Activity of the app (handed to the system). */
	public final Deque<Intent> toSystem = new ArrayDeque<>();

	public Activity start(Class<? extends Activity> cls){
		return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
	}

	public Activity start(Intent intent){
		push(intent, -1);
		settle();
		return top();
	}

	@SuppressWarnings("unchecked")
	private void push(Intent intent, int requestCode){
		try{
			Class<? extends Activity> cls = (Class<? extends Activity>)Class.forName(intent.getComponent().getClassName());
			if(!stack.isEmpty()){
				stack.peek().controller.pause();
			}
			stack.push(new Entry(Robolectric.buildActivity(cls, intent).setup(), requestCode));
			Thread.setDefaultUncaughtExceptionHandler(null);
		}catch(ClassNotFoundException e){
			throw new AssertionError(e);
		}
	}

	/** The screen on top, or null when every screen has finished. */
	public Activity top(){
		return stack.isEmpty() ? null : stack.peek().controller.get();
	}

	/** Runs the app until nothing more happens without the user. */
	public void settle(){
		int quiet = 0;
		for(int i = 0; i < 3000 && quiet < 12; i++){
			shadowOf(Looper.getMainLooper()).idle();
			if(step()){
				quiet = 0;
				continue;
			}
			quiet++;
			try{
				Thread.sleep(25);
			}catch(InterruptedException e){
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
	}

	private boolean step(){
		if(stack.isEmpty()){
			return false;
		}
		Entry top = stack.peek();
		Activity activity = top.controller.get();
		ShadowActivity shadow = shadowOf(activity);
		if(activity.isFinishing()){
			stack.pop();
			top.controller.pause().stop().destroy();
			if(!stack.isEmpty()){
				Entry caller = stack.peek();
				if(top.requestCode >= 0){
					shadowOf(caller.controller.get()).callOnActivityResult(top.requestCode, shadow.getResultCode(),
							shadow.getResultIntent());
				}
				caller.controller.restart().resume();
			}
			return true;
		}
		ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
		Intent next = shadow.getNextStartedActivity();
		if(forResult != null){
			next = forResult.intent;
		}
		if(next == null){
			return false;
		}
		if(next.getComponent() == null || !isAppClass(next.getComponent().getClassName())){
			toSystem.add(next);
			return true;
		}
		push(next, forResult != null ? forResult.requestCode : -1);
		return true;
	}

	private static boolean isAppClass(String name){
		try{
			return Activity.class.isAssignableFrom(Class.forName(name));
		}catch(ClassNotFoundException e){
			return false;
		}
	}

	/** Clicks the first view on the top screen whose text is the given one, then runs the app. */
	public void click(String text){
		View view = find(top().getWindow().getDecorView(), text);
		if(view == null){
			throw new AssertionError("no \"" + text + "\" on " + top().getClass().getSimpleName());
		}
		view.performClick();
		settle();
	}

	/** The first view under view (itself included) whose text is the given one, or null. */
	public static View find(View view, String text){
		if(view instanceof TextView && text.contentEquals(((TextView)view).getText())){
			return view;
		}
		if(view instanceof ViewGroup){
			ViewGroup group = (ViewGroup)view;
			for(int i = 0; i < group.getChildCount(); i++){
				View found = find(group.getChildAt(i), text);
				if(found != null){
					return found;
				}
			}
		}
		return null;
	}

	/** Finishes every screen left, last first. */
	public void close(){
		while(!stack.isEmpty()){
			Entry e = stack.pop();
			try{
				e.controller.pause().stop().destroy();
			}catch(RuntimeException ignored){
			}
		}
	}
}
