/*
 * Stand-in for the application server's class weblogic.wsee.jws.jaxws.owsm.SecurityPoliciesFeature,
 * which is the maker's own and not taken from a registry. It is the web service feature that
 * attaches security policies, by name, to a service client.
 */
package weblogic.wsee.jws.jaxws.owsm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.ws.WebServiceFeature;

/**
 * A web service feature naming the security policies a client applies.
 */
public class SecurityPoliciesFeature extends WebServiceFeature {

  public static final String ID = "weblogic.wsee.jws.jaxws.owsm.SecurityPoliciesFeature";

  private final List<String> policies;

  public SecurityPoliciesFeature(String[] policyNames) {
    this.enabled = true;
    this.policies = Collections.unmodifiableList(Arrays.asList(policyNames.clone()));
  }

  @Override
  public String getID() {
    return ID;
  }

  /**
   * The names of the policies, in the order given.
   */
  public List<String> getPolicies() {
    return policies;
  }
}
