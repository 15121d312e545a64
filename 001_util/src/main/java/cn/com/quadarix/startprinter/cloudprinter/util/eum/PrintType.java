/*
 * Byte codes for how an image is fitted to the page: keep its aspect ratio (0x41), scale it (0x42)
 * or leave it unprocessed (0x49).
 */
package cn.com.quadarix.startprinter.cloudprinter.util.eum;

public enum PrintType {
    keep((byte) 0x41, "保持图片比例"), scale((byte) 0x42, "缩放图片"), noprocess((byte) 0x49, "不做任何处理");

    byte type;
    String remark;

    PrintType(byte type, String remark) {
        this.type = type;
        this.remark = remark;
    }

    public byte getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
