/*
 * Plain public-field holder pairing a page name with a size string.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj;

public class DriverPage {

    public String name;
    public String size;
}
