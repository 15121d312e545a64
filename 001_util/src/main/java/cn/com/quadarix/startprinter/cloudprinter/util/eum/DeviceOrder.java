/*
 * Lists the device protocol's single-byte command codes, each with a Chinese description; getOrder
 * gives the byte used on the wire.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.eum;

public enum DeviceOrder {
    //设备信息
    DEVINFO((byte) 0x00, "设备信息"),
    //可打印数据
    PRINTDATA((byte) 0xF0, "可打印数据"),
    //请求获取设备信息
    GETDEVINFO((byte) 0x10, "请求获取设备信息"),
    //设备初始化完成
    DEVINIT((byte) 0x11, "设备初始化完成"),
    //心跳包
    HEARTBEAT((byte) 0xFF, "心跳包"),
    //指令包结果信息
    RESULTINFO((byte) 0x0F, "指令包结果信息"),
    //设备状态包
    DEVSTATUS((byte) 0xF1, "设备状态包"),
    //请求获取设备状态
    RDEVSTATUS((byte) 0x12, "请求获取设备状态"),
    //请求获取可用服务器
    AVASERVER((byte) 0xBA, "请求获取可用服务器"),
    //订单信息
    INDENTINFO((byte) 0xD1, "订单信息"),
    //注销
    LOGOUT((byte) 0xDC, "订单信息"),
    //未知指令
    UNKNOW((byte) 0xEE, "未知指令"),
    //数据丢失
    DATALOSS((byte) 0xEF, "数据丢失"),
    //结束符号
    END((byte) 0x24, "结束符号");

    /**
     * The code is a signed byte, so values from 0x80 up are negative. PRINTDATA's 0xF0 reads as
     * -16, and comparing it with the int literal 0xF0 (240) is false, so compare against
     * getOrder() instead.
     */
    private byte order;
    private String describe;

    private DeviceOrder(byte order, String describe) {
        this.order = order;
        this.describe = describe;
    }

    public byte getOrder() {
        return order;
    }

    public String getDescribe() {
        return describe;
    }
}
