package com.oracle.ouaf.ws.hc.spmlv2.executors;

import com.oracle.ouaf.ws.RemoteServiceContext;
import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;

/**
 * Carries out one kind of SPML v2 request for the SPMLv2 service.
 */
public interface Executor {

    /**
     * Sets the caller's context; it must be set before {@link #execute(RequestType)}.
     */
    void setRequestContext(RemoteServiceContext rsContext);

    /**
     * @return the response to the request; a failure is reported in it, not thrown
     * @throws Spml2Exception if the request could not be processed at all
     */
    ResponseType execute(RequestType request) throws Spml2Exception;
}
