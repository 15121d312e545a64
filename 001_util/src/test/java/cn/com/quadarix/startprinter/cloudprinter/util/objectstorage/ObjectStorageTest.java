/*
 * Exercises the object stores the Spring context serves as IObjectStorage beans, and
 * OSUtil.readData over both an IObjectStorage and a Minios client. Each test gets its own random
 * object name, and the tests run against the live stores. A store must save from a stream or a
 * local file path and read back the same bytes. It must report existence before and after a save,
 * and with cachedStorage drop an object after its expiry. It must also close what it opens.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.objectstorage;

import cn.com.quadarix.startprinter.cloudprinter.util.OSUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * cachedStorage keeps objects in memcached, miniOStorage on the S3 server through Minios.
 */
@SpringBootTest
class ObjectStorageTest {
    @Autowired
    private ApplicationContext context;
    @Autowired
    private Minios minios;
    @TempDir
    Path dir;

    /**
     * JUnit Jupiter makes a new instance per test method, so each test gets a fresh UUID. Nothing
     * here deletes the stored objects, so unique names keep a run from seeing objects left by an
     * earlier one.
     */
    private final String name = UUID.randomUUID().toString();

    @ParameterizedTest
    @ValueSource(strings = {"cachedStorage", "miniOStorage"})
    void savesAndReadsByStreamAndByFile(String beanName) throws IOException {
        IObjectStorage storage = context.getBean(beanName, IObjectStorage.class);
        // These are 11 bytes, split 7 + 4 below ("stream " then "data"). The read-back only passes
        // if all 11 are stored, not just the 7 that available() reports.
        byte[] data = "stream data".getBytes(StandardCharsets.UTF_8);
        assertFalse(storage.objectExist(name));
        // Two parts, so the stream's available() counts only the first.
        storage.saveObject(name, new SequenceInputStream(new ByteArrayInputStream(data, 0, 7),
                new ByteArrayInputStream(data, 7, data.length - 7)), "application/octet-stream");
        assertTrue(storage.objectExist(name));
        assertArrayEquals(data, storage.readObject(name).readAllBytes());
        // readData gets the name with a ".bin" suffix yet must return the object saved under the
        // bare name.
        assertArrayEquals(data, OSUtil.readData(storage, name + ".bin"));

        Path source = Files.write(dir.resolve("source.bin"), "file data".getBytes(StandardCharsets.UTF_8));
        storage.saveObject(name + "-file", source.toString());
        // readObject with a target path writes the object to that path. The returned File is then
        // compared byte for byte with the source.
        File copy = storage.readObject(name + "-file", dir.resolve("copy.bin").toString());
        assertArrayEquals(Files.readAllBytes(source), Files.readAllBytes(copy.toPath()));
    }

    /**
     * Over 1 MiB, so OSUtil's buffer has to grow.
     */
    @Test
    void osUtilReadsALargeObjectThroughMinios() throws IOException {
        // 1536 × 1024 = 1,572,864 bytes, 1.5 MiB. The fixed seed makes the random content repeat
        // from run to run.
        byte[] data = new byte[1536 * 1024];
        new Random(7).nextBytes(data);
        // The upload goes straight through Minios, so only the read path of OSUtil is under test.
        minios.uploadObject(name, new ByteArrayInputStream(data), "application/octet-stream");
        assertArrayEquals(data, OSUtil.readData(minios, name + ".bin"));
    }

    @Test
    void osUtilClosesTheStreamItReads() throws IOException {
        // A spy keeps the real bytes but records close(). ByteArrayInputStream still works after
        // close, so the second readData just finds it exhausted.
        InputStream stream = Mockito.spy(new ByteArrayInputStream(new byte[]{1}));
        IObjectStorage storage = Mockito.mock(IObjectStorage.class);
        Mockito.when(storage.readObject(name)).thenReturn(stream);
        Minios mockMinios = Mockito.mock(Minios.class);
        Mockito.when(mockMinios.downloadObject(name)).thenReturn(stream);
        // Mockito answers any unstubbed name with null. A close on this stream therefore also
        // shows that readData asked for the name without ".bin".
        OSUtil.readData(storage, name + ".bin");
        OSUtil.readData(mockMinios, name + ".bin");
        // Two closes are expected, one for each readData call.
        Mockito.verify(stream, Mockito.times(2)).close();
    }

    @Test
    void cachedStorageClosesTheFilesItSaves() throws IOException {
        IObjectStorage storage = context.getBean("cachedStorage", IObjectStorage.class);
        Path source = Files.write(dir.resolve("source.bin"), new byte[]{1});
        // Each entry of /proc/self/fd is one descriptor this JVM holds open, so the test needs
        // Linux.
        File openFiles = new File("/proc/self/fd");
        int open = openFiles.list().length;
        for (int i = 0; i < 20; i++) {
            storage.saveObject(name, source.toString());
        }
        // A leak of one descriptor per save would add about 20. The slack of 10 allows for
        // unrelated descriptors opened meanwhile.
        assertTrue(openFiles.list().length < open + 10);
    }

    @Test
    void cachedStorageKeepsAFileForItsExpiry() throws IOException, InterruptedException {
        IObjectStorage storage = context.getBean("cachedStorage", IObjectStorage.class);
        Path source = Files.write(dir.resolve("source.bin"), new byte[]{1, 2, 3});
        storage.saveObject(name, source.toString(), 1);
        assertTrue(storage.objectExist(name));
        // The store must still hold the object right after the save and lose it within 2.1 s. So
        // the expiry 1 is taken as seconds, with margin for a whole-second clock.
        Thread.sleep(2100);
        assertFalse(storage.objectExist(name));
    }
}
