/*
 * Binds a file's content to a CLOB parameter by opening one FileReader for each JDBC index. The
 * base class's bindAllIndices calls bind once per index, so a parameter written twice in the SQL
 * opens two readers over the same file. Each reader stays in openedReaders until close() closes
 * them. A null file never reaches bind; it is bound as SQL NULL of type CLOB.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the content of a file to a CLOB column. A reader over the file is opened for each place
 * the parameter is bound at, and all of them are closed with the binding.
 */
public class CLOBReaderSQLType extends SQLType<File, File> {

  private static final Logger logger = LoggerFactory.getLogger(CLOBReaderSQLType.class);

  private final List<Reader> openedReaders = new ArrayList<Reader>();

  public CLOBReaderSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "clobFile";
  }

  @Override
  protected int getNullSQLType() {
    return Types.CLOB;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, File value) throws SQLException {
    Reader reader;
    try {
      reader = new FileReader(value);
    } catch (FileNotFoundException e) {
      throw LoggedException.wrap(logger, "Unable to read file " + value.getAbsolutePath() + " for binding :"
          + getParameterName(), e);
    }
    // The reader is recorded before the JDBC call, so close() still reaches it if
    // setCharacterStream throws.
    openedReaders.add(reader);
    rawStatement.setCharacterStream(index, reader);
  }

  @Override
  public void close() {
    // A reader that fails to close is logged, and the loop goes on to close the rest.
    for (Reader each : openedReaders) {
      try {
        each.close();
      } catch (IOException e) {
        logger.error("Unable to close the file reader bound to :" + getParameterName(), e);
      }
    }
    // The list is emptied so that a later close() does not close the same readers again.
    openedReaders.clear();
  }

  @Override
  protected String describeValue(Object value) {
    return (value == null) ? "null" : "file " + ((File) value).getAbsolutePath();
  }
}
