/*
 * Builds a silent, pig-zombie-based boss whose offence runs through the ranged-attack callback
 * a(EntityLiving, float), since its attack-damage attribute is zero. Each callback rolls a number:
 * most rolls hit the target for an amount set by difficulty, and the rest cast spectral form, a
 * teleport to a random player, or a repeating area blast. The public flags isInSpectralForm and
 * isUlting are set by those spells and cleared by scheduled tasks 60 ticks later. While either
 * flag is true the callback does nothing.
 */
package fr.talsaren.halloweeninvasion.entities;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.entities.goals.PathfinderGoalTPToEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.server.v1_11_R1.EntityHuman;
import net.minecraft.server.v1_11_R1.EntityLiving;
import net.minecraft.server.v1_11_R1.EntityPigZombie;
import net.minecraft.server.v1_11_R1.GenericAttributes;
import net.minecraft.server.v1_11_R1.IRangedEntity;
import net.minecraft.server.v1_11_R1.PathfinderGoalArrowAttack;
import net.minecraft.server.v1_11_R1.PathfinderGoalHurtByTarget;
import net.minecraft.server.v1_11_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_11_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_11_R1.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomStroll;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HalloweenReaper extends EntityPigZombie implements IRangedEntity, HalloweenEntity
{

	/**
	 * Set by spectralForm and cleared 60 ticks later; while true, a(EntityLiving, float) skips
	 * every hit and spell.
	 */
	public boolean isInSpectralForm;
	/**
	 * True from megakills until its 60-tick reset; ult reschedules itself only while this holds.
	 */
	public boolean isUlting;

	public HalloweenReaper(World world)
	{
		// The Bukkit world must be a CraftWorld, because the cast unwraps it to the server handle
		// that the superclass needs.
		super(((CraftWorld) world).getHandle());
		setSilent(true);
		((LivingEntity) getBukkitEntity()).setMetadata("healthColor",
				new FixedMetadataValue(Halloween.halloween, "§5"));
		isInSpectralForm = false;
		isUlting = false;
		// The enchantment is added after setItemMeta because setItemMeta replaces the stack's
		// meta, enchantments included, with the copy fetched earlier.
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
		ItemMeta bootsMeta = boots.getItemMeta();
		bootsMeta.spigot().setUnbreakable(true);
		boots.setItemMeta(bootsMeta);
		boots.addEnchantment(Enchantment.DEPTH_STRIDER, 3);
		((LivingEntity) this.getBukkitEntity()).getEquipment().setBoots(boots);

	}

	/**
	 * The ranged-attack goal is added only for EASY, NORMAL or HARD, and its numbers tighten from
	 * 50 and 3.0F to 30 and 4.0F; any other difficulty leaves the reaper without it.
	 */
	public void r()
	{
		this.goalSelector.a(0, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
		this.goalSelector.a(1, new PathfinderGoalTPToEntity(this, 20.0D));
		switch (Halloween.difficulty)
		{
		case EASY:
			this.goalSelector.a(2, new PathfinderGoalArrowAttack(this, 1.0D, 50, 3.0F));
			break;
		case NORMAL:
			this.goalSelector.a(2, new PathfinderGoalArrowAttack(this, 1.0D, 40, 3.5F));
			break;
		case HARD:
			this.goalSelector.a(2, new PathfinderGoalArrowAttack(this, 1.0D, 30, 4.0F));
			break;
		default:
			break;
		}
		this.goalSelector.a(4, new PathfinderGoalRandomStroll(this, 1.0D));
		this.goalSelector.a(6, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
		this.goalSelector.a(7, new PathfinderGoalRandomLookaround(this));

		this.targetSelector.a(0, new PathfinderGoalNearestAttackableTarget<EntityHuman>(this, EntityHuman.class, true));
		this.targetSelector.a(1, new PathfinderGoalHurtByTarget(this, true,
				HalloweenGolem.class, HalloweenBear.class));
	}

	@Override
	protected void initAttributes()
	{
		super.initAttributes();
		// An unrecognised difficulty keeps whatever maxHealth the superclass set.
		switch (Halloween.difficulty)
		{
		case EASY:
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(100.0D);
			break;
		case NORMAL:
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(175.0D);
			break;
		case HARD:
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(250.0D);
			break;
		default:
			break;
		}
		this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(300.0D);
		this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.30);
		this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(0.0D);
		this.getAttributeInstance(GenericAttributes.g).setValue(0.0D);
		this.getAttributeInstance(GenericAttributes.c).setValue(1.0D);
	}

	@Override
	public void a(EntityLiving entity, float distance)
	{
		LivingEntity target = (LivingEntity) entity.getBukkitEntity();
		// Rolls 0..100 inclusive (101 values), so 21..100 give the plain hit, about 80 calls in
		// 101, and 0..20 fall through to a second roll that picks a spell.
		int doSpell = ThreadLocalRandom.current().nextInt(0, 100 + 1);
		// in spectral form or while ulting, the reaper cannot use any other spell
		if (!isInSpectralForm && !isUlting)
		{
			if (doSpell > 20)
			{
				// Each sound plays at the listener's own location, so every online player hears it
				// wherever the reaper is.
				for (Player player : Bukkit.getOnlinePlayers())
				{
					player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 0.5f, 2f);
				}

				switch (Halloween.difficulty)
				{
				case EASY:
					Halloween.damage(target, 2D);
					break;
				case NORMAL:
					Halloween.damage(target, 4D);
					break;
				case HARD:
					Halloween.damage(target, 6D);
					break;
				default:
					break;
				}
				return;
			}
			// does one of the following spell : teleportToPlayer, spectralform, megakills
			int spell = ThreadLocalRandom.current().nextInt(0, 100 + 1);
			// EASY always goes spectral. NORMAL teleports on 0..50 and goes spectral otherwise.
			// HARD teleports on 0..35, goes spectral on 36..70 and uses megakills on 71..100, so a
			// roll of 70 gives spectral form.
			switch (Halloween.difficulty)
			{
			case EASY:
				spectralForm();
				break;
			case NORMAL:
				if (spell <= 50)
				{
					teleportToPlayer();
				}
				else
				{
					spectralForm();
				}
				break;
			case HARD:
				if (spell <= 35)
				{
					teleportToPlayer();
				}
				else if (spell <= 70)
				{
					spectralForm();
				}
				else
				{
					megakills();
				}
				break;
			default:
				break;
			}

		}

	}

	public void spectralForm()
	{
		LivingEntity thisEntity = (LivingEntity) getBukkitEntity();
		isInSpectralForm = true;
		for (Player player : Bukkit.getOnlinePlayers())
		{
			player.playSound(player.getLocation(), Sound.ITEM_ELYTRA_FLYING, 1F, 2f);
		}
		// Invisibility lasts 60 ticks, the same span as the flag reset, so the callback stays idle
		// while the reaper is hidden.
		PotionEffect invis = new PotionEffect(PotionEffectType.INVISIBILITY, 20 * 3, 0, true, false, Color.BLUE);
		thisEntity.addPotionEffect(invis);
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable()
		{
			@Override
			public void run()
			{
				isInSpectralForm = false;

			}
		}, 20 * 3L);
	}

	/**
	 * Picks uniformly among online players in ADVENTURE or SURVIVAL and moves the reaper to that
	 * player. With no such player it changes nothing, and the sound reaches only eligible players.
	 */
	public void teleportToPlayer()
	{
		LivingEntity thisEntity = (LivingEntity) getBukkitEntity();
		List<Player> players = new ArrayList<>(Bukkit.getOnlinePlayers());
		List<Player> validPlayers = new ArrayList<>();
		for (Player player : players)
		{
			if (player.getGameMode() == GameMode.ADVENTURE || player.getGameMode() == GameMode.SURVIVAL)
			{
				validPlayers.add(player);
			}
		}
		if (validPlayers.size() > 0)
		{
			int playerToTp = ThreadLocalRandom.current().nextInt(0, validPlayers.size());
			for (Player player : validPlayers)
			{
				player.playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1.3F, 1.4f);
			}
			thisEntity.teleport(validPlayers.get(playerToTp).getLocation());
		}
		else
		{
			return;
		}
	}

	public void megakills()
	{
		// The flag is set before the first ult call so that pulse already sees it and schedules
		// the next one.
		isUlting = true;
		ult();
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable()
		{
			@Override
			public void run()
			{
				isUlting = false;
			}
		}, 20 * 3L);
	}

	// damages nearby players and repeats every 10 ticks while ulting
	public void ult()
	{
		LivingEntity thisEntity = (LivingEntity) getBukkitEntity();
		thisEntity.getWorld().playSound(thisEntity.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 0.6F, 2f);
		// Hits every player within 4 blocks on each axis for 4, 5 or 6; an unknown difficulty
		// skips the player.
		List<Entity> entities = thisEntity.getNearbyEntities(4.0D, 4.0D, 4.0D);
		for (Entity entity : entities)
		{
			if (entity instanceof Player)
			{
				switch (Halloween.difficulty)
				{
				case EASY:
					Halloween.damage((Player) entity, 4D);
					break;
				case NORMAL:
					Halloween.damage((Player) entity, 5D);
					break;
				case HARD:
					Halloween.damage((Player) entity, 6D);
					break;
				default:
					continue;
				}
			}
		}

		// Pulses land at ticks 0, 10, … 50 after megakills. Whether one also runs at tick 60
		// depends on whether the reset task runs first in that tick.
		if (isUlting)
		{
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable()
			{
				@Override
				public void run()
				{
					ult();
					for (Player iplayer : Bukkit.getOnlinePlayers())
					{
						iplayer.playSound(thisEntity.getLocation(), Sound.ENTITY_FIREWORK_TWINKLE_FAR, 0.9F, 0.8f);
					}
				}
			}, 10L);
		}
	}
}
