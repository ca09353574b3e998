/*
 * Holds integer codes and names as two public lists that nothing links together.
 */
package com.bravofen.audit.data.res;

import java.util.List;

public class KeyCode {
    public List<Integer> codes;
    public List<String> names;
}
