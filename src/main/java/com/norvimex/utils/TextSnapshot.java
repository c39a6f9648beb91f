/*
 * Freezes the builder's buffer into text at construction; later appends don't change it, and the
 * builder's other fields are never read here.
 */
package com.norvimex.utils;

public final class TextSnapshot {
  public String text;

  public TextSnapshot(TextBuilder builder) {
    text = builder.buffer.toString();
  }

  public static final class TextBuilder {
    public StringBuffer buffer = new StringBuffer();
    public String email;
    public String note;
    public String address;
    public String name;
    public String phone;
  }
}
