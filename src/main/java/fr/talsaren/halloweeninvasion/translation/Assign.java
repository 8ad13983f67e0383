/*
 * Builds the two in-memory translation tables, one English and one French, as ordered lists of key
 * and text pairs. Language's ENGLISH and FRENCH constants each call one of these methods once
 * while the enum initialises and keep the returned list; their lookups then scan it from the front
 * for the first key that matches. Both methods list exactly the same keys in the same order. A key
 * added to one list therefore needs a counterpart in the other, or lookups in that language fall
 * back to returning the key text itself.
 */
package fr.talsaren.halloweeninvasion.translation;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state. Both methods are static and build a fresh ArrayList on each call, so a caller
 * that edits one returned list does not change what a later call returns.
 */
public class Assign
{
    /**
     * Returns the English entries. Keys are dotted lowercase paths grouped by feature. Because
     * Language lowercases both sides before comparing, a key written here in mixed case would
     * still match, but every key is kept lowercase.
     */
    public static List<LangString> getEnglish()
    {
        // The method keeps no reference to this list after returning, so the caller owns it and
        // may change it.
        List<LangString> english = new ArrayList<>();
        // Header for hero selection. The per-hero keys below extend this prefix, as in
        // hero.select.alchemist.name, but that is only a naming pattern: lookup compares the whole
        // key string, never a prefix.
        english.add(new LangString("hero.select", "Select your Hero"));
        english.add(new LangString("hero.select.alchemist.name", "Alchemist"));
        english.add(new LangString("hero.select.alchemist.select", "Click to select Alchemist"));
        english.add(new LangString("hero.select.alchemist.switch", "switched to Alchemist"));
        // The & sequences stay in the stored text as written. Language.getTranslation passes the
        // text through ChatContent.translateColorCodes, while getRawString returns it unchanged,
        // so the same entry yields two forms depending on which lookup is used.
        english.add(new LangString("hero.select.alchemist.description", "The &b&oAlchemist &r&7is a &dSupport"));
        // Multi-line descriptions are split over numbered keys: the first has no suffix, then
        // description2, description3 and so on. Each holds one line, with its leading ' - ' bullet
        // and spacing inside the string itself, so adding a line means adding the next numbered
        // key in both languages.
        english.add(new LangString("hero.select.alchemist.description2", " - She can &aHeal &r&7allies by shooting on them"));
        english.add(new LangString("hero.select.alchemist.description3", " - She can &aHeal &r&7allies and herself by throwing her grenade"));
        english.add(new LangString("hero.select.alchemist.description4", " - Her grenade and her bow can &cDamage &r&7the enemies"));
        // Each of the three heroes has its usage hint under hero.select.<hero>.ultimate.use, in
        // both lists.
        english.add(new LangString("hero.select.alchemist.ultimate.use", "Activate with SNEAK and fire at an ally"));

        // Hero blocks differ in length. The soldier goes from description to description3, the
        // alchemist to description4 and the gunslinger to description5, so no fixed count of
        // description keys fits all three.
        english.add(new LangString("hero.select.soldier.name", "Soldier"));
        english.add(new LangString("hero.select.soldier.select", "Click to select Soldier"));
        english.add(new LangString("hero.select.soldier.switch", "switched to Soldier"));
        english.add(new LangString("hero.select.soldier.description", "The &b&oSoldier &r&7is an &dOffence &7character"));
        english.add(new LangString("hero.select.soldier.description2", " - He can fire with his Rifle using RIGHT CLICK"));
        english.add(new LangString("hero.select.soldier.description3", " - He can fire a Fireball using LEFT CLICK"));
        english.add(new LangString("hero.select.soldier.ultimate.use", "Activate with SNEAK and fire with RIGHT CLICK"));

        english.add(new LangString("hero.select.gunslinger.name", "Gunslinger"));
        english.add(new LangString("hero.select.gunslinger.select", "Click to select Gunslinger"));
        english.add(new LangString("hero.select.gunslinger.switch", "switched to Gunslinger"));
        english.add(new LangString("hero.select.gunslinger.description", "The &b&oGunslinger &r&7is an &dOffence &7character"));
        // The 6 here is plain wording; no value in this class reads it or is tied to it.
        english.add(new LangString("hero.select.gunslinger.description2", " - He has 6 ammos - Reload with the DROP key"));
        english.add(new LangString("hero.select.gunslinger.description3", " - He can shoot Bullets individually with LEFT CLICK"));
        // A sentence too long for one line is split across two keys. The second starts with four
        // spaces so it lines up under the text after the ' - ' bullet. Each key is looked up on
        // its own, so both must exist for the sentence to appear whole.
        english.add(new LangString("hero.select.gunslinger.description4", " - He can fire all remaining Bullets in his"));
        english.add(new LangString("hero.select.gunslinger.description5", "    magazine using RIGHT CLICK"));
        english.add(new LangString("hero.select.gunslinger.ultimate.use", "Activate with SNEAK"));
        // The gunslinger ultimate has its own numbered series beside the hero description series.
        // Again the first key has no number, so the series runs ultimate.description,
        // ultimate.description2, up to ultimate.description8.
        english.add(new LangString("hero.select.gunslinger.ultimate.description", " - All enemies in your line of sight are tagged."));
        english.add(new LangString("hero.select.gunslinger.ultimate.description2", "    Each second in your line of sight will increase"));
        english.add(new LangString("hero.select.gunslinger.ultimate.description3", "    damage dealt."));
        english.add(new LangString("hero.select.gunslinger.ultimate.description4", " - Reactivate with LEFT CLICK before the end of the timer"));
        english.add(new LangString("hero.select.gunslinger.ultimate.description5", "    to deal damage"));
        english.add(new LangString("hero.select.gunslinger.ultimate.description6", " - If you don't reactivate it, you will deal no damage"));
        english.add(new LangString("hero.select.gunslinger.ultimate.description7", "    and waste your spell"));
        english.add(new LangString("hero.select.gunslinger.ultimate.description8", " - Enemies glowing in Red will die upon reactivation"));

        // Vote texts hold no placeholder markers, so any name or value that completes them must be
        // concatenated around the looked-up text.
        english.add(new LangString("vote.votedfor", "voted for"));
        english.add(new LangString("vote.closed", "Votes are not open"));
        // The command text /vd EASY/NORMAL/HARD appears identically in both languages, so those
        // words stay untranslated.
        english.add(new LangString("vote.call.1", " - You can now vote for a Difficulty using /vd EASY/NORMAL/HARD"));
        english.add(new LangString("vote.call.2", " - If votes are equal the Difficulty will be random"));
        // Ends where a time value would follow; no number is stored here.
        english.add(new LangString("vote.call.3", " - Votes close in"));
        // vote.difficulty.call and the random variant below are separate keys with separate texts,
        // so a lookup for one never returns the other.
        english.add(new LangString("vote.difficulty.call", " - The voted Difficulty is"));
        english.add(new LangString("vote.difficulty.random", " - Can't agree on a Difficulty ? Alright it's now"));

        // Differs from vote.difficulty.call only by the vote prefix. Both are separate entries,
        // and neither falls back to the other.
        english.add(new LangString("difficulty.call", " - The Difficulty is"));

        // Key and text need not share a word. boss.call.reaper holds the Super Pigman line, and
        // lookups go by the key alone.
        english.add(new LangString("boss.call.endermite", "A new Endermite is arriving !"));
        english.add(new LangString("boss.call.bear", "The Super Bear has spawned !"));
        english.add(new LangString("boss.call.reaper", "The Super Pigman has spawned !"));
        // Ends before whatever is swapped with, which is not part of the stored text.
        english.add(new LangString("boss.bear.teleport", "The Super Bear has switched position with"));

        // Short labels under the generic prefix. Unlike the hero description lines, they carry no
        // leading bullet or indent.
        english.add(new LangString("generic.defeat", "Defeat"));
        english.add(new LangString("generic.victory", "Victory"));
        english.add(new LangString("generic.protectdoor", "Protect the door !"));
        english.add(new LangString("generic.ultimate", "Ultimate"));
        english.add(new LangString("generic.effects", "Effects"));
        english.add(new LangString("generic.movespeed", "Movement Speed"));
        english.add(new LangString("generic.health", "Health"));
        // generic.health and generic.door.health are distinct keys. Matching is on the whole
        // string, so one never answers for the other.
        english.add(new LangString("generic.door.health", "Door Health"));
        english.add(new LangString("generic.damage", "Damage"));
        english.add(new LangString("generic.boostabilities", "Boosts their abilities"));
        english.add(new LangString("generic.duration", "Duration"));
        english.add(new LangString("generic.autoaims", "Auto Aims"));
        english.add(new LangString("generic.allenemiesaim", "Aims all enemies around you"));
        english.add(new LangString("generic.multiplebullets", "Fires multiple bullets"));
        english.add(new LangString("generic.heavydamage", "Heavy Damage"));
        english.add(new LangString("generic.heals.allies", "Heals Allies"));
        english.add(new LangString("generic.damages.enemies", "Damages Enemies"));
        english.add(new LangString("generic.cooldown", "Cooldown"));

        // door.status is the label, and the five keys after it are state texts running from intact
        // to almost broken. Lookup ignores list order except when choosing among duplicate keys.
        english.add(new LangString("door.status", "Door Status"));
        english.add(new LangString("door.intact", "Intact"));
        english.add(new LangString("door.littledamaged", "Slightly Damaged"));
        english.add(new LangString("door.cracked", "Cracked"));
        english.add(new LangString("door.verydamaged", "Very Damaged"));
        english.add(new LangString("door.almostbroken", "Almost Broken"));

        // The .self variant is a full sentence, while the plain key is a fragment that starts with
        // the verb.
        english.add(new LangString("player.spectatorswitch", "has been switched to Spectator"));
        english.add(new LangString("player.spectatorswitch.self", "You've been switched to Spectator Mode"));
        // Like vote.call.3, this ends where a countdown value would be appended.
        english.add(new LangString("player.respawning.soon", "Respawning in"));

        // The match keys are independent lookups; nothing here ties them to a particular moment in
        // the game.
        english.add(new LangString("match.kick.playing", "Please wait for the match to end"));
        english.add(new LangString("match.start.soon", "Starting in"));
        english.add(new LangString("match.started", "The Match has started !"));
        english.add(new LangString("match.defenddoor", "Defend the Door at ALL costs !"));

        // The alchemist ultimate help is split into three keys around the emphasised word, so each
        // part can be looked up and styled on its own.
        english.add(new LangString("alchemist.ult.help", "Your next arrow on an ally will"));
        english.add(new LangString("alchemist.ult.help2", "EMPOWER"));
        english.add(new LangString("alchemist.ult.help3", "them"));
        english.add(new LangString("alchemist.weapon.name", "Alchemist's Weapon"));
        english.add(new LangString("alchemist.grenade.name", "Alchemist's Grenade"));
        english.add(new LangString("alchemist.grenade.cooldown", "Grenade Cooldown"));
        // Hero item texts follow <hero>.<item>.<field> without the hero.select prefix. They stay
        // apart from the selection-screen keys even where the wording overlaps.
        english.add(new LangString("gunslinger.reloading", "Reloading"));
        english.add(new LangString("gunslinger.grenade.name", "Gunslinger's Grenade"));
        // alchemist.grenade.cooldown and gunslinger.grenade.cooldown hold the same English text
        // but stay separate keys, so each can be worded differently in another language.
        english.add(new LangString("gunslinger.grenade.cooldown", "Grenade Cooldown"));
        english.add(new LangString("gunslinger.grenade.help", "Right Click to fire"));
        english.add(new LangString("gunslinger.grenade.help2", "Slows by 100% all enemies around you"));
        english.add(new LangString("gunslinger.ult.help", "Kill 'em All"));
        english.add(new LangString("gunslinger.weapon.name", "Gunslinger's Gun"));
        english.add(new LangString("gunslinger.weapon.help", "Press your Drop key to reload !"));
        english.add(new LangString("gunslinger.weapon.help2", "Left Click : High Damage Shot"));
        english.add(new LangString("gunslinger.weapon.help3", "Right Click : Fires all your bullets"));
        english.add(new LangString("soldier.weapon.name", "Soldier's Rifle"));
        // help and help3 name a click, and help2 and help4 describe its effect, so the four keys
        // read as two label and effect pairs.
        english.add(new LangString("soldier.weapon.help", "Right Click"));
        english.add(new LangString("soldier.weapon.help2", "High Attack Speed Bullets"));
        english.add(new LangString("soldier.weapon.help3", "Left Click"));
        english.add(new LangString("soldier.weapon.help4", "Explosive fireball"));
        english.add(new LangString("soldier.fireball.cooldown", "Fireball Cooldown"));

        // Returned in insertion order. Language scans from the first entry, so if a key ever
        // appeared twice, the earlier entry would win.
        return english;
    }

    /**
     * Returns the French entries, with the same keys in the same order as getEnglish. Only the
     * texts differ, so Language.FRENCH answers every key that Language.ENGLISH does.
     */
    public static List<LangString> getFrench()
    {
        // A list separate from the English one, so the two languages share no LangString objects.
        List<LangString> french = new ArrayList<>();
        french.add(new LangString("hero.select", "Sélectionnez votre Héro"));
        french.add(new LangString("hero.select.alchemist.name", "Alchimiste"));
        french.add(new LangString("hero.select.alchemist.select", "Cliquez pour sélectionner Alchimiste"));
        french.add(new LangString("hero.select.alchemist.switch", "a sélectionné Alchimiste"));
        // The & sequences appear here as in the English entry, so getTranslation runs the same
        // translateColorCodes step over both.
        french.add(new LangString("hero.select.alchemist.description", "L' &b&oAlchimiste &r&7est un &dSupport"));
        french.add(new LangString("hero.select.alchemist.description2", " - Elle peut &aSoigner &r&7ses alliés en leur tirant dessus"));
        french.add(new LangString("hero.select.alchemist.description3", " - Elle peut &aSoigner &r&7ses alliés et elle même avec sa grenade"));
        french.add(new LangString("hero.select.alchemist.description4", " - Sa grenade et son arc &cEndommagent &r&7les ennemis"));
        french.add(new LangString("hero.select.alchemist.ultimate.use", "Activer avec SNEAK et tirer sur un allié"));

        french.add(new LangString("hero.select.soldier.name", "Soldat"));
        french.add(new LangString("hero.select.soldier.select", "Cliquez pour sélectionner Soldat"));
        french.add(new LangString("hero.select.soldier.switch", "a sélectionné Soldat"));
        french.add(new LangString("hero.select.soldier.description", "Le &b&oSoldat &r&7est un héro d' &dAttaque"));
        french.add(new LangString("hero.select.soldier.description2", " - Il peut tirer avec son fusil avec CLIC DROIT"));
        french.add(new LangString("hero.select.soldier.description3", " - Il peut tirer une Boule de Feu avec CLIC GAUCHE"));
        french.add(new LangString("hero.select.soldier.ultimate.use", "Activer avec SNEAK et tirer avec CLIC DROIT"));

        french.add(new LangString("hero.select.gunslinger.name", "Flingueur"));
        french.add(new LangString("hero.select.gunslinger.select", "Cliquez pour sélectionner le Flingueur"));
        french.add(new LangString("hero.select.gunslinger.switch", "a sélectionné le Flingueur"));
        french.add(new LangString("hero.select.gunslinger.description", "Le &b&oFlingueur &r&7est un héro d' &dAttaque"));
        french.add(new LangString("hero.select.gunslinger.description2", " - Il a 6 munitions - Recharger avec la touche de DROP"));
        french.add(new LangString("hero.select.gunslinger.description3", " - Il peut tirer des balles individuellement avec CLIC GAUCHE"));
        french.add(new LangString("hero.select.gunslinger.description4", " - Il peut tirer toutes les balles restantes dans son"));
        // Continuation lines keep the four-space indent used in English, since the indent is part
        // of the stored text.
        french.add(new LangString("hero.select.gunslinger.description5", "    chargeur avec CLIC DROIT"));
        french.add(new LangString("hero.select.gunslinger.ultimate.use", "Activer avec SNEAK"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description", " - Tous les ennemis dans votre champs de visions sont marqués"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description2", "    Chaque seconde dans votre champs de vision"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description3", "    augmente les dégâts que fera l'Ultime"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description4", " - Réactiver avec CLIC GAUCHE avant la fin du temps"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description5", "    pour faire les dégats"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description6", " - Si vous ne réactiver pas avant la fin du temps"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description7", "    vous ne ferez pas de dégâts et gâcherez votre Ultime"));
        french.add(new LangString("hero.select.gunslinger.ultimate.description8", " - Les ennemis brillant en rouge mourront à la réactivation"));

        french.add(new LangString("vote.votedfor", "a voté pour"));
        french.add(new LangString("vote.closed", "Les votes de sont pas ouvert"));
        french.add(new LangString("vote.call.1", " - Vous pouvez choisir une Difficulté avec /vd EASY/NORMAL/HARD"));
        french.add(new LangString("vote.call.2", " - Si les votes sont égaux, la Difficulté sera aléatoire"));
        french.add(new LangString("vote.call.3", " - Les votes ferment dans"));
        french.add(new LangString("vote.difficulty.call", " - La Difficulté votée est"));
        // Like the English entry, this ends with nothing substituted into it here.
        french.add(new LangString("vote.difficulty.random", " - Vous ne pouvez pas vous mettre d'accord ? Très bien, se sera donc"));

        french.add(new LangString("difficulty.call", " - La Difficulté est"));

        french.add(new LangString("boss.call.endermite", "Un nouvel Endermite arrive !"));
        french.add(new LangString("boss.call.bear", "Le Super Ours est apparu !"));
        french.add(new LangString("boss.call.reaper", "Le Super Pigman est apparu !"));
        french.add(new LangString("boss.bear.teleport", "Le Super Ours a échangé sa position avec"));

        french.add(new LangString("generic.defeat", "Défaite"));
        french.add(new LangString("generic.victory", "Victoire"));
        french.add(new LangString("generic.protectdoor", "Protégez la porte !"));
        french.add(new LangString("generic.ultimate", "Ultime"));
        french.add(new LangString("generic.effects", "Effets"));
        french.add(new LangString("generic.movespeed", "Vitesse de déplacement"));
        french.add(new LangString("generic.health", "Vie"));
        french.add(new LangString("generic.door.health", "Vie de la Porte"));
        french.add(new LangString("generic.damage", "Dégât"));
        french.add(new LangString("generic.boostabilities", "Renforce leurs sorts"));
        french.add(new LangString("generic.duration", "Durée"));
        french.add(new LangString("generic.autoaims", "Visée Automatique"));
        french.add(new LangString("generic.allenemiesaim", "Vise tous les énnemis autour de vous"));
        french.add(new LangString("generic.multiplebullets", "Tire plusieurs balles"));
        french.add(new LangString("generic.heavydamage", "Gros Dégâts"));
        french.add(new LangString("generic.heals.allies", "Soigne les Alliés"));
        french.add(new LangString("generic.damages.enemies", "Endommage les Ennemis"));
        french.add(new LangString("generic.cooldown", "Temps de recharge"));

        french.add(new LangString("door.status", "Status de la Porte"));
        french.add(new LangString("door.intact", "Intacte"));
        french.add(new LangString("door.littledamaged", "Légèrement Endommagée"));
        french.add(new LangString("door.cracked", "Craquée"));
        french.add(new LangString("door.verydamaged", "Très Endommagée"));
        french.add(new LangString("door.almostbroken", "Presque Détruite"));

        french.add(new LangString("player.spectatorswitch", "a été déplacé en mode Spectateur"));
        french.add(new LangString("player.spectatorswitch.self", "Vous avez été déplacé en mode Spectateur"));
        french.add(new LangString("player.respawning.soon", "Réapparition dans"));

        french.add(new LangString("match.kick.playing", "Veuillez patienter que le match se termine"));
        french.add(new LangString("match.start.soon", "Démarrage dans"));
        french.add(new LangString("match.started", "Le Match a démarré !"));
        french.add(new LangString("match.defenddoor", "Défendez la porte à TOUT prix !"));

        // The French wording puts the whole message into the first two keys.
        french.add(new LangString("alchemist.ult.help", "Votre prochaine flèche les"));
        french.add(new LangString("alchemist.ult.help2", "RENFORCERA"));
        // An empty text still counts as a match. A lookup of this key in French therefore returns
        // an empty string rather than falling back to the key.
        french.add(new LangString("alchemist.ult.help3", ""));
        french.add(new LangString("alchemist.weapon.name", "L'Arme d'Alchimiste"));
        french.add(new LangString("alchemist.grenade.name", "La Grenade d'Alchimiste"));
        french.add(new LangString("alchemist.grenade.cooldown", "Temps de recharge de la Grenade"));
        french.add(new LangString("gunslinger.reloading", "Rechargement"));
        french.add(new LangString("gunslinger.grenade.name", "La Grenade du Flingueur"));
        french.add(new LangString("gunslinger.grenade.cooldown", "Temps de recharge de la Grenade"));
        french.add(new LangString("gunslinger.grenade.help", "Clic Droit pour tirer"));
        french.add(new LangString("gunslinger.grenade.help2", "Ralentit de 100% tous les énnemis autour de vous"));
        french.add(new LangString("gunslinger.ult.help", "Tuez les Tous"));
        french.add(new LangString("gunslinger.weapon.name", "Revolver du Flingueur"));
        french.add(new LangString("gunslinger.weapon.help", "Appuyez sur votre touche de Drop pour recharger"));
        french.add(new LangString("gunslinger.weapon.help2", "Clic Gauche : Tire à gros dégâts"));
        french.add(new LangString("gunslinger.weapon.help3", "Clic Droit : Tire toutes vos balles"));
        french.add(new LangString("soldier.weapon.name", "Fusil du Soldat"));
        french.add(new LangString("soldier.weapon.help", "Clic Droit"));
        french.add(new LangString("soldier.weapon.help2", "Balles à haute vitesse d'attaque"));
        french.add(new LangString("soldier.weapon.help3", "Clic Gauche"));
        french.add(new LangString("soldier.weapon.help4", "Boule de Feu explosive"));
        french.add(new LangString("soldier.fireball.cooldown", "Temps de recharge de la Boule de Feu"));

        // Same insertion order as the English list, so an entry at a given position holds the same
        // key in both lists.
        return french;
    }
}
