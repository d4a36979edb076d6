package com.norritec.base.support.service.capture;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Records each service request it is given as a file in its directory, so that the calls can be
 * looked at or replayed later. Files are numbered in the order the requests came, and named after
 * the service, as in "000001_CILTALTP.xml".
 */
public class RequestRecorder {
  private static final Logger logger = LoggerFactory.getLogger(RequestRecorder.class);

  private final File outputDir;
  private final AtomicLong sequence = new AtomicLong();

  public RequestRecorder(File outputDir) {
    this.outputDir = outputDir;
  }

  public File getOutputDir() {
    return outputDir;
  }

  /**
   * Writes the body; a failure to write is logged and does not stop the service.
   */
  public void record(AbstractBody item) {
    String service = item.getMetaInfoKey() == null ? "unknown" : item.getMetaInfoKey();
    File file = new File(outputDir, String.format("%06d_%s.xml", sequence.incrementAndGet(), service));
    String content = item instanceof PageBody ? ((PageBody) item).toXMLString() : item.toString();
    try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
      writer.write(content);
    } catch (IOException e) {
      logger.error("Unable to record the request to " + file, e);
    }
  }
}
