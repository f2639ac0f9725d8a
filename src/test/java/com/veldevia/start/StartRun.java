/*
 * Drives an app from a launcher Activity, named by the start.activity property, through whatever
 * screens it opens, keeping a stack of Robolectric activity controllers. Each started Activity is
 * pushed, and each finishing one is popped and torn down; its result goes to the screen beneath
 * when a request code was given. Every new screen or dialog is drawn to a numbered PNG. The loop
 * ends when the stack empties, after 100 steps, or once the top screen stays idle. The
 * registration server is started first and, when it could bind, stopped in a finally block.
 */
package com.veldevia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import com.veldevia.util.http.RegistrationServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Run by {@link Start}: builds the launcher Activity, starts each Activity it asks for, hands results back
 * to the caller, and saves a PNG of each screen under target/screens/. It stops where a screen waits for
 * the user. The registration/activation stand-in (stubs/) serves on 127.0.0.1:8085 while it runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
	/**
	 * Package prefixes tried in order when a launcher or target is given by simple name; the first
	 * that loads wins.
	 */
	static final String[] PACKAGES = {"com.veldevia.ui.sangrahana.standalone.", "com.veldevia.ui.pos.",
			"com.veldevia.ui.hawker.free.", "com.veldevia.ui.lastmile.", "com.veldevia.ui.currency.free.",
			"com.veldevia.ui.currency.paid.", "com.veldevia.ui.appartment.", "com.veldevia.topupper."};

	/** One started screen and the request code its caller is waiting on (-1: none). */
	static final class Screen {
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, int requestCode){
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	private final Deque<Screen> screens = new ArrayDeque<>();
	private final File dir = new File("target/screens");
	/**
	 * Counter that numbers the screenshot files, so they sort in the order they were taken.
	 */
	private int shots;

	@Test
	public void run() throws Exception {
		// the outside world: the registration/activation server (REG_URL, ACTIVATION_URL), a stand-in that refuses
		HttpServer server = registrationServer();
		try {
			play();
		} finally {
			if (server != null) {
				server.stop(0);
			}
		}
	}

	private static HttpServer registrationServer() throws InterruptedException {
		// Up to 50 tries 200 ms apart, about 10 s, wait for the port to free up; after that the
		// run goes on without the server.
		for (int attempt = 0; attempt < 50; attempt++) {
			try {
				return RegistrationServer.start(8085);
			} catch (IOException e) {
				Thread.sleep(200);
			}
		}
		System.out.println("NO REGISTRATION SERVER: 127.0.0.1:8085 is taken by another program");
		return null;
	}

	private void play() throws Exception {
		dir.mkdirs();
		Class<? extends Activity> launcher = find(System.getProperty("start.activity", "Sangrahana"));
		start(new Intent().setClassName("com.veldevia.ui.sangrahana.standalone", launcher.getName()), -1);
		Dialog shown = null;
		// The 100-step cap ends a run that keeps opening screens without ever settling.
		for(int step = 0; step < 100 && !screens.isEmpty(); step++){
			// Advances the main looper's clock by 5 s so that delayed posts, such as splash
			// timers, fire.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			Screen top = screens.peek();
			Activity activity = top.controller.get();
			ShadowActivity shadow = shadowOf(activity);
			if(activity.isFinishing()){
				screens.pop();
				top.controller.pause().stop().destroy();
				System.out.println("FINISHED " + activity.getClass().getName() + " result=" + shadow.getResultCode());
				if(!screens.isEmpty()){
					Screen caller = screens.peek();
					// A result is delivered only for a start made for a result (request code 0 or
					// above); the caller is restarted and resumed in either case.
					if(top.requestCode >= 0){
						shadowOf(caller.controller.get()).callOnActivityResult(top.requestCode, shadow.getResultCode(),
								shadow.getResultIntent());
					}
					caller.controller.restart().resume();
				}
				continue;
			}
			ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
			// a start for a result is also recorded as a plain start: take both
			Intent next = shadow.getNextStartedActivity();
			if(forResult != null){
				next = forResult.intent;
			}
			if(next != null){
				// An Intent without a component, such as an implicit one, cannot be built here, so
				// it is only logged and the top screen stays.
				if(next.getComponent() == null){
					System.out.println("TO THE SYSTEM " + next);
					continue;
				}
				// The caller is paused before its child is pushed; when the child finishes, it is
				// restarted and resumed.
				top.controller.pause();
				start(next, forResult != null ? forResult.requestCode : -1);
				continue;
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A dialog is saved only once: shown remembers the last saved dialog, and hidden or
			// already saved dialogs are skipped.
			if(dialog != null && dialog != shown && dialog.isShowing()){
				shown = dialog;
				save(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
			}
			// Ends the run once the screen has stayed idle for the whole check, taken as waiting
			// for input.
			if(quiet(activity, shown)){
				break;
			}
		}
		System.out.println("WAITING FOR THE USER at " + (screens.isEmpty() ? "nothing (the program ended)"
				: screens.peek().controller.get().getClass().getName()));
	}

	/** Lets background work (tasks, threads) run in real time: true when nothing new happens within 10 s. */
	private static boolean quiet(Activity activity, Dialog shown) throws InterruptedException {
		// 100 rounds of a 100 ms sleep and an idle make the 10 s window; a finish, a pending start
		// or a new visible dialog ends it early with false.
		for(int i = 0; i < 100; i++){
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if(activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null
					|| (dialog != null && dialog != shown && dialog.isShowing())){
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> find(String name) throws ClassNotFoundException {
		if(name.contains(".")){
			return (Class<? extends Activity>)Class.forName(name);
		}
		for(String p : PACKAGES){
			try{
				return (Class<? extends Activity>)Class.forName(p + name);
			}catch(ClassNotFoundException e){
			}
		}
		throw new ClassNotFoundException(name);
	}

	private void start(Intent intent, int requestCode) throws Exception {
		Class<? extends Activity> cls = find(intent.getComponent().getClassName());
		System.out.println("START " + cls.getName() + (requestCode >= 0 ? " for result " + requestCode : ""));
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
		screens.push(new Screen(controller, requestCode));
		// Idles the main looper after setup so that posts made during creation run before the
		// screen is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		save(controller.get().getWindow().getDecorView(), cls.getSimpleName());
	}

	private void save(View view, String name) throws Exception {
		// A view not yet laid out has zero size; 480 by 800 is used then, so the bitmap can still
		// be made.
		int width = view.getWidth() > 0 ? view.getWidth() : 480;
		int height = view.getHeight() > 0 ? view.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Example: the third shot, of a screen named EulaScreen, is saved as 03-EulaScreen.png.
		File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
		try(OutputStream out = new FileOutputStream(file)){
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("SCREEN " + file);
	}
}
