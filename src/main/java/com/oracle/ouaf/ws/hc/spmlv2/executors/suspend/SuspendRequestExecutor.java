package com.oracle.ouaf.ws.hc.spmlv2.executors.suspend;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.executors.BasicSpmlExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOIdentifierType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.SuspendRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;

/**
 * Disables the user named by the id of the request's psoID: its enable flag becomes DSBL.
 */
public class SuspendRequestExecutor extends BasicSpmlExecutor {

    /**
     * The value of the user's enable flag that this executor sets.
     */
    protected String getEnableFlag() {
        return "DSBL";
    }

    /**
     * @return the identifier of the request, or null for another kind of request
     */
    protected PSOIdentifierType getPsoID(RequestType request) {
        return request instanceof SuspendRequestType ? ((SuspendRequestType) request).getPsoID() : null;
    }

    @Override
    protected void validateRequest(RequestType request, ResponseType response) {
        PSOIdentifierType psoID = getPsoID(request);
        if (psoID == null || psoID.getId() == null || psoID.getId().length() == 0) {
            failRequest(response, ErrorCode.MALFORMED_REQUEST, "Missing object identifier");
        }
    }

    @Override
    protected ResponseType executeRequest(RequestType request, ResponseType response)
            throws Spml2Exception {
        try {
            User user = new User(requestContext);
            user.setTransaction("UPD");
            user.setElement(UserDef.getKeyField(), getPsoID(request).getId());
            user.setElement(UserDef.getEnblFlgFld(), getEnableFlag());
            user.doIt();
        } catch (Exception e) {
            setError(response, e);
        }
        return response;
    }
}
