package com.norritec.base.support.batch;

import com.norritec.base.api.batch.ExceptionRecoveryAction;
import com.norritec.base.api.batch.RecoveryAction;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * Provides a framework for executing a method, with the ability to abort or replay if there is
 * an error.
 */
public final class BatchReplayExecuter {

    private static final Logger logger = LoggerFactory.getLogger(BatchReplayExecuter.class);

    private BatchReplayExecuter() {
    }

    /**
     * Derive the argument types from the passed arguments and then call execute with them.
     *
     * @param object to which to bind the method
     * @param methodName to be executed
     * @param args for the method
     * @param maxReplays to replay for any error that occurs
     * @param actionDesc for creating a descriptive error message, e.g "calculating bills"
     * @param rollbackMethodName is the name of an idempotent method to call to clean up before each attempt
     * @return the result of calling the method, which may itself be void.
     */
    public static Object execute(Object object, String methodName, Object[] args, BigInteger maxReplays, String actionDesc,
            String rollbackMethodName) {

        Class[] argTypes = new Class[args.length];
        for (int i = 0; i < args.length; ++i) {
            // Each runtime class is used as the parameter type. A null argument throws here, and
            // getMethod needs exact types, so a method declared with int or with a supertype is
            // not found.
            argTypes[i] = args[i].getClass();
        }

        return execute(object, methodName, argTypes, args, maxReplays, actionDesc, rollbackMethodName);
    }

    /**
     * Prepare to invoke the method and then call executeWithReplay.
     *
     * @param object to which to bind the method
     * @param methodName to be executed
     * @param argTypes list of the types of each argument in the args array
     * @param args for the method
     * @param maxReplays to replay for any error that occurs
     * @param actionDesc for creating a descriptive error message, e.g "calculating bills"
     * @param rollbackMethodName is the name of an idempotent method to call to clean up before each attempt
     * @return the result of calling the method, which may itself be void.
     */
    public static Object execute(Object object, String methodName, Class[] argTypes, Object[] args, BigInteger maxReplays,
            String actionDesc, String rollbackMethodName) {
        try {
            // getMethod only finds public methods, inherited ones included.
            Method method = object.getClass().getMethod(methodName, argTypes);
            Method rbMethod = null;
            if (rollbackMethodName != null) {
                // The rollback method must be public and take no arguments.
                rbMethod = object.getClass().getMethod(rollbackMethodName);
            }
            // intValue keeps only the low 32 bits of a larger BigInteger. A null maxReplays throws
            // and is wrapped below.
            return executeWithReplay(object, method, args, maxReplays.intValue(), actionDesc, rbMethod);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to invoke method " + methodName + " with parameters "
                    + Arrays.toString(argTypes), e);
        }
    }

    /**
     * Try to execute the method, and replay or rethrow any failures.
     *
     * @param object to which to bind the method
     * @param method to be executed
     * @param args for the method
     * @param maxReplays to replay for any error that occurs
     * @param actionDesc for creating a descriptive error message, e.g "calculating bills"
     * @param rollbackMethod is an idempotent method to call to clean up before each replay
     * @return the result of calling the method, which may itself be void.
     * @throws IllegalAccessException from a failed reflection attempt
     * @throws InvocationTargetException from a failed reflection attempt
     */
    private static Object executeWithReplay(Object object, Method method, Object[] args, int maxReplays, String actionDesc,
            Method rollbackMethod) throws IllegalAccessException, InvocationTargetException {

        Object result = null;
        int replayCount = 0;
        while (true) {
            try {
                result = method.invoke(object, args);
            } catch (Exception e) {
                // The attempt failed, so examine the reason.
                RecoveryAction action = ExceptionRecoveryAction.examine(e);

                if (!action.equals(RecoveryAction.REPLAY)) {
                    logger.error("Fatal (non-replayable) error occurred while " + actionDesc);
                    throw new GridWorkAbortedException(e);
                }

                // If replayable, then check if more replays are allowed. Initially replayCount is 0.
                if (replayCount >= maxReplays) {
                    logger.error("Maximum number of replays (" + maxReplays + ") have been exceeded while "
                            + actionDesc + ". Aborting execution");
                    throw new GridWorkAbortedException(e);
                }

                // The error is replayable and more attempts are allowed, so log the error.
                logger.warn("Attempt #" + (replayCount + 1) + " of " + actionDesc
                        + " failed - will attempt replay up to " + (maxReplays - replayCount) + " more time"
                        + ((maxReplays - replayCount == 1) ? "" : "s"), e);

                // If a rollback method was provided, call it.
                if (rollbackMethod != null) {
                    // The rollback runs before each replay, not before the first attempt. If it
                    // throws, that exception skips the recovery check and leaves this method
                    // directly.
                    rollbackMethod.invoke(object);
                }
                // Count the failed attempt and try again.
                if (replayCount++ < maxReplays) {
                    continue;
                }
            }

            // replayCount holds the number of failed attempts, so a value above zero means success
            // came on a replay.
            if (replayCount > 0) {
                // It worked eventually. This branch will not be taken if the first attempt worked.
                logger.info("Successfully recovered from previous connection error");
            }
            return result;
        }
    }
}
