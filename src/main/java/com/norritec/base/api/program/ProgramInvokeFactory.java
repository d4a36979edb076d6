package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.RecordLocation;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds programs by name and runs them. The program XYZ is the class ProgramXYZ in the package
 * {@link RecordLocation} gives for it (this package when it gives none), and is run by its public
 * static method invoke, which takes the standard records and the program's own records.
 */
public final class ProgramInvokeFactory {

    private static final Logger logger = LoggerFactory.getLogger(ProgramInvokeFactory.class);

    private static final String CLASS_PREFIX = "Program";

    private static final String INVOKE_METHOD = "invoke";

    private static final Map<String, ProgramInfo> PROGRAMS = new ConcurrentHashMap<String, ProgramInfo>();

    private ProgramInvokeFactory() {
    }

    /**
     * A program: its class and the method that runs it.
     */
    public static final class ProgramInfo {
        private final String programName;
        private final Class<?> programClass;
        private final Method invokeMethod;

        ProgramInfo(String programName, Class<?> programClass, Method invokeMethod) {
            this.programName = programName;
            this.programClass = programClass;
            this.invokeMethod = invokeMethod;
        }

        public Class<?> getProgramClass() {
            return programClass;
        }

        /**
         * The types of the program's own records, which must be the given number.
         */
        @SuppressWarnings("unchecked")
        public Class<? extends Record>[] getRecordTypesWithNumRecords(int numRecords) {
            Class<?>[] parameters = invokeMethod.getParameterTypes();
            if (parameters.length - 1 != numRecords) {
                throw LoggedException.raised(logger, "Program " + programName + " takes " + (parameters.length - 1)
                        + " records, not " + numRecords);
            }
            Class<? extends Record>[] result = new Class[numRecords];
            for (int i = 0; i < numRecords; i++) {
                result[i] = parameters[i + 1].asSubclass(Record.class);
            }
            return result;
        }

        void invoke(StandardRecords standardRecords, Record[] records) {
            Object[] arguments = new Object[records.length + 1];
            arguments[0] = standardRecords;
            System.arraycopy(records, 0, arguments, 1, records.length);
            try {
                invokeMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw LoggedException.wrap(logger, "Error running program " + programName, cause);
            } catch (IllegalAccessException e) {
                throw LoggedException.wrap(logger, "Cannot run program " + programName, e);
            }
        }
    }

    /**
     * The program of the name.
     *
     * @param nullIfMissing when set, a program that cannot be found gives null instead of an error
     */
    public static ProgramInfo getProgramInfo(String programName, boolean nullIfMissing) {
        String name = programName.trim();
        ProgramInfo info = PROGRAMS.get(name);
        if (info != null) {
            return info;
        }
        Class<?> programClass;
        try {
            programClass = Class.forName(packageOf(name) + "." + CLASS_PREFIX + name, true,
                    ProgramInvokeFactory.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            if (nullIfMissing) {
                return null;
            }
            throw LoggedException.wrap(logger, "No program " + name, e);
        }
        Method invokeMethod = null;
        for (Method each : programClass.getMethods()) {
            if (INVOKE_METHOD.equals(each.getName()) && Modifier.isStatic(each.getModifiers())
                    && each.getParameterTypes().length > 0 && each.getParameterTypes()[0] == StandardRecords.class) {
                invokeMethod = each;
                break;
            }
        }
        if (invokeMethod == null) {
            throw LoggedException.raised(logger, "Program " + name + " (" + programClass.getName()
                    + ") has no static invoke method taking the standard records");
        }
        info = new ProgramInfo(name, programClass, invokeMethod);
        PROGRAMS.put(name, info);
        return info;
    }

    private static String packageOf(String programName) {
        if (RecordLocation.getAllProgramPackages().containsKey(programName)) {
            return RecordLocation.getPackageForProgram(programName);
        }
        return ProgramInvokeFactory.class.getPackage().getName();
    }

    /**
     * Runs the program with the standard records and its own records.
     */
    public static void invoke(String programName, StandardRecords standardRecords, Record... records) {
        getProgramInfo(programName, false).invoke(standardRecords, records);
    }
}
