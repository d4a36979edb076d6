package com.norritec.base.support.cobol.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.base.support.cobol.host.command.PingCommand;
import com.norritec.shared.common.LoggedException;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The child JVM that runs COBOL calls, started as the parent starts it: the factory launches
 * RemoteJVM with its four arguments, registers itself with it and talks to it through the RMI
 * strategy (the socket strategy runs every request on a COBOL thread, which needs the COBOL
 * runtime).
 */
class RemoteJVMTest {

    private static final int START_PORT = 46000 + (int) (ProcessHandle.current().pid() % 1000);

    @Test
    void answersPingsRefusesCobolAndShutsDownWhenShunned() throws Exception {
        int strategy = RemoteInvocationStrategy.getStrategy();
        RemoteInvocationStrategy.setStrategy(RemoteInvocationStrategy.RMI_STRATEGY);
        RemoteJVMFactoryImpl factory = new RemoteJVMFactoryImpl(CobolHostStartup.createDefaultJavaCommand(),
                "-cp " + classPath(), START_PORT);
        try {
            Set<ProcessHandle> before = ProcessHandle.current().children().collect(Collectors.toSet());
            RemoteJVMConnection connection = factory.addConnection();
            List<ProcessHandle> children = ProcessHandle.current().children()
                    .filter(each -> !before.contains(each)).collect(Collectors.toList());
            assertEquals(1, children.size());

            PingCommand.Response pong = (PingCommand.Response) connection.getRemoteRunner().invoke(new PingCommand());
            assertTrue(pong.isOk());

            LoggedException refused = assertThrows(LoggedException.class, () -> connection.getRemoteRunner()
                    .invoke(new CallCobolCommand(null, "CIPZTEST", "CIPZGATE", false, false)));
            assertEquals("An exception has occurred calling the remote JVM", refused.getMessage());
            String causes = "";
            for (Throwable each = refused.getCause(); each != null; each = each.getCause()) {
                causes += each.getMessage() + "\n";
            }
            assertTrue(causes.contains("cannot call CIPZGATE"), causes);
            assertTrue(connection.isBeingShunned());

            // The shunned child learns from its own ping to the parent that it is to stop.
            children.get(0).onExit().get(8, TimeUnit.SECONDS);
        } finally {
            factory.privateShutdown();
            RemoteInvocationStrategy.setStrategy(strategy);
        }
    }

    /**
     * The class path of this run, with that of a class loader the test runner put between.
     */
    private static String classPath() throws Exception {
        StringBuilder path = new StringBuilder(System.getProperty("java.class.path"));
        for (ClassLoader loader = RemoteJVMTest.class.getClassLoader(); loader != null; loader = loader.getParent()) {
            if (loader instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) loader).getURLs()) {
                    path.append(File.pathSeparator).append(Paths.get(url.toURI()));
                }
            }
        }
        return path.toString();
    }
}
