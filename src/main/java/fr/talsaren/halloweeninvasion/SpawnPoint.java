/*
 * Fixed table of spawn locations: each constant ties a monster type and a chance value to three
 * difficulty-specific rates and a world position with yaw and pitch. getSpawnRate is the one
 * lookup, turning a Difficulty into the matching rate.
 */
package fr.talsaren.halloweeninvasion;

public enum SpawnPoint {
    ZOMBIE_BRIDGE(MonsterType.ZOMBIE, 100, 7, 6, 6, -1315.5, 67.5, 720.5, -90f, 0f),
    ZOMBIE_CITY(MonsterType.ZOMBIE, 100, 14, 10, 8, -1305.5, 62.5, 721.5, 180f, 90f),
    ZOMBIE_WOOD(MonsterType.ZOMBIE, 100, 14, 10, 8, -1307.5, 62.5, 707.5, 90f, 90f),
    ZOMBIE_TOWER(MonsterType.ZOMBIE, 100, 7, 6, 6, -1312.5, 66, 695.5, -90f, 0f),
    GOLEM_PLATFORM1(MonsterType.GOLEM, 100, 25, 18, 12, -1308.5, 69.5, 716.5, -90f, 0f),
    GOLEM_TOWER(MonsterType.GOLEM, 100, 25, 18, 12, -1298.5, 62.5, 702.5, -90f, 0f),
    GOLEM_RIGHTLAKE(MonsterType.GOLEM, 100, 25, 18, 12, -1285.5, 65.5, 695.5, 0f, 0f),
    /**
     * Wheel entries reuse the exact coordinates and facing of ZOMBIE_BRIDGE, ZOMBIE_WOOD and
     * ZOMBIE_TOWER, with chance values of 2, 1 and 1 against 100 for every other entry.
     */
    WHEEL_BRIDGE(MonsterType.WHEEL, 2, 20, 10, 5, -1315.5, 67.5, 720.5, -90f, 0f),
    WHEEL_WOOD(MonsterType.WHEEL, 1, 20, 10, 5, -1307.5, 62.5, 707.5, 90f, 90f),
    WHEEL_TOWER(MonsterType.WHEEL, 1, 20, 10, 5, -1312.5, 66, 695.5, -90f, 0f);

    /**
     * Public and non-final, so a write changes the value for every user of that constant.
     */
    public MonsterType monsterType;
    public int chanceToSpawn;
    public long spawnRateEasy;
    public long spawnRateNormal;
    public long spawnRateHard;
    public double x, y, z;
    public float yaw, pitch;

    SpawnPoint(MonsterType monsterType, int chanceToSpawn, long spawnRateEasy, long spawnRateNormal, long spawnRateHard, double x, double y, double z, float yaw, float pitch) {
        this.monsterType = monsterType;
        this.chanceToSpawn = chanceToSpawn;
        this.spawnRateEasy = spawnRateEasy;
        this.spawnRateNormal = spawnRateNormal;
        this.spawnRateHard = spawnRateHard;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * For every constant easy ≥ normal ≥ hard, e.g. GOLEM_TOWER gives 25, 18 and 12; a null
     * difficulty throws NullPointerException at the switch, and no current constant reaches the
     * default branch.
     */
    public long getSpawnRate(Difficulty difficulty) {
        switch (difficulty) {
            case EASY:
                return spawnRateEasy;
            case NORMAL:
                return spawnRateNormal;
            case HARD:
                return spawnRateHard;
            default:
                return spawnRateNormal;
        }
    }
}
