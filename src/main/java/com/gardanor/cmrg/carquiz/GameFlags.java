package com.gardanor.cmrg.carquiz;

/** A multiplayer flag that MultiplayerFragment clears when a round starts. */
public final class GameFlags {
    public static boolean pendingUpdate;
}
