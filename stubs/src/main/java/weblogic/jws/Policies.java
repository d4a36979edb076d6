/*
 * Stand-in for the application server's annotation weblogic.jws.Policies, which is the maker's own
 * and not taken from a registry. It groups several Policy annotations on one service.
 */
package weblogic.jws;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Several WS-Policies attached to one web service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Policies {

  Policy[] value();
}
