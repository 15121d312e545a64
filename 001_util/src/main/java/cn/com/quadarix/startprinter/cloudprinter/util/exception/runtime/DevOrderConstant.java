/*
 * Error categories for bad device commands, each pairing a code with a Chinese hint that
 * DevOrderException exposes through getDevOrderCode and getDevOrderMsg.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

public enum DevOrderConstant {
    //缺少信息
    NullValue(-1, "缺少信息，请查看GetMessage"),
    //错误信息
    ERRORINFO(-2, "指令格式错误，请查看打印日志"),
    //缺少头部信息
    NoInfoHeader(4, "缺少头部信息");


    private int mCode;
    private String mInfo;

    DevOrderConstant(int code, String info) {
        mCode = code;
        mInfo = info;
    }

    public int getCode() {
        return mCode;
    }

    public String getInfo() {
        return mInfo;
    }
}
