package app.quiz;

/** One leaderboard or search entry. The natural order puts the higher score first, and of two equal scores the earlier one. */
public final class PlayerInfo implements Comparable<PlayerInfo> {
    public final String uid;
    public final String username;
    public final int score;
    public final String picture;
    public final long timestamp;

    public PlayerInfo(String uid, String username, int score, String picture, long timestamp) {
        this.uid = uid;
        this.username = username;
        this.score = score;
        this.picture = picture;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(PlayerInfo other) {
        if (score != other.score) return Integer.compare(other.score, score);
        return Long.compare(timestamp, other.timestamp);
    }
}
