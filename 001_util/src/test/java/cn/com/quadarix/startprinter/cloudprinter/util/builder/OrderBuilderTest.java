/*
 * Builds a print-data frame with OrderBuilder and compares it byte for byte with a hand-assembled
 * frame. It then checks NettyUtil's buffer sizes against that frame.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.builder;

import cn.com.quadarix.startprinter.cloudprinter.util.NettyUtil;
import cn.com.quadarix.startprinter.cloudprinter.util.eum.DeviceOrder;
import cn.com.quadarix.startprinter.cloudprinter.util.verity.IVerify;
import cn.com.quadarix.startprinter.cloudprinter.util.verity.VerifyType;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.nio.charset.Charset;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OrderBuilderTest {
    /**
     * The caller's verify: type CRC8, and a code of one byte, the sum of the content.
     */
    private final IVerify sum = new IVerify() {
        @Override
        public boolean verifyContent(byte[] content, byte[] verifyCode) {
            return false;
        }

        @Override
        public byte[] extractVerifyCode(byte[] content) {
            return null;
        }

        @Override
        public byte[] generateVerifyCode(byte[] content, int verityCodeSize) {
            byte code = 0;
            for (byte b : content) {
                // The byte sum wraps modulo 256; verityCodeSize is ignored.
                code += b;
            }
            return new byte[]{code};
        }

        @Override
        public VerifyType verifyType() {
            return VerifyType.CRC8;
        }
    };

    @Test
    void buildsOrderLengthVerifyContentAndEndInThatOrder() throws Exception {
        String content = "ab打印";
        // "ab" takes two bytes and each of the two Chinese characters takes two, so the content is
        // 6 bytes.
        byte[] gb18030 = content.getBytes(Charset.forName("gb18030"));
        // The setters are called in frame order: order, length, verify, content, end.
        ByteBuf frame = new OrderBuilder().setOrder(DeviceOrder.PRINTDATA.getOrder()).setLength(content)
                .setVerify(sum, content).setOrderContent(content).setEnd(DeviceOrder.END.getOrder()).build();

        ByteBuf expected = Unpooled.buffer()
                .writeBytes(new byte[]{(byte) 0xF0, 0, 0, 0, 6, 0, 0, 0, VerifyType.CRC8.getType()})
                .writeBytes(sum.generateVerifyCode(gb18030, gb18030.length))
                .writeBytes(gb18030)
                .writeByte(0x24);
        assertEquals(ByteBufUtil.hexDump(expected), ByteBufUtil.hexDump(frame));
        // The frame has 1 + 4 + 1 + 1 + 6 + 1 = 14 bytes, and devBuffer(4, 1, 6) must reserve
        // exactly that.
        assertEquals(frame.readableBytes(), NettyUtil.devBuffer(4, 1, gb18030.length).capacity());
        // dataBuffer subtracts 11 overhead bytes from the 1024-byte packet, leaving 1013 for
        // content.
        assertEquals(1024 - (4 + 4 + 1 + 1 + 1), NettyUtil.dataBuffer(1024, 4, 1).capacity());
    }
}
