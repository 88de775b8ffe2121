package com.kwai.network.library.adnet.sign

import java.util.Locale

/**
 * Simple class used to encode an array of bytes in an hex string which represents the bytes in hexadecimal
 */
object SignHexEncoder {
    init {
        System.loadLibrary("alliance")
    }

    /**
     * Encode an array of bytes in an hex string which represents the bytes in hexadecimal
     * @param bytes the array of bytes
     * @return the hex string
     */
    fun bytesToHex(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (b in bytes) {
            // Masking with 255 keeps the byte unsigned, so -1 gives "ff" rather than a negative
            // value. A single digit gets a leading zero, so each byte always becomes two
            // characters.
            val hex = Integer.toHexString(b.toInt() and 255)
            if (hex.length == 1) {
                hexString.append("0")
            }
            hexString.append(hex.lowercase(Locale.ROOT))
        }
        return hexString.toString()
    }

}
