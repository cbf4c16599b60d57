// Stand-in for a Minecraft server (see README): loads the plug-in and plays a player's input.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import static org.bukkit.Material.*;

public class Server implements PluginManager, BukkitScheduler {
	public static final Server SERVER = new Server();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final List<Object[]> handlers = new ArrayList<>();
	private static final List<Task> tasks = new ArrayList<>();
	private static long ticks;

	/** Reads plugin.yml through the loader, registers its commands and the recipes, then enables the main class. */
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		// Reads only the command names from plugin.yml, and only the six recipes below exist,
		// where a real server has every built-in recipe.
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		Bukkit.addRecipe(new ShapedRecipe(new ItemStack(STICK)).shape("#", "#").setIngredient('#', WOOD, -1));
		Bukkit.addRecipe(new ShapedRecipe(new ItemStack(TORCH)).shape("X", "#").setIngredient('X', COAL).setIngredient('#', STICK));
		Bukkit.addRecipe(new ShapedRecipe(new ItemStack(CHEST)).shape("###", "# #", "###").setIngredient('#', WOOD, -1));
		Bukkit.addRecipe(new ShapedRecipe(new ItemStack(WOOD, 4, (short) 2)).shape("#").setIngredient('#', LOG, 2));
		Bukkit.addRecipe(new ShapelessRecipe(new ItemStack(BOOK)).addIngredient(PAPER).addIngredient(PAPER).addIngredient(PAPER).addIngredient(LEATHER));
		Bukkit.addRecipe(new FurnaceRecipe(new ItemStack(IRON_INGOT), IRON_ORE));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Takes every public annotated method, inherited ones included, without checking its
		// parameters; Bukkit skips a handler that does not take exactly one event, and it orders
		// handlers by priority.
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {listener, m});
			}
		}
	}

	/** Calls each handler whose parameter takes the event, in registration order, cancelled or not. */
	public void callEvent(Event event) {
		for(Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			if(m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[0], event);
				} catch(ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task();
		t.run = task;
		t.next = ticks + delay;
		t.period = period;
		tasks.add(t);
		// The id is the list's size, so it can repeat once a delayed task has been dropped; Bukkit
		// gives each task a distinct id.
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) { return scheduleSyncRepeatingTask(plugin, task, 0, 0); }

	/** One server tick: runs the tasks that are due, and drops the delayed ones once run. */
	public static void tick() {
		ticks ++;
		for(Task task : new ArrayList<>(tasks)) {
			if(task.next <= ticks) {
				task.run.run();
				task.next = ticks + task.period;
				if(task.period == 0) {
					tasks.remove(task);
				}
			}
		}
	}

	private static class Task {
		Runnable run;
		long next, period;
	}

	public static class Inv implements Inventory {
		private final TreeMap<Integer, ItemStack> items = new TreeMap<>();
		private final InventoryType type;
		private final int size;
		private final String title;

		public Inv(InventoryType type, int size, String title) {
			this.type = type;
			this.size = size;
			this.title = title;
		}

		public int getSize() { return size; }
		public InventoryType getType() { return type; }
		public String getTitle() { return title; }
		public ItemStack getItem(int index) { return items.get(index); }
		public void clear() { items.clear(); }

		public void setItem(int index, ItemStack item) {
			if(item == null) {
				items.remove(index);
			} else {
				items.put(index, item);
			}
		}
	}

	public static class Human implements Player {
		public final List<String> told = new ArrayList<>();
		private InventoryView open;

		public void sendMessage(String message) { told.add(message); }
		public void updateInventory() {}
		public InventoryView getOpenInventory() { return open; }
		/**
		 * Location and force are ignored, so a workbench always opens; Bukkit returns null when
		 * force is false and no workbench block stands at the location.
		 */
		public InventoryView openWorkbench(Location location, boolean force) { return openInventory(new Inv(InventoryType.WORKBENCH, InventoryType.WORKBENCH.getDefaultSize(), "Crafting")); }

		public InventoryView openInventory(Inventory inventory) {
			closeInventory();
			return open = new InventoryView() {
				public Inventory getTopInventory() { return inventory; }
				public HumanEntity getPlayer() { return Human.this; }
			};
		}

		public void closeInventory() {
			if(open != null) {
				SERVER.callEvent(new InventoryCloseEvent(open));
				open = null;
			}
		}
	}

	/** The view's type, title and each non-empty slot of its top inventory, or "none". */
	public static String show(InventoryView view) {
		if(view == null) {
			return "none";
		}
		Inventory inv = view.getTopInventory();
		String shown = inv.getType() + " " + inv.getTitle();
		for(int slot = 0; slot < inv.getSize(); slot ++) {
			ItemStack item = inv.getItem(slot);
			if(item != null) {
				String name = item.getItemMeta().getDisplayName();
				shown += " " + slot + "=" + item.getType() + ":" + item.getDurability() + (name == null ? "" : " \"" + name + "\"");
			}
		}
		return shown;
	}

	public static void main(String[] args) throws Exception {
		load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		Human player = new Human();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; ) {
			System.out.println("> " + line);
			boolean console = line.startsWith("console ");
			String[] words = line.substring(console ? 8 : 0).trim().split(" +");
			try {
				if(words[0].startsWith("/")) {
					PluginCommand command = commands.get(words[0].substring(1));
					if(command == null) {
						player.sendMessage("Unknown command.");
					} else {
						command.execute(console ? player.told::add : player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
					}
				} else if(words[0].equals("close")) {
					player.closeInventory();
				} else if(player.getOpenInventory() != null) {
					boolean drop = words[0].equals("dropall");
					InventoryClickEvent e = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[1]), drop ? InventoryAction.DROP_ALL_SLOT : InventoryAction.PICKUP_ALL);
					SERVER.callEvent(e);
					if(!e.isCancelled() && e.getCurrentItem() != null) {
						e.getInventory().setItem(e.getRawSlot(), null);
						System.out.println("server: the stack in slot " + words[1] + (drop ? " was dropped" : " was picked up"));
					}
				}
			} catch(RuntimeException e) {
				System.out.println("server error: " + e);
			}
			tick();
			player.told.forEach(m -> System.out.println("told: " + m));
			player.told.clear();
			System.out.println("view: " + show(player.getOpenInventory()));
		}
	}
}
