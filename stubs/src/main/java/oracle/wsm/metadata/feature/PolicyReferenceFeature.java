/*
 * Stand-in for the web services policy manager's PolicyReferenceFeature (not taken from the registry): a plain
 * holder of the policy settings a client is configured with; no policy is enforced here.
 */
package oracle.wsm.metadata.feature;

/**
 * A policy named by its URI, with its settings.
 */
public class PolicyReferenceFeature extends AbstractPolicyFeature {

    private final String uri;
    private final PropertyFeature[] properties;

    public PolicyReferenceFeature(String uri, PropertyFeature[] properties) {
        this.uri = uri;
        this.properties = properties == null ? new PropertyFeature[0] : properties.clone();
    }

    public String getUri() {
        return uri;
    }

    public PropertyFeature[] getProperties() {
        return properties.clone();
    }
}
