/*
 * Device settings read from and written to JSON under the listed property names, with Lombok
 * generating accessors, equals and hashCode.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class DeviceInfoVO implements Serializable
{
    public DeviceInfoVO() {
    }

    /**
     * 分包大小
     */
    @JsonProperty("packageSize")
    private int packageSize = 2048;
    /**
     * 设备标识
     */
    @JsonProperty("devId")
    private String devId;
    /**
     * 驱动标识
     */
    @JsonProperty("driver")
    private String driver;
    /**
     * 默认页面属性
     */
    @JsonProperty("page")
    private String page;
    /**
     * 分辨率
     */
    @JsonProperty("resolution")
    private String resolution;

    /**
     * Joins the fields with no separator, so packageSize 2048 and devId "A1" start the text as
     * "2048A1"; a null field appears as "null" plus its field name.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.packageSize);
        sb.append(null == this.devId ? "null devId" : this.devId);

        sb.append(null == this.driver ? "null driver" : this.driver);
        sb.append(null == this.page ? "null page" : this.page);

        sb.append(null == this.resolution ? "null resolution" : this.resolution);
        return sb.toString();
    }
}
