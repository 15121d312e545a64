package cn.com.quadarix.startprinter.cloudprinter.util.verity;

import cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime.VerifyException;

import java.security.NoSuchAlgorithmException;

/**
 * 校验码
 */
public interface IVerify
{
    /**
     * 校验包 验证码正确性
     *
     * @param content    数据段
     * @param verifyCode 验证码
     * @return 是否正确
     */
    public boolean verifyContent(final byte[] content, final byte[] verifyCode) throws VerifyException;


    /**
     * 分离校验码
     *
     * @param content 包内容
     * @return 校验码
     */
    public byte[] extractVerifyCode(final byte[] content);

    /**
     * 生成校验码
     *
     * @param content 包内容
     * @param verityCodeSize 校验码长度
     * @return 将校验码加入包内容之后的
     */
    public byte[] generateVerifyCode(final byte[] content, int verityCodeSize) throws NoSuchAlgorithmException;

    /**
     * 验证的类型
     */
    public VerifyType verifyType();
}
