package com.norritec.base.domain.common.script;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The classes Groovy scripts may use, listed by the command line tool into a file: the framework's
 * own with the lookups and business components that the context registers from the class path by
 * default, Java and third-party classes as well with --allImportableClasses.
 */
class GroovyAllowedClassesTest {

  @Test
  void listsTheFrameworkAndRegisteredClassesAndWithTheOptionAlsoTheJavaOnes(@TempDir Path dir) throws Exception {
    H2Settings.use("jdbc:h2:mem:groovyAllowed;MODE=Oracle");
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      Path framework = dir.resolve("framework.txt");
      Files.writeString(framework, "java.lang.Runtime");
      Path all = dir.resolve("all.txt");

      GroovyAllowedClasses.main(new String[] {"--filename", framework.toString()});
      GroovyAllowedClasses.main(new String[] {"--allImportableClasses", "--filename", all.toString()});

      List<String> frameworkClasses = Files.readAllLines(framework);
      assertTrue(frameworkClasses.containsAll(List.of(Bool.class.getName(), ProgramTypeLookup.class.getName(),
          ApplicationServiceHelper.class.getName(), ApplicationServiceHelper.Factory.class.getName())));
      assertFalse(frameworkClasses.contains("java.util.ArrayList"));
      assertFalse(frameworkClasses.contains("java.lang.Runtime"));
      assertTrue(Files.readAllLines(all).containsAll(List.of(ProgramTypeLookup.class.getName(), "java.util.ArrayList")));
    } finally {
      context.shutdown();
      ApplicationProperties.initialize();
    }
  }
}
