package com.norritec.base.domain.database.table;

import com.norritec.shared.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.function.Consumer;

/**
 * Used to redirect an {@link InputStream} from a subprocess, e.g., stdout or stderr,
 * line by line to a consumer; read errors are logged to a {@link Logger}.
 */
public class ProcessBuilderLogger implements Runnable {

    private final Logger exceptionLogger;
    private final InputStream inputStream;
    private final Consumer<String> consumeInputLine;
    private final String name;

    public ProcessBuilderLogger(Logger exceptionLogger, String name, InputStream inputStream, Consumer<String> consumeInputLine) {
        this.name = name;
        this.exceptionLogger = exceptionLogger;
        this.inputStream = inputStream;
        this.consumeInputLine = consumeInputLine;
    }

    /**
     * Reads until end of stream and hands each line to the consumer, without its line terminator.
     */
    @Override
    public void run() {
        String line = null;
        // The reader uses the platform default charset. Try-with-resources closes the stream on
        // every exit.
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream))) {
            while((line = bufferedReader.readLine()) != null) {
                consumeInputLine.accept(line);
            }
        } catch (IOException e) {
            String message = "Error redirecting stream '" + name + "'";
            exceptionLogger.error(message, e);
            // After logging, rethrows unchecked, so no more lines are read and run ends
            // abnormally.
            throw new RuntimeException(message, e);
        }
    }
}
