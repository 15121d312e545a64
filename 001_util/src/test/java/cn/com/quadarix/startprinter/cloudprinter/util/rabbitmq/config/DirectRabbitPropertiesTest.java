/*
 * Checks the RabbitMQ print setup against a running broker. A message sent to
 * RABBIT_PRINT_EXCHANGE_1 with routing key RABBIT_ROUT_PRINT_1 must reach RABBIT_PRINT_QUEUE_1.
 * The second test checks that the printQueue bean's durability follows the b-persistent property
 * that DirectRabbitProperties binds.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.rabbitmq.config;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class DirectRabbitPropertiesTest {
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private AmqpAdmin amqpAdmin;
    @Autowired
    private Queue printQueue;

    @Test
    void messageToThePrintExchangeArrivesInTheDurablePrintQueue() {
        // Purging first stops a message left from an earlier run from being received in place of
        // this one. With false the call does not use noWait, so it waits for the purge.
        amqpAdmin.purgeQueue("RABBIT_PRINT_QUEUE_1", false);
        rabbitTemplate.convertAndSend("RABBIT_PRINT_EXCHANGE_1", "RABBIT_ROUT_PRINT_1", "print job");
        // receiveAndConvert returns null once the 5000 ms wait runs out, so a lost message fails
        // here as null.
        assertEquals("print job", rabbitTemplate.receiveAndConvert("RABBIT_PRINT_QUEUE_1", 5000));
        assertTrue(printQueue.isDurable());
    }

    @Test
    void rabbitConfigBindsThePropertiesUnderItsPrefix() {
        // This builds a small context holding only RabbitConfig and the properties class.
        // ConfigurationPropertiesAutoConfiguration turns on property binding there, and the queue
        // must become non-durable when b-persistent is false.
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
                .withUserConfiguration(RabbitConfig.class, DirectRabbitProperties.class)
                .withPropertyValues("cn.com.quadarix.start.printer.rabbit.direct.b-persistent=false")
                .run(context -> assertFalse(context.getBean("printQueue", Queue.class).isDurable()));
    }
}
