package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.impl.a3$$ExternalSyntheticLambda1;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.TJActivity$$ExternalSyntheticLambda1;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class AppInfo2 {
    public static final String KEY_ALGORITHM = StringFog.decrypt("", "");
    public static final String KEY_AGREEMENT_ALGORITHM = StringFog.decrypt("", "");
    public static final String MAC_ALGORITHM = StringFog.decrypt("", "");
    public static final String CIPHER_TRANSFORMATION = StringFog.decrypt("", "");
    public static final String CURVE_NAME = StringFog.decrypt("", "");
    public static final byte[] FIRST_LABEL = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);
    public static final byte[] SECOND_LABEL = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);

    public final SecureRandom random = new SecureRandom();

    public static EncryptionResult encrypt(byte[] rootKey, byte[] iv, byte[] offering, byte[] associatedData) {
        if (rootKey.length != 32) {
            TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), rootKey.length);
            return null;
        }
        if (iv.length != 12) {
            TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), iv.length);
            return null;
        }

        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(
                    Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(rootKey, StringFog.decrypt("", "")),
                    new GCMParameterSpec(128, iv)
            );
            cipher.updateAAD(associatedData);
            final byte[] encrypted = cipher.doFinal(offering);
            return new EncryptionResult(encrypted);
        } catch (final GeneralSecurityException e) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), e);
            return null;
        }
    }

    public static ECPublicKey toPublicKey(byte[] sc, ECParameterSpec productIdentifier) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects an uncompressed point: 0x04 prefix followed by 32-byte X and Y
        if (sc.length != 65 || sc[0] != 4) {
            Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("",
                    ""));
            return null;
        }

        final BigInteger x = new BigInteger(1, Arrays.copyOfRange(sc, 1, 33));
        final BigInteger y = new BigInteger(1, Arrays.copyOfRange(sc, 33, 65));

        final ECPoint w = new ECPoint(x, y);
        final ECPublicKeySpec spec = new ECPublicKeySpec(w, productIdentifier);

        final KeyFactory factory = KeyFactory.getInstance(KEY_ALGORITHM);
        return (ECPublicKey) factory.generatePublic(spec);
    }

    public static byte[] toFixedBytes(BigInteger integer) {
        final byte[] bytes = integer.toByteArray();
        if (bytes.length == 32) {
            return bytes;
        } else if (bytes.length > 32) {
            return Arrays.copyOfRange(bytes, bytes.length - 32, bytes.length);
        } else {
            final byte[] result = new byte[32];
            System.arraycopy(bytes, 0, result, 32 - bytes.length, bytes.length);
            return result;
        }
    }

    public static byte[] computeSharedSecret(byte[] currentHash, byte[] sc) {
        if (currentHash.length != 32) {
            TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), currentHash.length);
            return null;
        }
        if (sc.length != 65) {
            TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), sc.length);
            return null;
        }
        if (sc[0] != 4) {
            Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("",
                    ""));
            return null;
        }

        try {
            final KeyPairGenerator tempGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            tempGenerator.initialize(new ECGenParameterSpec(CURVE_NAME));
            final KeyPair tempKeyPair = tempGenerator.generateKeyPair();
            final ECPublicKey tempPublicKey = (ECPublicKey) tempKeyPair.getPublic();
            final ECParameterSpec params = tempPublicKey.getParams();

            final BigInteger s = new BigInteger(1, currentHash);
            final ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(s, params);
            final KeyFactory factory = KeyFactory.getInstance(KEY_ALGORITHM);
            final ECPrivateKey privateKey = (ECPrivateKey) factory.generatePrivate(privateKeySpec);

            final ECPublicKey sharedPublicKey = toPublicKey(sc, params);

            final KeyAgreement keyAgreement = KeyAgreement.getInstance(KEY_AGREEMENT_ALGORITHM);
            keyAgreement.init(privateKey);
            keyAgreement.doPhase(sharedPublicKey, true);
            byte[] finalSecret = keyAgreement.generateSecret();
            if (finalSecret.length == 32) {
                return finalSecret;
            } else if (finalSecret.length < 32) {
                byte[] fixedSecret = new byte[32];
                System.arraycopy(finalSecret, 0, fixedSecret, 32 - finalSecret.length, finalSecret.length);
                return fixedSecret;
            } else {
                if (finalSecret.length == 65 && finalSecret[0] == 4) {
                    return Arrays.copyOfRange(finalSecret, 1, 33);
                } else {
                    return Arrays.copyOfRange(finalSecret, finalSecret.length - 32, finalSecret.length);
                }
            }
        } catch (final GeneralSecurityException e) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), e);
            return null;
        }
    }

    public static byte[] deriveKey(byte[] input, byte[] salt, byte[] inputKeyMaterial) {
        try {
            final Mac extractMac = Mac.getInstance(MAC_ALGORITHM);
            final SecretKeySpec saltKey = new SecretKeySpec(salt, MAC_ALGORITHM);
            extractMac.init(saltKey);
            final byte[] prk = extractMac.doFinal(input);
            final byte[] t1Input = new byte[inputKeyMaterial.length + 1];
            System.arraycopy(inputKeyMaterial, 0, t1Input, 0, inputKeyMaterial.length);
            t1Input[inputKeyMaterial.length] = 1;
            final Mac expandMac = Mac.getInstance(MAC_ALGORITHM);
            final SecretKeySpec prkKey = new SecretKeySpec(prk, MAC_ALGORITHM);
            expandMac.init(prkKey);
            return expandMac.doFinal(t1Input);
        } catch (final GeneralSecurityException e) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("", ""),
                    e);
            return null;
        }
    }

    public final BytePair generateKeyPair() {
        try {
            final KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            generator.initialize(new ECGenParameterSpec(CURVE_NAME), random);
            final KeyPair keyPair = generator.generateKeyPair();
            final ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
            final ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();

            final byte[] privateKeyBytes = toFixedBytes(privateKey.getS());

            final ECPoint w = publicKey.getW();
            final byte[] xBytes = toFixedBytes(w.getAffineX());
            final byte[] yBytes = toFixedBytes(w.getAffineY());

            final byte[] publicKeyBytes = new byte[65];
            publicKeyBytes[0] = 4;
            System.arraycopy(xBytes, 0, publicKeyBytes, 1, 32);
            System.arraycopy(yBytes, 0, publicKeyBytes, 33, 32);
            return new BytePair(privateKeyBytes, publicKeyBytes);
        } catch (final GeneralSecurityException e) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), e);
            return null;
        }
    }
}
