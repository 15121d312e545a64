/*
 * Checked exception for an unsupported file extension that carries only a message.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception;

/**
 * 非法文件扩展名
 */
public class NotSupportFileException extends Exception {
    public NotSupportFileException(String message) {
        super(message);
    }
}
