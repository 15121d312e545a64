/*
 * Serializable rectangle with float edges that default to top 0, left 0, bottom 1 and right 1.
 * toString prints each edge to two decimals in left, top, right, bottom order.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj;

import lombok.Data;

import java.io.Serializable;

@Data
public class SRect implements Serializable {

    private float top = 0.f;
    private float left = 0.f;
    private float bottom = 1.f;
    private float right = 1.f;

    @Override
    public String toString() {
        return String.format("left %.2f, top %.2f, right %.2f, bottom %.2f", left, top, right, bottom);
    }
}
