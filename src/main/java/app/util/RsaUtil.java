package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the app's public key: request content is encrypted with it, and response data, which
 * the server encrypts with its private key, is decrypted with it. Blocks are processed one at a
 * time (117 bytes in, 128 bytes out for a 1024-bit key).
 */
public final class RsaUtil {

  public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
  public static final int ENCRYPT_BLOCK = 117;
  public static final int DECRYPT_BLOCK = 128;

  /** X.509 public key, Base64 */
  public static final String PUBLIC_KEY =
      "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCKL8vNAPqBPeoxB/gRE4ADQTS9K+zeOtF8Ofa3bHvRGnrIO9e8Jtyjd2G9gJrXpOlquBWmWCU0/5nw0hsipl11KATiPe4q/aovTj88htKefsIfXRpVM9ZOU84t8OyMJiGDYO1EV5bPwWRUNPRy3Y8vuYlQWJQYcLTAOMF1EJIZfQIDAQAB";

  private RsaUtil() {
  }

  public static PublicKey publicKey() throws Exception {
    byte[] encoded = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
    return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
  }

  public static byte[] encrypt(byte[] data) throws Exception {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.ENCRYPT_MODE, publicKey());
    return doBlocks(cipher, data, ENCRYPT_BLOCK);
  }

  /**
   * @param data Base64 of the encrypted blocks
   * @return the plain text (UTF-8)
   */
  public static String decrypt(String data) throws Exception {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.DECRYPT_MODE, publicKey());
    byte[] plain = doBlocks(cipher, Base64.decode(data, Base64.DEFAULT), DECRYPT_BLOCK);
    return new String(plain, "UTF-8");
  }

  private static byte[] doBlocks(Cipher cipher, byte[] data, int blockSize) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int offset = 0; offset < data.length; offset += blockSize) {
      out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
    }
    return out.toByteArray();
  }
}
