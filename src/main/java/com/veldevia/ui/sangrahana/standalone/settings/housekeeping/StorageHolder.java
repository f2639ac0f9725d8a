/*
 * Plain holder that ties a host to a File and a StringBuffer, which the code using it fills in.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import java.io.File;

final class StorageHolder
{
	final
	HouseKeeper host;
	File file;
	StringBuffer log;

	private
	StorageHolder(HouseKeeper host)
	{
		this.host = host;
	}

	StorageHolder(HouseKeeper host, byte unused)
	{
		this(host);
	}
}
