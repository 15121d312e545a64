package cn.com.quadarix.startprinter.cloudprinter.util.rabbitmq.config;

import lombok.Data;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "cn.com.quadarix.start.printer.rabbit.direct")
@Data
public class DirectRabbitProperties
{
    @Bean
    public Queue printQueue() {
        // The second argument is the durable flag. It comes from bPersistent, bound from
        // cn.com.quadarix.start.printer.rabbit.direct.b-persistent and true unless set.
        return new org.springframework.amqp.core.Queue("RABBIT_PRINT_QUEUE_1", bPersistent);
    }

    // 声明交换机
    @Bean
    DirectExchange printExchange() {
        return new DirectExchange("RABBIT_PRINT_EXCHANGE_1");
    }

    /**
     * binding queue exchange
     *
     * @param printQueue    DirectQueue
     * @param printExchange DirectExchange
     * @return Binding
     */
    @Bean
    Binding bindPrintDQ(final Queue printQueue,
                        final DirectExchange printExchange) {
        // Messages reach the queue only when published to this exchange with this exact routing
        // key.
        return BindingBuilder.bind(printQueue).to(printExchange).with("RABBIT_ROUT_PRINT_1");
    }

    private boolean bPersistent = true;
}
