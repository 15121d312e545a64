/*
 * Binds settings under cn.com.quadarix.start.printer.rabbit, with the nested direct settings held
 * in a DirectRabbitProperties.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.rabbitmq.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;

/**
 * rabbit配置
 */
@Configuration
@ConfigurationProperties(prefix = "cn.com.quadarix.start.printer.rabbit")
@Data
@Order(90)
public class RabbitConfig {

    /**
     * Preset so direct is never null when no direct settings are given.
     */
    private DirectRabbitProperties direct = new DirectRabbitProperties();
}
