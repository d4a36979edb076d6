/*
 * Checks the command line tool that writes the implementation class names of pluggable components
 * to a file. A default context is built on an in-memory H2 database in Oracle mode, the output
 * file is seeded with one stale line, the tool runs on that file, and the lines read back are
 * compared with the container's registrations: the line count must equal the algorithm components
 * plus the batch jobs, a known algorithm class must sit inside the first block, and a known batch
 * job must sit after it.
 */
package com.norritec.base.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.batch.ScheduleNextBatchJobAlgComp_Impl;
import com.norritec.base.domain.database.table.FKTableValidationBatch;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ComponentContainer;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command line tool lists the implementation classes of the algorithm components and then of
 * the batch jobs that the context registers from the class path, in place of what the output file
 * held.
 */
class PluggableClassesToReleaseSourceTest {

  @Test
  void writesTheRegisteredAlgorithmThenBatchJobImplementations(@TempDir Path dir) throws Exception {
    H2Settings.use("jdbc:h2:mem:pluggableClasses;MODE=Oracle");
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      Path file = dir.resolve("classes.txt");
      // If this seeded name were kept beside the written names, the count checked below would come
      // out one higher than the registrations.
      Files.writeString(file, "com.example.cm.Old_Impl");

      PluggableClassesToReleaseSource.main(new String[] {"--filename", file.toString()});

      List<String> classes = Files.readAllLines(file);
      ComponentContainer container = context.getContainer();
      assertEquals(container.getAllAlgorithmComponents().size() + container.getAllBatchJobs().size(), classes.size());
      int algorithm = classes.indexOf(ScheduleNextBatchJobAlgComp_Impl.class.getName());
      int batchJob = classes.indexOf(FKTableValidationBatch.class.getName());
      assertTrue(algorithm >= 0 && algorithm < container.getAllAlgorithmComponents().size());
      assertTrue(batchJob >= container.getAllAlgorithmComponents().size());
    } finally {
      // The context is shut down and the application properties are initialized again, so later
      // tests do not start from the H2 settings chosen here.
      context.shutdown();
      ApplicationProperties.initialize();
    }
  }
}
