/*
 * Unchecked exception that carries only a message string.
 */
package com.norritec.base.domain.database.table;

public class TableGenerationException extends RuntimeException {

   public TableGenerationException(String errorMessage) {

      super(errorMessage);
   }
}
