/*
 * Pairs device states with integer status codes and Chinese messages.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.eum;

public enum DeviceStatus {
    //缺纸
    outOfPaper(0x30, "缺纸"),
    //就绪
    ready(0x18, "就绪"),
    //在线
    online(0x01, "在线"),
    //离线
    offline(0xFE, "离线"),
    //正在打印
    printing(0x03, "正在打印"),
    //发送超时
    timeout(0xE1, "发送超时"),
    //未知状态
    unknown(0xFF, "未知状态");
    /**
     * The code is kept as an int, so 0xFE and 0xFF stay 254 and 255, unlike the signed byte codes
     * in DeviceOrder.
     */
    int code;
    String msg;

    DeviceStatus(int statusCode, String msg) {
        this.code = statusCode;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
