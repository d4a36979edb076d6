package com.norritec.base.api.logging.data.command;

import java.io.Serializable;

/**
 * A command about advanced (config-tool) logging that a client sends to the server, where it is
 * run by the service dispatcher.
 */
public interface AdvancedLoggingCommand extends Serializable {

    /**
     * Runs the command on the server.
     */
    void execute();
}
