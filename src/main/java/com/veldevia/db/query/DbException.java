/*
 * Checked database exception: the message form sets code 1 and no trace, while the wrapping form
 * sets code 0 and keeps the cause's stack trace as text.
 */
package com.veldevia.db.query;

public final class DbException extends Exception
{
	private int code;
	private String message, trace;

	public DbException(String msg)
	{
		super(msg);
		code = 0X1;
		this.message = msg;
		trace = null;
	}

	public DbException (Exception e)
	{
		super(e.getMessage(), e);
		code = 0X0;
		message = e.getMessage();
		trace = java.util.Arrays.toString(e.getStackTrace());
	}
}
