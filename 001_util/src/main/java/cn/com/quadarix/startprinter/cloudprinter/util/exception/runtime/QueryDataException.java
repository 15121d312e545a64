/*
 * DataBaseException for failed queries that, as a raw Supplier, returns itself from get.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

import java.util.function.Supplier;

public class QueryDataException extends DataBaseException implements Supplier {

    public QueryDataException(String msg) {
        super(msg);
    }

    @Override
    public Object get() {
        return this;
    }
}
