// Replacement of the maker's library class com.solretec.pub.net.webservices.client.WSClientUtils,
// written from its callers (002 GetATMCircuitStatus, 005 WsCallProxy and PmCollector).
package com.solretec.pub.net.webservices.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WSClientUtils {

	/**
	 * POSTs the complete SOAP envelope requestXml to the service (the wsdl address without its
	 * "?wsdl") and returns the whole response text, also for a SOAP fault (HTTP 500). Timeouts in
	 * milliseconds. Transport failures are IOExceptions. The flag is accepted and not used.
	 */
	public static String callSendMethod(String wsdl, String method, String requestXml, boolean flag,
			int connTimeout, int callTimeout) throws Exception {
		String address = wsdl.replaceFirst("(?i)\\?wsdl$", "");
		HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
		try {
			http.setConnectTimeout(connTimeout);
			http.setReadTimeout(callTimeout);
			http.setDoOutput(true);
			http.setRequestMethod("POST");
			http.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			http.setRequestProperty("SOAPAction", method);
			try (OutputStream out = http.getOutputStream()) {
				out.write(requestXml.getBytes(StandardCharsets.UTF_8));
			}
			int code = http.getResponseCode();
			InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + code + " from " + address);
			}
			String charset = "UTF-8";
			String type = http.getContentType();
			if (type != null && type.toLowerCase().contains("charset=")) {
				charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).replaceAll("[\";].*$", "").trim();
			}
			try (InputStream is = in) {
				return new String(is.readAllBytes(), charset);
			}
		} finally {
			http.disconnect();
		}
	}
}
