package com.norritec.base.support.xaiui;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Resolves the files of the integration options (schema and style sheet directories and files),
 * which are given either as file URLs (file:/...) or as plain paths.
 */
public final class XaiFileHelper {

    private static final Logger logger = LoggerFactory.getLogger(XaiFileHelper.class);

    private XaiFileHelper() {
    }

    /**
     * @param location a URL (with its protocol) or a file path, with either kind of separator
     * @return the location as a normalized URL
     */
    public static URL buildNormalizedFileURL(String location) {
        if (location == null) {
            throw LoggedException.raised(logger, "No file location given");
        }
        String trimmed = location.trim();
        try {
            if (hasProtocol(trimmed)) {
                return new URI(trimmed.replace('\\', '/')).normalize().toURL();
            }
            return new File(trimmed).toURI().normalize().toURL();
        } catch (URISyntaxException | MalformedURLException | IllegalArgumentException e) {
            throw LoggedException.wrap(logger, "Invalid file location '" + location + "'", e);
        }
    }

    /**
     * @param fileName a file name, relative to the directory unless it is absolute
     * @param directory the directory, a path or a file URL
     * @return the path of the file
     */
    public static String appendFilePath(String fileName, String directory) {
        if (fileName == null) {
            throw LoggedException.raised(logger, "No file name given");
        }
        File file = new File(fileName.trim());
        if (file.isAbsolute() || directory == null || directory.trim().isEmpty()) {
            return file.getPath();
        }
        String dir = directory.trim();
        if (hasProtocol(dir)) {
            try {
                dir = buildNormalizedFileURL(dir).toURI().getPath();
            } catch (URISyntaxException e) {
                throw LoggedException.wrap(logger, "Invalid directory '" + directory + "'", e);
            }
        }
        return new File(dir, fileName.trim()).getPath();
    }

    /**
     * Checks that a file exists and can be read.
     */
    public static void isValidFile(String fileName) {
        File file = new File(fileName);
        if (!file.isFile() || !file.canRead()) {
            throw LoggedException.raised(logger, "File '" + fileName + "' does not exist or can not be read");
        }
    }

    private static boolean hasProtocol(String location) {
        int colon = location.indexOf(':');
        // a single letter before the colon is a drive letter, not a protocol
        return colon > 1 && location.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*");
    }
}
