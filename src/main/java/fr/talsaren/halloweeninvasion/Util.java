/*
 * Static helpers with no state of their own: they read Halloween's shared static fields (players,
 * heroes, language) and build fresh objects on each call. Reflection, randomness and geometry
 * helpers sit beside three builders that assemble the hero selection items from translated text,
 * so Halloween.language must be set before any button is built.
 */
package fr.talsaren.halloweeninvasion;

import fr.talsaren.halloweeninvasion.api.IPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Util {

    /**
     * Reads a field declared on clazz itself (inherited fields are not searched) from object,
     * bypassing access checks; for a static field the object argument is ignored. A missing or
     * unreadable field prints a stack trace and returns null, which callers cannot tell apart from
     * a field holding null.
     */
    public static Object getPrivateField(String fieldName, Class clazz, Object object) {
        Field field;
        Object o = null;

        try {
            field = clazz.getDeclaredField(fieldName);

            // Only the two checked exceptions below are caught; runtime failures from
            // setAccessible or get, such as passing an object of the wrong type, propagate to the
            // caller.
            field.setAccessible(true);

            o = field.get(object);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * nextInt(0, 3) yields 0, 1 or 2 with equal odds, so each level comes back about a third of
     * the time; the default branch is unreachable.
     */
    public static Difficulty getRandomDifficulty() {
        int random = ThreadLocalRandom.current().nextInt(0, 3);
        switch (random) {
            case 0:
                return Difficulty.EASY;
            case 1:
                return Difficulty.NORMAL;
            case 2:
                return Difficulty.HARD;
            default:
                return Difficulty.NORMAL;
        }
    }

    /**
     * Returns a new list holding only players who have chosen a hero, each with the hero held now,
     * so the list outlives a reset. It is empty when Halloween.players is null.
     */
    public static List<IPlayer> getIPlayers() {
        List<IPlayer> eventPlayers = new ArrayList<>();
        if (Halloween.players == null) return eventPlayers;
        // Output order follows the iteration order of Halloween.players.
        for (Player player : Halloween.players) {
            if (Halloween.heroes.containsKey(player.getUniqueId())) {
                // Copied into a final local because the anonymous class can only capture
                // effectively final variables.
                final Heroes hero = Halloween.heroes.get(player.getUniqueId()).getHero();
                eventPlayers.add(new IPlayer() {
                    @Override
                    public Player getPlayer() {
                        return player;
                    }

                    @Override
                    public Heroes getHero() {
                        return hero;
                    }
                });
            }
        }
        return eventPlayers;
    }

    /**
     * Euclidean distance via a 0.5 power, the same as a square root; e.g. (0,0,0) to (3,4,0) gives
     * sqrt(9 + 16) = 5. Only X, Y and Z are used, so locations in different worlds still yield a
     * number.
     */
    public static double getDistanceBetweenLocations(Location locA, Location locB) {
        return Math.pow(Math.pow(locB.getX() - locA.getX(), 2) + Math.pow(locB.getY() - locA.getY(), 2) + Math.pow(locB.getZ() - locA.getZ(), 2), 0.5);
    }

    /**
     * Builds a one-item lingering potion whose name and tooltip come from translation keys; each
     * call returns a separate ItemStack.
     */
    public static ItemStack getAlchemistButton() {
        ItemStack item = new ItemStack(Material.LINGERING_POTION, 1);
        // Bukkit hands back a copy of the meta, so the edits below only take effect through
        // setItemMeta at the end.
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName("§6§l" + Halloween.language.getTranslation("hero.select.alchemist.name"));
        // Hides the potion's own effect list so only the custom lore describes the item.
        itemMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        List<String> lore = new ArrayList<>();
        // Empty strings add blank spacer lines; each text line starts with §r to reset formatting
        // before its own codes, and list order is display order.
        lore.add("");
        lore.add("§r§e§o " + Halloween.language.getTranslation("hero.select.alchemist.select"));
        lore.add("");
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.alchemist.description"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.alchemist.description2"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.alchemist.description3"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.alchemist.description4"));
        lore.add("§r§9§l" + Halloween.language.getTranslation("generic.ultimate") + " : ");
        lore.add("§r§7 " + Halloween.language.getTranslation("hero.select.alchemist.ultimate.use"));
        lore.add("§r§9" + Halloween.language.getTranslation("generic.effects") + " : ");
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.movespeed"));
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.health"));
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.damage"));
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.boostabilities"));
        // The 8s is part of the text itself rather than a translation or a computed value.
        lore.add("§r§7 " + Halloween.language.getTranslation("generic.duration") + " : 8s");
        itemMeta.setLore(lore);
        item.setItemMeta(itemMeta);
        return item;
    }

    /**
     * Same layout as the alchemist button on flint, with three description lines and three effect
     * lines; the potion-hiding flag is set here too.
     */
    public static ItemStack getSoldierButton() {
        ItemStack item = new ItemStack(Material.FLINT, 1);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName("§6§l" + Halloween.language.getTranslation("hero.select.soldier.name"));
        itemMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        List<String> lore = new ArrayList<>();
        lore.add("");
        lore.add("§r§e§o " + Halloween.language.getTranslation("hero.select.soldier.select"));
        lore.add("");
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.soldier.description"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.soldier.description2"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.soldier.description3"));
        lore.add("§r§9§l" + Halloween.language.getTranslation("generic.ultimate") + " : ");
        lore.add("§r§7 " + Halloween.language.getTranslation("hero.select.soldier.ultimate.use"));
        lore.add("§r§9" + Halloween.language.getTranslation("generic.effects") + " : ");
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.autoaims"));
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.allenemiesaim"));
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.multiplebullets"));
        // 5s is fixed text here, as the duration is in the other two buttons.
        lore.add("§r§7 " + Halloween.language.getTranslation("generic.duration") + " : 5s");
        itemMeta.setLore(lore);
        item.setItemMeta(itemMeta);
        return item;
    }

    /**
     * Same pattern on a blaze rod, with five description lines, an eight-line ultimate explanation
     * under the use line and a single effect line, making this tooltip the longest of the three.
     */
    public static ItemStack getGunslingerButton() {
        ItemStack item = new ItemStack(Material.BLAZE_ROD, 1);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName("§6§l" + Halloween.language.getTranslation("hero.select.gunslinger.name"));
        itemMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        List<String> lore = new ArrayList<>();
        lore.add("");
        lore.add("§r§e§o " + Halloween.language.getTranslation("hero.select.gunslinger.select"));
        lore.add("");
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.description"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.description2"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.description3"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.description4"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.description5"));
        lore.add("§r§9§l" + Halloween.language.getTranslation("generic.ultimate") + " : ");
        lore.add("§r§7 " + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.use"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description2"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description3"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description4"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description5"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description6"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description7"));
        lore.add("§r§7" + Halloween.language.getTranslation("hero.select.gunslinger.ultimate.description8"));
        lore.add("§r§9" + Halloween.language.getTranslation("generic.effects") + " : ");
        lore.add("§r§7 + " + Halloween.language.getTranslation("generic.heavydamage"));
        // 6s is fixed text, not read from any translation.
        lore.add("§r§7 " + Halloween.language.getTranslation("generic.duration") + " : 6s");
        itemMeta.setLore(lore);
        item.setItemMeta(itemMeta);
        return item;
    }
}
