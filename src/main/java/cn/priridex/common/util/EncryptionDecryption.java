/*
 * Holds one AES key and one ECB/PKCS5Padding cipher in static fields, set up once when the class
 * loads. A lazily made singleton exposes encrypt and decrypt, which turn UTF-8 text into
 * single-line Base64 and back. Both methods re-init the shared cipher before each use, since its
 * mode switches between encrypting and decrypting. Failures are not thrown: either method returns
 * an empty string instead.
 */
package cn.priridex.common.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public class EncryptionDecryption {
    
    private static String keyString = "YOUR_AES_KEY_16B";
    private static SecretKey secretKey;
    private static Cipher cipher;
    private static  EncryptionDecryption encryptionDecryption = null;
    
    /**
     * 双重检查获取单例
     *
     * @return
     */
    public static EncryptionDecryption getEncryptionDecryption() {
        // The outer null test skips locking once the instance exists; the inner test stops two
        // threads that both saw null from each building one.
        if (encryptionDecryption == null) {
            synchronized (EncryptionDecryption.class) {
                if (encryptionDecryption == null) {
                    try {
                        encryptionDecryption = new EncryptionDecryption();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return encryptionDecryption;
    }
    
    static {
        // Any failure here is swallowed and leaves secretKey or cipher null, after which every
        // encrypt and decrypt call fails inside its try and returns an empty string.
        try {
            //生成秘钥--构造函数
            secretKey = new SecretKeySpec(keyString.getBytes(), "AES");
            //获取AES算法支持的加密实体
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } catch (Exception e) {
        }
    }
    
    /**
     * 加密
     *
     * @param plainString
     * @return
     */
    public String encrypt(String plainString) {
        String cipherString = "";
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] cipherByte = cipher.doFinal(plainString.getBytes("UTF-8"));
            cipherString = filter(new String(Base64.encode(cipherByte, Base64.NO_WRAP), "UTF-8"));
        } catch (Exception e) {
            // An empty result means encryption failed, e.g. null input or a cipher that never
            // initialized.
            cipherString = "";
        }
        return cipherString;
    }
    
    /**
     * 解密
     *
     * @param cipherString
     * @return
     */
    public String decrypt(String cipherString) throws Exception {
        String decryptString = "";
        try {
            // Malformed Base64, a wrong key or bad padding all land in the catch, so despite the
            // throws clause callers get "" rather than an exception.
            byte[] bytes = Base64.decode(cipherString, Base64.NO_WRAP);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptBytes = cipher.doFinal(bytes);
            decryptString = new String(decryptBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            decryptString = "";
        }
        return decryptString;
    }
    
    //过滤掉AES加密后的\r\n
    public static String filter(String sources) {
        StringBuffer sb = new StringBuffer();
        // Drops every \r and \n and keeps all other characters in order, e.g. "ab\r\ncd" becomes
        // "abcd".
        for (int i = 0; i < sources.length(); i++) {
            char c = sources.charAt(i);
            if (c == '\n' || c == '\r') {
            } else {
                sb.append(sources.subSequence(i, i + 1));
            }
        }
        return new String(sb);
    }
    
    
    public static void main(String[] args) {
        try {
            EncryptionDecryption encryptionDecryption = EncryptionDecryption.getEncryptionDecryption();
            String string = "111111aA";
            System.out.println("需要加密解密字符串：" + string);
            String cipherString = encryptionDecryption.encrypt(string);
            System.out.println("加密结果：" + cipherString);
            System.out.println("解密结果：" + encryptionDecryption.decrypt(cipherString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
