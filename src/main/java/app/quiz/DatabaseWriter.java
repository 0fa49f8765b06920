package app.quiz;

import ba.j_2;

/**
 * Writes the player's scores, coins, XP, unlocked quizzes and achievements under users/<uid>. The
 * analytics logger and asset-pack cache cleaner that R8 merged into this class are library code
 * that no job reaches, so they are left out.
 */
public final class DatabaseWriter {
    public final Object target;

    public DatabaseWriter() {
        this.target = j_2.a();
    }

    /**
     * Argument order is value, key, user id; saveCoins and saveXp take value, then user id.
     */
    public final void saveAchievement(int i, String str, String str2) {
        ((j_2) this.target).b("users").f(str2).f("achievements").f(str).j(i);
    }

    public final void saveCoins(int i, String str) {
        ((j_2) this.target).b("users").f(str).f("coins").j(i);
    }

    /**
     * The timestamp sits under scores/timestamp/<key>, so "timestamp" cannot also serve as a score
     * key.
     */
    public final void saveHighScore(int i, String str, String str2) {
        j_2 database = (j_2) this.target;
        database.b("users").f(str2).f("scores").f(str).j(i);
        database.b("users").f(str2).f("scores").f("timestamp").f(str).j(System.currentTimeMillis());
    }

    /**
     * Always writes 1, not an increment, so repeated calls leave the value at 1.
     */
    public final void saveQuizCount(String str, String str2) {
        ((j_2) this.target).b("users").f(str2).f("quizzes").f(str).j(1);
    }

    public final void saveXp(int i, String str) {
        ((j_2) this.target).b("users").f(str).f("xp").j(i);
    }
}
