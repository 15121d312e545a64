/*
 * Plain public-field holder with a name, a list of DriverPage entries and a list of resolution
 * strings.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj;

import java.util.List;

public class DriverInfo {

    public String name;
    public List<DriverPage> page;
    public List<String> resolution;
}
