/*
 * Encrypts and decrypts API bodies with Triple DES in ECB mode with PKCS5 padding, carrying the
 * ciphertext as Base64. encodeMapUrl runs first for each request: it stamps the URL with a
 * timestamp and derives the key from that same timestamp. The caller then passes that one key to
 * both encryptMode and decryptMode.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 接口加解密（3DES）：请求体用 codeKey 加密，返回内容用同一个 codeKey 解密
 */
public class DESedeUtil {

    private static final String KEY_PREFIX = "KEY_PREFIX";
    private static final String KEY_SUFFIX = "KEY_SUFFIX";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 给接口地址加上时间戳，返回 url 和由时间戳生成的 codeKey
     */
    public static Map<String, String> encodeMapUrl(String url) {
        // A 17-digit millisecond timestamp; the same string goes into both the URL and the key.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        Map<String, String> map = new HashMap<>();
        // Appends with & when the URL already has a query string, otherwise with ?.
        map.put("url", url + (url.contains("?") ? "&" : "?") + "timestamp=" + timestamp);
        // DESedeKeySpec reads only the first 24 bytes of the key's UTF-8 form and throws if it is
        // shorter.
        map.put("codeKey", KEY_PREFIX + timestamp + KEY_SUFFIX);
        return map;
    }

    public static String encryptMode(String key, String src) {
        try {
            // NO_WRAP keeps the Base64 on one line; any failure returns null, so callers must
            // check for null.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(src.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptMode(String key, String src) {
        try {
            // Input is trimmed before Base64 decoding; bad Base64, a wrong key or bad padding all
            // return null.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(src.trim(), Base64.DEFAULT)), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes(UTF_8))));
        return cipher;
    }
}
