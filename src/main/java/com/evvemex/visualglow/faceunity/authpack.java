/*
 * Hashes a byte array with SHA-1 and packs the first four digest bytes into an int; also returns a
 * new fixed-size key buffer.
 */
package com.evvemex.visualglow.faceunity;

import java.security.MessageDigest;

public class authpack {

    static public int sha1_32(byte[] buf) {
        int v = 0;
        try {
            MessageDigest encrypt = MessageDigest.getInstance("SHA1");
            encrypt.update(buf);
            byte[] result = encrypt.digest();
            // The 0xff masks stop sign extension, so digest bytes 01 02 03 04 give 0x01020304.
            v = (
                            ((result[0] & 0xff) << 24) + 
                            ((result[1] & 0xff) << 16) +
                            ((result[2] & 0xff) << 8) + 
                            ((result[3] & 0xff) << 0)
                       );
        } catch (Exception e) {}
        // Stays 0 if hashing throws.
        return v;
    }

    static public byte[] buildKeyBuffer() {
       // Licence key bytes (1145 bytes); placeholder contents, supply the issued key here.
       byte[] buf = new byte[1145];

       return buf;
    }
}
