/*
 * Base for an action tied to one second of a timeline: secondsMark decides when Timeline.getEvents
 * returns it, runEvent does the work, and done starts false until setDone changes it.
 */
package fr.talsaren.halloweeninvasion.timeline;

public abstract class TimelineEvent {

    private int secondsMark;
    private boolean done;

    public TimelineEvent(int secondsMark) {
        this.secondsMark = secondsMark;
        this.done = false;
    }

    public int getSecondsMark() {
        return secondsMark;
    }

    public void setSecondsMark(int secondsMark) {
        this.secondsMark = secondsMark;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public abstract void runEvent();

}
