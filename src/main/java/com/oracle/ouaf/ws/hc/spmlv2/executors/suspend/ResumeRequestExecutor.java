package com.oracle.ouaf.ws.hc.spmlv2.executors.suspend;

import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOIdentifierType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.ResumeRequestType;

/**
 * Enables again the user named by the id of the request's psoID: its enable flag becomes ENBL.
 */
public class ResumeRequestExecutor extends SuspendRequestExecutor {

    @Override
    protected String getEnableFlag() {
        return "ENBL";
    }

    @Override
    protected PSOIdentifierType getPsoID(RequestType request) {
        return request instanceof ResumeRequestType ? ((ResumeRequestType) request).getPsoID() : null;
    }
}
