package cn.com.quadarix.startprinter.cloudprinter.util.exception.eum;

/**
 * SaveDataException carries one of these to tell callers which save failure occurred.
 */
public enum AuError {
    //存在相同的授权
    EXIST_SAME,
    //存在相同授权
    EXIST_AUTH,
    //参数
    PARAM,
    //不存在ID
    NOT_EXIST_ID
}
