/* Host stand-in: org.bukkit.scheduler.BukkitScheduler of the Spigot 1.11 server, counted in ticks. */
package org.bukkit.scheduler;

import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * A task due at tick T runs during tick T; a delay of 0 runs in the next tick. Async tasks run on
 * another thread when due.
 */
public class BukkitScheduler {
	private final PriorityQueue<Task> queue = new PriorityQueue<>();
	/**
	 * With one thread, async tasks run one after another, while Bukkit's runs them on a pool of
	 * threads.
	 */
	private final ExecutorService async = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "Async scheduler");
		thread.setDaemon(true);
		return thread;
	});
	private long currentTick;
	private int nextId = 1;

	private class Task implements Comparable<Task> {
		final int id = nextId++;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		final boolean isAsync;
		long due;

		Task(Plugin plugin, Runnable runnable, long delay, long period, boolean isAsync) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.due = currentTick + Math.max(1, delay);
			this.period = period;
			this.isAsync = isAsync;
		}

		@Override
		public int compareTo(Task other) {
			return due != other.due ? Long.compare(due, other.due) : Integer.compare(id, other.id);
		}
	}

	private int schedule(Plugin plugin, Runnable runnable, long delay, long period, boolean isAsync) {
		Task task = new Task(plugin, runnable, delay, period, isAsync);
		queue.add(task);
		return task.id;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return schedule(plugin, task, 0, -1, false);
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1, false);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period), false);
	}

	public int runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period), true);
	}

	public void cancelAllTasks() {
		queue.clear();
	}

	public void cancelTasks(Plugin plugin) {
		queue.removeIf(task -> task.plugin == plugin);
	}

	public void cancelTask(int id) {
		queue.removeIf(task -> task.id == id);
	}

	/** Runs the tasks due in the next tick. */
	public void tick() {
		currentTick++;
		while (!queue.isEmpty() && queue.peek().due <= currentTick) {
			Task task = queue.poll();
			if (task.period > 0) {
				task.due += task.period;
				queue.add(task);
			}
			if (task.isAsync) {
				async.execute(task.runnable);
				continue;
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " generated an exception", e);
			}
		}
	}

	/** Waits for the async tasks started so far. */
	public void awaitAsync() {
		try {
			async.submit(() -> { }).get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
