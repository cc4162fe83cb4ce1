package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.applovin.impl.a3$$ExternalSyntheticLambda1;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesStringCipher {
    public final SecretKeySpec secretKey;
    public Cipher encryptCipher;
    public Cipher decryptCipher;
    static {
        // result is not used
        StringFog.decrypt("", "");
    }
    public static final Object sharedLock = new Object();
    public static final String CHARSET = StringFog.decrypt("", "");
    static {
        // result is not used
        StringFog.decrypt("", "");
    }
    public static final String CIPHER_TRANSFORMATION = StringFog.decrypt("", "");
    public static final String PREFIX = StringFog.decrypt("", "");
    public static final byte[] IV = new byte[]{0x10, 0x4A, 0x47, -0x50, 0x20, 0x65, -0x2F, 0x48, 0x75, -0x0E, 0x00, -0x1D, 0x46, 0x41, -0x0C, 0x4A};

    public AesStringCipher(String s, String s2, String s3, byte[] bytesSalt) {
        byte[] encoded;
        try {
            String rawSecret = s + s2 + s3;
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(StringFog.decrypt("", ""));
            PBEKeySpec pbeKeySpec = new PBEKeySpec(rawSecret.toCharArray(), bytesSalt, 1024, 256);
            encoded = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
        } catch (GeneralSecurityException e) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            String deviceTag = DeviceInfo2.TAG;
            ErrorLogger.logDebugForced(tag, message);
            // fall back to a digest of the password characters
            try {
                MessageDigest digest = MessageDigest.getInstance(StringFog.decrypt("", ""));
                char[] data = (s + s2 + s3).toCharArray();
                for (int i = 0; i < data.length; i++) {
                    digest.update((byte) data[i]);
                }
                encoded = digest.digest();
            } catch (NoSuchAlgorithmException ex) {
                a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("", ""), ex);
                throw null;
            }
        }
        secretKey = new SecretKeySpec(encoded, StringFog.decrypt("", ""));
        initCiphers();
    }

    public final synchronized String encrypt(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        try {
            byte[] resultBytes = encryptCipher.doFinal((PREFIX + s).getBytes(CHARSET));
            return BaseCommand.encode(resultBytes);
        } catch (UnsupportedEncodingException e) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        } catch (GeneralSecurityException e) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    public final String decrypt(String s) throws CipherException2 {
        synchronized (this) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            try {
                byte[] cipherBytes = BaseCommand.decode(s);
                String resultString = new String(decryptCipher.doFinal(cipherBytes), CHARSET);

                // the plaintext has to start with the prefix
                int start = resultString.indexOf(PREFIX);
                if (start != 0) {
                    throw new CipherException2(StringFog.decrypt("", "")+s);
                }
                int len = PREFIX.length();
                return resultString.substring(start + len, resultString.length());
            } catch (CipherException2 e) {
                initCiphers();
                throw new CipherException2(BaseCommand.buildMessage("", "", s, new StringBuilder().append(e.getMessage())));
            } catch (IllegalBlockSizeException e) {
                initCiphers();
                throw new CipherException2(BaseCommand.buildMessage("", "", s, new StringBuilder().append(e.getMessage())));
            } catch (BadPaddingException e) {
                initCiphers();
                throw new CipherException2(BaseCommand.buildMessage("", "", s, new StringBuilder().append(e.getMessage())));
            } catch (UnsupportedEncodingException error) {
                throw new RuntimeException(StringFog.decrypt("", ""), error);
            }
        }
    }

    public final void initCiphers() {
        try {
            encryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            encryptCipher.init(1, secretKey, new IvParameterSpec(IV));
            decryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            decryptCipher.init(2, secretKey, new IvParameterSpec(IV));
        } catch (GeneralSecurityException e) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("", ""), e);
        }
    }
}
