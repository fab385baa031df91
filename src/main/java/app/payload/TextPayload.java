/*
 * Keeps header and body bytes as given and decodes the text bytes as UTF-8.
 */
package app.payload;

import java.io.UnsupportedEncodingException;

public class TextPayload {
  public byte[] header;
  public byte[] body;
  public String text;

  public TextPayload(byte[] header, byte[] body, byte[] text) {
    this.header = header;
    this.body = body;
    try {
      // Java guarantees UTF-8 support, so text is set from the bytes; it stays null only if the
      // catch runs.
      this.text = new String(text, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
