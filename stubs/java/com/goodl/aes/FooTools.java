// Stand-in for the com.goodl.aes library that decrypts the server entries the API sends; no registry
// serves it. AES over base64 through javax.crypto, with a key of its own.
package com.goodl.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FooTools {
    /** The key the API encrypts each entry with. */
    public static final String KEY = "belvetec-ang-key";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** Decrypts one base64 entry. */
    public static String method14(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt the entry", e);
        }
    }
}
