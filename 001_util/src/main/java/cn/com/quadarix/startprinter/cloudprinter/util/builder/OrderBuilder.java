/*
 * Assembles a command packet as a Netty buffer from five parts, set through chained setters and
 * joined by build in a fixed order: order code, length, verify block, content, end byte. String
 * content is encoded as GB18030 everywhere, so length and verify code match the content bytes.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.builder;

import cn.com.quadarix.startprinter.cloudprinter.util.GeneraUtil;
import cn.com.quadarix.startprinter.cloudprinter.util.verity.IVerify;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class OrderBuilder {

    private ByteBuf order;
    private ByteBuf length;
    private ByteBuf verify;
    private ByteBuf orderContent;
    private ByteBuf end;

    public OrderBuilder setOrder(byte[] order) {
        this.order = Unpooled.copiedBuffer(order);
        return this;
    }

    /**
     * Pads a one-byte code to four bytes, e.g. 0x05 becomes 05 00 00 00.
     */
    public OrderBuilder setOrder(byte order) {
        this.order = Unpooled.copiedBuffer(new byte[]{order, 0x00, 0x00, 0x00});
        return this;
    }

    public OrderBuilder setLength(int length) {
        this.length = Unpooled.copiedBuffer(GeneraUtil.Int2ByteArray(length));
        return this;
    }

    /**
     * Counts GB18030 bytes, not characters: "中a" gives 3. On an encoding error the previous length
     * is kept.
     */
    public OrderBuilder setLength(String content) {
        try {
            this.length = Unpooled.copiedBuffer(GeneraUtil.Int2ByteArray(content.getBytes("gb18030").length));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The block is one type byte from verifyType followed by the generated code; on either
     * exception the field keeps its earlier value.
     */
    public OrderBuilder setVerify(IVerify iVerify, String content) {
        try {
            byte verify[] = iVerify.generateVerifyCode(content.getBytes("gb18030"), content.getBytes("gb18030").length);
            this.verify = Unpooled.buffer(1 + verify.length).writeByte(iVerify.verifyType().getType()).writeBytes(verify);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return this;
    }


    public OrderBuilder setOrderContent(String content) {
        try {
            this.orderContent = Unpooled.copiedBuffer(content.getBytes("gb18030"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return this;
    }


    public OrderBuilder setEnd(byte end) {
        this.end = Unpooled.buffer(1).writeByte(end);
        return this;
    }

    /**
     * Builder方法
     * @return 返回完整字节串
     */
    public ByteBuf build() {
        // All five parts must be set first or this throws NullPointerException. writeBytes
        // consumes each part's readable bytes, so the setters must be called again before another
        // build.
        return Unpooled.buffer(order.readableBytes()
                + length.readableBytes()
                + verify.readableBytes()
                + orderContent.readableBytes()
                + end.readableBytes())
                .writeBytes(this.order)
                .writeBytes(this.length)
                .writeBytes(this.verify)
                .writeBytes(this.orderContent)
                .writeBytes(this.end);
    }
}
