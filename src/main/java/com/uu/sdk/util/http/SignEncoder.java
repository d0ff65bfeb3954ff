/*
 * Hashes the UTF-8 bytes of the sign string and formats the digest as 32 lowercase hex characters.
 * %032x keeps leading zeros, so a digest that starts with byte 0x00 still yields 32 characters.
 */
package com.uu.sdk.util.http;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：签名串的MD5
 */
public class SignEncoder {

    public static String encode(String signString) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signString.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
