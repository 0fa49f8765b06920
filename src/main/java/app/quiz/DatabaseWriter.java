package app.quiz;

import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.OnSuccessListener;

import app.galtelio.b0_2;
import ba.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import w7.h3_2;
import w7.l2_2;
import w7.n2_2;

/**
 * target's type depends on use: j_2 for the save methods, b0_2 for onSuccess and h3_2 for zza; any
 * other type fails the cast with ClassCastException.
 */
public final class DatabaseWriter implements zzv, OnSuccessListener {
    public final Object target;

    public DatabaseWriter(Object obj) {
        this.target = obj;
    }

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
    public final void saveScore(int i, String str, String str2) {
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

    @Override
    public final void onSuccess(Object obj) {
        b0_2 cacheCleaner = (b0_2) this.target;
        List list = (List) obj;
        int currentVersion = cacheCleaner.b.a();
        // Delete files that are neither still listed nor of the current version
        for (File file : (ArrayList<File>) cacheCleaner.e()) {
            if (!list.contains(file.getName()) && b0_2.b(file) != currentVersion) {
                b0_2.f(file);
            }
        }
    }

    @Override
    public final void zza(zzs kind, String str, List list, boolean z, boolean z2) {
        n2_2 level;
        // Follows zzs ordinal order, so reordering that enum changes the chosen level; ordinal 2
        // and anything above 4 use l.
        switch (kind.ordinal()) {
            case 0:
                level = ((h3_2) this.target).zzj().m;
                break;
            case 1:
                l2_2 logger = ((h3_2) this.target).zzj();
                // z takes precedence; otherwise z2 true picks f here (i in case 4), false picks h
                // (k in case 4).
                if (z) {
                    level = logger.g;
                } else if (!z2) {
                    level = logger.h;
                } else {
                    level = logger.f;
                }
                break;
            case 3:
                level = ((h3_2) this.target).zzj().n;
                break;
            case 4:
                l2_2 logger2 = ((h3_2) this.target).zzj();
                if (z) {
                    level = logger2.j;
                } else if (!z2) {
                    level = logger2.k;
                } else {
                    level = logger2.i;
                }
                break;
            default:
                level = ((h3_2) this.target).zzj().l;
                break;
        }
        // One to three arguments are passed on; with none or more than three only the message is
        // logged.
        int size = list.size();
        if (size == 1) {
            level.c(str, list.get(0));
        } else if (size != 2) {
            if (size != 3) {
                level.b(str);
            } else {
                level.d(str, list.get(0), list.get(1), list.get(2));
            }
        } else {
            // With two arguments the message goes between them.
            level.a(list.get(0), str, list.get(1));
        }
    }
}
