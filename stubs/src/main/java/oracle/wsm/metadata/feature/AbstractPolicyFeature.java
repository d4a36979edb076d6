/*
 * Stand-in for the web services policy manager's AbstractPolicyFeature (not taken from the registry): a plain
 * holder of the policy settings a client is configured with; no policy is enforced here.
 */
package oracle.wsm.metadata.feature;

/**
 * Base of the policy features put into a client configuration.
 */
public abstract class AbstractPolicyFeature {

    /** The client configuration property that carries the policy features. */
    public static final String ABSTRACT_POLICY_FEATURE = "oracle.wsm.metadata.feature.AbstractPolicyFeature";
}
