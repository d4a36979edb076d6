package com.oracle.ouaf.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The command line of the inbound web services deployment (iwsdeploy.sh [-d | -b | -n | -h] [-v]):
 * which arguments start a run, and what the run is asked to do. main reads them once per JVM
 * before it builds and deploys; here they are read as main reads them, from a fresh start.
 */
class IwsDeployTest {

    @BeforeEach
    void freshStart() throws Exception {
        set("target", null);
        set("verbose", false);
        set("noLocking", false);
    }

    private static void set(String name, Object value) throws Exception {
        Field field = IwsDeploy.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object get(String name) throws Exception {
        Field field = IwsDeploy.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** @return whether the deployment proceeds with these arguments */
    private static boolean parse(String... args) throws Exception {
        Method parse = IwsDeploy.class.getDeclaredMethod("parseArgs", String[].class);
        parse.setAccessible(true);
        return (Boolean) parse.invoke(null, (Object) args);
    }

    @Test
    void noOptionOrDBuildsAndDeploys() throws Exception {
        assertTrue(parse());
        assertNull(get("target"));
        assertTrue(parse("-d"));
        assertNull(get("target"));
        assertEquals(Boolean.FALSE, get("noLocking"));
    }

    @Test
    void bBuildsOnlyAndVAndNCombineWithIt() throws Exception {
        assertTrue(parse("-v", "-b", "-n"));
        assertEquals("build", get("target"));
        assertEquals(Boolean.TRUE, get("verbose"));
        assertEquals(Boolean.TRUE, get("noLocking"));
    }

    @Test
    void helpUnknownAndRepeatedArgumentsStopTheRun() throws Exception {
        assertFalse(parse("-h"));
        assertFalse(parse("-x"));
        freshStart();
        assertFalse(parse("-b", "-d"));
        freshStart();
        assertFalse(parse("-v", "-v"));
    }
}
