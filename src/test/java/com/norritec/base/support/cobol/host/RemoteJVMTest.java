package com.norritec.base.support.cobol.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;
import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.base.support.cobol.host.command.PingCommand;
import com.norritec.shared.common.LoggedException;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The child JVMs that run COBOL calls: started by a batch run that calls a COBOL program, as a user
 * submits it (default optimized socket strategy), and by the factory itself, talking to its child
 * through the RMI strategy, which carries the child's refusal back.
 */
class RemoteJVMTest {

    private static final int START_PORT = 46000 + (int) (ProcessHandle.current().pid() % 1000);

    @Test
    void aBatchRunStartsTwoChildJvmsWhichRefuseItsCobolCallAndEndWithTheRun() throws Exception {
        ThinBatchRun run = new ThinBatchRun("cobolHost");
        run.runScript(resource("batch/batch-rows.sql"));
        run.setting("spl.runtime.cobol.remote.jvm", "true");
        run.setting("spl.runtime.cobol.remote.jvmcount", "2");
        run.setting("spl.runtime.cobol.remote.rmiStartPort", String.valueOf(START_PORT + 10));
        run.setting("spl.runtime.cobol.remote.jvmoptions", "-cp " + classPath());

        // batch helper program CIPZTEST: a COBOL call through the gateway program CIPZCJPW
        assertEquals(2, run.submitWith("FLUSHALL", Arrays.asList("-B", "CIPZTEST")), run.output());

        String output = run.output();
        List<String> registered = new ArrayList<String>();
        List<Long> pids = new ArrayList<Long>();
        for (Matcher each = Pattern.compile("Remote JVM (\\d+) registered with PID (\\d+)").matcher(output); each.find();) {
            registered.add(each.group(1));
            pids.add(Long.valueOf(each.group(2)));
        }
        // a child shunned after the refused call may be replaced by a third before the run ends
        assertEquals(Arrays.asList("1", "2"), registered.stream().limit(2).collect(Collectors.toList()), output);
        // refused in a child (its output is copied into the run's log as "JVM n out: ...")
        assertTrue(Pattern.compile("JVM \\d+ out: .*cannot call CIPZCJPW").matcher(output).find(), output);
        assertTrue(output.contains("An exception occurred calling cobol program CIPZTEST"), output);
        // the children end with the run: told so by the answer to their ping, or finding it gone
        for (Long each : pids) {
            for (ProcessHandle child : ProcessHandle.of(each).stream().collect(Collectors.toList())) {
                child.onExit().get(60, TimeUnit.SECONDS);
            }
        }
    }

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

    private static String resource(String name) throws Exception {
        try (InputStream in = RemoteJVMTest.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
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
