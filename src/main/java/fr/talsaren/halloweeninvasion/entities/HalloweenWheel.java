/*
 * Builds an endermite with health that scales by difficulty, a 0.35 movement speed and a 300-block
 * follow range. Like the other Halloween mobs, it is tagged with a healthColor metadata value.
 */
package fr.talsaren.halloweeninvasion.entities;

import fr.talsaren.halloweeninvasion.Halloween;

import net.minecraft.server.v1_11_R1.EntityEndermite;
import net.minecraft.server.v1_11_R1.GenericAttributes;
import net.minecraft.server.v1_11_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_11_R1.PathfinderGoalMoveTowardsRestriction;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.metadata.FixedMetadataValue;

public class HalloweenWheel extends EntityEndermite implements HalloweenEntity
{

	public HalloweenWheel(World world)
	{
		super(((CraftWorld) world).getHandle());
		((LivingEntity) getBukkitEntity()).setMetadata("healthColor",
				new FixedMetadataValue(Halloween.halloween, "§c"));
	}

	public void r()
	{
		// Both goals share priority 0, and no target-selector entries are added here.
		this.goalSelector.a(0, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
		this.goalSelector.a(0, new PathfinderGoalFloat(this));
	}

	@Override
	protected void initAttributes()
	{
		super.initAttributes();
		// Health runs 8, 10 or 12 from EASY to HARD; any other difficulty keeps the superclass
		// value.
		switch (Halloween.difficulty)
		{
		case EASY:
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(8.0D);
			break;
		case NORMAL:
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(10.0D);
			break;
		case HARD:
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(12.0D);
			break;
		default:
			break;
		}
		this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(300.0D);
		this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.35);
		this.getAttributeInstance(GenericAttributes.c).setValue(1.0D);
	}
}
