/*
 * Checks that saving an XAI sender refuses a JMS provider context whose URL is not on the URI
 * white list. The test turns URI validation on with a white-list file in a temporary folder and
 * flushes URIHelper's caches so the new settings are read. It then builds fake lookup, context and
 * sender objects and runs the save validation inside an in-memory session. The finally block
 * restores application properties and flushes the caches again, so later tests see the defaults.
 */
package com.norritec.base.domain.xai.xaiSender;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory_Impl;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.environ.ApplicationProperties;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XaiSender_CHandlerTest {

  @TempDir
  Path folder;

  @Test
  void aJmsProviderOutsideTheWhiteListIsRefusedOnSave() throws Exception {
    ApplicationProperties.putProperty("com.oracle.ouaf.uriValidation.enable", "true");
    ApplicationProperties.putProperty("com.oracle.ouaf.uriValidation.whiteListFile",
        Files.writeString(folder.resolve("whitelist.txt"), "https://allowed.example.com/\n").toString());
    URIHelper.flushUriHelperCaches();
    // These answers describe the context's type to the validation: not blank, not an SMTP host
    // name, a JMS provider, with lookup value JMPR.
    SenderContextTypeLookup type = Fakes.of(SenderContextTypeLookup.class, "isBlankLookupValue", false, "getLookupValue",
        Fakes.of(LookupValue.class, "fetchIdFieldValue", "JMPR"), "isSmtpHostName", false, "isJmsProvider", true);
    SenderContext context = Fakes.of(SenderContext.class, "getSenderContextType", type, "getContextValue",
        "tcp://elsewhere.example.com:61616");
    XaiSender sender = Fakes.of(XaiSender.class, "getContexts", Fakes.list(XaiSenderContexts.class, context));

    try (InMemorySession session = InMemorySession.open(RequestContext.buildSystemRequestContext())) {
      session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
      // The tcp URL does not begin with the single entry of the white list, so validateSave must
      // throw.
      assertThrows(RuntimeException.class,
          () -> new XaiSender_CHandler.ValidateXAISenderContextURLValues().validateSave(sender, null));
    } finally {
      ApplicationProperties.initialize();
      URIHelper.flushUriHelperCaches();
    }
  }
}
