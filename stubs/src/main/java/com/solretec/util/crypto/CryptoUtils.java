package com.solretec.util.crypto;

/**
 * Replacement of the maker's library class com.solretec.util.crypto.CryptoUtils, written from its callers
 * (003 Config, CorbaConnInfo: values marked text_type="1"). The maker's cipher is not in the code, so
 * nothing is decoded: the value is returned as it is (plain values are shipped).
 */
public class CryptoUtils {

	public static String decrypt(String text) {
		return text;
	}
}
