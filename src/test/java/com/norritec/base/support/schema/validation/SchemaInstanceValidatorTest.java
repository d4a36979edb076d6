/*
 * Checks SchemaInstanceValidator.validateIncludingRequiredFields against a parsed schema. It
 * covers required fields at the root and in each list row, the date, boolean and number formats,
 * and, for a version 2 schema, string length against a metadata field. An H2 in-memory database
 * holds a CI_MD_FLD table with one field, and a MessageOnlySession installed before each test
 * hands its connection to the validator. Failures come back as ApplicationError, whose server
 * message carries the message number and the path of the failing element.
 */
package com.norritec.base.support.schema.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.MessageOnlySession;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.schema.validation.BasicSchemaInstanceValidator.RequiredFieldsValidationType;
import com.norritec.base.support.sql.DatabaseHelper;
import com.norritec.base.support.sql.OracleFunctionReplacer;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A schema instance (such as the request of a business service) is checked against its schema:
 * required fields, the values each data type allows and, from version 2 of the schema rules on, the
 * length of strings that their metadata field gives.
 */
class SchemaInstanceValidatorTest {

  /**
   * id is required at the root and code in every lst row; grp holds a date and a boolean, and lst
   * rows hold a number.
   */
  private static final String SCHEMA = "<schema>"
      + "<id dataType='string' required='true'/>"
      + "<grp type='group'><dt dataType='date'/><flag dataType='boolean'/></grp>"
      + "<lst type='list'><code dataType='string' required='true'/><amt dataType='number'/></lst>"
      + "</schema>";

  /** The metadata fields are read by SQL from the field table. */
  private static Connection connection;

  private static ApplicationContext createdContext;

  @BeforeAll
  static void fieldTable() throws Exception {
    // A context is created only when none is active, and only a context created here is shut down
    // after all tests.
    if (ContextHolder.getContext() == null || !ContextHolder.getContext().isActive()) {
      createdContext = new ContextFactory().createLightweightContext();
    }
    // DB_CLOSE_DELAY=-1 keeps the in-memory database and its table for as long as the JVM runs,
    // not just while connections are open.
    connection = DriverManager.getConnection("jdbc:h2:mem:schemaInstanceValidator;DB_CLOSE_DELAY=-1");
    try (Statement statement = connection.createStatement()) {
      statement.execute("create table CI_MD_FLD (FLD_NAME char(30), BASE_FLD_NAME char(30), DATA_TYPE_FLG char(4),"
          + " EXT_DATA_TYPE_FLG char(4), SIGNED_SW char(1), FLD_PRECISION numeric(5), FLD_SCALE numeric(5))");
      // TST_DESCR5 is a CHAR field of precision 5, the limit used by the version 2 test.
      statement.execute("insert into CI_MD_FLD values ('TST_DESCR5', ' ', 'CHAR', ' ', 'N', 5, 0)");
    }
  }

  @AfterAll
  static void closeDatabase() throws Exception {
    connection.close();
    if (createdContext != null) {
      createdContext.shutdown();
    }
  }

  @BeforeEach
  void openSession() {
    // isOpen, getConnection and getDatabaseHelper are overridden so that metadata lookups run on
    // the H2 connection.
    MessageOnlySession session = new MessageOnlySession() {
      @Override
      public boolean isOpen() {
        return true;
      }

      @Override
      public Connection getConnection() {
        return connection;
      }

      @Override
      public DatabaseHelper getDatabaseHelper() {
        return new OracleFunctionReplacer();
      }
    };
    session.setRequestContext(RequestContext.buildSystemRequestContext());
    // Installed in the thread's linked storage for the validator to find, and removed again by the
    // static close after each test.
    ThreadlocalStorage.getLinkedStorage().setSession(session);
  }

  @AfterEach
  void closeSession() {
    MessageOnlySession.close();
  }

  private static void validate(String schema, String instance, RequiredFieldsValidationType required)
      throws Exception {
    SchemaMD schemaMD = SchemaMDParser.parse(schema, null);
    SchemaInstanceValidator.validateIncludingRequiredFields(DocumentHelper.parseText(instance), schemaMD, required);
  }

  private static ServerMessage error(String schema, String instance, RequiredFieldsValidationType required) {
    // Returns the server message of the expected ApplicationError so its number and path can be
    // checked.
    return assertThrows(ApplicationError.class, () -> validate(schema, instance, required)).getServerMessage();
  }

  @Test
  void aCompleteInstanceWithValidValuesPasses() throws Exception {
    // Covers a leap day date, boolean true, a negative decimal and a second row without amt.
    validate(SCHEMA, "<bs><id>A</id><grp><dt>2024-02-29</dt><flag>true</flag></grp>"
        + "<lst><code>X</code><amt>-1.50</amt></lst><lst><code>Y</code></lst></bs>", RequiredFieldsValidationType.ON);
  }

  @Test
  void aRequiredFieldMissingInARowIsReportedAtThatRow() {
    ServerMessage message = error(SCHEMA, "<bs><id>A</id><lst><code>X</code></lst><lst><code> </code></lst></bs>",
        RequiredFieldsValidationType.ON);

    assertEquals(BigInteger.valueOf(StandardMessages.SCHEMA_NODE_REQUIRED_IN_INPUT), message.getNumber());
    // The path carries the row index counted from 1. The second row's code is a single space and
    // counts as missing.
    assertEquals("lst[2]/code", message.getErrorElementPath());
  }

  @Test
  void withRequiredFieldsOffOnlyTheValuesAreChecked() throws Exception {
    // With required fields off, an instance without id or code passes.
    validate(SCHEMA, "<bs><lst><amt>3</amt></lst></bs>", RequiredFieldsValidationType.OFF);

    // 2023 has no 29 February, so the date is rejected at grp/dt.
    ServerMessage message = error(SCHEMA, "<bs><grp><dt>2023-02-29</dt></grp></bs>", RequiredFieldsValidationType.OFF);
    assertEquals(BigInteger.valueOf(StandardMessages.SCHEMA_INVALID_DATE_FORMAT), message.getNumber());
    assertEquals("grp/dt", message.getErrorElementPath());

    // A comma as the decimal separator is not a valid number.
    message = error(SCHEMA, "<bs><lst><amt>1,5</amt></lst></bs>", RequiredFieldsValidationType.OFF);
    assertEquals(BigInteger.valueOf(StandardMessages.SCHEMA_INVALID_NUMERIC_FORMAT), message.getNumber());
  }

  @Test
  void stringsLongerThanTheirMetadataFieldAreRejectedFromVersionTwoOn() throws Exception {
    String field = "<descr mdField='TST_DESCR5' dataType='string'/></schema>";
    String instance = "<bs><descr>ABCDEF</descr></bs>";

    // Without a version, six characters pass the five-character field.
    validate("<schema>" + field, instance, RequiredFieldsValidationType.ON);
    validate("<schema version='2'>" + field, "<bs><descr>ABCDE</descr></bs>", RequiredFieldsValidationType.ON);
    // With version 2, five characters pass but six fail with VALUE_TOO_LONG_FOR_COLUMN.
    ServerMessage message = error("<schema version='2'>" + field, instance, RequiredFieldsValidationType.ON);
    assertEquals(BigInteger.valueOf(StandardMessages.VALUE_TOO_LONG_FOR_COLUMN), message.getNumber());
  }
}
