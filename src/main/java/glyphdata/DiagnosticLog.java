/*
 * Collects entries in a list, and addEntry stores each one as key=value text. Only type 1 makes
 * toString print the list; every other type falls back to Object's default text.
 */
package glyphdata;

import java.util.ArrayList;

public final class DiagnosticLog {
  public final int type;
  public ArrayList entries;

  public DiagnosticLog(int type) {
    this.type = type;
    switch (type) {
      case 1:
        this.entries = new ArrayList<>();
        return;
      default:
        this.entries = new ArrayList<>();
        return;
    }
  }

  public void addEntry(Object value, String key) {
    this.entries.add(key + "=" + value);
  }

  @Override
  public String toString() {
    switch (type) {
      case 1:
        return entries.toString();
      default:
        return super.toString();
    }
  }
}
