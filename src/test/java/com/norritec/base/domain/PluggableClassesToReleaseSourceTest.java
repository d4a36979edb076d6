package com.norritec.base.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.BatchJobDefinition;
import com.norritec.shared.environ.H2Settings;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command line tool lists the implementation classes of the algorithm components and batch jobs
 * the container knows, in place of what the output file held.
 */
class PluggableClassesToReleaseSourceTest {

  @Test
  void writesTheAlgorithmThenTheBatchJobImplementations(@TempDir Path dir) throws Exception {
    H2Settings.use("jdbc:h2:mem:pluggableClasses;MODE=DB2");
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      BatchJobDefinition job = new BatchJobDefinition();
      job.setInterfaceName("com.example.cm.CmBillingJob");
      job.setQualifiedImplementationClassName("com.example.cm.CmBillingJob_Impl");
      context.getContainer().registerBatchJob(job);
      AlgorithmComponentDefinition algorithm = new AlgorithmComponentDefinition();
      algorithm.setQualifiedInterfaceName("com.example.cm.CmRateAlgorithm");
      algorithm.setQualifiedImplementationClassName("com.example.cm.CmRateAlgorithm_Impl");
      context.getContainer().registerAlgorithmComponent(algorithm);
      Path file = dir.resolve("classes.txt");
      Files.writeString(file, "com.example.cm.Old_Impl");

      PluggableClassesToReleaseSource.main(new String[] {"--filename", file.toString()});

      assertEquals(List.of("com.example.cm.CmRateAlgorithm_Impl", "com.example.cm.CmBillingJob_Impl"),
          Files.readAllLines(file));
    } finally {
      context.shutdown();
      ApplicationProperties.initialize();
    }
  }
}
