/*
 * Turns on Spring's @Async handling and registers one ThreadPoolTaskExecutor bean. Its core size,
 * maximum size, idle keep-alive and queue capacity come from the async.executor.thread.*
 * properties.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@EnableAsync
@Configuration
public class AsyncConfig {
    /**
     * Spring injects the property after the object is built, so each field initializer is
     * overwritten once its placeholder resolves.
     */
    @Value("${async.executor.thread.cool_pool_size}")
    private int corePoolSize = 20;
    @Value("${async.executor.thread.keep_alive_seconds}")
    private int keepAliveSeconds = 30_000;
    @Value("${async.executor.thread.max_pool_size}")
    private int maxPoolSize = 200;
    @Value("${async.executor.thread.queue_capacity}")
    private int queueCapacity = 1_000;

    @Bean
    public ThreadPoolTaskExecutor threadPoolTaskExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(corePoolSize);
        executor.setKeepAliveSeconds(keepAliveSeconds);
        executor.setMaxPoolSize(maxPoolSize);
        // Threads above the core count start only after the queue fills. With 20 core, 1000 queue
        // and 200 max, task 1021 gets thread 21 while all earlier tasks are still running.
        executor.setQueueCapacity(queueCapacity);
        return executor;
    }
}
