package com.solretec.util.crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Replacement of the maker's library class com.solretec.util.crypto.MD5Utils, written from its callers
 * (001 CryptoUtils, 005 _utils.XmlUtils.toMD5): MD5 as 32 lower-case hex characters.
 */
public class MD5Utils {

	public static String md5(String data, String charsetName) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName(charsetName)));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String md5ByUtf8(String data) {
		return md5(data, StandardCharsets.UTF_8.name());
	}
}
