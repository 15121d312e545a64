/*
 * Checked exception for a bad device command. It carries a DevOrderConstant category and, from one
 * constructor, the raw received bytes.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

public class DevOrderException extends Exception {
    private DevOrderConstant mDevOrderConstant;
    /**
     * Starts as an empty array, so constructors that take no buffer leave getOrderContent
     * returning empty rather than null.
     */
    private byte[] orderContent = {};

    /**
     * A message alone maps to NullValue (-1), while a message plus a buffer maps to ERRORINFO
     * (-2).
     */
    public DevOrderException(String msg) {
        super(msg);
        this.mDevOrderConstant = DevOrderConstant.NullValue;
    }

    public DevOrderException(String msg, byte[] rBuff) {
        super(msg);
        this.mDevOrderConstant = DevOrderConstant.ERRORINFO;
        this.orderContent = rBuff;
    }

    /**
     * No message reaches super here, so getMessage returns null; read getDevOrderMsg for the text.
     */
    public DevOrderException(DevOrderConstant devOrderExcep) {
        this.mDevOrderConstant = devOrderExcep;
    }

    public DevOrderException(DevOrderConstant devOrderConstant, String msg) {
        super(msg);
        this.mDevOrderConstant = devOrderConstant;
    }

    public int getDevOrderCode() {
        return this.mDevOrderConstant.getCode();
    }

    public String getDevOrderMsg() {
        return this.mDevOrderConstant.getInfo();
    }

    public byte[] getOrderContent() {
        return orderContent;
    }
}
