/*
 * Fixes the SDK app mode and login auth mode as constants, implicitly public static final.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import com.obronex.sdk.EzeConstants;

public interface AppConfig {

    EzeConstants.AppMode appMode = EzeConstants.AppMode.OBRONEX_DEMO;

    EzeConstants.LoginAuthMode loginAuthMode = EzeConstants.LoginAuthMode.OBRONEX_LOGIN_PROMPT;

}
