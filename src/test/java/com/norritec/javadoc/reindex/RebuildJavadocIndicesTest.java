/*
 * Tests the Javadoc index rebuild entry point against a temporary folder of placeholder class
 * pages. The first test seeds two package folders with package-frame and class pages, then runs
 * main with -destdir and -windowtitle. It then reads back each generated index file to check
 * package order, links, interface marking, per-package pages and the update stamp. The second test
 * captures standard output while an option is given no value, then checks for the usage error and
 * for the absence of package-list.
 */
package com.norritec.javadoc.reindex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RebuildJavadocIndicesTest {

    @TempDir
    Path dir;

    /**
     * Writes a minimal HTML body at a path under the temp folder; parent folders are created
     * first, because writeString does not create them for a nested path such as
     * java/util/List.html.
     */
    private void page(String path) throws Exception {
        Path p = dir.resolve(path);
        Files.createDirectories(p.getParent());
        Files.writeString(p, "<html></html>");
    }

    private String read(String path) throws Exception {
        return Files.readString(dir.resolve(path));
    }

    @Test
    void rebuildsIndexPagesOfAJavadocFolder() throws Exception {
        page("java/util/package-frame.html");
        page("java/util/List.html");
        page("java/util/ArrayList.html");
        page("java/io/package-frame.html");
        page("java/io/IOException.html");

        RebuildJavadocIndices.main(new String[] {"-destdir", dir.toString(), "-windowtitle", "Test docs"});

        // One package per line, sorted, with a trailing newline: java.io precedes java.util
        // although the java/util pages were created first.
        assertEquals("java.io\njava.util\n", read("package-list"));
        String all = read("allclasses-frame.html");
        assertTrue(all.contains("href=\"java/util/ArrayList.html\""), all);
        assertTrue(all.contains("href=\"java/io/IOException.html\""), all);
        assertTrue(all.contains("<i>List</i>"), "interfaces are set apart: " + all);
        assertTrue(read("allclasses-noframe.html").contains("href=\"java/util/List.html\""));
        String overview = read("overview-summary.html");
        assertTrue(overview.contains("java/io/package-summary.html") && overview.contains("java/util/package-summary.html"), overview);
        assertTrue(read("overview-frame.html").contains("java/util/package-frame.html"));
        assertTrue(read("index.html").contains("<title>Test docs</title>"));
        String ioSummary = read("java/io/package-summary.html");
        assertTrue(ioSummary.contains("Exception Summary") && ioSummary.contains("IOException.html"), ioSummary);
        String utilFrame = read("java/util/package-frame.html");
        assertTrue(utilFrame.contains("Interfaces") && utilFrame.contains("ArrayList.html"), utilFrame);
        assertTrue(read("updated.xml").contains("<date>"));
    }

    @Test
    void refusesAMissingValue() throws Exception {
        // Standard output is swapped for a buffer and restored in finally, so an exception from
        // main cannot leave later tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            RebuildJavadocIndices.main(new String[] {"-destdir"});
        } finally {
            System.setOut(out);
        }
        assertTrue(buffer.toString().contains("Incorrect arguments"));
        assertFalse(new File(dir.toFile(), "package-list").exists());
    }
}
