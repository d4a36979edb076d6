package com.norritec.base.api.logging.data;

/**
 * An error logged with the node where it was raised: message category and number (0 when the
 * error was not a message), text and long description.
 */
public class ExceptionLogData {

  private int category;
  private int number;
  private String text;
  private String description;

  public int getCategory() {
    return category;
  }

  public void setCategory(int category) {
    this.category = category;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
