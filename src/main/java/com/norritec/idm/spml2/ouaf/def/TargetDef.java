/*
 * Builds the users target once, at class load, and getTarget returns that same instance to every
 * caller.
 */
package com.norritec.idm.spml2.ouaf.def;

import java.util.List;

import org.openspml.v2.msg.spml.Schema;
import org.openspml.v2.msg.spml.Target;
import org.openspml.v2.profiles.spmldsml.AttributeDefinition;
import org.openspml.v2.profiles.spmldsml.DSMLSchema;

/**
 * Definition of the SPML2 target that holds the users: its id and its DSML schema, built from
 * {@link UserDef}.
 */
public final class TargetDef {
    private static final String TARGET_ID = "users";

    private static final Target TARGET;

    static {
        // Calling UserDef here runs its static block first, so this list already holds every
        // element, list elements last.
        List<String> names = UserDef.getAttributes();
        AttributeDefinition[] definitions = new AttributeDefinition[names.size()];
        for (int i = 0; i < definitions.length; i++) {
            // One definition per UserDef element, in its order; it is multivalued only when
            // UserDef gives labels for it, so Group is multivalued and firstName is not.
            definitions[i] = new AttributeDefinition(names.get(i),
                    UserDef.getMultivalue().containsKey(names.get(i)));
        }
        Schema schema = new Schema();
        schema.addOpenContentElement(new DSMLSchema(definitions));
        TARGET = new Target(TARGET_ID, null, new Schema[] {schema});
    }

    private TargetDef() {
    }

    public static Target getTarget() {
        return TARGET;
    }
}
