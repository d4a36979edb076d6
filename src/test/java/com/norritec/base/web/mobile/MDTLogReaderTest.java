/*
 * Checks that the log reader prints a requested file's lines only when that file lies under the
 * configured log folder. The read helper builds a cglib subclass of JspWriter that collects every
 * println argument. It also registers a fake MobileConfiguration whose log location is the temp
 * folder's logs directory, and passes the file name as the fileName request parameter. The test
 * writes one log inside that folder and one file beside it, then compares what each read prints.
 */
package com.norritec.base.web.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.mobile.common.MobileConfiguration;
import com.norritec.base.web.utility.WebTestSupport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.jsp.JspWriter;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A terminal's log written out for a page: the file that the request names, under the mobile log
 * location.
 */
class MDTLogReaderTest {

    @TempDir
    Path folder;

    /**
     * Returns the println arguments in call order; every other writer method is swallowed and
     * answers null, so text sent through print or write never shows up here.
     */
    private List<String> read(String fileName) throws Exception {
        List<String> printed = new ArrayList<String>();
        Enhancer enhancer = new Enhancer();
        enhancer.setSuperclass(JspWriter.class);
        enhancer.setCallback((MethodInterceptor) (writer, method, args, proxy) -> {
            if ("println".equals(method.getName())) {
                printed.add((String) args[0]);
            }
            return null;
        });
        // JspWriter is abstract and its constructor takes (bufferSize, autoFlush), so the proxy is
        // created with those argument types; no call reaches the real buffer, so 0 and false have
        // no effect.
        JspWriter out = (JspWriter) enhancer.create(new Class<?>[] {int.class, boolean.class}, new Object[] {0, false});
        // The try-with-resources keeps the session and its fake configuration open for the whole
        // read and closes it afterwards.
        try (InMemorySession session = InMemorySession.open(RequestContext.buildSystemRequestContext())) {
            session.register(MobileConfiguration.class, Fakes.of(MobileConfiguration.class,
                    "getExpandedMobileLogLocation", folder.resolve("logs").toString()));
            MDTLogReader.readMDTLog(WebTestSupport.request(Collections.emptyMap(),
                    Collections.singletonMap("fileName", fileName)), out);
        }
        return printed;
    }

    @Test
    void aLogOfTheLogLocationIsWrittenOutAndAnyOtherFileIsNot() throws Exception {
        // The log sits one folder down, in M1 under logs, and still counts as inside the log
        // location; notes.txt sits in the temp folder itself, outside logs.
        Path log = Files.createDirectories(folder.resolve("logs").resolve("M1")).resolve("log_01_02_2024_10_00_00.txt");
        Files.write(log, Arrays.asList("DEBUG started", "ERROR failed"));
        Path other = Files.write(folder.resolve("notes.txt"), Arrays.asList("not a log"));

        assertTrue(read(log.toString()).containsAll(Arrays.asList("DEBUG started", "ERROR failed")));
        // A file outside the log location prints a single placeholder line instead of its
        // contents.
        assertEquals(Arrays.asList("[no log entries found]"), read(other.toString()));
    }
}
