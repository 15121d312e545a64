/*
 * Pass or Failed outcome with code 0 or 1; getCode and getMCode return the same value.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.eum;

public enum VerifyResult {
    Pass(0), Failed(1);

    private int mCode;

    VerifyResult(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public int getMCode() {
        return mCode;
    }
}
