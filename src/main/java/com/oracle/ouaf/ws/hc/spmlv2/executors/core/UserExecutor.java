package com.oracle.ouaf.ws.hc.spmlv2.executors.core;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.executors.BasicSpmlExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModificationModeType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOIdentifierType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ReturnDataType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Common steps of the core executors that act on a user.
 */
abstract class UserExecutor extends BasicSpmlExecutor {

    /**
     * @return the given response of the operation's type, with the status and request id of the
     *         basic response
     */
    protected static <R extends ResponseType> R copy(ResponseType basic, R response) {
        response.setStatus(basic.getStatus());
        response.setRequestID(basic.getRequestID());
        return response;
    }

    /**
     * Sets an attribute's DSML values on the user: no value sends an empty value, several values
     * are sent as a list.
     */
    protected static void setAttribute(User user, String name, List<String> values,
            ModificationModeType mode) throws Spml2Exception {
        if (values.isEmpty()) {
            user.setElement(name, EMPTY, mode);
        } else if (values.size() == 1) {
            user.setElement(name, values.get(0) == null ? EMPTY : values.get(0), mode);
        } else {
            user.setElement(name, values, mode);
        }
    }

    /**
     * @return the PSO to return: only the identifier when the request asks for it or for nothing,
     *         the identifier and the user's data when it asks for data or everything
     */
    protected PSOType returnedPSO(Document result, PSOIdentifierType psoID, ReturnDataType returnData) {
        PSOType pso;
        if (returnData == ReturnDataType.DATA || returnData == ReturnDataType.EVERYTHING) {
            pso = buildPSO(result);
        } else {
            pso = new PSOType();
        }
        pso.setPsoID(psoID);
        return pso;
    }

    /**
     * @return whether the identifier is missing or has no id
     */
    protected static boolean isMissing(PSOIdentifierType psoID) {
        return psoID == null || psoID.getId() == null || psoID.getId().length() == 0;
    }
}
