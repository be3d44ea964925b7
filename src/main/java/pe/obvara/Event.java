/*
 * Holds one entry of an event list, with an id, a type, a date and an expired flag. The type is
 * kept as its raw string and turned into an EventType on each read, and equality rests on the id
 * alone.
 */
package pe.obvara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Event implements Serializable {
    @SerializedName("eventId") private Integer eventId;

    /**
     * eventType: a discriminator that indicates the type of event for each instance in
     * the iterable events.
     */
    @SerializedName("eventType") private String eventType;

    /**
     * eventDate: the date the event occurred.
     */
    @SerializedName("eventDate") private String eventDate;

    @SerializedName("expired") private Boolean expired;

    public Event() {
    }


    public String getEventDate() {
        return this.eventDate;
    }

    public Integer getEventId() {
        return this.eventId;
    }

    /**
     * Looks up the stored string on every call, so a missing or unrecognised type yields
     * EventType.UNKNOWN, never null.
     */
    public EventType getEventType() {
        return EventType.of(eventType);
    }

    public Boolean getExpired() {
        return expired;
    }

    public void setEventDate(String value) {
        this.eventDate = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass instance never equals an Event, which keeps
        // equals symmetric.
        if (o == null || Event.class != o.getClass()) return false;
        Event event = (Event) o;
        // Only eventId counts, so events with equal ids are equal whatever their type or date, and
        // two events with null ids are equal too.
        return Objects.equals(eventId, event.eventId);
    }

    public void setEventId(Integer value) {
        this.eventId = value;
    }

    public void setEventType(EventType type) {
        // Stores the type's serialized name so that getEventType can map it back; a null type
        // throws NullPointerException here.
        this.eventType = type.getSerializedName();
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId);
    }

    public void setExpired(Boolean value) {
        this.expired = value;
    }



}
