/*
 * Serializable Lombok @Data holder for one device: its id, a packet size of 1024 unless set, a
 * print simulation, and the current page and resolution as integer pairs.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.dev;

import cn.com.quadarix.startprinter.cloudprinter.util.Pair;
import cn.com.quadarix.startprinter.cloudprinter.util.parse.PrintSimulate;
import lombok.Data;

import java.io.Serializable;

@Data
public class DeviceInfo implements Serializable {
    //包大小
    private int packageSize = 1024;
    //设备id
    private String devId;
    //模拟打印
    private PrintSimulate printSimulate;
    //当前页
    private Pair<Integer, Integer> curPage;
    //当前的分辨率
    private Pair<Integer, Integer> curResolution;
}
