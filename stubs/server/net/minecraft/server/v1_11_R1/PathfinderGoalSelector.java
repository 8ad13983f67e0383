/* Host stand-in: NMS PathfinderGoalSelector of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

import java.util.ArrayList;
import java.util.List;

public class PathfinderGoalSelector {
	private final List<Integer> priorities = new ArrayList<>();
	private final List<PathfinderGoal> goals = new ArrayList<>();

	public void a(int priority, PathfinderGoal goal) {
		int index = 0;
		while (index < priorities.size() && priorities.get(index) <= priority)
			index++;
		priorities.add(index, priority);
		goals.add(index, goal);
	}

	/** Every goal that answers true acts, by priority. */
	void tick() {
		for (PathfinderGoal goal : goals)
			if (goal.a())
				goal.c();
	}
}
