/*
 * Stand-in for the JDK 8 internal class of the same name, which Java 17 no longer has. The deep
 * size is measured for real by JOL.
 */
package jdk.nashorn.internal.ir.debug;

import org.openjdk.jol.info.GraphLayout;

public class ObjectSizeCalculator {
    /**
     * Bytes taken by the object and everything it reaches.
     */
    public static long getObjectSize(Object obj) {
        return GraphLayout.parseInstance(obj).totalSize();
    }
}
