package com.norritec.base.support.cobol;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Programmers:  This class was designed to perform basic instantiation of instances of 
 * the CobolProgram class.
 */
public final class CobolProgramCreator extends GenericBusinessComponent {

    private static Logger logger = LoggerFactory.getLogger(CobolProgramCreator.class);

    /**
     * Instances are made only through createCobolProgramInstance.
     */
    private CobolProgramCreator() {
        super();
    }

    /**
     * This method is used to return a CobolProgram instance based on a given serviceName. 
     * @param serviceName - The service name for which to retrieve a CobolProgram instance
     * @return - new CobolProgram instance
     */
    public static CobolProgram createCobolProgramInstance(String serviceName) {
        // The service name is first mapped to a program name, and the wrapper is looked up by that
        // program name.
        String programName = GenericCobolServiceProgram.getProgramNameForServiceName(serviceName);
        CobolProgramCreator newMe = new CobolProgramCreator();
        return newMe.privateCreateCobolProgramInstance(programName);
    }

    private CobolProgram privateCreateCobolProgramInstance(String programName) {
        // Any checked or runtime exception from the container is wrapped, with the program name in
        // the message.
        try {
            return ContextHolder.getContext().getContainer().getCobolProgramWrapper(programName);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Exception encountered while trying to instantiate CobolProgram for '"
                                               + programName + "'", e);
        }
    }
}
