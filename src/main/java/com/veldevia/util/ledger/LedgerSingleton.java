/*
 * getInstance creates the instance on its first call and returns that same object on every later
 * call.
 */
package com.veldevia.util.ledger;

/**
 * A lazily created singleton.
 *
 */

public final class LedgerSingleton
{
	private static LedgerSingleton instance;
	private LedgerSingleton(){}
	public static LedgerSingleton getInstance(){
		if(instance == null){
			instance = new LedgerSingleton();
		}
		return instance;
	}
}
