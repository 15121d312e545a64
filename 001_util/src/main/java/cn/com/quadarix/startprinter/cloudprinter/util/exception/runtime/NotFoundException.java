/*
 * Unchecked exception that is also a raw Supplier returning itself, usable where an exception
 * supplier is expected.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

import java.util.function.Supplier;

public class NotFoundException extends RuntimeException implements Supplier {
    public NotFoundException(String msg) {
        super(msg);
    }

    @Override
    public Object get() {
        return this;
    }
}
