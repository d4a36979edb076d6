/*
 * Stand-in for the application server's annotation weblogic.wsee.jws.jaxws.owsm.SecurityPolicies,
 * which is the maker's own and not taken from a registry. It groups several SecurityPolicy
 * annotations on one service.
 */
package weblogic.wsee.jws.jaxws.owsm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Several security policies attached to one web service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SecurityPolicies {

  SecurityPolicy[] value();
}
