package com.unity3d.mediation.rewarded;

/** Stand-in for the LevelPlay SDK (an ad service, not rebuilt here): the reward an ad grants. */
public class LevelPlayReward {
}
