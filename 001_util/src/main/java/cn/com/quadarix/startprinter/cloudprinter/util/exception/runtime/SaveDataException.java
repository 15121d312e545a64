/*
 * Unchecked save failure carrying an AuError reason, so callers can tell a duplicate authorization
 * from a bad parameter or a missing id. Its get returns the exception itself for Supplier use.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

import cn.com.quadarix.startprinter.cloudprinter.util.exception.eum.AuError;

import java.util.function.Supplier;

public class SaveDataException extends RuntimeException implements Supplier {
    private AuError auError;

    public SaveDataException(String msg, AuError auError) {
        super(msg);
        this.auError = auError;
    }

    @Override
    public Object get() {
        return this;
    }

    public AuError getAuError() {
        return auError;
    }
}
