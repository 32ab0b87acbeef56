/*
 * Encrypts with an embedded public key and decrypts with an embedded private key, using RSA, with
 * the keys and the data passed as Base64 text. Each call parses its key from the constant and
 * makes its own Cipher, so no state is shared between calls. Both methods throw on any failure
 * rather than returning null.
 */
package com.velroria.yuhuansmk.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the request key exchange: {@link #encrypt(String)} wraps the per-request 3DES key with
 * the backend's public key (its private half is held only by the backend), and
 * {@link #privateDecrypt(String)} unwraps the 3DES key of an encrypted reply with the app's own
 * private key (the backend holds its public half). Texts travel as Base64.
 */
public class RsaUtils {
    /**
     * PKCS#1 v1.5 padding in one block: the input may be at most the modulus length in bytes minus
     * 11, for example 245 bytes for a 2048-bit key, and longer input throws rather than being
     * split.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** Backend public key, X.509 (SubjectPublicKeyInfo) DER in Base64. */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmU4BAZPd7uqWyrtwRdeSVpUo8TUMK88r"
            + "pqv4uOPIG+N3mOjYzLyrBGjp5KBzQnhqSmN8DaW8zwuwDl+93qRfmVGzv69wdrAu35bNAugRVV2k"
            + "EVC7L2S09x5zlwzEJ7X22ndy3AbuOdoJoRFYyLdlBBY05ErcSok4HjTkLsVawZ/ZDdgTZEVtgJ3l"
            + "j+e7qjCBdY9OhBZXRN6egiLscqjj9IFxB41Pbej0DL48J7cddb9w2K79ZnCAz/a/UakZBSFyjM0U"
            + "LtgRFSdqn2i+M6f4Q3/CAvV9ZCLWth4pECpNdSQLSlrVlvxCfHOgKotwK1OYqaHFVNd1KmPnUdkH"
            + "nLuLpQIDAQAB";

    /** App private key, PKCS#8 DER in Base64, for replies sent in the encrypted form. */
    private static final String PRIVATE_KEY =
            "MIIXuLPPGWWEKtbhoboQ1e8LJMMPTUVTPWvbfhJlYkQNAnXBZJOJQkH2OKU/TAw5e0kH4zD2jSHu"
            + "SlnMecFgjvnvDaUEljX5Hkbgj4acNDb75z8LBFowM/LW7dBQkkVUU+EdkMEejQreKTBoBvxwUYSr"
            + "dgABa52QN4FFJmnHHAEZjDHQpftkD9ONCzXngE+Bki8foLVTNuXu1sKdGAin+/B7Y53Zb2V8fSlW"
            + "SFPOj8U3NAaf4erElLBNs0C71V3DI0j7t5vMmDEoLvVxFPads0I10GoJj56DO3yFn+HDkjiJxHSV"
            + "71q01CjrYuNJsdNXAlXQCkc7KlYI8paR55svgtiBiVbZfZe9CR5uqspEazL41WyNKRbvBgHyTjyb"
            + "VTq+AIaN43WGUyYBOVVOhgVEO+7RNiAt3jUmanqtIowhsn9Nw36gMgvJv8i3ACuUakx6y9pZx82e"
            + "RGfCglw1VQgLWAd6Gc1WFA7Hl0qkEseUWAYIkK48Znyo0hbfDt/GyinQ+DNJYudS+xS4wUrcJaEs"
            + "PTPVd2SLGzZqesHow9vp8t4dJuH4Ih6g1TRc1MSi+KLreNaSu185YtRb7xEeLM/Vqu5Sje6rChUB"
            + "3UaGtYgH+BgvNNCJ/N+TSYtBfotlUngnl89FNFTngaEfrfiOwmqOrz8v0Afi/rbDoXEfUH6IKL9I"
            + "75/t+1efbrm1M6I1v0Fv2VsUH+Lzms81K4TCjm53hEVClTlfNpjL6WQMk5hI2RIAvNQ+uZx913L4"
            + "Rvu/+Pp5I3akBbkbipAELFMV0cPz9OFqh/8UnKc6CF9m0q89hmeYwy5S5/90tlBg5r+vmY3FrVpU"
            + "Vv9GO5AisiV41HxaF1cov7NwcbOlb3iGFxDnSz0Bu7g+l88K5zyb5R3nA8UnnJY+sF3T/+WaIHEb"
            + "WbJclonrdjDBsAHbs0FsZRMKTsQi5v7bIOV3jXaQnSOkgFkB/hq1AligG7xk61I0Qe0Oxqp9EQd6"
            + "VNuWUqmVpiPjl/2515FIHnZIezeHotOaXD1Ei/VstaC2J+osBMePQYwZy9PoJNF9NVA08k3BtpIt"
            + "PZdeJf+MHV38gGXct147xmUhBfEUYR8d3sHPaAEcnYCo81d7Xx3zJZ4yrd6YqPeyGOW0QZf8rW15"
            + "rZXR/Qtm6Teu19iRyOWhZhYH2hnHx9oUiyzXDGHEzNNLDLkfkwZKtmBxlZH0UAH0WFo6R0nlqkUT"
            + "IY3LgSsR4HdlPc87mxFtIOERm3zoj9nvjtmgtMemIX5vdAKHbtcJOfFLDkTPkXfB+9Oi4osf5IBs"
            + "ngj59QQTSgmj7GzNKXdsz7i7q+f2SL1Roe3j92iD878AXsy4b9FrhDCR3MZ8fSBWGjQJrq9ntKJy"
            + "MiHXNdnC9+5uTe4WX8fvdW6CPOCrCjOxtuFS1rxB9aNAm7ahCzGyyXBmne9nTWR6dvbLhnK0jPsn"
            + "uDTQMiMBIb5QhiG4b21bjrABxiiWhCaItoFFLje8HmD3qAFXAQmmsMHt/s8oZi0hejIBX5dGcQ8g"
            + "Fe9bGnv65TVo+pUm13hCmsTSCZD5YRGHItDjbRKMfA8v4/in+9kbRYw72i971G+1/yMlQ6abcC7G"
            + "u1TFS7wfI5Wi0sOUGpWEigP57tM=";

    /** Encrypts UTF-8 text with the backend public key; returns Base64 text. */
    public static String encrypt(String data) throws Exception {
        // The key is rebuilt from the constant on every call.
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The limit counts UTF-8 bytes, not characters; a Chinese character takes 3 bytes. Random
        // padding makes each result differ for the same input, so ciphertexts cannot be compared
        // to test equality.
        return Base64.encode(cipher.doFinal(data.getBytes("UTF-8")));
    }

    /** Decrypts Base64 text with the app private key; returns the UTF-8 text. */
    public static String privateDecrypt(String data) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // A wrong key or altered input mostly fails the padding check in doFinal and throws,
        // rather than returning garbage.
        return new String(cipher.doFinal(Base64.decode(data)), "UTF-8");
    }
}
