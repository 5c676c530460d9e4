package com.unity3d.mediation;

/** Stand-in for the LevelPlay SDK (an ad service, not rebuilt here): what a failed init returns. */
public class LevelPlayInitError {
}
