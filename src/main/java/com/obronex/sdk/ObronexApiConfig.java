/*
 * Holds the settings a caller supplies to the payment SDK: login auth mode, app key, merchant
 * name, currency code, app mode and whether to capture a signature. It is a plain mutable bean, so
 * every field can also be changed through its setter after construction.
 */
package com.obronex.sdk;

import com.obronex.sdk.EzeConstants.AppMode;
import com.obronex.sdk.EzeConstants.LoginAuthMode;

public class ObronexApiConfig {
  private LoginAuthMode authMode;
  private String appKey;
  private String merchantName;
  private String currencyCode;
  /**
   * Defaults to false; only the six-argument constructor or setCaptureSignature turns it on.
   */
  private boolean captureSignature=false;
  /**
   * Stays null with the four-argument constructor until setMode is called.
   */
  private AppMode mode;
  
  public ObronexApiConfig(LoginAuthMode authMode, String appKey, String merchantName, String currencyCode) {
    super();
    this.authMode = authMode;
    this.appKey = appKey;
    this.merchantName = merchantName;
    this.currencyCode = currencyCode;
  }

  public ObronexApiConfig(LoginAuthMode authMode, String appKey, String merchantName, String currencyCode, AppMode mode) {
    super();
    this.authMode = authMode;
    this.appKey = appKey;
    this.merchantName = merchantName;
    this.currencyCode = currencyCode;
    // Goes through setMode, which only assigns the field.
    setMode(mode);
  }

  public ObronexApiConfig(LoginAuthMode authMode, String appKey, String merchantName, String currencyCode, AppMode mode, boolean captureSignature) {
    // Delegates the shared fields to the five-argument constructor, then overrides the false
    // signature default.
    this(authMode, appKey, merchantName, currencyCode, mode);
    this.captureSignature = captureSignature;
  }


  public String getAppKey() {
    return appKey;
  }

  public LoginAuthMode getAuthMode() {
    return authMode;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getMerchantName() {
    return merchantName;
  }

  public AppMode getMode() {
    return mode;
  }

  
  public boolean isCaptureSignature() {
    return captureSignature;
  }

  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }


  public void setAuthMode(LoginAuthMode authMode) {
    this.authMode = authMode;
  }


  public void setCaptureSignature(boolean captureSignature) {
    this.captureSignature = captureSignature;
  }


  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }


  public void setMerchantName(String merchantName) {
    this.merchantName = merchantName;
  }


  /**
   * No validation; a null mode is stored and returned by getMode.
   */
  public void setMode(AppMode mode) {
    this.mode = mode;
  }
}
