/*
 * Stand-in for the application server's annotation weblogic.jws.Policy, which is the maker's own
 * and not taken from a registry. The inbound web service generator writes it on the endpoints it
 * generates for that server; it names a WS-Policy file to attach to the service.
 */
package weblogic.jws;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a WS-Policy, by URI (e.g. "policy:Wssp1.2-2007-Https-BasicAuth.xml"), to a web service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Policy {

  String uri();

  boolean attachToWsdl() default false;
}
