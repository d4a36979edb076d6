/*
 * Stand-in for the web services policy manager's PolicySetFeature (not taken from the registry): a plain
 * holder of the policy settings a client is configured with; no policy is enforced here.
 */
package oracle.wsm.metadata.feature;

/**
 * The policies attached to a client, with settings for the whole set.
 */
public class PolicySetFeature extends AbstractPolicyFeature {

    private final PolicyReferenceFeature[] policyReferences;
    private final PropertyFeature[] properties;

    public PolicySetFeature(PolicyReferenceFeature[] policyReferences, PropertyFeature[] properties) {
        this.policyReferences = policyReferences == null ? new PolicyReferenceFeature[0] : policyReferences.clone();
        this.properties = properties == null ? new PropertyFeature[0] : properties.clone();
    }

    public PolicyReferenceFeature[] getPolicyReferences() {
        return policyReferences.clone();
    }

    public PropertyFeature[] getProperties() {
        return properties.clone();
    }
}
