/*
 * Builds a silent zombie with a fixed 8.5 health on every difficulty, zero attack damage and a
 * 300-block follow range, tagged with healthColor metadata. Its goal method adds only a
 * return-to-restriction goal and random looking around.
 */
package fr.talsaren.halloweeninvasion.entities;

import fr.talsaren.halloweeninvasion.Halloween;

import net.minecraft.server.v1_11_R1.EntityZombie;
import net.minecraft.server.v1_11_R1.GenericAttributes;
import net.minecraft.server.v1_11_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomLookaround;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.metadata.FixedMetadataValue;

public class HalloweenZombie extends EntityZombie implements HalloweenEntity
{

	public HalloweenZombie(World world)
	{
		super(((CraftWorld) world).getHandle());
		setSilent(true);
		((LivingEntity) getBukkitEntity()).setMetadata("healthColor",
				new FixedMetadataValue(Halloween.halloween, "§c"));
	}

	public void r()
	{
		this.goalSelector.a(0, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
		this.goalSelector.a(2, new PathfinderGoalRandomLookaround(this));
	}

	@Override
	protected void initAttributes()
	{
		super.initAttributes();
		this.getAttributeInstance(GenericAttributes.maxHealth).setValue(8.5D);
		this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(300.0D);
		// At 0.15 it moves half as fast as the reaper's 0.30 and slower than the wheel's 0.35.
		this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.15);
		this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(0.0D);
		this.getAttributeInstance(GenericAttributes.g).setValue(0.0D);
		this.getAttributeInstance(GenericAttributes.c).setValue(0.3D);
	}
}
