package com.norritec.base.api.testers;

/**
 * Tracks one wrapped test suite on a thread: a suite whose one-time set-up runs before its first
 * test and whose one-time tear-down runs after its last. ThreadlocalStorage keeps one per suite
 * name.
 */
public class WrappedTestSuiteHelper {

    private final String suiteName;
    private final int testCount;
    private int testsStarted;
    private int testsFinished;

    /**
     * @param suiteName the name the helper is kept under.
     * @param testCount the number of tests in the suite.
     */
    public WrappedTestSuiteHelper(String suiteName, int testCount) {
        this.suiteName = suiteName;
        this.testCount = testCount;
    }

    public String getSuiteName() {
        return suiteName;
    }

    /**
     * Records that a test starts; true for the first test, when the one-time set-up is due.
     */
    public boolean startTest() {
        testsStarted++;
        return testsStarted == 1;
    }

    /**
     * Records that a test finished; true for the last test, when the one-time tear-down is due.
     */
    public boolean finishTest() {
        testsFinished++;
        return testsFinished == testCount;
    }
}
