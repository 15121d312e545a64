/*
 * Static helpers for lowercase hex conversion, splitting file names at their last dot, and
 * little-endian int encoding. Each method works only on its arguments and keeps no state. The hex
 * pair round-trips: hexStr2Bytes(byte2HexStr(b)) gives back b.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import java.util.HexFormat;

public class GeneraUtil {

    /**
     * Description: byte[]转小写16进制字符串
     * @param bytes :byte[]
     * @return : String
     */
    public static String byte2HexStr(byte[] bytes) {
        return byte2HexStr(bytes, 0, bytes.length);
    }

    /**
     * Description: 从offset起length个字节转小写16进制字符串; 数据不足时只转换已有的字节
     * @param bytes :byte[]
     * @param offset :int
     * @param length :int
     * @return : String
     */
    public static String byte2HexStr(byte[] bytes, int offset, int length) {
        // The end index is clamped to the array length. For 4 bytes, offset 2 and length 10, the
        // end is min(12, 4) = 4, so two bytes give four hex characters. An offset past the end
        // still throws IndexOutOfBoundsException.
        return HexFormat.of().formatHex(bytes, offset, Math.min(offset + length, bytes.length));
    }

    /**
     * Description: 16进制字符串转byte[], byte2HexStr的逆运算
     * @param hexStr :String
     * @return : byte[]
     */
    public static byte[] hexStr2Bytes(String hexStr) {
        // HexFormat accepts upper or lower case digits. It throws IllegalArgumentException on an
        // odd length or a non-hex character.
        return HexFormat.of().parseHex(hexStr);
    }

    /**
     * Description: 文件后缀, 如 "a.png" 得到 "png"; 没有后缀时为空字符串
     * @param fileName :String
     * @return : String
     */
    public static String getSuffix(String fileName) {
        // Because the search uses the last dot, "a.tar.gz" gives "gz", and a trailing dot gives an
        // empty suffix.
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /**
     * Description: 去掉后缀的文件名, 如 "report.docx" 得到 "report"
     * @param fileName :String
     * @return : String
     */
    public static String getNoSuffix(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }

    /**
     * Description: int转4字节数组, 低位在前, 与指令头的字节序一致
     * @param value :int
     * @return : byte[]
     */
    public static byte[] Int2ByteArray(int value) {
        // For example, 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
