/*
 * Reports sizes in whole mebibytes for the external storage directory and the data directory; each
 * call builds a new StatFs for its path, so every figure is read at the moment of the call.
 */
package com.veldevia.util.storage;

import android.os.Environment;
import android.os.StatFs;

/**
 * Sizes in MB of the external storage ("memory") and of the internal data partition ("space").
 */
public final class StorageStats {
	private static final long MB = 1024L * 1024L;

	public static long getMemoryTotal() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getTotalBytes() / MB;
	}

	public static long getMemoryUsed() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Used is every byte not available to apps, so reserved blocks count as used; the division
		// truncates, so 1,572,864 bytes gives 1.
		return (stat.getTotalBytes() - stat.getAvailableBytes()) / MB;
	}

	public static long getSpaceTotal() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return stat.getTotalBytes() / MB;
	}

	public static long getSpaceUsed() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return (stat.getTotalBytes() - stat.getAvailableBytes()) / MB;
	}
}
