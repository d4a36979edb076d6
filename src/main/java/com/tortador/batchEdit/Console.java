package com.tortador.batchEdit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * The one console of the program: reads the user's lines from standard input and prints text,
 * localized messages and help topics. Messages whose key starts with "err" go to standard error,
 * everything else to standard output.
 */
public final class Console {
    private static final Console CONSOLE = new Console();

    private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    private final PrintStream out = System.out;
    private final PrintStream err = System.err;

    private Console() {
    }

    public static Console getConsole() {
        return CONSOLE;
    }

    /**
     * Prints the text as it is, with no line break.
     */
    public void out(String text) {
        out.print(text);
        out.flush();
    }

    /**
     * Prints the text as it is, followed by a line break.
     */
    public void outln(String text) {
        out.println(text);
        out.flush();
    }

    /**
     * Prints the localized message of the key with its arguments. Line breaks at the end of the
     * key are not part of the key; they are printed after the message.
     */
    public void println(String key, Object... args) {
        int end = key.length();
        while (end > 0 && key.charAt(end - 1) == '\n') {
            end--;
        }
        String msgKey = key.substring(0, end);
        String text = LanguageContent.getMessage(msgKey, args) + key.substring(end);
        if (msgKey.startsWith(Message.Constants.ERR_MESSAGE_PREFIX)) {
            out.flush();
            err.println(text);
            err.flush();
        }
        else {
            outln(text);
        }
    }

    /**
     * Shows the prompt and returns the next input line. The end of the input stops the program
     * with an exception, since no question could be answered any more.
     */
    public String readLine(String prompt) {
        out(prompt);
        try {
            String line = in.readLine();
            if (line == null) {
                throw new BatchEditException(Message.Constants.errReadingFile, "standard input");
            }
            return line;
        }
        catch (IOException e) {
            throw new BatchEditException(Message.Constants.errReadingFile, e, "standard input");
        }
    }

    public void printUsage() {
        printHelp(Constants.HELP_USAGE);
    }

    /**
     * Prints the help text of the topic, or the "no help found" text naming the topic.
     */
    public void printHelp(String topic) {
        if (hasHelp(topic)) {
            outln(LanguageContent.getMessage(Constants.HELP_TOPIC_PFX + topic));
        }
        else {
            outln(LanguageContent.getMessage(Constants.HELP_TOPIC_PFX + Constants.HELP_NOT_FOUND, topic));
        }
    }

    public boolean hasHelp(String topic) {
        return LanguageContent.hasMessage(Constants.HELP_TOPIC_PFX + topic);
    }
}
