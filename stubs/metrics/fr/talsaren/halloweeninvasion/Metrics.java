/* Stand-in for the MCStats statistics client, whose server is gone: it keeps the graphs and logs their values. */
package fr.talsaren.halloweeninvasion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the MCStats statistics client, whose server is gone: it keeps the graphs and, once
 * started, logs each plotter's value through the plugin's logger instead of sending it.
 */
public class Metrics {

	private final Plugin plugin;
	private final List<Graph> graphs = new ArrayList<>();

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public Graph createGraph(String name) {
		Graph graph = new Graph(name);
		graphs.add(graph);
		return graph;
	}

	public void start() {
		for (Graph graph : graphs) {
			for (Plotter plotter : graph.plotters) {
				plugin.getLogger().info("Metrics: " + graph.name + " = " + plotter.getValue());
			}
		}
	}

	public static class Graph {
		private final String name;
		private final List<Plotter> plotters = new ArrayList<>();

		private Graph(String name) {
			this.name = name;
		}

		public void addPlotter(Plotter plotter) {
			plotters.add(plotter);
		}
	}

	public static abstract class Plotter {
		public abstract int getValue();
	}
}
