/* Host stand-in: the console start of the Spigot 1.11 server stand-in. Ticks 20 times a second and reads actions from standard input. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * <pre>
 * start | reset | ...          a console command
 * join NAME                    NAME connects (again, if online: a rejoin)
 * NAME /vd hard                NAME runs a command
 * NAME click 11 | NAME close   NAME clicks slot 11 of the open inventory / closes it
 * NAME hold 0                  NAME holds hotbar slot 0
 * NAME left | NAME right       NAME clicks the air with the held item (add X Y Z for a block)
 * NAME sneak | NAME drop       NAME sneaks / presses the drop key
 * NAME look X Y Z | NAME tp X Y Z
 * give NAME MATERIAL [AMOUNT]   gives NAME an item
 * setblock X Y Z MATERIAL
 * kill TYPE|NAME               kills the entities of that type or name
 * entities | players           lists them
 * wait SECONDS                 pauses reading while the server runs on
 * (end of input)               the server stops, disabling the plugin
 * </pre>
 */
public class Main {
	private static final String END = "\0end";

	public static void main(String[] args) throws Exception {
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers())
			root.removeHandler(handler);
		ConsoleHandler handler = new ConsoleHandler();
		handler.setFormatter(new Formatter() {
			@Override
			public String format(LogRecord record) {
				return "[" + record.getLevel() + "] " + formatMessage(record)
						+ (record.getThrown() == null ? "" : " " + record.getThrown()) + System.lineSeparator();
			}
		});
		root.addHandler(handler);

		CraftServer server = new CraftServer();
		server.loadPlugin(new File(args.length > 0 ? args[0] : "target/plugins"));

		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					if (line.trim().startsWith("wait "))
						Thread.sleep((long) (Double.parseDouble(line.trim().substring(5)) * 1000));
					else if (!line.trim().isEmpty())
						lines.add(line.trim());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add(END);
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();

		long next = System.nanoTime();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (line.equals(END)) {
					server.stop();
					return;
				}
				try {
					run(server, line);
				} catch (RuntimeException e) {
					server.getLogger().log(Level.WARNING, "Could not run: " + line, e);
				}
			}
			server.tick();
			next += 50_000_000L;
			long sleep = next - System.nanoTime();
			if (sleep > 0)
				Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
		}
	}

	private static void run(CraftServer server, String line) {
		String[] words = line.split("\\s+");
		World world = server.getWorlds().get(0);
		CraftPlayer player = words.length > 1 ? server.getPlayer(words[0]) : null;
		if (words[0].equals("join")) {
			System.out.println(server.join(words[1]).describe());
		} else if (player != null) {
			String action = words[1];
			if (action.startsWith("/"))
				Bukkit.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			else if (action.equals("click"))
				player.click(Integer.parseInt(words[2]));
			else if (action.equals("close"))
				player.closeInventory();
			else if (action.equals("hold"))
				player.hold(Integer.parseInt(words[2]));
			else if (action.equals("left") || action.equals("right"))
				player.interact(action.equals("right"), words.length < 5 ? null
						: world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])));
			else if (action.equals("sneak"))
				player.sneak();
			else if (action.equals("drop"))
				player.drop();
			else if (action.equals("look"))
				player.look(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			else if (action.equals("tp"))
				player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
						Double.parseDouble(words[4]), player.getLocation().getYaw(), player.getLocation().getPitch()));
			else
				System.out.println("Unknown action: " + action);
		} else if (words[0].equals("give")) {
			server.getPlayer(words[1]).getInventory().addItem(new ItemStack(
					Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
		} else if (words[0].equals("setblock")) {
			world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
					.setType(Material.valueOf(words[4].toUpperCase()));
		} else if (words[0].equals("kill")) {
			String target = line.substring(5).trim();
			for (Entity entity : world.getEntities()) {
				if (!entity.getType().name().equalsIgnoreCase(target) && !entity.getName().equalsIgnoreCase(target))
					continue;
				if (entity instanceof CraftLivingEntity)
					((CraftLivingEntity) entity).setHealth(0);
				else
					entity.remove();
			}
		} else if (line.equals("entities") || line.equals("players")) {
			for (Entity entity : world.getEntities())
				if ((entity instanceof CraftPlayer) == line.equals("players"))
					System.out.println(((CraftEntity) entity).describe());
		} else {
			Bukkit.dispatchCommand(server.getConsoleSender(), line);
		}
	}
}
