package com.obronex.sdk;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Hashtable;

/**
 * <item>ObroNex API specification</item>
 * <ul>
 * <li>In order to use the APIs the following is required
 * <ul>
 * <li>The calling application should have its own activity stack</li>
 * <li>The calling activity should be within the top of stack</li>
 * </ul>
 * 
 */
public interface ObronexPayApi {
  /**
   * 
   * <item>startLoginRequest</item>
   * <dl>
   * <dt>callingActivity</dt>
   * <dd>The calling activity is expected perform surface validation for both user Id and the PIN.An authentication is valid for both the user and the device combination.An valid token is expected upon successful authentication for each user.
   * </dd>
   * </dl>
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   * @param userId
   *          User ID
   */
  void startLoginRequest(Activity callingActivity, int requestCode, String transactionRef, String userId);

  /**
   * <item>checkForIncompleteTransaction</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This API helps to check if there is any incomplete transaction in the given device.
   * 
   * 
   * </dd>
   * </dl>
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   */
  void checkForIncompleteTransaction(Activity callingActivity, int requestCode, String transactionRef);



  /**
   * <item>checkForUpdate</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This is an asynchronous API which will check whether an updated version of the Obronex sdk is available and performs version info back. If the call back indicates that a new version is available, the startLoginRequest should be invoked.This API will check for the latest version of SDK only
   * </dd>
   * </dl>
   * 
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   */
  void checkForUpdate(Activity callingActivity, int requestCode, String transactionRef);

  /**
   * <item>startChangePasswordRequest</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This is an asynchronous API which will prompt the obronex application to perform the change password operation.
   * </dd>
   * <dt>Pre requisite</dt>
   * <dd>This cannot be invoked unless the user is logged in</dd>
   * <dt>Post requisite</dt>
   * <dd>If the request is successful, user is expected to change the password with the new password following the re login.</dd>
   * </dl>
   * 
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   * @param oldPassword
   *          The old password
   * @param newPassword
   *          The new password
   */
  void startChangePasswordRequest(Activity callingActivity, int requestCode, String transactionRef, String oldPassword, String newPassword);

  /**
   * <item>Registeration of dongle</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This is an asynchronous API which will prompt the obronex application to perform the dongle registration by setting the appid and appkey with dongle.
   * </dd>
   * 
   * </dl>
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   */
  void registerDongle(Activity callingActivity, int requestCode, String transactionRef);

  /**
   * <item>startCashPayment</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This is an asynchronous API which will prompt the obronex application to collect the payment via cash with the amount specified. The api receives the 'transaction completion callback' including the below details upon an minimal UI interaction
   * <ul>
   * <li>Transaction Ref number</li>
   * <li>Transaction Status(Success/Failure)</li>
   * <li>The reason for transaction Failure (where is the status represents "FAILURE"</li>
   * </ul>
   * </dd>
   * </dl>
   * 
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response.
   * @param transactionAmount
   *          The transaction amount
   * 
   */
  void startCashPayment(Activity callingActivity, int requestCode, String transactionRef, double transactionAmount, String privilege, double priceWithTax, String customerMobileNumber, String customerEmail);

  /**
   * <item>startCardPayment</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This is an asynchronous API which will prompt the obronex application to collect the payment via card , sign / No sign with the amount specified. The api receives the 'transaction completion callback' including the below details upon an minimal UI interaction
   * <ul>
   * <li>Transaction Ref number</li>
   * <li>Transaction Status(Success/Failure)</li>
   * <li>The reason for transaction Failure (where is the status represents "FAILURE"</li>
   * <li>The transaction signature (where is the status represents "SUCCESS" ,two instances of the transaction receipt(ie merchant copy and customer copy).</li>
   * </ul>
   * </dd>
   * </dl>
   * 
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response.
   * @param transactionAmount
   *          The transaction amount
   */
  void startCardPayment(Activity callingActivity, int requestCode, String transactionRef, double transactionAmount, String privilege, double priceWithTax, String customerMobileNumber, String customerEmail, String transactionInitId, String externalReference, Hashtable extraInfo);

  /**
   * Shorter card payment overload. It takes no customerEmail, transactionInitId or
   * externalReference, and extraInfo comes straight after customerMobileNumber. Like the other
   * calls here, it is asynchronous: the outcome comes back to callingActivity under requestCode. A
   * requestCode shared with another pending call would leave the two responses impossible to tell
   * apart. extraInfo is a raw Hashtable, so its keys and values are unchecked at compile time.
   * Hashtable throws NullPointerException on a null key or value, so optional entries must be left
   * out rather than put as null. The signature still allows null for the whole table.
   */
  void startCardPayment(Activity callingActivity, int requestCode, String transactionRef, double transactionAmount, String privilege, double priceWithTax, String customerMobileNumber, Hashtable extraInfo);

  /**
   * Middle overload. It adds customerEmail and transactionInitId to the shorter form but has no
   * externalReference. Argument order matters. Here the tenth argument is extraInfo, while in the
   * eleven-argument form the tenth is externalReference and extraInfo moves to eleventh.
   * customerEmail, transactionInitId and customerMobileNumber are all plain Strings, so putting
   * them in the wrong order still compiles. transactionRef, the third argument, is a separate
   * value from transactionInitId. transactionAmount and priceWithTax are separate doubles, and
   * this signature places no relation between them.
   */
  void startCardPayment(Activity callingActivity, int requestCode, String transactionRef, double transactionAmount, String privilege, double priceWithTax, String customerMobileNumber, String customerEmail, String transactionInitId, Hashtable extraInfo);

  /**
   * 
   * <item>startVoidTransaction</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This API helps to void a transaction, and is usually invoked in error cases.
   * </dd>
   * </dl>
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   * @param voidTransactionRef
   *          The transaction ref number
   */
  void startVoidTransaction(Activity callingActivity, int requestCode, String transactionRef, Long voidTransactionRef);

  /**
   * <item>getTransactionHistory</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This is an asynchronous API which will prompt the obronex application to display the transaction hisotry stored in the device storage.
   * </dd>
   * 
   * </dl>
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   */
  void getTransactionHistory(Activity callingActivity, int requestCode, String transactionRef);



  /**
   * <item>Get card information for the inserted card</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>
   * This is an asynchronous API which will prompt the obronex application to collect the complete card information for the card inserted(EMV), without generating any payment request with the PG.
   * </dd>
   * </dl>
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   */
  void getCardInfo(Activity callingActivity, int requestCode, String transactionRef);


  /**
   * <item>Attach signature to a already done transaction</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>
   * This is an asynchronous API which will prompt the obronex application to attach some signature to already transaction in the DB. .
   * </dd>
   * </dl>
   * 
   * @param callingActivity Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   */
  void attachSignature(Activity callingActivity, int requestCode, String transactionRef, Long transactionId);

  /**
   * <item>Attach signature to a already done transaction</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>
   * This is an asynchronous API which will prompt the obronex application to attach some signature to already transaction in the DB. .
   * </dd>
   * </dl>
   * 
   * @param callingActivity
   *          Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   * @param signature
   *          bitmap of the signature image
   * @param compressFormat
   *          format in which the signature image is compressed
   */
  void attachSignature(Activity callingActivity, int requestCode, String transactionRef, Long transactionId, Bitmap signature, Bitmap.CompressFormat compressFormat);

  /**
   * <item>Logout</item>
   * <dl>
   * <dt>Defn</dt>
   * <dd>This is an asynchronous API which will prompt the obronex application to logout the device.
   * </dd>
   * 
   * </dl>
   * 
   * @param callingActivity
   *          Activity from which this API is called
   * @param requestCode
   *          The request code set by the api caller to receive the response
   */
  void logout(Activity callingActivity, int requestCode, String transactionRef);
}
