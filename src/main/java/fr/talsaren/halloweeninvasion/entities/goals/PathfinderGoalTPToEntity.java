/*
 * Makes a HalloweenReaper teleport through teleportToPlayer when it is in water, has no goal
 * target, or is more than 4.5 blocks from its target. The lastTP countdown spaces out teleports:
 * after each one, a number of further start checks must pass before the next.
 */
package fr.talsaren.halloweeninvasion.entities.goals;

import fr.talsaren.halloweeninvasion.Util;
import fr.talsaren.halloweeninvasion.entities.HalloweenReaper;

import net.minecraft.server.v1_11_R1.PathfinderGoal;

import org.bukkit.entity.LivingEntity;

public class PathfinderGoalTPToEntity extends PathfinderGoal{

	
	private HalloweenReaper entity;
	private LivingEntity bukkitEntity;
	private double rangeToCheckForTP;
	private int lastTP;
	
	public PathfinderGoalTPToEntity(HalloweenReaper entity, double rangeToCheckForTP){
		this.entity = entity;
		this.bukkitEntity = (LivingEntity) entity.getBukkitEntity();
		this.rangeToCheckForTP = rangeToCheckForTP;
		this.lastTP = 0;
	}
	
	// Whether the goal should start: teleport when in water, without target, or too far from the target
	@Override
	public boolean a(){
		// While the countdown is positive or the reaper is in spectral form, a check only
		// decrements lastTP and refuses to start. After a start, that means 20, 30 or 10 refused
		// checks.
		if(lastTP > 0 || entity.isInSpectralForm){
			lastTP--;
			return false;
		}
		if(entity.isInWater()){
			lastTP = 20;
			return true;
		}
		if(entity.getGoalTarget()==null){
			lastTP = 20;
			return true;
		}
		LivingEntity target = (LivingEntity) entity.getGoalTarget().getBukkitEntity();
		double d = Math.abs(Util.getDistanceBetweenLocations(bukkitEntity.getLocation(), target.getLocation()));
		if(d > 4.5){
			lastTP = 30;
			// An ulting reaper waits 10 checks instead of 30, so it can chase a far target three
			// times as often.
			if(entity.isUlting)
				lastTP = 10;
			return true;
		}
		lastTP--;
		return false;
	}	
	
	@Override
	public void c(){
		entity.teleportToPlayer();
	}
	
}
