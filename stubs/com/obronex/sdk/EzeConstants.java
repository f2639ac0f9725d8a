// Stand-in for the card payment SDK's constants (billing service): only the modes the app names.
package com.obronex.sdk;

public final class EzeConstants {

	public enum AppMode {
		OBRONEX_DEMO
	}

	public enum LoginAuthMode {
		OBRONEX_LOGIN_PROMPT
	}
}
