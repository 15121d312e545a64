/*
 * Unchecked exception for verification failures that carries only a message.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

public class VerifyException extends RuntimeException {
    public VerifyException(String exceptionMsg) {
        super(exceptionMsg);
    }
}
