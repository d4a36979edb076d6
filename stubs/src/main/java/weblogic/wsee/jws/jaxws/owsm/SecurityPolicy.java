/*
 * Stand-in for the application server's annotation weblogic.wsee.jws.jaxws.owsm.SecurityPolicy,
 * which is the maker's own and not taken from a registry. The inbound web service generator writes
 * it on the endpoints it generates for policies of the "policy:oracle/..." form.
 */
package weblogic.wsee.jws.jaxws.owsm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a security policy, by URI, to a web service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SecurityPolicy {

  String uri();
}
