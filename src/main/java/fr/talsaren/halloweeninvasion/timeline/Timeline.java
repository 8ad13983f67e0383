/*
 * Keeps an ordered list of timed events and looks up the ones due at a given second.
 */
package fr.talsaren.halloweeninvasion.timeline;

import java.util.ArrayList;
import java.util.List;

public class Timeline {

    private List<TimelineEvent> timelineEvents;

    public Timeline() {
        this(new ArrayList<>());
    }

    /**
     * The list is stored as passed, not copied, so addEvent writes into the caller's list.
     */
    public Timeline(List<TimelineEvent> timelineEvents) {
        this.timelineEvents = timelineEvents;
    }

    public List<TimelineEvent> getTimelineEvents() {
        return timelineEvents;
    }

    public void setTimelineEvents(List<TimelineEvent> timelineEvents) {
        this.timelineEvents = timelineEvents;
    }

    public Timeline addEvent(TimelineEvent event) {
        this.timelineEvents.add(event);
        return this;
    }

    /**
     * Returns a new list of all events whose mark equals secondsMark exactly, in insertion order
     * and whatever their done flag; the list is empty when none match.
     */
    public List<TimelineEvent> getEvents(int secondsMark) {
        List<TimelineEvent> events = new ArrayList<>();
        for (int i = 0; i < timelineEvents.size(); i++) {
            if (timelineEvents.get(i).getSecondsMark() == secondsMark) {
                events.add(timelineEvents.get(i));
            }
        }
        return events;
    }

}
