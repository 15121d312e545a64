/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception;

public class RemixException extends Exception {
    public RemixException(String message) {
        super(message);
    }
}
