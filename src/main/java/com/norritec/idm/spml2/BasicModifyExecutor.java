package com.norritec.idm.spml2;

import com.norritec.idm.spml2.ouaf.def.UserDef;

import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.msg.spml.Modification;
import org.openspml.v2.msg.spml.ModificationMode;
import org.openspml.v2.profiles.dsml.DSMLModification;
import org.openspml.v2.profiles.dsml.DSMLValue;
import org.openspml.v2.util.Spml2Exception;

/**
 * Base of the executors that change a user through the DSML modifications of a request.
 */
public abstract class BasicModifyExecutor extends BasicSpml2Executor {

    /**
     * Applies the DSML modifications to the user in one update of the business object. A
     * modification without an operation of its own takes the mode of the SPML modification that
     * holds it; values that are null are dropped, and an attribute without values is sent empty.
     *
     * @param mods the modifications of the request
     * @param id the id of the user
     * @return the business object's response
     */
    protected String doModifications(Modification[] mods, String id) throws Spml2Exception {
        User user = new User(userId, languageCd);
        user.setTransaction("UPD");
        user.setElement(UserDef.getKeyField(), id);
        for (int i = 0; i < mods.length; i++) {
            OpenContentElement[] changes = mods[i].getOpenContentElements();
            for (int k = 0; k < changes.length; k++) {
                if (!(changes[k] instanceof DSMLModification)) {
                    continue;
                }
                DSMLModification change = (DSMLModification) changes[k];
                ModificationMode mode = change.getOperation() != null ? change.getOperation()
                        : mods[i].getModificationMode();
                List<String> values = new ArrayList<String>();
                DSMLValue[] dsmlValues = change.getValues();
                for (int v = 0; v < dsmlValues.length; v++) {
                    if (dsmlValues[v].getValue() != null) {
                        values.add(dsmlValues[v].getValue());
                    }
                }
                if (values.size() > 1) {
                    user.setElement(change.getName(), values, mode);
                } else {
                    user.setElement(change.getName(), values.isEmpty() ? "" : values.get(0), mode);
                }
            }
        }
        return user.doIt();
    }
}
