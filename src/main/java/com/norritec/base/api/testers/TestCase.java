package com.norritec.base.api.testers;

/**
 * Base class of the framework's JUnit 3 style tests. ServerMessageFactory_Impl recognises
 * subclasses of it on the call stack as test classes rather than program names.
 */
public abstract class TestCase extends junit.framework.TestCase {

    public TestCase() {
        super();
    }

    public TestCase(String name) {
        super(name);
    }
}
