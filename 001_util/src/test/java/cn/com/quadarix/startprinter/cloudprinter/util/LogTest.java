/*
 * Checks that each Log level method reaches Logback under the calling class's logger, with the
 * right level and the formatted message.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LogTest {
    @Test
    void logsEachLevelUnderTheCallersLoggerWithTagAndPattern() {
        Logger logger = (Logger) LoggerFactory.getLogger(LogTest.class);
        ListAppender<ILoggingEvent> appender = new ListAppender<>();
        appender.start();
        // Log resolves the logger from its caller, so an appender on this class's logger catches
        // every call.
        logger.addAppender(appender);
        // DEBUG is set so that Log.d is not filtered out by the configured level.
        logger.setLevel(Level.DEBUG);

        Log.d("plain");
        // A tag and a message are combined as "[TAG]: [tagged]".
        Log.i("TAG", "tagged");
        Log.w("{} and {} of {}", "one", "two", "three");
        // The throwable is attached to the event, while the message stays exactly "failed".
        Log.e("failed", new IllegalStateException("boom"));

        List<ILoggingEvent> events = appender.list;
        assertEquals(List.of(Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR),
                events.stream().map(ILoggingEvent::getLevel).collect(Collectors.toList()));
        assertEquals(List.of("plain", "[TAG]: [tagged]", "one and two of three", "failed"),
                events.stream().map(ILoggingEvent::getFormattedMessage).collect(Collectors.toList()));
        events.forEach(event -> assertEquals(LogTest.class.getName(), event.getLoggerName()));
        assertEquals("boom", events.get(3).getThrowableProxy().getMessage());
    }
}
