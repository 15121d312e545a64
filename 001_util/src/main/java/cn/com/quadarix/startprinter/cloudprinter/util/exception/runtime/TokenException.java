/*
 * Unchecked exception for token problems that carries only a message.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

public class TokenException extends RuntimeException {
    public TokenException(String msg) {
        super(msg);
    }
}
