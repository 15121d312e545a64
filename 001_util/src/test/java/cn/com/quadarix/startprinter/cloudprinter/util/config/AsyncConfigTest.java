/*
 * Checks that the task executor bean takes its sizes from the test properties and still runs a
 * task.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.config;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest
class AsyncConfigTest {
    @Autowired
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    @Test
    void poolTakesItsSizesFromThePropertiesAndRunsTasks() throws Exception {
        assertEquals(1, threadPoolTaskExecutor.getCorePoolSize());
        assertEquals(4, threadPoolTaskExecutor.getMaxPoolSize());
        assertEquals(30, threadPoolTaskExecutor.getKeepAliveSeconds());
        // The queue is empty here, so its remaining capacity equals its configured capacity of 50.
        assertEquals(50, threadPoolTaskExecutor.getThreadPoolExecutor().getQueue().remainingCapacity());
        assertEquals("done", threadPoolTaskExecutor.submit(() -> "done").get(5, TimeUnit.SECONDS));
    }
}
