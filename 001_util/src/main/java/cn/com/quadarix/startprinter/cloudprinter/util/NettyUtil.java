package cn.com.quadarix.startprinter.cloudprinter.util;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class NettyUtil {
    /**
     * Description: DataBuffer
     * @param maxSize :int
     * @param orderLength :int
     * @param verifyCodeLength :int
     * @return : ByteBuf
     */
    public static ByteBuf dataBuffer(int maxSize, int orderLength, int dataLength, int verifyTypeLength, int verifyCodeLength, int endCode) {
        //长度 = maxSize - (指令头长度 + 包长度 + 验证方式长度 + 校验码长度 + 结束符长度)
        return Unpooled.buffer(maxSize - (orderLength + dataLength + verifyTypeLength + verifyCodeLength + endCode));
    }

    /**
     * Description: DataBuffer 创建底层数据保存缓冲区
     * @param orderLength :int
     * @param verifyCodeLength :int
     * @return : ByteBuf
     */
    public static ByteBuf dataBuffer(int maxSize, int orderLength, int verifyCodeLength) {
        // Assumes a 4-byte length field, a 1-byte verify type and a 1-byte end code; e.g. maxSize
        // 1024, orderLength 2 and verifyCodeLength 2 leave 1024-(2+4+1+2+1)=1014 data bytes.
        return dataBuffer(maxSize,orderLength, 4,1,verifyCodeLength,1);
    }

    /**
     * Description: DevBuffer
     * @param dataLength :int
     * @return : ByteBuf
     */
    public static ByteBuf devBuffer(int dataLength) {
        return Unpooled.buffer(dataLength);
    }

    /**
     * Description: DevBuffer
     * @param orderLength :int
     * @param verifyCodeLength :int
     * @param readLength :int
     * @return : ByteBuf
     */
    public static ByteBuf devBuffer(int orderLength, int verifyCodeLength, int readLength){
        // Whole frame: order, 4-byte length, 1-byte verify type, check code, payload and 1-byte
        // end code; e.g. 2, 2 and 100 give 110.
        return
                Unpooled.buffer(orderLength + 4
                        + 1
                        +verifyCodeLength
                        +readLength
                        +1);
    }
}
