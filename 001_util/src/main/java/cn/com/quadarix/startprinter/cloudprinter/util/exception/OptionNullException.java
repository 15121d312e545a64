package cn.com.quadarix.startprinter.cloudprinter.util.exception;

/**
 * 空值抛出
 */
public class OptionNullException extends Exception {
}
