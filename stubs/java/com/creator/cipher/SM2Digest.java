// STAND-IN, NOT THE VENDOR ALGORITHM. Stands in for com.creator.cipher.SM2Digest (a private library, not
// served) that signs the ride QR code. The vendor's real algorithm, key format and output layout are
// unknown; this stand-in only produces a signature of the same kind so the app can draw a code:
// an SM2 signature (curve sm2p256v1, SM3 digest, default user ID) made by Bouncy Castle, with the key
// read as the hex of the private scalar d, output as the 64-byte r||s in hex. Codes it makes are not
// what a real bus reader accepts.
package com.creator.cipher;

import com.creator.utils.ByteProtocolUtils;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Locale;

public class SM2Digest {

    private final boolean forSigning;
    private final ECPrivateKeyParameters privateKey;

    /**
     * @param forSigning true to sign (the only use here)
     * @param key        the private key, hex of the scalar d on sm2p256v1
     */
    public SM2Digest(boolean forSigning, String key) {
        this.forSigning = forSigning;
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        BigInteger d = new BigInteger(1, ByteProtocolUtils.hexStrToBytes(key));
        if (d.signum() == 0 || d.compareTo(x9.getN()) >= 0) {
            throw new IllegalArgumentException("SM2 private key out of range");
        }
        this.privateKey = new ECPrivateKeyParameters(d, domain);
    }

    /**
     * Signs data.
     *
     * @param upperCase true for upper-case hex
     * @return r||s (32 bytes each) as hex
     */
    public String generateSignature(boolean upperCase, byte[] data) {
        if (!forSigning) {
            throw new IllegalStateException("not made for signing");
        }
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        signer.init(true, new ParametersWithRandom(privateKey, new SecureRandom()));
        signer.update(data, 0, data.length);
        try {
            String hex = ByteProtocolUtils.bytesToHexStr(signer.generateSignature());
            return upperCase ? hex.toUpperCase(Locale.ROOT) : hex;
        } catch (CryptoException e) {
            throw new IllegalStateException("SM2 signing failed", e);
        }
    }
}
