/*
 * Holds an event's id, name and type name; sorting orders events by name, case-sensitively.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class Event implements Serializable, Comparable<Event> {
    public String id;
    public String name;
    public String typeName;

    @Override
    public int compareTo(Event event) {
        return name.compareTo(event.name);
    }
}
