/*
 * Stand-in for the web services policy manager's PropertyFeature (not taken from the registry): a plain
 * holder of the policy settings a client is configured with; no policy is enforced here.
 */
package oracle.wsm.metadata.feature;

/**
 * One named setting of a policy.
 */
public class PropertyFeature extends AbstractPolicyFeature {

    private final String name;
    private final String value;

    public PropertyFeature(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
