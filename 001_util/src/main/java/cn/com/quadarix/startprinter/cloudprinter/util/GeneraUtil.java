package cn.com.quadarix.startprinter.cloudprinter.util;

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
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + length && i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    /**
     * Description: 16进制字符串转byte[], byte2HexStr的逆运算
     * @param hexStr :String
     * @return : byte[]
     */
    public static byte[] hexStr2Bytes(String hexStr) {
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Description: 文件后缀, 如 "a.png" 得到 "png"; 没有后缀时为空字符串
     * @param fileName :String
     * @return : String
     */
    public static String getSuffix(String fileName) {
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
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
