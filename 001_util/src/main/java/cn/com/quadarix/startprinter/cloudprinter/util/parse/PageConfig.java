/*
 * Named paper sizes in millimetres, each holding a printable area and a full sheet size as
 * java.awt.Point values with x as width and y as height. The constants cover standard office
 * sheets, narrow roll papers with a fixed 127 mm height, and label or waybill formats. Two configs
 * are equal when both points match, and the name plays no part in equals or hashCode.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.parse;

import java.awt.Point;
import java.io.Serializable;

/**
 * 描术打印时纸张的大小.
 * <br>赋值单位 mm
 */
public class PageConfig implements Serializable
{
    public static final PageConfig A3 = new PageConfig("A3", new Point(279, 414), new Point(297, 420));
    public static final PageConfig A4 = new PageConfig("A4", new Point(208, 291), new Point(210, 297));
    public static final PageConfig A5 = new PageConfig("A5", new Point(147, 203), new Point(148, 210));
    public static final PageConfig Executive = new PageConfig("Executive", new Point(184, 262), new Point(184, 267));
    public static final PageConfig Folio = new PageConfig("Folio", new Point(208, 325), new Point(216, 330));
    public static final PageConfig Legal = new PageConfig("Legal", new Point(208, 351), new Point(216, 356));
    public static final PageConfig Letter = new PageConfig("Letter", new Point(208, 275), new Point(216, 279));
    public static final PageConfig Statement = new PageConfig("Statement", new Point(139, 211), new Point(140, 216));
    public static final PageConfig Tabloid = new PageConfig("Tabloid", new Point(279, 427), new Point(279, 431));

    /**
     * EWidePage and MWidePage share a name and a page size but differ in printable width (66
     * against 67), so equals tells them apart while getName does not.
     */
    public static final PageConfig EWidePage = new PageConfig("宽纸", new Point(66, 127), new Point(76, 127));
    public static final PageConfig ENarrowPage = new PageConfig("窄纸", new Point(47, 127), new Point(57, 127));
    public static final PageConfig MWidePage = new PageConfig("宽纸", new Point(67, 127), new Point(76, 127));

    public static final PageConfig Express9x5 = new PageConfig("快递单9x5inch", new Point(229, 127), new Point(229, 127));

    public static final PageConfig ZPLPaper = new PageConfig("ZPL纸", new Point(100, 200), new Point(100, 200));

    public static final PageConfig GS8LShortPaper = new PageConfig("短纸", new Point(58, 127), new Point(58, 127));
    public static final PageConfig GS8Longaper = new PageConfig("长纸", new Point(80, 127), new Point(80, 127));

    private String name;// 名称
    private Point pageSize;// 页纸大小
    private Point printSize;// 打印宽度和最小裁切对应的打印高度

    /**
     * The printable size comes before the page size here, the reverse of the field order, so
     * callers must pass them in this order; name must not be null because trim is called on it.
     */
    public PageConfig(final String name, final Point printSize, final Point pageSize) {
        this.name = name.trim();
        this.pageSize = pageSize;
        this.printSize = printSize;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof PageConfig) {
            final PageConfig r = (PageConfig) obj;
            // A3 and a new PageConfig("X", new Point(279, 414), new Point(297, 420)) compare
            // equal, since only the two points are checked.
            return this.getPageSize().equals(r.getPageSize()) && this.getPrintSize().equals(r.getPrintSize());
        }
        // obj is not a PageConfig here, so it cannot be this object and the identity check in
        // Object.equals returns false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Sums the hashes of the same two points that equals compares, so equal configs always get
        // equal hash codes.
        return this.pageSize.hashCode() + this.printSize.hashCode();
    }

    @Override
    public String toString() {
        return "name: " + this.name + ", pageSize: " + this.pageSize + ", printSize: " + this.printSize;
    }

    public String getName() {
        return this.name;
    }

    public Point getPageSize() {
        return this.pageSize;
    }

    public Point getPrintSize() {
        return this.printSize;
    }
}
