/*
 * encrypt and decrypt are inverses: UTF-8 text goes through AES in CBC mode with a fixed key and
 * IV, then Base64 with no line breaks. The getBody pair builds multipart parts and returns null so
 * that an absent value or file yields no part.
 */
package com.ixvafen.haomaimai.utils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request protocol's cipher: the "parameter" form field is AES/CBC/PKCS5Padding over the JSON of the
 * request map, in Base64. getBody wraps a multipart part.
 */
public class AESCrypt {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "hmm-request-key1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "hmm-request-iv01".getBytes(StandardCharsets.UTF_8);
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    private static AESCrypt instance;

    /**
     * The instance is created lazily under synchronization and holds no state of its own.
     */
    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String plain) throws Exception {
        // PKCS5 pads to whole 16-byte blocks and always adds at least one byte. A 5-byte text
        // becomes 16 bytes and 24 Base64 characters; a 16-byte text becomes 32 bytes and 44
        // characters.
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String encoded) throws Exception {
        // Throws when the input is not Base64 or its padding does not check out, for example when
        // it was made with another key.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher is made per call, since a Cipher holds state between init and doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /** A text part; null for no value, which leaves the part out. */
    public static RequestBody getBody(String value) {
        return value == null ? null : RequestBody.create(TEXT, value);
    }

    /** A file part; null when no file was picked, which leaves the part out. */
    public static RequestBody getBody(File file) {
        // A directory, or a path that does not exist, also gives null.
        return file == null || !file.isFile() ? null : RequestBody.create(FILE, file);
    }
}
