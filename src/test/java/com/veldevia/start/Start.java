package com.veldevia.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs a launcher Activity (default Sangrahana) under Robolectric, which plays the
 * device. Usage: Start [launcher class, full or simple name].
 */
public final class Start {
	public static void main(String[] args){
		System.setProperty("start.activity", args.length > 0 ? args[0] : "Sangrahana");
		Result result = new JUnitCore().run(StartRun.class);
		for(Failure failure : result.getFailures()){
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
