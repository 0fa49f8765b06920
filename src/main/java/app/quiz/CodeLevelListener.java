/*
 * Reads ten group code strings, codeLVL1 to codeLVL10, from a database snapshot, each string
 * covering 15 consecutive levels, and cuts an 18-character record out of it for each level. For
 * each level from 1 to 150 whose group string is not null, it passes two single-digit numbers, the
 * snapshot's "Characters_for_<level>" string, a 16-character slice and the constant 3 to
 * saveLogoLevel on the shared save data. After the last level it calls loadAllData(199) once. Read
 * errors are ignored.
 */
package app.quiz;

import ba.b_2;
import ba.c_2;
import ba.v_2;

public final class CodeLevelListener implements v_2 {
    /**
     * Save data that receives one saveLogoLevel call per level and the final loadAllData call.
     */
    public final LogoQuizSaveData unlockState ;

    public CodeLevelListener(LogoQuizSaveData unlockState) {
        this.unlockState = unlockState;
    }

    @Override
    public final void a(b_2 dataSnapshot) {
        // All ten group strings are read once, before the loop. A group whose string is null has
        // all 15 of its levels skipped at the null check below.
        String e = dataSnapshot.a("codeLVL1").e(String.class);
        String e2 = dataSnapshot.a("codeLVL2").e(String.class);
        String e3 = dataSnapshot.a("codeLVL3").e(String.class);
        String e4 = dataSnapshot.a("codeLVL4").e(String.class);
        String e5 = dataSnapshot.a("codeLVL5").e(String.class);
        String e6 = dataSnapshot.a("codeLVL6").e(String.class);
        String e7 = dataSnapshot.a("codeLVL7").e(String.class);
        String e8 = dataSnapshot.a("codeLVL8").e(String.class);
        String e9 = dataSnapshot.a("codeLVL9").e(String.class);
        String e10 = dataSnapshot.a("codeLVL10").e(String.class);
        StringBuilder stringBuilder = new StringBuilder("CodeLVL6: ");
        stringBuilder.append(e6);
        System.out.println(stringBuilder.toString());
        // Holds the record offset. Every level from 1 to 150 matches exactly one of the offset
        // checks below, so the value left from the previous level is never used.
        int i = 0;
        for (int i3 = 1; i3 <= 150; i3++) {
            String abc;
            // Level i3 uses group ceil(i3 / 15). For example, level 50 falls in 45 < 50 <= 60 and
            // so reads e4.
            if (i3 <= 15) {
                abc = e;
            } else if (i3 <= 30) {
                abc = e2;
            } else if (i3 <= 45) {
                abc = e3;
            } else if (i3 <= 60) {
                abc = e4;
            } else if (i3 <= 75) {
                abc = e5;
            } else if (i3 <= 90) {
                abc = e6;
            } else if (i3 <= 105) {
                abc = e7;
            } else if (i3 <= 120) {
                abc = e8;
            } else if (i3 <= 135) {
                abc = e9;
            } else {
                abc = e10;
            }
            // Offset of this level's 18 characters within its group's code string.
            if ((i3 == 31) | (i3 == 1 | (i3 == 16)) | (i3 == 46) | (i3 == 61) | (i3 == 76) | (i3 == 91) | (i3 == 106) | (i3 == 121) | (i3 == 136)) {
                i = 0;
            }
            // Offset is (position in group - 1) * 18. For example, level 47 is the second level of
            // the 46 to 60 group, so it reads from offset 18.
            if (i3 == 2 | (i3 == 17) | (i3 == 32) | (i3 == 47) | (i3 == 62) | (i3 == 77) | (i3 == 92) | (i3 == 107) | (i3 == 122) | (i3 == 137)) {
                i = 18;
            }
            if (i3 == 3 | (i3 == 18) | (i3 == 33) | (i3 == 48) | (i3 == 63) | (i3 == 78) | (i3 == 93) | (i3 == 108) | (i3 == 123) | (i3 == 138)) {
                i = 36;
            }
            if (i3 == 4 | (i3 == 19) | (i3 == 34) | (i3 == 49) | (i3 == 64) | (i3 == 79) | (i3 == 94) | (i3 == 109) | (i3 == 124) | (i3 == 139)) {
                i = 54;
            }
            if (i3 == 5 | (i3 == 20) | (i3 == 35) | (i3 == 50) | (i3 == 65) | (i3 == 80) | (i3 == 95) | (i3 == 110) | (i3 == 125) | (i3 == 140)) {
                i = 72;
            }
            if (i3 == 6 | (i3 == 21) | (i3 == 36) | (i3 == 51) | (i3 == 66) | (i3 == 81) | (i3 == 96) | (i3 == 111) | (i3 == 126) | (i3 == 141)) {
                i = 90;
            }
            if (i3 == 7 | (i3 == 22) | (i3 == 37) | (i3 == 52) | (i3 == 67) | (i3 == 82) | (i3 == 97) | (i3 == 112) | (i3 == 127) | (i3 == 142)) {
                i = 108;
            }
            if (i3 == 8 | (i3 == 23) | (i3 == 38) | (i3 == 53) | (i3 == 68) | (i3 == 83) | (i3 == 98) | (i3 == 113) | (i3 == 128) | (i3 == 143)) {
                i = 126;
            }
            if (i3 == 9 | (i3 == 24) | (i3 == 39) | (i3 == 54) | (i3 == 69) | (i3 == 84) | (i3 == 99) | (i3 == 114) | (i3 == 129) | (i3 == 144)) {
                i = 144;
            }
            if (i3 == 10 | (i3 == 25) | (i3 == 40) | (i3 == 55) | (i3 == 70) | (i3 == 85) | (i3 == 100) | (i3 == 115) | (i3 == 130) | (i3 == 145)) {
                i = 162;
            }
            if (i3 == 11 | (i3 == 26) | (i3 == 41) | (i3 == 56) | (i3 == 71) | (i3 == 86) | (i3 == 101) | (i3 == 116) | (i3 == 131) | (i3 == 146)) {
                i = 180;
            }
            if (i3 == 12 | (i3 == 27) | (i3 == 42) | (i3 == 57) | (i3 == 72) | (i3 == 87) | (i3 == 102) | (i3 == 117) | (i3 == 132) | (i3 == 147)) {
                i = 198;
            }
            if (i3 == 13 | (i3 == 28) | (i3 == 43) | (i3 == 58) | (i3 == 73) | (i3 == 88) | (i3 == 103) | (i3 == 118) | (i3 == 133) | (i3 == 148)) {
                i = 216;
            }
            if (i3 == 14 | (i3 == 29) | (i3 == 44) | (i3 == 59) | (i3 == 74) | (i3 == 89) | (i3 == 104) | (i3 == 119) | (i3 == 134) | (i3 == 149)) {
                i = 234;
            }
            if (i3 == 15 | (i3 == 30) | (i3 == 45) | (i3 == 60) | (i3 == 75) | (i3 == 90) | (i3 == 105) | (i3 == 120) | (i3 == 135) | (i3 == 150)) {
                i = 252;
            }
            // Record layout at offset i: a digit, a second digit, then 16 characters. A group
            // string therefore needs at least 270 characters (252 + 18) for its fifteenth level. A
            // shorter string makes substring throw StringIndexOutOfBoundsException, and a
            // non-digit makes parseInt throw NumberFormatException, which ends the loop.
            if (abc != null) {
                String str = "Characters_for_";
                unlockState.saveLogoLevel(i3, Integer.parseInt(abc.substring(i, i + 1)), Integer.parseInt(abc.substring(i + 1, i + 2)), dataSnapshot.a(str + i3).e(String.class), abc.substring(i + 2, i + 18), 3);
            }
            // Runs only on the last iteration, whether or not group 10 was null.
            if (i3 == 150) {
                unlockState.loadAllData(199);
            }
        }
    }

    /**
     * Errors are ignored, so no level is saved and loadAllData is not called.
     */
    @Override
    public final void b(c_2 databaseError) {
    }
}
