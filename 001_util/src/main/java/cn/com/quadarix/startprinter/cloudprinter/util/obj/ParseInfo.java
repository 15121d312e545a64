/*
 * Lombok @Data bean of print settings with typed fields: package size, page height, driver,
 * resolution as a Point, an SRect position, a PageConfig, and a PrintType that defaults to scale.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj;

import cn.com.quadarix.startprinter.cloudprinter.util.eum.PrintType;
import cn.com.quadarix.startprinter.cloudprinter.util.parse.PageConfig;
import lombok.Data;

import java.awt.Point;

@Data
public class ParseInfo {

    private int packageSize;
    private int pageHeight;
    private String driver;
    private Point pResolution;
    private SRect printPos;
    private PageConfig pageConfig;
    private PrintType printType = PrintType.scale;
}
