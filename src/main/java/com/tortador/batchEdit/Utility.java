package com.tortador.batchEdit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers shared by BatchEdit's classes.
 */
public final class Utility {

    private Utility() {
    }

    /**
     * Reads the lines of a file. With a type, blank lines and comment lines of that type ("#" for
     * properties, "<!--" for XML) are left out; with none, every line is kept as it is.
     */
    public static List<String> loadListFromFile(File file, TemplateType type) {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (type != null && isBlankOrComment(line.trim(), type)) {
                    continue;
                }
                lines.add(line);
            }
        }
        catch (IOException e) {
            throw new BatchEditException(Message.Constants.errReadingFile, e, file.getAbsolutePath());
        }
        finally {
            close(reader, file.getAbsolutePath());
        }
        return lines;
    }

    private static boolean isBlankOrComment(String line, TemplateType type) {
        if (line.length() == 0) {
            return true;
        }
        String comment = type == TemplateType.XML ? Constants.XML_COMMENT : Constants.PROP_COMMENT;
        return line.startsWith(comment);
    }

    /**
     * Loads a properties resource from the classpath. A missing resource gives a warning and empty
     * properties.
     */
    public static LinkedProperties loadPropertiesFromCpath(String name) {
        LinkedProperties props = new LinkedProperties();
        InputStream in = Utility.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            Message.wrnFileNotOnCPath(name);
            return props;
        }
        try {
            props.load(in);
        }
        catch (IOException e) {
            throw new BatchEditException(Message.Constants.errErrorLoadingFile, e, name);
        }
        finally {
            close(in, name);
        }
        return props;
    }

    public static LinkedProperties loadPropertiesFromFile(File file) {
        LinkedProperties props = new LinkedProperties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            props.load(in);
        }
        catch (IOException e) {
            throw new BatchEditException(Message.Constants.errErrorLoadingFile, e, file.getAbsolutePath());
        }
        finally {
            close(in, file.getAbsolutePath());
        }
        return props;
    }

    /**
     * A line of the given character as long as the text, e.g. "abc" and '-' give "---".
     */
    public static String getUnderline(String text, char c) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    private static void close(java.io.Closeable closeable, String name) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException e) {
                Message.wrnClosingFile(name);
            }
        }
    }
}
