package com.veldevia.util.sync;

import android.os.Handler;

import com.veldevia.util.queue.RequestManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLEncoder;

/**
 * A request client class for all RequestManager.upload and RequestManager.download requests.
 * Handles the network data transfer of files.
 * @see RequestManager, TransferPaths
 */

public final class TransferClient 
{
	
	private static TransferClient instance;
	private TransferClient(){}
	/**
	 * Creates the instance on the first call; uploadFile and downloadFile are static and never use
	 * it.
	 */
	public static TransferClient getInstance(){
		if(instance == null){
			instance = new TransferClient();
		}
		return instance;
	}

	/**
	 * For use in upload to send request.
	 * @see RequestManager.upload
	 * @param fileInputStream
	 * @param handler
	 */
	public static void uploadFile(String host, String port, String orgId, String agentId, String orgName, String agentName, String fileName, FileInputStream fileInputStream, Handler handler)
	{
		// Message 0 reaches the handler before the URL is built and the request is handed to
		// RequestManager.
		handler.sendMessage(handler.obtainMessage(0, null));
		// Type 2 maps to "/FullUpload" in TransferPaths.
		String uploadAddress = buildUrl(2, host, port, orgId, agentId, orgName, agentName, fileName);
		
		RequestManager.getInstance().upload(uploadAddress, fileInputStream, handler);
	}
	
	/**
	 * For use in download to send request.
	 * @see RequestManager.download
	 * @param fileOutputStream
	 * @param handler
	 */
	public static void downloadFile(String host, String port, String orgId, String agentId, String orgName, String agentName, FileOutputStream fileOutputStream, Handler handler)
	{
		handler.sendMessage(handler.obtainMessage(0, null));
		// Type 1 maps to "/FullDownload"; the null file name leaves fileName out of the query.
		String downloadAddress = buildUrl(1, host, port, orgId, agentId, orgName, agentName, null);
		RequestManager.getInstance().download(downloadAddress, fileOutputStream, handler);
		
	}

	/**
	 * Builds the url with transfer filename string. Refer to TransferPaths for all types.
	 * @see TransferPaths
	 * @param transferType
	 * @param fileName
	 */
	private static String buildUrl(int transferType, String host, String port, String orgId, String agentId, String orgName, String agentName, String fileName)
	{
		// Only orgName, agentName and fileName are URL-encoded, with the platform default charset,
		// so "A B" becomes "A+B"; ids go in as given.
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("http://");
		strBuff.append(host);
		strBuff.append(":");
		strBuff.append(port);
		strBuff.append("/");
		// An unknown type gives null from TransferPaths, and StringBuffer appends it as the text
		// "null".
		strBuff.append(TransferPaths.getPathForType(transferType));
		strBuff.append("?");
		strBuff.append("orgId="); strBuff.append(orgId); strBuff.append("&");
		strBuff.append("orgName="); strBuff.append(URLEncoder.encode(orgName)); strBuff.append("&");
		strBuff.append("agentId="); strBuff.append(agentId); strBuff.append("&");
		strBuff.append("agentName="); strBuff.append(URLEncoder.encode(agentName)); strBuff.append("&");
		
		// Without a file name the URL ends with the "&" after agentName.
		if (fileName != null){
			strBuff.append("fileName=");
			strBuff.append(URLEncoder.encode(fileName));
		}
		return strBuff.toString();
	}
}
