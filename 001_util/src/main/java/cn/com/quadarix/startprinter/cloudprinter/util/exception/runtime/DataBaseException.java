/*
 * Unchecked base for database errors; QueryDataException builds on it.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

public class DataBaseException extends RuntimeException {

    public DataBaseException(String msg) {
        super(msg);
    }
}
