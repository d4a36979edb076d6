package com.norritec.base.support.webService;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.shared.environ.ApplicationProperties;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The deployment results that the artifact generator writes into versions.properties of its
 * generation folder (revision;status;xsd:dateTime;type per service), read back: the counts and the
 * latest time.
 */
class IwsVersionsTest {

  @Test
  void readsTheTimesThatTheGeneratorWrites() throws Exception {
    Path folder = Files.createTempDirectory("iws-versions");
    ApplicationProperties.putProperty("ouaf.ws.tools.artifact.generated.sourcedir", folder.toString());
    Files.writeString(folder.resolve("versions.properties"), "#Created by OUAF Inbound Web Services\n"
        + "CM-User=1;deployed;2026-12-15T11\\:34\\:25Z;STANDARD\n"
        + "CM-Order=2;deployed;2026-12-15T12\\:04\\:21Z;STANDARD\n");

    IwsVersions versions = IwsVersions.factoryFromFile();

    assertEquals(new DateTime(2026, 12, 15, 12, 4, 21), versions.getMaxDateTime());
    assertEquals(BigInteger.valueOf(2), versions.getCount(IwsVersions.IWS_STATUS_DEPLOYED));
  }
}
