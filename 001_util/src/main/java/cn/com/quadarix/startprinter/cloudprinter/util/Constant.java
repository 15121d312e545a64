/*
 * Holds one shared setting that the image disk cache reads for its directory.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

public class Constant {
    /**
     * 图片磁盘缓存目录; 为空时使用 java.io.tmpdir
     */
    public static final String tmpDir = "";
}
