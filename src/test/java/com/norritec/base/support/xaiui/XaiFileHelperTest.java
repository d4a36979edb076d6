package com.norritec.base.support.xaiui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * Files of the integration options, resolved against a directory given as a file URL.
 */
class XaiFileHelperTest {

  @Test
  void decodesTheDirectoryOfAFileURL() {
    assertEquals(new File("/opt/my schemas", "account.xsd").getPath(),
        XaiFileHelper.appendFilePath("account.xsd", "file:/opt/my%20schemas"));
  }
}
