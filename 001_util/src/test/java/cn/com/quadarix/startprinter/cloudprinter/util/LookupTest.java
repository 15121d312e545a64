/*
 * Checks the code lookups of enums, PrintSimulate's name mapping, PageConfig equality, PrintInfo's
 * defaults from a device, and the codes carried by DevOrderException.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import cn.com.quadarix.startprinter.cloudprinter.util.dev.DeviceInfo;
import cn.com.quadarix.startprinter.cloudprinter.util.eum.AuthType;
import cn.com.quadarix.startprinter.cloudprinter.util.eum.EntityType;
import cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime.DevOrderConstant;
import cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime.DevOrderException;
import cn.com.quadarix.startprinter.cloudprinter.util.obj.PrintInfo;
import cn.com.quadarix.startprinter.cloudprinter.util.parse.PageConfig;
import cn.com.quadarix.startprinter.cloudprinter.util.parse.PrintSimulate;

import java.awt.Point;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LookupTest {
    @Test
    void enumsFindTheirCodes() {
        assertEquals(AuthType.Email, AuthType.convertTo(2));
        // An unknown AuthType code falls back to UserName, while an unknown EntityType code gives
        // null.
        assertEquals(AuthType.UserName, AuthType.convertTo(99));
        assertEquals(EntityType.company, EntityType.int2Type(3));
        assertNull(EntityType.int2Type(9));
    }

    @Test
    void printSimulateMapsOuterNamesToParsersAndBack() {
        assertEquals("LQ", PrintSimulate.outParse2InParse("ESC"));
        // The outer name match is case-sensitive, and an unmatched name gives an empty string.
        assertEquals("", PrintSimulate.outParse2InParse("esc"));
        assertEquals("POS", PrintSimulate.inParse2OutParse("GS8L"));
        // "MP" maps to two outer names, so either one is accepted.
        assertTrue(Set.of("ePOS/M", "ePOS/U").contains(PrintSimulate.inParse2OutParse("MP")));
        // An unmatched parser name gives "unknown".
        assertEquals("unknown", PrintSimulate.inParse2OutParse("EPOSA"));
    }

    @Test
    void pageConfigsAreEqualByTheirSizesAlone() {
        PageConfig renamed = new PageConfig(" other ", new Point(208, 291), new Point(210, 297));
        // The name differs and the sizes match, so equality and the hash code depend on the sizes
        // alone.
        assertEquals(PageConfig.A4, renamed);
        assertEquals(PageConfig.A4.hashCode(), renamed.hashCode());
        // The name is trimmed when the PageConfig is built.
        assertEquals("other", renamed.getName());
        assertNotEquals(PageConfig.EWidePage, PageConfig.MWidePage);
    }

    @Test
    void printInfoFillsOnlyItsUnsetFieldsFromTheDevice() {
        DeviceInfo device = new DeviceInfo();
        device.setCurPage(new Pair<>(210, 297));
        device.setCurResolution(new Pair<>(203, 203));
        device.setPrintSimulate(PrintSimulate.ZPL);
        device.setPackageSize(512);
        PrintInfo printInfo = new PrintInfo();
        printInfo.setResolution("300X300");
        printInfo.readFromDevInfo(device);
        // The page Pair (210, 297) is written as "210X297" with an uppercase X.
        assertEquals("210X297", printInfo.getPagesize());
        // A resolution already set is kept, not replaced by the device's 203X203.
        assertEquals("300X300", printInfo.getResolution());
        assertEquals("ZPL", printInfo.getDriver());
        assertEquals(512, printInfo.getPackageSize());
    }

    @Test
    void devOrderExceptionReportsTheCodeOfEachConstructor() {
        byte[] frame = {1, 2};
        DevOrderException withFrame = new DevOrderException("bad frame", frame);
        // The constructor taking a frame sets code -2 and keeps the same array, not a copy.
        assertEquals(-2, withFrame.getDevOrderCode());
        assertSame(frame, withFrame.getOrderContent());
        // A message alone gives code -1.
        assertEquals(-1, new DevOrderException("missing").getDevOrderCode());
        assertEquals(4, new DevOrderException(DevOrderConstant.NoInfoHeader).getDevOrderCode());
        DevOrderException withMessage = new DevOrderException(DevOrderConstant.ERRORINFO, "detail");
        // The device message comes from the constant, while getMessage returns the second
        // argument.
        assertEquals("指令格式错误，请查看打印日志", withMessage.getDevOrderMsg());
        assertEquals("detail", withMessage.getMessage());
    }
}
