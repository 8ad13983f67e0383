/*
 * Counts Halloween.timer down by one per second and stops its own thread when the count hits
 * exactly zero.
 */
package fr.talsaren.halloweeninvasion;

public class ThreadTimer extends Thread {

    @Override
    public void run() {
        while (true) {
            Halloween.timer--;
            // The check comes before the sleep, so a timer of 3 reaches 0 and stops after two
            // sleeps, about two seconds.
            if (Halloween.timer == 0)
                stop();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
