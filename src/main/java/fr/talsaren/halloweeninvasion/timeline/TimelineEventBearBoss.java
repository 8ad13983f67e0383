/*
 * Announces and spawns a bear boss when its second comes up. runEvent plays a dragon growl and
 * sends a bold gold translated message to each online player. It then spawns a HalloweenBear at
 * spawnLocation, makes it glow and adds its UUID to Halloween.bosses.
 */
package fr.talsaren.halloweeninvasion.timeline;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.entities.HalloweenBear;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntities;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class TimelineEventBearBoss extends TimelineEvent {

    protected Location spawnLocation;

    public TimelineEventBearBoss(int secondsMark, Location spawnLocation) {
        super(secondsMark);
        this.spawnLocation = spawnLocation;
    }

    @Override
    public void runEvent() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.playSound(player.getLocation(), Sound.ENTITY_ENDERDRAGON_GROWL,
                    1.0f, 1.2f);
            TextComponent message = new TextComponent();
            message.setText(Halloween.language.getTranslation("boss.call.bear"));
            message.setColor(ChatColor.GOLD);
            message.setBold(true);
            player.spigot().sendMessage(message);
        }
        // spawnEntity hands back the server-side entity, and getBukkitEntity gives its Bukkit
        // view, cast to LivingEntity for glowing and the UUID; spawnLocation must not be null.
        LivingEntity entity = (LivingEntity) HalloweenEntities.spawnEntity(
                new HalloweenBear(spawnLocation.getWorld()), spawnLocation)
                .getBukkitEntity();
        entity.setGlowing(true);
        Halloween.bosses.add(entity.getUniqueId());
    }

}
