/*
 * Calls Halloween.damageDoor with 4 on a separate thread once start() is invoked.
 */
package fr.talsaren.halloweeninvasion.test;

import fr.talsaren.halloweeninvasion.Halloween;

public class ThreadTestDamageDoor extends Thread {
	@Override
	public void run() {
		Halloween.damageDoor(4);
	}
}
