/*
 * Reads a whole stored object into a byte array, either through an IObjectStorage or through a
 * Minios client, after passing the key through GeneraUtil.getNoSuffix. Both methods copy the
 * stream in 1 KiB reads into a heap buffer that starts at 1 MiB and doubles whenever the next read
 * would not fit, then return exactly the bytes read.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.IObjectStorage;
import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.Minios;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class OSUtil {
    public static byte[] readData(IObjectStorage iObjectStorage, String keyName) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 1024);

        InputStream fileStream = iObjectStorage.readObject(GeneraUtil.getNoSuffix(keyName));
        byte[] fileBuff = new byte[1024];
        int readLength = 0;
        try (fileStream) {
            while ((readLength = fileStream.read(fileBuff)) > 0) {
                // Doubling always makes enough room because a single read adds at most 1024 bytes;
                // for example, a 3 MiB object grows the buffer from 1 MiB to 2 MiB and then to 4
                // MiB.
                if (byteBuffer.position() + readLength > byteBuffer.limit()) {
                    ByteBuffer copyBuffer = ByteBuffer.allocate(byteBuffer.capacity() * 2);
                    copyBuffer.put(byteBuffer.array(), 0, byteBuffer.position());
                    byteBuffer = copyBuffer;
                }
                byteBuffer.put(fileBuff, 0, readLength);
            }
        }
        // The array is sized to the bytes actually written; clear() resets the position to zero so
        // get copies from the start. An empty stream returns an empty array.
        fileBuff = new byte[byteBuffer.position()];
        byteBuffer.clear();
        byteBuffer.get(fileBuff);
        return fileBuff;
    }

    public static byte[] readData(Minios minios, String keyName) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 1024);
        InputStream fileStream = minios.downloadObject(GeneraUtil.getNoSuffix(keyName));
        byte[] fileBuff = new byte[1024];
        int readLength = 0;
        try (fileStream) {
            while ((readLength = fileStream.read(fileBuff)) > 0) {
                if (byteBuffer.position() + readLength > byteBuffer.limit()) {
                    ByteBuffer copyBuffer = ByteBuffer.allocate(byteBuffer.capacity() * 2);
                    copyBuffer.put(byteBuffer.array(), 0, byteBuffer.position());
                    byteBuffer = copyBuffer;
                }
                byteBuffer.put(fileBuff, 0, readLength);
            }
        }
        fileBuff = new byte[byteBuffer.position()];
        byteBuffer.clear();
        byteBuffer.get(fileBuff);
        return fileBuff;
    }
}
