/*
 * Handles the er command for players, turning glass bottles held in hand into experience bottles
 * at 20 experience points each. With no argument it reports how many bottles the current
 * experience could fill. A number fills that many, 'max' fills as many as both the held stack and
 * the experience allow, and 'help' prints instructions. Each fill adds experience bottles to the
 * inventory, puts any that did not fit back into the held glass stack, and only then deducts
 * experience through ExperienceManager for the bottles actually added.
 */
package com.belratia.elderrum;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ElderRumExecutor implements CommandExecutor {
	public ElderRumExecutor(ElderRum plugin) {

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			ExperienceManager expMan = new ExperienceManager(player);

			if (cmd.getName().equalsIgnoreCase("er")) {

				int curxp = expMan.getCurrentExp();
				// Integer division: 70 EXP gives 3 bottles, and anything under 20 gives 0; this
				// value is fixed for the whole call.
				int maxbottle = curxp / 20;
				if (args.length == 0) {
					sender.sendMessage(" ");
					sender.sendMessage(ChatColor.GREEN + ""
									+ ChatColor.UNDERLINE + ""
									+ ChatColor.ITALIC
									+ "ElderRum, v0.1a, by Brewmaster");
					sender.sendMessage(" ");
					sender.sendMessage(ChatColor.GOLD + "You can fill "
									+ ChatColor.RED + maxbottle
									+ ChatColor.GOLD + " bottles with your "
									+ ChatColor.RED + curxp + ChatColor.GOLD
									+ " EXP!");
					sender.sendMessage(" ");
					sender.sendMessage(ChatColor.GOLD
							+ "/er <max/amount> " + ChatColor.BLUE
							+ "" + ChatColor.ITALIC
							+ "Store max/some EXP.");
					sender.sendMessage(ChatColor.GOLD
							+ "/er help            " + ChatColor.BLUE
							+ "" + ChatColor.ITALIC
							+ "Show Instructions.");
					sender.sendMessage(" ");
					return true;
				} else if (args.length == 1) {

					try {
						
					    // Words throw NumberFormatException and go to the catch, which handles
					    // 'max' and 'help'; zero and negative numbers parse and fail the checks
					    // below.
					    int amount = Integer.parseInt(args[0]);
					    
					    if (player.getItemInHand().getType()
								.equals(Material.GLASS_BOTTLE)) {
					       int handcount = player.getItemInHand().getAmount();
					       
					       // All four must hold: enough glass bottles held, at least 20 EXP, a
					       // positive amount, and no more than the experience pays for, e.g. 5
					       // bottles, 70 EXP and amount 3 passes.
					       if (handcount >= amount && (curxp >= 20) && amount >= 1 && amount <= maxbottle) {
					    	   
					    	   //convert exp
					    	   int newcount = player.getInventory().getItemInHand().getAmount() - amount;
					    	   // addItem returns the stacks that found no room; each leftover
					    	   // lowers the filled count and goes back to the glass in hand, e.g.
					    	   // amount 3 with room for one leaves 2, so amount becomes 1 and the
					    	   // hand 5-3+2 = 4.
					    	   for (ItemStack left : player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, amount)).values()) {
					    	       amount -= left.getAmount();
					    	       newcount += left.getAmount();
					    	   }
					    	   // The hand becomes air when no glass bottles remain, so no
					    	   // zero-size stack is left.
					    	   player.getInventory().setItemInHand(new ItemStack(newcount == 0 ? Material.AIR : player.getInventory().getItemInHand().getType(), newcount));
					    	   // Charged after leftovers are known, so the deduction matches the
					    	   // bottles actually added.
					    	   expMan.changeExp(amount * -20);
					    	   sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.BLUE + "Bottles filled: " + ChatColor.RED + amount);
					    	   return true;
					       } else if (amount > handcount) {
					    	   //you do not have that many bottles
					    	   sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.BLUE + "You don't have that many bottles!");
					    	   return true;
					       } else if (handcount >= amount && (curxp < 20) || amount < 1 || curxp/20 < amount) {
					    	   //not enough exp
					    	   sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.RED + "You have " + curxp +" EXP you need atleast " + (amount*20) + " EXP!");
					       }
					       // Any case the first two checks miss meets the not-enough-EXP
					       // condition, so a message is always sent before this.
					       return true;
					       
					    } else {
					    	sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.RED + "Please hold an empty bottle!");
							//send HOLD BOTTLE error
							return false;
					    }
					    
					}
					catch (NumberFormatException e) {
					
						if (args[0].equals("max")) {
							
							if (player.getItemInHand().getType()
										.equals(Material.GLASS_BOTTLE)) {
								
								int handcount = player.getItemInHand()
											.getAmount();
								
								// If the held stack covers every bottle the experience pays for,
								// fill maxbottle, with curxp excluding zero; otherwise more could
								// be paid for than are held, so the next branch fills the whole
								// stack, e.g. 10 bottles and 70 EXP fill 3, 2 bottles and 70 EXP
								// fill 2.
								if (handcount >= maxbottle
											&& (curxp >= 20)) {
									
									//FILL WITH MAX EXP
									int newcount = player.getInventory().getItemInHand().getAmount() - maxbottle;
						    	    // maxbottle is cut to the bottles that fit before the
						    	    // experience is charged.
						    	    for (ItemStack left : player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, maxbottle)).values()) {
						    	        maxbottle -= left.getAmount();
						    	        newcount += left.getAmount();
						    	    }
						    	    player.getInventory().setItemInHand(new ItemStack(newcount == 0 ? Material.AIR : player.getInventory().getItemInHand().getType(), newcount));
						    	    expMan.changeExp(maxbottle * -20);
						    	    sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.BLUE + "Bottles filled: " + ChatColor.RED + maxbottle);
									
								} else if (maxbottle >= handcount) {
									
									//fill every bottle in hand when there is EXP for more bottles than held
									int newcount = player.getInventory().getItemInHand().getAmount() - handcount;
						    	    // handcount is cut to the bottles that fit, so the charge
						    	    // below is 20 per bottle added.
						    	    for (ItemStack left : player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, handcount)).values()) {
						    	        handcount -= left.getAmount();
						    	        newcount += left.getAmount();
						    	    }
						    	    player.getInventory().setItemInHand(new ItemStack(newcount == 0 ? Material.AIR : player.getInventory().getItemInHand().getType(), newcount));
						    	    expMan.changeExp(handcount * -20);
						    	    sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.BLUE + "Bottles filled: " + ChatColor.RED + handcount);
					
									
								} else if (handcount >= maxbottle && (curxp < 20)) {
								
									//SEND EXPERIENCE ERROR
									sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.RED + "You only have " + curxp + " EXP you need atleast " + 20 + "!");
								}
								// Under 20 EXP maxbottle is 0, so any held stack reaches the
								// experience error; each case sends a message.
								return true;
								
								
							} else {
								//SEND error HOLD EMPTY BOTTLE
								sender.sendMessage(ChatColor.GREEN + "[ElderRum] " + ChatColor.ITALIC + ChatColor.RED + "Please hold an empty bottle!");
								return false;
							}
							
						}

						// Matched case-sensitively, unlike the command name.
						if (args[0].equals("help")) {
							sender.sendMessage(" ");
							sender.sendMessage(ChatColor.GREEN + ""
											+ ChatColor.UNDERLINE + ""
											+ ChatColor.ITALIC
											+ "ElderRum - Usage");
							sender.sendMessage(" ");
							sender.sendMessage(ChatColor.GOLD + "Step 1: "
									+ ChatColor.BLUE
									+ ChatColor.ITALIC
									+ "Hold empty GlassBottle in hand.");
							sender.sendMessage(ChatColor.GOLD + "Step 2: "
									+ ChatColor.BLUE + ChatColor.ITALIC
									+ "Type: /er N (N is the amount of bottles to fill)");
							sender.sendMessage(ChatColor.GOLD + "Step 3: "
									+ ChatColor.BLUE + ChatColor.ITALIC
									+ "Your done!");
							sender.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.ITALIC
									+ "TIP: You can also replace the number with 'max', this");
							sender.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.ITALIC
									+ "will fill as much bottles in your hand as possible!");
							sender.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.ITALIC
									+ "TIP2: Type '/er' to see the current max bottles available.");
							sender.sendMessage(" ");
							return true;
						}
						
					}
					// Any other word ends here, so Bukkit sends the usage text.
					return false;

				}

			}
		}
		// Non-player senders, other command names and more than one argument end here.
		return false;
	}
}
