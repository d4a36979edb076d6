package com.norritec.base.support.hibernate;

import org.hibernate.id.IdentifierGenerator;

/**
 * A key generator of the framework, configured on an entity's mapping; generate is passed the
 * entity the key is for.
 */
public interface IdGenerator extends IdentifierGenerator {
}
