/*
 * Serializable Lombok bean of print settings held as strings, with packageSize defaulting to 1024
 * and pageHeight to 0. readFromDevInfo fills pagesize, resolution and driver from a DeviceInfo
 * only while they are still null, so values set before the call are kept, but it always overwrites
 * packageSize.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj;

import cn.com.quadarix.startprinter.cloudprinter.util.dev.DeviceInfo;
import lombok.Data;

import java.io.Serializable;

@Data
public class PrintInfo implements Serializable {

    private static final String TAG = PrintInfo.class.getSimpleName();
    private int packageSize = 1024;
    private String driver;
    private String pagesize;
    private String resolution;
    private String printpos;
    private String printtype;
    private int pageHeight = 0;

    //打印任务下发时的默认配置
    public void readFromDevInfo(DeviceInfo devInfo) {
        if (devInfo.getCurPage() != null && pagesize == null) {
            // Joins key and value with an "X"; for example, key 210 and value 297 give "210X297".
            // Resolution is built the same way.
            pagesize = devInfo.getCurPage().getKey() + "X" + devInfo.getCurPage().getValue();
        }
        if (devInfo.getCurResolution() != null && resolution == null) {
            resolution = devInfo.getCurResolution().getKey() + "X" + devInfo.getCurResolution().getValue();
        }
        if (devInfo.getPrintSimulate() != null && driver == null) {
            driver = devInfo.getPrintSimulate().name();
        }
        // Copied with no null check, replacing the 1024 default or any value set earlier.
        packageSize = devInfo.getPackageSize();

    }

    @Override
    public String toString() {
        return "PrintInfo{" +
                "driver='" + driver + '\'' +
                ", pagesize='" + pagesize + '\'' +
                ", resolution='" + resolution + '\'' +
                ", printpos='" + printpos + '\'' +
                ", printtype='" + printtype + '\'' +
                ", packageSize=" + packageSize +
                '\'' +
                '}';
    }
}
