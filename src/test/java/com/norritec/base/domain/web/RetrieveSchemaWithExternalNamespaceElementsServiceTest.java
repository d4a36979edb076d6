/*
 * Points the application at an H2 database holding only the schema and the start rows. It then
 * calls service F1RSNS through readSystem with just a schema name. The call must throw an
 * ApplicationError whose message number is SCHEMA_NOT_EXIST.
 */
package com.norritec.base.domain.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.H2Settings;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

/**
 * Service F1RSNS asked for a schema without its type answers the schema's "does not exist" message, as
 * for an unknown schema.
 */
class RetrieveSchemaWithExternalNamespaceElementsServiceTest {

  @Test
  void schemaWithoutTypeDoesNotExist() throws Exception {
    H2Settings.use("jdbc:h2:mem:rsns;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'"
        + "\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'");
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      PageHeader header = new PageHeader();
      // The header carries the schema name and nothing else.
      header.put("SCHEMA_NAME", "CM-ORDER");
      ApplicationError error = assertThrows(ApplicationError.class, () -> ServiceDispatcherFactory
          .getServiceDispatcher().readSystem("F1RSNS", header, RequestContext.buildSystemRequestContext()));
      // The server message number is a BigInteger, so the constant is converted before the
      // comparison.
      assertEquals(BigInteger.valueOf(MessageRepository.SCHEMA_NOT_EXIST), error.getServerMessage().getNumber());
    } finally {
      // Shuts the context down in the finally block, even when the assertion fails.
      context.shutdown();
    }
  }
}
