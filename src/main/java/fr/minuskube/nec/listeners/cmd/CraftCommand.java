/*
 * Handles /craft. It checks that the sender is a player and that one or two arguments were given,
 * then resolves the material name and the optional durability. It then opens an InvCraft for a new
 * stack of that item. Every path returns true.
 */
package fr.minuskube.nec.listeners.cmd;

import fr.minuskube.nec.inventory.inv.InvCraft;
import fr.minuskube.nec.util.CC;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(CC.red + "Only players can execute this command.");
			return true;
		}
		
		Player p = (Player) sender;

		if(args.length != 1 && args.length != 2) {
			p.sendMessage(CC.d_red + "Syntax: " + CC.red + "/craft <item_name> [durability]");
		} else {
			// For example, "/craft stone 1" gives STONE with durability 1.
			Material mat = Material.matchMaterial(args[0]);
			if(mat == null) {
				p.sendMessage(CC.red + "The item " + CC.d_red + args[0] + CC.red + " doesn't exist.");
				return true;
			}
			short durability = 0;
			if(args.length == 2) {
				try {
					// Values outside the short range, such as 40000, also throw and are reported
					// as incorrect.
					durability = Short.parseShort(args[1]);
				} catch(NumberFormatException ex) {
					p.sendMessage(CC.red + "The durability is not correct, it should be a number.");
					return true;
				}
			}
			
			ItemStack is = new ItemStack(mat);
			is.setDurability(durability);
			// The stack is new, so InvCraft's durability reset touches nothing else.
			new InvCraft(p, is).open();
		}
		return true;
	}
}
