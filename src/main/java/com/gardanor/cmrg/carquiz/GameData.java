/*
 * Serializable record for one game row. The nine-argument constructor fills the game fields and
 * sets picture to the string "null" and username to empty; UserFetchListener later overwrites both
 * with the looked-up user's values.
 */
package com.gardanor.cmrg.carquiz;

import java.io.Serializable;

public final class GameData implements Serializable {

    public interface GameSnapshot {
    }

    public interface Profile {

    }

    public String note;
    public long lastUpdated;
    public String status;
    public String playerOne;
    public String playerTwo;
    public int rounds;
    public int myScore;
    public int opponentScore;
    public GameSnapshot snapshot;
    /**
     * ActiveGamesLoader casts this to OpenGamesFragment when rendering, so only that fragment may
     * be stored here.
     */
    public Profile profile;
    public String gameId;
    public String picture;
    public String username;

    public GameData() {}

    public GameData(String gameId, String status, String playerOne, String playerTwo,
                    int rounds, int myScore, int opponentScore, String note, long lastUpdated) {
        this.gameId = gameId;
        this.picture = "null";
        this.username = "";
        this.status = status;
        this.playerOne = playerOne;
        this.playerTwo = playerTwo;
        this.rounds = rounds;
        this.myScore = myScore;
        this.opponentScore = opponentScore;
        this.note = note;
        this.lastUpdated = lastUpdated;
    }

}
