package cn.priridex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AES round trip that the meeting SDK's key path rests on (AudioServers decrypts, then encrypts). */
@RunWith(RobolectricTestRunner.class)
public class EncryptionDecryptionTest {
    @Test
    public void encryptThenDecryptGivesTheTextBack() throws Exception {
        EncryptionDecryption aes = EncryptionDecryption.getEncryptionDecryption();
        String cipher = aes.encrypt("111111aA会议");
        assertNotEquals("111111aA会议", cipher);
        assertEquals("111111aA会议", aes.decrypt(cipher));
        assertEquals("", aes.decrypt("not base64 cipher"));
    }
}
