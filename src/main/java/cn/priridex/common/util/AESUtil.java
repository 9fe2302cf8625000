/*
 * Encrypts a string with AES under a 16-character key and returns it as single-line Base64,
 * decrypts such Base64 back to a string, and converts between byte arrays and uppercase hex. Every
 * method is static and keeps no state, so calls need no particular order.
 */
package cn.priridex.common.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
	/**
	 * 算法名称
	 */
	public static final String KEY_AES = "AES";
	
	/**
	 * AES加密秘钥，16字节
	 */
	public static final String KEY = "YOUR_AES_KEY_16B";
	
	/**
	 * 加密数据
	 * @param data 待加密数据
	 * @param key  密钥
	 * @return
	 * @throws Exception
	 */
	public static String encrypt(String data, String key) throws Exception {
		// Only the character count is checked; a null key or one of any other length throws before
		// a cipher is built.
		if(key == null || 16!=key.length()){
			throw new Exception("key不满足条件");
		}

		byte[] raw = key.getBytes();
		SecretKeySpec secretKeySpec = new SecretKeySpec(raw,KEY_AES);
 		Cipher mCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
 		mCipher.init(Cipher.ENCRYPT_MODE,secretKeySpec);
		byte[] encrypted = mCipher.doFinal(data.getBytes());
		// NO_WRAP emits the Base64 text on one line, with no line breaks.
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}
	
	/**
	 * 解密数据
	 * @param data 待解密数据（Base64字符串）
	 * @param key  密钥
	 * @return
	 * @throws Exception
	 */
	public static String decrypt(String data, String key) throws Exception {
		if(key == null || 16!=key.length()){
			throw new Exception("key不满足条件");
		}

		byte[] raw = key.getBytes();
		SecretKeySpec secretKeySpec = new SecretKeySpec(raw,KEY_AES);
 		Cipher mCipher = Cipher.getInstance(KEY_AES);
 		mCipher.init(Cipher.DECRYPT_MODE,secretKeySpec);
		byte[] decrypted = mCipher.doFinal(Base64.decode(data, Base64.DEFAULT));
		return new String(decrypted);
	}
	
	/** 
	 * 十六进制字符串转换成字节数组 
	 * @param str
	 * @return
	 */ 
	public static byte[] hex2byte(String str) { // 十六进制字符串转二进制 
		if (str == null) 
		return null; 
		int len = str.length(); 
		// Each byte needs two hex digits, so an odd-length string yields null rather than a
		// partial array.
		if (len % 2 == 1) 
		return null; 
		byte[] b = new byte[len / 2]; 
		for (int i = 0; i != len / 2; i++) { 
		// Each pair is read in base 16 and narrowed to a byte, e.g. "0AFF" gives 0x0A, then 255,
		// which becomes the byte -1.
		b[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16); 
		} 
		return b; 
	}
	
	/** 
	 * 字节数组转换成十六进制字符串 
	 * @param b
	 * @return
	 */ 
	public static String byte2hex(byte[] b){
		StringBuilder sb = new StringBuilder();
		String tmp = "";
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF maps a signed byte to 0..255, e.g. -1 becomes 255 and prints as
			// "ff".
			tmp = Integer.toHexString(b[i] & 0XFF);
			if (tmp.length() == 1) {
				//在十六进制中，数字只包含1个数字时，高位补零
				sb.append("0");
				sb.append(tmp);
			}else{
				sb.append(tmp);
			}
		}
		
		// For example {5, -1} yields "05FF": the 5 is padded to two digits, then the whole string
		// is uppercased.
		return sb.toString().toUpperCase();
	}
	
	public static void main(String[] args) throws Exception {
		// 原数据
		String srcData = "Test_000000";
		System.out.println("原内容 = " + srcData);
		// 秘钥
		String key = KEY;
		// 加密结果
		String enData = AESUtil.encrypt(srcData, key);
		System.out.println("加密后 = " + enData);
	}
}
