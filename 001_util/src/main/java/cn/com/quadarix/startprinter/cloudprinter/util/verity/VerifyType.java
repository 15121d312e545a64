/*
 * Kinds of check code reported by IVerify, each carrying a one-byte type id from 1 to 5.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.verity;

public enum VerifyType
{
    MD5((byte) 1),
    CRC8((byte) 2),
    CRC16((byte) 3),
    CRC32((byte) 4),
    CRCCCITT((byte) 5);

    byte type;

    VerifyType(final byte type) {
        this.type = type;
    }

    public byte getType() {
        return this.type;
    }
}
